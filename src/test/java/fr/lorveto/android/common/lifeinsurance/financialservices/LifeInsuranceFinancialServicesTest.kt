/*
 * Tests the financial service screen: the module builds the presenter over a real repository whose
 * fake data source records each requested id and parses the JSON stored for it. A loaded service
 * is shown as labelled fields, its origin fund and each target fund with its share. Failures go to
 * three different view callbacks, chosen by how the response or request failed.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.lifeinsurance.displaymodel.FinancialServicesDisplayModel
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices.FinancialServicesResponse
import fr.lorveto.bellaren.network.repository.bnp.FinancialServicesRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The financial service (scheduled arbitrage) of a life insurance contract: its fields and target funds, or why it can't be shown. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceFinancialServicesTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()
    /**
     * Responses per contract id; a missing entry makes the data source throw a NetworkException.
     */
    private val answers = mutableMapOf<String, String>()

    private val presenter = FinancialServicesModule().let { module ->
        module.providePresenter({ it.run() }, object : FinancialServicesView {
            override fun onDataLoaded(financialServicesDisplayModel: FinancialServicesDisplayModel) {
                with(financialServicesDisplayModel) {
                    // Records the labelled fields as key=value, then the origin fund, then each
                    // target with its formatted share.
                    shown += financialServicesDataList.map { "${it.key}=${it.value}" } + "from $originalSupport" +
                        targetSupportDisplayModelList.map { "to ${it.targetSupport} ${it.percentage}" }
                }
            }
            // Reached when no response could be read, e.g. no network.
            override fun onLoadError(error: ErrorDisplayModel) { shown += "load error ${error.message}" }
            // Reached when the contract has no financial service (return code 40 in the second
            // test).
            override fun onActionError(error: ErrorDisplayModel) { shown += "no service ${error.message}" }
            // Reached for another business refusal (return code 12 in the second test).
            override fun onRefreshError(error: ErrorDisplayModel) { shown += "refused ${error.message}" }
        }, module.provideInteractor(FinancialServicesRepository(object : DataSource<String, FinancialServicesResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): FinancialServicesResponse {
                asked += param
                return NetworkObjectMapper.mapper.readValue(answers[param] ?: throw DataSource.NetworkException("offline"), FinancialServicesResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })), FinancialServiceLabels(resources), CurrencyFormatter(), PercentFormatter(),
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
            })
    }

    /**
     * Target shares arrive as whole percentages, 75 and 25, and are expected formatted as 0.75 and
     * 0.25, so the presenter divides them by 100; the 150.5 arbitrage amount is formatted as
     * currency.
     */
    @Test
    fun `the financial service is shown with its fields and the share of each target fund`() {
        answers["AV-1"] = """{"codeRetour":"0","message":"OK","data":{"serviceFinancier":{"libelleServiceFinancier":"Sécurisation des plus-values",
            "periodicite":"Mensuelle","montantArbitrage":150.5,"supportOrigine":"Actions Europe",
            "listeSupportsFinanciers":[{"supportCible":"Fonds euros","repartition":75},{"supportCible":"Obligations","repartition":25}]}}}"""
        presenter.load("AV-1")

        assertEquals(listOf(
            "${resources.getString(StringResources.financialServicesLabel)}=Sécurisation des plus-values",
            "${resources.getString(StringResources.financialServicesPeriodicity)}=Mensuelle",
            "${resources.getString(StringResources.financialServicesMediationAmount)}=${CurrencyFormatter().formatCurrency(BigDecimal("150.5"))}",
            "from Actions Europe",
            "to Fonds euros ${PercentFormatter().formatNullablePercent(0.75)}",
            "to Obligations ${PercentFormatter().formatNullablePercent(0.25)}"), shown)
    }

    @Test
    fun `no service on the contract is kept for it, another refusal and no network are told apart`() {
        answers["AV-40"] = """{"codeRetour":"40","message":"Aucun service"}"""
        answers["AV-12"] = """{"codeRetour":"12","message":"Indisponible"}"""
        presenter.load("AV-40")
        // The no-service answer for AV-40 is kept, so this call repeats the same callback without
        // a new request.
        presenter.load("AV-40")
        presenter.load("AV-12")
        presenter.load("AV-0")

        assertEquals(listOf(
            "no service LifeInsuranceFinancialServicesException", "no service LifeInsuranceFinancialServicesException",
            "refused BusinessRuleException", "load error SimpleNetworkException"), shown)
        // AV-40 was requested only once despite two loads.
        assertEquals(listOf("AV-40", "AV-12", "AV-0"), asked)
    }
}
