// Plain stand-in for Firebase's Google sign-in (not the vendor's code, no sign-in service): it signs
// in the account that the run names by the system properties stub.account.name, .photo and .uid,
// raising <event>_SignedIn(user); with none named nothing happens.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class FirebaseAuthWrapper {
	private BA ba;
	private String eventName;
	private FirebaseUserWrapper user;

	public static class FirebaseUserWrapper {
		private final String name, photo, uid;

		FirebaseUserWrapper(String name, String photo, String uid) {
			this.name = name;
			this.photo = photo;
			this.uid = uid;
		}

		public String getDisplayName() {
			return name;
		}

		public String getPhotoUrl() {
			return photo;
		}

		public String getUid() {
			return uid;
		}
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void SignInWithGoogle(BA activityBA) {
		String name = System.getProperty("stub.account.name");
		if (name == null)
			return;
		user = new FirebaseUserWrapper(name, System.getProperty("stub.account.photo", ""), System.getProperty("stub.account.uid", name));
		ba.raiseEventFromUI(this, eventName + "_signedin", user);
	}

	/**
	 * Only clears the user, where B4A's signs out of Firebase and Google.
	 */
	public void SignOutFromGoogle() {
		user = null;
	}

	public FirebaseUserWrapper getCurrentUser() {
		return user;
	}
}
