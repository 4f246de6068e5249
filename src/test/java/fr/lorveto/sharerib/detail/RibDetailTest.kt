/*
 * Tests RibDetailViewModel over RibDetailInteractor, RibDetailRepository and RibDisplayMapper. The
 * data source looks up each account parameter in answers and throws a NetworkException for a
 * missing one. The PDF interactor is a subclass whose download always throws. The view model runs
 * on Dispatchers.Unconfined, so each load has set uiState or ribState by the time the call
 * returns, and the assertions can read the state straight away.
 */
package fr.lorveto.sharerib.detail

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.sharerib.detail.data.JsonRibDetailResponse
import fr.lorveto.sharerib.detail.data.RibDetailRepository
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor
import fr.lorveto.sharerib.detail.presentation.DownloadRibUiState
import fr.lorveto.sharerib.detail.presentation.RibDetailUiState
import fr.lorveto.sharerib.detail.presentation.RibDetailViewModel
import fr.lorveto.sharerib.detail.presentation.RibDisplayMapper
import fr.lorveto.sharerib.detail.presentation.RibDisplayModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The share-RIB screen's detail of an account: the bank's RIB split into its codes, with the IBAN grouped by four. */
@RunWith(RobolectricTestRunner::class)
class RibDetailTest {

    /**
     * The JSON response for each account parameter; an absent key stands for a failed request.
     */
    private val answers = mutableMapOf<String, String>()

    private val repository = RibDetailRepository(object : DataSource<String, JsonRibDetailResponse> {
        override fun validate(param: String) = Unit
        override fun execute(param: String): JsonRibDetailResponse =
            NetworkObjectMapper.mapper.readValue(answers[param] ?: throw DataSource.NetworkException(IOException("down")),
                JsonRibDetailResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    })

    /** A PDF download that fails on the network, as RibPdfInteractor's repository would. */
    private val pdf = object : RibPdfInteractor(untouched(fr.lorveto.core.repository.rib.pdf.RibPdfRepository::class.java),
        untouched(fr.lorveto.core.repository.file.FileRepository::class.java), java.io.File("."), "rib.pdf") {
        override fun downloadRibPdf(accountId: String): FileReference = throw fr.lorveto.shared.network.exception.BadResponseException("pdf")
    }

    /**
     * Unconfined starts the coroutine at once on the calling thread, so the state is final when
     * loadRibDetail returns.
     */
    private val viewModel = RibDetailViewModel(Dispatchers.Unconfined, RibDetailInteractor(repository, pdf),
        untouched(FileUriProvider::class.java), RibDisplayMapper())

    @Test
    fun `the RIB of an account is shown split into its codes, and a missing or unreachable one shows nothing`() {
        answers["iban-1"] = """{"codeRetour":"0","message":"OK","data":{"detailRib":{
            "infoCompte":{"rib":"30004000011234567890185","iban":"FR7630004000011234567890185","libelle":"Compte cheques"},
            "infoAgence":{"nom":"Agence Centre","codeBIC":"BNPAFRPPXXX"},
            "infoClient":{"nom":" M CAMILLE MARTIN ","adresse":"1 rue X","ville":"Paris"}}}}"""
        answers["iban-2"] = """{"codeRetour":"0","message":"OK","data":{"detailRib":{
            "infoCompte":{"rib":"3000400001","iban":"FR76","libelle":"x"},"infoAgence":{"nom":"Agence Centre"}}}}"""
        answers["iban-3"] = """{"codeRetour":"0","message":"OK"}"""

        viewModel.loadRibDetail("iban-1")
        // The 23-character RIB is split 5, 5, 11 and 2: "30004", "00001", "12345678901", "85". The
        // IBAN is grouped in fours with the last three characters "185" left as a group, and the
        // owner's name is trimmed of its spaces.
        assertEquals(RibDetailUiState.RibDetailSuccessUiState(RibDisplayModel(
            bankCode = "30004", agencyCode = "00001", accountNumber = "12345678901", ribKey = "85",
            iban = "FR76 3000 4000 0112 3456 7890 185", bicNumber = "BNPAFRPPXXX", housingAgency = "Agence Centre",
            accountOwnerName = "M CAMILLE MARTIN", fullRib = "30004000011234567890185")), viewModel.uiState.value)

        // a RIB that is not 23 characters and an agency without BIC leave their sections out
        viewModel.loadRibDetail("iban-2")
        // With no BIC the agency name is dropped too, and with no infoClient the owner is absent,
        // so only the IBAN remains; "FR76" is a single group.
        assertEquals(RibDetailUiState.RibDetailSuccessUiState(RibDisplayModel(iban = "FR76")), viewModel.uiState.value)

        viewModel.loadRibDetail("iban-3")
        // A response without data gives Empty.
        assertEquals(RibDetailUiState.Empty, viewModel.uiState.value)
        viewModel.loadRibDetail("iban-4")
        // An account with no answer fails on the network and also gives Empty, the same state as
        // missing data.
        assertEquals(RibDetailUiState.Empty, viewModel.uiState.value)

        viewModel.downloadAndOpenRibPdf("C-0001")
        // The PDF failure is reported on ribState, separately from uiState.
        assertEquals(DownloadRibUiState.DownloadRibErrorUiState, viewModel.ribState.value)
    }
}
