package com.talnora.fpl.bnpp.paylib.presentation.p2p.model;

import java.math.BigDecimal;

/** A money request as the request form sends it: amount, sender's phone, whether it is a mobile, receiver. */
public final class P2pForm {

    public final BigDecimal amount;
    public final String senderPhone;
    public final boolean mobile;
    public final String receiver;

    public P2pForm(BigDecimal amount, String senderPhone, boolean mobile, String receiver) {
        this.amount = amount;
        this.senderPhone = senderPhone;
        this.mobile = mobile;
        this.receiver = receiver;
    }

    public static P2pForm create(BigDecimal amount, String senderPhone, boolean mobile, String receiver) {
        return new P2pForm(amount, senderPhone, mobile, receiver);
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
