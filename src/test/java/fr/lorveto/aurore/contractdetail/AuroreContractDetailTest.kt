/*
 * Loads one insurance contract's detail through the interactor and records, in `shown`, everything
 * the presenter hands to the view. The detail source and the contract list source read the mutable
 * `detail` and `contracts` fields, and each throws `DataSource.NetworkException` when its field is
 * null, so each test picks success or failure per source. The expected `sections` list spells out
 * how the mappers turn the detail JSON into headers and label/value items. The trailing `Cta` item
 * shows that the button is appended after the sections when the contract list loads.
 */
package fr.lorveto.aurore.contractdetail

import androidx.collection.SimpleArrayMap
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailMapper
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailMapper2
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailPresenter
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailView
import fr.lorveto.aurore.contractdetail.infrastructure.CtaModel
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem.Header
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem.Item
import fr.lorveto.aurore.contractdetail.infrastructure.HeaderTransformer
import fr.lorveto.aurore.contractdetail.infrastructure.RpsCtaProvider
import fr.lorveto.aurore.contractdetail.interactor.ContractDetailInteractor
import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDetailRepository
import fr.lorveto.aurore.contractdetail.repository.newdetail.JsonAuroreNewDetailResponse
import fr.lorveto.aurore.contractlist.repository.newcontractlist.JsonAuroreNewContractResponse
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An insurance contract's detail: the bank's detail in sections, and the disaster declaration button for home contracts. */
@RunWith(RobolectricTestRunner::class)
class AuroreContractDetailTest {

    /**
     * Flat history of every item shown, plus the string "hidden" for each `hideDetails` call, in
     * call order.
     */
    private val shown = mutableListOf<Any>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Every boolean lookup returns false; the disaster declaration flag is set to 0, and the
     * button is expected to carry false.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.MOBILEO_DISASTER_DECLARATION, 0) }
    /**
     * The single listed contract: its third field "I1" is the id the first test loads, and its
     * type is "Habitation". Setting this to null makes the list source throw.
     */
    private var contracts: List<JsonAuroreNewContractResponse>? = listOf(
        JsonAuroreNewContractResponse("E1", "12000000014004424", "I1", "T", "10", "Habitation", "", "G", "D"))
    /**
     * Detail JSON behind the expected sections. "effectiveDate" 2023-03-01 is expected as
     * 01/03/2023, while "subcriptionDate" is already 01/02/2023 and stays so. The "Bris" franchise
     * with a null amount and the empty lists produce no items. The payment 120.50 shows as
     * "120.50". Setting this to null makes the detail source throw.
     */
    private var detail: String? = """{"characteristic":{"formula":"Confort","amount":"25 €","listeOption":["Vol"],"subcriptionDate":"01/02/2023","effectiveDate":"2023-03-01"},
        "guaranteeContrat":{"personalGuarantees":[],"compensation":[],"informations":{"franchises":[{"libelleFranchise":"Franchise vol","montantFranchise":"150 €"},{"libelleFranchise":"Bris","montantFranchise":null}]}},
        "insuredConctrat":{"insuredPersones":[],"insuredGoods":[]},
        "sinisterContracts":[{"numero":"S-9","type":"Dégât des eaux","paymontAmount":120.50}]}"""

    /**
     * Each repository gets its own cache with a 1_000 ms lifetime. The presenter maps through the
     * header transformer, the second mapper and the button provider, then forwards the result to
     * the recording view.
     */
    private val interactor = ContractDetailInteractor(
        ContractDetailRepository(object : DataSource<String, JsonAuroreNewDetailResponse> {
            override fun validate(param: String) = Unit
            // Re-parses `detail` on every execute, so nulling it affects the next load that
            // reaches the source.
            override fun execute(param: String): JsonAuroreNewDetailResponse =
                NetworkObjectMapper.mapper.readValue(detail ?: throw DataSource.NetworkException("down"), JsonAuroreNewDetailResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()),
        NewContractListRepository(object : DataSource<Unit, List<JsonAuroreNewContractResponse>> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = contracts ?: throw DataSource.NetworkException("down")
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        ContractDetailPresenter(
            ContractDetailMapper(HeaderTransformer(resources),
                ContractDetailMapper2(DateFormatter(), resources, flipper, sessionOf(ProfileType.PART)), RpsCtaProvider(flipper)),
            object : ContractDetailView {
                override fun showDetails(items: List<DisplayItem>) { shown.addAll(items) }
                override fun hideDetails() { shown += "hidden" }
            })
    )

    /**
     * Expected rendering of the detail JSON: four headers, each followed by its items, in this
     * order.
     */
    private val sections = listOf(
        Header("Informations générales"), Item("Formule", "Confort"), Item("Cotisation", "25 €"), Item("Options", "Vol"),
        Header("Garanties"), Item("Franchise vol", "150 €"),
        Header("Caractéristiques de l’offre"), Item("Date de souscription", "01/02/2023"), Item("Date d’effet", "01/03/2023"),
        Header("Sinistres"), Item("Numéro de sinistre", "S-9"), Item("Type de sinistre", "Dégât des eaux"), Item("Montant du paiement", "120.50"))

    @Test
    fun `a home contract's detail is shown by section, then the disaster declaration button, off while its flag is`() {
        interactor.loadContractDetail("I1")

        // The button item comes after all sections and carries the flag's off state.
        assertEquals(sections + DisplayItem.Cta(CtaModel.DeclareMobileoDisaster(false)), shown)
    }

    @Test
    fun `without the contract list the detail shows with no button, and a failed detail hides it`() {
        // With the list failing, the detail is still expected to map in full, only without the
        // button.
        contracts = null
        interactor.loadContractDetail("I1")
        detail = null
        // A different id, "I2", is requested after `detail` is nulled, so the detail source throws
        // and the view gets `hideDetails`.
        interactor.loadContractDetail("I2")

        // The whole history: the sections from the first load, then "hidden", with no button item
        // between them.
        assertEquals(sections + "hidden", shown)
    }
}
