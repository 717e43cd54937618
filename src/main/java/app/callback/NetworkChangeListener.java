/*
 * Callback contract that hands a single String event to whoever implements onResult.
 */
package app.callback;

public interface NetworkChangeListener
{
    public void onResult(String event);
}
