/*
 * Tests the regular payment loader that RegularPaymentsModule builds, on a runner that calls run()
 * at once. Its interactor reads RegularPaymentsResponse JSON from answers by contract id, and a
 * missing id throws DataSource.NetworkException. The view has separate callbacks for a shown
 * schedule, save errors, load errors and action errors. Each callback appends one entry to shown,
 * so one loadPayment call gives one entry, in call order. The tests pin which reply shape leads to
 * which callback and message.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.formatter.PercentFormatter
import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentDisplayModel
import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentSupportDisplayModel
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.RegularPaymentsResponse
import fr.lorveto.bellaren.network.repository.bnp.CachedPaymentsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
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
import java.math.BigDecimal

/** The regular payments into a life insurance contract: the schedule and its funds shown, or why there is none. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceRegularPaymentTest {

    /**
     * The application supplies the strings and resources that both the loader and the expected
     * values read.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val money = CurrencyFormatter()
    /**
     * Shared with the loader so that expected percentages use the same formatting.
     */
    private val percent = PercentFormatter()
    private val shown = mutableListOf<Any>()
    /**
     * JSON replies keyed by contract id; an id without an entry acts as no network.
     */
    private val answers = mutableMapOf<String, String>()

    private val loader = RegularPaymentsModule().let { module ->
        module.createPaymentLoader({ it.run() }, object : RegularPaymentView {
            override fun showRegularPayment(regularPayment: RegularPaymentDisplayModel) { shown += regularPayment }
            override fun onSaveError(error: ErrorDisplayModel) { shown += "save error ${error.message}" }
            override fun onLoadError(error: ErrorDisplayModel) { shown += "load error ${error.message}" }
            override fun onActionError(error: ErrorDisplayModel) { shown += "action error ${error.message}" }
        }, module.createRegularPaymentInteractor(CachedPaymentsRepository(object : DataSource<String, RegularPaymentsResponse> {
            override fun validate(param: String) = Unit
            // An absent id throws NetworkException("offline"). The last test expects the view to
            // receive "SimpleNetworkException" as the error message.
            override fun execute(param: String): RegularPaymentsResponse =
                NetworkObjectMapper.mapper.readValue(answers[param] ?: throw DataSource.NetworkException("offline"), RegularPaymentsResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })), object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The single-argument model carries the exception's simple class name, which the view
            // reads back as error.message.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
        }, money, DateFormatter(), AccountNumberFormatter(app), percent, app.resources)
    }

    /**
     * A success reply whose schedule has only statutVR set and no caracteristiqueVR.
     */
    private fun status(code: Int) = """{"codeRetour":"0","message":"OK","data":{"versementRegulier":{"statutVR":$code}}}"""

    @Test
    fun `the regular payment is shown with its debited account, amounts, next date and funds`() {
        // Status 2 with full characteristics: 100 gross, 98 net, 2 % fees, monthly, debited from
        // account "00012345678", split between two funds.
        answers["AV-1"] = """{"codeRetour":"0","message":"OK","data":{"versementRegulier":{"statutVR":2,"caracteristiqueVR":{
            "codeEtat":"A","libelleEtat":"En cours","dateProchainPrelevement":"05/01/2026","montantBrut":100.0,"montantNet":98.0,
            "tauxDeFrais":0.02,"periodicite":"Mensuelle","bnppa":true,"rib":{"numCompte":"00012345678"},
            "listeSupports":[{"libelle":"Fonds euros","montant":60.0,"pourcentage":0.6},{"libelle":"Actions","montant":38.0,"pourcentage":0.4}]}}}}"""
        loader.loadPayment("AV-1")

        // Each fund's share is formatted with two digits, and its amount goes through
        // formatCurrency into the regular_payment_support_amount string.
        fun fund(label: String, rate: Double, amount: Double) = RegularPaymentSupportDisplayModel(label, percent.formatPercentWithDigits(rate, 2),
            String.format(app.getString(StringResources.regular_payment_support_amount), money.formatCurrency(BigDecimal.valueOf(amount))))
        // The account is expected as formatWithPattern("5678"), the last four digits of
        // "00012345678". Fees go through formatPercent(0.02), and the funds keep their JSON order.
        assertEquals(listOf(RegularPaymentDisplayModel(AccountNumberFormatter(app).formatWithPattern("5678"), "En cours",
            money.formatCurrency(BigDecimal.valueOf(100.0)), percent.formatPercent(0.02), money.formatCurrency(BigDecimal.valueOf(98.0)),
            "Mensuelle", "05/01/2026", listOf(fund("Fonds euros", 0.6, 60.0), fund("Actions", 0.4, 38.0)))), shown)
    }

    @Test
    fun `no payment, a server failure, a missing schedule and no network each give their message`() {
        answers["AV-0"] = status(0)
        answers["AV-1"] = status(1)
        answers["AV-N"] = """{"codeRetour":"0","message":"OK","data":{}}"""
        // "AV-X" has no stored answer, so its call ends in the network exception.
        listOf("AV-0", "AV-1", "AV-N", "AV-X").forEach { loader.loadPayment(it) }

        // Status 0 and status 1 both reach onSaveError, 0 with the default message and 1 with the
        // server one. A reply without versementRegulier reaches onActionError with the default
        // message. The missing answer reaches onLoadError named by its exception.
        assertEquals(listOf(
            "save error ${app.getString(StringResources.regular_payment_default_error)}",
            "save error ${app.getString(StringResources.regular_payment_server_error)}",
            "action error ${app.getString(StringResources.regular_payment_default_error)}",
            "load error SimpleNetworkException"), shown)
    }
}
