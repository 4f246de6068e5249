/*
 * Gives typed access to the views of R.layout.social_protection_fragment, whose root is a
 * ScrollView. bind resolves a Barrier, a ConstraintLayout region, a MaterialButton, an ImageView,
 * five TextViews and three included layouts, wrapping the includes as ConventionBinding,
 * ConventionSearchBinding and AccountSearchBinding. It throws at the first id not found. Only the
 * three-argument inflate is offered, so callers always pass a parent, possibly null, and an attach
 * flag. Several fields are named differently from their ids, so check the mapping in bind before
 * renaming either.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.norvemex.mescomptes.R;

public final class SocialProtectionBinding implements ViewBinding {
    /**
     * Typed as ScrollView to match the cast in bind; getRoot() returns it.
     */
    public final ScrollView rootView;

    /**
     * The Barrier is required like any view: bind throws if R.id.barrierSearch is absent.
     */
    public final Barrier barrierSearch;

    /**
     * Found by R.id.constraintProtectionRegion, not by an id matching the field name.
     */
    public final ConstraintLayout protectionRegion;

    public final MaterialButton continueButton;

    public final ConventionBinding conventionRegion;

    public final ConventionSearchBinding conventionSearchRegion;

    /**
     * Found by R.id.disAgreeRegion and bound as AccountSearchBinding.
     */
    public final AccountSearchBinding disAgreeRegion;

    /**
     * Found by R.id.imageViewInfo.
     */
    public final ImageView infoImageView;

    /**
     * This and the other four TextView fields come from ids prefixed textView, e.g.
     * requiredRegimeLabel from R.id.textViewRequiredRegimeLabel.
     */
    public final TextView conventionCollectiveDescription;

    public final TextView conventionCollectiveSummary;

    public final TextView requiredRegimeLabel;

    public final TextView requiredRegimeValue;

    public final TextView socialProtectionLabel;

    /**
     * Stores the references without checking them.
     */
    public SocialProtectionBinding(@NonNull ScrollView rootView, @NonNull Barrier barrierSearch,
            @NonNull ConstraintLayout protectionRegion, @NonNull MaterialButton continueButton,
            @NonNull ConventionBinding conventionRegion,
            @NonNull ConventionSearchBinding conventionSearchRegion,
            @NonNull AccountSearchBinding disAgreeRegion, @NonNull ImageView infoImageView,
            @NonNull TextView conventionCollectiveDescription,
            @NonNull TextView conventionCollectiveSummary, @NonNull TextView requiredRegimeLabel,
            @NonNull TextView requiredRegimeValue, @NonNull TextView socialProtectionLabel) {
        this.rootView = rootView;
        this.barrierSearch = barrierSearch;
        this.protectionRegion = protectionRegion;
        this.continueButton = continueButton;
        this.conventionRegion = conventionRegion;
        this.conventionSearchRegion = conventionSearchRegion;
        this.disAgreeRegion = disAgreeRegion;
        this.infoImageView = infoImageView;
        this.conventionCollectiveDescription = conventionCollectiveDescription;
        this.conventionCollectiveSummary = conventionCollectiveSummary;
        this.requiredRegimeLabel = requiredRegimeLabel;
        this.requiredRegimeValue = requiredRegimeValue;
        this.socialProtectionLabel = socialProtectionLabel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialProtectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params; if attachToParent is true
        // the root is added explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.social_protection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialProtectionBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id".
        int id;
        missingId: {
            id = R.id.barrierSearch;
            Barrier barrierSearch = ViewBindings.findChildViewById(rootView, id);
            if (barrierSearch == null) {
                break missingId;
            }

            id = R.id.constraintProtectionRegion;
            ConstraintLayout protectionRegion = ViewBindings.findChildViewById(rootView, id);
            if (protectionRegion == null) {
                break missingId;
            }

            id = R.id.continueButton;
            // Cast to MaterialButton on assignment, so another view class under continueButton
            // gives ClassCastException.
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.conventionRegion;
            View conventionRegion = ViewBindings.findChildViewById(rootView, id);
            if (conventionRegion == null) {
                break missingId;
            }
            // Each of the three includes is bound right after its own null check and before the
            // next lookup.
            ConventionBinding binding_conventionRegion = ConventionBinding.bind(conventionRegion);

            id = R.id.conventionSearchRegion;
            View conventionSearchRegion = ViewBindings.findChildViewById(rootView, id);
            if (conventionSearchRegion == null) {
                break missingId;
            }
            ConventionSearchBinding binding_conventionSearchRegion = ConventionSearchBinding.bind(conventionSearchRegion);

            id = R.id.disAgreeRegion;
            View disAgreeRegion = ViewBindings.findChildViewById(rootView, id);
            if (disAgreeRegion == null) {
                break missingId;
            }
            AccountSearchBinding binding_disAgreeRegion = AccountSearchBinding.bind(disAgreeRegion);

            id = R.id.imageViewInfo;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.textViewConventionCollectiveDescription;
            TextView conventionCollectiveDescription = ViewBindings.findChildViewById(rootView, id);
            if (conventionCollectiveDescription == null) {
                break missingId;
            }

            id = R.id.textViewConventionCollectiveSummary;
            TextView conventionCollectiveSummary = ViewBindings.findChildViewById(rootView, id);
            if (conventionCollectiveSummary == null) {
                break missingId;
            }

            id = R.id.textViewRequiredRegimeLabel;
            TextView requiredRegimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (requiredRegimeLabel == null) {
                break missingId;
            }

            id = R.id.textViewRequiredRegimeValue;
            TextView requiredRegimeValue = ViewBindings.findChildViewById(rootView, id);
            if (requiredRegimeValue == null) {
                break missingId;
            }

            id = R.id.textViewSocialProtectionLabel;
            TextView socialProtectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (socialProtectionLabel == null) {
                break missingId;
            }

            // The layout root must be a ScrollView for this cast.
            return new SocialProtectionBinding((ScrollView) rootView, barrierSearch, protectionRegion, continueButton, binding_conventionRegion, binding_conventionSearchRegion, binding_disAgreeRegion, infoImageView, conventionCollectiveDescription, conventionCollectiveSummary, requiredRegimeLabel, requiredRegimeValue, socialProtectionLabel);
        }
        // Example: if textViewRequiredRegimeValue is missing, id was last set at that step, so the
        // message names textViewRequiredRegimeValue rather than the field requiredRegimeValue, and
        // socialProtectionLabel is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
