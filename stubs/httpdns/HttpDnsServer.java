// Stand-in for the HTTP-DNS service behind DtxParser, DwsParser and DalParser (a server that cannot
// be had here). Serves GET /{dtx|dws|dal}?host=NAME on loopback, answering the host's addresses
// comma separated: the records put here first, else the system resolver's answer; 404 when none.
// Point the player library at it with the setting "server" in the shared preferences "dov_httpdns".
package httpdns;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsServer {
    public final Map<String, String[]> records = new ConcurrentHashMap<>();
    public final HttpServer server;

    public HttpDnsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (String name : new String[]{"dtx", "dws", "dal"}) {
            server.createContext("/" + name, this::answer);
        }
        server.start();
    }

    /** The base URL to store as the setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void put(String host, String... addresses) {
        records.put(host, addresses);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String host = query != null && query.startsWith("host=")
                ? URLDecoder.decode(query.substring(5), "UTF-8") : null;
        String[] addresses = host == null ? null : records.get(host);
        if (host != null && addresses == null) {
            try {
                InetAddress[] found = InetAddress.getAllByName(host);
                addresses = new String[found.length];
                for (int i = 0; i < found.length; i++) {
                    addresses[i] = found[i].getHostAddress();
                }
            } catch (IOException e) {
                addresses = null;
            }
        }
        byte[] body = addresses == null ? new byte[0] : String.join(",", addresses).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(addresses == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
