/*
 * An SSLSocketFactory that wraps another factory, passes every socket creation and cipher-suite
 * query through to it, and then narrows each new socket's enabled protocols to TLSv1.3 and
 * TLSv1.2. Every createSocket overload follows the same two steps, delegate then restrict. Sockets
 * that are not SSLSockets, or that support neither protocol, are returned with their settings
 * unchanged.
 */
package support;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls13SocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public final String[] tlsProtocols;

    public Tls13SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
        // The array order sets the order of the enabled list, with TLSv1.3 ahead of TLSv1.2.
        this.tlsProtocols = new String[]{"TLSv1.3", "TLSv1.2"};
    }

    // Enables only the preferred protocols that the socket supports, keeping defaults if none match.
    public final void enableTlsProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            ArrayList enabled = new ArrayList();
            // The outer loop runs over preferred names, so the result keeps preference order. The
            // break stops a repeated supported entry from adding a name twice.
            for (String preferred : this.tlsProtocols) {
                for (String supported : supportedProtocols) {
                    if (preferred.equals(supported)) {
                        enabled.add(preferred);
                        break;
                    }
                }
            }
            // If nothing matches, the socket's defaults are kept, because an empty list would
            // leave it no protocol to negotiate. For example, supported {TLSv1, TLSv1.2} enables
            // only {TLSv1.2}.
            if (enabled.isEmpty()) {
                return;
            }
            sslSocket.setEnabledProtocols((String[]) enabled.toArray(new String[0]));
        }
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket created = this.delegate.createSocket(host, port);
        enableTlsProtocols(created);
        return created;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are passed through unchanged; only protocols are restricted.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket created = this.delegate.createSocket(socket, host, port, autoClose);
        enableTlsProtocols(created);
        return created;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created = this.delegate.createSocket(host, port, localAddress, localPort);
        enableTlsProtocols(created);
        return created;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket created = this.delegate.createSocket(address, port);
        enableTlsProtocols(created);
        return created;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTlsProtocols(created);
        return created;
    }
}
