/*
 * Collects typed references to the views of the activity_gedeo_detailed_inquiry layout: a
 * description block, three titles, two RecyclerViews, a ViewFlipper, a Group, a ProgressBar and a
 * nested toolbar binding. inflate(LayoutInflater) delegates to the three-argument inflate. That
 * method inflates the layout, optionally attaches it, and hands the root to bind. bind resolves
 * ten ids under the root in field order, then either constructs the binding or throws for the
 * first missing one. Every field is final and assigned only by the constructor, so the references
 * stay fixed for the life of the binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GedeoDetailedInquiryBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout detailDescription;
    public final TextView detailDescriptionText;
    public final TextView detailDocumentsTitle;
    public final TextView detailInquiryTitle;
    /**
     * A nested binding built from the view found at R.id.detailedInquiryToolbar, not that view
     * itself.
     */
    public final ToolbarBinding detailedInquiryToolbar;
    public final ViewFlipper detailsViewFlipper;
    public final RecyclerView inquiryDetailsList;
    public final RecyclerView inquiryDocumentList;
    /**
     * A ConstraintLayout Group is found by id like any other child. Changing its visibility
     * changes the visibility of the views it references.
     */
    public final Group inquiryDocumentsGroup;
    public final ProgressBar loader;

    public GedeoDetailedInquiryBinding(ConstraintLayout rootLayout, LinearLayout detailDescription, TextView detailDescriptionText, TextView detailDocumentsTitle, TextView detailInquiryTitle, ToolbarBinding detailedInquiryToolbar, ViewFlipper detailsViewFlipper, RecyclerView inquiryDetailsList, RecyclerView inquiryDocumentList, Group inquiryDocumentsGroup, ProgressBar loader) {
        this.rootLayout = rootLayout;
        this.detailDescription = detailDescription;
        this.detailDescriptionText = detailDescriptionText;
        this.detailDocumentsTitle = detailDocumentsTitle;
        this.detailInquiryTitle = detailInquiryTitle;
        this.detailedInquiryToolbar = detailedInquiryToolbar;
        this.detailsViewFlipper = detailsViewFlipper;
        this.inquiryDetailsList = inquiryDetailsList;
        this.inquiryDocumentList = inquiryDocumentList;
        this.inquiryDocumentsGroup = inquiryDocumentsGroup;
        this.loader = loader;
    }

    public static GedeoDetailedInquiryBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the caller receives a detached root and must
        // add it somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null because addView is called on it.
     */
    public static GedeoDetailedInquiryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which is the view bind
        // searches. A non-null viewGroup only lends its layout params at this step.
        View inflate = layoutInflater.inflate(R.layout.activity_gedeo_detailed_inquiry, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so the binding wraps the same view that was added to
        // viewGroup.
        return bind(inflate);
    }

    /**
     * Lookups run in field order and each one updates id first, so the exception below reports
     * exactly the id that was not found.
     */
    public static GedeoDetailedInquiryBinding bind(View view) {
        // Example: if detailDescription and detailDescriptionText are present but
        // detailDocumentsTitle is not, id ends as R.id.detailDocumentsTitle. The seven ids after
        // it are never searched.
        int id = R.id.detailDescription;
        LinearLayout detailDescription = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detailDescription);
        if (detailDescription != null) {
            id = R.id.detailDescriptionText;
            TextView detailDescriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.detailDescriptionText);
            if (detailDescriptionText != null) {
                id = R.id.detailDocumentsTitle;
                TextView detailDocumentsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.detailDocumentsTitle);
                if (detailDocumentsTitle != null) {
                    id = R.id.detailInquiryTitle;
                    TextView detailInquiryTitle = (TextView) ViewBindings.findChildViewById(view, R.id.detailInquiryTitle);
                    if (detailInquiryTitle != null) {
                        id = R.id.detailedInquiryToolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.detailedInquiryToolbar);
                        if (toolbarView != null) {
                            // The nested toolbar binding is created as soon as its container is
                            // found, before the last five lookups. So ToolbarBinding.bind has
                            // already run even if, say, loader later turns out to be missing.
                            ToolbarBinding detailedInquiryToolbar = ToolbarBinding.bind(toolbarView);
                            id = R.id.detailsViewFlipper;
                            ViewFlipper detailsViewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.detailsViewFlipper);
                            if (detailsViewFlipper != null) {
                                id = R.id.inquiryDetailsList;
                                RecyclerView inquiryDetailsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.inquiryDetailsList);
                                if (inquiryDetailsList != null) {
                                    id = R.id.inquiryDocumentList;
                                    RecyclerView inquiryDocumentList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.inquiryDocumentList);
                                    if (inquiryDocumentList != null) {
                                        id = R.id.inquiryDocumentsGroup;
                                        Group inquiryDocumentsGroup = (Group) ViewBindings.findChildViewById(view, R.id.inquiryDocumentsGroup);
                                        if (inquiryDocumentsGroup != null) {
                                            id = R.id.loader;
                                            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loader);
                                            if (loader != null) {
                                                // The root is cast here, after all ten lookups have
                                                // succeeded. A root that is not a ConstraintLayout
                                                // therefore fails with ClassCastException, not with
                                                // the missing-view message.
                                                return new GedeoDetailedInquiryBinding((ConstraintLayout) view, detailDescription, detailDescriptionText, detailDocumentsTitle, detailInquiryTitle, detailedInquiryToolbar, detailsViewFlipper, inquiryDetailsList, inquiryDocumentList, inquiryDocumentsGroup, loader);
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
        // id still holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
