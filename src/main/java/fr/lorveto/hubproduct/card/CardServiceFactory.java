/*
 * Exposes the CardView2 held by the CardComponent for injection; a null from getView throws a
 * NullPointerException.
 */
package fr.lorveto.hubproduct.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.card.infrastructure.CardView2;

public final class CardServiceFactory {
    public static CardView2 provideCardService(CardComponent depends) {
        return Preconditions.checkNotNullFromProvides(depends.getView());
    }
}
