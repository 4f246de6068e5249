package fr.lorveto.mobileo.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferView;

/**
 * Supplies the MobileoOfferView held by OfferFactory.
 */
public final class OfferServiceFactory {
    public static MobileoOfferView provideOfferService(OfferFactory offerFactory) {
        // The factory's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(offerFactory.getView());
    }
}
