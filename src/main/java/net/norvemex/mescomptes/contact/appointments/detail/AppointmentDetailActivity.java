/*
 * Shows one appointment's type, location, date and advisor, and lets the user add it as a calendar
 * event or delete it. onCreate injects a presenter and a view holder from a per-activity
 * component, then inflates and binds the layout. onStart attaches the activity to the holder and
 * asks the presenter to load the appointment named by the intent extra; onStop detaches it again.
 * Results come back through showAppointment or showError.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.util.EventFactory;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentDetail;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.main.MainComponent;

public class AppointmentDetailActivity extends GreenActivity
    implements AppointmentDetailView {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.appointmentDetailViewFlipper)
  public ViewFlipper viewFlipper;
  @BindView(R.id.appointmentDetailTypeTextView)
  public TextView appointmentDetailTypeTextView;
  @BindView(R.id.appointmentDetailLocationTextView)
  public TextView appointmentDetailLocationTextView;
  @BindView(R.id.appointmentDetailDateTextView)
  public TextView appointmentDetailDateTextView;
  @BindView(R.id.appointmentDetailAdvisorTextView)
  public TextView appointmentDetailAdvisorTextView;
  @BindView(R.id.addAppointmentToAgendaButton)
  public Button addAppointmentToAgendaButton;

  /**
   * The presenter reports through this same holder instance. Setting it to this activity in
   * onStart and to null in onStop is what routes presenter callbacks here or drops them.
   */
  public com.elnovex.executordecorator.ValueHolder<AppointmentDetailView> viewWrapper;
  public AppointmentDetailActions presenter;

  /**
   * Read from the launching intent on every onStart and reused by the delete confirmation.
   */
  public String appointmentIdentifier;

  /**
   * Logs the button tap, then builds a calendar event from the view model's title, start, end,
   * subject and location and launches it.
   */
  private void addAppointmentToAgenda(final AppointmentCalendarViewModel appointment, View v) {
    trackButton("Ajouter rdv a mon agenda", null, "Bouton");
    EventFactory.createCalendarEvent(this, appointment.getTitle(), appointment.getStartTime())
        .setEndTime(appointment.getEndTime()).setDescription(appointment.getSubject()).setLocation(appointment.getLocation()).launch();
  }

  /**
   * The extra key must match the one read in onStart. If the extra is missing, getStringExtra
   * returns null and that null is passed on to loadAppointment.
   */
  public static Intent createIntent(Context context, String appointmentIdentifier) {
    Intent intent = new Intent(context, AppointmentDetailActivity.class);
    intent.putExtra("appointmentIdentifier", appointmentIdentifier);
    return intent;
  }

  @Override
  public void showError(ErrorDisplayModel error) {
    super.showError(error);
    // Returns the flipper to its first child, undoing the switch made when a delete is confirmed.
    viewFlipper.setDisplayedChild(0);
  }

  @Override
  public void showAppointment(AppointmentDetail appointment,
      AppointmentCalendarViewModel appointmentCalendar) {
    appointmentDetailTypeTextView.setText(appointment.getType());
    appointmentDetailLocationTextView.setText(appointment.getLocation());
    appointmentDetailDateTextView.setText(appointment.getStartTimeFormatted());
    appointmentDetailAdvisorTextView.setText(appointment.getAdvisorName());

    // The listener is replaced on each call, so a tap always uses the calendar data from the
    // latest result.
    addAppointmentToAgendaButton.setOnClickListener((v) -> addAppointmentToAgenda(appointmentCalendar, v));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    MainComponent appComponent = AppComponentHolder.INSTANCE.getComponent();

    // Injection runs before super.onCreate. Each activity instance builds its own component here,
    // so it also gets its own view holder and presenter.
    AppointmentDetailComponent.builder()
        .appComponent(appComponent)
        .build()
        .inject(this);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_appointment_detail);
    // Binding comes after setContentView so the bound views can be found in the inflated layout;
    // until then the view fields are null.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_delete_trash, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch(id) {
      // Finish current activity
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_delete:
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.contact_appointment_cancel_appointment_title))
            .setMessage(getResources().getString(R.string.contact_appointment_cancel_appointment_message))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(final DialogInterface dialog, final int which) {
                trackButton("RDV.supp", null, getString(R.string.common_yes_capitalized));

                // The flipper moves to its second child before the delete is queued; showError
                // moves it back to the first.
                viewFlipper.setDisplayedChild(1);
                presenter.deleteAppointment(appointmentIdentifier);
              }
            })
            .create();
        dialog.show();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    viewWrapper.setValue(this);

    // Load appointment's information
    appointmentIdentifier = getIntent().getStringExtra("appointmentIdentifier");
    presenter.loadAppointment(appointmentIdentifier);

    trackScreen("Contact", "Contact/rendez vous/detail du rendez vous", null, null);
  }

  @Override
  public void onStop() {
    // Detaching before super.onStop means any callback still queued finds a null view and is
    // skipped.
    viewWrapper.setValue(null);

    super.onStop();
  }

}
