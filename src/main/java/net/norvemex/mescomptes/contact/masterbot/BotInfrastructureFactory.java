package net.norvemex.mescomptes.contact.masterbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.masterbot.infrastructure.BotInfrastructure;

/**
 * Provides BotInfrastructure from an InitializationModule, with no caching between calls.
 */
public final class BotInfrastructureFactory implements Factory<BotInfrastructure> {
    private final InitializationModule module;
    
    public BotInfrastructureFactory(InitializationModule moduleParam) {
        this.module = moduleParam;
    }
    
    @Override
    public BotInfrastructure get() {
        // Delegates to the static create, so instance and static paths behave the same.
        return create(module);
    }
    
    public static BotInfrastructure create(InitializationModule module) {
        // Throws NullPointerException if the module's provide method returns null, rather than
        // handing null to consumers.
        return Preconditions.checkNotNullFromProvides(module.provideInfrastructure());
    }
}
