/*
 * Supplies a LocalDateConverter. get() and the static provideNetworkHelper both call
 * CommonModule.provideNetworkHelper and throw a NullPointerException if it returns null. The
 * factory holds only the module, so the converter is requested again on every get() rather than
 * kept.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class NetworkHelperProvider implements Factory<LocalDateConverter> {
    public final CommonModule module;

    public NetworkHelperProvider(CommonModule module) {
        this.module = module;
    }

    @Override
    public LocalDateConverter get() {
        return provideNetworkHelper(module);
    }

    public static NetworkHelperProvider create(CommonModule module) {
        return new NetworkHelperProvider(module);
    }

    public static LocalDateConverter provideNetworkHelper(CommonModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkHelper());
    }
}
