// Stand-in for the app's API server (HOST + "v5_0/", R.string.host = http://127.0.0.1:8080/) for local runs:
// a loopback HTTP server that answers each request path with the JSON file of that path in a folder the
// user gives (GET /v5_0/init/start -> <folder>/v5_0/init/start.json; the query is ignored) and, for a path
// it has no file for, with a 404 whose body is the server's error entity {"ret":404,"text":...} (QfInterceptor
// and QfCallback read a non-200 body as that entity; NetErrorHandler passes ret 404 over). No answer is built in.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class JsonFolderServer {

    private final HttpServer server;

    private JsonFolderServer(HttpServer server) {
        this.server = server;
    }

    public static JsonFolderServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final File root = folder.getCanonicalFile();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(root, path + ".json").getCanonicalFile();
            if (file.isFile() && file.getPath().startsWith(root.getPath() + File.separator)) {
                send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "application/json; charset=utf-8", ("{\"ret\":404,\"text\":\"no file for " + path + "\"}").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return new JsonFolderServer(server);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: JsonFolderServer <folder> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        start(new File(args[0]), port);
        System.out.println("serving " + args[0] + " on http://127.0.0.1:" + port + "/");
    }
}
