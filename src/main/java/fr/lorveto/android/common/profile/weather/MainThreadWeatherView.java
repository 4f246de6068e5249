/*
 * Passes every WeatherView call through an executor to a target view that can be swapped or
 * cleared, and also serves as the ValueHolder that holds that target. Each method queues a task
 * that checks delegate at run time. Calls that arrive before setValue, or are still queued after
 * setValue(null), are dropped without error. Each argument is captured by its task, and the same
 * reference is delivered later.
 */
package fr.lorveto.android.common.profile.weather;

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class MainThreadWeatherView implements WeatherView, com.elnovex.executordecorator.ValueHolder<WeatherView> {
    public final Executor executor;
    /**
     * Target view; null before the first setValue and after setValue(null).
     */
    public WeatherView delegate;

    public MainThreadWeatherView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showUpdateSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUpdateSuccess();
                }
            }
        });
    }

    @Override
    public void showValueErrors(final ErrorDisplayModel minError, final ErrorDisplayModel maxError) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showValueErrors(minError, maxError);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public WeatherView getDecorated() {
        return this;
    }

    @Override
    public void setValue(WeatherView value) {
        delegate = value;
    }

    @Override
    public void showBalance(final AccountWeatherAndBalanceDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showBalance(displayModel);
                }
            }
        });
    }

    @Override
    public void showWeatherMaxError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showWeatherMaxError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showWeatherMinError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showWeatherMinError(errorDisplayModel);
                }
            }
        });
    }
}
