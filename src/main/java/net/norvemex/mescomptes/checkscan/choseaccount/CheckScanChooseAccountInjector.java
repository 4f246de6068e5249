/*
 * Static helpers that write a presenter and a ValueHolder of ChooseAccountView straight into
 * fields of CheckScanChooseAccountActivity, with no checks. The component calls injectPresenter
 * first and then injectPresenterProvider, after all base activity fields are set.
 */
package net.norvemex.mescomptes.checkscan.choseaccount;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountPresenter;
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountView;

public final class CheckScanChooseAccountInjector {
    /**
     * Injects {@link CheckScanChooseAccountActivity#decorator}.
     */
    public static void injectPresenterProvider(CheckScanChooseAccountActivity instance, ValueHolder<ChooseAccountView> decorator) {
        instance.decorator = decorator;
    }

    /**
     * Injects {@link CheckScanChooseAccountActivity#presenter}.
     */
    public static void injectPresenter(CheckScanChooseAccountActivity instance, ChooseAccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
