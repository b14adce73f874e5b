// Stand-in for the Dialogs library (not the vendor's code): modal dialogs whose Show returns the
// button pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private static int show(AlertDialog.Builder b, String title, String positive, String cancel, String negative, BA ba) {
		b.setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, Msgbox.answer());
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, Msgbox.answer());
		if (negative.length() > 0)
			b.setNegativeButton(negative, Msgbox.answer());
		return Msgbox.showModal(b.create(), ba.activity);
	}

	public static class DateDialog {
		private int day, month, year, response;

		/** month is 1 to 12. */
		public void SetDate(int day, int month, int year) {
			this.day = day;
			this.month = month;
			this.year = year;
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final DatePicker picker = new DatePicker(ba.context);
			picker.init(year, month - 1, day, null);
			// The icon is ignored in this stub, unlike the Dialogs library, which shows it on the
			// dialog.
			response = show(new AlertDialog.Builder(ba.context).setMessage(message).setView(picker), title, positive, cancel, negative, ba);
			year = picker.getYear();
			month = picker.getMonth() + 1;
			day = picker.getDayOfMonth();
			return response;
		}

		public int getResponse() {
			return response;
		}

		/** The chosen date at midnight, device time. */
		public long getDateTicks() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, day);
			return c.getTimeInMillis();
		}
	}

	public static class CustomDialog2 {
		private View view;

		public void AddView(View view, int width, int height) {
			view.setLayoutParams(new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, width, height));
			this.view = view;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			FrameLayout frame = new FrameLayout(ba.context);
			frame.addView(view, new FrameLayout.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height));
			// Here too the icon is left out, which the library would show.
			return show(new AlertDialog.Builder(ba.context).setView(frame), title, positive, cancel, negative, ba);
		}
	}
}
