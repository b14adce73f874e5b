// Stand-in for the B4A runtime's ScrollView (not the vendor's code): scrolls one inner panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	public void Initialize(BA ba, int innerHeight) {
		setObject(new ScrollView(ba.context));
		panel.setObject(new BALayout(ba.context));
		getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	/**
	 * Scrolls at once, like ScrollToNow, unlike B4A, whose ScrollPosition setter scrolls smoothly.
	 */
	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}

	public void ScrollToNow(int position) {
		getObject().scrollTo(0, position);
	}
}
