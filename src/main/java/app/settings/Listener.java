/*
 * Callback interface that receives a single Result through onResult.
 */
package app.settings;

public interface Listener {
    void onResult(Result result);
}
