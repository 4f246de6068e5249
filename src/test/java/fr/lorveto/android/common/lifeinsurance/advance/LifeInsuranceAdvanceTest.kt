/*
 * Tests the advance list and advance detail presenters, both built by their modules over one
 * shared repository and a runner that executes tasks at once. The fake data source records each
 * contract id it is asked for and parses the JSON stored for that id, or throws a network error
 * when none is stored. Because the repository caches, the asked list shows which calls actually
 * reached the data source.
 */
package fr.lorveto.android.common.lifeinsurance.advance

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceDisplayModel
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceMovementDisplayModel
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.AvanceResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceAdvanceRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.android.common.formatter.PercentFormatter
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
import java.math.BigDecimal

/** The advance taken on a life insurance contract: its movements listed newest first, its repaid share, or the bank's refusal. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceAdvanceTest {

    /**
     * Display calls of both presenters in order, movements as data class strings and errors with a
     * prefix.
     */
    private val shown = mutableListOf<String>()
    /**
     * Ids that reached the data source; a fetch answered from the repository cache adds nothing
     * here.
     */
    private val asked = mutableListOf<String>()
    /**
     * Responses per contract id; an id with no entry makes the data source throw a
     * NetworkException.
     */
    private val answers = mutableMapOf<String, String>()
    private val money = CurrencyFormatter()

    /**
     * Shared by list and detail, so the detail fetch after a list fetch of the same contract can
     * be answered without a second request.
     */
    private val repository = LifeInsuranceAdvanceRepository(object : DataSource<String, AvanceResponse> {
        override fun validate(param: String) = Unit
        override fun execute(param: String): AvanceResponse {
            asked += param
            return NetworkObjectMapper.mapper.readValue(answers[param] ?: throw DataSource.NetworkException("offline"), AvanceResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    })

    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
    }

    /**
     * The runner passed as the first argument runs each task immediately, so every display has
     * happened when fetchAdvance returns.
     */
    private val list = AdvanceModule().let { module ->
        module.provideAdvancePresenter({ it.run() }, object : AdvanceView {
            override fun showAdvances(advances: List<LifeInsuranceAdvanceMovementDisplayModel>) { shown += advances.map { it.toString() } }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        }, module.provideInteractor(repository), DateFormatter(), money, errors)
    }

    private val detail = AdvanceDetailModule().let { module ->
        module.provideDetailPresenter({ it.run() }, object : AdvanceDetailView {
            override fun showDetail(model: LifeInsuranceAdvanceDisplayModel) { shown += model.toString() }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            // Used for a refusal by the bank, as opposed to showError for other failures, as the
            // second test expects.
            override fun showFailure(error: ErrorDisplayModel) { shown += "failure ${error.message}" }
        }, module.provideInteractor(repository), money, PercentFormatter(), errors)
    }

    private fun euros(value: String) = money.formatCurrency(BigDecimal(value))

    /**
     * 1000 borrowed, 250 repaid and 750 left at 2.5 %, with two movements whose effect dates are
     * in day/month/year form.
     */
    private val advance = """{"codeRetour":"0","message":"OK","data":{"avance":{"dateDebut":"01/02/2020","dateTerme":"01/02/2030",
        "dernierTaux":2.5,"montantRembourse":250,"montantEmprunte":1000,"montantARembourser":750,"listeMouvementsAvance":[
        {"libelleMouvement":"Remboursement","dateMouvement":"10/03/2021","dateEffet":"15/03/2021","montant":250,"montantCapital":240,"montantInterets":10},
        {"libelleMouvement":"Versement de l'avance","dateMouvement":"01/02/2020","dateEffet":"05/02/2020","montant":1000,"montantCapital":1000,"montantInterets":0}]}}}"""

    /**
     * The list shows each movement as label, amount, date, interest, capital and effect date; the
     * detail shows 250 repaid out of 1000 as 25, with the rate formatted by the percent formatter.
     */
    @Test
    fun `the advance is shown with its movements newest first and the share already repaid`() {
        answers["AV-1"] = advance
        list.fetchAdvance("AV-1")
        detail.fetchDetail("AV-1")

        assertEquals(listOf(
            LifeInsuranceAdvanceMovementDisplayModel("Remboursement", euros("250"), "10/03/2021", euros("10"), euros("240"), "15/03/2021").toString(),
            LifeInsuranceAdvanceMovementDisplayModel("Versement de l'avance", euros("1000"), "01/02/2020", euros("0"), euros("1000"), "05/02/2020").toString(),
            LifeInsuranceAdvanceDisplayModel(euros("250"), euros("1000"), 25, euros("750"), PercentFormatter().formatPercent(2.5),
                "01/02/2020", "01/02/2030").toString()
        ), shown)
        // The detail used the response the list fetch had cached, so only one request was made.
        assertEquals(listOf("AV-1"), asked)
    }

    @Test
    fun `a refused advance is a failure kept for the contract, other answers and a bad date are errors`() {
        answers["AV-50"] = """{"codeRetour":"50","message":"Pas d'avance"}"""
        answers["AV-12"] = """{"codeRetour":"12","message":"Indisponible"}"""
        answers["AV-D"] = advance.replace("15/03/2021", "2021/03/15")
        detail.fetchDetail("AV-50")
        // The refusal for AV-50 is kept, so this second fetch shows the failure again without
        // asking the data source.
        detail.fetchDetail("AV-50")
        detail.fetchDetail("AV-12")
        list.fetchAdvance("AV-D")
        list.fetchAdvance("AV-0")

        assertEquals(listOf(
            "failure LifeInsuranceAdvanceException", "failure LifeInsuranceAdvanceException",
            "error LifeInsuranceException", "error LifeInsuranceException", "error LifeInsuranceException"), shown)
        // AV-50 appears once, showing the refusal was reused, while each other id was requested
        // once.
        assertEquals(listOf("AV-50", "AV-12", "AV-D", "AV-0"), asked)
    }
}
