/*
 * Produces the choose-account view that the rest of the graph injects, by asking the module's
 * getDecoratedView to unwrap a value holder taken from the injected provider.
 */
package fr.lorveto.android.common.checkscan.chooseacccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseAccountViewFactory implements Factory<ChooseAccountView> {
    private final ChooseAccountModule module;

    private final Provider<com.elnovex.executordecorator.ValueHolder<ChooseAccountView>> viewProvider;

    public ChooseAccountViewFactory(ChooseAccountModule chooseAccountModule, Provider<com.elnovex.executordecorator.ValueHolder<ChooseAccountView>> provider) {
        this.module = chooseAccountModule;
        this.viewProvider = provider;
    }

    /**
     * A new holder is requested from the provider on each get(); a null result from
     * getDecoratedView raises NullPointerException via checkNotNullFromProvides.
     */
    @Override
    public ChooseAccountView get() {
        return Preconditions.checkNotNullFromProvides(module.getDecoratedView(viewProvider.get()));
    }

    public static ChooseAccountView create(ChooseAccountModule chooseAccountModule, com.elnovex.executordecorator.ValueHolder<ChooseAccountView> valueHolder) {
        return Preconditions.checkNotNullFromProvides(chooseAccountModule.getDecoratedView(valueHolder));
    }
}
