package fr.lorveto.android.common.profile.weather;

/**
 * Exposes the view side of the weather decorator through the module.
 */
public final class WeatherViewFactory implements dagger.internal.b<WeatherView> {
    public static WeatherView provideView(WeatherModule module, com.elnovex.executordecorator.a<WeatherView> viewHolder) {
        return dagger.internal.c.e(module.unwrapView(viewHolder));
    }
}
