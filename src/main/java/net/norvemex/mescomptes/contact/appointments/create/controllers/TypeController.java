/*
 * Rebuilds a radio group from a list of appointment types and reports the checked one to the
 * presenter. bindView must run before showTypes, and setPresenter must run before the user checks
 * a button. Each showTypes call detaches the old listener and clears the group. For an empty list
 * it hides the title and the group. Otherwise it adds one button per type, using the type's index
 * as the button id, then attaches a listener that maps the checked id back into the list and shows
 * both views.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;

/**
 * Lists the appointment types (name and duration) as radio buttons; the checked one is sent to the
 * presenter.
 */
public class TypeController extends AppointmentBaseController {

    @BindView(R.id.appointmentTypeTitleTextView)
    public TextView appointmentTypeTitleTextView;

    @BindView(R.id.AppointmentTypeRadioGroup)
    public RadioGroup appointmentTypeRadioGroup;

    /**
     * Supplies the pixel sizes used for each button's padding.
     */
    public final Resources resources;

    public AppointmentCreatePresenter presenter;

    public TypeController(Resources resources) {
        this.resources = resources;
    }

    @Override
    public void bindView(@NonNull View parentView) {
        ButterKnife.bind(this, parentView);
    }

    @Override
    public void setPresenter(@NonNull AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTypes(@NonNull List<AppointmentCreateTypeViewModel> types) {
        // The listener is detached before the rebuild and reattached after it, so no callback
        // reaches the presenter while buttons are removed or added.
        appointmentTypeRadioGroup.setOnCheckedChangeListener(null);
        appointmentTypeRadioGroup.removeAllViews();
        if (types.isEmpty()) {
            // No type to choose: the choice is hidden.
            appointmentTypeTitleTextView.setVisibility(View.GONE);
            appointmentTypeRadioGroup.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < types.size(); i++) {
            RadioButton typeRadioButton = new AppCompatRadioButton(appointmentTypeRadioGroup.getContext());
            // The id is the type's index, so the checked id leads back to its view model.
            typeRadioButton.setId(i);
            typeRadioButton.setText(types.get(i).getNameAndDuration());
            // Sets the left and right padding to dimen_null and the top and bottom padding to
            // dimen_4dp.
            typeRadioButton.setPadding(resources.getDimensionPixelSize(R.dimen.dimen_null),
                    resources.getDimensionPixelSize(R.dimen.dimen_4dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_null),
                    resources.getDimensionPixelSize(R.dimen.dimen_4dp));
            appointmentTypeRadioGroup.addView(typeRadioButton);
        }
        appointmentTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports -1 when the selection is cleared, so only real indexes pass.
                // With three types, ids 0 to 2 reach the presenter and -1 is ignored.
                if (checkedId >= 0 && checkedId < types.size()) {
                    presenter.selectCreateType(types.get(checkedId));
                }
            }
        });
        // Both views are made visible again, since an earlier empty list may have hidden them.
        appointmentTypeTitleTextView.setVisibility(View.VISIBLE);
        appointmentTypeRadioGroup.setVisibility(View.VISIBLE);
    }
}
