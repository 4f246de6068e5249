/*
 * Member injector for PispSmsValidationActivity. Three independent static methods each assign one
 * argument to one activity field: OTP presenter, cancel runner and init helper. Null arguments are
 * stored as given.
 */
package net.norvemex.mescomptes.pisp.validation.sms;

import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner;
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper;
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter;

/**
 * Same field set as the remote key pass injector, so both activities receive identical kinds of
 * dependencies.
 */
public final class PispSmsValidationActivityInjector {
    public static void injectValidationController(
            PispSmsValidationActivity instance,
            OtpPresenter validationController
    ) {
        instance.validationController=validationController;
    }

    public static void injectCancellationController(
            PispSmsValidationActivity instance,
            CancelRunner cancellationController
    ) {
        instance.cancellationController=cancellationController;
    }

    public static void injectInitController(
            PispSmsValidationActivity instance,
            InitPresenterHelper initController
    ) {
        instance.initController=initController;
    }
}
