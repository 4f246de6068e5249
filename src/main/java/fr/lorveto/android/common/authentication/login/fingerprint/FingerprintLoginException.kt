/*
 * Business-rule error for a fingerprint login the server refused, carrying its message, code 301
 * and a fixed tag.
 */
package fr.lorveto.android.common.authentication.login.fingerprint

import fr.lorveto.shared.network.exception.BusinessRuleException

class FingerprintLoginException(errorMessage: String?) : BusinessRuleException(301, errorMessage, "LoginFingerprint")
