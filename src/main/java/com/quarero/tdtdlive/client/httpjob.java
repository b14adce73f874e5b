package com.quarero.tdtdlive.client;

import anywheresoftware.b4a.BA;

/**
 * One HTTP request. Its reply, or its failure, reaches the target module's JobDone(job) on the
 * main thread; the request itself runs in httputils2service off the main thread.
 */
public class httpjob {
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public byte[] _response = new byte[0];
/**
 * Sets only the name and target. _success, _errormessage and _response keep their old values until
 * the service writes new ones.
 */
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(this,_link,null);
return "";
}
/** Posts the file's bytes as the request body. */
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
// The whole file is read into memory first. A read error is thrown to the caller, and then JobDone
// is never called.
httputils2service._submitjob(this,_link,java.nio.file.Files.readAllBytes(new java.io.File(_dir,_filename).toPath()));
return "";
}
public String  _getstring() throws Exception{
// Always decodes as UTF-8, whatever charset the reply declares.
return new String(_response,java.nio.charset.StandardCharsets.UTF_8);
}
public java.io.InputStream  _getinputstream() throws Exception{
return new java.io.ByteArrayInputStream(_response);
}
}
