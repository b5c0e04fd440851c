package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the library's back end: an HTTP server on 127.0.0.1 that answers GET /config?pkg=P with
 * the data folder's P.json (404 for an unknown app), GET /geo with the geo and area of the caller's
 * address from geo.txt ("address-prefix geo area" lines), and any other path with that file.
 */
public final class BackEnd {
    private final HttpServer server;
    private final File data;

    public BackEnd(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        if (path.equals("/geo")) {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            for (String line : Files.readAllLines(new File(data, "geo.txt").toPath())) {
                String[] row = line.trim().split("\\s+");
                if (row.length == 3 && address.startsWith(row[0])) {
                    body = ("{\"geo\": \"" + row[1] + "\", \"area\": \"" + row[2] + "\"}").getBytes("UTF-8");
                    break;
                }
            }
        } else {
            String name = path.equals("/config") && query != null && query.startsWith("pkg=") ? query.substring(4) + ".json" : path.substring(1);
            File file = new File(data, name);
            if (!name.isEmpty() && file.isFile()) body = Files.readAllBytes(file.toPath());
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
