/*
 * Builds a real discover hub view model over data sources that parse fixed JSON, then reads its
 * two state flows to check the offers and tips screens. Both sources read the shared online flag
 * each time they execute, so setting it to false before hub() makes every fetch throw a network
 * exception. The states are read right after hub() returns, so the test relies on
 * Dispatchers.Unconfined running both loads on the calling thread during construction.
 */
package fr.lorveto.hubdiscover

import androidx.collection.SimpleArrayMap
import fr.lorveto.hubdiscover.offers.data.DiscoverHubOffersRepository
import fr.lorveto.hubdiscover.offers.data.JsonDiscoverHubOffersResponse
import fr.lorveto.hubdiscover.offers.data.OffersMapper
import fr.lorveto.hubdiscover.offers.domain.interactor.GetDiscoverHubOffersInteractor
import fr.lorveto.hubdiscover.offers.presentation.DiscoverHubOffersState
import fr.lorveto.hubdiscover.offers.presentation.mappers.OfferDisplayMapper
import fr.lorveto.hubdiscover.tips.domain.HubTipsProvider
import fr.lorveto.hubdiscover.tips.presentation.TipsScreenState
import fr.lorveto.hubdiscover.tips.presentation.mappers.TipSectionMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.tipsection.home.infrastructure.JsonHomeTipSection
import fr.lorveto.tipsection.home.infrastructure.TipSectionRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discover hub: the bank's offers for the client and the tip categories, each loaded from its service. */
@RunWith(RobolectricTestRunner::class)
class DiscoverHubTest {

    /**
     * Read by every source when it executes, not when it is built; the offline test sets it before
     * building the hub so both loads fail.
     */
    private var online = true
    /**
     * Discards every report, so a failed load can only show through the screen states the tests
     * check.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Validation accepts any parameter; execute either deserializes the fixed JSON into the
     * requested type with the shared mapper or throws NetworkException when offline, so each
     * repository's failure path runs for real.
     */
    private fun <P, R> source(json: String, type: Class<R>) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R =
            if (online) NetworkObjectMapper.mapper.readValue(json, type) else throw DataSource.NetworkException("offline")
    }

    /**
     * Each call builds new CacheManagers, so no test sees data cached by another. The offers JSON
     * lists the ghost element before the navigable box, with orders 2 and 1, and gives relative
     * picto and template paths; the assertions use these to check sorting and prefixing with the
     * mapper's base address.
     */
    private fun hub() = DiscoverHubViewModel(Dispatchers.Unconfined,
        GetDiscoverHubOffersInteractor(DiscoverHubOffersRepository(source<Unit, JsonDiscoverHubOffersResponse>(
            """{"template":{"headerBar":{"text":"Découvrir"},"body":{
              "moreOffers":{"title":"Nos offres","elements":[
                {"type":"ghost","order":2,"title":"Tous","templateType":"allOffers","template":"/all"},
                {"type":"navigableBox","order":1,"title":"Carte","picto":"/img/c.png","templateType":"ficheProduit","template":"/fiche/carte"}]},
              "moreOffersforNeeds":{"title":"Vos besoins","elements":[
                {"type":"navigationitemlist","order":1,"title":"Épargner","isNew":1,"templateType":"sousHub","template":"https://hub.example.test/epargne"}]}}}}""",
            JsonDiscoverHubOffersResponse::class.java), CacheManager(SimpleArrayMap(), 1_000L), reporter, OffersMapper("https://bank.example.test"))),
        HubTipsProvider(TipSectionRepositoryImpl(source<Unit, JsonHomeTipSection>(
            """{"header":{"headerTitle":"Astuces","headerSubtitle":"Conseils"},"currentAstuces":[{"category":{"categoryID":3,"categoryName":"Budget",
              "categorySubtitle":"s","categoryImage":"i","categoryImageHeader":"h","listAstuces":[{"idAstuce":31,"pictoAstuce":"p","titleAstuce":"t","subtitleAstuce":"u"}]}}]}""",
            JsonHomeTipSection::class.java), CacheManager(SimpleArrayMap(), 1_000L), reporter)),
        OfferDisplayMapper(), TipSectionMapper())

    @Test
    fun `the offers are shown in order with their destinations, and the tip categories with their tips`() {
        val hub = hub()

        // The cast fails the test unless loading ended in Ready.
        val offers = (hub.offersStateFlow.value as DiscoverHubOffersState.Ready).discoverHubOffersDisplayModel
        // Order 1 comes before 2, so elements are sorted by order and not by JSON position. The
        // relative picto and ficheProduit template get the base address, and the template becomes
        // a ProductCard action. The ghost element's allOffers template yields no action and it has
        // no picture.
        assertEquals(listOf("Carte 1 NAVIGABLE https://bank.example.test/img/c.png ProductCard(url=https://bank.example.test/fiche/carte)",
            "Tous 2 GHOST null null"), offers.moreOffers!!.elements.map { "${it.title} ${it.order} ${it.type} ${it.pictureUrl} ${it.action}" })
        // isNew 1 reads as true, the navigationitemlist type shows as NAVIGABLE, and the absolute
        // sousHub template is kept without a prefix.
        assertEquals(listOf("Épargner true NAVIGABLE SousHub(url=https://hub.example.test/epargne)"),
            offers.moreOffersForNeeds!!.elements.map { "${it.title} ${it.isNew} ${it.type} ${it.action}" })
        val tips = (hub.tipsStateFlow.value as TipsScreenState.Ready).discoverHubTipsDisplayModel
        // Only the header title and each category's name with its tips' ids and titles are
        // checked; subtitles and images are not.
        assertEquals("Astuces [Budget: [31 t]]", "${tips.title} ${tips.cells.map { c -> "${c.title}: ${c.tips.map { "${it.id} ${it.title}" }}" }}")
    }

    @Test
    fun `without network the offers are hidden and the tips stay loading`() {
        // Set before hub() so that the loads started during construction already fail.
        online = false
        val hub = hub()

        // Failed offers hide their block, while failed tips stay in the initial TipsLoading state
        // rather than reaching an error state.
        assertEquals(DiscoverHubOffersState.Hidden, hub.offersStateFlow.value)
        assertEquals(TipsScreenState.TipsLoading, hub.tipsStateFlow.value)
    }
}
