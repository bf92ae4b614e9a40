package app;

/** What a ProvidedComponent is built with besides its context. */
public interface ComponentDependency {
}
