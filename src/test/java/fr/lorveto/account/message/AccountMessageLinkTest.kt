/*
 * Sends links through a MessageNavigationHandler built with the same module providers as the
 * account message screen, with views that log each outcome in opened. The expected results show
 * four routes. Two portal pages are rewritten to in-app paths and opened as web pages. A path
 * ending in a PDF extension, in any case, opens in the reader. The dedicated-solutions page
 * refreshes the message instead of opening anything. Any other link, including a PDF followed by a
 * query, goes to the external browser.
 */
package fr.lorveto.account.message

import fr.lorveto.account.message.infrastructure.EPrivateSimulatorPresenter
import fr.lorveto.account.message.infrastructure.MessageNavigationHandler
import fr.lorveto.account.message.infrastructure.MessageNavigationPresenter
import fr.lorveto.account.message.infrastructure.MessageNavigationView
import fr.lorveto.account.message.infrastructure.MessageView
import fr.lorveto.account.message.infrastructure.analyzer.DedicatedSolutionsLinkAnalyzer
import fr.lorveto.account.message.infrastructure.analyzer.PdfLinkAnalyzer
import net.norvemex.mescomptes.contact.accountdetail.AccountMessageInteractorModule
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/** A link tapped in an account message: the bank's known pages open in the app, PDFs in the reader, the dedicated offer refreshes the message, the rest in the browser. */
class AccountMessageLinkTest {

    /**
     * Records the route and the uri each view call received, in call order.
     */
    private val opened = mutableListOf<String>()

    // Joined as the account message screen's component joins them
    private val links = AccountMessageInteractorModule().let { module ->
        MessageNavigationHandler(module.provideAccountMessageInteractor(
            MessageNavigationPresenter(object : MessageNavigationView {
                override fun openWebPage(uri: String) { opened += "page $uri" }
                override fun openExternalBrowser(uri: String) { opened += "browser $uri" }
                override fun openPdf(uri: String) { opened += "pdf $uri" }
            }),
            PdfLinkAnalyzer(), module.provideDeepLinkCorrector(GreenDeeplinkProvider()), DedicatedSolutionsLinkAnalyzer(),
            EPrivateSimulatorPresenter(object : MessageView {
                override fun refreshContent() { opened += "refreshed" }
            })))
    }

    @Test
    fun `the bank's documents and phone insurance pages open in the app`() {
        // The first link is mapped to a different in-app path, not just stripped of its host.
        links.openLink("https://www.portal.example/fr/connexion/mes-outils/dematerialisation")
        links.openLink("https://www.portal.example/fr/assurer/appareils-mobiles-instruments-paiement/assurance-mobileo?NET13183")

        // The second entry keeps the original path but drops the host and the query part.
        assertEquals(listOf("page /mes-outils/rib-et-documents", "page /fr/assurer/appareils-mobiles-instruments-paiement/assurance-mobileo"), opened)
    }

    @Test
    fun `a PDF opens in the reader, the dedicated offer page refreshes the message, any other link the browser`() {
        // The upper-case .PDF extension is still sent to the reader.
        links.openLink("https://banque.exemple.fr/docs/Releve.PDF")
        links.openLink("https://banque.exemple.fr/fr/nos-solutions-dediees/modeleDeService")
        // The path is followed by ?v=2, so it no longer ends in .pdf and goes to the browser.
        links.openLink("https://banque.exemple.fr/docs/releve.pdf?v=2")

        // The dedicated offer link produces only "refreshed", with no uri logged.
        assertEquals(listOf("pdf https://banque.exemple.fr/docs/Releve.PDF", "refreshed", "browser https://banque.exemple.fr/docs/releve.pdf?v=2"), opened)
    }
}
