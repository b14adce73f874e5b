// Stand-in for the B4A runtime's Typeface keyword (not the vendor's code): the icon fonts come from
// the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("b4a_fontawesome.ttf");
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("b4a_materialicons.ttf");
	}
}
