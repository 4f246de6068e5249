/*
 * Exposes the view holder's validation view as an OtpErrorView. checkNotNullFromProvides throws
 * NullPointerException when getValidationView() returns null, so callers never receive null.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorView;

public final class ManualOtpControllerFactory {
    public ManualOtpControllerFactory() {
    }

    public static OtpErrorView provideOtpController(ValidationViewHolder module) {
        return Preconditions.checkNotNullFromProvides(module.getValidationView());
    }
}
