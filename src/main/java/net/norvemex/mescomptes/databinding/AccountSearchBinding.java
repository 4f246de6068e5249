/*
 * Holds typed references to the views of an account search screen, so callers reach each widget
 * through a field instead of repeated ID lookups. The static bind method is the entry point. It
 * walks a fixed list of child IDs under a given root view and stops at the first one that cannot
 * be found, throwing with that ID's resource name. Otherwise it passes every found view to the
 * constructor. All fields are final and set once, so a binding always points at the views that
 * existed when bind ran, and getRoot returns the same root that bind received, cast to
 * ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import net.norvemex.mescomptes.R;

/**
 * Implements ViewBinding, whose only requirement here is getRoot; beyond that the class only
 * stores the views that bind found.
 */
public final class AccountSearchBinding implements ViewBinding {
    /**
     * Same object as rootContainer, because bind passes the cast root view for both parameters, so
     * a change made through either field affects one view.
     */
    public final ConstraintLayout rootLayout;

    public final TextView activityAreaLabel;
    /**
     * An editable field rather than a label, even though it is found under
     * R.id.textViewActivityAreaValue.
     */
    public final TextInputEditText activityAreaValue;
    /**
     * Declared as a LinearLayout although bind finds it under the ID constraintLayoutResponse; the
     * declared type, not the ID name, decides what the lookup must return.
     */
    public final LinearLayout responseLayout;
    public final TextView addressText;
    public final TextView agreementNotFoundText;
    public final TextView companyLabel;
    public final TextInputEditText companyNameInput;
    public final ConstraintLayout formArea;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view the layout lists
     * as its members.
     */
    public final Group searchFormGroup;
    public final TextView moreResultText;
    public final ProgressBar progressBar;
    public final TextInputEditText postalCodeInput;
    public final TextView postalCodeLabel;
    public final RecyclerView resultRecyclerView;
    public final ConstraintLayout rootContainer;
    public final TextInputEditText roadInput;
    public final TextView roadLabel;
    public final MaterialButton searchButton;
    public final TextView searchResultLabel;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView updateMultiParamSearchText;

    /**
     * Parameters follow bind's argument order rather than field order, and many names differ from
     * their fields: constraintLayoutResponse becomes responseLayout and textViewCompanyName
     * becomes companyNameInput. Two arguments of the same type swapped here would still compile
     * but would wire the wrong views.
     */
    public AccountSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout constraintLayoutResponse, @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout formArea, @NonNull Group groupSearchForm, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewResult, @NonNull MaterialButton searchButton, @NonNull TextView textSearchResultLabel, @NonNull TextView textViewActivityArea, @NonNull TextInputEditText textViewActivityAreaValue, @NonNull TextView textViewAddress, @NonNull TextView textViewAgreementNotFound, @NonNull TextView textViewCompanyLabel, @NonNull TextInputEditText textViewCompanyName, @NonNull TextView textViewMoreResult, @NonNull TextInputEditText textViewPostalCode, @NonNull TextView textViewPostalCodeLabel, @NonNull TextInputEditText textViewRoad, @NonNull TextView textViewRoadLabel, @NonNull TextView textViewSummary, @NonNull TextView textViewTitle, @NonNull TextView textViewUpdateMultiParamSearch) {
        this.rootLayout = rootView;

        this.activityAreaLabel = textViewActivityArea;
        this.activityAreaValue = textViewActivityAreaValue;
        this.responseLayout = constraintLayoutResponse;
        this.addressText = textViewAddress;
        this.agreementNotFoundText = textViewAgreementNotFound;
        this.companyLabel = textViewCompanyLabel;
        this.companyNameInput = textViewCompanyName;
        this.formArea = formArea;
        this.searchFormGroup = groupSearchForm;
        this.moreResultText = textViewMoreResult;
        this.progressBar = progressBar;
        this.postalCodeInput = textViewPostalCode;
        this.postalCodeLabel = textViewPostalCodeLabel;
        this.resultRecyclerView = recyclerViewResult;
        this.rootContainer = rootContainer;
        this.roadInput = textViewRoad;
        this.roadLabel = textViewRoadLabel;
        this.searchButton = searchButton;
        this.searchResultLabel = textSearchResultLabel;
        this.summaryText = textViewSummary;
        this.titleText = textViewTitle;
        this.updateMultiParamSearchText = textViewUpdateMultiParamSearch;
    }

    /**
     * Looks up 21 child views in a fixed order, each lookup nested inside the success of the one
     * before. As a result only the first missing view is reported and later IDs are never
     * searched. A null from ViewBindings.findChildViewById, meaning no matching descendant, is the
     * only failure this method checks.
     */
    @NonNull
    public static AccountSearchBinding bind(@NonNull View rootView) {
        // Each lookup first records its ID in i. When the result is null, its nested block is
        // skipped and control falls through to the throw with i still naming that ID.
        int i = R.id.constraintLayoutResponse;
        LinearLayout constraintLayoutResponse = ViewBindings.findChildViewById(rootView, R.id.constraintLayoutResponse);
        if (constraintLayoutResponse != null) {
            // The cast runs only after the first lookup succeeds, so a root that is not a
            // ConstraintLayout fails here with ClassCastException. If the first child is missing,
            // the missing-view error is raised instead and the root's type is never checked.
            ConstraintLayout root = (ConstraintLayout) rootView;
            i = R.id.formArea;
            ConstraintLayout formArea = ViewBindings.findChildViewById(rootView, R.id.formArea);
            if (formArea != null) {
                i = R.id.groupSearchForm;
                Group groupSearchForm = ViewBindings.findChildViewById(rootView, R.id.groupSearchForm);
                if (groupSearchForm != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (progressBar != null) {
                        i = R.id.recyclerViewResult;
                        RecyclerView recyclerViewResult = ViewBindings.findChildViewById(rootView, R.id.recyclerViewResult);
                        if (recyclerViewResult != null) {
                            i = R.id.searchButton;
                            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, R.id.searchButton);
                            if (searchButton != null) {
                                i = R.id.textSearchResultLabel;
                                TextView textSearchResultLabel = ViewBindings.findChildViewById(rootView, R.id.textSearchResultLabel);
                                if (textSearchResultLabel != null) {
                                    i = R.id.textViewActivityArea;
                                    TextView textViewActivityArea = ViewBindings.findChildViewById(rootView, R.id.textViewActivityArea);
                                    if (textViewActivityArea != null) {
                                        i = R.id.textViewActivityAreaValue;
                                        TextInputEditText textViewActivityAreaValue = ViewBindings.findChildViewById(rootView, R.id.textViewActivityAreaValue);
                                        if (textViewActivityAreaValue != null) {
                                            i = R.id.textViewAddress;
                                            TextView textViewAddress = ViewBindings.findChildViewById(rootView, R.id.textViewAddress);
                                            if (textViewAddress != null) {
                                                i = R.id.textViewAgreementNotFound;
                                                TextView textViewAgreementNotFound = ViewBindings.findChildViewById(rootView, R.id.textViewAgreementNotFound);
                                                if (textViewAgreementNotFound != null) {
                                                    i = R.id.textViewCompanyLabel;
                                                    TextView textViewCompanyLabel = ViewBindings.findChildViewById(rootView, R.id.textViewCompanyLabel);
                                                    if (textViewCompanyLabel != null) {
                                                        i = R.id.textViewCompanyName;
                                                        TextInputEditText textViewCompanyName = ViewBindings.findChildViewById(rootView, R.id.textViewCompanyName);
                                                        if (textViewCompanyName != null) {
                                                            i = R.id.textViewMoreResult;
                                                            TextView textViewMoreResult = ViewBindings.findChildViewById(rootView, R.id.textViewMoreResult);
                                                            if (textViewMoreResult != null) {
                                                                i = R.id.textViewPostalCode;
                                                                TextInputEditText textViewPostalCode = ViewBindings.findChildViewById(rootView, R.id.textViewPostalCode);
                                                                if (textViewPostalCode != null) {
                                                                    i = R.id.textViewPostalCodeLabel;
                                                                    TextView textViewPostalCodeLabel = ViewBindings.findChildViewById(rootView, R.id.textViewPostalCodeLabel);
                                                                    if (textViewPostalCodeLabel != null) {
                                                                        i = R.id.textViewRoad;
                                                                        TextInputEditText textViewRoad = ViewBindings.findChildViewById(rootView, R.id.textViewRoad);
                                                                        if (textViewRoad != null) {
                                                                            i = R.id.textViewRoadLabel;
                                                                            TextView textViewRoadLabel = ViewBindings.findChildViewById(rootView, R.id.textViewRoadLabel);
                                                                            if (textViewRoadLabel != null) {
                                                                                i = R.id.textViewSummary;
                                                                                TextView textViewSummary = ViewBindings.findChildViewById(rootView, R.id.textViewSummary);
                                                                                if (textViewSummary != null) {
                                                                                    i = R.id.textViewTitle;
                                                                                    TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                                                                    if (textViewTitle != null) {
                                                                                        i = R.id.textViewUpdateMultiParamSearch;
                                                                                        TextView textViewUpdateMultiParamSearch = ViewBindings.findChildViewById(rootView, R.id.textViewUpdateMultiParamSearch);
                                                                                        if (textViewUpdateMultiParamSearch != null) {
                                                                                            // root is passed twice, as rootView and as
                                                                                            // rootContainer, so the binding root and the
                                                                                            // outermost container field are one view.
                                                                                            return new AccountSearchBinding(root, constraintLayoutResponse, root, formArea, groupSearchForm, progressBar, recyclerViewResult, searchButton, textSearchResultLabel, textViewActivityArea, textViewActivityAreaValue, textViewAddress, textViewAgreementNotFound, textViewCompanyLabel, textViewCompanyName, textViewMoreResult, textViewPostalCode, textViewPostalCodeLabel, textViewRoad, textViewRoadLabel, textViewSummary, textViewTitle, textViewUpdateMultiParamSearch);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form. For example, if every
        // lookup up to textViewAgreementNotFound succeeds but textViewAddress was null, i is
        // R.id.textViewAddress and the message ends in id/textViewAddress.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null means a caller never receives a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance as rootContainer.
        return rootLayout;
    }
}
