package app.settings;

/** An object FlowStep kind 14 names by its class. */
public interface ViewTypeName {
}
