/*
 * Returns the SettingsView held by SettingsScreen.provideView and throws NullPointerException if
 * it is null.
 */
package fr.lorveto.onetrust.mesparametres;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.mesparametres.infrastructure.SettingsView;

public final class MesParametresInfrastructureFactory {
    public static SettingsView provideInfrastructure(SettingsScreen settingsScreen) {
        return Preconditions.checkNotNullFromProvides(settingsScreen.provideView());
    }
}
