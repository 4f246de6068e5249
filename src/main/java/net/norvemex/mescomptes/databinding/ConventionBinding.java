/*
 * Collects the views of a convention agreement panel: a title barrier, agree and disagree buttons,
 * an inner region layout, an info icon and three TextViews. bind looks up seven children by id in
 * a fixed order and takes the root itself as contentLayout. It throws on the first id that is
 * missing. Both root and contentLayout refer to the view passed to bind. There is no inflate
 * method, so callers bind a view that was inflated or included elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.norvemex.mescomptes.R;

public final class ConventionBinding implements ViewBinding {

    /**
     * The Barrier is looked up like any other child and must be present, or bind fails on
     * barrierConventionTitle.
     */
    public final Barrier titleBarrier;

    public final MaterialButton agreeButton;

    public final MaterialButton disagreeButton;

    /**
     * A child layout found by id, unlike contentLayout, which is the root itself.
     */
    public final ConstraintLayout conventionRegionLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView infoImageView;

    public final TextView collectiveLabel;

    public final ConstraintLayout root;

    public final TextView title;

    public final TextView value;

    /**
     * The parameter order follows bind's lookup order, not the order the fields are declared. The
     * three TextViews, and the two MaterialButtons, share types, so swapping any of them would
     * compile silently.
     */
    public ConventionBinding(final ConstraintLayout root, final Barrier titleBarrier,
            final MaterialButton agreeButton, final MaterialButton disagreeButton,
            final ConstraintLayout conventionRegionLayout,
            final ConstraintLayout contentLayout, final ImageView infoImageView,
            final TextView collectiveLabel, final TextView title, final TextView value) {
        this.root = root;
        this.titleBarrier = titleBarrier;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.conventionRegionLayout = conventionRegionLayout;
        this.contentLayout = contentLayout;
        this.infoImageView = infoImageView;
        this.collectiveLabel = collectiveLabel;
        this.title = title;
        this.value = value;
    }

    /**
     * Seven lookups run by id, plus one direct cast of the root. Each found view must match its
     * local's type, or the assignment throws ClassCastException.
     */
    public static ConventionBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            id = R.id.barrierConventionTitle;
            final Barrier titleBarrier = ViewBindings
                    .findChildViewById(rootView, R.id.barrierConventionTitle);
            if (titleBarrier != null) {
                id = R.id.buttonAgree;
                final MaterialButton agreeButton = ViewBindings
                        .findChildViewById(rootView, R.id.buttonAgree);
                if (agreeButton != null) {
                    id = R.id.buttonDisAgree;
                    final MaterialButton disagreeButton = ViewBindings
                            .findChildViewById(rootView, R.id.buttonDisAgree);
                    if (disagreeButton != null) {
                        id = R.id.constraintConventionRegion;
                        final ConstraintLayout conventionRegionLayout = ViewBindings
                                .findChildViewById(rootView, R.id.constraintConventionRegion);
                        if (conventionRegionLayout != null) {
                            // No lookup happens here, and id is not updated. A root that is not a
                            // ConstraintLayout therefore throws ClassCastException, and only after
                            // the first four lookups have succeeded.
                            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            id = R.id.imageViewConventionInfo;
                            final ImageView infoImageView = ViewBindings
                                    .findChildViewById(rootView, R.id.imageViewConventionInfo);
                            if (infoImageView != null) {
                                id = R.id.textViewConventionCollectiveLabel;
                                final TextView collectiveLabel = ViewBindings
                                        .findChildViewById(rootView, R.id.textViewConventionCollectiveLabel);
                                if (collectiveLabel != null) {
                                    id = R.id.textViewConventionTitle;
                                    final TextView title = ViewBindings
                                            .findChildViewById(rootView, R.id.textViewConventionTitle);
                                    if (title != null) {
                                        id = R.id.textViewConventionValue;
                                        final TextView value = ViewBindings
                                                .findChildViewById(rootView, R.id.textViewConventionValue);
                                        if (value != null) {
                                            // rootView is cast again for root, so root and
                                            // contentLayout are the same object.
                                            return new ConventionBinding((ConstraintLayout) rootView,
                                                    titleBarrier, agreeButton, disagreeButton,
                                                    conventionRegionLayout, contentLayout,
                                                    infoImageView, collectiveLabel, title, value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
