/*
 * Member injector for PispLocalKeyPassValidationActivity. Each static method assigns one argument
 * to one field without checks: the OTP presenter to validationController, the cancel runner to
 * cancellationController. The two are independent, so call order does not matter.
 */
package net.norvemex.mescomptes.pisp.validation.localkeypass;

import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner;
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter;

public final class PispLocalKeyPassValidationActivityInjector {
    public static void injectValidationController(
            PispLocalKeyPassValidationActivity instance,
            OtpPresenter validationController
    ) {
        instance.validationController=validationController;
    }

    public static void injectCancellationController(
            PispLocalKeyPassValidationActivity instance,
            CancelRunner cancellationController
    ) {
        instance.cancellationController=cancellationController;
    }
}
