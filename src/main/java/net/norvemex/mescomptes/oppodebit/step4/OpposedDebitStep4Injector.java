/*
 * Static setters that store the injected view holder, presenter and scope manager into
 * OpposedDebitStep4Activity's public fields. The scope manager lands in the field named navigator,
 * which finishOnClick uses to dispose the flow's component.
 */
package net.norvemex.mescomptes.oppodebit.step4;

import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.oppodebit.step4.OpposedDebitStep4View;
import fr.lorveto.android.common.oppodebit.step4.Step4Presenter;

public final class OpposedDebitStep4Injector {
    public static void setViewDecorator(OpposedDebitStep4Activity instance,
            com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }

    public static void setPresenter(OpposedDebitStep4Activity instance, Step4Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(OpposedDebitStep4Activity instance, ScopeManager navigator) {
        instance.navigator = navigator;
    }
}
