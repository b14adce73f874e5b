// Stand-in for the B4A runtime's Notification object (not the vendor's code): the app only
// initializes it.
package anywheresoftware.b4a.objects;

public class NotificationWrapper {
	/**
	 * Empty here; B4A's Initialize builds a notification.
	 */
	public void Initialize() {
	}
}
