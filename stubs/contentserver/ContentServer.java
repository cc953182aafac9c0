// Stand-in for the club's web service, which can't be reached from here: a small content server
// on this machine that answers every URL WebService builds from a folder of files. A path P is
// answered from P.json; with a "page" parameter, from that page's slice of the file's array
// (PAGE_SIZE items a page, counted from 1; an empty array past the end). Other files, such as
// images, are served as they are, and a path with no file answers 404.
// Start: java -cp target/classes contentserver.ContentServer FOLDER PORT
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class ContentServer {
	public static final int PAGE_SIZE = 10;

	private ContentServer() {
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " at http://localhost:" + server.getAddress().getPort() + "/");
	}

	/** Serves the folder on the loopback address; port 0 takes a free port. */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File json = new File(folder, path + ".json");
				File file = new File(folder, path);
				byte[] body;
				String type;
				if (json.isFile()) {
					String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
					body = page(text, exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
					type = "application/json; charset=utf-8";
				} else if (file.isFile()) {
					body = Files.readAllBytes(file.toPath());
					type = URLConnection.guessContentTypeFromName(file.getName());
				} else {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				if (type != null) {
					exchange.getResponseHeaders().set("Content-Type", type);
				}
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	/** The page named by the query's "page" parameter, or the whole text when there is none. */
	static String page(String text, String query) {
		int page = 0;
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("page=")) {
					page = Integer.parseInt(pair.substring(5));
				}
			}
		}
		if (page < 1 || !text.trim().startsWith("[")) {
			return text;
		}
		List<String> items = elements(text);
		int from = Math.min((page - 1) * PAGE_SIZE, items.size());
		int to = Math.min(from + PAGE_SIZE, items.size());
		return "[" + String.join(",", items.subList(from, to)) + "]";
	}

	/** Splits a JSON array into the texts of its top-level elements. */
	static List<String> elements(String array) {
		List<String> items = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		boolean inString = false;
		for (int i = 0; i < array.length(); i++) {
			char c = array.charAt(i);
			if (inString) {
				if (c == '\\') {
					i++;
				} else if (c == '"') {
					inString = false;
				}
				continue;
			}
			if (c == '"') {
				inString = true;
			} else if (c == '[' || c == '{') {
				if (++depth == 1) {
					start = i + 1;
				}
			} else if ((c == ']' || c == '}') && --depth == 0 || c == ',' && depth == 1) {
				String item = array.substring(start, i).trim();
				if (!item.isEmpty()) {
					items.add(item);
				}
				start = i + 1;
			}
		}
		return items;
	}
}
