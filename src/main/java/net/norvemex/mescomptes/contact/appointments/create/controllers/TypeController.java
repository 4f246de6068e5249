package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;

/**
 * Lists the appointment types of the chosen branch as radio buttons and reports the checked type to
 * the presenter. Declared nowhere: written from its factory and the workflow's calls.
 */
public class TypeController extends AppointmentBaseController {

    /**
     * The presenter's first step: the branch has types to choose from.
     */
    public static final int FIRST_STEP = 0;

    public TextView appointmentTypeTitleTextView;

    public RadioGroup appointmentTypeRadioGroup;

    public AppointmentCreatePresenter presenter;

    public Resources resources;

    public TypeController(Resources resources) {
        this.resources = resources;
    }

    @Override
    public void bindView(View parentView) {
        appointmentTypeTitleTextView = parentView.findViewById(R.id.appointmentTypeTitleTextView);
        appointmentTypeRadioGroup = parentView.findViewById(R.id.AppointmentTypeRadioGroup);
    }

    @Override
    public void showTypes(List<AppointmentCreateTypeViewModel> types) {
        appointmentTypeRadioGroup.setOnCheckedChangeListener(null);
        appointmentTypeRadioGroup.removeAllViews();
        for (final AppointmentCreateTypeViewModel type : types) {
            RadioButton button = new RadioButton(appointmentTypeRadioGroup.getContext());
            button.setId(View.generateViewId());
            button.setText(type.getNameAndDuration());
            button.setTag(type);
            appointmentTypeRadioGroup.addView(button);
        }
        appointmentTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                if (checked != null && checked.getTag() instanceof AppointmentCreateTypeViewModel) {
                    presenter.selectCreateType((AppointmentCreateTypeViewModel) checked.getTag());
                }
            }
        });
    }

    /**
     * The type choice is shown on the first step only; the last step means the branch has no type.
     */
    @Override
    public void showTypeStep(int step) {
        int visibility = step == FIRST_STEP ? View.VISIBLE : View.GONE;
        appointmentTypeTitleTextView.setVisibility(visibility);
        appointmentTypeRadioGroup.setVisibility(visibility);
    }

    /**
     * A single type leaves nothing to choose: it is checked, which reports it to the presenter once.
     */
    @Override
    public void selectSingleType() {
        if (appointmentTypeRadioGroup.getChildCount() == 1 && appointmentTypeRadioGroup.getCheckedRadioButtonId() == -1) {
            appointmentTypeRadioGroup.check(appointmentTypeRadioGroup.getChildAt(0).getId());
        }
    }

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }
}
