/*
 * Single-method source of an OtpState, hiding how the state is fetched.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp

interface OtpStateLoader {
    fun load(): OtpState
}
