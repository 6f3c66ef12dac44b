/*
 * Maps a PayType to an anonymous PayChannel. The channel calls that service's SDK with the order
 * number and turns its answer into one PayCallback call through report. The activity is captured
 * as final, so each channel stays tied to the screen it was made for.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.norrotro.app.patient.model.OrderInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

/**
 * Makes the channel of a pay type: Alipay, WeChat Pay or UnionPay's online banking.
 */
public class PayFactory {

    public static PayChannel create(final Activity activity, PayType type) {
        switch (type) {
            case WECHAT:
                return new PayChannel() {
                    @Override
                    public void pay(OrderInfo order, PayCallback callback) {
                        // errCode 0 is paid
                        report(new IWXAPI(activity).pay(order.getOrderNum()) == 0, callback);
                    }
                };
            case BANK_ONLINE:
                return new PayChannel() {
                    @Override
                    public void pay(OrderInfo order, PayCallback callback) {
                        // Only the exact answer "success" counts as paid; any other answer, null
                        // included, is a failure.
                        report("success".equals(UPPayAssistEx.startPay(activity, order.getOrderNum(), "00")), callback);
                    }
                };
            // ALI, and any other value, lands here.
            default:
                return new PayChannel() {
                    @Override
                    public void pay(OrderInfo order, PayCallback callback) {
                        // For order 123 of 9.9, the order string is
                        // out_trade_no="123"&total_fee="9.9".
                        String result = new PayTask(activity).pay("out_trade_no=\"" + order.getOrderNum()
                                + "\"&total_fee=\"" + order.getOrderAmount() + "\"", true);
                        // resultStatus 9000 is paid
                        report(result.startsWith("resultStatus={9000}"), callback);
                    }
                };
        }
    }

    private static void report(boolean paid, PayCallback callback) {
        if (paid)
            callback.onPaySuccess();
        else
            callback.onPayFailure();
    }
}
