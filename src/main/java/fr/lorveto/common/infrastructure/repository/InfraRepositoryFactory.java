/*
 * Produces InMemoryChatbotRepository instances for injection. The factory itself is a single
 * shared stateless object, reached through create or InstanceHolder. Every get or provide call
 * builds a new repository, so one repository's contents are not seen by another.
 */
package fr.lorveto.common.infrastructure.repository;

import dagger.internal.Factory;

public final class InfraRepositoryFactory implements Factory<InMemoryChatbotRepository> {

    // Holds the single shared factory instance
    public static final class InstanceHolder {
        /**
         * Built once, on the first access to InstanceHolder, following Java class-initialisation
         * rules.
         */
        public static final InfraRepositoryFactory INSTANCE = new InfraRepositoryFactory();

        public static InfraRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    public static InfraRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    public static InMemoryChatbotRepository provide() {
        return new InMemoryChatbotRepository();
    }

    @Override
    public InMemoryChatbotRepository get() {
        return provide();
    }
}
