/*
 * Three-stage contract: implementations are started, stopped and finally released.
 */
package app.settings;

public interface ResourceLifecycle {

    void start();

    void stop();

    void release();
}
