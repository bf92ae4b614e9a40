/*
 * Declares a callback that receives a failed request's URL, response code, exception, body and
 * headers.
 */
package app.settings;

import java.io.IOException;
import java.util.Map;

public interface FailureCallback {
    void onFailure(String url, int responseCode, IOException e, byte[] body, Map headers);
}
