/*
 * Binds the dispute step-three reason screen, whose root is a ScrollView. `bind` treats the
 * included add-information layout as optional and stores null when it is absent. It then requires
 * eight further children in order, and the first missing one is reported by resource name.
 * `inflate` builds `R.layout.fragment_smart_contestation_step_3_choose_reason`, optionally
 * attaches it to a parent, and hands the root to `bind`.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentSmartContestationStep3ChooseReasonBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * The only nullable field. Callers must null-check it before reaching into the include's
     * views.
     */
    @Nullable
    public final SmartContestationReasonAddInformationBinding addInformationInclude;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView chooseReasonTextView;

    /**
     * A CheckBox paired with `yesButton`. Nothing in this binding ties the two together, so both
     * can be checked at once unless calling code prevents it.
     */
    @NonNull
    public final CheckBox noButton;

    @NonNull
    public final LinearLayout pickerContainer;

    @NonNull
    public final CheckBox yesButton;

    @NonNull
    public final CardView precisionsNoCardView;

    @NonNull
    public final TextView precisionsQuestion;

    @NonNull
    public final CardView precisionsYesCardView;

    /**
     * Positional arguments, several of the same type (two CheckBoxes, two CardViews, two
     * TextViews), so a swap at the call site would compile.
     */
    public FragmentSmartContestationStep3ChooseReasonBinding(@NonNull ScrollView rootView, @Nullable SmartContestationReasonAddInformationBinding addInformationInclude, @NonNull Button continueButton, @NonNull TextView chooseReasonTextView, @NonNull CheckBox noButton, @NonNull LinearLayout pickerContainer, @NonNull CheckBox yesButton, @NonNull CardView precisionsNoCardView, @NonNull TextView precisionsQuestion, @NonNull CardView precisionsYesCardView) {
        this.rootView = rootView;
        this.addInformationInclude = addInformationInclude;
        this.continueButton = continueButton;
        this.chooseReasonTextView = chooseReasonTextView;
        this.noButton = noButton;
        this.pickerContainer = pickerContainer;
        this.yesButton = yesButton;
        this.precisionsNoCardView = precisionsNoCardView;
        this.precisionsQuestion = precisionsQuestion;
        this.precisionsYesCardView = precisionsYesCardView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The eight required lookups after the include follow the usual pattern: break on the first
     * null, with `id` naming it. The root must be a ScrollView for the final cast.
     */
    @NonNull
    public static FragmentSmartContestationStep3ChooseReasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This include is optional, so a missing view leaves the binding null.
            id = R.id.includeSmartContestationReasonAddInformation;
            View includeSmartContestationReasonAddInformation = ViewBindings.findChildViewById(rootView, id);
            // The nested `bind` runs only when the include view exists. If it exists but lacks
            // views of its own, that nested `bind` can still throw.
            SmartContestationReasonAddInformationBinding addInformationInclude = includeSmartContestationReasonAddInformation == null ? null : SmartContestationReasonAddInformationBinding.bind(includeSmartContestationReasonAddInformation);

            // Overwrites `id` before any `break` can occur, so the optional include's id never
            // appears in the missing-view message.
            id = R.id.smartContestationChooseReasonContinueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.smartContestationChooseReasonTextView;
            TextView chooseReasonTextView = ViewBindings.findChildViewById(rootView, id);
            if (chooseReasonTextView == null) {
                break missingId;
            }

            id = R.id.smartContestationStepChooseReasonNoButton;
            CheckBox noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.smartContestationStepChooseReasonPickerContainer;
            LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickerContainer == null) {
                break missingId;
            }

            id = R.id.smartContestationStepChooseReasonYesButton;
            CheckBox yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.smartContestationStepFolderPrecisionsNoCardView;
            CardView precisionsNoCardView = ViewBindings.findChildViewById(rootView, id);
            if (precisionsNoCardView == null) {
                break missingId;
            }

            id = R.id.smartContestationStepFolderPrecisionsQuestion;
            TextView precisionsQuestion = ViewBindings.findChildViewById(rootView, id);
            if (precisionsQuestion == null) {
                break missingId;
            }

            id = R.id.smartContestationStepFolderPrecisionsYesCardView;
            CardView precisionsYesCardView = ViewBindings.findChildViewById(rootView, id);
            if (precisionsYesCardView == null) {
                break missingId;
            }

            // Reached only with all eight required views found. `addInformationInclude` may still
            // be null here.
            return new FragmentSmartContestationStep3ChooseReasonBinding((ScrollView) rootView,
                    addInformationInclude, continueButton, chooseReasonTextView, noButton,
                    pickerContainer, yesButton, precisionsNoCardView, precisionsQuestion,
                    precisionsYesCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSmartContestationStep3ChooseReasonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from `parent` when one is given. With `attachToParent` true, `parent`
        // must be non-null for the `addView` below.
        View root = inflater.inflate(R.layout.fragment_smart_contestation_step_3_choose_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
