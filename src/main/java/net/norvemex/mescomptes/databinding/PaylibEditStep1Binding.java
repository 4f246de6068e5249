/*
 * Holds typed references to the views of the activity_paylib_edit_step_1 layout: a LinearLayout
 * root with an account card, text and image views, a ViewFlipper, a divider, a toolbar include and
 * a LoadingButton. inflate builds the tree and passes its root to bind. bind resolves fifteen
 * children by id in a fixed order, turns the toolbar include into a ToolbarBinding, and fails with
 * a NullPointerException naming the first absent id. The content field is not looked up but is the
 * root itself, so content and rootView point at the same LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PaylibEditStep1Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout accountCardLayout;

    @NonNull
    public final TextView accountCardTitleTextView;

    /**
     * Only a reference to the text view; this class never reads or formats what it shows.
     */
    @NonNull
    public final TextView accountIbanTextView;

    @NonNull
    public final TextView accountNameTextView;

    /**
     * Same object as rootView: bind fills it by casting the root, so code treating content as a
     * separate container is working on the root layout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView chevronImageView;

    /**
     * Plain View type, since bind looks it up as View and assumes no narrower class.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewFlipper donneesEtAutorisationsViewFlipper;

    @NonNull
    public final TextView knowMoreTextView;

    @NonNull
    public final TextView numberDescriptionTextView;

    @NonNull
    public final TextView numberTextView;

    @NonNull
    public final TextView numberTitleTextView;

    @NonNull
    public final ImageView paylibImageView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * A ToolbarBinding wrapping the included toolbar layout, not a Toolbar widget.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Of the app's own LoadingButton type; bind only locates it and sets no loading state.
     */
    @NonNull
    public final LoadingButton validateButton;

    /**
     * Takes seventeen references in a fixed order. Many neighbouring parameters share a type, such
     * as the TextViews or content and rootView, so swapped arguments still compile, and callers
     * other than bind must keep the order exactly.
     */
    public PaylibEditStep1Binding(@NonNull LinearLayout rootView,
                                   @NonNull ConstraintLayout accountCardLayout,
                                   @NonNull TextView accountCardTitleTextView,
                                   @NonNull TextView accountIbanTextView,
                                   @NonNull TextView accountNameTextView, @NonNull LinearLayout content,
                                   @NonNull ImageView chevronImageView, @NonNull View dividerView,
                                   @NonNull ViewFlipper donneesEtAutorisationsViewFlipper,
                                   @NonNull TextView knowMoreTextView,
                                   @NonNull TextView numberDescriptionTextView,
                                   @NonNull TextView numberTextView, @NonNull TextView numberTitleTextView,
                                   @NonNull ImageView paylibImageView, @NonNull TextView subtitleTextView,
                                   @NonNull ToolbarBinding toolbar, @NonNull LoadingButton validateButton) {
        this.rootView = rootView;
        this.accountCardLayout = accountCardLayout;
        this.accountCardTitleTextView = accountCardTitleTextView;
        this.accountIbanTextView = accountIbanTextView;
        this.accountNameTextView = accountNameTextView;
        this.content = content;
        this.chevronImageView = chevronImageView;
        this.dividerView = dividerView;
        this.donneesEtAutorisationsViewFlipper = donneesEtAutorisationsViewFlipper;
        this.knowMoreTextView = knowMoreTextView;
        this.numberDescriptionTextView = numberDescriptionTextView;
        this.numberTextView = numberTextView;
        this.numberTitleTextView = numberTitleTextView;
        this.paylibImageView = paylibImageView;
        this.subtitleTextView = subtitleTextView;
        this.toolbar = toolbar;
        this.validateButton = validateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @NonNull
    public static PaylibEditStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaylibEditStep1Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the LinearLayout root that bind casts,
        // not parent.
        View root = inflater.inflate(R.layout.activity_paylib_edit_step_1, parent, false);
        // Passing true requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaylibEditStep1Binding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds exactly the id that failed.
        int id;
        missingId:
        {
            id = R.id.accountCardLayout;
            ConstraintLayout accountCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountCardLayout == null) {
                break missingId;
            }

            id = R.id.accountCardTitleTextView;
            TextView accountCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountCardTitleTextView == null) {
                break missingId;
            }

            id = R.id.accountIbanTextView;
            TextView accountIbanTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountIbanTextView == null) {
                break missingId;
            }

            id = R.id.accountNameTextView;
            TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountNameTextView == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the lookups, so a root that is not a
            // LinearLayout throws ClassCastException only after the four account views were found.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.chevronImageView;
            ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
            if (chevronImageView == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.donneesEtAutorisationsViewFlipper;
            ViewFlipper donneesEtAutorisationsViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (donneesEtAutorisationsViewFlipper == null) {
                break missingId;
            }

            id = R.id.knowMoreTextView;
            TextView knowMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (knowMoreTextView == null) {
                break missingId;
            }

            id = R.id.numberDescriptionTextView;
            TextView numberDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.numberTextView;
            TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            id = R.id.numberTitleTextView;
            TextView numberTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTitleTextView == null) {
                break missingId;
            }

            id = R.id.paylibImageView;
            ImageView paylibImageView = ViewBindings.findChildViewById(rootView, id);
            if (paylibImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is created before validateButton is checked; if the button is
            // absent, this object is dropped when the exception is thrown.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.validateButton;
            LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // The root is cast a second time here for rootView, giving the same object as content.
            return new PaylibEditStep1Binding((LinearLayout) rootView, accountCardLayout,
                    accountCardTitleTextView, accountIbanTextView, accountNameTextView, content,
                    chevronImageView, dividerView, donneesEtAutorisationsViewFlipper,
                    knowMoreTextView, numberDescriptionTextView, numberTextView, numberTitleTextView,
                    paylibImageView, subtitleTextView, binding_toolbar, validateButton);
        }
        // Example: with every view present except numberTextView, the search passes the first nine
        // lookups, breaks at the tenth, and the message names numberTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
