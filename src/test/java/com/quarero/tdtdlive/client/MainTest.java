package com.quarero.tdtdlive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	Host host;

	@After
	public void stop() {
		host.close();
	}

	main start(Path data) throws Exception {
		host = new Host(data);
		main m = host.launch(main.class);
		host.waitFor(() -> main.mostCurrent != null && main.mostCurrent._livelb != null && main.mostCurrent._livelb.IsInitialized());
		return m;
	}

	@Test
	public void startShowsTheDashboardWithTheLiveResults() throws Exception {
		main m = start(Host.copyData());
		assertTrue(m._splash.getVisible());
		host.waitFor(() -> !m._splash.getVisible() && m._livelb.getText().equals("47"));
		String all = String.join("|", Host.texts(m.getWindow().getDecorView()));
		for (String s : new String[] {"Last Update : 12-11-2026 04:31 PM", "12:01 PM", "SET\n1,301.25", "VALUE\n45,672.91", "2D\n52",
				"4:30 PM", "2D\n47", "9:30 AM", "MODERN\n38", "INTERNET\n91", "2:00 PM", "MODERN\n64", "INTERNET\n05", "3D"})
			assertTrue(s + " in " + all, all.contains(s));
		assertTrue(Files.exists(m.getFilesDir().toPath().resolve("all")));
	}
}
