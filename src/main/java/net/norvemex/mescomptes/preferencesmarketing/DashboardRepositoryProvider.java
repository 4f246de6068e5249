package net.norvemex.mescomptes.preferencesmarketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionItemBuilder;

/**
 * Supplies the DescriptionItemBuilder from the module's provideDescriptionMapper and throws if it
 * is null. The component passes it to PreferencesDashboardPresenter.
 */
public final class DashboardRepositoryProvider {
    public static DescriptionItemBuilder provideDashboardProvider(PreferencesMarketingModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDescriptionMapper());
    }
}
