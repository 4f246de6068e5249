/*
 * Keeps one static counter, shared by every subclass, of payment fragments currently resumed. Each
 * onResume adds one and each onPause removes one.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Base fragment keeping count of the payment fragments currently resumed.
 */
public abstract class PaymentBaseFragment<T extends BaseView> extends BasePresenterFragment<T> {

    public static int resumedCount;

    @Override
    public void onPause() {
        super.onPause();

        resumedCount--;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumedCount++;
    }
}
