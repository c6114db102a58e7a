// Stand-in for the app's settings server: answers StService's getNetInfo from the data file
// stubs/server/<package>/<channel_id>.json, and with error code 1 where there is none.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsServer {
	public static void main(String[] args) throws Exception {
		// Listens where the manifest's ST_SERVER meta-data points.
		Matcher matcher = Pattern.compile("\"ST_SERVER\" android:value=\"([^\"]+)\"")
				.matcher(Files.readString(Paths.get("src/main/AndroidManifest.xml")));
		matcher.find();
		URI uri = URI.create(matcher.group(1));
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath() + "net_info", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
			}
			Path file = Paths.get("stubs/server", String.valueOf(query.get("package")), query.get("channel_id") + ".json");
			String body = Files.isRegularFile(file)
					? "{\"error_code\":0,\"data\":" + Files.readString(file) + "}"
					: "{\"error_code\":1}";
			System.out.println(exchange.getRequestURI() + " -> " + body);
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("SettingsServer on " + uri);
	}
}
