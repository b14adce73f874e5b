/*
 * Tests sign-in and sign-out around the chat, reusing ChatTest's openChat and its Host. The
 * account that sign-in returns is set through the stub.account system properties, and stop clears
 * them. The tests check that signing in writes the user file and shows a profile photo, that
 * sign-in with no account named changes nothing, that the profile dialog signs the user out so the
 * next send opens login, and that tapping another writer's avatar shows it large in a dialog.
 */
package com.quarero.tdtdlive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Supplies openChat and the host; its stop closes the host once this class's stop has run.
	 */
	final ChatTest chat = new ChatTest();

	@After
	public void stop() {
		// Clearing the properties keeps the account from reaching later tests.
		System.clearProperty("stub.account.name");
		System.clearProperty("stub.account.photo");
		System.clearProperty("stub.account.uid");
		chat.stop();
	}

	/** The profile photo that the chat puts in its bar for a signed-in user. */
	static ImageView profilePhoto(public_chat c) {
		// The bar's last child is an ImageView only when a user is signed in; otherwise this
		// returns null.
		View last = c._pbar.getObject().getChildAt(c._pbar.getObject().getChildCount() - 1);
		return last instanceof ImageView ? (ImageView) last : null;
	}

	login openLogin() throws Exception {
		public_chat c = chat.openChat(false);
		assertNull(profilePhoto(c));
		// With no user, pressing send opens login.
		c._sendbtn.getObject().performClick();
		chat.host.pump();
		chat.host.waitFor(() -> login.mostCurrent != null && login.mostCurrent._signin != null && login.mostCurrent._signin.IsInitialized());
		return login.mostCurrent;
	}

	@Test
	public void signingInWritesTheUserAndTheChatShowsThePhoto() throws Exception {
		System.setProperty("stub.account.name", "Mali");
		System.setProperty("stub.account.photo", "http://www.results-feed.example/2d/avatar1.png");
		System.setProperty("stub.account.uid", "uid-mali");
		login l = openLogin();
		assertEquals("Sign in with Google", l._signin.getText());
		l._signin.getObject().performClick();
		chat.host.waitFor(() -> chat.host.current() instanceof public_chat && public_chat.mostCurrent != null);
		// The user file holds the account's name, photo URL and uid, each followed by a new line,
		// in the same format that ChatTest writes.
		assertEquals("Mali\nhttp://www.results-feed.example/2d/avatar1.png\nuid-mali\n", Files.readString(ChatTest.userFile()));
		ImageView photo = profilePhoto(public_chat.mostCurrent);
		assertNotNull(photo);
		chat.host.waitFor(() -> photo.getDrawable() != null);
	}

	@Test
	public void withNoAccountNamedLoginStays() throws Exception {
		// No account properties are set here, so pressing sign-in leaves login on screen and
		// writes no user file.
		login l = openLogin();
		l._signin.getObject().performClick();
		chat.host.advance(1000);
		assertTrue(chat.host.current() instanceof login);
		assertFalse(Files.exists(ChatTest.userFile()));
	}

	@Test
	public void theProfileDialogSignsOutAndTheNextSendOpensLogin() throws Exception {
		public_chat c = chat.openChat(true);
		ImageView photo = profilePhoto(c);
		String[] shown = new String[1];
		chat.host.whenDialogShows(d -> {
			shown[0] = String.join("|", Host.texts(d.getWindow().getDecorView()));
			// Presses the first Button inside the dialog's BALayout, after collecting the dialog's
			// texts.
			HistoryTest.find(HistoryTest.find(d.getWindow().getDecorView(), anywheresoftware.b4a.BALayout.class), Button.class).performClick();
		});
		// The click shows the dialog and holds this thread until the watcher has answered it, so
		// shown[0] is filled when the assertions run.
		photo.performClick();
		assertEquals("Nok|Sign Out", shown[0]);
		assertFalse(Files.exists(ChatTest.userFile()));
		chat.host.pump();
		// After sign-out a new chat instance is running, different from c.
		chat.host.waitFor(() -> public_chat.mostCurrent != null && public_chat.mostCurrent != c && public_chat.mostCurrent._sendbtn != null
				&& public_chat.mostCurrent._sendbtn.IsInitialized());
		assertNull(profilePhoto(public_chat.mostCurrent));
		public_chat.mostCurrent._sendbtn.getObject().performClick();
		chat.host.pump();
		assertTrue(chat.host.current() instanceof login);
	}

	@Test
	public void tappingAnotherWritersAvatarShowsItLarge() throws Exception {
		public_chat c = chat.openChat(true);
		ImageView[] large = new ImageView[1];
		chat.host.whenDialogShows(d -> {
			large[0] = HistoryTest.find(HistoryTest.find(d.getWindow().getDecorView(), anywheresoftware.b4a.BALayout.class), ImageView.class);
			d.dismiss();
		});
		// The first message child is the other writer's avatar; the watcher collects the large
		// image from the dialog and then dismisses it.
		ChatTest.messages(c).get(0).performClick();
		assertNotNull(large[0]);
		chat.host.waitFor(() -> large[0].getDrawable() != null);
	}
}
