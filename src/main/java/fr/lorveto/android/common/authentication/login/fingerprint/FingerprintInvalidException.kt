/*
 * Raised by FingerprintLogin when fingerprint data is missing or an authentication step fails.
 */
package fr.lorveto.android.common.authentication.login.fingerprint

import fr.lorveto.shared.network.exception.BnpNetworkException

class FingerprintInvalidException : BnpNetworkException()
