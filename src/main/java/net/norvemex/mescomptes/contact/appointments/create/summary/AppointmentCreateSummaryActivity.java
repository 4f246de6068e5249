/*
 * Shows the summary step of appointment creation and lets the user confirm it. On start the
 * activity registers itself in the injected value holder, flips to the loading child and asks the
 * presenter to load. The presenter answers through the SummaryListener callbacks, which fill the
 * text views, set accessibility descriptions and flip back to content. Confirming puts the button
 * into its loading state and calls presenter.confirm. An error opens a dialog whose dismissal
 * resets the button, while success returns RESULT_OK and opens the confirmation screen. On stop
 * the holder is cleared, so callbacks arriving later find no view.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateComponent;
import net.norvemex.mescomptes.contact.appointments.create.confirmation.AppointmentCreateConfirmationActivity;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AppointmentCreateSummaryActivity extends GreenActivity implements SummaryListener {

    @BindView(R.id.appointmentCreateSummaryType) public TextView appointmentCreateSummaryType;
    @BindView(R.id.appointmentCreateSummaryBranch) public TextView appointmentCreateSummaryBranch;
    @BindView(R.id.appointmentCreateSummarySubject) public TextView appointmentCreateSummarySubject;
    @BindView(R.id.appointmentCreateSummaryDate) public TextView appointmentCreateSummaryDate;
    @BindView(R.id.appointmentCreateSummaryAdvisor) public TextView appointmentCreateSummaryAdvisor;
    @BindView(R.id.appointmentAdvisorTitleTextView) public TextView appointmentAdvisorTitleTextView;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.viewFlipper) public ViewFlipper viewFlipper;
    @BindView(R.id.appointmentConfirmationLoadingButton) public LoadingButton appointmentConfirmationLoadingButton;
    @BindView(R.id.appointmentSummaryTypeLayout) public LinearLayout appointmentSummaryTypeLayout;
    @BindView(R.id.appointmentSummaryBranchLayout) public LinearLayout appointmentSummaryBranchLayout;
    @BindView(R.id.appointmentSummarySubjectLayout) public LinearLayout appointmentSummarySubjectLayout;
    @BindView(R.id.appointmentSummaryDateLayout) public LinearLayout appointmentSummaryDateLayout;
    @BindView(R.id.appointmentSummaryAdvisorLayout) public LinearLayout appointmentSummaryAdvisorLayout;

    /**
     * Indexes of the ViewFlipper children: 0 shows the summary content and 1 the loading state.
     * They must match the child order in the layout, since setDisplayedChild selects by position.
     */
    public final int CONTENT_CHILD = 0;
    public final int LOADING_CHILD = 1;

    public AppointmentSummaryPresenter presenter;
    /**
     * Holder whose value receives the presenter's view callbacks. Setting it to this activity
     * routes SummaryListener calls here, and setting null stops them.
     */
    public com.elnovex.executordecorator.ValueHolder<SummaryListener> viewDecorator;
    public ReviewPrompt appReview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so presenter, viewDecorator and appReview are assigned before any
        // later line of onCreate or onStart uses them. The summary injector comes from the
        // AppointmentCreateComponent held by the scope manager.
        AppComponentHolder.getComponent().getScopeManager()
                .get(AppointmentCreateComponent.class).summaryInjector()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_create_summary);
        // Binding must follow setContentView, because the views and the click handler are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
        appReview.launch(this);
    }

    @OnClick({R.id.appointmentConfirmationLoadingButton})
    public void onClickAppointmentConfirmationLoadingButton() {
        // The button enters its loading state before confirm is queued on the presenter's
        // executor. Only dismissDialog, after an error, resets it.
        appointmentConfirmationLoadingButton.onAction();
        presenter.confirm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than R.id.home goes to the superclass; the home item closes this screen
        // and reports it as handled.
        if (item.getItemId() != R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The activity reattaches here because onStop detaches it. Callbacks that ran while
        // detached were dropped, so the summary is reloaded each time the screen starts.
        viewDecorator.setValue(this);
        // The loading child stays visible until showSummary switches to content.
        viewFlipper.setDisplayedChild(LOADING_CHILD);
        presenter.loadSummary();
        sendScreen("Contact", "Contact/rendez vous/nouveau rendez vous/recapitulatif", null, new Form("Prise de rendez vous", "Etape 2"));
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop makes proxy tasks that run afterwards skip this activity.
        viewDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void showSummary(AppointmentCreateSummaryViewModel appointmentCreateSummary) {
        appointmentCreateSummaryType.setText(appointmentCreateSummary.getType());
        appointmentCreateSummaryBranch.setText(appointmentCreateSummary.getBranch());
        appointmentCreateSummarySubject.setText(appointmentCreateSummary.getSubject());
        appointmentCreateSummaryDate.setText(appointmentCreateSummary.getDate());
        appointmentCreateSummaryAdvisor.setText(appointmentCreateSummary.getAdvisor());
        appointmentAdvisorTitleTextView.setText(appointmentCreateSummary.getAdvisorTitle());
        setAccessibilityDescriptions(appointmentCreateSummary);
        // Content is revealed only after every text and description has been filled.
        viewFlipper.setDisplayedChild(CONTENT_CHILD);
    }

    /**
     * The advisor layout uses the view model's prebuilt accessibility text. Date, subject, branch
     * and type each wrap their plain value in their own format string.
     */
    public final void setAccessibilityDescriptions(AppointmentCreateSummaryViewModel summary) {
        appointmentSummaryAdvisorLayout.setContentDescription(summary.getAdvisorAccessibility());
        appointmentSummaryDateLayout.setContentDescription(getString(R.string.contact_appointment_create_summary_date_accessibility, summary.getDate()));
        appointmentSummarySubjectLayout.setContentDescription(getString(R.string.contact_appointment_create_summary_subject_accessibility, summary.getSubject()));
        appointmentSummaryBranchLayout.setContentDescription(getString(R.string.contact_appointment_create_summary_branch_accessibility, summary.getBranch()));
        appointmentSummaryTypeLayout.setContentDescription(getString(R.string.contact_appointment_create_summary_type_accessibility, summary.getType()));
    }

    @Override
    public void onError(ErrorDisplayModel errorDisplayModel) {
        super.showErrorDialog(errorDisplayModel);
    }

    @Override
    public void dismissDialog(DialogInterface dialog) {
        // Besides closing the dialog, this returns the confirmation button from its loading state
        // so the user can try again.
        super.dismissDialog(dialog);
        appointmentConfirmationLoadingButton.onReset();
    }

    @Override
    public void onFinished() {
        // The result is set before finish so the caller receives RESULT_OK. The confirmation
        // screen is then started from this finishing activity.
        setResult(Activity.RESULT_OK);
        finish();
        startActivity(AppointmentCreateConfirmationActivity.createIntent(this));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AppointmentCreateSummaryActivity.class);
    }
}
