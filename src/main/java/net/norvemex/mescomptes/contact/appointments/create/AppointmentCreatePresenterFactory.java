/*
 * Produces the appointment creation presenter from AppointmentCreateModule and ten providers. The
 * constructor and create only store the providers. get reads each provider once per call, in the
 * order of the module method's parameters, and passes the values through the static
 * provideAppointmentCreatePresenter, which delegates to the module and throws NullPointerException
 * on a null result. No presenter is cached, so every get call goes back to the module.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;

public final class AppointmentCreatePresenterFactory implements Factory<AppointmentCreatePresenter> {
    public final AppointmentCreateModule module;
    /**
     * Typed as a plain Executor, unlike the MainThreadExecutor that ExecutorDecoratorFactory uses
     * for the view proxy; the module wraps the presenter with it.
     */
    public final Provider<Executor> executor;
    public final Provider<AppointmentInteractor> interactor;
    /**
     * A Provider of AppointmentCreateView, the type that AppointmentCreateViewModelFactory
     * produces by unwrapping the proxy holder.
     */
    public final Provider<AppointmentCreateView> view;
    public final Provider<ErrorProvider> errorProvider;
    public final Provider<DateFormatter> dateFormatter;
    public final Provider<Resources> resources;
    /**
     * Read on every get, so whether the presenter and the activity share one data holder depends
     * on this provider returning the same instance.
     */
    public final Provider<AppointmentDataHolder> dataHolder;
    public final Provider<SessionStore> sessionStore;
    public final Provider<SegmentResourceProvider> segmentResourceProvider;
    public final Provider<AppointmentDisplayHelper> displayHelper;

    /**
     * Only stores references and invokes no provider, so building the factory never constructs any
     * dependency.
     */
    public AppointmentCreatePresenterFactory(AppointmentCreateModule appointmentCreateModule, Provider<Executor> executorProvider, Provider<AppointmentInteractor> appointmentInteractorProvider, Provider<AppointmentCreateView> appointmentCreateViewProvider, Provider<ErrorProvider> errorProvider2, Provider<DateFormatter> dateFormatterProvider, Provider<Resources> resourcesProvider, Provider<AppointmentDataHolder> appointmentDataHolderProvider, Provider<SessionStore> sessionStoreProvider, Provider<SegmentResourceProvider> segmentResourceProvider2, Provider<AppointmentDisplayHelper> displayHelper2) {
        this.module = appointmentCreateModule;
        this.executor = executorProvider;
        this.interactor = appointmentInteractorProvider;
        this.view = appointmentCreateViewProvider;
        this.errorProvider = errorProvider2;
        this.dateFormatter = dateFormatterProvider;
        this.resources = resourcesProvider;
        this.dataHolder = appointmentDataHolderProvider;
        this.sessionStore = sessionStoreProvider;
        this.segmentResourceProvider = segmentResourceProvider2;
        this.displayHelper = displayHelper2;
    }

    /**
     * Takes the same eleven arguments as the constructor, in the same order.
     */
    public static AppointmentCreatePresenterFactory create(AppointmentCreateModule appointmentCreateModule, Provider<Executor> executorProvider, Provider<AppointmentInteractor> appointmentInteractorProvider, Provider<AppointmentCreateView> appointmentCreateViewProvider, Provider<ErrorProvider> errorProvider2, Provider<DateFormatter> dateFormatterProvider, Provider<Resources> resourcesProvider, Provider<AppointmentDataHolder> appointmentDataHolderProvider, Provider<SessionStore> sessionStoreProvider, Provider<SegmentResourceProvider> segmentResourceProvider2, Provider<AppointmentDisplayHelper> displayHelper2) {
        return new AppointmentCreatePresenterFactory(appointmentCreateModule, executorProvider, appointmentInteractorProvider, appointmentCreateViewProvider, errorProvider2, dateFormatterProvider, resourcesProvider, appointmentDataHolderProvider, sessionStoreProvider, segmentResourceProvider2, displayHelper2);
    }

    /**
     * The module method's result must not be null; Preconditions.checkNotNullFromProvides enforces that.
     */
    public static AppointmentCreatePresenter provideAppointmentCreatePresenter(AppointmentCreateModule instance, Executor executor2, AppointmentInteractor appointmentInteractor, AppointmentCreateView appointmentCreateView, ErrorProvider errorProvider2, DateFormatter dateFormatter2, Resources resources2, AppointmentDataHolder appointmentDataHolder, SessionStore sessionStore2, SegmentResourceProvider segmentResourceProvider2, AppointmentDisplayHelper displayHelper2) {
        // Worked order: executor, interactor, view, error provider, date formatter, resources,
        // data holder, session store, segment resource provider and display helper, matching the
        // module method's parameters one for one.
        return Preconditions.checkNotNullFromProvides(instance.provideAppointmentCreatePresenter(executor2, appointmentInteractor, appointmentCreateView, errorProvider2, dateFormatter2, resources2, appointmentDataHolder, sessionStore2, segmentResourceProvider2, displayHelper2));
    }

    @Override
    public AppointmentCreatePresenter get() {
        // Java evaluates these get calls left to right, so the executor provider runs first and
        // the display helper provider last, and an exception from one stops the rest.
        return provideAppointmentCreatePresenter(this.module, this.executor.get(), this.interactor.get(), this.view.get(), this.errorProvider.get(), this.dateFormatter.get(), this.resources.get(), this.dataHolder.get(), this.sessionStore.get(), this.segmentResourceProvider.get(), this.displayHelper.get());
    }
}
