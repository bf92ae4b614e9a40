/*
 * Single-method callback: implementations supply a no-argument run() with no result.
 */
package app.settings;

public interface Action {
    void run();
}
