/*
 * PayFactory.create returns an anonymous implementation of this for each PayType.
 */
package app.pay;

import com.norrotro.app.patient.model.OrderInfo;

/**
 * Hands an order to one payment service and reports its answer.
 */
public interface PayChannel {

    void pay(OrderInfo order, PayCallback callback);
}
