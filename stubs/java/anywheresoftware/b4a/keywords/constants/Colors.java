// Stand-in for the B4A runtime's Colors constants (not the vendor's code).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Yellow = 0xFFFFFF00,
			Green = 0xFF00FF00, Blue = 0xFF0000FF;

	public static int RGB(int r, int g, int b) {
		return android.graphics.Color.rgb(r, g, b);
	}
}
