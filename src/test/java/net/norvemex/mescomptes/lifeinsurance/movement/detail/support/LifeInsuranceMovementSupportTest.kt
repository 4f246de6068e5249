/*
 * Tests SupportDetailPresenter on the two interactors that SupportModule builds: one reads the
 * contract's movement list, the other the funds of one movement. loadSupportDetail finds the
 * movement by id in the list. It then asks the fund source with a MovementConfiguration made from
 * the contract id, movement id, type code and order, and each such request is recorded in asked.
 * The view appends either the complete display model or an "error" line to shown. The fund reply's
 * listeSupport is whatever raw JSON supports holds when the request arrives.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.formatter.QuantityFormatter
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportCompleteDisplayModel
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportDisplayModel
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailPresenter
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.LifeInsuranceMovementResponse
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support.LifeInsuranceMovementDetailSupportResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceMovementDetailSupportRepository
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceMovementRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The funds of a life insurance movement: the movement is found, its supports asked for its type and order, and each fund shown. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceMovementSupportTest {

    /**
     * The same formatter instances build the expected strings, so the assertions do not hard-code
     * currency or percent output.
     */
    private val money = CurrencyFormatter()
    private val percent = PercentFormatter()
    /**
     * Holds the complete display model on success or an "error <message>" string.
     */
    private val shown = mutableListOf<Any>()
    private val asked = mutableListOf<MovementConfiguration>()
    /**
     * Raw JSON for the fund list; left null, string interpolation writes the literal null into the
     * reply.
     */
    private var supports: String? = null

    /**
     * Every method here discards its input, so logging never affects the outcome.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * A single movement M3 with type code 47, order 2 and no dateEffet; both tests look it up by
     * that id.
     */
    private val movements = """{"codeRetour":"0","data":{"listerMouvements":{"listeMouvements":[
        {"idMouvement":"M3","libelleMouvement":"Versement libre","dateSaisie":"02/12/2026","statut":"Traité","montantNet":1000.0,
         "codeTypeMouvement":47,"ordreMouvement":2,"canalSaisie":"Internet","montantBrut":1000.0}]}}}"""

    private val presenter = SupportModule().let { module ->
        SupportDetailPresenter(
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                // The single-argument model carries the exception's simple class name, which the
                // view reads back through error.message.
                override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
            },
            DateFormatter(), percent, money, QuantityFormatter(),
            object : MovementDetailSupportView {
                override fun showSupportDetails(details: LifeInsuranceMovementSupportCompleteDisplayModel) { shown += details }
                override fun onError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            },
            module.provideDetailSupportInteractor(
                LifeInsuranceMovementDetailSupportRepository(object : DataSource<MovementConfiguration, LifeInsuranceMovementDetailSupportResponse> {
                    override fun validate(param: MovementConfiguration) = Unit
                    // Records each configuration before answering, so the test can check which
                    // type code and order reached the fund source.
                    override fun execute(param: MovementConfiguration): LifeInsuranceMovementDetailSupportResponse {
                        asked += param
                        // The reply always has codeRetour "0"; only listeSupport changes between
                        // tests.
                        return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"detailMouvement":{"listeSupport":$supports}}}""",
                            LifeInsuranceMovementDetailSupportResponse::class.java)
                    }
                }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
                module.provideMovementInteractor(LifeInsuranceMovementRepository(object : DataSource<String, LifeInsuranceMovementResponse> {
                    override fun validate(param: String) = Unit
                    override fun execute(param: String): LifeInsuranceMovementResponse =
                        NetworkObjectMapper.mapper.readValue(movements, LifeInsuranceMovementResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 60_000L), reporter))
            )
        )
    }

    @Test
    fun `each fund of the movement shows its unit value, units, share and amount, a missing figure as a dash`() {
        // The first fund has every figure; the second lacks valUC and nbUC, which must show as
        // dashes.
        supports = """[{"libelle":"Actions Monde","valUC":125.5,"nbUC":3.9841,"pourcentage":60,"montant":600},
            {"libelle":"Fonds euros","pourcentage":40,"montant":400}]"""
        presenter.loadSupportDetail("AV-1", "M3")

        // single() fails unless exactly one result reached the view.
        val detail = shown.single() as LifeInsuranceMovementSupportCompleteDisplayModel
        // The unit count keeps its four decimals with a comma, "3,9841". Share and amount go
        // through formatScaledPercent and formatCurrency. The missing unit value and unit count
        // become "-".
        assertEquals(listOf(
            LifeInsuranceMovementSupportDisplayModel("Actions Monde", money.formatCurrency(BigDecimal.valueOf(125.5)), "3,9841",
                percent.formatScaledPercent(BigDecimal.valueOf(60.0)), money.formatCurrency(BigDecimal.valueOf(600.0))),
            LifeInsuranceMovementSupportDisplayModel("Fonds euros", "-", "-",
                percent.formatScaledPercent(BigDecimal.valueOf(40.0)), money.formatCurrency(BigDecimal.valueOf(400.0)))),
            detail.movementSupportDisplayModelList)
        // The movement has no dateEffet and no cost rate, so both show as "-".
        assertEquals(listOf("Versement libre", "-", "-"), with(detail.movementDetailDisplayModel) { listOf(label, effectDate, costRate) })
        // Exactly one request, carrying type code 47 and order 2 taken from the listed movement
        // M3.
        assertEquals(listOf(MovementConfiguration("AV-1", "M3", 47, 2)), asked)
    }

    @Test
    fun `a movement whose funds the bank does not give is an error`() {
        // supports is still null, so the fund reply has no list; the test expects
        // MovementDetailException to reach onError.
        presenter.loadSupportDetail("AV-1", "M3")

        assertEquals(listOf<Any>("error MovementDetailException"), shown)
    }
}
