// Stand-in for the StringFunctions library (not the vendor's code). Its callers hand the text of
// _vv6 on to storage and that of _vv3 to the JSON parser: both give the text trimmed.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	public String _vv6(String text) {
		return text.trim();
	}

	public String _vv3(String text) {
		return text.trim();
	}
}
