/*
 * Static helpers that assign the confirmation presenter and a ValueHolder of ConfirmationView into
 * CheckScanPhotoConfirmationActivity fields; DaggerConfirmationComponent calls injectPresenter
 * before injectPresenterProvider.
 */
package net.norvemex.mescomptes.checkscan.scan.confirmation;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationPresenter;
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationView;

public final class CheckScanPhotoConfirmationInjector {
    /**
     * The holder is stored in the activity's decorator field.
     */
    public static void injectPresenterProvider(CheckScanPhotoConfirmationActivity instance, ValueHolder<ConfirmationView> presenterProvider) {
        instance.decorator = presenterProvider;
    }

    public static void injectPresenter(CheckScanPhotoConfirmationActivity instance, ConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }
}
