/*
 * Service exception for beneficiary-list failures, always carrying a non-null message.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import fr.lorveto.shared.network.exception.ServiceException

open class BeneficiaryListException(message: String) : ServiceException(message)
