/*
 * Places the router view model in the activity's viewModel field; DaggerRouterComponent calls it
 * after all shared injectors have run.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail;

import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.PreferencesMarketingDetailRouterViewModel;

public final class RouterActivityInjector {

    public static void injectPresenter(PreferencesMarketingDetailRouterActivity activity,
                                       PreferencesMarketingDetailRouterViewModel presenter) {
        activity.viewModel = presenter;
    }

}
