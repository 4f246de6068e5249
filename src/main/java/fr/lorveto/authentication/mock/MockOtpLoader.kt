/*
 * Implements the OTP state loader so that every load returns Success with a fixed masked string
 * and false.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpState
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader

class MockOtpLoader : OtpStateLoader {
    override fun load() = OtpState.Success("******3000", false)
}
