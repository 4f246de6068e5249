/*
 * Open BnpNetworkException subtype for an unavailable service, declared by
 * EligibleAccountSource.getEligibleAccounts.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public open class ServiceUnavailableException : BnpNetworkException()
