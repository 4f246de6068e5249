/*
 * Assembles the MessageInteractor for account messages from AccountMessageInteractorModule and
 * five providers. get resolves each provider once, in the order navigation presenter, PDF link
 * analyzer, deep link resolver, dedicated solutions link analyzer and ePrivate simulator
 * presenter. It then passes those values to the static provideMessageInteractor, which asks the
 * module to build the interactor and rejects a null result.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.account.message.infrastructure.EPrivateSimulatorPresenter;
import fr.lorveto.account.message.infrastructure.MessageNavigationPresenter;
import fr.lorveto.account.message.infrastructure.analyzer.DedicatedSolutionsLinkAnalyzer;
import fr.lorveto.account.message.infrastructure.analyzer.PdfLinkAnalyzer;
import fr.lorveto.account.message.interactor.DeepLinkResolver;
import fr.lorveto.account.message.interactor.MessageInteractor;

public final class MessageInteractorFactory implements Factory<MessageInteractor> {
    /**
     * Module whose provideAccountMessageInteractor does the real construction; the factory passes
     * it through unchanged.
     */
    public final AccountMessageInteractorModule instance;
    public final Provider<MessageNavigationPresenter> messageNavigationPresenterProvider;
    public final Provider<PdfLinkAnalyzer> pdfLinkAnalyzerProvider;
    public final Provider<DeepLinkResolver> deepLinkResolverProvider;
    public final Provider<DedicatedSolutionsLinkAnalyzer> dedicatedSolutionsLinkAnalyzerProvider;
    public final Provider<EPrivateSimulatorPresenter> ePrivateSimulatorPresenterProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get runs.
     */
    public MessageInteractorFactory(AccountMessageInteractorModule instance, Provider<MessageNavigationPresenter> messageNavigationPresenterProvider, Provider<PdfLinkAnalyzer> pdfLinkAnalyzerProvider, Provider<DeepLinkResolver> deepLinkResolverProvider, Provider<DedicatedSolutionsLinkAnalyzer> dedicatedSolutionsLinkAnalyzerProvider, Provider<EPrivateSimulatorPresenter> ePrivateSimulatorPresenterProvider) {
        this.instance = instance;
        this.messageNavigationPresenterProvider = messageNavigationPresenterProvider;
        this.pdfLinkAnalyzerProvider = pdfLinkAnalyzerProvider;
        this.deepLinkResolverProvider = deepLinkResolverProvider;
        this.dedicatedSolutionsLinkAnalyzerProvider = dedicatedSolutionsLinkAnalyzerProvider;
        this.ePrivateSimulatorPresenterProvider = ePrivateSimulatorPresenterProvider;
    }

    @Override
    public MessageInteractor get() {
        // Java evaluates these arguments left to right, so if one provider throws, the providers
        // after it are never asked. A provider that returns null is not checked here; only the
        // module's own result is.
        return provideMessageInteractor(instance, messageNavigationPresenterProvider.get(), pdfLinkAnalyzerProvider.get(), deepLinkResolverProvider.get(), dedicatedSolutionsLinkAnalyzerProvider.get(), ePrivateSimulatorPresenterProvider.get());
    }

    /**
     * Static entry that only wraps the constructor, taking the same six arguments in the same
     * order.
     */
    public static MessageInteractorFactory create(AccountMessageInteractorModule instance, Provider<MessageNavigationPresenter> messageNavigationPresenterProvider, Provider<PdfLinkAnalyzer> pdfLinkAnalyzerProvider, Provider<DeepLinkResolver> deepLinkResolverProvider, Provider<DedicatedSolutionsLinkAnalyzer> dedicatedSolutionsLinkAnalyzerProvider, Provider<EPrivateSimulatorPresenter> ePrivateSimulatorPresenterProvider) {
        return new MessageInteractorFactory(instance, messageNavigationPresenterProvider, pdfLinkAnalyzerProvider, deepLinkResolverProvider, dedicatedSolutionsLinkAnalyzerProvider, ePrivateSimulatorPresenterProvider);
    }

    /**
     * Usable without a factory instance when all five dependencies are already at hand;
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
     * null.
     */
    public static MessageInteractor provideMessageInteractor(AccountMessageInteractorModule instance, MessageNavigationPresenter messageNavigationPresenter, PdfLinkAnalyzer pdfLinkAnalyzer, DeepLinkResolver deepLinkResolver, DedicatedSolutionsLinkAnalyzer dedicatedSolutionsLinkAnalyzer, EPrivateSimulatorPresenter ePrivateSimulatorPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountMessageInteractor(messageNavigationPresenter, pdfLinkAnalyzer, deepLinkResolver, dedicatedSolutionsLinkAnalyzer, ePrivateSimulatorPresenter));
    }
}
