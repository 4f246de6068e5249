/*
 * Provides NotificationUserHolder objects through one shared provider instance, reached via
 * getInstance. That instance's get builds a new holder on every call.
 */
package fr.lorveto.profile.login.notification.infrastructure;

import dagger.internal.Factory;

public final class NotificationInfrastructureProvider implements Factory<NotificationUserHolder> {

    /**
     * The nested holder class keeps the shared instance. Java initializes it only when the class
     * is first used, so the instance exists only after the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final NotificationInfrastructureProvider instance = new NotificationInfrastructureProvider();

        public static NotificationInfrastructureProvider getInstance() {
            return instance;
        }
    }

    public static NotificationInfrastructureProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static NotificationUserHolder newNotification() {
        return new NotificationUserHolder();
    }

    @Override // javax.inject.Provider
    public NotificationUserHolder get() {
        return newNotification();
    }
}
