package app;

/** What a rule gives back. */
public interface EvalResult {
}
