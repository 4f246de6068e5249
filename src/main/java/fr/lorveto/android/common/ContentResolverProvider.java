/*
 * Dagger factory for a ContentResolver. get() asks the held Provider for a Context and passes it
 * to CommonModule.provideContentResolver through the static provideContentResolver, which throws a
 * NullPointerException if the module returns null. The factory keeps no result, so every get()
 * repeats both steps.
 */
package fr.lorveto.android.common;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentResolverProvider implements Factory<ContentResolver> {
    public final CommonModule module;
    public final Provider<Context> contextProvider;

    public ContentResolverProvider(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContentResolver get() {
        return provideContentResolver(module, contextProvider.get());
    }

    public static ContentResolverProvider create(CommonModule module, Provider<Context> contextProvider) {
        return new ContentResolverProvider(module, contextProvider);
    }

    /**
     * Can be called without a factory instance, taking an already resolved Context directly.
     */
    public static ContentResolver provideContentResolver(CommonModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
    }
}
