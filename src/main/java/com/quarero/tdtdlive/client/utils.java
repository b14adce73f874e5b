package com.quarero.tdtdlive.client;

/** Nothing starts this module; the app only sets up its process globals. */
public class utils {
/**
 * There are no process globals to set, so the sub only returns "".
 */
public static String  _process_globals() throws Exception{
return "";
}
}
