package app.settings;

/**
 * Plain immutable grouping of four references, kept in constructor order.
 */
public final class QuadHolder {
  public final AppContext first;
  public final Clock second;
  public final Logger third;
  public final Cursor fourth;

  public QuadHolder(AppContext first, Clock second, Logger third, Cursor fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
