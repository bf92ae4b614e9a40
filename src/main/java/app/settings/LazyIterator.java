/*
 * Iterates lazily in two modes: a generated sequence, where the ListSource's seed function gives
 * the first value and nextFunction each following one until null, and a slice of a ListSlice's
 * items between startIndex and endIndex. In generated mode position is a state: -2 before the
 * first fetch, -1 after the current value was returned, 0 at the end and 1 when a value is ready,
 * and advance runs only while it is negative. Removal always throws.
 */
package app.settings;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LazyIterator implements Iterator, KMappedMarker
{
  // 0: values produced by the source's functions, 1: a slice of an underlying iterator
  public final int mode;
  public final Sequence source;
  public int position;
  public Object current;

  public LazyIterator(ListSource src) {
    this.mode = 0;
    this.source = src;
    // -2 makes the first advance call the seed function instead of nextFunction.
    this.position = -2;
  }

  public LazyIterator(ListSlice src) {
    this.mode = 1;
    this.source = src;
    this.current = src.items.iterator();
  }



  @Override
  public final boolean hasNext() {
    switch (this.mode) {
      case 0:
        if (this.position < 0) this.advance();
        return this.position == 1;
      default:
        ListSlice src;
        // Items before the slice's start index are skipped, advancing position to match.
        while (true) {
          int pos = this.position;
          src = (ListSlice) this.source;
          if (pos >= src.startIndex || !((Iterator) this.current).hasNext()) break;
          ((Iterator) this.current).next();
          this.position++;
        }

        // In slice mode position counts consumed underlying items, and iteration stops once it
        // reaches endIndex.
        return this.position < src.endIndex && ((Iterator) this.current).hasNext();
    }
  }

  @Override
  public Object next() {
    switch (mode) {
      case 0: {
        if (position < 0) {
          advance();
        }
        if (position == 0) {
          throw new NoSuchElementException();
        }
        Object value = current;
        // -1 marks the value as handed out, so the next hasNext or next fetches its successor from
        // it.
        position = -1;
        return value;
      }
      default:
        break;
    }

    ListSlice src = (ListSlice) source;
    Iterator iter = (Iterator) current;

    // Repeats the skipping done in hasNext, so next works without a preceding hasNext call.
    while (position < src.startIndex && iter.hasNext()) {
      iter.next();
      position++;
    }

    // With startIndex 2 and endIndex 4, the first call skips two items, returns the third and sets
    // position to 3; the next returns the fourth at position 4; the one after throws.
    if (position < src.endIndex) {
      position++;
      return iter.next();
    }

    throw new NoSuchElementException();
  }

  @Override
  public void remove() {
    switch (this.mode) {
      case 0:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }

  // Fetches the first value, or the one following the current value.
  public void advance() {
    Object nextValue;
    if (this.position == -2) {
      ListSource src = (ListSource) this.source;
      nextValue = src.source.invoke();
    } else {
      nextValue = ((ListSource) this.source).nextFunction.invoke(this.current);
    }

    this.current = nextValue;
    // A null value ends the sequence, so null can never be produced as an element.
    this.position = (nextValue == null ? 0 : 1);
  }
}
