/*
 * Wraps one OrderMaskDetails as an event; getData and getOrderMaskDetails return the object passed
 * to the constructor, without copying it, null included.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import com.melretix.cci.mobile.module.core.service.common.events.Event;

import java.io.Serializable;

public class OrderMaskSecurityAccountDetailsEvent implements Event<OrderMaskDetails>, Serializable {

    public OrderMaskDetails orderMaskDetails;

    public OrderMaskSecurityAccountDetailsEvent(OrderMaskDetails orderMaskDetails) {
        this.orderMaskDetails = orderMaskDetails;
    }

    public OrderMaskDetails getOrderMaskDetails() {
        return orderMaskDetails;
    }

    @Override
    public OrderMaskDetails getData() {
        return getOrderMaskDetails();
    }
}
