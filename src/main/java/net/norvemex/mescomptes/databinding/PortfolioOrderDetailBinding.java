/*
 * Wraps a portfolio order detail screen rooted at a LinearLayout. It combines plain views (a
 * cancel button, a divider, fee and net-amount label and value texts, a gross-amount text and a
 * view flipper) with six included sections, each held as its own binding: fees block,
 * good-to-know, movement header, order features, order status and toolbar. bind walks the ids in a
 * fixed order, binds each include the moment it is found, and throws on the first missing id; it
 * builds the instance only when every id is present. inflate inflates the layout, attaches it on
 * request and delegates to bind, while getRoot returns the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PortfolioOrderDetailBinding implements ViewBinding {
    public final Button cancelOrderButton;
    /**
     * A plain View with no narrower type, so only generic View operations apply to it.
     */
    public final View dividerView;
    public final TextView estimatedFeesLabel;
    public final TextView estimatedFeesValue;
    public final TextView estimatedGlobalNetAmountLabel;
    public final TextView estimatedGlobalNetAmountValue;
    /**
     * Binding of the included fees block; that section's own children are reached through it.
     */
    public final FeesBlockBinding feesLayout;
    public final GoodToKnowBinding goodToKnowLayout;
    public final TextView montantBrutTextView;
    /**
     * The included movement header is bound with AccountSecurityBinding, so its field name and its
     * binding type differ.
     */
    public final AccountSecurityBinding movementHeaderViewer;
    public final OrderDetailsFeaturesBinding orderDetailFeatures;
    public final OrderDetailStatusBinding orderDetailStatus;
    /**
     * Toolbar include found under R.id.portfolioToolbar.
     */
    public final ToolbarBinding portfolioToolbar;
    public final LinearLayout root;
    /**
     * Found under R.id.viewFlipperOrderDetail, not R.id.viewFlipper.
     */
    public final ViewFlipper viewFlipper;

    /**
     * Stores the references without checking them. Null checks happen only in bind, so
     * constructing an instance directly skips them.
     */
    public PortfolioOrderDetailBinding(LinearLayout root, Button cancelOrderButton, View dividerView, TextView estimatedFeesLabel, TextView estimatedFeesValue, TextView estimatedGlobalNetAmountLabel, TextView estimatedGlobalNetAmountValue, FeesBlockBinding feesLayout, GoodToKnowBinding goodToKnowLayout, TextView montantBrutTextView, AccountSecurityBinding movementHeaderViewer, OrderDetailsFeaturesBinding orderDetailFeatures, OrderDetailStatusBinding orderDetailStatus, ToolbarBinding portfolioToolbar, ViewFlipper viewFlipper) {
        this.root = root;
        this.cancelOrderButton = cancelOrderButton;
        this.dividerView = dividerView;
        this.estimatedFeesLabel = estimatedFeesLabel;
        this.estimatedFeesValue = estimatedFeesValue;
        this.estimatedGlobalNetAmountLabel = estimatedGlobalNetAmountLabel;
        this.estimatedGlobalNetAmountValue = estimatedGlobalNetAmountValue;
        this.feesLayout = feesLayout;
        this.goodToKnowLayout = goodToKnowLayout;
        this.montantBrutTextView = montantBrutTextView;
        this.movementHeaderViewer = movementHeaderViewer;
        this.orderDetailFeatures = orderDetailFeatures;
        this.orderDetailStatus = orderDetailStatus;
        this.portfolioToolbar = portfolioToolbar;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Checks fifteen ids in sequence. id is updated before each lookup, so the exception names
     * exactly the first id that is missing.
     */
    public static PortfolioOrderDetailBinding bind(View view) {
        // The lookup order matches the constructor's parameter order after root.
        int id = R.id.cancelOrderButton;
        Button cancelOrderButton = (Button) ViewBindings.findChildViewById(view, R.id.cancelOrderButton);
        if (cancelOrderButton != null) {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, R.id.dividerView);
            if (dividerView != null) {
                id = R.id.estimatedFeesLabelTextView;
                TextView estimatedFeesLabel = (TextView) ViewBindings.findChildViewById(view, R.id.estimatedFeesLabelTextView);
                if (estimatedFeesLabel != null) {
                    id = R.id.estimatedFeesValueTextView;
                    TextView estimatedFeesValue = (TextView) ViewBindings.findChildViewById(view, R.id.estimatedFeesValueTextView);
                    if (estimatedFeesValue != null) {
                        id = R.id.estimatedGlobalNetAmountLabel;
                        TextView estimatedGlobalNetAmountLabel = (TextView) ViewBindings.findChildViewById(view, R.id.estimatedGlobalNetAmountLabel);
                        if (estimatedGlobalNetAmountLabel != null) {
                            id = R.id.estimatedGlobalNetAmountValueTextView;
                            TextView estimatedGlobalNetAmountValue = (TextView) ViewBindings.findChildViewById(view, R.id.estimatedGlobalNetAmountValueTextView);
                            if (estimatedGlobalNetAmountValue != null) {
                                id = R.id.fees_layout;
                                View feesView = ViewBindings.findChildViewById(view, R.id.fees_layout);
                                if (feesView != null) {
                                    // Each include is bound right after its lookup. If that nested
                                    // bind throws, the exception propagates and the remaining ids
                                    // here are not checked.
                                    FeesBlockBinding feesBinding = FeesBlockBinding.bind(feesView);
                                    id = R.id.good_to_know_layout;
                                    View goodToKnowView = ViewBindings.findChildViewById(view, R.id.good_to_know_layout);
                                    if (goodToKnowView != null) {
                                        GoodToKnowBinding goodToKnowLayout = GoodToKnowBinding.bind(goodToKnowView);
                                        id = R.id.montantBrutTextView;
                                        TextView montantBrutTextView = (TextView) ViewBindings.findChildViewById(view, R.id.montantBrutTextView);
                                        if (montantBrutTextView != null) {
                                            id = R.id.movement_header_viewer_view;
                                            View movementHeaderView = ViewBindings.findChildViewById(view, R.id.movement_header_viewer_view);
                                            if (movementHeaderView != null) {
                                                AccountSecurityBinding movementHeaderBinding = AccountSecurityBinding.bind(movementHeaderView);
                                                id = R.id.order_detail_features;
                                                View featuresView = ViewBindings.findChildViewById(view, R.id.order_detail_features);
                                                if (featuresView != null) {
                                                    OrderDetailsFeaturesBinding featuresBinding = OrderDetailsFeaturesBinding.bind(featuresView);
                                                    id = R.id.order_detail_status;
                                                    View statusView = ViewBindings.findChildViewById(view, R.id.order_detail_status);
                                                    if (statusView != null) {
                                                        OrderDetailStatusBinding statusBinding = OrderDetailStatusBinding.bind(statusView);
                                                        id = R.id.portfolioToolbar;
                                                        // For example, if every view up to the status
                                                        // include exists but R.id.portfolioToolbar is
                                                        // absent, id was set on the line above, the toolbar
                                                        // bind never runs, and the message names the toolbar
                                                        // resource.
                                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.portfolioToolbar);
                                                        if (toolbarView != null) {
                                                            ToolbarBinding portfolioToolbar = ToolbarBinding.bind(toolbarView);
                                                            id = R.id.viewFlipperOrderDetail;
                                                            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.viewFlipperOrderDetail);
                                                            if (viewFlipper != null) {
                                                                // The root is cast to LinearLayout only here, after
                                                                // all lookups; a different root type fails with
                                                                // ClassCastException.
                                                                return new PortfolioOrderDetailBinding((LinearLayout) view, cancelOrderButton, dividerView, estimatedFeesLabel, estimatedFeesValue, estimatedGlobalNetAmountLabel, estimatedGlobalNetAmountValue, feesBinding, goodToKnowLayout, montantBrutTextView, movementHeaderBinding, featuresBinding, statusBinding, portfolioToolbar, viewFlipper);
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
        // Reached from any failed null check, and id then holds the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PortfolioOrderDetailBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PortfolioOrderDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is passed so the inflater returns the layout's own root instead of the parent.
        // Attaching, when requested, is done by addView, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_portfolio_order_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind validates the tree before any field is exposed.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
