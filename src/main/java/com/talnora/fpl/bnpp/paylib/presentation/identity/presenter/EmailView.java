/*
 * Contract for an email change screen: output methods that EmailPresenter calls with results, plus
 * input streams and an enable action that its attachView subscribes to.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

/**
 * Email change UI specification.
 */
public interface EmailView extends BaseView {

    void showCurrentEmail(String email);

    void showValidationError(TextHolder reason);

    void showSuccess(int id, String email);

    void showErrorMessage(String message);

    // input

    rx.Observable<String> emailChanges();

    /**
     * Raw text inputs, used only to drive the enabled state.
     */
    rx.Observable<String> emailInputs();

    rx.functions.Action1<Boolean> emailEnabledAction();
}
