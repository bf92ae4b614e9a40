package app.settings;

import java.util.RandomAccess;

// Base class for lists with random access.
public abstract class AbstractFixedList extends ImmutableListBase implements ListContract, RandomAccess {
  /**
   * Always passes false to the base constructor.
   */
  protected AbstractFixedList() {
    super(false);
  }
}
