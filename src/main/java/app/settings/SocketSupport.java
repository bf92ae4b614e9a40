/*
 * Lets a caller test an SSLSocket for support, then build an OkHttp SocketAdapter for it.
 */
package app.settings;

import okhttp3.internal.platform.android.SocketAdapter;
import javax.net.ssl.SSLSocket;

public interface SocketSupport {

    boolean isSupported(SSLSocket sslSocket);

    SocketAdapter createPolicy(SSLSocket sslSocket) throws NoSuchMethodException;

}
