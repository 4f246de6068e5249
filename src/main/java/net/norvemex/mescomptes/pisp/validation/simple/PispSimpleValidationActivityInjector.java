/*
 * Member injector for PispSimpleValidationActivity with two independent setters: the cancel runner
 * into cancellationController and the init helper into initController. It sets no OTP presenter,
 * and arguments are stored unchecked.
 */
package net.norvemex.mescomptes.pisp.validation.simple;

import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner;
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper;

public final class PispSimpleValidationActivityInjector {
    public static void injectCancellationController(
            PispSimpleValidationActivity instance,
            CancelRunner cancellationController
    ) {
        instance.cancellationController=cancellationController;
    }

    public static void injectInitController(
            PispSimpleValidationActivity instance,
            InitPresenterHelper initController
    ) {
        instance.initController=initController;
    }
}
