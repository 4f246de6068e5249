/*
 * Supplies a CardStatusView to the injection graph by asking the stored
 * CardStatusDataSourceFactory module for its view on every get() call; nothing is cached here.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status;

import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusView;

public final class StatusInfrastructureFactory implements dagger.internal.Factory<CardStatusView> {
    private final CardStatusDataSourceFactory module;

    @Override
    public CardStatusView get() {
        return provideStatusInfrastructure(this.module);
    }

    public static StatusInfrastructureFactory create(CardStatusDataSourceFactory module) {
        return new StatusInfrastructureFactory(module);
    }

    public static CardStatusView provideStatusInfrastructure(CardStatusDataSourceFactory cardStatusDataSourceFactory) {
        // checkNotNullFromProvides throws NullPointerException if getView() returns null, so a
        // null view fails at injection time rather than at first use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(cardStatusDataSourceFactory.getView());
    }

    private StatusInfrastructureFactory(CardStatusDataSourceFactory module) {
        this.module = module;
    }
}
