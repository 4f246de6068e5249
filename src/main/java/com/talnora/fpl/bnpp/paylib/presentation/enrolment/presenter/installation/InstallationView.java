/*
 * Installation screen contract: success, timeout, and functional or service errors, each error
 * shown with a retry callback.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface InstallationView extends BaseView {
    void showServiceError(Runnable onRetry, String name, String code);

    void showFunctionalError(Runnable onRetry);

    void showSuccess();

    void showTimeoutError();

}
