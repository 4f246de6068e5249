/*
 * Final BnpNetworkException subtype for exceeded quotas that passes its nullable message to the
 * superclass.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public class QuotaExceededException(
    message: String?
) : BnpNetworkException(message)
