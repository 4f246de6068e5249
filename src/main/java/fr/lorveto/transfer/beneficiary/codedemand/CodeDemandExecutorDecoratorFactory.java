/*
 * Supplies the ValueHolder wrapping a CodeDemandView: get takes a MainThreadExecutor from its
 * provider and hands it to the module's provideExecutorDecorator, rejecting a null result. create
 * is a static shortcut for the constructor, and provideExecutorDecorator can be called directly
 * with an explicit executor.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;

public final class CodeDemandExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CodeDemandView>> {
    /**
     * Both fields are public and final, set once by the constructor.
     */
    public final CodeDemandModule module;
    public final Provider<MainThreadExecutor> helperProvider;

    public CodeDemandExecutorDecoratorFactory(CodeDemandModule module, Provider<MainThreadExecutor> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<CodeDemandView> get() {
        // The executor is fetched on each get call, so provider scoping decides whether several
        // holders share one executor.
        return provideExecutorDecorator(module, helperProvider.get());
    }

    public static CodeDemandExecutorDecoratorFactory create(CodeDemandModule module, Provider<MainThreadExecutor> helperProvider) {
        return new CodeDemandExecutorDecoratorFactory(module, helperProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<CodeDemandView> provideExecutorDecorator(CodeDemandModule module, MainThreadExecutor helper) {
        // Preconditions.checkNotNullFromProvides rejects a null decorator returned by the module.
        return Preconditions.checkNotNullFromProvides(module.provideExecutorDecorator(helper));
    }
}
