// Stand-in for the B4A runtime's File (not the vendor's code): the app's files folder and its assets.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}

	public static java.io.OutputStream OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return new java.io.FileOutputStream(new java.io.File(dir, fileName), append);
	}

	/** Copies the input to the output and closes both. */
	public static void Copy2(InputStream in, java.io.OutputStream out) throws IOException {
		// Closes the output too, unlike B4A's Copy2, which closes only the input stream.
		try (InputStream i = in; java.io.OutputStream o = out) {
			i.transferTo(o);
		}
	}

	public static boolean Exists(String dir, String fileName) {
		// For the assets folder this looks on disk, not in the assets, unlike B4A's Exists, which
		// also finds asset files.
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = OpenInput(dir, fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** The file's lines, one item each. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.setObject(new ArrayList<Object>(java.util.Arrays.asList(ReadString(dir, fileName).split("\r?\n", -1))));
		if (l.getSize() > 0 && "".equals(l.Get(l.getSize() - 1)))
			l.getObject().remove(l.getSize() - 1);
		return l;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getObject())
			sb.append(o).append('\n');
		WriteString(dir, fileName, sb.toString());
	}
}
