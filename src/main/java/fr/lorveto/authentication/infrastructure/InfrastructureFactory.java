/*
 * Supplies a new ExceptionHolder on each get() or newInstance(); create() returns one shared
 * factory.
 */
package fr.lorveto.authentication.infrastructure;

import dagger.internal.Factory;

public final class InfrastructureFactory implements Factory<ExceptionHolder> {
    @Override
    public ExceptionHolder get() {
        return newInstance();
    }

    public static InfrastructureFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ExceptionHolder newInstance() {
        return new ExceptionHolder();
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once.
     */
    public static final class InstanceHolder {
        public static final InfrastructureFactory INSTANCE = new InfrastructureFactory();

        public static InfrastructureFactory getInstance() {
            return INSTANCE;
        }
    }
}
