package app.settings;

/** A protobuf message OutputWriter writes. */
public interface Message {
}
