// Stand-in for the app's results server, written for local runs and tests.
// Serves the files of a data folder under /2d/ and keeps the message list in memory.
package resultsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResultsServer implements AutoCloseable {
	private final Path dir;
	private final List<String> sms = new ArrayList<>();
	private HttpServer server;
	private ExecutorService pool;

	public ResultsServer(Path dataDir) {
		dir = dataDir;
	}

	public int start() throws IOException {
		Path f = dir.resolve("sms.txt");
		if (Files.isRegularFile(f)) setMessages(Files.readString(f, StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		pool = Executors.newFixedThreadPool(4);
		server.setExecutor(pool);
		server.start();
		return port();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	public void close() {
		if (server != null) server.stop(0);
		if (pool != null) pool.shutdownNow();
	}

	public List<String> messages() {
		synchronized (sms) {
			return new ArrayList<>(sms);
		}
	}

	private void setMessages(String text) {
		List<String> lines = new ArrayList<>();
		for (String l : text.split("\n")) {
			l = l.replace("\r", "");
			if (!l.isEmpty()) lines.add(l);
		}
		synchronized (sms) {
			sms.clear();
			sms.addAll(lines);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			String name = path != null && path.startsWith("/2d/") ? path.substring(4) : null;
			String q = param(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (name == null || name.isEmpty() || name.contains("/") || name.contains("..")) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else if (name.equals("read.php")) {
				sendJson(ex, q != null && q.matches("[A-Za-z0-9_-]+") ? dir.resolve(q + ".json") : null);
			} else if (name.equals("live.php")) {
				sendJson(ex, dir.resolve("live.json"));
			} else if (name.equals("sms.php")) {
				send(ex, 200, "text/plain; charset=utf-8", String.join("\n", messages()).getBytes(StandardCharsets.UTF_8));
			} else if (name.equals("save.php") && "sms".equals(q)) {
				setMessages(new String(body, StandardCharsets.UTF_8));
				send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
			} else {
				Path f = dir.resolve(name);
				if (name.equals("save.php") || !Files.isRegularFile(f))
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f));
			}
		}
	}

	private static String param(String query) {
		if (query == null) return null;
		for (String p : query.split("&"))
			if (p.startsWith("name=")) return p.substring(5);
		return null;
	}

	private void sendJson(HttpExchange ex, Path f) throws IOException {
		byte[] b = f != null && Files.isRegularFile(f) ? Files.readAllBytes(f) : "[]".getBytes(StandardCharsets.UTF_8);
		send(ex, 200, "application/json; charset=utf-8", b);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b);
		}
	}

	public static void main(String[] args) throws IOException {
		ResultsServer s = new ResultsServer(Path.of(args.length > 0 ? args[0] : "stubs/data"));
		System.out.println(s.start());
	}
}
