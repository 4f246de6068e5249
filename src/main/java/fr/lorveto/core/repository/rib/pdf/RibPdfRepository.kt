/*
 * Contract that fetches a RIB PDF as a RawFile for an account identifier.
 */
package fr.lorveto.core.repository.rib.pdf

import fr.lorveto.core.entity.file.RawFile
import fr.lorveto.shared.network.exception.BnpNetworkException

interface RibPdfRepository {

    @Throws(BnpNetworkException::class)
    fun getRibPdf(accountId: String) : RawFile

}
