package fr.lorveto.hubproduct.card;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.card.infrastructure.CardView2;

/**
 * Exposes the card view held by CardComponent.
 */
public final class CardServiceFactory implements b<CardView2> {
    public static CardView2 provideCardService(CardComponent depends) {
        return c.e(depends.getView());
    }
}
