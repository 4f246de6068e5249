/*
 * Wires step one. The presenter is a Step1Presenter2 wrapped so that start runs on a given
 * executor, and the view handed out is the Step1ViewDispatcher built on the main-thread executor.
 */
package fr.lorveto.android.common.oppodebit.step1;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import java.util.concurrent.Executor;

public class Step1Module {
    /**
     * Builds a new pair on each call; the returned dispatcher only queues start, and the wrapped
     * Step1Presenter2 runs it later on the executor's thread.
     */
    public Step1Presenter createPresenter(Executor executor,
                                          Step1View mainThreadView,
                                          ErrorProvider errorProvider,
                                          OpposedDebitInteractor opposedDebitInteractor,
                                          FeatureFlipper featureFlipper) {
        Step1Presenter2 internalPresenter = new Step1Presenter2(mainThreadView, errorProvider, opposedDebitInteractor, featureFlipper);
        return new Step1PresenterDispatcher(executor, internalPresenter);
    }

    /**
     * Returns getDecorated, which for a Step1ViewDispatcher is the dispatcher itself.
     */
    public Step1View unwrap(final com.elnovex.executordecorator.ValueHolder<Step1View> viewDecorator) {
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<Step1View> createViewDispatcher(MainThreadExecutor executor) {
        return new Step1ViewDispatcher(executor);
    }
}
