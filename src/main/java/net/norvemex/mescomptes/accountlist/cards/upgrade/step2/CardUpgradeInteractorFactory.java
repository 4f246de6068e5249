/*
 * Dagger factory that builds the card-upgrade interactor for step 2. get() asks each of seven
 * providers for one instance, in the order the fields are numbered, and passes them with the
 * module to the static provideInteractor. That method delegates to the module's
 * provideCardUpgradeInteractor, which binds the module's card id into the new interactor. Because
 * providers are queried on every get(), whether callers share an interactor depends on how those
 * providers are scoped.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfirmation;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;

import javax.inject.Provider;

/**
 * Stateless apart from the module and providers fixed at construction; all building work happens
 * in get().
 */
public final class CardUpgradeInteractorFactory implements dagger.internal.Factory<CardUpgradeInteractor> {
    /**
     * Carries the card id that the module passes into every interactor it creates.
     */
    private final CardUpgradeStep2Module module;
    /**
     * Provider fields are numbered in the same order as the module method's parameters, so
     * dependencyProvider6 feeds the cryptogram repository and dependencyProvider7 the upgrade
     * confirmation.
     */
    private final Provider<CardUpgradeConfirmer> dependencyProvider;
    private final Provider<CardInteractor> dependencyProvider2;
    private final Provider<CardUpgradeOptionsRepository> dependencyProvider3;
    private final Provider<CardUpgradeRequester> dependencyProvider4;
    private final Provider<UpgradeConfiguration> dependencyProvider5;
    private final Provider<CardUpgradeCryptogramRepository> dependencyProvider6;
    private final Provider<UpgradeConfirmation> dependencyProvider7;

    /**
     * Only stores its arguments; no provider is queried until get() is called.
     */
    public CardUpgradeInteractorFactory(CardUpgradeStep2Module module, Provider<CardUpgradeConfirmer> dependencyProvider, Provider<CardInteractor> dependencyProvider2, Provider<CardUpgradeOptionsRepository> dependencyProvider3, Provider<CardUpgradeRequester> dependencyProvider4, Provider<UpgradeConfiguration> dependencyProvider5, Provider<CardUpgradeCryptogramRepository> dependencyProvider6, Provider<UpgradeConfirmation> dependencyProvider7) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.dependencyProvider5 = dependencyProvider5;
        this.dependencyProvider6 = dependencyProvider6;
        this.dependencyProvider7 = dependencyProvider7;
    }

    /**
     * Static, so it can be called with ready-made dependencies and no factory instance; the
     * checkNotNullFromProvides wrapper makes a null from the module fail at once with a
     * NullPointerException rather than reaching the presenter.
     */
    public static CardUpgradeInteractor provideInteractor(CardUpgradeStep2Module module,
                                                          CardUpgradeConfirmer cardUpdateRepository,
                                                          CardInteractor cardInteractor,
                                                          CardUpgradeOptionsRepository cardUpgradeOptionsRepository,
                                                          CardUpgradeRequester cardUpgradeRequester,
                                                          UpgradeConfiguration cardUpgradeConfigurationInteractor,
                                                          CardUpgradeCryptogramRepository cardUpgradeCryptogramRepository,
                                                          UpgradeConfirmation upgradeConfirmation) {
        // The result from the module is passed through Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCardUpgradeInteractor(cardUpdateRepository, cardInteractor, cardUpgradeOptionsRepository, cardUpgradeRequester, cardUpgradeConfigurationInteractor, cardUpgradeCryptogramRepository, upgradeConfirmation));
    }

    @Override
    public CardUpgradeInteractor get() {
        // Each call queries all seven providers again, in field order, before delegating.
        return provideInteractor(module, dependencyProvider.get(), dependencyProvider2.get(), dependencyProvider3.get(), dependencyProvider4.get(), dependencyProvider5.get(), dependencyProvider6.get(), dependencyProvider7.get());
    }
}
