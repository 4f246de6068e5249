/*
 * Supplies the NotificationEntitiesManager from a NotificationRepositoryFactory module. It can be
 * used either as a Factory instance that remembers the module or through the static
 * provideRepository call.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager;

/**
 * Each get() call asks the module again, so the manager is shared only if the module itself
 * returns the same instance.
 */
public final class NotificationRepositoryFactory2 implements Factory<NotificationEntitiesManager> {
    public final NotificationRepositoryFactory notificationRepositoryFactory;

    public NotificationRepositoryFactory2(NotificationRepositoryFactory notificationRepositoryFactory) {
        this.notificationRepositoryFactory = notificationRepositoryFactory;
    }

    /**
     * Static creation method equivalent to the constructor.
     */
    public static NotificationRepositoryFactory2 create(NotificationRepositoryFactory notificationRepositoryFactory) {
        return new NotificationRepositoryFactory2(notificationRepositoryFactory);
    }

    public static NotificationEntitiesManager provideRepository(NotificationRepositoryFactory notificationRepositoryFactory) {
        // Preconditions.checkNotNullFromProvides rejects a null from createRepository, so a provider method that returns
        // null fails here.
        return Preconditions.checkNotNullFromProvides(notificationRepositoryFactory.createRepository());
    }

    /**
     * Delegates to the static method with the stored module, so both paths share the same null
     * check.
     */
    @Override
    public NotificationEntitiesManager get() {
        return provideRepository(notificationRepositoryFactory);
    }
}
