/*
 * Dagger factory for CardRequest, with one shared factory instance kept in a nested holder class;
 * get and newService build a new CardRequest on every call and cache nothing.
 */
package fr.lorveto.soscard.infrastructure;

import dagger.internal.Factory;

public final class InfrastructureFactory implements Factory<CardRequest> {
    public static final class InstanceHolder {
        public static final InfrastructureFactory INSTANCE = new InfrastructureFactory();

        public static InfrastructureFactory getInstance() {
            return INSTANCE;
        }
    }

    public static InfrastructureFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static CardRequest newService() {
        return new CardRequest();
    }

    @Override
    public CardRequest get() {
        return newService();
    }
}
