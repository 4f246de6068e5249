/*
 * Supplies the SaveNumberView returned by a SaveNumberScreen's getView, throwing
 * NullPointerException rather than passing a null view on.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.savenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberView;

public final class SaveNumberInfrastructureFactory {
    public static SaveNumberView provide(SaveNumberScreen saveNumberScreen) {
        return Preconditions.checkNotNullFromProvides(saveNumberScreen.getView());
    }
}
