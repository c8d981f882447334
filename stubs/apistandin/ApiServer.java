// Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
// that answers each path (GET or POST, parameters read and ignored) with the JSON file of that
// name under the folder it is given, e.g. tiku/home -> DIR/tiku/home.json, and 404 otherwise.
package apistandin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApiServer {
    private final HttpServer server;

    public ApiServer(final File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            File file = new File(dataDir, exchange.getRequestURI().getPath().substring(1) + ".json");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath())
                    : "{\"success\":0,\"error\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to hand the app as its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
