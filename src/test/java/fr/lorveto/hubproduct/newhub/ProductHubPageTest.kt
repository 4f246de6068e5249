/*
 * Checks the new offers hub page by running its controller, interactor and presenter over a
 * fixed-JSON source and a view that records each call as a label. page() wraps the hub's body
 * JSON, and null JSON makes the source throw. The expected labels fix the order in which the
 * presenter calls the view, which blocks are dropped, and how relative paths and each element's
 * parcours turn into actions. A last test binds a slideshow view holder twice to check that a
 * button hidden for one slide shows again for the next.
 */
package fr.lorveto.hubproduct.newhub

import android.view.LayoutInflater
import android.view.View
import androidx.collection.SimpleArrayMap
import com.squareup.picasso.PicassoProvider
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModelMapper
import fr.lorveto.hubproduct.newhub.controller.NewHubController
import fr.lorveto.hubproduct.newhub.interactor.DelayManager
import fr.lorveto.hubproduct.newhub.interactor.HubInteractor
import fr.lorveto.hubproduct.newhub.presenter.BeyondBankingDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.CustomizedOffersDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.ProductHubMoreOffersDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.ProductHubPresenter
import fr.lorveto.hubproduct.newhub.presenter.SlideShowDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.SlideShowItem
import fr.lorveto.hubproduct.newhub.presenter.TipDisplayModel
import fr.lorveto.hubproduct.newhub.repository.ProductHubJsonResponse
import fr.lorveto.hubproduct.newhub.repository.ProductHubMapper
import fr.lorveto.hubproduct.newhub.repository.ProductHubRepository
import fr.lorveto.hubproduct.newhub.view.NewHubView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.databinding.ProductHubSlideshowBannerBinding
import net.norvemex.mescomptes.producthub.newhub.DisplayViewHolder
import net.norvemex.mescomptes.producthub.newhub.RedirectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offers hub page: its header, slideshow, more offers and beyond-banking blocks read from the hub's service, each with where it leads. */
@RunWith(RobolectricTestRunner::class)
class ProductHubPageTest {

    /**
     * Labels from every view call, in order; several name what the tests treat the call as rather
     * than the method that was called.
     */
    private val shown = mutableListOf<String>()
    /**
     * Banner cache passed to the interactor; the first test checks that no page id was recorded in
     * it.
     */
    private val celebrus = HubProductCache()

    /**
     * Each call builds a new repository and cache; null JSON makes every load throw.
     */
    private fun hub(json: String?) = NewHubController(HubInteractor(
        celebrus,
        ProductHubRepository(object : DataSource<Unit, ProductHubJsonResponse> {
            override fun execute(param: Unit): ProductHubJsonResponse =
                NetworkObjectMapper.mapper.readValue(json ?: throw DataSource.NetworkException("down"), ProductHubJsonResponse::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, ProductHubMapper("https://cdn.test")),
        ProductHubPresenter(object : NewHubView {
            // These labels follow how the assertions read the calls: showPhone receives the header
            // title, showPopUp the more-offers block, showCardDetails beyond banking,
            // showErrorState the tips block, clearActions the hidden beyond-banking block, and
            // refresh a failed load.
            override fun showMessage(text: String?) { shown += "title $text" }
            override fun hideProgress() { shown += "wait for banners" }
            override fun showActions(slideShowItems: List<SlideShowItem>) {
                // Casts every item to Basic, so any other kind of slide would fail the test; the
                // carouselCrmd item is expected to produce no slide.
                shown += slideShowItems.joinToString(prefix = "slides: ") {
                    (it as SlideShowItem.Basic).displayModel.run { "$title|$capsule|$legal|$icon|$action" }
                }
            }
            override fun clearActions() { shown += "beyond banking hidden" }
            override fun showPopUp(displayModel: ProductHubMoreOffersDisplayModel) {
                // orEmpty turns a null element list into an empty one; the footer is checked as
                // null for an empty ending.
                shown += displayModel.elements.orEmpty().joinToString(prefix = "more offers (${displayModel.footer}): ") { "${it.type} ${it.title} ${it.action}" }
            }
            override fun showCardDetails(displayModel: BeyondBankingDisplayModel) {
                shown += displayModel.elements.orEmpty().joinToString(prefix = "beyond banking: ") { "${it.title} ${it.action}" }
            }
            override fun showPhone(phoneNumber: String) { shown += "header $phoneNumber" }
            override fun showFooter(footer: CustomizedOffersDisplayModel) { shown += "customized ${footer.title}" }
            override fun refresh() { shown += "error" }
            override fun showErrorState(tipModel: TipDisplayModel) { shown += "tips ${tipModel.title}" }
        }, untouched(BannerDisplayModelMapper::class.java)),
        DelayManager(),
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = true
        }, false, emptyList(), sessionOf(ProfileType.PART))
    ))

    /**
     * Wraps a body fragment with the fixed Nos offres header, which each loaded page is expected
     * to show first.
     */
    private fun page(body: String) = """{"template":{"headerBar":{"text":"Nos offres"},"body":{$body}}}"""

    @Test
    fun `the hub shows its header, its slides, more offers and beyond banking, each leading where the service says`() {
        // Covers a relative and an absolute template, a slide with an action parcours and one with
        // a templateType, a blank capsule and an empty legal text, a more-offers element with an
        // empty type, and three beyond-banking actions, one of them with no params.
        hub(page("""
            "mainContent":{"title":"Pour vous","carousel":[
              {"type":"carousel","picto":"/img/livret.png","capsule":" ","title":"Livret A","legal":"",
               "action":{"parcours":"ficheProduit","param":[{"template":"/fiches/livret.json","templateType":"ficheProduit"}]}},
              {"type":"carousel","title":"Assurance","template":"https://x.test/sub.json","templateType":"sousHub"},
              {"type":"carouselCrmd"}]},
            "moreOffers":{"title":"Plus d'offres","ending":"","elements":[
              {"type":"navigableBox","order":1,"title":"Crédit","template":"/credit.json","templateType":"sousHub"},
              {"type":"","order":2,"title":"vide"}]},
            "beyondBanking":{"title":"Au-delà","elements":[
              {"order":1,"title":"Appli","action":{"parcours":"appDectect","param":[{"android":"com.example.app"}]}},
              {"order":2,"title":"Lien","action":{"parcours":"deeplink","param":[{"key":"iosLink","value":"ios://x"},{"key":"androidLink","value":"app://y"}]}},
              {"order":3,"title":"Rien","action":{"parcours":"webview","param":[]}}]}""")).refresh()

        // The expected order differs from the JSON: header, more offers, main title and slides,
        // then beyond banking. Relative paths get the mapper's base address and absolute ones are
        // kept. The blank capsule and empty legal text become null. The deeplink takes the
        // androidLink value, the empty-type element is GHOST with no action, and an empty param
        // list gives no action.
        assertEquals(listOf(
            "header Nos offres",
            "more offers (null): NAVIGABLE Crédit SousHub(url=https://cdn.test/credit.json), GHOST vide null",
            "title Pour vous",
            "slides: Livret A|null|null|https://cdn.test/img/livret.png|ProductCard(url=https://cdn.test/fiches/livret.json), " +
                "Assurance|null|null|null|SousHub(url=https://x.test/sub.json)",
            "beyond banking: Appli AppDetect(androidPackage=com.example.app), Lien Deeplink(url=app://y), Rien null"), shown)
        // No page id is recorded for this page, even though it has a carouselCrmd item.
        assertEquals(emptyList<String>(), celebrus.pageIds)
    }

    @Test
    fun `a hub without beyond banking hides that block, and an unreachable hub shows the error`() {
        // A page with tips and no beyondBanking shows the header and the tips and hides the
        // beyond-banking block; no more-offers or slide labels appear.
        hub(page(""""tips":{"title":"Nos conseils"}""")).refresh()
        // The failing load records only the error label, with no header.
        hub(null).refresh()

        assertEquals(listOf("header Nos offres", "tips Nos conseils", "beyond banking hidden", "error"), shown)
    }

    @Test
    fun `a banner reused for a slide with a button shows that button again`() {
        // Registers Picasso's content provider so that Picasso can be obtained while the holder
        // binds.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val binding = ProductHubSlideshowBannerBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        val holder = DisplayViewHolder(binding, untouched(RedirectListener::class.java))
        // Only the fifth argument changes between the two slides; the assertions read it back as
        // the button's text.
        fun slide(label: String?) = SlideShowDisplayModel(null, null, "Livret A", null, label, null, null, null, null)

        // The first bind, without a label, leaves the button in the state the second bind must
        // undo.
        holder.bind(slide(null))
        holder.bind(slide("Découvrir"))

        // The second bind must make the button visible again and set its text.
        assertEquals(View.VISIBLE, binding.redirectionButton.visibility)
        assertEquals("Découvrir", binding.redirectionButton.text.toString())
    }
}
