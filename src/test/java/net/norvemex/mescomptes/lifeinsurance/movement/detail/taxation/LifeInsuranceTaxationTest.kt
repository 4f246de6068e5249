/*
 * Tests the taxation detail of one movement, built by TaxationModule from a movement interactor
 * and a taxation interactor. loadTaxationDetail looks up the movement by id in the contract's
 * list. It then asks the taxation source with a MovementConfiguration made from that movement's
 * type code and order, which is recorded in askedTaxation. The taxation reply is built as objects,
 * not parsed, around whatever taxation holds at call time. The view appends either the complete
 * display model or an "error" line to shown, and tests read it right after the call.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementTaxationCompleteDisplayModel
import fr.lorveto.android.common.lifeinsurance.displaymodel.MovementTaxationDisplayModel
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.LifeInsuranceMovementResponse
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.Data
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.DetailMouvement
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.FiscaliteRachat
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.LifeInsuranceMovementDetailTaxationResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceMovementRepository
import fr.lorveto.bellaren.network.repository.bnp.MovementTaxationRepositoryImpl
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The taxation of a life insurance redemption: the movement is found, its taxation asked for its type and order, and both shown. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceTaxationTest {

    /**
     * Shared with the presenter so that expected amounts use the same currency formatting.
     */
    private val money = CurrencyFormatter()
    private val shown = mutableListOf<Any>()
    /**
     * Each taxation request in arrival order; the movement-list lookup is not counted here.
     */
    private val askedTaxation = mutableListOf<MovementConfiguration>()
    /**
     * The FiscaliteRachat placed in every taxation reply; null unless a test sets it.
     */
    private var taxation: FiscaliteRachat? = null

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Two movements. Only M2 has both dateSaisie and dateEffet, and its net -950 differs from its
     * gross -1000, so the test can tell which one is displayed.
     */
    private val movements = """{"codeRetour":"0","message":"OK","data":{"listerMouvements":{"listeMouvements":[
        {"idMouvement":"M1","libelleMouvement":"Versement","dateSaisie":"02/01/2025","statut":"Traité","montantNet":500.0,
         "codeTypeMouvement":1,"ordreMouvement":1,"canalSaisie":"Agence","montantBrut":500.0},
        {"idMouvement":"M2","libelleMouvement":"Rachat partiel","dateSaisie":"10/03/2025","dateEffet":"12/03/2025","statut":"Traité",
         "montantNet":-950.0,"codeTypeMouvement":33,"ordreMouvement":4,"canalSaisie":"Internet","montantBrut":-1000.0}]}}}"""

    private val presenter = TaxationModule().let { module ->
        module.createPresenter({ it.run() },
            module.provideDetailInteractor(
                MovementTaxationRepositoryImpl(object : DataSource<MovementConfiguration, LifeInsuranceMovementDetailTaxationResponse> {
                    override fun validate(param: MovementConfiguration) = Unit
                    // The reply is assembled field by field with codeRetour "0"; its taxation node
                    // holds the current value of taxation.
                    override fun execute(param: MovementConfiguration) = LifeInsuranceMovementDetailTaxationResponse().apply {
                        askedTaxation += param
                        setCodeRetour("0")
                        data = Data().apply { detailMouvement = DetailMouvement().apply { fiscaliteRachat = taxation } }
                    }
                }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
                module.provideMovementInteractor(LifeInsuranceMovementRepository(object : DataSource<String, LifeInsuranceMovementResponse> {
                    override fun validate(param: String) = Unit
                    override fun execute(param: String): LifeInsuranceMovementResponse =
                        NetworkObjectMapper.mapper.readValue(movements, LifeInsuranceMovementResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 60_000L), reporter))
            ),
            object : MovementTaxationView {
                override fun onError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
                override fun showTaxationDetails(movementTaxationCompleteDisplayModel: LifeInsuranceMovementTaxationCompleteDisplayModel) {
                    shown += movementTaxationCompleteDisplayModel
                }
            },
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                // The error message is the exception's simple class name, as the "error
                // TaxationException" expectation reads it.
                override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
            },
            money, PercentFormatter(), DateFormatter())
    }

    @Test
    fun `the redemption is shown with the taxes taken on it`() {
        // The social and fiscal levies are plain doubles that the presenter formats as currency.
        taxation = FiscaliteRachat().apply {
            libelleFiscalite = "Prélèvement forfaitaire"
            prelevementSocialEffectue = 17.2
            prelevementFiscalEffectue = 7.5
        }
        // "AV-1" is the contract id and "M2" the movement looked up in the list.
        presenter.loadTaxationDetail("AV-1", "M2")

        val shownModel = shown.single() as LifeInsuranceMovementTaxationCompleteDisplayModel
        // The label passes through unchanged, and both levies come out formatted as currency.
        assertEquals(MovementTaxationDisplayModel("Prélèvement forfaitaire",
            money.formatCurrency(BigDecimal.valueOf(17.2)), money.formatCurrency(BigDecimal.valueOf(7.5))), shownModel.movementTaxationDisplayModel)
        with(shownModel.movementDetailDisplayModel) {
            // The amount is the net -950, not the gross -1000. entryDate comes from dateSaisie,
            // effectDate from dateEffet, and the type code and order come out as the strings "33"
            // and "4".
            assertEquals(listOf("Rachat partiel", "10/03/2025", "12/03/2025", money.formatCurrency(BigDecimal.valueOf(-950.0)), "33", "4"),
                listOf(label, entryDate, effectDate, amount, typeCode, order))
            // A negative amount gives isAmountPositive false.
            assertEquals(listOf(false, true), listOf(isAmountPositive, hasTaxation))
        }
        // One request only, for M2 with type 33 and order 4; M1 never reaches the taxation source.
        assertEquals(listOf(MovementConfiguration("AV-1", "M2", 33, 4)), askedTaxation)
    }

    @Test
    fun `a redemption without taxation is an error`() {
        // taxation is still null, so the reply has no FiscaliteRachat and the view gets
        // TaxationException.
        presenter.loadTaxationDetail("AV-1", "M2")

        assertEquals(listOf<Any>("error TaxationException"), shown)
    }
}
