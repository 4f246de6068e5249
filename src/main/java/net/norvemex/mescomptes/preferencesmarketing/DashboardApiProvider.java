package net.norvemex.mescomptes.preferencesmarketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.StatusColorBuilder;

/**
 * Supplies the StatusColorBuilder from the module's provideItemColorProvider and throws if it is
 * null. The component passes it to PreferencesDashboardPresenter.
 */
public final class DashboardApiProvider {
    public static StatusColorBuilder provideDashboardApi(PreferencesMarketingModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideItemColorProvider());
    }
}
