/*
 * Decides where a link opens by testing it against resolvers in a fixed order and sending it to
 * exactly one presenter.
 */
package fr.lorveto.account.message.interactor

import fr.lorveto.account.message.infrastructure.EPrivateSimulatorPresenter
import fr.lorveto.account.message.infrastructure.MessageNavigationPresenter
import fr.lorveto.account.message.infrastructure.analyzer.DedicatedSolutionsLinkAnalyzer
import fr.lorveto.account.message.infrastructure.analyzer.PdfLinkAnalyzer

class MessageNavigationInteractor(
    private val presenter: MessageNavigationPresenter,
    private val ePrivateSimulatorLinkAnalyzer: DedicatedSolutionsLinkAnalyzer,
    private val ePrivateSimulatorPresenter: EPrivateSimulatorPresenter,
    private val deepLinkCorrector: DeepLinkResolver,
    private val pdfLinkAnalyzer: PdfLinkAnalyzer)
    : MessageInteractor {

    /**
     * @param uri The URI requested
     */
    override fun openLink(uri: String) {
        val correctedLink = deepLinkCorrector.resolve(uri)
        if (correctedLink != null) {
            presenter.openWebPage(correctedLink)
        } else if (ePrivateSimulatorLinkAnalyzer.isDedicatedSolutionsLink(uri)) {
            ePrivateSimulatorPresenter.refresh()
        } else if (pdfLinkAnalyzer.isPdfLink(uri)) {
            presenter.openPdf(uri)
        } else {
            presenter.openExternalBrowser(uri)
        }
    }

}
