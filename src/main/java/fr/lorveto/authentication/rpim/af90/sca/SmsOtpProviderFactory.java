/*
 * Exposes the view held by an SmsOtpViewHolder as an injectable SmsOtpView, throwing instead of
 * injecting null.
 */
package fr.lorveto.authentication.rpim.af90.sca;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpView;

public final class SmsOtpProviderFactory {
    public static SmsOtpView provideSmsOtp(SmsOtpViewHolder smsOtpViewHolder) {
        return Preconditions.checkNotNullFromProvides(smsOtpViewHolder.getView());
    }
}
