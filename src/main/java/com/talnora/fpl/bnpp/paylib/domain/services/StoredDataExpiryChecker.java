/*
 * Checks whether more than 20 whole days have passed since a per-user timestamp in preferences,
 * and lets callers reset that timestamp through the store.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StoredDataExpiryChecker {
    public final PreferencesStore store;

    public StoredDataExpiryChecker(PreferencesStore store) {
        this.store = store;
    }

    public void clearStoredDate() {
        if (this.store.getCurrentUserId() != null) {
            this.store.setLastBankFavPopup(this.store.getCurrentUserId());
        }
    }

    public Boolean isExpired() {
        if (this.store.getCurrentUserId() != null) {
            long time = new Date().getTime() - this.store.getLastBankFavPopup(this.store.getCurrentUserId());
            // DAYS.convert truncates, so 20 days and 23 hours gives 20 and is not expired, while
            // 21 days is.
            return TimeUnit.DAYS.convert(time, TimeUnit.MILLISECONDS) > 20;
        }
        // With no current user, nothing counts as expired.
        return Boolean.FALSE;
    }
}
