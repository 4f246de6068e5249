/*
 * Turns an account's RIB into a saved PDF. The fetcher repository returns the content, and the
 * file repository writes it to a file. The directory and file name come from the constructor, so
 * every call writes to the same place. The result is the FileReference the file repository
 * returns.
 */
package fr.lorveto.core.interactors.rib.pdf

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.repository.file.FileRepository
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.File

open class RibPdfInteractor(private val ribPdfFetcherRepository: RibPdfRepository,
                       private val fileWriterRepository: FileRepository,
                       private val dir: File,
                       private val fileName: String) {

    /**
     * Récupére le contenu du RIB pour l'enregistrer en PDF
     *
     * @param accountId sa référence internet compte
     */
    @Throws(BnpNetworkException::class)
    open fun downloadRibPdf(accountId: String): FileReference {
        val file = ribPdfFetcherRepository.getRibPdf(accountId)
        return fileWriterRepository.createFile(dir, fileName, file)
    }

}
