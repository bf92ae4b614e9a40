package app.settings;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * The started Koin application's container.
 */
public final class ServiceLocatorHolder {
    public static Koin getKoin() {
        // Throws if Koin has not been started yet.
        return GlobalContext.INSTANCE.get();
    }
}
