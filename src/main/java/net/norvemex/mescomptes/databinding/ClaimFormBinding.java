/*
 * Gathers typed references to the fifteen child views of a claim form plus its ConstraintLayout
 * root, so screen code can read the entered description, react to the radio choices and drive the
 * loading claim button. bind performs fifteen id lookups in a fixed sequence, each nested inside
 * the success of the previous one. It then casts the root and builds the binding in one
 * constructor call. Any lookup that yields null abandons the chain and throws a
 * NullPointerException naming the id that failed. getRoot returns the same root that was passed to
 * bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * All fields are public and final, so the set of views is fixed once bind returns, and holders
 * keep the binding instead of querying the hierarchy again.
 */
public final class ClaimFormBinding implements ViewBinding {
    /**
     * agenciesGroup and barrier are ConstraintLayout helpers rather than visible content: a Group
     * applies visibility changes to the views it references, and a Barrier positions itself
     * against the views it references.
     */
    public final Group agenciesGroup;
    public final TextView agencyExplanation;
    public final Barrier barrier;
    public final TextView causeDescription;
    public final TextView causeTitle;
    /**
     * LoadingButton is a project view type; if the layout places a different widget under
     * claimButton, the lookup's cast fails with ClassCastException.
     */
    public final LoadingButton claimButton;
    public final TextView claimCount;
    /**
     * claimDescription is the editable input, while claimDescriptionTextView is a separate
     * TextView with a related id; they are distinct views.
     */
    public final EditText claimDescription;
    public final TextView claimDescriptionTextView;
    public final ConstraintLayout rootView;
    public final RadioGroup radioButtonContainer;
    public final TextView subThemeDescription;
    public final TextView subThemeTitle;
    public final TextView textView100;
    public final TextView themeDescription;
    public final TextView themeTitle;

    /**
     * Parameter order differs from field declaration order, but each parameter is assigned to its
     * same-named field, so direct callers must follow the parameter order.
     */
    public ClaimFormBinding(ConstraintLayout rootView, Group agenciesGroup, TextView agencyExplanation, Barrier barrier, TextView causeDescription, TextView causeTitle, LoadingButton claimButton, TextView claimCount, EditText claimDescription, TextView claimDescriptionTextView, RadioGroup radioButtonContainer, TextView subThemeDescription, TextView subThemeTitle, TextView textView100, TextView themeDescription, TextView themeTitle) {
        this.rootView = rootView;
        this.agenciesGroup = agenciesGroup;
        this.agencyExplanation = agencyExplanation;
        this.barrier = barrier;
        this.causeDescription = causeDescription;
        this.causeTitle = causeTitle;
        this.claimButton = claimButton;
        this.claimCount = claimCount;
        this.claimDescription = claimDescription;
        this.claimDescriptionTextView = claimDescriptionTextView;
        this.radioButtonContainer = radioButtonContainer;
        this.subThemeDescription = subThemeDescription;
        this.subThemeTitle = subThemeTitle;
        this.textView100 = textView100;
        this.themeDescription = themeDescription;
        this.themeTitle = themeTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ClaimFormBinding bind(View rootView) {
        // id is reassigned just before each lookup, so after a failed lookup it still holds the id
        // that was searched for. With agenciesGroup through claimButton present but
        // claimCountTextView absent, the chain stops at the seventh check and id equals
        // R.id.claimCountTextView.
        int id = R.id.agenciesGroup;
        // Lookups run from agenciesGroup down to themeTitleTextView. A new required view needs its
        // own nested check and its own id assignment, or the error message would name the wrong
        // view.
        Group agenciesGroup = (Group)ViewBindings.findChildViewById(rootView, R.id.agenciesGroup);
        if (agenciesGroup != null) {
            id = R.id.agencyExplanationTextView;
            TextView agencyExplanation = (TextView)ViewBindings.findChildViewById(rootView, R.id.agencyExplanationTextView);
            if (agencyExplanation != null) {
                id = R.id.barrier;
                Barrier barrier = (Barrier)ViewBindings.findChildViewById(rootView, R.id.barrier);
                if (barrier != null) {
                    id = R.id.causeDescriptionTextView;
                    TextView causeDescription = (TextView)ViewBindings.findChildViewById(rootView, R.id.causeDescriptionTextView);
                    if (causeDescription != null) {
                        id = R.id.causeTitleTextView;
                        TextView causeTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.causeTitleTextView);
                        if (causeTitle != null) {
                            id = R.id.claimButton;
                            LoadingButton claimButton = (LoadingButton)ViewBindings.findChildViewById(rootView, R.id.claimButton);
                            if (claimButton != null) {
                                id = R.id.claimCountTextView;
                                TextView claimCount = (TextView)ViewBindings.findChildViewById(rootView, R.id.claimCountTextView);
                                if (claimCount != null) {
                                    id = R.id.claimDescriptionEditText;
                                    EditText claimDescription = (EditText)ViewBindings.findChildViewById(rootView, R.id.claimDescriptionEditText);
                                    if (claimDescription != null) {
                                        id = R.id.claimDescriptionTextView;
                                        TextView claimDescriptionTextView = (TextView)ViewBindings.findChildViewById(rootView, R.id.claimDescriptionTextView);
                                        if (claimDescriptionTextView != null) {
                                            id = R.id.radioButtonContainer;
                                            RadioGroup radioButtonContainer = (RadioGroup)ViewBindings.findChildViewById(rootView, R.id.radioButtonContainer);
                                            if (radioButtonContainer != null) {
                                                id = R.id.subThemeDescriptionTextView;
                                                TextView subThemeDescription = (TextView)ViewBindings.findChildViewById(rootView, R.id.subThemeDescriptionTextView);
                                                if (subThemeDescription != null) {
                                                    id = R.id.subThemeTitleTextView;
                                                    TextView subThemeTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.subThemeTitleTextView);
                                                    if (subThemeTitle != null) {
                                                        id = R.id.textView100;
                                                        TextView textView100 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textView100);
                                                        if (textView100 != null) {
                                                            id = R.id.themeDescriptionTextView;
                                                            TextView themeDescription = (TextView)ViewBindings.findChildViewById(rootView, R.id.themeDescriptionTextView);
                                                            if (themeDescription != null) {
                                                                id = R.id.themeTitleTextView;
                                                                TextView themeTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.themeTitleTextView);
                                                                if (themeTitle != null) {
                                                                    // The root is cast only here, after every child has
                                                                    // been found, so a root of the wrong type shows up
                                                                    // as ClassCastException rather than as a
                                                                    // missing-view error.
                                                                    return new ClaimFormBinding((ConstraintLayout)rootView, 
                                                                            agenciesGroup, agencyExplanation, 
                                                                            barrier, causeDescription, 
                                                                            causeTitle, claimButton, 
                                                                            claimCount, claimDescription, 
                                                                            claimDescriptionTextView, 
                                                                            radioButtonContainer, 
                                                                            subThemeDescription, subThemeTitle, 
                                                                            textView100, themeDescription, 
                                                                            themeTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only through a failed lookup. getResourceName converts the stored
        // integer into a readable name, for example the package followed by
        // :id/themeTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore fails at bind time with a NullPointerException carrying the
        // resource name, instead of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
