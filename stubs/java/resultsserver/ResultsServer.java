// Stand-in for the app's results server, written for local runs and tests.
// Serves the files of a data folder under /2d/ and keeps the message list in memory.
// As the app's proxy it answers plain requests itself and tunnels each CONNECT to its TLS side,
// which shows a certificate for www.results-feed.example that keytool makes once per run.
package resultsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ResultsServer implements AutoCloseable {
	static final String HOST = "www.results-feed.example";
	static final String PASSWORD = "results-feed";
	private final Path dir;
	private final List<String> sms = new ArrayList<>();
	/** Each request that came over TLS, as its path and query. */
	public final Set<String> overTls = ConcurrentHashMap.newKeySet();
	private HttpServer server;
	private HttpsServer tls;
	private ServerSocket tunnels;
	private SSLContext context;
	private ExecutorService pool;

	public ResultsServer(Path dataDir) {
		dir = dataDir;
	}

	public int start() throws IOException {
		Path f = dir.resolve("sms.txt");
		if (Files.isRegularFile(f)) setMessages(Files.readString(f, StandardCharsets.UTF_8));
		pool = Executors.newCachedThreadPool();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(pool);
		server.start();
		context = context();
		tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		tls.setHttpsConfigurator(new HttpsConfigurator(context));
		tls.createContext("/", this::handle);
		tls.setExecutor(pool);
		tls.start();
		tunnels = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		pool.execute(() -> {
			while (true) {
				try {
					Socket s = tunnels.accept();
					pool.execute(() -> tunnel(s));
				} catch (IOException | RejectedExecutionException e) {
					return;
				}
			}
		});
		return port();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points the JVM's HTTP and HTTPS traffic at this server and has it trust the certificate. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	public void close() {
		if (server != null) server.stop(0);
		if (tls != null) tls.stop(0);
		try {
			if (tunnels != null) tunnels.close();
		} catch (IOException e) {
			// already closed
		}
		if (pool != null) pool.shutdownNow();
	}

	/** Answers a CONNECT, whatever host it names, and carries the bytes both ways to the TLS side. */
	private void tunnel(Socket client) {
		try (client; Socket to = new Socket("127.0.0.1", tls.getAddress().getPort())) {
			InputStream in = client.getInputStream();
			for (int c, ends = 0; ends < 4 && (c = in.read()) >= 0;)
				ends = c == '\r' || c == '\n' ? ends + 1 : 0;
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			pool.execute(() -> {
				try (client) {
					to.getInputStream().transferTo(client.getOutputStream());
				} catch (IOException e) {
					// either side closed
				}
			});
			in.transferTo(to.getOutputStream());
		} catch (IOException | RejectedExecutionException e) {
			// either side closed
		}
	}

	/** The key and certificate for HOST, which both this server and its clients use. */
	private static SSLContext context() throws IOException {
		Path store = Path.of(System.getProperty("java.io.tmpdir"), "results-feed-" + ProcessHandle.current().pid() + ".p12");
		synchronized (ResultsServer.class) {
			if (!Files.exists(store)) {
				try {
					Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
							"-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "results",
							"-keyalg", "EC", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "3650")
							.redirectErrorStream(true).start();
					byte[] out = p.getInputStream().readAllBytes();
					if (p.waitFor() != 0) throw new IOException("keytool: " + new String(out, StandardCharsets.UTF_8));
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				store.toFile().deleteOnExit();
			}
		}
		try (InputStream in = Files.newInputStream(store)) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, PASSWORD.toCharArray());
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			km.init(keys, PASSWORD.toCharArray());
			TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tm.init(keys);
			SSLContext c = SSLContext.getInstance("TLS");
			c.init(km.getKeyManagers(), tm.getTrustManagers(), null);
			return c;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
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
			if (ex instanceof HttpsExchange) overTls.add(ex.getRequestURI().toString());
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
		System.out.println("http proxy port " + s.start() + ", https proxy port " + s.tunnels.getLocalPort());
	}
}
