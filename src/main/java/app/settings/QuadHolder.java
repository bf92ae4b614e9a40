package app.settings;

/**
 * Plain immutable grouping of four references, kept in constructor order.
 */
public final class QuadHolder {
  public final GestureService analytics;
  public final KeepAliveSettings clock;
  public final Logger3 logger;
  public final Remover remover;

  public QuadHolder(GestureService analytics, KeepAliveSettings clock, Logger3 logger, Remover remover) {
    this.analytics = analytics;
    this.clock = clock;
    this.logger = logger;
    this.remover = remover;
  }
}
