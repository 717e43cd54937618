// Stand-in for a Tapjoy placement: its request succeeds and its content shows and is dismissed.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    public boolean shown;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public void showContent() {
        shown = true;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
