/*
 * Wraps an SmsOtpView in a holder that exposes it unchanged.
 */
package fr.lorveto.authentication.rpim.af90.sca

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpView

class SmsOtpViewHolder(val view: SmsOtpView)
