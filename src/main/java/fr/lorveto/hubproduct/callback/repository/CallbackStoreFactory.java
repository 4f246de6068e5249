/*
 * Dagger factory for CallbackHolder. get calls provideCallbackStore, which calls
 * holderFactory.createHolder on each request and keeps nothing between calls.
 */
package fr.lorveto.hubproduct.callback.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackStoreFactory implements Factory<CallbackHolder> {

    public final CallbackHolderFactory holderFactory;

    public CallbackStoreFactory(CallbackHolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    public static CallbackStoreFactory create(CallbackHolderFactory holderFactory) {
        return new CallbackStoreFactory(holderFactory);
    }

    public static CallbackHolder provideCallbackStore(CallbackHolderFactory holderFactory) {
        // checkNotNullFromProvides throws a NullPointerException if createHolder returns null.
        return Preconditions.checkNotNullFromProvides(holderFactory.createHolder());
    }

    @Override
    public CallbackHolder get() {
        return provideCallbackStore(holderFactory);
    }
}
