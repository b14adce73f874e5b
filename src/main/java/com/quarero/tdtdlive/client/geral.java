package com.quarero.tdtdlive.client;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

/** Small view helpers shared by the screens. */
public class geral {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _set_statusbarcolor(BA _ba,int _color) throws Exception{
// Window.setStatusBarColor exists from API level 21.
_ba.activity.getWindow().setStatusBarColor(_color);
return "";
}
/** The pixel width of the text's widest line in the label's paint. */
public static int  _tamanho_textohorizontal(BA _ba,LabelWrapper _lbl,String _text) throws Exception{
float _max = 0;
// Empty text measures as one empty line, so the result is 0.
for (String _line : _text.split("\n")) {
_max = Math.max(_max,_lbl.getObject().getPaint().measureText(_line));
}
// Rounded up so the text is never cut by a fraction of a pixel.
return (int) Math.ceil(_max);
}
public static String  _hidescrollbar(BA _ba,ScrollViewWrapper _scv) throws Exception{
_scv.getObject().setVerticalScrollBarEnabled(false);
return "";
}
}
