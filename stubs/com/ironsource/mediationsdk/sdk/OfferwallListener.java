// Stand-in for the IronSource SDK's offerwall listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(IronSourceError error);

    void onOfferwallAvailable(boolean hasOfferwalls);

    void onOfferwallOpened();

    void onOfferwallShowFailed(IronSourceError error);

    void onOfferwallClosed();
}
