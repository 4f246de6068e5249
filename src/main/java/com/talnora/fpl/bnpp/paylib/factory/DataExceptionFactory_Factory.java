/*
 * Supplies DataExceptionFactory objects to Dagger: one shared factory instance, reached through
 * create, hands out a fresh DataExceptionFactory on each get call.
 */
package com.talnora.fpl.bnpp.paylib.factory;

import dagger.internal.Factory;

public final class DataExceptionFactory_Factory implements Factory<DataExceptionFactory> {

    /**
     * The holder class is initialized only on its first access, so INSTANCE is created once,
     * lazily, with the class-loading guarantee of thread safety.
     */
    public static final class InstanceHolder {
        public static final DataExceptionFactory_Factory INSTANCE = new DataExceptionFactory_Factory();

        public static DataExceptionFactory_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static DataExceptionFactory_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DataExceptionFactory newInstance() {
        return new DataExceptionFactory();
    }

    @Override
    public DataExceptionFactory get() {
        return newInstance();
    }
}
