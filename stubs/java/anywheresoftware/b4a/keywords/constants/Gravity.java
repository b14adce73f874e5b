// Stand-in for the B4A runtime's Gravity constants (not the vendor's code).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
			CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, LEFT = android.view.Gravity.LEFT,
			RIGHT = android.view.Gravity.RIGHT, FILL = android.view.Gravity.FILL;
}
