/*
 * Supplies a ContractListBuilder by asking a ContractStatusColorMapperFactory to create one. get()
 * delegates to the static createInfrastructure each time, so create() runs again on every call and
 * nothing is cached. The contract list component calls createInfrastructure directly with its
 * module.
 */
package net.norvemex.mescomptes.aurore.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aurore.contractlist.infrastructure.ContractListBuilder;

public final class ContractListInfrastructureFactory implements Factory<ContractListBuilder> {
    public final ContractStatusColorMapperFactory instance;

    public ContractListInfrastructureFactory(ContractStatusColorMapperFactory instance) {
        this.instance = instance;
    }

    @Override
    public ContractListBuilder get() {
        return createInfrastructure(instance);
    }

    public static ContractListInfrastructureFactory create(ContractStatusColorMapperFactory instance) {
        return new ContractListInfrastructureFactory(instance);
    }

    public static ContractListBuilder createInfrastructure(ContractStatusColorMapperFactory instance) {
        // Preconditions.checkNotNullFromProvides turns a null from create() into an immediate failure at provision time.
        return Preconditions.checkNotNullFromProvides(instance.create());
    }
}
