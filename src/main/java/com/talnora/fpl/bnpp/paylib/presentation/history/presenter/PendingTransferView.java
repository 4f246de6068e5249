/*
 * View contract for a single pending transfer: the click streams the presenter subscribes to, the
 * action fed by cancel clicks, and reminder and cancel result screens.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface PendingTransferView extends BaseView {

    rx.Observable<Void> getRemindClicks();

    rx.Observable<Void> getCancelClicks();

    rx.functions.Action1<Void> getRemindAction();

    void showBeneficiaryNotRegistered(String payeeName);

    void showReminderSuccess(String payeeName, String amount, String label);

    void showCancelSuccess();
}
