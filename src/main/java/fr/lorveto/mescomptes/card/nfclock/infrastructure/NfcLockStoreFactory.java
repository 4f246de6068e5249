/*
 * Supplies a CardNfcLockView by returning the CardNfcLockModule's view on every get call, and a
 * null view raises NullPointerException.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NfcLockStoreFactory implements Factory<CardNfcLockView> {
    private final CardNfcLockModule module;

    /**
     * Only the module is needed here, and no Providers are involved.
     */
    public NfcLockStoreFactory(CardNfcLockModule module) {
        this.module = module;
    }

    @Override
    public CardNfcLockView get() {
        return provideNfcLockStore(module);
    }

    public static CardNfcLockView provideNfcLockStore(CardNfcLockModule cardNfcLockModule) {
        // The module's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(cardNfcLockModule.getView());
    }
}
