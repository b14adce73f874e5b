/*
 * Runs each httpjob's request on a shared cached thread pool. The worker fills in the job's
 * response, success flag and error message, then queues JobDone on the job's target. A request
 * body makes the call a raw-bytes POST; without a body it is the connection's default GET. Status
 * codes below 300 count as success; other codes keep the error stream's bytes and the status
 * message.
 */
package com.quarero.tdtdlive.client;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the jobs' requests on worker threads and hands each finished job to its target's JobDone. */
public class httputils2service {
public static ExecutorService _workers = null;
public static String  _process_globals() throws Exception{
if (_workers == null) _workers = Executors.newCachedThreadPool();
return "";
}
/** A GET, or a POST of the body when there is one. */
public static String  _submitjob(final httpjob _job,final String _link,final byte[] _body) throws Exception{
_process_globals();
_workers.execute(new Runnable() {
public void run() {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_link).openConnection();
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
if (_body != null) {
_con.setRequestMethod("POST");
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type","application/octet-stream");
try (OutputStream _out = _con.getOutputStream()) { _out.write(_body); }
}
int _code = _con.getResponseCode();
try (InputStream _in = _code < 300 ? _con.getInputStream() : _con.getErrorStream()) {
_job._response = _in == null ? new byte[0] : _in.readAllBytes();
}
_job._success = _code < 300;
_job._errormessage = _job._success ? "" : _con.getResponseMessage();
} catch (Exception e) {
_job._success = false;
_job._errormessage = String.valueOf(e);
}
// Reached after both the try and the catch, so the target hears of failures as well as replies.
Common.CallSubDelayed3(null,_job._target,"JobDone",_job);
}
});
return "";
}
}
