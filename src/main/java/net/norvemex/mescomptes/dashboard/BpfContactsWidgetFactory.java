/*
 * Static helper that asks DashboardModule.createBpfContactsWidgetPresenter to build the
 * BpfContactsPresenter from an executor, a contact interactor, a phone formatter, a display
 * listener and resources. It keeps no state and does not implement Factory, so the caller must
 * supply every dependency. DashboardInjector.setBpfContactsPresenter later stores the result in
 * the fragment.
 */
package net.norvemex.mescomptes.dashboard;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.formatter.PhoneNumberFormatter;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;

public final class BpfContactsWidgetFactory {
    public static BpfContactsPresenter proxyProvideBpfContactsPresenter(DashboardModule instance, Executor executor, ContactInteractor contactInteractor, PhoneNumberFormatter phoneNumberFormatter, DisplayListener displayListener, Resources resources) {
        // The argument order must follow provideBpfContactsPresenter. The result goes through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.createBpfContactsWidgetPresenter(executor, contactInteractor, phoneNumberFormatter, displayListener, resources));
    }
}
