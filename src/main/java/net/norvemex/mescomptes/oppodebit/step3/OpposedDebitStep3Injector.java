/*
 * Static setters that store an injected view holder and presenter into OpposedDebitStep3Activity's
 * public fields; onStart and loadData rely on both being set before them.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import fr.lorveto.android.common.oppodebit.step3.Step3Navigator;
import fr.lorveto.android.common.oppodebit.step3.Step3View;

public final class OpposedDebitStep3Injector {
    public static void setViewDecorator(OpposedDebitStep3Activity instance,
            com.elnovex.executordecorator.ValueHolder<Step3View> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }

    public static void setPresenter(OpposedDebitStep3Activity instance, Step3Navigator presenter) {
        instance.presenter = presenter;
    }
}
