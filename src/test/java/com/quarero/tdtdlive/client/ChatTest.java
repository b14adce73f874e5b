/*
 * Tests the public chat, opened from main's chat button, under Host with the served data. A
 * signed-in user is set up by writing the app's user file, which holds the name, avatar URL and
 * uid on separate lines, before main starts. The tests check how the three served messages are
 * laid out, that a sent message reaches the server and shows in the list, and that sending without
 * a user opens login instead.
 */
package com.quarero.tdtdlive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * Set by openChat, so every test has to call openChat before stop closes the host.
	 */
	Host host;

	@After
	public void stop() {
		host.close();
	}

	static Path userFile() {
		return RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("user");
	}

	/** Opens the chat from main's chat button and waits for the served messages. */
	public_chat openChat(boolean signedIn) throws Exception {
		// The Host is built before the user file is written, and main is launched after it, so the
		// app finds the user when it starts.
		host = new Host(Host.copyData());
		if (signedIn)
			Files.writeString(userFile(), "Nok\nhttp://www.results-feed.example/2d/avatar2.png\nuid-nok\n");
		main m = host.launch(main.class);
		host.waitFor(() -> m._chatbtn != null && m._chatbtn.IsInitialized());
		m._chatbtn.getObject().performClick();
		host.pump();
		// Waits for three children on the panel, one for each served message.
		host.waitFor(() -> public_chat.mostCurrent != null && public_chat.mostCurrent._scv.getPanel().getObject().getChildCount() >= 3);
		return public_chat.mostCurrent;
	}

	static List<View> messages(public_chat c) {
		List<View> out = new ArrayList<>();
		ViewGroup panel = c._scv.getPanel().getObject();
		for (int i = 0; i < panel.getChildCount(); i++)
			out.add(panel.getChildAt(i));
		return out;
	}

	@Test
	public void theChatShowsTheServedMessagesOwnAndOthersApart() throws Exception {
		public_chat c = openChat(true);
		List<View> m = messages(c);
		assertEquals(3, m.size());
		ImageView avatar = (ImageView) m.get(0);
		// The other writer's avatar is an ImageView, and its tag holds the image URL.
		assertEquals("http://www.results-feed.example/2d/avatar1.png", avatar.getTag());
		assertTrue(Host.texts(m.get(1)).get(0).contains("Good luck today"));
		TextView own = (TextView) m.get(2);
		// An own message is a right-aligned TextView laid out as "name : : " followed by a new
		// line and the text.
		assertEquals("Nok : : \n47 came out!", own.getText().toString());
		assertEquals(Gravity.RIGHT, own.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		host.waitFor(() -> avatar.getDrawable() != null);
		host.waitFor(() -> c._livelabel.getText().equals("47"));
	}

	@Test
	public void aSentMessageReachesTheServerAndShows() throws Exception {
		public_chat c = openChat(true);
		c._smstype.setText("hello there");
		c._sendbtn.getObject().performClick();
		// The server receives the name, avatar URL, text and uid joined by "::".
		host.waitFor(() -> host.server.messages().contains("Nok::http://www.results-feed.example/2d/avatar2.png::hello there::uid-nok"));
		host.waitFor(() -> messages(c).size() == 4);
		assertEquals("Nok : : \nhello there", ((TextView) messages(c).get(3)).getText().toString());
		// After sending, the message is added as a fourth child and the input field is cleared.
		assertEquals("", c._smstype.getText());
	}

	@Test
	public void sendWithoutAUserOpensLogin() throws Exception {
		public_chat c = openChat(false);
		c._smstype.setText("hello");
		c._sendbtn.getObject().performClick();
		host.pump();
		assertTrue(host.current() instanceof login);
		// The text typed without a user never reaches the server.
		assertFalse(host.server.messages().toString().contains("hello"));
		assertNotNull(login.mostCurrent);
	}
}
