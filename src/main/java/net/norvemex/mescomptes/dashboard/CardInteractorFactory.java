/*
 * Dagger factory that supplies the dashboard card-list widget interactor. get() pulls a
 * CardInteractor from its provider and passes it, with the stored module, to the static proxy,
 * which calls DashboardModule.createCardWidgetInteractor. The factory holds no instance of its
 * own, so each get() asks the provider again and calls the module again.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.interactors.dashboard.DashboardCardListWidget;
import javax.inject.Provider;

public final class CardInteractorFactory implements Factory<DashboardCardListWidget> {
    public final DashboardModule module;
    public final Provider<CardInteractor> cardInteractor;

    public CardInteractorFactory(DashboardModule module, Provider<CardInteractor> cardInteractor) {
        this.module = module;
        this.cardInteractor = cardInteractor;
    }

    /**
     * Builds the same factory as the constructor; the module and provider are only stored here and
     * are not used until get().
     */
    public static CardInteractorFactory create(DashboardModule module, Provider<CardInteractor> cardInteractor) {
        return new CardInteractorFactory(module, cardInteractor);
    }

    /**
     * The result of provideDashboardCardListWidget passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static DashboardCardListWidget proxyProvideCardInteractor(DashboardModule instance, CardInteractor cardInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.createCardWidgetInteractor(cardInteractor));
    }

    @Override
    public DashboardCardListWidget get() {
        return proxyProvideCardInteractor(this.module, this.cardInteractor.get());
    }
}
