package app.settings;

/** The argument of FlowStep kind 17, which only casts it. */
public class EmptyState {
}
