package app.settings;

import javax.net.ssl.SSLSocket;

public interface SocketSupport {

    boolean isSupported(SSLSocket sslSocket);

    SocketPolicy createPolicy(SSLSocket sslSocket) throws NoSuchMethodException;

}
