/*
 * Tests the partial redemption screen by building its presenter with the module's interactor over
 * a real repository and a fake data source that records each request. An empty answer makes the
 * data source throw; otherwise the answer is parsed as the response. Results go to
 * showPartialRedemption, onLoadError or onSubmitError, and the asked list shows which failures are
 * kept per contract and which are requested again.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.lifeinsurance.displaymodel.PartialRedemptionDisplayModel
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.PartialRedemptionResponse
import fr.lorveto.bellaren.network.repository.bnp.PartialRedemptionRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The life insurance contract's scheduled partial redemption, read from the bank and shown, or its errors. */
@RunWith(RobolectricTestRunner::class)
class PartialRedemptionTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()
    /**
     * Shared by every request; tests change it between calls to change what the next uncached
     * request receives.
     */
    private var answer = ""

    private val presenter = PartialRedemptionModule().let { module ->
        PartialRedemptionPresenter(
            object : PartialRedemptionView {
                override fun showPartialRedemption(partialRedemption: PartialRedemptionDisplayModel?) {
                    // Whitespace is turned into plain spaces so formatted amounts with no-break
                    // spaces compare equal to the expected string.
                    shown += partialRedemption.toString().replace(Regex("\\s"), " ")
                }
                override fun onLoadError(error: ErrorDisplayModel) { shown += "load error ${error.message}" }
                override fun onSubmitError(error: ErrorDisplayModel) { shown += "surrender error ${error.message}" }
            },
            module.createInteractor(PartialRedemptionRepository(object : DataSource<String, PartialRedemptionResponse> {
                override fun validate(param: String) = Unit
                override fun execute(param: String): PartialRedemptionResponse {
                    asked += param
                    if (answer.isEmpty()) throw DataSource.NetworkException("offline")
                    return NetworkObjectMapper.mapper.readValue(answer, PartialRedemptionResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            })),
            CurrencyFormatter(),
            AccountNumberFormatter(RuntimeEnvironment.getApplication()),
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
            }
        )
    }

    /**
     * Account number 00012345678 is shown masked to its last four digits, 5678, and 150.5 is
     * formatted as 150,50 €.
     */
    @Test
    fun `the scheduled redemption is shown with its masked account and amount`() {
        answer = """{"codeRetour":"0","message":"OK","data":{"rachatPartiel":{"dateDebut":"05/01/2026","dateDerniereTombee":"05/12/2030",
            "montantRachat":150.5,"periodicite":"Mensuelle","rib":{"numCompte":"00012345678"}}}}"""
        presenter.showRedemptionResult("AV-1")

        assertEquals(listOf("PartialRedemptionDisplayModel(cryptedIban=Compte n°****5678, periodicity=Mensuelle, " +
            "amount=150,50 €, startDate=05/01/2026, endDate=05/12/2030)"), shown)
        assertEquals(listOf("AV-1"), asked)
    }

    @Test
    fun `a refused redemption is a submit error kept for the contract, other failures are load errors asked again`() {
        // Code 40 is a refused redemption: it becomes a submit error, and the second call for AV-1
        // is answered without a new request.
        answer = """{"codeRetour":"40","message":"Rachat impossible"}"""
        presenter.showRedemptionResult("AV-1")
        presenter.showRedemptionResult("AV-1")
        // Code 12 becomes a load error and is not kept, so AV-2 is requested on both calls.
        answer = """{"codeRetour":"12","message":"Indisponible"}"""
        presenter.showRedemptionResult("AV-2")
        presenter.showRedemptionResult("AV-2")
        // Empty answer: the data source throws a network error, which reaches the view as
        // LifeInsuranceDataException.
        answer = ""
        presenter.showRedemptionResult("AV-3")
        // A success code with no data is also reported as LifeInsuranceDataException.
        answer = """{"codeRetour":"0","message":"OK"}"""
        presenter.showRedemptionResult("AV-4")

        assertEquals(listOf(
            "surrender error LifeInsurancePartialSurrenderException", "surrender error LifeInsurancePartialSurrenderException",
            "load error LifeInsuranceDataException", "load error LifeInsuranceDataException",
            "load error LifeInsuranceDataException", "load error LifeInsuranceDataException",
        ), shown)
        // Only AV-1 is missing its second request, because only the refusal is kept.
        assertEquals(listOf("AV-1", "AV-2", "AV-2", "AV-3", "AV-4"), asked)
    }
}
