/*
 * Replacement for the studio's catalog server www.app-catalog.example (not reachable here): serves a
 * data folder on 127.0.0.1:80. A request, GET or the app's POST of "packagename", is answered with
 * the file at its path in the folder: StudioNewUpdated/studionewupdated.php and
 * StudioTopPopular/studiotoppopular.php hold the lists ({"data":[{"AppName","PkgName","AppIcon"}]}),
 * icons/ the apps' icons; a path with no file answers 404.
 * Run: java stubs/catalog/CatalogServer.java stubs/catalog/sample
 */
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class CatalogServer {

    public static HttpServer start(Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]));
    }
}
