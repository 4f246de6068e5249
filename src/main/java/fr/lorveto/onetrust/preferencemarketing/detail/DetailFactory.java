/*
 * Returns the SelectedPreferenceHolder from SelectedPreferenceHolderFactory.createHolder and
 * rejects null with NullPointerException.
 */
package fr.lorveto.onetrust.preferencemarketing.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailFactory {
    public static SelectedPreferenceHolder provideDetail(SelectedPreferenceHolderFactory selectedPreferenceHolderFactory) {
        return Preconditions.checkNotNullFromProvides(selectedPreferenceHolderFactory.createHolder());
    }
}
