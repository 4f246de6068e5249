/*
 * Builds a ChoiceThreadDispatcher on the main-thread executor, and unwraps a holder to whatever
 * its getDecorated returns.
 */
package fr.lorveto.android.common.oppodebit.choice;

import fr.lorveto.shared.android.MainThreadExecutor;

public class ChoiceModule {

    /**
     * For a ChoiceThreadDispatcher this is the dispatcher itself, not the view attached to it.
     */
    public ChoiceView unwrap(final com.elnovex.executordecorator.ValueHolder<ChoiceView> viewDecorator) {
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<ChoiceView> createDispatcher(MainThreadExecutor executor) {
        return new ChoiceThreadDispatcher(executor);
    }
}
