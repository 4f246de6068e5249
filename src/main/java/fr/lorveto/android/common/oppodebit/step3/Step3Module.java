/*
 * Builds a Step3ViewDispatcher on the main-thread executor; unwrap returns the holder's
 * getDecorated, which for that dispatcher is itself.
 */
package fr.lorveto.android.common.oppodebit.step3;

import fr.lorveto.shared.android.MainThreadExecutor;

public class Step3Module {

    public Step3View unwrap(final com.elnovex.executordecorator.ValueHolder<Step3View> viewDecorator) {
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<Step3View> createViewDispatcher(MainThreadExecutor executor) {
        return new Step3ViewDispatcher(executor);
    }
}
