/*
 * Static setters that write a controller and a view decorator straight into a TipImageActivity's
 * fields, with no checks. TipImageComponent calls both after the base activity fields are set.
 */
package net.norvemex.mescomptes.tipsection.media;

import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView;

public final class TipImageActivityInjector {
    public static void injectFullSizeMediaController(TipImageActivity activity, FullSizeMediaController controller) {
        activity.controller = controller;
    }

    public static void injectFullSizeMediaViewDecorator(TipImageActivity activity,
            com.elnovex.executordecorator.ValueHolder<FullSizeMediaView> viewDecorator) {
        activity.viewDecorator = viewDecorator;
    }
}
