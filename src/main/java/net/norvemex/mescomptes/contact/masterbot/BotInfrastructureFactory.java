/*
 * Supplies a UserCodeMapper by calling the InitializationModule's provider method. get() and the
 * static create() do the same work, and DaggerMasterbotComponent calls create() directly.
 */
package net.norvemex.mescomptes.contact.masterbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.masterbot.infrastructure.UserCodeMapper;

/**
 * Provides UserCodeMapper from an InitializationModule, with no caching between calls.
 */
public final class BotInfrastructureFactory implements Factory<UserCodeMapper> {
    private final InitializationModule module;
    
    public BotInfrastructureFactory(InitializationModule moduleParam) {
        this.module = moduleParam;
    }
    
    @Override
    public UserCodeMapper get() {
        return create(module);
    }
    
    public static UserCodeMapper create(InitializationModule module) {
        // A null from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideInfrastructure());
    }
}
