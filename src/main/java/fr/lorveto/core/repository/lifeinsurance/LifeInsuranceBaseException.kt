/*
 * Open BnpNetworkException subtype with no state, built through the parent's no-argument
 * constructor.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BnpNetworkException

open class LifeInsuranceBaseException : BnpNetworkException()
