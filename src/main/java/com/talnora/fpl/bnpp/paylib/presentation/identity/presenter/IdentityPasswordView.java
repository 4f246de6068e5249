/*
 * Declares what the password presenter needs from its screen: a stream of submitted
 * password/confirmation pairs, a stream of raw input pairs, and callbacks for field errors, a
 * service error, success and the submit button's state.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

/**
 * Identity update password
 */
public interface IdentityPasswordView extends BaseView {

    rx.Observable<androidx.core.util.Pair<String, String>> observeCredentials();

    void showFieldErrors(TextHolder error, TextHolder confirmationError);

    void showError(String errorMessage);

    void showPasswordUpdated(int statusCode, String newPassword);

    rx.Observable<androidx.core.util.Pair<CharSequence, CharSequence>> observeInputs();

    void setSubmitEnabled(boolean aBoolean);

}
