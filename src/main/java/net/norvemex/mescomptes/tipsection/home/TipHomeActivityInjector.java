/*
 * Static setter that stores a TipSectionLoader in the fragment's controller field, with no null
 * check.
 */
package net.norvemex.mescomptes.tipsection.home;

import fr.lorveto.tipsection.home.infrastructure.TipSectionLoader;

public final class TipHomeActivityInjector {
    public static void injectRepository(TipSectionFragment tipSectionFragment, TipSectionLoader tipSectionLoader) {
        tipSectionFragment.controller = tipSectionLoader;
    }
}
