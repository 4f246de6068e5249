/*
 * Runs the product information interactor against a fixed-JSON source and a view that records each
 * call. The source deserializes one page for any path except one ending in /off, which throws a
 * network exception. The view appends every call to shown in order, so the single assertion checks
 * both the content and the call order across two executes.
 */
package fr.lorveto.hubproduct

import androidx.collection.SimpleArrayMap
import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.DetailViewModel
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonProductInformationDetail
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.MainInformation
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailPresenter
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailRepository
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailView
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailViewModel
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.SliderElementViewModel
import fr.lorveto.hubproduct.productinformationdetail.interactors.ProductInformationInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** A product's information page of the product hub: header and button, then each section's texts, slides, lists, advice and legal mentions. */
class ProductInformationDetailTest {

    /**
     * Holds the header, the section list and the continue marker in call order; it is typed Any
     * because these values differ in type.
     */
    private val shown = mutableListOf<Any>()

    /**
     * Built once per test instance, so both executes share the same repository, cache and
     * presenter.
     */
    private val page = ProductInformationInteractor(ProductInformationDetailRepository(object : DataSource<String, JsonProductInformationDetail> {
        override fun validate(param: String) = Unit
        // Any path ending in /off fails, which drives the no-network branch.
        override fun execute(param: String): JsonProductInformationDetail = if (param.endsWith("/off")) throw DataSource.NetworkException("offline") else
            NetworkObjectMapper.mapper.readValue("""{"template":{"headerBar":{"text":"Livret A"},
              "action":{"type":"webview","label":"Souscrire","parcours":"souscription"},
              "body":{"title":"Votre épargne disponible","elements":[{"type":"accordion","items":[
                {"label":"Avantages","detail":[{"type":"text","text":"Disponible à tout moment"},
                  {"type":"slider","elements":[{"img":"/img/1.png","text":"Simple"}]},
                  {"type":"list","title":"Plafonds","elements":[{"text":"22 950 €"}]}]},
                {"label":"Informations","detail":[{"type":"mentions","title":"Mentions légales","elements":[{"text":"Offre soumise à conditions."},{"text":"Taux révisable."}]},
                  {"type":"advice","title":"Notre conseil","text":"Épargnez chaque mois"}]}]}]}}}""", JsonProductInformationDetail::class.java)
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }, "https://bank.example.test", untouched(NextStepMapper::class.java)), ProductInformationDetailPresenter(object : ProductInformationDetailView {
        // add keeps the sections as one nested list entry, matching the nested list in the
        // expected value.
        override fun showSections(sections: List<ProductInformationDetailViewModel>) { shown.add(sections) }
        override fun showHeader(header: MainInformation) { shown += header }
        override fun showContinue() { shown += "continue" }
    }))

    @Test
    fun `the page shows its header and sections, each mention on its own line, and without network only the continue button`() {
        page.execute("/fiche/livret-a")
        // The page for this path fails, and only the continue marker follows; no header or
        // sections are shown for it.
        page.execute("/fiche/off")

        // The header takes the headerBar text, the body title and the action label. In both
        // sections the second field matches the first detail: the text of a text detail, or the
        // title of a mentions detail. The slider image gets the base address, and the two mention
        // texts are joined with a newline into one MentionViewModel.
        assertEquals(listOf(MainInformation("Livret A", "Votre épargne disponible", "Souscrire"), listOf(
            ProductInformationDetailViewModel("Avantages", "Disponible à tout moment", listOf(DetailViewModel.TextViewModel("Disponible à tout moment"),
                DetailViewModel.SliderViewModel(listOf(SliderElementViewModel("https://bank.example.test/img/1.png", "Simple"))),
                DetailViewModel.ListViewModel("Plafonds", listOf("22 950 €")))),
            ProductInformationDetailViewModel("Informations", "Mentions légales", listOf(
                DetailViewModel.MentionViewModel("Mentions légales", "Offre soumise à conditions.\nTaux révisable."),
                DetailViewModel.AdviceViewModel("Notre conseil", "Épargnez chaque mois")))),
            "continue"), shown)
    }
}
