package com.quarero.tdtdlive.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import resultsserver.ResultsServer;

/**
 * Does the Android host's part for the app under Robolectric: runs the results server stand-in as
 * the app's proxy, builds each service and activity that the app starts, pauses the activity below
 * a new one and resumes it when the top one finishes, and lets time pass.
 */
public class Host implements AutoCloseable {
	/**
	 * resetModules clears only these modules. A module left out keeps its statics between tests.
	 */
	static final String[] MODULES = {"main", "public_chat", "td_history", "threed", "tip", "login", "download_update", "starter", "allservice"};
	public final ResultsServer server;
	public final Path data;
	public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	/** Started intents that name no class of the app, such as the installer's. */
	public final List<Intent> others = new ArrayList<>();

	/** A copy of stubs/data, to change before the app starts. */
	public static Path copyData() throws IOException {
		// A fresh directory per call, so one test's edits to data never reach another.
		Path dir = Files.createTempDirectory("results");
		try (Stream<Path> files = Files.list(Paths.get("stubs/data"))) {
			for (Path f : (Iterable<Path>) files::iterator)
				Files.copy(f, dir.resolve(f.getFileName()));
		}
		return dir;
	}

	public Host(Path data) throws Exception {
		resetModules();
		this.data = data;
		server = new ResultsServer(data);
		server.start();
		server.useAsProxy();
	}

	/** The modules keep process state in statics that outlive a Robolectric test: a new process starts clean. */
	static void resetModules() throws Exception {
		for (String m : MODULES) {
			for (java.lang.reflect.Field f : Class.forName("com.quarero.tdtdlive.client." + m).getDeclaredFields()) {
				// Final fields and instance fields are skipped. Only the named statics return to
				// their start values.
				if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				switch (f.getName()) {
					case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
					case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
					case "isFirst": f.set(null, true); break;
					default: break;
				}
			}
		}
	}

	public <A extends Activity> A launch(Class<A> cls) {
		return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	@SuppressWarnings("unchecked")
	<A extends Activity> A launch(Class<A> cls, Intent intent) {
		// Pauses the activity below first, as Android does before showing a new one.
		if (!stack.isEmpty())
			top().pause();
		ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		return c.get();
	}

	public ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	public Activity current() {
		return top().get();
	}

	/** Builds what the app started and closes finished activities, until nothing is left to do. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void pump() {
		Application app = RuntimeEnvironment.getApplication();
		// Repeats until a pass finds no service, finished activity or started activity, since each
		// step can start more.
		for (boolean busy = true; busy;) {
			busy = false;
			// Runs posted main-thread messages first, so any intents they start are queued.
			shadowOf(Looper.getMainLooper()).idle();
			Intent s = shadowOf(app).getNextStartedService();
			if (s != null) {
				busy = true;
				try {
					Class cls = Class.forName(s.getComponent().getClassName());
					ServiceController c = services.get(cls);
					// One controller per service class. Later starts reuse it, so a running
					// service gets onStartCommand again.
					if (c == null)
						services.put(cls, c = Robolectric.buildService(cls, s).create());
					c.withIntent(s).startCommand(0, 1);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			if (!stack.isEmpty() && current().isFinishing()) {
				busy = true;
				// The finished top is torn down and the one below it resumed.
				stack.remove(stack.size() - 1).pause().stop().destroy();
				if (!stack.isEmpty())
					top().resume();
			}
			Intent a = shadowOf(app).getNextStartedActivity();
			if (a != null) {
				busy = true;
				// Intents without a component, such as the installer's, are only recorded.
				if (a.getComponent() == null)
					others.add(a);
				else
					try {
						launch((Class<Activity>) Class.forName(a.getComponent().getClassName()), a);
					} catch (ClassNotFoundException e) {
						throw new RuntimeException(e);
					}
			}
		}
	}

	/** Lets the time pass on the main thread's clock, in small steps. */
	public void advance(long millis) {
		// Steps of 50 ms with a pump after each; 120 ms runs as 50, 50 and 20.
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - t)));
			pump();
		}
	}

	/** Waits, at most 10 s of real time, for replies from other threads until the condition holds. */
	public void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The limit is real time, while each try moves the main clock 50 ms.
		long end = System.nanoTime() + 10_000_000_000L;
		while (true) {
			advance(50);
			if (condition.getAsBoolean())
				return;
			if (System.nanoTime() > end)
				throw new AssertionError("timed out waiting");
			// Gives other threads real time to send their replies.
			Thread.sleep(20);
		}
	}

	/**
	 * Answers the next modal dialog as a user would: once one shows, runs press on the main thread.
	 * It watches from another thread, as the dialog's Show holds the test's thread.
	 */
	public void whenDialogShows(java.util.function.Consumer<android.app.Dialog> press) {
		// A dialog that was already latest is ignored, so an old one is never answered.
		android.app.Dialog before = ShadowDialog.getLatestDialog();
		new Thread(() -> {
			// 500 tries of 20 ms is about 10 s; after that it gives up silently.
			for (int i = 0; i < 500; i++) {
				android.app.Dialog d = ShadowDialog.getLatestDialog();
				if (d != null && d != before && d.isShowing()) {
					// Posted to the main thread, because views must not be touched from the
					// watcher thread.
					anywheresoftware.b4a.BA.handler.post(() -> press.accept(d));
					return;
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}

	/** Presses the button of an alert dialog. */
	public static java.util.function.Consumer<android.app.Dialog> press(int which) {
		return d -> ((android.app.AlertDialog) d).getButton(which).performClick();
	}

	/** Every text shown in the view's tree, in order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// A hidden view is skipped with its whole subtree, visible children included.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	@Override
	public void close() {
		server.close();
	}
}
