/*
 * Binds a family-situation form rooted in a ConstraintLayout. It holds pickers for marital status
 * and matrimonial regime, inputs for married name and spouse date of birth, a child list with an
 * add card and an info icon, a container for a previous situation, and a continue button. inflate
 * creates the tree and calls bind, which looks up twelve children in a fixed order. The holder is
 * built only if every child is found. Three text inputs are held twice, as the TextInputEditText
 * and as its TextInputLayout, under separate ids. The first missing id is reported by name in a
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class FamilySituationFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView addChild;

    @NonNull
    public final ImageView childInfo;

    @NonNull
    public final RecyclerView childRecyclerView;

    @NonNull
    public final Button continueButton;

    /**
     * Typed as TextInputEditText. The view under its id must be of that class, or the assignment
     * in bind throws a ClassCastException.
     */
    @NonNull
    public final TextInputEditText maritalStatusDropdown;

    @NonNull
    public final TextInputEditText marriedName;

    @NonNull
    public final TextInputLayout marriedNameLayout;

    @NonNull
    public final TextInputEditText matrimonialRegimeDropdown;

    @NonNull
    public final TextInputLayout matrimonialRegimeLayout;

    @NonNull
    public final LinearLayout prevFamilySituationContainer;

    @NonNull
    public final TextInputEditText spouseDateOfBirth;

    @NonNull
    public final TextInputLayout spouseDateOfBirthLayout;

    /**
     * There are thirteen parameters, four of them TextInputEditText and three TextInputLayout, in
     * the same order as the lookups in bind. Arguments of the same type swapped by mistake would
     * still compile.
     */
    public FamilySituationFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView addChild, @NonNull ImageView childInfo,
            @NonNull RecyclerView childRecyclerView, @NonNull Button continueButton,
            @NonNull TextInputEditText maritalStatusDropdown, @NonNull TextInputEditText marriedName,
            @NonNull TextInputLayout marriedNameLayout,
            @NonNull TextInputEditText matrimonialRegimeDropdown,
            @NonNull TextInputLayout matrimonialRegimeLayout,
            @NonNull LinearLayout prevFamilySituationContainer,
            @NonNull TextInputEditText spouseDateOfBirth,
            @NonNull TextInputLayout spouseDateOfBirthLayout) {
        this.root = rootView;
        this.addChild = addChild;
        this.childInfo = childInfo;
        this.childRecyclerView = childRecyclerView;
        this.continueButton = continueButton;
        this.maritalStatusDropdown = maritalStatusDropdown;
        this.marriedName = marriedName;
        this.marriedNameLayout = marriedNameLayout;
        this.matrimonialRegimeDropdown = matrimonialRegimeDropdown;
        this.matrimonialRegimeLayout = matrimonialRegimeLayout;
        this.prevFamilySituationContainer = prevFamilySituationContainer;
        this.spouseDateOfBirth = spouseDateOfBirth;
        this.spouseDateOfBirthLayout = spouseDateOfBirthLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FamilySituationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, only lends layout params. Attachment is done by addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_family_situation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing id throws with the view already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FamilySituationFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.addChild;
            CardView addChild = ViewBindings.findChildViewById(rootView, id);
            if (addChild == null) {
                break missingId;
            }

            id = R.id.childInfo;
            ImageView childInfo = ViewBindings.findChildViewById(rootView, id);
            if (childInfo == null) {
                break missingId;
            }

            // The id childRecyclerview differs in case from the field name. The lookup uses the id
            // as written, and a missing view is reported under that id name.
            id = R.id.childRecyclerview;
            RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (childRecyclerView == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.maritalStatusSelectionDropdownEditTextView;
            TextInputEditText maritalStatusDropdown = ViewBindings.findChildViewById(rootView, id);
            if (maritalStatusDropdown == null) {
                break missingId;
            }

            id = R.id.marriedNameEditText;
            TextInputEditText marriedName = ViewBindings.findChildViewById(rootView, id);
            if (marriedName == null) {
                break missingId;
            }

            id = R.id.marriedNameTextInputLayout;
            TextInputLayout marriedNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (marriedNameLayout == null) {
                break missingId;
            }

            id = R.id.matrimonialRegimeSelectionDropdownEditTextView;
            TextInputEditText matrimonialRegimeDropdown = ViewBindings.findChildViewById(rootView, id);
            if (matrimonialRegimeDropdown == null) {
                break missingId;
            }

            // The regime picker's edit text and its input layout have separate ids, each checked
            // on its own. If only the layout is missing, the edit text lookup passes and this step
            // reports the layout id.
            id = R.id.matrimonialRegimeSelectionDropdownInputLayout;
            TextInputLayout matrimonialRegimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (matrimonialRegimeLayout == null) {
                break missingId;
            }

            // This container is tenth of twelve lookups. It is reported as missing only when the
            // nine views looked up before it all exist.
            id = R.id.onePrevFamilySituationContainer;
            LinearLayout prevFamilySituationContainer = ViewBindings.findChildViewById(rootView, id);
            if (prevFamilySituationContainer == null) {
                break missingId;
            }

            id = R.id.spouseDateOfBirthDateEditText;
            TextInputEditText spouseDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (spouseDateOfBirth == null) {
                break missingId;
            }

            id = R.id.spouseDateOfBirthDateTextInputLayout;
            TextInputLayout spouseDateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
            if (spouseDateOfBirthLayout == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all twelve lookups, so a wrong root type is
            // only noticed once every child has been found.
            return new FamilySituationFragmentBinding((ConstraintLayout) rootView, addChild,
                    childInfo, childRecyclerView, continueButton, maritalStatusDropdown,
                    marriedName, marriedNameLayout, matrimonialRegimeDropdown,
                    matrimonialRegimeLayout, prevFamilySituationContainer, spouseDateOfBirth,
                    spouseDateOfBirthLayout);
        }
        // For example, a layout lacking only spouseDateOfBirthDateTextInputLayout passes eleven
        // lookups and this reports that one id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
