/*
 * Exception wrapping an EligibilityFailure so it can be carried as a BnpNetworkException.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import fr.lorveto.shared.network.exception.BnpNetworkException

data class EligibilityRepositoryException(
    val eligibilityFailure: EligibilityFailure
) : BnpNetworkException()
