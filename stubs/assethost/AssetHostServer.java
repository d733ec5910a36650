// Stand-in for the asset host: serves the files under a folder over HTTP on the loopback address, by the real host's paths.
package assethost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * GET /owner/repo/branch/path answers with the file root/owner/repo/branch/path. A request whose
 * Authorization header is not "token " + the host's token is refused with 401, except under
 * /public/ (public media such as notification thumbnails); a missing file is 404.
 */
public final class AssetHostServer {

  private AssetHostServer() {
  }

  /** Starts on a free port; the origin to use is "http://127.0.0.1:" + the server's port. */
  public static HttpServer start(File root, String token) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      File file = new File(root, exchange.getRequestURI().getPath());
      byte[] body = new byte[0];
      int status;
      if (!exchange.getRequestURI().getPath().startsWith("/public/")
          && !("token " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
        status = 401;
      } else if (!file.isFile()) {
        status = 404;
      } else {
        status = 200;
        body = Files.readAllBytes(file.toPath());
      }
      exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }
}
