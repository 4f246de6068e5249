/*
 * Builds the Step2View holder on the main-thread executor, and unwraps a holder through its
 * getDecorated.
 */
package fr.lorveto.android.common.oppodebit.step2;

import fr.lorveto.shared.android.MainThreadExecutor;

public class Step2Module {

    public Step2View unwrap(final com.elnovex.executordecorator.ValueHolder<Step2View> viewDecorator) {
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<Step2View> createViewDispatcher(MainThreadExecutor executor) {
        return new Step2ViewDispatcher(executor);
    }
}
