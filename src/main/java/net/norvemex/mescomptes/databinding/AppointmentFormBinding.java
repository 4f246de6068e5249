/*
 * Holds typed, final references to the views of an appointment form layout, so callers reach each
 * widget without their own id lookups. The static bind method is the only factory: it takes an
 * already inflated root and searches it for every child id in a fixed order. The first required
 * view that is absent stops the search and raises NullPointerException carrying that view's
 * resource name. Two second-row layouts are looked up without a check and may be stored as null.
 * The root passed to bind must be a LinearLayout, and getRoot hands that same object back.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import net.norvemex.mescomptes.R;

public final class AppointmentFormBinding implements ViewBinding {
    /**
     * Filled from the view id AppointmentAdvisorChoiceRadioGroup, so an error for this view names
     * that id rather than this field's name.
     */
    public final RadioGroup advisorChoiceRadioGroup;

    public final ProgressBar advisorAvailabilityLoader;

    public final TextView advisorChoiceTitleTextView;

    /**
     * Required by bind, unlike its second-row counterpart below, so it is never null in a binding
     * that bind returned.
     */
    public final LinearLayout appointmentAdvisorsAvailable1LinearLayout;

    /**
     * Can be null: bind fetches it without a null check, so code using the binding must test it
     * before calling methods on it.
     */
    public final LinearLayout appointmentAdvisorsAvailable2LinearLayout;

    public final RadioGroup appointmentAdvisorsAvailableRadioGroup;

    public final TextView appointmentAdvisorsAvailableTitleTextView;

    public final LinearLayout appointmentBranch1LinearLayout;

    /**
     * Can be null for the same reason as the second advisors layout; only the first branch layout
     * is guaranteed by bind.
     */
    public final LinearLayout appointmentBranch2LinearLayout;

    public final RadioGroup appointmentBranchRadioGroup;

    public final TextView appointmentBranchTitleTextView;

    public final TextView appointmentCommentCharsProgressTextView;

    public final EditText appointmentCommentEditText;

    /**
     * Must be a Material TextInputEditText; a plain EditText at this id makes the typed assignment
     * in bind throw ClassCastException instead of reporting a missing view.
     */
    public final TextInputEditText appointmentDateEditText;

    public final TextView appointmentLegalTextView;

    public final EditText appointmentMailEditText;

    /**
     * Declared and looked up as a TextView, so any TextView subclass at that id binds here without
     * a cast.
     */
    public final TextView appointmentMailTitleEditText;

    public final EditText appointmentPhoneEditText;

    public final TextView appointmentPhoneTitleTextView;

    public final Spinner appointmentReasonSpinner;

    public final RadioButton appointmentRecallNoRadioButton;

    public final RadioGroup appointmentRecallRadioGroup;

    public final TextView appointmentRecallTitleTextView;

    public final RadioButton appointmentRecallYesMailRadioButton;

    public final RadioButton appointmentRecallYesSMSRadioButton;

    public final TextInputEditText appointmentTimeEditText;

    public final TextView appointmentTimeTextView;

    public final TextView appointmentTypeTitleTextView;

    /**
     * The capitalised name is kept as it stands and matches its own view id, which bind checks
     * second.
     */
    public final RadioGroup AppointmentTypeRadioGroup;

    public final Button appointmentValidationButton;

    public final RadioButton myAdvisorRadioButton;

    public final RadioButton otherAdvisorsRadioButton;

    /**
     * Found as a child below the root, not the root itself; getRoot returns rootLayout, never this
     * scroll view.
     */
    public final NestedScrollView rootScrollView;

    /**
     * The exact view passed to bind, cast to LinearLayout; it is the value getRoot returns.
     */
    public final LinearLayout rootLayout;

    public final TextView warningMailNotValid;

    public final TextView warningNoAdvisorTextView;

    public final TextView warningPhoneNotValid;

    /**
     * Stores each argument as given, with no null or type checks; bind is the path that rejects
     * missing required views, so a direct caller must supply them itself and may pass null only
     * where bind would.
     */
    public AppointmentFormBinding(
        LinearLayout rootLayout,
        RadioGroup advisorChoiceRadioGroup,
        RadioGroup AppointmentTypeRadioGroup,
        ProgressBar advisorAvailabilityLoader,
        TextView advisorChoiceTitleTextView,
        LinearLayout appointmentAdvisorsAvailable1LinearLayout,
        LinearLayout appointmentAdvisorsAvailable2LinearLayout,
        RadioGroup appointmentAdvisorsAvailableRadioGroup,
        TextView appointmentAdvisorsAvailableTitleTextView,
        LinearLayout appointmentBranch1LinearLayout,
        LinearLayout appointmentBranch2LinearLayout,
        RadioGroup appointmentBranchRadioGroup,
        TextView appointmentBranchTitleTextView,
        TextView appointmentCommentCharsProgressTextView,
        EditText appointmentCommentEditText,
        TextInputEditText appointmentDateEditText,
        TextView appointmentLegalTextView,
        EditText appointmentMailEditText,
        TextView appointmentMailTitleEditText,
        EditText appointmentPhoneEditText,
        TextView appointmentPhoneTitleTextView,
        Spinner appointmentReasonSpinner,
        RadioButton appointmentRecallNoRadioButton,
        RadioGroup appointmentRecallRadioGroup,
        TextView appointmentRecallTitleTextView,
        RadioButton appointmentRecallYesMailRadioButton,
        RadioButton appointmentRecallYesSMSRadioButton,
        TextInputEditText appointmentTimeEditText,
        TextView appointmentTimeTextView,
        TextView appointmentTypeTitleTextView,
        Button appointmentValidationButton,
        RadioButton myAdvisorRadioButton,
        RadioButton otherAdvisorsRadioButton,
        NestedScrollView rootScrollView,
        TextView warningMailNotValid,
        TextView warningNoAdvisorTextView,
        TextView warningPhoneNotValid
    ) {
        // The parameter order differs from the field declaration order, so a direct caller must
        // follow the constructor's order, not the order in which the fields are declared.
        this.rootLayout = rootLayout;
        this.advisorChoiceRadioGroup = advisorChoiceRadioGroup;
        this.AppointmentTypeRadioGroup = AppointmentTypeRadioGroup;
        this.advisorAvailabilityLoader = advisorAvailabilityLoader;
        this.advisorChoiceTitleTextView = advisorChoiceTitleTextView;
        this.appointmentAdvisorsAvailable1LinearLayout = appointmentAdvisorsAvailable1LinearLayout;
        this.appointmentAdvisorsAvailable2LinearLayout = appointmentAdvisorsAvailable2LinearLayout;
        this.appointmentAdvisorsAvailableRadioGroup = appointmentAdvisorsAvailableRadioGroup;
        this.appointmentAdvisorsAvailableTitleTextView = appointmentAdvisorsAvailableTitleTextView;
        this.appointmentBranch1LinearLayout = appointmentBranch1LinearLayout;
        this.appointmentBranch2LinearLayout = appointmentBranch2LinearLayout;
        this.appointmentBranchRadioGroup = appointmentBranchRadioGroup;
        this.appointmentBranchTitleTextView = appointmentBranchTitleTextView;
        this.appointmentCommentCharsProgressTextView = appointmentCommentCharsProgressTextView;
        this.appointmentCommentEditText = appointmentCommentEditText;
        this.appointmentDateEditText = appointmentDateEditText;
        this.appointmentLegalTextView = appointmentLegalTextView;
        this.appointmentMailEditText = appointmentMailEditText;
        this.appointmentMailTitleEditText = appointmentMailTitleEditText;
        this.appointmentPhoneEditText = appointmentPhoneEditText;
        this.appointmentPhoneTitleTextView = appointmentPhoneTitleTextView;
        this.appointmentReasonSpinner = appointmentReasonSpinner;
        this.appointmentRecallNoRadioButton = appointmentRecallNoRadioButton;
        this.appointmentRecallRadioGroup = appointmentRecallRadioGroup;
        this.appointmentRecallTitleTextView = appointmentRecallTitleTextView;
        this.appointmentRecallYesMailRadioButton = appointmentRecallYesMailRadioButton;
        this.appointmentRecallYesSMSRadioButton = appointmentRecallYesSMSRadioButton;
        this.appointmentTimeEditText = appointmentTimeEditText;
        this.appointmentTimeTextView = appointmentTimeTextView;
        this.appointmentTypeTitleTextView = appointmentTypeTitleTextView;
        this.appointmentValidationButton = appointmentValidationButton;
        this.myAdvisorRadioButton = myAdvisorRadioButton;
        this.otherAdvisorsRadioButton = otherAdvisorsRadioButton;
        this.rootScrollView = rootScrollView;
        this.warningMailNotValid = warningMailNotValid;
        this.warningNoAdvisorTextView = warningNoAdvisorTextView;
        this.warningPhoneNotValid = warningPhoneNotValid;
    }

    /**
     * Builds the binding from an inflated root by resolving every child id in turn and returning
     * only after all required lookups succeed; otherwise it throws NullPointerException naming the
     * first id that was not found.
     */
    public static AppointmentFormBinding bind(View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Every required lookup writes its id into id before searching, so after a break the
        // variable still holds the failed id for the error message. The label shares its name with
        // the String declared after the block, which Java allows because labels live in their own
        // namespace.
        missingId: {
            id = R.id.AppointmentAdvisorChoiceRadioGroup;
            // findChildViewById returns null when nothing under rootView has this id; its generic
            // result is cast to RadioGroup at this assignment, so a view of another class throws
            // ClassCastException here rather than breaking out.
            RadioGroup advisorChoiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (advisorChoiceRadioGroup == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both AppointmentTypeRadioGroup and
            // warningPhoneNotValid are absent, the exception names AppointmentTypeRadioGroup and
            // the later view is never searched for.
            id = R.id.AppointmentTypeRadioGroup;
            RadioGroup AppointmentTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (AppointmentTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.advisorAvailabilityLoader;
            ProgressBar advisorAvailabilityLoader = ViewBindings.findChildViewById(rootView, id);
            if (advisorAvailabilityLoader == null) {
                break missingId;
            }

            id = R.id.advisorChoiceTitleTextView;
            TextView advisorChoiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (advisorChoiceTitleTextView == null) {
                break missingId;
            }

            id = R.id.appointmentAdvisorsAvailable1LinearLayout;
            LinearLayout appointmentAdvisorsAvailable1LinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (appointmentAdvisorsAvailable1LinearLayout == null) {
                break missingId;
            }

            // Optional view: may be null.
            LinearLayout appointmentAdvisorsAvailable2LinearLayout = ViewBindings.findChildViewById(rootView,
                    R.id.appointmentAdvisorsAvailable2LinearLayout);

            // The optional lookups pass their id inline and leave id untouched; that is harmless
            // because they never break, and each required lookup overwrites id before it can fail.
            id = R.id.appointmentAdvisorsAvailableRadioGroup;
            RadioGroup appointmentAdvisorsAvailableRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (appointmentAdvisorsAvailableRadioGroup == null) {
                break missingId;
            }

            id = R.id.appointmentAdvisorsAvailableTitleTextView;
            TextView appointmentAdvisorsAvailableTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentAdvisorsAvailableTitleTextView == null) {
                break missingId;
            }

            id = R.id.appointmentBranch1LinearLayout;
            LinearLayout appointmentBranch1LinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (appointmentBranch1LinearLayout == null) {
                break missingId;
            }

            // Optional view: may be null.
            LinearLayout appointmentBranch2LinearLayout = ViewBindings.findChildViewById(rootView,
                    R.id.appointmentBranch2LinearLayout);

            // Only the first branch layout and this group are required; a layout lacking the
            // second branch row still binds.
            id = R.id.appointmentBranchRadioGroup;
            RadioGroup appointmentBranchRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (appointmentBranchRadioGroup == null) {
                break missingId;
            }

            id = R.id.appointmentBranchTitleTextView;
            TextView appointmentBranchTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentBranchTitleTextView == null) {
                break missingId;
            }

            id = R.id.appointmentCommentCharsProgressTextView;
            TextView appointmentCommentCharsProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentCommentCharsProgressTextView == null) {
                break missingId;
            }

            id = R.id.appointmentCommentEditText;
            EditText appointmentCommentEditText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentCommentEditText == null) {
                break missingId;
            }

            // The date and time fields below are typed TextInputEditText, so both must be Material
            // text input fields in the layout.
            id = R.id.appointmentDateEditText;
            TextInputEditText appointmentDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDateEditText == null) {
                break missingId;
            }

            id = R.id.appointmentLegalTextView;
            TextView appointmentLegalTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentLegalTextView == null) {
                break missingId;
            }

            id = R.id.appointmentMailEditText;
            EditText appointmentMailEditText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentMailEditText == null) {
                break missingId;
            }

            id = R.id.appointmentMailTitleEditText;
            TextView appointmentMailTitleEditText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentMailTitleEditText == null) {
                break missingId;
            }

            id = R.id.appointmentPhoneEditText;
            EditText appointmentPhoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentPhoneEditText == null) {
                break missingId;
            }

            id = R.id.appointmentPhoneTitleTextView;
            TextView appointmentPhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentPhoneTitleTextView == null) {
                break missingId;
            }

            // A Spinner is required here; the binding does not populate or configure it, it only
            // hands over the reference.
            id = R.id.appointmentReasonSpinner;
            Spinner appointmentReasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (appointmentReasonSpinner == null) {
                break missingId;
            }

            id = R.id.appointmentRecallNoRadioButton;
            RadioButton appointmentRecallNoRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (appointmentRecallNoRadioButton == null) {
                break missingId;
            }

            id = R.id.appointmentRecallRadioGroup;
            RadioGroup appointmentRecallRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (appointmentRecallRadioGroup == null) {
                break missingId;
            }

            id = R.id.appointmentRecallTitleTextView;
            TextView appointmentRecallTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentRecallTitleTextView == null) {
                break missingId;
            }

            id = R.id.appointmentRecallYesMailRadioButton;
            RadioButton appointmentRecallYesMailRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (appointmentRecallYesMailRadioButton == null) {
                break missingId;
            }

            id = R.id.appointmentRecallYesSMSRadioButton;
            RadioButton appointmentRecallYesSMSRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (appointmentRecallYesSMSRadioButton == null) {
                break missingId;
            }

            id = R.id.appointmentTimeEditText;
            TextInputEditText appointmentTimeEditText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentTimeEditText == null) {
                break missingId;
            }

            id = R.id.appointmentTimeTextView;
            TextView appointmentTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentTimeTextView == null) {
                break missingId;
            }

            id = R.id.appointmentTypeTitleTextView;
            TextView appointmentTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appointmentTypeTitleTextView == null) {
                break missingId;
            }

            // The submit button is required like the rest; binding it does not attach any click
            // handling.
            id = R.id.appointmentValidationButton;
            Button appointmentValidationButton = ViewBindings.findChildViewById(rootView, id);
            if (appointmentValidationButton == null) {
                break missingId;
            }

            id = R.id.myAdvisorRadioButton;
            RadioButton myAdvisorRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (myAdvisorRadioButton == null) {
                break missingId;
            }

            id = R.id.otherAdvisorsRadioButton;
            RadioButton otherAdvisorsRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (otherAdvisorsRadioButton == null) {
                break missingId;
            }

            // The scroll view is searched below the root like any other child, so it cannot serve
            // as the root itself.
            id = R.id.rootScrollView;
            NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.warningMailNotValid;
            TextView warningMailNotValid = ViewBindings.findChildViewById(rootView, id);
            if (warningMailNotValid == null) {
                break missingId;
            }

            id = R.id.warningNoAdvisorTextView;
            TextView warningNoAdvisorTextView = ViewBindings.findChildViewById(rootView, id);
            if (warningNoAdvisorTextView == null) {
                break missingId;
            }

            // Last required check; getting past it means every required view was found and the
            // binding can be built.
            id = R.id.warningPhoneNotValid;
            TextView warningPhoneNotValid = ViewBindings.findChildViewById(rootView, id);
            if (warningPhoneNotValid == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after all lookups, so a root of another
            // type passes every check and then throws ClassCastException; the two optional layouts
            // are passed through even when null.
            return new AppointmentFormBinding(
                (LinearLayout) rootView,
                advisorChoiceRadioGroup,
                AppointmentTypeRadioGroup,
                advisorAvailabilityLoader,
                advisorChoiceTitleTextView,
                appointmentAdvisorsAvailable1LinearLayout,
                appointmentAdvisorsAvailable2LinearLayout,
                appointmentAdvisorsAvailableRadioGroup,
                appointmentAdvisorsAvailableTitleTextView,
                appointmentBranch1LinearLayout,
                appointmentBranch2LinearLayout,
                appointmentBranchRadioGroup,
                appointmentBranchTitleTextView,
                appointmentCommentCharsProgressTextView,
                appointmentCommentEditText,
                appointmentDateEditText,
                appointmentLegalTextView,
                appointmentMailEditText,
                appointmentMailTitleEditText,
                appointmentPhoneEditText,
                appointmentPhoneTitleTextView,
                appointmentReasonSpinner,
                appointmentRecallNoRadioButton,
                appointmentRecallRadioGroup,
                appointmentRecallTitleTextView,
                appointmentRecallYesMailRadioButton,
                appointmentRecallYesSMSRadioButton,
                appointmentTimeEditText,
                appointmentTimeTextView,
                appointmentTypeTitleTextView,
                appointmentValidationButton,
                myAdvisorRadioButton,
                otherAdvisorsRadioButton,
                rootScrollView,
                warningMailNotValid,
                warningNoAdvisorTextView,
                warningPhoneNotValid);
        }
        // Reached only through a break; getResourceName turns the held numeric id into its full
        // resource name in package:type/entry form, and throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout variant without appointmentLegalTextView, for example, ends here with a message
        // whose suffix is that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without
     * casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
