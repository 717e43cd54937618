// Stand-in for the billing SDK's callback.
package billing;

public interface SdkCallback {
    void onSkuResult(String skuId);

    void onFinished();

    void onFailure(int reason);

    void onOrderResult(String skuId, String orderId);
}
