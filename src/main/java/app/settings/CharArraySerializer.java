/*
 * Serializes char arrays element by element, using a growable builder while decoding and writing
 * chars straight from the array while encoding.
 */
package app.settings;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.KSerializer;

public final class CharArraySerializer extends SerializerBase {
   public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

   public CharArraySerializer(KSerializer primitiveSerializer) {
      super(primitiveSerializer);
   }

   @Override
   public final Object toBuilder(Object collection) {
      char[] chars = (char[]) collection;
      CharArrayBuilder builder = new CharArrayBuilder();
      // The existing array becomes the buffer and position is set past its last char, so decoded
      // elements are appended after the existing content.
      builder.buffer = chars;
      builder.position = chars.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final int collectionSize(Object builder) {
      // Casts to char[], so this must receive a finished array, not the builder.
      return ((char[]) builder).length;
   }

   @Override
   public final Object empty() {
      return new char[0];
   }

   @Override
   public final void readElement(
      CompositeDecoder decoder, int index, Object builder, boolean checkIndex
   ) {
      CharArrayBuilder charBuilder = (CharArrayBuilder) builder;
      char value = decoder.decodeCharElement(this.descriptor, index);
      // Capacity is grown to position + 1 before the write, so the post-increment store never runs
      // past the buffer.
      charBuilder.ensureCapacity(charBuilder.position + 1);
      charBuilder.buffer[charBuilder.position++] = value;
   }

   @Override
   public final void writeContent(CompositeEncoder encoder, Object collection, int size) {
      char[] chars = (char[]) collection;

      // Only the first size chars are written, so size must not exceed the array length.
      for(int index = 0; index < size; ++index) {
         char element = chars[index];
         encoder.encodeCharElement(this.descriptor, index, element);
      }

   }
}
