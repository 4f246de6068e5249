/*
 * Turns the activity_personal_info_hub layout into one object that holds 25 typed child references
 * plus the root. Those children cover status blocks, data and document cards, clickable actions,
 * instruction steps, a progress bar with a ViewFlipper, and a nested toolbar binding.
 * inflate(LayoutInflater) forwards to the three-argument inflate. That method inflates the layout,
 * may attach it, and then calls bind. bind walks the ids one by one in a fixed nested order, stops
 * at the first one missing, and otherwise passes every found view to the constructor. The fields
 * are final, so a binding keeps pointing at the views found when bind ran.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class PersonalInfoHubBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * clDataStatus and clDocStatus are searched first and second, so a layout lacking either fails
     * before any other child is looked at.
     */
    public final ConstraintLayout clDataStatus;
    public final ConstraintLayout clDocStatus;
    /**
     * ClickableTextView comes from a shared UI library. bind only casts the found view to it, so
     * the layout must declare these ids with that class, or the cast throws ClassCastException.
     */
    public final ClickableTextView contactAction;
    public final ClickableTextView dataAction;
    public final CardView dataCardView;
    public final ImageView dataImageView;
    public final TextView dataTitleTextView;
    public final ClickableTextView docAction;
    public final CardView docCardView;
    public final ImageView docImageView;
    public final ImageView docStatusIcon;
    public final TextView docStatusTextView;
    public final TextView docTitleTextView;
    public final TextView faqTextView;
    /**
     * Typed as plain View because bind stores the found view without a cast, so any view class is
     * accepted for this id.
     */
    public final View firstIndicator;
    public final TextView firstInstruction;
    /**
     * Filled from the id R.id.firstInstructionConstraintLayout, not from an id matching the field
     * name. Look for that id when editing the layout.
     */
    public final ConstraintLayout firstInstructionLayout;
    /**
     * A nested binding built from the view at R.id.includeToolbar, rather than that view itself.
     */
    public final ToolbarBinding includeToolbar;
    public final TextView needHelpTextView;
    public final ProgressBar profileInfoProgressBar;
    public final ViewFlipper profileInfoViewFlipper;
    /**
     * Stored uncast, like firstIndicator, so any view class is accepted here as well.
     */
    public final View secondIndicator;
    /**
     * Filled from the id R.id.secondInstructionConstraintLayout, following the same id-to-field
     * naming as firstInstructionLayout.
     */
    public final ConstraintLayout secondInstructionLayout;
    public final ImageView statusIcon;
    public final TextView statusTextView;

    /**
     * Parameters arrive in the exact order bind passes them. Many share a type, such as the
     * TextViews and ImageViews, so swapping two of the same type would still compile but wire the
     * wrong views to the fields.
     */
    public PersonalInfoHubBinding(ConstraintLayout rootLayout, ConstraintLayout clDataStatus, ConstraintLayout clDocStatus, ClickableTextView contactAction, ClickableTextView dataAction, CardView dataCardView, ImageView dataImageView, TextView dataTitleTextView, ClickableTextView docAction, CardView docCardView, ImageView docImageView, ImageView docStatusIcon, TextView docStatusTextView, TextView docTitleTextView, TextView faqTextView, View firstIndicator, TextView firstInstruction, ConstraintLayout firstInstructionLayout, ToolbarBinding includeToolbar, TextView needHelpTextView, ProgressBar profileInfoProgressBar, ViewFlipper profileInfoViewFlipper, View secondIndicator, ConstraintLayout secondInstructionLayout, ImageView statusIcon, TextView statusTextView) {
        this.rootLayout = rootLayout;
        this.clDataStatus = clDataStatus;
        this.clDocStatus = clDocStatus;
        this.contactAction = contactAction;
        this.dataAction = dataAction;
        this.dataCardView = dataCardView;
        this.dataImageView = dataImageView;
        this.dataTitleTextView = dataTitleTextView;
        this.docAction = docAction;
        this.docCardView = docCardView;
        this.docImageView = docImageView;
        this.docStatusIcon = docStatusIcon;
        this.docStatusTextView = docStatusTextView;
        this.docTitleTextView = docTitleTextView;
        this.faqTextView = faqTextView;
        this.firstIndicator = firstIndicator;
        this.firstInstruction = firstInstruction;
        this.firstInstructionLayout = firstInstructionLayout;
        this.includeToolbar = includeToolbar;
        this.needHelpTextView = needHelpTextView;
        this.profileInfoProgressBar = profileInfoProgressBar;
        this.profileInfoViewFlipper = profileInfoViewFlipper;
        this.secondIndicator = secondIndicator;
        this.secondInstructionLayout = secondInstructionLayout;
        this.statusIcon = statusIcon;
        this.statusTextView = statusTextView;
    }

    public static PersonalInfoHubBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attachment, so the caller receives a detached root to place itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, since addView is called on it.
     */
    public static PersonalInfoHubBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that adding the view stays under the attachToParent flag below.
        View inflate = layoutInflater.inflate(R.layout.activity_personal_info_hub, viewGroup, false);
        // addView happens before bind, so if bind then throws for a missing id, the inflated view
        // is already in viewGroup and stays there.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, not viewGroup, so the lookups search only this layout's
        // tree.
        return bind(inflate);
    }

    /**
     * Each of the 25 lookups sets id before searching, so the exception reports the first id absent
     * from the layout; later ids are not checked once one fails.
     */
    public static PersonalInfoHubBinding bind(View view) {
        // Example: if the first thirteen ids through docTitleTextView are found but faqTextView is
        // absent, id is R.id.faqTextView at the throw, and the eleven ids after it are never
        // searched.
        int id = R.id.clDataStatus;
        ConstraintLayout clDataStatus = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDataStatus);
        if (clDataStatus != null) {
            id = R.id.clDocStatus;
            ConstraintLayout clDocStatus = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDocStatus);
            if (clDocStatus != null) {
                id = R.id.contactAction;
                ClickableTextView contactAction = (ClickableTextView) ViewBindings.findChildViewById(view, R.id.contactAction);
                if (contactAction != null) {
                    id = R.id.dataAction;
                    ClickableTextView dataAction = (ClickableTextView) ViewBindings.findChildViewById(view, R.id.dataAction);
                    if (dataAction != null) {
                        id = R.id.dataCardView;
                        CardView dataCardView = (CardView) ViewBindings.findChildViewById(view, R.id.dataCardView);
                        if (dataCardView != null) {
                            id = R.id.dataImageView;
                            ImageView dataImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.dataImageView);
                            if (dataImageView != null) {
                                id = R.id.dataTitleTextView;
                                TextView dataTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.dataTitleTextView);
                                if (dataTitleTextView != null) {
                                    id = R.id.docAction;
                                    ClickableTextView docAction = (ClickableTextView) ViewBindings.findChildViewById(view, R.id.docAction);
                                    if (docAction != null) {
                                        id = R.id.docCardView;
                                        CardView docCardView = (CardView) ViewBindings.findChildViewById(view, R.id.docCardView);
                                        if (docCardView != null) {
                                            id = R.id.docImageView;
                                            ImageView docImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.docImageView);
                                            if (docImageView != null) {
                                                id = R.id.docStatusIcon;
                                                ImageView docStatusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.docStatusIcon);
                                                if (docStatusIcon != null) {
                                                    id = R.id.docStatusTextView;
                                                    TextView docStatusTextView = (TextView) ViewBindings.findChildViewById(view, R.id.docStatusTextView);
                                                    if (docStatusTextView != null) {
                                                        id = R.id.docTitleTextView;
                                                        TextView docTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.docTitleTextView);
                                                        if (docTitleTextView != null) {
                                                            id = R.id.faqTextView;
                                                            TextView faqTextView = (TextView) ViewBindings.findChildViewById(view, R.id.faqTextView);
                                                            if (faqTextView != null) {
                                                                id = R.id.firstIndicator;
                                                                // No cast is applied here. The found view is kept as
                                                                // View and passed straight to the constructor.
                                                                View firstIndicatorView = ViewBindings.findChildViewById(view, R.id.firstIndicator);
                                                                if (firstIndicatorView != null) {
                                                                    id = R.id.firstInstruction;
                                                                    TextView firstInstruction = (TextView) ViewBindings.findChildViewById(view, R.id.firstInstruction);
                                                                    if (firstInstruction != null) {
                                                                        id = R.id.firstInstructionConstraintLayout;
                                                                        ConstraintLayout firstInstructionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.firstInstructionConstraintLayout);
                                                                        if (firstInstructionLayout != null) {
                                                                            id = R.id.includeToolbar;
                                                                            View toolbarView = ViewBindings.findChildViewById(view, R.id.includeToolbar);
                                                                            if (toolbarView != null) {
                                                                                // Built as soon as the toolbar container is found,
                                                                                // so ToolbarBinding.bind has already run even when a
                                                                                // later lookup, such as needHelpTextView, fails.
                                                                                ToolbarBinding includeToolbar = ToolbarBinding.bind(toolbarView);
                                                                                id = R.id.needHelpTextView;
                                                                                TextView needHelpTextView = (TextView) ViewBindings.findChildViewById(view, R.id.needHelpTextView);
                                                                                if (needHelpTextView != null) {
                                                                                    id = R.id.profileInfoProgressBar;
                                                                                    ProgressBar profileInfoProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.profileInfoProgressBar);
                                                                                    if (profileInfoProgressBar != null) {
                                                                                        id = R.id.profileInfoViewFlipper;
                                                                                        ViewFlipper profileInfoViewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.profileInfoViewFlipper);
                                                                                        if (profileInfoViewFlipper != null) {
                                                                                            id = R.id.secondIndicator;
                                                                                            // Like firstIndicatorView, this is kept uncast and
                                                                                            // passed on as a plain View.
                                                                                            View secondIndicatorView = ViewBindings.findChildViewById(view, R.id.secondIndicator);
                                                                                            if (secondIndicatorView != null) {
                                                                                                id = R.id.secondInstructionConstraintLayout;
                                                                                                ConstraintLayout secondInstructionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.secondInstructionConstraintLayout);
                                                                                                if (secondInstructionLayout != null) {
                                                                                                    id = R.id.statusIcon;
                                                                                                    ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.statusIcon);
                                                                                                    if (statusIcon != null) {
                                                                                                        id = R.id.statusTextView;
                                                                                                        TextView statusTextView = (TextView) ViewBindings.findChildViewById(view, R.id.statusTextView);
                                                                                                        if (statusTextView != null) {
                                                                                                            // The root cast is the last step, so with all 25
                                                                                                            // children present, a root that is not a
                                                                                                            // ConstraintLayout ends in ClassCastException rather
                                                                                                            // than the missing-view message. The argument order
                                                                                                            // must match the constructor's parameter list
                                                                                                            // exactly.
                                                                                                            return new PersonalInfoHubBinding((ConstraintLayout) view, clDataStatus, clDocStatus, contactAction, dataAction, dataCardView, dataImageView, dataTitleTextView, docAction, docCardView, docImageView, docStatusIcon, docStatusTextView, docTitleTextView, faqTextView, firstIndicatorView, firstInstruction, firstInstructionLayout, includeToolbar, needHelpTextView, profileInfoProgressBar, profileInfoViewFlipper, secondIndicatorView, secondInstructionLayout, statusIcon, statusTextView);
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
                    }
                }
            }
        }
        // Thrown only after a null lookup, naming the missing id taken from id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
