package app.settings;

/**
 * Plain immutable grouping of four references, kept in constructor order.
 */
public final class QuadHolder {
  public final GestureService first;
  public final KeepAliveSettings second;
  public final Logger3 third;
  public final Remover fourth;

  public QuadHolder(GestureService first, KeepAliveSettings second, Logger3 third, Remover fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
