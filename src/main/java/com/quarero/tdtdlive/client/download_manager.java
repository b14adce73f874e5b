package com.quarero.tdtdlive.client;

/** Nothing starts this screen; the app only sets up its process globals and asks if it is visible. */
public class download_manager {
/**
 * Only set up through _process_globals; nothing else here reads or writes it.
 */
public static download_manager mostCurrent;
/**
 * Has no process globals to set up and always returns "".
 */
public static String  _process_globals() throws Exception{
return "";
}
}
