package app.settings;

/**
 * Ordinals follow declaration order: FOR_IN is 0 and WHILE is 7.
 */
public enum LoopType {
    FOR_IN, FOR_IN_CONST, FOR_IN_LET, FOR_LET, FOR_OF, FOR_OF_CONST, FOR_OF_LET, WHILE
}
