/*
 * Dagger factory for the weather URL string, read from WeatherConstants.INSTANCE.getCode() on
 * every get and rejected if null.
 */
package fr.lorveto.android.common.profile.weather;

public final class WeatherUrlFactory implements dagger.internal.Factory<String> {
    public static WeatherUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideUrl() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WeatherConstants.INSTANCE.getCode());
    }

    @Override
    public String get() {
        return provideUrl();
    }

    /**
     * Holder class whose INSTANCE is created the first time create() touches it, giving one shared
     * factory with no state.
     */
    public static final class InstanceHolder {
        public static final WeatherUrlFactory INSTANCE = new WeatherUrlFactory();
    }
}
