/*
 * Supplies the CodeDemandView for injection: get takes a ValueHolder from its provider and passes
 * it to the module's provideView, whose result must be non-null. The static provideInfrastructure
 * performs the same step with an explicit holder and no factory instance.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;

public final class CodeDemandDecoratedInfrastructureFactory implements Factory<CodeDemandView> {
    private final CodeDemandModule module;
    private final Provider<com.elnovex.executordecorator.ValueHolder<CodeDemandView>> valueHolderProvider;

    public CodeDemandDecoratedInfrastructureFactory(CodeDemandModule module,
                                                     Provider<com.elnovex.executordecorator.ValueHolder<CodeDemandView>> valueHolderProvider) {
        this.module = module;
        this.valueHolderProvider = valueHolderProvider;
    }

    @Override
    public CodeDemandView get() {
        // The holder is requested from the provider on every get call, so whether views share a
        // holder depends on that provider's scope.
        return provideInfrastructure(module,
                valueHolderProvider.get());
    }

    public static CodeDemandView provideInfrastructure(CodeDemandModule module,
                                                        com.elnovex.executordecorator.ValueHolder<CodeDemandView> valueHolder) {
        // Preconditions.checkNotNullFromProvides rejects a null view returned by the module.
        return Preconditions.checkNotNullFromProvides(module.provideView(valueHolder));
    }
}
