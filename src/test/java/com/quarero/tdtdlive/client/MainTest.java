/*
 * Tests main's dashboard under Host with the served data. The tests check the live values and
 * result cards, blinking of the live number only inside certain times of day, question marks when
 * live.json is missing, and the update flow. clockAt sets the default time zone so that the device
 * clock reads a chosen time. newerVersion raises the served client version so that main offers an
 * update: Yes downloads update.apk into download_update and hands an install intent to
 * Host.others, and Cancel stays on main.
 */
package com.quarero.tdtdlive.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	Host host;

	@After
	public void stop() {
		host.close();
		// Passing null restores the system's default time zone for the next test.
		TimeZone.setDefault(null);
	}

	/** Sets the device's zone so that its clock reads the given time of day now. */
	static void clockAt(int hour, int minute) {
		// The milliseconds elapsed in the current UTC day.
		long now = System.currentTimeMillis() % 86_400_000L;
		// The zone offset is the target time minus now, modulo one day. At 08:00 UTC a target of
		// 10:30 gives +2.5 h. At 20:00 UTC the same target gives -9.5 h, because Java's % keeps
		// the sign of the difference, and 20:00 minus 9.5 h is 10:30.
		TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 3_600_000L + minute * 60_000L - now) % 86_400_000L), "test"));
	}

	/** Whether the live number goes blank within the next seconds. */
	boolean blinks(main m) {
		// Checks every 50 ms for 80 steps, which is 4 s of simulated time.
		for (int i = 0; i < 80; i++) {
			host.advance(50);
			if (m._livelb.getText().trim().isEmpty())
				return true;
		}
		return false;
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
		// The splash is still visible right after start and is hidden once the data is shown.
		assertTrue(m._splash.getVisible());
		host.waitFor(() -> !m._splash.getVisible() && m._livelb.getText().equals("47"));
		String all = String.join("|", Host.texts(m.getWindow().getDecorView()));
		for (String s : new String[] {"Last Update : 12-11-2026 04:31 PM", "12:01 PM", "SET\n1,301.25", "VALUE\n45,672.91", "2D\n52",
				"4:30 PM", "2D\n47", "9:30 AM", "MODERN\n38", "INTERNET\n91", "2:00 PM", "MODERN\n64", "INTERNET\n05", "3D"})
			assertTrue(s + " in " + all, all.contains(s));
		// The dashboard data is saved to a file named all in the app's files directory.
		assertTrue(Files.exists(m.getFilesDir().toPath().resolve("all")));
	}

	@Test
	public void liveValuesBlinkOnlyInsideTheTimeWindows() throws Exception {
		// 10:30 falls inside a blinking window; 18:30 falls outside one, and after 3 s at that
		// time the number stays steady.
		clockAt(10, 30);
		main m = start(Host.copyData());
		host.waitFor(() -> !m._splash.getVisible() && m._livelb.getText().equals("47"));
		assertTrue(blinks(m));
		host.waitFor(() -> m._livelb.getText().equals("47"));
		clockAt(18, 30);
		host.advance(3000);
		assertFalse(blinks(m));
		assertEquals("47", m._livelb.getText());
	}

	@Test
	public void withoutLiveDataTheCardsShowQuestionMarks() throws Exception {
		Path data = Host.copyData();
		Files.delete(data.resolve("live.json"));
		main m = start(data);
		host.waitFor(() -> !m._splash.getVisible() && Files.exists(m.getFilesDir().toPath().resolve("all")));
		// Without live.json the placeholders stay; the 2.6 s advance gives any timed update the
		// chance to change them.
		host.advance(2600);
		String all = String.join("|", Host.texts(m.getWindow().getDecorView()));
		assertEquals("??", m._livelb.getText());
		assertTrue(all, all.contains("SET\n- - - - |VALUE\n- - - - |2D\n??") && all.contains("MODERN\n??|INTERNET\n??"));
	}

	Path newerVersion() throws Exception {
		Path data = Host.copyData();
		// Changing the served version from "1.0" to "2.0" makes the app see a newer version.
		Files.writeString(data.resolve("client.json"), Files.readString(data.resolve("client.json")).replace("\"1.0\"", "\"2.0\""));
		return data;
	}

	@Test
	public void updateDownloadsTheServedFileAndAsksTheInstaller() throws Exception {
		Path data = newerVersion();
		host = new Host(data);
		// The answer is registered before launch, because the update dialog shows during start and
		// holds the test's thread.
		host.whenDialogShows(Host.press(DialogInterface.BUTTON_POSITIVE));
		host.launch(main.class);
		// The installer intent names no component, so Host puts it in others.
		host.waitFor(() -> !host.others.isEmpty());
		assertTrue(host.current() instanceof download_update);
		assertEquals("Download complete", download_update.mostCurrent._status.getText());
		Intent install = host.others.get(0);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		Path saved = Paths.get(install.getData().getPath());
		assertEquals(download_update._download_filename, saved.getFileName().toString());
		// The saved file matches the served update.apk byte for byte.
		assertArrayEquals(Files.readAllBytes(data.resolve("update.apk")), Files.readAllBytes(saved));
		// Both the version check and the apk download went to the server over TLS.
		assertTrue(host.server.overTls.toString(), host.server.overTls.containsAll(List.of("/2d/read.php?name=client", "/2d/update.apk")));
	}

	@Test
	public void aFailedUpdateDownloadSaysSo() throws Exception {
		Path data = newerVersion();
		// With no update.apk on the server, the status starts with "Download failed" and no
		// install intent is produced.
		Files.delete(data.resolve("update.apk"));
		host = new Host(data);
		host.whenDialogShows(Host.press(DialogInterface.BUTTON_POSITIVE));
		host.launch(main.class);
		host.waitFor(() -> download_update.mostCurrent != null && download_update.mostCurrent._status.getText().startsWith("Download failed"));
		assertTrue(host.others.isEmpty());
	}

	@Test
	public void cancelOnTheUpdateStaysOnMain() throws Exception {
		host = new Host(newerVersion());
		// The neutral button cancels the update; the test waits for the dialog to close and for
		// the live number to show.
		host.whenDialogShows(Host.press(DialogInterface.BUTTON_NEUTRAL));
		main m = host.launch(main.class);
		host.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		host.waitFor(() -> m._livelb.getText().equals("47"));
		assertSame(m, host.current());
		assertNull(download_update.mostCurrent);
	}

	@Test
	public void theCurrentVersionAsksNothing() throws Exception {
		start(Host.copyData());
		// The banner unit being set is taken as the sign that start-up has finished; 3 s later no
		// dialog has been shown at all.
		host.waitFor(() -> main._bannerunit.equals("ca-app-pub-banner-test"));
		host.advance(3000);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
