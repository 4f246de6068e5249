/*
 * Builds the appointment creation screen's view proxy, presenter and data holder. A
 * MainThreadExecutor goes into a MainThreadViewProxy, whose decorated view becomes the
 * AppointmentCreateView the presenter talks to. The presenter itself is wrapped so that its calls
 * run on a separate Executor. Every method except provideView returns a new object per call.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import android.content.res.Resources;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;

public class AppointmentCreateModule {

    /**
     * The returned proxy is what provideView later unwraps with getDecorated.
     */
    public ValueHolder<AppointmentCreateView> provideViewHolder(final MainThreadExecutor executor) {
        return new MainThreadViewProxy(executor);
    }

    /**
     * The view handed to the presenter is the proxy that holder.getDecorated() returns, not the activity
     * itself.
     */
    public AppointmentCreateView provideView(final ValueHolder<AppointmentCreateView> holder) {
        return holder.getDecorated();
    }

    /**
     * The view arrives third here but is passed to AppointmentCreatePresenter2 after the error
     * provider, and the executor goes only to the wrapper, not to the inner presenter.
     */
    public AppointmentCreatePresenter provideAppointmentCreatePresenter(final Executor executor,
                                                                        final AppointmentInteractor appointmentInteractor,
                                                                        final AppointmentCreateView appointmentCreateView,
                                                                        final ErrorProvider errorProvider,
                                                                        final DateFormatter dateFormatter,
                                                                        final Resources resources,
                                                                        final AppointmentDataHolder dataHolder,
                                                                        final SessionStore sessionStore,
                                                                        final SegmentResourceProvider resourceProvider,
                                                                        final AppointmentDisplayHelper displayHelper) {
        // Two layers: AppointmentCreatePresenter2 does the work, and ExecutorAppointmentCreateView
        // hands each call to the executor before it reaches that presenter.
        return new ExecutorAppointmentCreateView(executor,
                new AppointmentCreatePresenter2(appointmentInteractor, errorProvider, appointmentCreateView, dateFormatter, resources,
                        dataHolder, sessionStore, resourceProvider, displayHelper));
    }

    /**
     * A new, empty holder per call; the activity and the presenter share one holder only if the
     * provider hands out a single instance.
     */
    public AppointmentDataHolder provideAppointmentDataHolder() {
        return new AppointmentDataHolder();
    }
}
