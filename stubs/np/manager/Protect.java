package np.manager;

/**
 * Stand-in for the runtime of a code protector whose native library this project does not have.
 * The real call loads the native bodies of a protected class's methods; here those bodies are
 * Java, so there is nothing to load.
 */
public final class Protect {
    private Protect() {
    }

    public static void classesInit0(int index) {
    }
}
