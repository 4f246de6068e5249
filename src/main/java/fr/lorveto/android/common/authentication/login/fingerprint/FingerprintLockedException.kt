/*
 * FingerprintLogin.login throws this when its instance is already marked locked.
 */
package fr.lorveto.android.common.authentication.login.fingerprint

import fr.lorveto.shared.network.exception.BnpNetworkException

class FingerprintLockedException : BnpNetworkException()
