package velvalia.obfuscated;

/**
 * 取消订单: the same parameters and reply as confirming receipt, on the cancel path.
 */
public class CancelOrderRequest extends OrderDoneRequest {

    public CancelOrderRequest(RequestCallback callback) {
        super(callback);
        path = "client/order/user/cancelOrder";
    }
}
