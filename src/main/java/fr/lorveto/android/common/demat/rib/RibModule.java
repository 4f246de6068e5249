/*
 * Builds the RIB feature objects: the presenter is a DefaultRibPresenter wrapped in an
 * ExecutorRibPresenter, and the view side is a RibExecutorDecorator whose unwrapped value is the
 * decorator itself.
 */
package fr.lorveto.android.common.demat.rib;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematRibInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public class RibModule {
    public RibPresenter createRibPresenter(Executor executor, RibView ribView, DematRibInteractor dematRibInteractor, MaskedNumberFormatter maskedNumberFormatter, ErrorProvider errorProvider, FeatureFlipper featureFlipper, Resources resources) {
        DefaultRibPresenter defaultRibPresenter = new DefaultRibPresenter(ribView, dematRibInteractor, maskedNumberFormatter, errorProvider, featureFlipper, resources);
        // Callers get only the wrapper, so every presenter call they make is posted to executor
        // before it reaches defaultRibPresenter.
        return new ExecutorRibPresenter(executor, defaultRibPresenter);
    }

    public RibView unwrapRib(com.elnovex.executordecorator.ValueHolder<RibView> decorator) {
        // Returns whatever the holder's getDecorated gives; for a RibExecutorDecorator that is the
        // decorator itself.
        return decorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<RibView> createRibDecorator(MainThreadExecutor mainThreadExecutor) {
        return new RibExecutorDecorator(mainThreadExecutor);
    }
}
