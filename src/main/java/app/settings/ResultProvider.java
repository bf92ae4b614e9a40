/*
 * Single-method interface that supplies a ResultData through getResult.
 */
package app.settings;

public interface ResultProvider {
    ResultData getResult();
}
