/*
 * Dagger factory that builds a CardInteractor through CardInteractorModule. It uses six
 * dependencies: an accounts interactor, a card list source, an opposition list source, an
 * opposition service, a DelayManager and the session store. It keeps one Provider per dependency,
 * and get() resolves all six and hands them, with the module, to the static provideCardInteractor.
 * That method delegates to createCardInteractor, which constructs a new CardInteractor, so each
 * get() on this factory yields a distinct instance.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class CardInteractorFactory implements Factory<CardInteractor> {
    public final CardInteractorModule module;

    /**
     * Supplies the AccountsInteractor2 forwarded first to the module.
     */
    public final Provider<AccountsInteractor2> accountInteractorProvider;

    /**
     * Holds the CardListSource provider under this field name.
     */
    public final Provider<CardListSource> cardRepositoryProvider;

    /**
     * Holds the OppositionListSource provider under this field name.
     */
    public final Provider<OppositionListSource> cardDetailsRepositoryProvider;

    /**
     * Holds the OppositionService provider under this field name.
     */
    public final Provider<OppositionService> cardLimitRepositoryProvider;

    /**
     * Holds the DelayManager provider. The constructor receives it under the parameter name
     * cardBOInteractorProvider.
     */
    public final Provider<DelayManager> cardInteractorProvider;

    public final Provider<SessionStore> sessionProvider;

    /**
     * Only stores the six providers, so nothing is resolved or built until get() runs.
     */
    public CardInteractorFactory(CardInteractorModule module,
                                 Provider<AccountsInteractor2> accountInteractorProvider,
                                 Provider<CardListSource> cardRepositoryProvider,
                                 Provider<OppositionListSource> cardDetailsRepositoryProvider,
                                 Provider<OppositionService> cardLimitRepositoryProvider,
                                 Provider<DelayManager> cardBOInteractorProvider,
                                 Provider<SessionStore> sessionProvider) {
        this.module = module;
        this.accountInteractorProvider = accountInteractorProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardDetailsRepositoryProvider = cardDetailsRepositoryProvider;
        this.cardLimitRepositoryProvider = cardLimitRepositoryProvider;
        this.cardInteractorProvider = cardBOInteractorProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static twin of the constructor that takes the same six providers in the same order.
     */
    public static CardInteractorFactory create(CardInteractorModule module,
                                               Provider<AccountsInteractor2> accountInteractorProvider,
                                               Provider<CardListSource> cardRepositoryProvider,
                                               Provider<OppositionListSource> cardDetailsRepositoryProvider,
                                               Provider<OppositionService> cardLimitRepositoryProvider,
                                               Provider<DelayManager> cardBOInteractorProvider,
                                               Provider<SessionStore> sessionProvider) {
        return new CardInteractorFactory(module,
                accountInteractorProvider,
                cardRepositoryProvider,
                cardDetailsRepositoryProvider,
                cardLimitRepositoryProvider,
                cardBOInteractorProvider,
                sessionProvider);
    }

    /**
     * The six dependencies are forwarded in the order they are received. CardInteractorModule then
     * reorders them for the CardInteractor constructor.
     */
    public static CardInteractor provideCardInteractor(CardInteractorModule instance,
                                                       AccountsInteractor2 accountInteractor,
                                                       CardListSource cardRepository,
                                                       OppositionListSource cardDetailsRepository,
                                                       OppositionService cardLimitRepository,
                                                       DelayManager cardInteractor,
                                                       SessionStore sessionStore) {
        // Preconditions.checkNotNullFromProvides rejects a null interactor. As written, createCardInteractor always
        // returns a new object.
        return Preconditions.checkNotNullFromProvides(instance.createCardInteractor(accountInteractor, cardRepository, cardDetailsRepository, cardLimitRepository, cardInteractor, sessionStore));
    }

    @Override
    public CardInteractor get() {
        // Providers are resolved once per call, in field order, before the module is invoked. A
        // provider that throws aborts the call before any interactor is created.
        return provideCardInteractor(module,
                accountInteractorProvider.get(),
                cardRepositoryProvider.get(),
                cardDetailsRepositoryProvider.get(),
                cardLimitRepositoryProvider.get(),
                cardInteractorProvider.get(),
                sessionProvider.get());
    }
}
