/*
 * Static setters that write injected values straight into the fragment's fields. The component
 * calls injectPresenter and then injectViewDecorator, and neither setter checks for null.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailView;

public final class FragmentSetters {

    public static void injectViewDecorator(LifeInsuranceMovementDetailSupportFragment instance,
                                           com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> presenter) {
        instance.presenterDecorator = presenter;
    }

    public static void injectPresenter(LifeInsuranceMovementDetailSupportFragment instance,
                                       SupportDetailView supportService) {
        instance.presenter = supportService;
    }
}
