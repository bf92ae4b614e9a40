package app.settings;

/**
 * The crash reporter's services: the worker its work runs on.
 */
public class ServiceHub {
    /**
     * A SerialWorker, so work handed to it runs one task at a time.
     */
    public final SerialWorker worker;

    public ServiceHub(SerialWorker worker) {
        this.worker = worker;
    }
}
