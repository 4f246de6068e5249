/*
 * Member injector for PispRemoteKeyPassValidationActivity. Three independent static methods each
 * assign one argument to one activity field: the OTP presenter, the cancel runner and the init
 * helper. No argument is checked, so null is stored as given.
 */
package net.norvemex.mescomptes.pisp.validation.remotekeypass;

import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner;
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper;
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter;

public final class PispRemoteKeyPassValidationActivityInjector {
    public static void injectValidationController(
            PispRemoteKeyPassValidationActivity instance,
            OtpPresenter validationController
    ) {
        instance.validationController=validationController;
    }

    public static void injectCancellationController(
            PispRemoteKeyPassValidationActivity instance,
            CancelRunner cancellationController
    ) {
        instance.cancellationController=cancellationController;
    }

    /**
     * Same shape as the init setters in the simple and SMS injectors, but typed to the remote key
     * pass activity.
     */
    public static void injectInitController(
            PispRemoteKeyPassValidationActivity instance,
            InitPresenterHelper initController
    ) {
        instance.initController=initController;
    }
}
