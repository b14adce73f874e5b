package com.quarero.tdtdlive.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app as its host would, against the results server stand-in with
 * stubs/data, prints what the dashboard shows and saves it as target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void run() throws Exception {
		try (Host host = new Host(Host.copyData())) {
			host.launch(main.class);
			host.advance(3000);
			// "??" shows while there is no live data, so the wait is for a real value.
			host.waitFor(() -> main.mostCurrent._livelb.getText().length() > 0 && !main.mostCurrent._livelb.getText().equals("??"));
			View root = host.current().getWindow().getDecorView();
			System.out.println("== main, the dashboard:");
			for (String s : Host.texts(root))
				System.out.println("  " + s.replace("\n", " ").replaceAll("[\uE000-\uF8FF]", "(icon)"));
			// Needs the root laid out. With NATIVE graphics mode, draw yields real pixels.
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
				// PNG is lossless, so the quality of 100 has no effect.
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== screenshot: target/dashboard.png");
		}
	}
}
