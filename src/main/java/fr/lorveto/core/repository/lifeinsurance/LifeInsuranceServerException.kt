/*
 * A BnpNetworkException subtype with no state, built through the no-argument constructor.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BnpNetworkException

class LifeInsuranceServerException: BnpNetworkException()
