// Stand-in for the analytics SDK's TLS check on a connected HTTPS connection: the server must have shown a certificate.
package app.analytics.core;

import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class SslUtil {
    public static void configureSsl(HttpsURLConnection connection) throws SSLPeerUnverifiedException {
        Certificate[] certificates = connection.getServerCertificates();
        if (certificates == null || certificates.length == 0) {
            throw new SSLPeerUnverifiedException("No server certificate");
        }
    }
}
