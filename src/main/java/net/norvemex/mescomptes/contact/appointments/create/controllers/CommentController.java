/*
 * Limits an appointment comment field to a fixed number of characters, shows a live counter under
 * it, and forwards every edit to the presenter. bindView installs the length filter, draws the
 * counter at zero and attaches the watcher. After that, each edit runs afterTextChanged, which
 * redraws the counter through updateCharsProgress and passes the full text to
 * presenter.selectSubject. setPresenter must be called before the first edit, because the watcher
 * calls the presenter directly.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;

public class CommentController extends AppointmentBaseController {

    /**
     * Evaluates to 210. This one value caps input through the LengthFilter and is both the
     * denominator and the colour threshold of the counter.
     */
    public final int maxLength = 500 - 290;

    @BindView(R.id.appointmentCommentEditText)
    public EditText appointmentCommentEditText;

    @BindView(R.id.appointmentCommentCharsProgressTextView)
    public TextView appointmentCommentCharsProgressTextView;

    public Context context;

    public AppointmentCreatePresenter presenter;

    public Resources resources;

    public CommentController(Resources resources) {
        this.resources = resources;
    }

    /*
     * ##################################
     *             LIFECYCLE
     * ##################################
     */

    @Override
    public void bindView(View parentView) {
        ButterKnife.bind(this, parentView);
        // Used for colour lookups in updateCharsProgress, so it must be assigned before the
        // counter is first drawn below.
        context = parentView.getContext();

        // Set max comment length
        InputFilter[] fArray = new InputFilter[1];
        // setFilters replaces any filters already on the field. Input past maxLength is rejected,
        // so the counter tops out at 210 of 210.
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        appointmentCommentEditText.setFilters(fArray);

        // Initialize char progression
        updateCharsProgress(0);

        // Add comment listener
        addCommentWatcher();
    }

    /*
     * ##################################
     *             DATA / VIEW
     * ##################################
     */

    public final void addCommentWatcher() {
        appointmentCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                updateCharsProgress(text.length());
                // The whole comment, not only the changed part, goes to selectSubject on every
                // change, including an empty string when the field is cleared.
                presenter.selectSubject(text);
            }
        });
    }

    /**
     * Uses colorOpposed only when length equals maxLength exactly, otherwise under_edit_text_grey,
     * then formats the progress string with length and maxLength. For example, 210 characters
     * gives the highlight colour and 209 gives grey.
     */
    public final void updateCharsProgress(int length) {
        if (length == maxLength) {
            appointmentCommentCharsProgressTextView.setTextColor(ContextCompat.getColor(context, R.color.colorOpposed));
        } else {
            appointmentCommentCharsProgressTextView.setTextColor(ContextCompat.getColor(context, R.color.under_edit_text_grey));
        }
        appointmentCommentCharsProgressTextView.setText(resources.getString(R.string.contact_appointment_create_appointment_comment_char_progress, length, maxLength));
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

}
