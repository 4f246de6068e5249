/*
 * Runs each WeatherPresenter call on an executor: saveDisplayModel and load each queue a task that
 * calls the same method on the wrapped presenter.
 */
package fr.lorveto.android.common.profile.weather;

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel;

import java.util.concurrent.Executor;

public final class AsyncWeatherLoader implements WeatherPresenter {
    public final Executor executor;
    public final WeatherPresenter delegate;

    public AsyncWeatherLoader(Executor executor, WeatherPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void saveDisplayModel(final AccountWeatherAndBalanceDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.saveDisplayModel(displayModel);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
