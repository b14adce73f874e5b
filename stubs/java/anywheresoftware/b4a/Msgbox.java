// Stand-in for the B4A runtime (not the vendor's code): modal dialogs. Show returns only after a
// button was pressed or dismiss ran, by running the main thread's messages until then.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;
	private static int result;

	/**
	 * Shows the dialog and returns the button pressed (DialogResponse.CANCEL when dismissed). It
	 * also ends when its activity finishes, as the activity's pause dismisses it.
	 */
	public static int showModal(Dialog dialog, android.app.Activity owner) {
		Dialog outer = current;
		current = dialog;
		result = DialogResponse.CANCEL;
		final boolean[] closed = new boolean[1];
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!closed[0] && !(owner != null && owner.isFinishing())) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			if (!closed[0])
				dialog.dismiss();
			current = outer;
		}
		return result;
	}

	/** The listener of a modal dialog's buttons: records the answer and closes the dialog. */
	public static DialogInterface.OnClickListener answer() {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result = which;
				d.dismiss();
			}
		};
	}

	public static void dismiss(boolean closeAll) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}
}
