/*
 * Hands a ResourceColorProvider to CommonModule.bindHubSavings and returns the resulting
 * HubSavingsColorProvider; Dagger's Preconditions throws a NullPointerException when the module
 * returns null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider;
import fr.lorveto.android.common.hubsavings.ResourceColorProvider;

public final class HubSavingsProvider {
    public static HubSavingsColorProvider provideHubSavings(CommonModule module, ResourceColorProvider resourceColorProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindHubSavings(resourceColorProvider));
    }
}
