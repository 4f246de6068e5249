/*
 * View contract for the identity presenters: loading from BaseView, retryable or blocking error
 * display with a dismiss callback, and an end stream.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface IdentityView extends BaseView {

    void dismiss();
    void showRetryableError(String message, Runnable dismissAction);
    void showBlockingError(String message, Runnable dismissAction);

    rx.Observable<Void> end();
}
