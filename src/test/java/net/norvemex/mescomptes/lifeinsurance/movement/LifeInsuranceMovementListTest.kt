/*
 * Checks how MovementPresenterImpl sorts, formats and classifies a contract's movements. The
 * presenter sits on the real interactor and repository, whose DataSource parses the JSON stored in
 * answers under the requested contract id. The view flattens every result into one text line in
 * shown: one line per movement, or one error or failure line per call. Tests fill answers, call
 * loadMovements and compare shown right after the call returns, so they rely on the whole chain
 * running on the calling thread.
 */
package net.norvemex.mescomptes.lifeinsurance.movement

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel
import fr.lorveto.android.common.lifeinsurance.movement.MovementView
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.LifeInsuranceMovementResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceMovementRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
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

/** The life insurance contract's movements: the bank's list, pending ones first then newest first, or an empty-list failure, or an error. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceMovementListTest {

    /**
     * Lines appended by the view, in call order, across every loadMovements call of a test.
     */
    private val shown = mutableListOf<String>()
    /**
     * JSON replies keyed by contract id; execute reads them at call time, so a test can fill the
     * map after the presenter is built.
     */
    private val answers = mutableMapOf<String, String>()

    /**
     * Builds one movement's JSON. A null effect writes "dateEffet": null, any other value a quoted
     * date. Net and gross amounts both take net, and the id is "M" plus the type code, e.g. code
     * 33 gives "M33".
     */
    private fun movement(effect: String?, status: String, label: String, code: Int, net: Double) = """{"dateEffet": ${effect?.let { "\"$it\"" }},
        "dateSaisie": "01/10/2026", "statut": "$status", "libelleMouvement": "$label", "montantNet": $net, "montantBrut": $net,
        "idMouvement": "M$code", "codeTypeMouvement": $code, "ordreMouvement": 1, "canalSaisie": "Internet"}"""

    /**
     * Wraps the movements in a success envelope with codeRetour "0"; with no argument the list is
     * an empty array.
     */
    private fun list(vararg movements: String) = """{"codeRetour": "0", "data": {"listerMouvements": {"listeMouvements": [${movements.joinToString(",")}]}}}"""

    private val presenter = MovementPresenterImpl(
        LifeInsuranceMovementInteractor(LifeInsuranceMovementRepository(object : DataSource<String, LifeInsuranceMovementResponse> {
            override fun validate(param: String) = Unit
            // getValue throws NoSuchElementException for an id with no stored answer.
            override fun execute(param: String): LifeInsuranceMovementResponse =
                NetworkObjectMapper.mapper.readValue(answers.getValue(param), LifeInsuranceMovementResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The error code is the exception's simple class name, which the expected "error …"
            // and "failure …" lines compare against.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        DateFormatter(), CurrencyFormatter(), PercentFormatter(),
        object : MovementView {
            override fun showMovements(movementDisplayModels: List<LifeInsuranceMovementDisplayModel>) {
                // Each model becomes "effectDate status label amount sign
                // details/supports/taxation". No-break and narrow no-break spaces become plain
                // spaces, so "1 000,00 €" matches whichever space the formatter puts in.
                shown += movementDisplayModels.map {
                    "${it.effectDate} ${it.status} ${it.label} ${it.amount} ${it.isAmountPositive} ${it.hasDetails}/${it.hasSupports}/${it.hasTaxation}"
                        .replace(Regex("[\\u00A0\\u202F]"), " ")
                }
            }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.code}" }
            override fun showFailure(error: ErrorDisplayModel) { shown += "failure ${error.code}" }
        })

    @Test
    fun `the movements show pending ones first then the newest, with their amount's sign and what can be opened`() {
        // Given out of order: the oldest processed movement first and the pending one, which has
        // no effect date, last.
        answers["C1"] = list(
            movement("10/11/2026", "Traité", "Rachat partiel", 33, -150.5),
            movement("02/12/2026", "Traité", "Versement libre", 47, 1000.0),
            movement(null, "En cours", "Frais de gestion", 45, 0.0))
        presenter.loadMovements("C1")

        // The pending movement leads despite its null date, then 02/12 comes before 10/11. The
        // negative -150,50 € has isAmountPositive false. The flags follow the type code here: 47
        // gives details and supports, 33 gives details and taxation, 45 gives none.
        assertEquals(listOf(
            "null En cours Frais de gestion 0,00 € true false/false/false",
            "02/12/2026 Traité Versement libre 1 000,00 € true true/true/false",
            "10/11/2026 Traité Rachat partiel -150,50 € false true/false/true"), shown)
    }

    @Test
    fun `an empty list or the bank's no-movement code is a failure, a missing list or another code an error`() {
        answers["EMPTY"] = list()
        // A non-zero return code with only a message and no data.
        answers["NONE"] = """{"codeRetour": "51", "message": "Aucun mouvement"}"""
        // A success code whose data lacks listerMouvements altogether.
        answers["MISSING"] = """{"codeRetour": "0", "data": {}}"""
        answers["DOWN"] = """{"codeRetour": "99", "message": "Service indisponible"}"""
        // All four ids go through the same presenter in this order, so shown gets exactly one line
        // per id in the same order.
        listOf("EMPTY", "NONE", "MISSING", "DOWN").forEach(presenter::loadMovements)

        // An empty list and code 51 reach showFailure as MovementListException. A missing list and
        // code 99 reach showError as MovementException.
        assertEquals(listOf("failure MovementListException", "failure MovementListException", "error MovementException", "error MovementException"), shown)
    }
}
