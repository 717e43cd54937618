/*
 * Receives ad errors of type T; BaseAdAdapter reports missing ads through it.
 */
package ads2;

public interface ErrorHandler<T extends AdErrorInfo> {

    public void handleError(T error);
}
