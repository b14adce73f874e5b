// Stand-in for the Glide image library wrapper (not the vendor's code): loads an image address into
// an ImageView off the main thread, circle-cropped or centred.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class Amir_Glide {
	public Amir_Glide Initializer(BA ba) {
		return this;
	}

	public Amir_Glide Default() {
		return this;
	}

	public RO getRO() {
		return new RO();
	}

	public Request Load(Object address) {
		return new Request(String.valueOf(address));
	}

	public static class RO {
		boolean circle;

		public RO CircleCrop() {
			circle = true;
			return this;
		}

		public RO CenterInside() {
			circle = false;
			return this;
		}
	}

	public static class Request {
		private final String address;
		private RO options = new RO();

		Request(String address) {
			this.address = address;
		}

		public Request Apply(RO options) {
			this.options = options;
			return this;
		}

		/**
		 * Each call fetches the address again, with no cache, and an earlier load into the same
		 * view is not cancelled, unlike Glide, which caches and clears the view's previous
		 * request.
		 */
		public void Into(final ImageView view) {
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			final boolean circle = options.circle;
			new Thread(new Runnable() {
				public void run() {
					Bitmap b = null;
					try (InputStream in = new URL(address).openStream()) {
						b = BitmapFactory.decodeStream(in);
					} catch (Exception e) {
						BA.LogInfo("image not loaded: " + address + " " + e);
					}
					if (b == null)
						return;
					final Drawable d = new BitmapDrawable(view.getResources(), circle ? circle(b) : b);
					BA.handler.post(new Runnable() {
						public void run() {
							view.setImageDrawable(d);
						}
					});
				}
			}).start();
		}

		private static Bitmap circle(Bitmap b) {
			int size = Math.min(b.getWidth(), b.getHeight());
			Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(out);
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			c.drawCircle(size / 2f, size / 2f, size / 2f, p);
			p.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
			c.drawBitmap(b, (size - b.getWidth()) / 2f, (size - b.getHeight()) / 2f, p);
			return out;
		}
	}
}
