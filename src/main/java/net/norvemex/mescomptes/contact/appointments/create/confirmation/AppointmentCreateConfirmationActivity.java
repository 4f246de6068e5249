/*
 * Shows the last step of appointment creation: a summary of the booked appointment and a button
 * that adds it to the device calendar. onCreate takes the AppointmentCreateComponent from the
 * app's scope manager and injects the view holder and presenter. onStart attaches the activity to
 * the holder and asks the presenter to load, which calls back showSummary and showAgendaEntry.
 * onStop detaches it again, and onDestroy disposes the component. ButterKnife binds the text
 * views, layouts and button once the layout is set.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.shared.android.analytics.Form;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.CalendarIntents;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateComponent;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class AppointmentCreateConfirmationActivity extends GreenActivity implements ConfirmationView {

    /**
     * Injected holder through which the presenter reaches this activity; it holds the activity
     * only between onStart and onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<ConfirmationView> viewDecorator;
    /**
     * Injected loader; calling load fills the screen through the view callbacks.
     */
    public ConfirmationLoader presenter;

    /**
     * Kept so onDestroy disposes the component through the same scope manager it was taken from.
     */
    public ScopeManager appComponent;

    @BindView(R.id.appointmentConfirmationTypeTextView)
    public TextView appointmentConfirmationTypeTextView;

    @BindView(R.id.appointmentConfirmationBranchTextView)
    public TextView appointmentConfirmationBranchTextView;

    @BindView(R.id.appointmentConfirmationReasonTextView)
    public TextView appointmentConfirmationReasonTextView;

    @BindView(R.id.appointmentConfirmationDateTextView)
    public TextView appointmentConfirmationDateTextView;

    @BindView(R.id.appointmentConfirmationAdvisorTextView)
    public TextView appointmentConfirmationAdvisorTextView;

    @BindView(R.id.appointmentConfirmationTypeLayout)
    public LinearLayout appointmentConfirmationTypeLayout;

    @BindView(R.id.appointmentConfirmationLocationLayout)
    public LinearLayout appointmentConfirmationLocationLayout;

    @BindView(R.id.appointmentConfirmationReasonLayout)
    public LinearLayout appointmentConfirmationReasonLayout;

    @BindView(R.id.appointmentConfirmationDateLayout)
    public LinearLayout appointmentConfirmationDateLayout;

    @BindView(R.id.appointmentConfirmationAdvisorLayout)
    public LinearLayout appointmentConfirmationAdvisorLayout;

    @BindView(R.id.appointmentAddToAgendaButton)
    public Button appointmentAddToAgendaButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        appComponent = AppComponentHolder.INSTANCE.getComponent().getScopeManager();
        // Injection runs before super.onCreate, so viewDecorator and presenter are set before any
        // base-class setup runs.
        appComponent.get(AppointmentCreateComponent.class).confirmationInjector().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_create_confirmation);
        // The @BindView fields stay null until this call, so the show methods must not run before
        // it; they run from onStart, which comes later.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Releases the shared create component when this screen goes away.
        appComponent.disposeComponent(AppointmentCreateComponent.class);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        sendScreen("Contact", "Contact/rendez vous/nouveau rendez vous/validation", null, new Form("Prise de rendez vous", "Etape 3"));
        // Attaching before load lets the summary and agenda callbacks reach this activity; while
        // the holder is empty they are dropped.
        viewDecorator.setValue(this);
        presenter.load();
        loadPopUpIfNeeded("nextoutils_questionnaire_json_RDV_MOBILE");
    }

    @Override
    public void onStop() {
        // After this, callbacks that are still queued find no view and are ignored.
        viewDecorator.setValue(null);
        super.onStop();
    }

    @OnClick(R.id.appointmentTerminateButton)
    public void appointmentTerminateButtonOnClick() {
        // Closes only this screen; the component is disposed later, in onDestroy.
        finish();
    }

    /**
     * Description for TalkBack on contact appointment description layout.
     */
    public final void setAccessibilityDescriptions(AppointmentCreateSummaryViewModel summary) {
        // Each layout gets a localized sentence around the same value its text view shows; the
        // location layout uses the branch text.
        appointmentConfirmationAdvisorLayout.setContentDescription(getString(R.string.contact_appointment_detail_advisor_accessibility,
                summary.getAdvisor()));
        appointmentConfirmationDateLayout.setContentDescription(getString(R.string.contact_appointment_detail_date_accessibility,
                summary.getDate()));
        appointmentConfirmationReasonLayout.setContentDescription(getString(R.string.contact_appointment_detail_reason_accessibility,
                summary.getSubject()));
        appointmentConfirmationLocationLayout.setContentDescription(getString(R.string.contact_appointment_detail_location_accessibility,
                summary.getBranch()));
        appointmentConfirmationTypeLayout.setContentDescription(getString(R.string.contact_appointment_detail_type_accessibility,
                summary.getType()));
    }

    @Override
    public void showSummary(AppointmentCreateSummaryViewModel summary) {
        this.appointmentConfirmationTypeTextView.setText(summary.getType());
        this.appointmentConfirmationBranchTextView.setText(summary.getBranch());
        this.appointmentConfirmationReasonTextView.setText(summary.getSubject());
        this.appointmentConfirmationDateTextView.setText(summary.getDate());
        this.appointmentConfirmationAdvisorTextView.setText(summary.getAdvisor());
        // Descriptions are set with every summary, so TalkBack reads the values that are on
        // screen.
        setAccessibilityDescriptions(summary);
    }

    @Override
    public void showAgendaEntry(final AppointmentCalendarViewModel entry) {
        // setOnClickListener replaces any earlier listener, so a tap uses the most recent entry.
        this.appointmentAddToAgendaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackButtonEvent("Ajouter rdv a mon agenda", null, "Bouton");
                Intent intent = CalendarIntents.createCalendarEventIntent(entry.getTitle(), entry.getSubject(),
                        entry.getStartTime(), entry.getEndTime(), entry.getLocation());
                // The application context starts the intent, not the activity, and a non-activity
                // context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no app able to handle the intent the tap does nothing, instead of
                // startActivity throwing ActivityNotFoundException.
                if (CalendarIntents.canHandleIntent(intent, AppointmentCreateConfirmationActivity.this.getApplicationContext())) {
                    AppointmentCreateConfirmationActivity.this.getApplicationContext().startActivity(intent);
                }
            }
        });
    }

    public static Intent createIntent(final Context context) {
        // Explicit intent with no extras; the screen gets its data from the injected component,
        // not from the intent.
        return new Intent(context, AppointmentCreateConfirmationActivity.class);
    }
}
