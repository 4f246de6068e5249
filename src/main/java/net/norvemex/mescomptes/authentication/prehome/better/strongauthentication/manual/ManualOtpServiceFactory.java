package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpRetryView;

public final class ManualOtpServiceFactory {
    public ManualOtpServiceFactory() {
    }

    /**
     * Fails through Preconditions.checkNotNullFromProvides when getOtpView() returns null, so the retry view is never
     * null downstream.
     */
    public static OtpRetryView provideOtpService(ValidationViewHolder module) {
        return Preconditions.checkNotNullFromProvides(module.getOtpView());
    }
}
