/*
 * Dagger provider that obtains the WeatherView from a ValueHolder through
 * WeatherModule.unwrapView, rejecting null.
 */
package fr.lorveto.android.common.profile.weather;

public final class WeatherViewFactory {
    public static WeatherView provideView(WeatherModule module, com.elnovex.executordecorator.ValueHolder<WeatherView> viewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapView(viewHolder));
    }
}
