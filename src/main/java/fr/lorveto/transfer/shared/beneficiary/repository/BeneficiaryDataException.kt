/*
 * Service exception raised when a beneficiary-list response lacks required data.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import fr.lorveto.shared.network.exception.ServiceException

open class BeneficiaryDataException(message: String?) : ServiceException(message)
