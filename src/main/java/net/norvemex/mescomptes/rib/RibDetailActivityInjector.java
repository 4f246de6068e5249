/*
 * Static setters that write the presenter and the file-URI helper directly into a
 * RibDetailActivity's fields; the component calls them last.
 */
package net.norvemex.mescomptes.rib;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.rib.RibView;

public final class RibDetailActivityInjector {
    public static void injectRibPresenter(RibDetailActivity instance, RibView ribPresenter) {
        instance.presenter = ribPresenter;
    }

    public static void injectHelper(RibDetailActivity instance, FileUriProvider helper) {
        instance.fileProvider = helper;
    }
}
