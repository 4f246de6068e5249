/*
 * Dagger bindings that build the message interactor. A DeepLinkResolver is made from two paths
 * taken from GreenDeeplinkProvider. provideAccountMessageInteractor then combines that resolver
 * with the navigation presenter, the PDF and dedicated-solutions analyzers and the simulator
 * presenter into a MessageNavigationInteractor. Neither method carries a scope annotation, so each
 * injection builds new instances.
 */
package net.norvemex.mescomptes.contact.accountdetail

import dagger.Module
import dagger.Provides
import fr.lorveto.account.message.infrastructure.EPrivateSimulatorPresenter
import fr.lorveto.account.message.infrastructure.MessageNavigationPresenter
import fr.lorveto.account.message.infrastructure.analyzer.DedicatedSolutionsLinkAnalyzer
import fr.lorveto.account.message.infrastructure.analyzer.PdfLinkAnalyzer
import fr.lorveto.account.message.infrastructure.corrector.DeepLinkCorrector
import fr.lorveto.account.message.interactor.DeepLinkResolver
import fr.lorveto.account.message.interactor.MessageInteractor
import fr.lorveto.account.message.interactor.MessageNavigationInteractor
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider

@Module
class AccountMessageInteractorModule {

    /**
     * Only two provider paths, pathRibAndDocuments and pathProductPageAssuranceMobileo, reach the
     * corrector, and they are read each time this binding is provided.
     */
    @Provides
    fun provideDeepLinkCorrector(deepLinkProvider: GreenDeeplinkProvider): DeepLinkResolver {
        return DeepLinkCorrector(
            ribAndDocumentsDeepLink = deepLinkProvider.pathRibAndDocuments,
            mobileoDeepLink = deepLinkProvider.pathProductPageAssuranceMobileo
        )
    }

    /**
     * The interactor needs both analyzers and both presenters. The same DeepLinkResolver type
     * bound above is supplied as deepLinkCorrector, so swapping the corrector binding changes link
     * resolution here.
     */
    @Provides
    fun provideAccountMessageInteractor(
        presenter: MessageNavigationPresenter,
        pdfLinkAnalyzer: PdfLinkAnalyzer,
        deepLinkCorrector: DeepLinkResolver,
        ePrivateSimulatorLinkAnalyzer: DedicatedSolutionsLinkAnalyzer,
        ePrivateSimulatorPresenter: EPrivateSimulatorPresenter
    ): MessageInteractor {
        // Arguments are passed by name, so constructor parameter order does not matter here; the
        // DedicatedSolutionsLinkAnalyzer is passed as ePrivateSimulatorLinkAnalyzer.
        return MessageNavigationInteractor(
            presenter = presenter,
            ePrivateSimulatorLinkAnalyzer = ePrivateSimulatorLinkAnalyzer,
            ePrivateSimulatorPresenter = ePrivateSimulatorPresenter,
            pdfLinkAnalyzer = pdfLinkAnalyzer,
            deepLinkCorrector = deepLinkCorrector
        )
    }

}
