/*
 * Builds the network pieces for the personal-loan recap PDF and the final-proposal recap, along
 * with the file storage the PDF repository writes into. Each data source is a MockDataSource when
 * isMocked is true. Otherwise it is built from baseUrl, and when initWithBaseUrl returns null it
 * falls back to the factory's endpoint-only setup. createPdfRepository combines that PDF data
 * source with the cache manager, error reporter, FileStorage and Base64Decoder in a
 * RecapPdfRepository.
 */
package fr.lorveto.personalloan.subscription.insurancepdf

import android.content.Context
import fr.lorveto.personalloan.subscription.recap.repository.JsonPersonalLoanRecapPdfResponse
import fr.lorveto.personalloan.subscription.recap.repository.JsonPersonalLoanRecapResponse
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapPdfFetcher
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapPdfRequest
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapRequest
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository
import fr.lorveto.personalloan.subscription.recap.repository.RecapRemoteRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.util.Base64Decoder
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.io.File

class InsurancePdfFactory {

    /**
     * Each call makes a new PersonalLoanRecapPdfFetcher from the media header generator and passes
     * it to the data source builder whether or not it is mocked. The mock branch does not use it.
     */
    fun createPdfRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        fileWriter: FileStorage,
        base64Decoder: Base64Decoder
    ): RecapPdfRepository =
        RecapPdfRepository(
            initPersonalLoanPdfDataSource(
                factory,
                baseUrl,
                isMocked,
                PersonalLoanRecapPdfFetcher(apimMediaHeaderGenerator)
            ),
            cacheManager,
            exceptionLogger,
            fileWriter,
            base64Decoder
        )

    fun createRecapDataSource(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> {
        val recapRemoteRepository = RecapRemoteRepository(apimMediaHeaderGenerator)


          // Both real branches receive the same RecapRemoteRepository instance, so the base-URL
          // attempt and the endpoint-only fallback share one fetcher.
          return  if (isMocked) MockDataSource.forVersion(
                ServiceEndpoint.API_PRET_PERSO_PROPOSITION_FINALE,
                JsonPersonalLoanRecapResponse::class.java
            )
            else factory.initWithBaseUrl(
                recapRemoteRepository,
                baseUrl,
                ServiceEndpoint.API_PRET_PERSO_PROPOSITION_FINALE
            ) ?: factory.initForEndpoint(
                recapRemoteRepository,
                ServiceEndpoint.API_PRET_PERSO_PROPOSITION_FINALE
            )

    }

    /**
     * Makes the same mock, base-URL and fallback choice as createRecapDataSource, but for the
     * document endpoint. For example, isMocked false with initWithBaseUrl returning null ends in
     * initForEndpoint.
     */
    private inline fun initPersonalLoanPdfDataSource(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        personalLoanRecapPdfFetcher: PersonalLoanRecapPdfFetcher
    ): DataSource<PersonalLoanRecapPdfRequest, JsonPersonalLoanRecapPdfResponse> =
        if (isMocked) MockDataSource.forVersion(
            ServiceEndpoint.API_PRET_PERSO_DOCUMENT,
            JsonPersonalLoanRecapPdfResponse::class.java
        )
        else factory.initWithBaseUrl(
            personalLoanRecapPdfFetcher,
            baseUrl,
            ServiceEndpoint.API_PRET_PERSO_DOCUMENT
        ) ?: factory.initForEndpoint(
            personalLoanRecapPdfFetcher,
            ServiceEndpoint.API_PRET_PERSO_DOCUMENT
        )

    /**
     * Files land in a pret_perso folder under the app's cache directory. Android may clear that
     * directory when storage runs low, so the files are not kept for good.
     */
    fun createFileWriter(context: Context): FileStorage =
        FileStorage(File(context.cacheDir, "pret_perso"))

    companion object

}
