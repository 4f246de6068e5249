package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.account.message.infrastructure.EPrivateSimulatorPresenter;
import fr.lorveto.account.message.infrastructure.MessageNavigationPresenter;
import fr.lorveto.account.message.infrastructure.analyzer.DedicatedSolutionsLinkAnalyzer;
import fr.lorveto.account.message.infrastructure.analyzer.PdfLinkAnalyzer;
import fr.lorveto.account.message.interactor.DeepLinkResolver;
import fr.lorveto.account.message.interactor.MessageInteractor;

public final class MessageInteractorFactory implements Factory<MessageInteractor> {
    /**
     * Builds the message interactor from the navigation presenter, the PDF and dedicated-solutions
     * link analyzers, the deep link resolver and the simulator presenter. The argument order must
     * match the module method's parameter order.
     */
    public static MessageInteractor provideMessageInteractor(AccountMessageInteractorModule instance, MessageNavigationPresenter messageNavigationPresenter, PdfLinkAnalyzer pdfLinkAnalyzer, DeepLinkResolver deepLinkResolver, DedicatedSolutionsLinkAnalyzer dedicatedSolutionsLinkAnalyzer, EPrivateSimulatorPresenter ePrivateSimulatorPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountMessageInteractor(messageNavigationPresenter, pdfLinkAnalyzer, deepLinkResolver, dedicatedSolutionsLinkAnalyzer, ePrivateSimulatorPresenter));
    }
}
