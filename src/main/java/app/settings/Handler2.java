package app.settings;

public interface Handler2 {
}
