/*
 * Shows the user's appointment list in a ViewFlipper whose page index encodes the state: 0 while
 * loading or cancelling, 1 for the list (also used after a generic error), 2 when there are no
 * appointments, and 3 for the call-advisor error. `onCreate` builds the presenter and the view
 * registry by hand from the app component before the base class's `onCreate` runs. The fragment
 * implements `AppointmentsView`, registers itself in `viewRegistry` in `onStart` and clears it in
 * `onStop`. Its `show*` methods choose the flipper page and fill it. `onVisibleToUser` starts a
 * load. Each card wires three actions: add the appointment to the calendar, cancel it after
 * confirmation, or open its details.
 */
package net.norvemex.mescomptes.contact.appointments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import client.app.core.AppBaseFragment;
import client.app.core.contact.appointments.AppointmentsModule;
import client.app.core.contact.appointments.AppointmentsPresenter;
import client.app.core.contact.appointments.AppointmentsView;
import client.app.core.contact.appointments.CallAdvisorViewData;
import client.app.core.contact.appointments.ComponentViewHolderProvider;
import client.app.core.contact.appointments.ViewHolderProviderFactory;
import client.app.core.contact.format.AppointmentFormatter;
import client.app.core.contact.model.AppointmentData;
import client.app.core.contact.model.AppointmentInfo;
import client.app.core.contact.model.AppointmentItem;
import client.app.core.contact.model.AppointmentItemViewData;
import client.app.core.di.AppComponent;
import client.app.core.di.ComponentHolder;
import client.app.core.di.DaggerAppComponent;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateActivity;
import net.norvemex.mescomptes.contact.appointments.detail.AppointmentDetailActivity;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentViewHolder;

import org.jetbrains.annotations.NotNull;

import platform.shared.common.error.ErrorInfo;
import platform.shared.common.network.NetworkStateProvider;
import platform.shared.common.service.Settings;
import platform.shared.common.service.analytics.AnalyticsTracker;
import platform.shared.common.service.device.DeviceHelper;
import platform.shared.common.service.errors.code.ErrorCodeResolver;
import platform.shared.common.service.errors.message.ErrorMessageProvider;
import platform.shared.common.service.errors.status.ErrorStatusProvider;
import platform.shared.common.service.events.AnalyticsEvents;
import platform.shared.common.service.resources.ResourceStringProvider;
import platform.shared.common.service.session.store.SessionStore;
import platform.shared.domain.error.mapper.CallAdvisorUiErrorMapper;
import platform.shared.domain.error.mapper.DetailUiErrorMapper;
import platform.shared.domain.error.mapper.StandardUiErrorMapper;
import platform.shared.domain.model.appointment.AppointmentsErrorMapper;
import platform.shared.presentation.ui.ErrorTrackerFactory;
import platform.shared.presentation.ui.di.UserModule;
import platform.shared.presentation.ui.di.contact.CallAdvisorHelper;
import platform.shared.presentation.ui.di.error.ErrorMapperModule;
import platform.shared.presentation.ui.di.error.ErrorMappers;
import platform.shared.presentation.ui.navigation.Navigator;

import s0.b0.a.a.b.g.m.b.p;
import s0.r.a.a;

/**
 * The presenter receives a view produced by `module.provideView` from the provider's object, while
 * this fragment puts itself into `viewRegistry` during `onStart`.
 */
public class AppointmentsFragment extends AppBaseFragment implements AppointmentsView {
    /**
     * Stateless holder for the calendar intent helper.
     */
    public static class CalendarEventIntents {
        /**
         * Builds an EDIT intent typed as a calendar event item, carrying title, description, begin
         * and end time, and location as extras. The times are passed through unchanged from the
         * appointment's `startTime` and `endTime`.
         */
        public static Intent buildCalendarIntent(String title, String description, long dateStart, long dateEnd, String location) {
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setData(CalendarContract.Events.CONTENT_URI).setType("vnd.android.cursor.item/event").putExtra("title", title).putExtra("description", description).putExtra("beginTime", dateStart).putExtra("endTime", dateEnd).putExtra("eventLocation", location);
            return intent;
        }
    }

    /**
     * Setting an empty Bundle means `getArguments()` returns a Bundle rather than null.
     */
    public static AppointmentsFragment newInstance() {
        Bundle args = new Bundle();
        AppointmentsFragment fragment = new AppointmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until `onCreate`, which is why `onVisibleToUser` checks it before use.
     */
    public AppointmentsPresenter presenter;
    /**
     * This fragment is put into it in `onStart` and replaced with null in `onStop`.
     */
    public a<AppointmentsView> viewRegistry;
    /**
     * The view fields from here on are filled by `AppointmentsFragment_ViewBinding` when
     * ButterKnife binds in `onViewCreated`, and are set back to null on unbind.
     */
    public ViewGroup appointmentsCardViewsContainerLinearLayout;
    public RelativeLayout appointmentAddRelativeLayout;
    public Button callAdvisorButton;
    public TextView callPricingTextView;
    public TextView contactAppointmentErrorCallAdvisor;
    public Button makeAppointmentButton;
    public TextView technicalProblemReasonTextView;
    public ViewFlipper viewFlipper;

    public void onVisibleToUser() {
        // Acts only when the fragment is both visible and injected; each qualifying call shows the
        // loading page, reloads, and records the list page view.
        if (this.getUserVisibleHint() && this.presenter != null) {
            this.viewFlipper.setDisplayedChild(0);
            this.presenter.loadAppointments();
            this.trackPage("Contact", "Contact/rendez vous/liste des rendez vous");
        }
    }

    /**
     * Every injected field is assigned before `super.onCreate` at the end, so they are already set
     * when the base class's `onCreate` runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        // Builds the screen's dependencies by hand and injects them into this fragment.
        AppComponent appComponent = ComponentHolder.INSTANCE.component;
        // Creating this fragment before `ComponentHolder` has a component throws here.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        AppointmentsModule module = new AppointmentsModule();
        ErrorMapperModule factoryModule = new ErrorMapperModule();
        UserModule userModule = new UserModule();
        if (appComponent == null) {
            String message = s0.f.a.a.a.b(AppComponent.class, new StringBuilder(), " must be set");
            throw new IllegalStateException(message);
        }
        ComponentViewHolderProvider viewHolderProvider = new ComponentViewHolderProvider(appComponent);
        w0.a.a provider = t0.c.b.b(new ViewHolderProviderFactory(module, viewHolderProvider));
        // The fields `deviceHelper`, `analyticsTracker`, `analyticsEvents`, `settings`,
        // `sessionStore` and `navigation` live in the base class and are filled from the
        // component.
        DeviceHelper deviceHelper = ((DaggerAppComponent) appComponent).deviceHelper();
        p.a(deviceHelper, "Cannot return null from a non-@Nullable component method");
        this.deviceHelper = deviceHelper;
        AnalyticsTracker analyticsTracker = ((DaggerAppComponent) appComponent).analyticsTracker();
        p.a(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = analyticsTracker;
        AnalyticsEvents analyticsEvents = ((DaggerAppComponent) appComponent).analyticsEvents();
        p.a(analyticsEvents, "Cannot return null from a non-@Nullable component method");
        this.analyticsEvents = analyticsEvents;
        Settings settings = ((DaggerAppComponent) appComponent).settings();
        p.a(settings, "Cannot return null from a non-@Nullable component method");
        this.settings = settings;
        SessionStore sessionStore = ((DaggerAppComponent) appComponent).sessionStore();
        p.a(sessionStore, "Cannot return null from a non-@Nullable component method");
        this.sessionStore = sessionStore;
        Navigator navigator = ((DaggerAppComponent) appComponent).navigator();
        p.a(navigator, "Cannot return null from a non-@Nullable component method");
        this.navigation = navigator;
        // The executor is not stored; it is only handed to `providePresenter` below.
        Executor executor = ((DaggerAppComponent) appComponent).executor();
        p.a(executor, "Cannot return null from a non-@Nullable component method");
        ErrorCodeResolver errorCodeResolver = ((DaggerAppComponent) appComponent).errorCodeResolver();
        p.a(errorCodeResolver, "Cannot return null from a non-@Nullable component method");
        ErrorMessageProvider errorMessageProvider = ((DaggerAppComponent) appComponent).errorMessageProvider();
        p.a(errorMessageProvider, "Cannot return null from a non-@Nullable component method");
        ErrorStatusProvider errorStatusProvider = ((DaggerAppComponent) appComponent).errorStatusProvider();
        p.a(errorStatusProvider, "Cannot return null from a non-@Nullable component method");
        // The four error mappers each get their own fresh lookups. The standard one receives code
        // resolver, message provider and status provider; the call-advisor one receives code
        // resolver, network state and message provider; the detail one receives only code resolver
        // and message provider; the unnamed fourth receives code resolver, message provider and
        // network state.
        StandardUiErrorMapper standardErrorMapper = s0.f.a.a.a.a((DaggerAppComponent) appComponent, "Cannot return null from a non-@Nullable component method", userModule,
                errorCodeResolver, errorMessageProvider, errorStatusProvider);
        ErrorCodeResolver errorCodeResolver2 = ((DaggerAppComponent) appComponent).errorCodeResolver();
        p.a(errorCodeResolver2, "Cannot return null from a non-@Nullable component method");
        NetworkStateProvider networkStateProvider = ((DaggerAppComponent) appComponent).networkStateProvider();
        p.a(networkStateProvider, "Cannot return null from a non-@Nullable component method");
        ErrorMessageProvider errorMessageProvider2 = ((DaggerAppComponent) appComponent).errorMessageProvider();
        p.a(errorMessageProvider2, "Cannot return null from a non-@Nullable component method");
        CallAdvisorUiErrorMapper callAdvisorErrorMapper = s0.f.a.a.a.a((DaggerAppComponent) appComponent, "Cannot return null from a non-@Nullable component method", userModule,
                errorCodeResolver2, networkStateProvider, errorMessageProvider2);
        NetworkStateProvider networkStateProvider2 = ((DaggerAppComponent) appComponent).networkStateProvider();
        p.a(networkStateProvider2, "Cannot return null from a non-@Nullable component method");
        ErrorCodeResolver errorCodeResolver3 = ((DaggerAppComponent) appComponent).errorCodeResolver();
        p.a(errorCodeResolver3, "Cannot return null from a non-@Nullable component method");
        ErrorMessageProvider errorMessageProvider3 = ((DaggerAppComponent) appComponent).errorMessageProvider();
        p.a(errorMessageProvider3, "Cannot return null from a non-@Nullable component method");
        DetailUiErrorMapper detailErrorMapper = s0.f.a.a.a.a((DaggerAppComponent) appComponent, "Cannot return null from a non-@Nullable component method",
                userModule, errorCodeResolver3, errorMessageProvider3);
        ErrorCodeResolver errorCodeResolver4 = ((DaggerAppComponent) appComponent).errorCodeResolver();
        p.a(errorCodeResolver4, "Cannot return null from a non-@Nullable component method");
        ErrorMessageProvider errorMessageProvider4 = ((DaggerAppComponent) appComponent).errorMessageProvider();
        p.a(errorMessageProvider4, "Cannot return null from a non-@Nullable component method");
        NetworkStateProvider networkStateProvider3 = ((DaggerAppComponent) appComponent).networkStateProvider();
        p.a(networkStateProvider3, "Cannot return null from a non-@Nullable component method");
        // The combined appointments mapper takes the three named mappers, the fourth built inline,
        // and a separate network-state provider.
        AppointmentsErrorMapper appointmentsErrorMapper = ErrorMappers.provideAppointmentsErrorMapper(factoryModule, standardErrorMapper, callAdvisorErrorMapper, networkStateProvider2, detailErrorMapper,
                s0.f.a.a.a.a((DaggerAppComponent) appComponent, "Cannot return null from a non-@Nullable component method", userModule, errorCodeResolver4, errorMessageProvider4,
                networkStateProvider3));
        AppointmentsView appointmentsView = module.provideView((a) provider.get());
        p.a(appointmentsView, "Cannot return null from a non-@Nullable @Provides method");
        ErrorTrackerFactory analyticsErrorTrackerFactory = ((DaggerAppComponent) appComponent).errorTrackerFactory();
        p.a(analyticsErrorTrackerFactory, "Cannot return null from a non-@Nullable component method");
        // The same `Resources` object is passed to the presenter directly and also feeds
        // `errorStringHelper`; a second lookup supplies the `AppointmentFormatter`.
        Resources resources = ((DaggerAppComponent) appComponent).resources();
        ResourceStringProvider errorStringHelper = s0.f.a.a.a.b(resources, "Cannot return null from a non-@Nullable component method");
        CallAdvisorHelper callAdvisorHelper = ((DaggerAppComponent) appComponent).callAdvisorHelper();
        p.a(callAdvisorHelper, "Cannot return null from a non-@Nullable component method");
        Resources formatterResources = ((DaggerAppComponent) appComponent).resources();
        p.a(formatterResources, "Cannot return null from a non-@Nullable component method");
        AppointmentsPresenter appointmentsPresenter = module.providePresenter(executor, appointmentsErrorMapper, appointmentsView, analyticsErrorTrackerFactory, resources, errorStringHelper,
                callAdvisorHelper, new AppointmentFormatter(formatterResources));
        p.a(appointmentsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = appointmentsPresenter;
        // `viewRegistry` comes from its own `provider.get()` call, separate from the one that
        // produced the presenter's view.
        this.viewRegistry = (a) provider.get();
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag leaves attaching the layout to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_appointments, container, false);
    }

    public void onStart() {
        super.onStart();
        // Registering here and clearing in `onStop` limits view updates to the started state; an
        // RDV analytics event is also sent on every start.
        this.viewRegistry.a(this);
        AnalyticsEvents.AnalyticsEvent event = this.analyticsEvents.newEvent();
        event.setKind(AnalyticsEvents.AnalyticsEventKind.RDV);
        event.send();
    }

    public void onStop() {
        this.viewRegistry.a(null);
        super.onStop();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every view field used below stays null until it runs.
        ButterKnife.bind(this, view);
        if (this.deviceHelper.isTelephonyUnavailable()) {
            // Value 8 is `View.GONE`, so devices without telephony get no call-advisor button and
            // its space is removed.
            this.callAdvisorButton.setVisibility(8);
        }

        this.appointmentAddRelativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = AppointmentsFragment.this.getContext();
                Intent appointmentCreateIntent = AppointmentCreateActivity.Companion.newIntent(context);
                ((Context) Objects.requireNonNull(AppointmentsFragment.this.getContext())).startActivity(appointmentCreateIntent);
            }
        });
    }

    public void showNoAppointments() {
        // Page 2 is the empty state; calling this again replaces the button's listener rather than
        // adding a second one.
        this.viewFlipper.setDisplayedChild(2);
        this.makeAppointmentButton.setOnClickListener((view) -> {
            Context context = this.getContext();
            Intent appointmentCreateIntent = AppointmentCreateActivity.Companion.newIntent(context);
            ((Context) Objects.requireNonNull(this.getContext())).startActivity(appointmentCreateIntent);
        });
    }

    public void showAppointments(@NotNull List<? extends AppointmentItem> appointments) {
        // Clearing first means repeated calls rebuild the list instead of appending duplicate
        // cards; an empty list leaves page 1 with no cards.
        this.appointmentsCardViewsContainerLinearLayout.removeAllViews();
        this.viewFlipper.setDisplayedChild(1);

        // Each card is inflated without attaching, wired, and then appended. The three lambdas
        // capture this iteration's `appointmentData`.
        for (Object appointment : appointments) {
            AppointmentItem appointmentData = (AppointmentItem) appointment;
            View appointmentCardView = LayoutInflater.from(this.getContext()).inflate(R.layout.template_contact_appointment, this.appointmentsCardViewsContainerLinearLayout, false);
            View.OnClickListener addToAgendaListener = (view) -> {
                AnalyticsTracker.TrackerScope menuScope = this.analyticsTracker.scope("Bouton");
                String element = "Ajouter rdv a mon agenda";
                s0.f.a.a.a.a(AnalyticsTracker.Companion, element, menuScope);
                // The listener assumes the item is an `AppointmentItemViewData` whose appointment
                // is an `AppointmentData`; any other subtype throws `ClassCastException` on tap.
                final AppointmentItemViewData appointmentDataItem = (AppointmentItemViewData) appointmentData;
                AppointmentInfo appointmentInfo = appointmentDataItem.appointment;
                String title = ((AppointmentData) appointmentInfo).title;
                AppointmentData appointmentItem = (AppointmentData) appointmentInfo;
                long dateStart = appointmentItem.startTime;
                long dateEnd = appointmentItem.endTime;
                String location = appointmentItem.location;
                Intent buildCalendarIntent = AppointmentsFragment.CalendarEventIntents.buildCalendarIntent(title, appointmentItem.description, dateStart, dateEnd, location);
                boolean isPackageManagerTargetIntentAvailable = !this.getContext().getPackageManager().queryIntentActivities(buildCalendarIntent, 0).isEmpty();
                // Starts the calendar only if some activity resolves the intent; otherwise the tap
                // just records the analytics element.
                if (isPackageManagerTargetIntentAvailable) {
                    this.getContext().startActivity(buildCalendarIntent);
                }

            };
            View.OnClickListener cancelAppointmentListener = (view) -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                String title = this.getResources().getString(R.string.contact_appointment_cancel_appointment_title);
                builder.setTitle((CharSequence) title);
                String message = this.getResources().getString(R.string.contact_appointment_cancel_appointment_message);
                builder.setMessage((CharSequence) message);
                // A null listener on Cancel only dismisses the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                // On OK the cancel is tracked and the list page view re-sent. The flipper then
                // goes to the loading page and the presenter cancels by the item's id; the next
                // page shown depends on which `show*` method is called afterwards.
                builder.setPositiveButton(R.string.common_ok, (dialogInterface, i) -> {
                    this.analyticsTracker.trackValue("RDV.supp", this.getString(R.string.common_yes_capitalized));
                    AnalyticsTracker.TrackerScope contactScope = this.analyticsTracker.scope("Contact");
                    AnalyticsTracker.PageInfo page = this.analyticsTracker.new PageInfo(contactScope.contentType);
                    page.pageName = "Contact/rendez vous/liste des rendez vous";
                    page.pageLabel = "Contact/rendez vous/liste des rendez vous";
                    this.analyticsTracker.new PageViewEvent("Contact/rendez vous/liste des rendez vous", page).send();
                    this.viewFlipper.setDisplayedChild(0);
                    this.presenter.cancelAppointment(((AppointmentItemViewData) appointmentData).id);
                });
                builder.create().show();
            };
            // Tapping anywhere on the card opens the detail screen for this item's id.
            View.OnClickListener appointmentDetailsListener = (view) -> {
                Intent appointmentDetailIntent = AppointmentDetailActivity.newIntent(this.getContext(), ((AppointmentItemViewData) appointmentData).id);
                this.getContext().startActivity(appointmentDetailIntent);
            };
            // The holder stores the three listeners; ButterKnife then fills its view fields from
            // the card, and those fields are used just below.
            AppointmentViewHolder appointmentViewHolder = new AppointmentViewHolder(addToAgendaListener, cancelAppointmentListener, appointmentDetailsListener);
            ButterKnife.bind(appointmentViewHolder, appointmentCardView);
            appointmentViewHolder.appointmentLocationTextView.setText(appointmentData.getLocation());
            appointmentViewHolder.appointmentAdvisorAndMeansTextView.setText(appointmentData.getAdvisorAndMeans());
            appointmentViewHolder.appointmentDateAndTimeTextView.setText(appointmentData.getDateAndTime());
            appointmentViewHolder.appointmentDateAndTimeTextView.setContentDescription(appointmentData.getDateAndTimeContentDescription());
            // Listeners are read back from the holder, so each card's buttons act on its own
            // appointment.
            appointmentViewHolder.appointmentAddToAgendaButton.setOnClickListener(appointmentViewHolder.addToAgendaListener);
            appointmentViewHolder.appointmentCancelButton.setOnClickListener(appointmentViewHolder.cancelListener);
            appointmentViewHolder.appointmentCardView.setOnClickListener(appointmentViewHolder.cardClickListener);
            this.appointmentsCardViewsContainerLinearLayout.addView(appointmentCardView);
        }

    }

    public void showServiceUnavailable(CallAdvisorViewData viewData) {
        // Hides the reason text in case an earlier `showTechnicalProblem` made it visible, then
        // shows page 3.
        this.technicalProblemReasonTextView.setVisibility(View.GONE);
        this.showCallAdvisorError(viewData);
    }

    public void showTechnicalProblem(String technicalProblem, CallAdvisorViewData viewData) {
        // The same text is both reported as an analytics error and shown to the user.
        ErrorInfo errorInfo = new ErrorInfo(technicalProblem);
        this.analyticsTracker.trackError(errorInfo);
        this.technicalProblemReasonTextView.setText(technicalProblem);
        this.technicalProblemReasonTextView.setVisibility(View.VISIBLE);
        this.showCallAdvisorError(viewData);
    }

    public void showError(@NotNull ErrorInfo errorInfo) {
        super.showError(errorInfo);
        // Switching to page 1 after the base error display keeps the loading page from staying on
        // screen.
        this.viewFlipper.setDisplayedChild(1);
    }

    public final void showCallAdvisorError(CallAdvisorViewData viewData) {
        // Page 3 is filled from `viewData`; calling again replaces the call button's listener with
        // one bound to the new data.
        this.viewFlipper.setDisplayedChild(3);
        this.contactAppointmentErrorCallAdvisor.setText(viewData.message);
        this.callPricingTextView.setText(viewData.pricing);
        this.callAdvisorButton.setOnClickListener((view) -> {
            // The check runs at click time. Because this method just set page 3, the action event
            // only fires if the flipper has since moved to page 2.
            if (this.viewFlipper.getDisplayedChild() == 2) {
                AnalyticsTracker.TrackerScope menuScope = this.analyticsTracker.scope("Contact");
                AnalyticsTracker.PageInfo page = this.analyticsTracker.new PageInfo(menuScope.contentType);
                page.pageName = "Prendre rendez vous";
                page.pageLabel = "Prendre rendez vous";
                this.analyticsTracker.new ActionEvent(menuScope.contentType, page).send();
            }

            // This event is sent on every click, labelled with the tracking label carried by
            // `viewData`.
            this.analyticsTracker.scope("Contact").event(viewData.trackingLabel).build().send();
            String phoneNumber = viewData.phoneNumber;
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            // `ACTION_DIAL` opens the dialer with the number filled in but does not place the
            // call.
            dialIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(dialIntent);
        });
    }
}
