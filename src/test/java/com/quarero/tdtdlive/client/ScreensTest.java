/*
 * Drives the app's main screen under Robolectric and checks that the 3D results screen and the tip
 * screen list the entries from their data files, that the back button returns to main, and that an
 * empty 3D list gives a not-found view with no rows. Each test builds its own Host on a data
 * folder from Host.copyData, and stop closes it after every test. Open must run before any click,
 * since it waits until main's _threedbtn is initialized.
 */
package com.quarero.tdtdlive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	Host host;

	@After
	public void stop() {
		host.close();
	}

	main open(Path data) throws Exception {
		host = new Host(data);
		main m = host.launch(main.class);
		// Returning before this condition holds would let a test click a button that does not
		// exist yet.
		host.waitFor(() -> m._threedbtn != null && m._threedbtn.IsInitialized());
		return m;
	}

	String screen() {
		// The texts are joined with "|", so an expected string lists neighbouring texts: "3D
		// Results|12-01-2026\n418|11-16-2026\n072" is the title followed by two rows, each row
		// holding a date and a number on two lines.
		return String.join("|", Host.texts(host.current().getWindow().getDecorView()));
	}

	@Test
	public void threeDButtonShowsTheServedResultsAndBackReturns() throws Exception {
		main m = open(Host.copyData());
		m._threedbtn.getObject().performClick();
		// Waiting for exactly two rows matches the two entries that the assertion below expects.
		host.waitFor(() -> threed.mostCurrent != null && threed.mostCurrent._frame._scv.getPanel().getObject().getChildCount() == 2);
		assertTrue(screen(), screen().contains("3D Results|12-01-2026\n418|11-16-2026\n072"));
		threed.mostCurrent._frame._backbtn.getObject().performClick();
		// Pumping lets the back click take effect before the current activity is compared with
		// main.
		host.pump();
		assertSame(m, host.current());
	}

	@Test
	public void eachTipHandlerShowsThatNamesTips() throws Exception {
		Path data = Host.copyData();
		open(data);
		for (String name : new String[] {"admin", "2dtip", "3dtip"}) {
			switch (name) {
				// These handlers are static on main and are called directly rather than through a
				// view click.
				case "admin": main._admin_click(); break;
				case "2dtip": main._twtip_click(); break;
				default: main._thtip_click(); break;
			}
			host.pump();
			host.waitFor(() -> tip.mostCurrent != null && tip.mostCurrent._frame._scv.getPanel().getObject().getChildCount() == 2);
			// The expected tips are read from the same file the app reads, so the test follows the
			// data: for "2dtip" it reads 2dtip.json and expects "Tips : 2dtip" followed by its
			// first two tips.
			org.json.JSONArray tips = new org.json.JSONArray(Files.readString(data.resolve(name + ".json")));
			assertTrue(screen(), screen().contains("Tips : " + name + "|" + tips.getJSONObject(0).getString("tip") + "|" + tips.getJSONObject(1).getString("tip")));
			tip.mostCurrent._frame._backbtn.getObject().performClick();
			host.pump();
		}
	}

	@Test
	public void anEmptyListShowsNotFound() throws Exception {
		Path data = Host.copyData();
		// The empty array is written before open, so the app finds no entries when the 3D screen
		// loads.
		Files.writeString(data.resolve("3d.json"), "[]");
		main m = open(data);
		m._threedbtn.getObject().performClick();
		host.waitFor(() -> threed.mostCurrent != null && HistoryTest.showsNotFound(threed.mostCurrent.layout));
		// The not-found view stands alone: no rows may be added to the scroll panel.
		assertEquals(0, threed.mostCurrent._frame._scv.getPanel().getObject().getChildCount());
	}
}
