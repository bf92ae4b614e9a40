/*
 * Deserializes a collection with kotlinx.serialization: deserialize hands off to readCollection,
 * which creates a builder, feeds each element index the composite decoder yields to readElement
 * until DECODE_DONE, then ends the structure and converts the builder with toResult. Subclasses
 * supply the builder type, sizing, iteration and element reading.
 */
package app.settings;

import kotlinx.serialization.encoding.CompositeDecoder;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer
{
	@Override
	public Object deserialize(Decoder decoder)
	{
		return readCollection(decoder);
	}

	public abstract Object toBuilder(Object object);

	public abstract Object toResult(Object object);

	public abstract Object createBuilder();

	public abstract int builderSize(Object object);

	public final Object readCollection(Decoder decoder)
	{
		Object object = createBuilder();
		// Decoder indices are shifted by the builder's starting size, so with a builder already
		// holding 2 items, decoder index 0 is passed to readElement as 2.
		int sizeOffset = builderSize(object);
		CompositeDecoder input = decoder.beginStructure(getDescriptor());

		label:
		while (true)
		{
			int index = input.decodeElementIndex(getDescriptor());
			switch (index)
			{
				case CompositeDecoder.DECODE_DONE:
					break label;

				default:
					readElement(input, sizeOffset + index, object, true);
					break;
			}

		}
		// The structure is closed only after DECODE_DONE and before toResult, so the decoder
		// finishes its input before the builder is converted.
		input.endStructure(getDescriptor());
		return toResult(object);
	}

	public abstract Iterator iterator(Object object);

	public abstract void readElement(CompositeDecoder input, int index, Object object, boolean checkIndex);

	public abstract int size(Object object);
}
