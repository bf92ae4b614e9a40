package app.settings;

public class ScreenModel {
}
