/*
 * Runs ReductionInteractor end to end through a real CarbonReductionRepository and
 * CarbonFootprintReductionPresenter. A JSON string is fed in through an inline DataSource, and the
 * test records what the view receives. The `run` helper builds the whole chain on each call and
 * executes it once. The first test checks that relative picture paths get the server base
 * prepended and that empty strings come out as null. The second checks that a missing body
 * produces no display model but still hides the progress indicator.
 */
package fr.lorveto.carbonfootprint.reduction

import androidx.collection.SimpleArrayMap
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionPresenter
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionView
import fr.lorveto.carbonfootprint.reduction.interactor.ReductionInteractor
import fr.lorveto.carbonfootprint.reduction.repository.CarbonFootprintReductionJSON
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The "reduce my footprint" page: the published content, its pictures on the content server, blanks dropped. */
class ReductionInteractorTest {

    /**
     * Every display model pushed to the view, in order; a successful run is expected to add
     * exactly one.
     */
    private val shown = mutableListOf<CarbonFootprintReductionDisplayModel>()
    /**
     * Counts hideProgress calls; the failure test expects 1 while nothing is shown.
     */
    private var progressHidden = 0

    /**
     * A null json makes the data source throw DataSource.NetworkException instead of parsing,
     * which is how the failure path is reached. The last repository argument is the base that
     * picture paths are joined to, as the assertions show.
     */
    private fun run(json: String?) = ReductionInteractor(
        CarbonReductionRepository(object : DataSource<Unit, CarbonFootprintReductionJSON> {
            // Parsing goes through the shared NetworkObjectMapper, so keys in the test JSON such
            // as "texte", "subtitel3" and "carrousel" must match the JSON model's mapping.
            override fun execute(param: Unit): CarbonFootprintReductionJSON =
                NetworkObjectMapper.mapper.readValue(json ?: throw DataSource.NetworkException("down"), CarbonFootprintReductionJSON::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, "https://cdn.bank.test"),
        CarbonFootprintReductionPresenter(object : CarbonFootprintReductionView {
            override fun showDisplayModel(displayModel: CarbonFootprintReductionDisplayModel) { shown += displayModel }
            override fun hideProgress() { progressHidden++ }
        })
    ).execute()

    @Test
    fun `the page's blocks are shown with their pictures on the content server`() {
        // One payload covers every mapping case: relative paths, empty strings, an explicit null
        // carousel and no second compensation block.
        run("""{"reduction":{"picto":"/img/leaf.png","title":"Réduire","texte":"","title2":"Au quotidien","subtitel3":"Astuce",
                "carrousel":[{"id":"1","name":"Mobilité","categoryPicto":"/img/bike.png","background":"","title":"Vélo","texte":"t","url":""}]},
              "compensation":{"picto":"","title":"Compenser","logo":"/img/partner.png","ending":"Merci"},
              "engagement":{"picto":"/img/hand.png","title":"S'engager","carrousel":null}}""")

        // single() also fails if the view was called more than once.
        val page = shown.single()
        // The base and "/img/leaf.png" join with exactly one slash between them.
        assertEquals("https://cdn.bank.test/img/leaf.png", page.reductionDisplayModel.picto)
        // "texte":"" comes out as null, not as an empty string.
        assertNull(page.reductionDisplayModel.text)
        assertEquals("Astuce", page.reductionDisplayModel.subtitle3)
        val card = page.reductionDisplayModel.carousel!!.single()
        // Only the non-empty categoryPicto gets the prefix; the empty background and url become
        // null.
        assertEquals(listOf("https://cdn.bank.test/img/bike.png", null, null), listOf(card.categoryPicto, card.background, card.url))
        assertEquals(listOf(null, "https://cdn.bank.test/img/partner.png"), page.compensationDisplayModel.run { listOf(picto, logo) })
        // No second compensation block is in the JSON, so this model is null.
        assertNull(page.compensationTwoDisplayModel)
        // An explicit null carousel stays null rather than becoming an empty list.
        assertNull(page.engagementDisplayModel.carousel)
    }

    @Test
    fun `a failed download only stops the progress`() {
        run(null)

        // No model is shown, and hideProgress is called exactly once.
        assertEquals(listOf(0, 1), listOf(shown.size, progressHidden))
    }
}
