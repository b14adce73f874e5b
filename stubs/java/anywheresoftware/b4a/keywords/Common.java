// Stand-in for the B4A runtime's keywords (not the vendor's code), working on Android.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final File File = null;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	/** Calls the sub of another module once the current event is over; a paused activity gets it when it resumes. */
	public static void CallSubDelayed(BA ba, Object module, String sub) {
		CallSubDelayed3(ba, module, sub, new Object[0]);
	}

	public static void CallSubDelayed3(BA ba, final Object module, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					Field f = ((Class<?>) module).getField("processBA");
					final BA target = (BA) f.get(null);
					// A module whose processBA is still null gets no call in this stub, unlike
					// B4A, which starts the activity or service first and then calls the sub.
					if (target != null)
						target.runAfterResume(new Runnable() {
							public void run() {
								target.raiseEvent(null, sub, args);
							}
						});
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** Resumes the sub after the given time, or when its activity resumes if it is paused then. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.runAfterResume(new Runnable() {
					public void run() {
						try {
							sub.resume(ba, null);
						} catch (Exception e) {
							throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
						}
					}
				});
			}
		}, milliseconds);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon is ignored in this stub, unlike B4A, which draws it next to the title.
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(true);
		if (positive.length() > 0)
			b.setPositiveButton(positive, Msgbox.answer());
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, Msgbox.answer());
		if (negative.length() > 0)
			b.setNegativeButton(negative, Msgbox.answer());
		return Msgbox.showModal(b.create(), ba.activity);
	}
}
