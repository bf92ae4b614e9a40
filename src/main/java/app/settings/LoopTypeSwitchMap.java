/*
 * Fills, once at class load, a table from each LoopType ordinal to a fixed case number from 1 to
 * 8, letting code branch on a LoopType through a plain int.
 */
package app.settings;

public abstract class LoopTypeSwitchMap {
    // Maps each LoopType ordinal to its case number; constants missing at runtime are skipped.
    public static final int[] caseIndices = new int[LoopType.values().length];

    static {
        // Any constant not assigned below keeps the array's default 0, which matches none of the
        // numbers 1 to 8.
        try {
            caseIndices[LoopType.FOR_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.FOR_IN_CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.FOR_IN_LET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.FOR_LET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.FOR_OF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.FOR_OF_CONST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.FOR_OF_LET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[LoopType.WHILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
