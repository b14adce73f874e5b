// Stand-in for the CardView library (not the vendor's code): a panel with a rounded coloured
// background and an elevation.
package de.amberhome.objects;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.objects.PanelWrapper;

public class CardViewWrapper extends PanelWrapper {
	private final GradientDrawable background = new GradientDrawable();

	@Override
	public void setColor(int color) {
		background.setColor(color);
		getObject().setBackground(background);
	}

	public void setCornerRadius(float radius) {
		background.setCornerRadius(radius);
	}
}
