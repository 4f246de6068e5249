/*
 * Drives the sub-hub interactor through openDynamicUrl with a fixed-JSON source, a recording view,
 * a banner cache and a feature flipper whose REFONTE_HUB_DECOUVRIR state picks the layout. The
 * source returns one page for any path except one ending in /off, which throws. The products on
 * that page carry new-offer date windows. The old layout is expected to put each section header
 * before its products. The new layout is expected to list the products alone, mark the last one,
 * and store the page's interaction point in the cache.
 */
package fr.lorveto.hubproduct

import androidx.collection.SimpleArrayMap
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache
import fr.lorveto.hubproduct.productsubhub.infrastructure.JsonProductSubHub
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubElementViewModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubPresenter
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubRepository
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubSectionViewModel
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubView
import fr.lorveto.hubproduct.productsubhub.interactors.DiscoverHubInteractor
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

/** A product sub-hub page of the offers hub: its sections and products read from the hub's service, in the page's old and new layouts. */
class ProductSubHubTest {

    /**
     * Records titles, models and the stopped marker in call order across every hub built in a
     * test.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Shared by all hubs of a test instance; the new-layout test reads the interaction point
     * stored in it.
     */
    private val cache = HubProductCache()

    /**
     * newLayout is written to the flag after the flipper is built. Each call gets its own flipper,
     * repository and cache, but the same recording list and banner cache.
     */
    private fun hub(newLayout: Int) = DiscoverHubInteractor(ProductSubHubRepository(object : DataSource<String, JsonProductSubHub> {
        override fun validate(param: String) = Unit
        // The second product has a blank title, the third has a new-offer window that has already
        // ended, and the Vide section has no elements. The expected models drop the blank-titled
        // product and the empty section, and show the third product without its new-offer label.
        override fun execute(param: String): JsonProductSubHub = if (param.endsWith("/off")) throw DataSource.NetworkException("offline") else
            NetworkObjectMapper.mapper.readValue("""{"template":{"headerBar":{"text":"Épargne","subTitle":"Nos livrets"},"body":{
              "crmd":{"appelCelebrus":true,"interactionPoint":"IP_EPARGNE"},"mainContent":{"sections":[
                {"title":"Livrets","elements":[
                  {"type":"product","picto":"/p/a.png","title":"Livret A","capsule":"c","text":"t","template":"/fiche/livret-a",
                   "startNewOffer":"01/01/2000","endNewOffer":"31/12/2999","textNewOffer":"Nouveau","textRSE":"Solidaire"},
                  {"type":"product","picto":"/p/b.png","title":" ","capsule":"c","text":"t","template":"/fiche/x"},
                  {"type":"product","picto":"/p/c.png","title":"LDDS","capsule":"c","text":"t","template":"/fiche/ldds",
                   "startNewOffer":"01/01/2000","endNewOffer":"02/01/2000","textNewOffer":"Passé"}]},
                {"title":"Vide","elements":[]}]}}}}""", JsonProductSubHub::class.java)
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }, "https://bank.example.test", DateFormatter()), ProductSubHubPresenter(object : ProductSubHubView {
        override fun showTitle(title: String) { shown += "title $title" }
        override fun showProductSubHub(model: ProductSubHubModel) { shown += model }
        // A failed load ends in showGenericError, recorded as stopped.
        override fun showGenericError() { shown += "stopped" }
    }), cache, FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.REFONTE_HUB_DECOUVRIR, newLayout) })

    /**
     * Expected model for the first product: the picto and template get the base address. Its
     * new-offer window contains the current date, so the flag is true and the label is kept. Its
     * RSE text gives true together with that text.
     */
    private val livretA = ProductSubHubElementViewModel("product", "https://bank.example.test/p/a.png", "Livret A", "c", "t",
        "https://bank.example.test/fiche/livret-a", true, "Nouveau", true, "Solidaire")
    /**
     * Expected model for the product whose window has ended: both flags are false and both texts
     * are empty.
     */
    private val ldds = ProductSubHubElementViewModel("product", "https://bank.example.test/p/c.png", "LDDS", "c", "t",
        "https://bank.example.test/fiche/ldds", false, "", false, "")

    @Test
    fun `the sections list their titled products with current new-offer labels, an unreachable page stops loading`() {
        // Two separate hubs share shown, so the failure's stopped marker follows the first page's
        // title and model.
        hub(newLayout = 0).openDynamicUrl("/subhub/epargne")
        hub(newLayout = 0).openDynamicUrl("/subhub/off")

        // Old layout: the section header precedes its products, and the empty section adds
        // nothing.
        assertEquals(listOf("title Épargne", ProductSubHubModel("Nos livrets", listOf(ProductSubHubSectionViewModel("Livrets"), livretA, ldds)),
            "stopped"), shown)
    }

    @Test
    fun `the new layout lists the products alone, marks the last one and shows the page's banner`() {
        hub(newLayout = 1).openDynamicUrl("/subhub/epargne")

        // New layout: no section headers, the last product copied with isLast true, and the two
        // trailing flags set to true where the old layout left them at their defaults.
        assertEquals(listOf("title Épargne", ProductSubHubModel("Nos livrets", listOf(livretA, ldds.copy(isLast = true)), true, true)), shown)
        // The crmd interaction point is stored in the cache's title field.
        assertEquals("IP_EPARGNE", cache.title)
    }
}
