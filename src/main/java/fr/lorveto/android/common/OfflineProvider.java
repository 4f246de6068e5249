/*
 * Returns the WeatherComputer from CommonModule.provideOfflineManager, turning a null result into
 * a NullPointerException.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.offline.WeatherComputer;

public final class OfflineProvider {
    public static WeatherComputer provideOffline(CommonModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineManager());
    }
}
