/*
 * Stores the detail interactor adapter in the activity's controller field; DaggerDetailComponent
 * calls it as the final injection step.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail;

import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceInteractorAdapter;

public final class DetailActivityInjector {

    public static void injectRepository(PreferencesMarketingDetailActivity activity,
                                        PreferenceInteractorAdapter adapter) {
        activity.controller = adapter;
    }

}
