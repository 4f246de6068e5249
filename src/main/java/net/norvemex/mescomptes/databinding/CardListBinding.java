/*
 * Binds a layout whose root is a ViewFlipper to final fields for a RecyclerView, text views, image
 * views, a button, a progress bar, a CardView and nested layouts. Callers either use inflate,
 * which builds fragment_card_list and then calls bind, or pass an existing root straight to bind.
 * bind searches 16 child IDs in order and throws naming the first one it cannot find. The root
 * itself is reused as cardFlipper, so switching the displayed child through either field acts on
 * the same ViewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardListBinding implements ViewBinding {
    /**
     * Identical to cardFlipper, because bind supplies the cast root for both parameters.
     */
    public final ViewFlipper rootFlipper;

    /**
     * A TextView even though its layout ID is cardEmptyLayout; the field type follows the view,
     * not the ID name.
     */
    public final TextView cardEmptyText;
    public final RecyclerView cardListRecycler;
    public final TextView cardNameText;
    public final ImageView cardVisualImage;
    /**
     * Showing another child through this field also changes what rootFlipper shows, since both
     * reference one ViewFlipper.
     */
    public final ViewFlipper cardFlipper;
    public final FrameLayout containerLayout;
    public final Button discoverOffersButton;
    public final TextView discoverOtherOffersText;
    public final ProgressBar loadingProgressBar;
    public final LinearLayout noCardLayout;
    public final TextView opposedCardText;
    public final TextView originElectronMybsCardsDescription;
    public final ImageView originElectronMybsCardsImage;
    public final ConstraintLayout originElectronMybsCardsLayout;
    public final TextView originElectronMybsCardsLearnMore;
    public final TextView originElectronMybsCardsTitle;
    public final CardView virtualCardPlaceHolder;

    /**
     * cardFlipper is the sixth parameter, between cardVisualImageView and containerLayout, and
     * bind puts root in that slot. Reordering parameters of the same type would compile but bind
     * the wrong views.
     */
    public CardListBinding(@NonNull ViewFlipper rootView, @NonNull TextView cardEmptyLayout, @NonNull RecyclerView cardListRecyclerView, @NonNull TextView cardNameTextView, @NonNull ImageView cardVisualImageView, @NonNull ViewFlipper cardFlipper, @NonNull FrameLayout containerLayout, @NonNull Button discoverOffersButton, @NonNull TextView discoverOtherOffersTextView, @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout noCardLayout, @NonNull TextView opposedCardTextView, @NonNull TextView originElectronMybsCardsDescription, @NonNull ImageView originElectronMybsCardsImageView, @NonNull ConstraintLayout originElectronMybsCardsLayout, @NonNull TextView originElectronMybsCardsLearnMore, @NonNull TextView originElectronMybsCardsTitle, @NonNull CardView virtualCardPlaceHolder) {
        this.rootFlipper = rootView;

        this.cardEmptyText = cardEmptyLayout;
        this.cardListRecycler = cardListRecyclerView;
        this.cardNameText = cardNameTextView;
        this.cardVisualImage = cardVisualImageView;
        this.cardFlipper = cardFlipper;
        this.containerLayout = containerLayout;
        this.discoverOffersButton = discoverOffersButton;
        this.discoverOtherOffersText = discoverOtherOffersTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.noCardLayout = noCardLayout;
        this.opposedCardText = opposedCardTextView;
        this.originElectronMybsCardsDescription = originElectronMybsCardsDescription;
        this.originElectronMybsCardsImage = originElectronMybsCardsImageView;
        this.originElectronMybsCardsLayout = originElectronMybsCardsLayout;
        this.originElectronMybsCardsLearnMore = originElectronMybsCardsLearnMore;
        this.originElectronMybsCardsTitle = originElectronMybsCardsTitle;
        this.virtualCardPlaceHolder = virtualCardPlaceHolder;
    }

    /**
     * Searches 16 IDs, each nested in the success of the previous one, so the first missing view
     * ends the search and is the only one reported.
     */
    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup so that, when the chain breaks, it still holds the
        // ID whose search returned null.
        int i = R.id.cardEmptyLayout;
        TextView cardEmptyLayout = ViewBindings.findChildViewById(rootView, R.id.cardEmptyLayout);
        if (cardEmptyLayout != null) {
            i = R.id.cardListRecyclerView;
            RecyclerView cardListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.cardListRecyclerView);
            if (cardListRecyclerView != null) {
                i = R.id.cardNameTextView;
                TextView cardNameTextView = ViewBindings.findChildViewById(rootView, R.id.cardNameTextView);
                if (cardNameTextView != null) {
                    i = R.id.cardVisualImageView;
                    ImageView cardVisualImageView = ViewBindings.findChildViewById(rootView, R.id.cardVisualImageView);
                    if (cardVisualImageView != null) {
                        // The cast is deferred until four lookups have succeeded. If any of those
                        // four fails, the root's type is never checked and only the missing-view
                        // error is thrown.
                        ViewFlipper root = (ViewFlipper) rootView;
                        i = R.id.containerLayout;
                        FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
                        if (containerLayout != null) {
                            i = R.id.discoverOffersButton;
                            Button discoverOffersButton = ViewBindings.findChildViewById(rootView, R.id.discoverOffersButton);
                            if (discoverOffersButton != null) {
                                i = R.id.discoverOtherOffersTextView;
                                TextView discoverOtherOffersTextView = ViewBindings.findChildViewById(rootView, R.id.discoverOtherOffersTextView);
                                if (discoverOtherOffersTextView != null) {
                                    i = R.id.loadingProgressBar;
                                    ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
                                    if (loadingProgressBar != null) {
                                        i = R.id.noCardLayout;
                                        LinearLayout noCardLayout = ViewBindings.findChildViewById(rootView, R.id.noCardLayout);
                                        if (noCardLayout != null) {
                                            i = R.id.opposedCardTextView;
                                            TextView opposedCardTextView = ViewBindings.findChildViewById(rootView, R.id.opposedCardTextView);
                                            if (opposedCardTextView != null) {
                                                i = R.id.originElectronMybsCardsDescription;
                                                TextView originElectronMybsCardsDescription = ViewBindings.findChildViewById(rootView, R.id.originElectronMybsCardsDescription);
                                                if (originElectronMybsCardsDescription != null) {
                                                    i = R.id.originElectronMybsCardsImageView;
                                                    ImageView originElectronMybsCardsImageView = ViewBindings.findChildViewById(rootView, R.id.originElectronMybsCardsImageView);
                                                    if (originElectronMybsCardsImageView != null) {
                                                        i = R.id.originElectronMybsCardsLayout;
                                                        ConstraintLayout originElectronMybsCardsLayout = ViewBindings.findChildViewById(rootView, R.id.originElectronMybsCardsLayout);
                                                        if (originElectronMybsCardsLayout != null) {
                                                            i = R.id.originElectronMybsCardsLearnMore;
                                                            TextView originElectronMybsCardsLearnMore = ViewBindings.findChildViewById(rootView, R.id.originElectronMybsCardsLearnMore);
                                                            if (originElectronMybsCardsLearnMore != null) {
                                                                i = R.id.originElectronMybsCardsTitle;
                                                                TextView originElectronMybsCardsTitle = ViewBindings.findChildViewById(rootView, R.id.originElectronMybsCardsTitle);
                                                                if (originElectronMybsCardsTitle != null) {
                                                                    i = R.id.virtualCardPlaceHolder;
                                                                    CardView virtualCardPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.virtualCardPlaceHolder);
                                                                    if (virtualCardPlaceHolder != null) {
                                                                        // root appears twice, as the binding root and as
                                                                        // cardFlipper.
                                                                        return new CardListBinding(root, cardEmptyLayout, cardListRecyclerView, cardNameTextView, cardVisualImageView, root, containerLayout, discoverOffersButton, discoverOtherOffersTextView, loadingProgressBar, noCardLayout, opposedCardTextView, originElectronMybsCardsDescription, originElectronMybsCardsImageView, originElectronMybsCardsLayout, originElectronMybsCardsLearnMore, originElectronMybsCardsTitle, virtualCardPlaceHolder);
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
        // Example: if only virtualCardPlaceHolder is absent, all 15 earlier lookups succeed, i
        // ends as R.id.virtualCardPlaceHolder and the message names that entry.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false and attaches by hand. Inflating with true would return the
     * parent instead of the new view, and bind would then search and cast the wrong root. Passing
     * parent to the inflater still lets it build layout params for the new view.
     */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails. With false, a
        // null parent is accepted and the new view stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing child throws here with the new view already
        // added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ViewFlipper getRoot() {
        // Returns the same object as cardFlipper.
        return rootFlipper;
    }
}
