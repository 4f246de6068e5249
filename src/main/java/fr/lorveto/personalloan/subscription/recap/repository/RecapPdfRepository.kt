package fr.lorveto.personalloan.subscription.recap.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.Base64Decoder
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.core.repository.RepositoryException
import java.io.IOException

/**
 * A repository to fetch PDF documents from remote server.
 */
class RecapPdfRepository(
    dataSource: DataSource<PersonalLoanRecapPdfRequest, JsonPersonalLoanRecapPdfResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val fileWriter: FileStorage,
    private val base64Decoder: Base64Decoder,
) : DataRepository<PersonalLoanRecapPdfRequest, JsonPersonalLoanRecapPdfResponse, String>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
) {
    /**
     * Removes the cached pre-contractual information and advice sheet documents.
     */
    fun clearCache() {
        // These keys must match buildCacheKey for the two document ids fetched by
        // fetchPrecontractualInfo and fetchConseilFiche; other cached documents are left in place.
        cacheManager.remove("${ServiceEndpoint.API_PRET_PERSO_DOCUMENT.key}_C-CDT-PPI-OS-FS-TPC")
        cacheManager.remove("${ServiceEndpoint.API_PRET_PERSO_DOCUMENT.key}_C-CDT-PPI-OS-FC-TPC")
    }

    /**
     * Fetches a PDF document and writes it to file, returning [RecapPdfResult.Failure] on any error.
     *
     * @param filename the name of the file to create
     * @param idTypeDoc the document ID
     */
    fun fetchPdfSafely(filename: String, idTypeDoc: String, projectId: String): RecapPdfResult {
        // Catches Throwable, so decoding, network and file errors all collapse into Failure with
        // no detail kept.
        return try {
            fetchPdf(filename, idTypeDoc, projectId)
        } catch (e: Throwable) {
            RecapPdfResult.Failure
        }
    }

    /**
     * Fetches a PDF document and writes it to file.
     *
     * @param filename the name of the file to create
     * @param idTypeDoc the document ID
     */
    @Throws(RepositoryException::class, IOException::class)
    fun fetchPdf(filename: String, idTypeDoc: String, projectId: String): RecapPdfResult {
        // load goes through DataRepository, so a document may come from cache keyed only by
        // idTypeDoc.
        val base64Content = load(PersonalLoanRecapPdfRequest(projectId, idTypeDoc))
        // A null decode result yields Failure without writing a file.
        return base64Decoder.decodeBase64(pdf = base64Content)?.let { bytes ->
            RecapPdfResult.Success(writeFile(filename = filename, bytes = bytes))
        } ?: RecapPdfResult.Failure
    }

    /**
     * Writes bytes to a file.
     *
     * @param filename the name of the file to create
     */
    private fun writeFile(filename: String, bytes: ByteArray): FileReference {
        // The MIME type is fixed; the bytes are not checked to really be a PDF.
        return FileReference(
            contentType = "application/pdf",
            file = fileWriter.writeFile(filename, bytes)
        )
    }

    fun fetchConseilFiche(projectId: String): RecapPdfResult {
        return fetchPdfSafely("fiche_conseil.pdf", "C-CDT-PPI-OS-FC-TPC", projectId)
    }

    fun fetchAssuranceProductFiche(projectId: String): RecapPdfResult {
        return fetchPdfSafely("fiche_assurance_product.pdf", "CDI-4216-462", projectId)
    }

    fun fetchAssuranceFiche(projectId: String): RecapPdfResult {
        return fetchPdfSafely("fiche_assurance.pdf", "NOT-4216-462", projectId)
    }

    fun fetchIntermediationFiche(projectId: String): RecapPdfResult {
        return fetchPdfSafely("fiche_intermediation.pdf", "ENCARTBDDF", projectId)
    }

    fun fetchPrecontractualInfo(projectId: String): RecapPdfResult {
        return fetchPdfSafely("information_precontractuelle.pdf", "C-CDT-PPI-OS-FS-TPC", projectId)
    }

    override fun transformResponse(response: JsonPersonalLoanRecapPdfResponse): String {
        return response.document
    }

    /**
     * projectId is not part of the key, so a cached document is reused across projects until
     * clearCache removes it.
     */
    override fun buildCacheKey(param: PersonalLoanRecapPdfRequest): String {
        return "${ServiceEndpoint.API_PRET_PERSO_DOCUMENT.key}_${param.idTypeDoc}"
    }

    companion object
}
