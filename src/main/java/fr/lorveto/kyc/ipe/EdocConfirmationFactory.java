/*
 * Static provider method that hands Dagger the EdocConfirmationView kept by an
 * EdocConfirmationViewHolder. Injection fails if the holder's view is still null.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationView;

public final class EdocConfirmationFactory {
    /**
     * Returns the holder's EdocConfirmationView after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static EdocConfirmationView provideEdocConfirmation(EdocConfirmationViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
