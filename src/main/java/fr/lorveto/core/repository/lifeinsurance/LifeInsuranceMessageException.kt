/*
 * Open BnpNetworkException subtype that forwards its nullable message to the parent constructor.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BnpNetworkException

open class LifeInsuranceMessageException(message: String?) : BnpNetworkException(message)
