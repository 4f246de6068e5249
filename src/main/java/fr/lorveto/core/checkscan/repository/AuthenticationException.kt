/*
 * Open BnpNetworkException subtype for authentication failures, declared by
 * EligibleAccountSource.getEligibleAccounts.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public open class AuthenticationException : BnpNetworkException()
