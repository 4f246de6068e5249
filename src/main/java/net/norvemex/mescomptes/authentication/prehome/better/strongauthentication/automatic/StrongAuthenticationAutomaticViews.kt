/*
 * Bundles the OTP view used to start strong authentication with the OTP retry view used to
 * validate it, so both travel as one holder.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic

import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpView
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpRetryView

class StrongAuthenticationAutomaticViews(
    val initView: OtpView,
    val validationView: OtpRetryView
)
