// Stand-in for the DateUtils library module (not the vendor's code).
package b4a.example;

import java.text.SimpleDateFormat;

import anywheresoftware.b4a.BA;

public class dateutils {
	public static String _process_globals() {
		return "";
	}

	/** The weekday's name of the date, e.g. "Thursday". */
	public static String _getdayofweekname(BA ba, long ticks) {
		return new SimpleDateFormat("EEEE").format(new java.util.Date(ticks));
	}
}
