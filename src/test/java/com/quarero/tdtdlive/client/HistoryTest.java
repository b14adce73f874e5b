/*
 * Tests the history search, started by the calendar button on main. searchDate registers a watcher
 * that answers the date dialog, sets its DatePicker to the given date and presses the given
 * button, and only then clicks the calendar button. The tests check the result block for a date
 * that has a data file, a separate heading for each day in a reply, the not-found image for a date
 * without results, and that No leaves main on screen.
 */
package com.quarero.tdtdlive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	Host host;

	@After
	public void stop() {
		host.close();
	}

	/** Opens main, then the date dialog from the calendar button, answered with the date and the button. */
	main searchDate(int year, int month, int day, int button) throws Exception {
		// Uses a fresh copy of the stub data; the overload below takes a directory that the test
		// has already changed.
		return searchDate(Host.copyData(), year, month, day, button);
	}

	main searchDate(Path data, int year, int month, int day, int button) throws Exception {
		host = new Host(data);
		main m = host.launch(main.class);
		host.waitFor(() -> m._sbd != null && m._sbd.IsInitialized());
		// The watcher is registered before the click, because the modal dialog holds the test's
		// thread until it is answered.
		host.whenDialogShows(d -> {
			// DatePicker months count from zero, so a month of 12 becomes 11 here.
			find(d.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
			((AlertDialog) d).getButton(button).performClick();
		});
		m._sbd.getObject().performClick();
		host.pump();
		return m;
	}

	@SuppressWarnings("unchecked")
	static <V extends View> V find(View v, Class<V> type) {
		if (type.isInstance(v))
			return (V) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				V found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The "nothing found" image that a screen adds on its own panel. */
	static boolean showsNotFound(ViewGroup screen) {
		// Looks only at the direct children of the screen, for an ImageView with a bitmap
		// background.
		for (int i = 0; i < screen.getChildCount(); i++)
			if (screen.getChildAt(i) instanceof ImageView && screen.getChildAt(i).getBackground() instanceof BitmapDrawable)
				return true;
		return false;
	}

	@Test
	public void yesOnADateWithResultsShowsItsBlock() throws Exception {
		searchDate(2026, 12, 10, DialogInterface.BUTTON_POSITIVE);
		host.waitFor(() -> td_history.mostCurrent != null && td_history.mostCurrent._scv.getPanel().getObject().getChildCount() > 0);
		// All visible texts are joined with "|" so that each expected value can be found by
		// contains.
		String all = String.join("|", Host.texts(host.current().getWindow().getDecorView()));
		for (String s : new String[] {"2D Results", "12-10-2026 Thursday", "12:01 PM", "SET\n1,296.83", "VALUE\n52,418.36", "2D\n36",
				"4:30 PM", "VALUE\n58,904.72", "2D\n92", "9:30 AM", "MODERN\n15", "INTERNET\n73", "2:00 PM", "MODERN\n29", "INTERNET\n80"})
			assertTrue(s + " in " + all, all.contains(s));
	}

	@Test
	public void eachDayOfAReplyIsHeadedWithItsOwnDate() throws Exception {
		Path data = Host.copyData(), file = data.resolve("12-10-2026.json");
		// Strips the outer brackets of the JSON array to get the day's content. The file is then
		// rewritten as an array of two days, the second being a copy with 12-10-2026 replaced by
		// 12-09-2026.
		String day = Files.readString(file).replaceAll("^\\[|\\]\\s*$", "");
		Files.writeString(file, "[" + day + "," + day.replace("12-10-2026", "12-09-2026") + "]");
		searchDate(data, 2026, 12, 10, DialogInterface.BUTTON_POSITIVE);
		host.waitFor(() -> td_history.mostCurrent != null && td_history.mostCurrent._scv.getPanel().getObject().getChildCount() > 1);
		String all = String.join("|", Host.texts(host.current().getWindow().getDecorView()));
		assertTrue(all, all.contains("12-10-2026 Thursday") && all.contains("12-09-2026 Wednesday"));
	}

	@Test
	public void aDateWithoutResultsShowsNotFound() throws Exception {
		searchDate(2026, 12, 9, DialogInterface.BUTTON_POSITIVE);
		host.waitFor(() -> td_history.mostCurrent != null && showsNotFound(td_history.mostCurrent.layout));
		// The searched date is kept in month-day-year form, so 9 December 2026 becomes
		// "12-09-2026".
		assertEquals("12-09-2026", td_history._dt);
	}

	@Test
	public void noStaysOnMain() throws Exception {
		main m = searchDate(2026, 12, 10, DialogInterface.BUTTON_NEGATIVE);
		// After half a second of simulated time, main is still on top and no history screen has
		// been created.
		host.advance(500);
		assertSame(m, host.current());
		assertNull(td_history.mostCurrent);
	}
}
