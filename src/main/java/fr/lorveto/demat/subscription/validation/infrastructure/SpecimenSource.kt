/*
 * The contract for getting the specimen document as a FileReference from a string parameter,
 * declared to throw ServiceException.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.network.exception.ServiceException

interface SpecimenSource {

    @Throws(ServiceException::class)
    fun fetchSpecimen(param: String) : FileReference
}
