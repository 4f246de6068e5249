/*
 * Fills a spinner with appointment reasons and reports the selected reason object to
 * presenter.selectReason. showReasons keeps the list and builds an adapter from each reason's
 * getTransformedLib text in the same order. It then installs the selection listener and reports
 * the current selection straight away. Later picks map the spinner position back to the same index
 * in the kept list. bindView must run first to provide the context, and setPresenter must run
 * before showReasons.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import net.norvemex.mescomptes.R;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.core.entity.contact.AppointmentReason;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;

public class SubjectController extends AppointmentBaseController {

    @BindView(R.id.appointmentReasonSpinner)
    public Spinner appointmentReasonSpinner;

    /**
     * Its order matches the adapter entries, which is what lets a spinner position pick a reason.
     */
    public List<AppointmentReason> reasons;

    public AppointmentCreatePresenter presenter;

    public Context context;

    /*
     * ##################################
     *             LIFECYCLE
     * ##################################
     */

    @Override
    public void bindView(View parentView) {
        ButterKnife.bind(this, parentView);
        context = parentView.getContext();
    }


    /*
     * ##################################
     *             VIEW / DATA
     * ##################################
     */

    @Override
    public void showReasons(List<AppointmentReason> reasons) {
        this.reasons = reasons;
        // Backed by a fresh mutable ArrayList, so add can append one label for each reason.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>());
        for (AppointmentReason reason : reasons) {
            adapter.add(reason.getTransformedLib());
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appointmentReasonSpinner.setAdapter(adapter);
        // setOnItemSelectedListener replaces any listener from an earlier call, so repeated calls
        // leave one listener reading the newest list.
        addSubjectListener();
        // Reports the initial selection without waiting for a pick. setAdapter with a non-empty
        // adapter selects position 0, so for three reasons the first one is sent. The list is
        // expected to be non-empty.
        presenter.selectReason(reasons.get(appointmentReasonSpinner.getSelectedItemPosition()));
    }


    /*
     * ##################################
     *          CONFIGURATION
     * ##################################
     */

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    public final void addSubjectListener() {
        appointmentReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the reasons field, so picking the second label sends
                // reasons.get(1).
                presenter.selectReason(reasons.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

}
