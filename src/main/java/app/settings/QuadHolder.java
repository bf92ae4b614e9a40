/*
 * Holder that groups four collaborators: gestures, keep-alive settings, a Logger3 stored as
 * purchases, and a Remover. Each field is set once in the constructor.
 */
package app.settings;

public final class QuadHolder {
  public final GestureService gestures;
  public final KeepAliveSettings keepAliveSettings;
  public final Logger3 purchases;
  public final Remover remover;

  public QuadHolder(GestureService gestures, KeepAliveSettings keepAliveSettings, Logger3 purchases, Remover remover) {
    this.gestures = gestures;
    this.keepAliveSettings = keepAliveSettings;
    this.purchases = purchases;
    this.remover = remover;
  }
}
