/*
 * Produces SessionCheckStore instances for injection. The factory itself is one stateless shared
 * object. Both get and provide construct a new store on every call, so two calls never return the
 * same store.
 */
package fr.lorveto.checkopposition.session;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<SessionCheckStore> {

    // Holds the single shared factory instance
    public static final class InstanceHolder {
        /**
         * Built once, on the first access to InstanceHolder, following Java class-initialisation
         * rules.
         */
        public static final SessionFactory INSTANCE = new SessionFactory();

        public static SessionFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SessionFactory create() {
        return InstanceHolder.getInstance();
    }

    public static SessionCheckStore provide() {
        return new SessionCheckStore();
    }

    @Override
    public SessionCheckStore get() {
        return provide();
    }
}
