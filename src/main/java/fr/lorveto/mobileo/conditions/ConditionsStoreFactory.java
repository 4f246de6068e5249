package fr.lorveto.mobileo.conditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.conditions.infrastructure.ConditionsView;

/**
 * Supplies the ConditionsView held by ConditionsModule.
 */
public final class ConditionsStoreFactory {
    public static ConditionsView provideConditionsStore(ConditionsModule conditionsModule) {
        // The module's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(conditionsModule.provideView());
    }
}
