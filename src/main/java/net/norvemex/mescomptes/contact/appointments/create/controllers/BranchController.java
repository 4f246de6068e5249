/*
 * Lists the appointment's branches as radio buttons, in one column on phones or alternating
 * between two columns on tablets, and tells the presenter which branch was chosen together with
 * the date picker settings. Each button's id is its list index, and its initial checked state
 * comes from the branch's default flag. The click handlers use those ids to keep a single button
 * checked. bindView must run first, to bind the columns and capture the context used to build
 * buttons, and setPresenter must run before any selection is reported.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateBranchViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateDatePickerInitializerViewModel;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public class BranchController extends AppointmentBaseController
{
    @BindView(R.id.appointmentBranch1LinearLayout)
    public LinearLayout appointmentBranch1LinearLayout;

    @BindView(R.id.appointmentBranch2LinearLayout)
    public LinearLayout appointmentBranch2LinearLayout;

    @BindView(R.id.appointmentBranchTitleTextView)
    public TextView appointmentBranchTitleTextView;

    /**
     * Only its tablet check is used, to choose between the one- and two-column layouts.
     */
    public final DeviceInfoManager managers;
    public Resources resources;
    /**
     * Captured in bindView; button creation needs it, so it is null until then.
     */
    public Context context;
    public AppointmentCreatePresenter presenter;

    public BranchController(DeviceInfoManager managers, Resources resources) {
        this.managers = managers;
        this.resources = resources;
    }

    @Override
    public void setPresenter(@NonNull AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBranches(@NonNull AppointmentCreateViewModel appointmentCreate) {
        if (managers.isTablet()) {
            populateTwoColumns(appointmentCreate);
        } else
            populateSingleColumn(appointmentCreate);
    }

    @Override
    public void bindView(@NonNull View rootView) {
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();
    }

    /**
     * Builds one branch button from the formatted name-and-address string. The name style covers
     * the first getName().length() characters and the address style covers the rest, which assumes
     * the formatted text starts with the name. Example: a 4-character name gets the name style on
     * 0–4 and the address style from 4 to the end.
     */
    public final RadioButton createBranchButton(int i,  AppointmentCreateBranchViewModel branch) {
        RadioButton branchRadioButton = new AppCompatRadioButton(context);
        branchRadioButton.setId(i);

        SpannableString branchSpannableString = new SpannableString(resources.getString(R.string.contact_appointment_create_appointment_branch_name_address, branch.getName(), branch.getAddress()));
        branchSpannableString.setSpan(new TextAppearanceSpan(context, R.style.MesComptes_Style_Contacts_Appointment_Create_Branch_Name), 0, branch.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        branchSpannableString.setSpan(new TextAppearanceSpan(context, R.style.MesComptes_Style_Contacts_Appointment_Create_Branch_Address), branch.getName().length(), branchSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        branchRadioButton.setText(branchSpannableString);
        // Horizontal padding uses the dimen_null resource and vertical padding uses 4dp.
        branchRadioButton.setPadding(resources.getDimensionPixelSize(R.dimen.dimen_null),
                resources.getDimensionPixelSize(R.dimen.dimen_4dp),
                resources.getDimensionPixelSize(R.dimen.dimen_null),
                resources.getDimensionPixelSize(R.dimen.dimen_4dp));

        // The branch's default flag sets the button's initial checked state.
        branchRadioButton.setChecked(branch.isDefault());

        return branchRadioButton;
    }

    public final void populateSingleColumn(final AppointmentCreateViewModel appointmentCreate) {
        // Clears earlier buttons so repeated calls do not add duplicates.
        appointmentBranch1LinearLayout.removeAllViews();

        final List<AppointmentCreateBranchViewModel> branches = appointmentCreate.getBranchViewModel();
        for (int i = 0; i < branches.size(); i++) {
            final AppointmentCreateBranchViewModel branch = branches.get(i);
            final RadioButton branchRadioButton = createBranchButton(i, branch);

            // Each default branch is reported as it is built, in list order, so the presenter
            // receives a selection without any click.
            if (branch.isDefault()) {
                notifyBranchSelected(branch, appointmentCreate.getDatePickerInitializerViewModel());
            }

            appointmentBranch1LinearLayout.addView(branchRadioButton);

            final int position = i;
            branchRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int j=0; j < appointmentBranch1LinearLayout.getChildCount(); j++){
                        RadioButton radioButton = (RadioButton) appointmentBranch1LinearLayout.getChildAt(j);
                        radioButton.setChecked(radioButton.getId() == position);
                    }
                    // The date picker settings are read again from the view model at click time
                    // rather than when the list was built.
                    notifyBranchSelected(branch, appointmentCreate.getDatePickerInitializerViewModel());
                }
            });
        }
    }

    public final void populateTwoColumns(final AppointmentCreateViewModel appointmentCreate) {
        // With no second column bound, the method returns without drawing any branch.
        if (appointmentBranch2LinearLayout == null)
            return;
        appointmentBranch1LinearLayout.removeAllViews();
        appointmentBranch2LinearLayout.removeAllViews();

        final List<AppointmentCreateBranchViewModel> branches = appointmentCreate.getBranchViewModel();
        for (int i = 0; i < branches.size(); i++) {
            final AppointmentCreateBranchViewModel branch = branches.get(i);
            final RadioButton branchRadioButton = createBranchButton(i, branch);

            if (branch.isDefault()) {
                notifyBranchSelected(branch, appointmentCreate.getDatePickerInitializerViewModel());
            }

            // Even indexes go into column one and odd ones into column two. Three branches give 0
            // and 2 on the left and 1 on the right.
            if (i % 2 == 0) {
                appointmentBranch1LinearLayout.addView(branchRadioButton);
            } else {
                appointmentBranch2LinearLayout.addView(branchRadioButton);
            }

            // Runs for every index as its button is added, checking that newest button and
            // reporting its branch. With three branches, ids 0, 1 and 2 are checked in turn,
            // ending on the last one, and the presenter receives three such calls plus one per
            // default branch.
            selectBranchInColumns(i, branch, appointmentCreate.getDatePickerInitializerViewModel());

            final int position = i;
            branchRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previously checked button may be in either column, so both columns are
                    // scanned.
                    for(int j=0; j < appointmentBranch1LinearLayout.getChildCount(); j++){
                        RadioButton radioButton1 = (RadioButton) appointmentBranch1LinearLayout.getChildAt(j);
                        radioButton1.setChecked(radioButton1.getId() == position);
                    }
                    for(int j=0; j < appointmentBranch2LinearLayout.getChildCount(); j++){
                        RadioButton radioButton2 = (RadioButton) appointmentBranch2LinearLayout.getChildAt(j);
                        radioButton2.setChecked(radioButton2.getId() == position);
                    }
                    notifyBranchSelected(branch, appointmentCreate.getDatePickerInitializerViewModel());
                }
            });
        }
    }

    /**
     * Hands the branch and the date picker settings, which may be null, to the presenter to choose
     * a date and time.
     */
    public final void notifyBranchSelected(@NonNull AppointmentCreateBranchViewModel branch, @Nullable AppointmentCreateDatePickerInitializerViewModel datePickerInitializerViewModel) {
        presenter.selectDateTime(branch, datePickerInitializerViewModel);
    }

    /**
     * Does nothing without a second column. Otherwise it checks only the button whose id equals
     * position across both columns, then reports the branch.
     */
    public final void selectBranchInColumns(final int position, final AppointmentCreateBranchViewModel branch, @Nullable AppointmentCreateDatePickerInitializerViewModel datePickerInitializerViewModel) {
        if (appointmentBranch2LinearLayout == null)
            return;
        for(int j=0; j < appointmentBranch1LinearLayout.getChildCount(); j++){
            RadioButton radioButton1 = (RadioButton) appointmentBranch1LinearLayout.getChildAt(j);
            radioButton1.setChecked(radioButton1.getId() == position);
        }
        for(int j=0; j < appointmentBranch2LinearLayout.getChildCount(); j++){
            RadioButton radioButton2 = (RadioButton) appointmentBranch2LinearLayout.getChildAt(j);
            radioButton2.setChecked(radioButton2.getId() == position);
        }
        notifyBranchSelected(branch, datePickerInitializerViewModel);
    }
}
