package app.settings;

/**
 * Single-method callback that asks the implementer to refresh itself.
 */
public interface Refreshable {
   default void refresh() {
      refreshPrompts();
   }

   /** The same call under the onboarding controller's name. */
   default void refreshPrompts() {
      refresh();
   }
}
