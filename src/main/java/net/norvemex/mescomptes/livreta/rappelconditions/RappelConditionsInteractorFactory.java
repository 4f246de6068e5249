/*
 * Provides the complementary-document interactor by handing the product card repository to the
 * component's createInteractor. A null result is rejected with NullPointerException by Dagger's
 * provides-method check.
 */
package net.norvemex.mescomptes.livreta.rappelconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.hubproduct.card.repository.ProductCardRepository;
import fr.lorveto.livreta.rappelconditions.interactor.ComplementaryDocumentInteractor;

public final class RappelConditionsInteractorFactory {
    public static ComplementaryDocumentInteractor provideInteractor(RappelConditionsComponent rappelConditionsComponent, ProductCardRepository productCardRepository) {
        return Preconditions.checkNotNullFromProvides(rappelConditionsComponent.createInteractor(productCardRepository));
    }
}
