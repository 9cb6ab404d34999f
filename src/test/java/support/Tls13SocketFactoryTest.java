/*
 * Checks that a socket from Tls13SocketFactory, wrapping the default TLS socket factory, has
 * exactly TLSv1.3 then TLSv1.2 enabled, in that order.
 */
package support;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class Tls13SocketFactoryTest {

    @Test
    public void socketsEnableOnlyTls13ThenTls12() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null managers and random make the context use the installed defaults.
        context.init(null, null, null);
        Tls13SocketFactory factory = new Tls13SocketFactory(context.getSocketFactory());
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Port 0 picks a free port. The connection only needs queuing, since reading enabled
        // protocols starts no handshake.
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
             Socket socket = factory.createSocket(loopback, server.getLocalPort())) {
            assertArrayEquals(new String[]{"TLSv1.3", "TLSv1.2"}, ((SSLSocket) socket).getEnabledProtocols());
        }
    }
}
