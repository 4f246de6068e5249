/*
 * Holds one OtpErrorView and returns that same instance as otpView, and because no cast is used,
 * OtpErrorView must be an OtpRetryView subtype.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorView
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpRetryView

class ValidationViewHolder(val validationView: OtpErrorView) {

    val otpView: OtpRetryView
        get() = validationView
}
