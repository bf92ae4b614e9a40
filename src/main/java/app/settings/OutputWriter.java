package app.settings;

/** A protobuf wire-format writer (tags, varints, fixed-width values), with the MultiTypeHolder writing through it. */
public abstract class OutputWriter {
    /**
     * The holder whose value is written through this writer.
     */
    public MultiTypeHolder holder;

    public abstract void writeTag(int field, int wireType);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawVarint32(int value);

    public abstract void writeRawFixed32(int field, int value);

    public abstract void writeRawFixed64(int field, long value);

    public abstract void writeVarint32Field(int field, int value);

    public abstract void writeRawVarint64(int field, long value);

    /**
     * Zigzag keeps small negative values short as varints: -1 is written as 1, and 1 as 2.
     */
    public abstract void writeRawZigZag32(int field, int value);

    public abstract void writeMessageNoTag(Message message);
}
