package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpRetryView;

public final class ManualOtpServiceFactory implements dagger.internal.b<OtpRetryView> {
    public ManualOtpServiceFactory() {
    }

    /**
     * Fails through Preconditions.e when getOtpView() returns null, so the retry view is never
     * null downstream.
     */
    public static OtpRetryView provideOtpService(ValidationViewHolder module) {
        return Preconditions.e(module.getOtpView());
    }
}
