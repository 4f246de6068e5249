/*
 * Static setter that stores a TipDetailLoader in the activity's controller field, with no null
 * check.
 */
package net.norvemex.mescomptes.tipsection.detail;

import fr.lorveto.tipsection.detail.infrastructure.TipDetailLoader;

public final class TipDetailActivityInjector {
    public static void injectInfrastructure(TipDetailActivity tipDetailActivity, TipDetailLoader tipDetailLoader) {
        tipDetailActivity.controller = tipDetailLoader;
    }
}
