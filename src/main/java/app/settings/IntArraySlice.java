/*
 * Fixed-length List view over a range of a shared int array, boxing values to Integer when read.
 * set writes through to the backing array, and subList returns another view on the same array, so
 * changes appear in every slice that shares it. equals and hashCode follow the List contract, so a
 * slice compares equal to any list holding the same Integers in order.
 */
package app.settings;

import com.google.common.base.Preconditions;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
   public final int[] values;
   public final int fromIndex;
   public final int toIndex;

   /**
    * Both indexes are absolute positions in values, and toIndex is exclusive. The array is stored,
    * not copied, so the slice sees later changes to it.
    */
   public IntArraySlice(int fromIndex, int toIndex, int[] values) {
      this.values = values;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
   }

   @Override
   public final boolean contains(Object value) {
      boolean found;
      // Non-Integer values, including null, are never reported as contained.
      if(value instanceof Integer && this.indexOf(((Integer)value).intValue()) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof IntArraySlice)) {
         // Lists of other types fall back to AbstractList, which compares them element by element.
         return super.equals(other);
      } else {
         IntArraySlice that = (IntArraySlice)other;
         int size = this.size();
         if(that.size() != size) {
            return false;
         } else {
            // Offsets are relative, so slices at different positions or over different arrays
            // compare by content. For example, [2, 3] starting at index 0 equals [2, 3] starting
            // at index 5.
            for(int offset = 0; offset < size; ++offset) {
               int ownValue = this.values[this.fromIndex + offset];
               int otherValue = that.values[that.fromIndex + offset];
               if(ownValue != otherValue) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final Object get(int index) {
      Preconditions.checkElementIndex(index, this.size());
      return Integer.valueOf(this.values[this.fromIndex + index]);
   }

   @Override
   public final int hashCode() {
      // Uses the List.hashCode formula, where an Integer's hash is its int value. For example, [1,
      // 2] gives (1*31+1)*31+2 = 994.
      int hash = 1;

      for(int index = this.fromIndex; index < this.toIndex; ++index) {
         int value = this.values[index];
         hash = hash * 31 + value;
      }

      return hash;
   }

   @Override
   public final int indexOf(Object value) {
      if(!(value instanceof Integer)) {
         return -1;
      } else {
         int target = ((Integer)value).intValue();
         int start = this.fromIndex;
         int index = start;

         while(true) {
            if(index >= this.toIndex) {
               index = -1;
               break;
            }

            if(this.values[index] == target) {
               break;
            }

            ++index;
         }

         int result = -1;
         if(index >= 0) {
            // Converts the absolute array position to a slice index. For example, with fromIndex 3
            // and a match at position 5, the result is 2.
            result = index - start;
         }

         return result;
      }
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final int lastIndexOf(Object value) {
      if(!(value instanceof Integer)) {
         return -1;
      } else {
         int target = ((Integer)value).intValue();

         int result;
         int found = -1;
         // Scanning backwards means the first match found is the last occurrence.
         for(int index = this.toIndex - 1; index >= this.fromIndex; --index) {
            if(this.values[index] == target) {
               found = index;
               break;
            }
         }

         if(found >= 0) {
            result = found - this.fromIndex;
         } else {
            result = -1;
         }

         return result;
      }
   }

   @Override
   public final Object set(int index, Object element) {
      // A non-Integer element throws ClassCastException here, and a null element throws
      // NullPointerException when unboxed for the store below.
      Integer newValue = (Integer)element;
      Preconditions.checkElementIndex(index, this.size());
      index += this.fromIndex;
      int[] array = this.values;
      int oldValue = array[index];
      array[index] = newValue;
      return Integer.valueOf(oldValue);
   }

   @Override
   public final int size() {
      return this.toIndex - this.fromIndex;
   }

   @Override
   public final List subList(int from, int to) {
      Preconditions.checkPositionIndexes(from, to, this.size());
      // An empty range returns Collections.emptyList instead of a slice, so subList never creates
      // an empty IntArraySlice, which isEmpty and toString rely on.
      return (List)(from == to?Collections.emptyList():new IntArraySlice(this.fromIndex + from, this.fromIndex + to, this.values));
   }

   @Override
   public final String toString() {
      // The initial capacity allows about five characters per element.
      StringBuilder builder = new StringBuilder(this.size() * 5);
      builder.append('[');
      builder.append(this.values[this.fromIndex]);

      for(int index = this.fromIndex + 1; index < this.toIndex; ++index) {
         builder.append(", ");
         builder.append(this.values[index]);
      }

      builder.append(']');
      return builder.toString();
   }
}
