/*
 * Wires step four. The view handed out is a Step4ViewDispatcher on the main-thread executor, and
 * the presenter is an OpposedDebitStep4PresenterImpl wrapped so that start runs on a given
 * executor.
 */
package fr.lorveto.android.common.oppodebit.step4;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import java.util.concurrent.Executor;

public class Step4Module {

    public OpposedDebitStep4View unwrap(final com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> viewDecorator) {
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> createViewDispatcher(MainThreadExecutor executor) {
        return new Step4ViewDispatcher(executor);
    }

    /**
     * Each call builds a new implementation and dispatcher pair; the view passed in is the one the
     * implementation receives.
     */
    public Step4Presenter createPresenter(
            Executor executor,
            OpposedDebitStep4View view,
            OpposedDebitInteractor internalInteractor,
            ErrorProvider errorProvider){
        OpposedDebitStep4PresenterImpl internalPresenter = new OpposedDebitStep4PresenterImpl(view, internalInteractor, errorProvider);

        return new Step4PresenterDispatcher(executor, internalPresenter);
    }
}
