/*
 * Dagger factory that yields a NotificationManagerCompat. On every call, get() reads a Context
 * from its provider and passes it to provideLifecycle, which asks
 * CelebrusModule.INSTANCE.getNotificationManager for the instance. Nothing is cached between
 * calls.
 */
package net.norvemex.mescomptes.celebrus;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CelebrusContextFactory implements Factory<NotificationManagerCompat> {

    public final Provider<Context> contextProvider;

    public CelebrusContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManagerCompat get() {
        return provideLifecycle(contextProvider.get());
    }

    public static CelebrusContextFactory create(Provider<Context> contextProvider) {
        return new CelebrusContextFactory(contextProvider);
    }

    public static NotificationManagerCompat provideLifecycle(Context context) {
        // If the module returns null, checkNotNullFromProvides fails here with a
        // NullPointerException instead of passing null on to the caller.
        return Preconditions.checkNotNullFromProvides(CelebrusModule.INSTANCE.getNotificationManager(context));
    }
}
