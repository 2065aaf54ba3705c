/*
 * Host stand-in for the signage server: a small HTTP server on 127.0.0.1 that serves the files of
 * a folder (a folder's index.json for a path that names it; {server} in JSON is its URL) and keeps
 * what is posted to it.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignageServer {
    private final File folder;
    private final HttpServer server;
    /** One line per request received, with what was posted. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public SignageServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            line += " " + describeBody(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        received.add(line);
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (file.isDirectory()) {
            file = new File(file, "index.json");
        }
        byte[] answer;
        int status;
        if (exchange.getRequestMethod().equals("POST") && !file.isFile()) {
            status = 200;
            answer = "OK".getBytes(StandardCharsets.UTF_8);
        } else if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
            status = 200;
            answer = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                answer = new String(answer, StandardCharsets.UTF_8).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json" : "application/octet-stream");
        } else {
            status = 404;
            answer = "Not Found".getBytes(StandardCharsets.UTF_8);
        }
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(answer.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer);
        }
    }

    /** Form fields as name=value, file parts as name=filename (size bytes). */
    private static String describeBody(String contentType, byte[] body) {
        if (contentType == null || !contentType.startsWith("multipart/form-data")) {
            return new String(body, StandardCharsets.UTF_8);
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            int fileAt = part.indexOf("filename=\"");
            if (fileAt >= 0 && fileAt < headerEnd) {
                String fileName = part.substring(fileAt + 10, part.indexOf('"', fileAt + 10));
                sb.append(name).append('=').append(fileName).append(" (").append(content.length()).append(" bytes) ");
            } else {
                sb.append(name).append('=').append(content).append(' ');
            }
        }
        return sb.toString().trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bos.write(buffer, 0, n);
        }
        return bos.toByteArray();
    }
}
