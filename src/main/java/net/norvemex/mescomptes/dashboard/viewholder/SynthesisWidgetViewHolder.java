/*
 * Dashboard card that summarises accounts. A ViewFlipper switches between loading, error and
 * content pages. bind fills the content page with an assets section and a credits section, each
 * with a total, a visualization bar and one inflated line per account family, plus an optional
 * savings button and an aggregation highlight. Clicks go through the static LoginNavigator set by
 * create to open home screens, or open the bank-choice screen to add an external account. The
 * error button calls retry, which reaches the retry listener held by WidgetViewHolder. create must
 * run before any click, and bind before the card click.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.helpers.ThemeAttributes;
import fr.lorveto.shared.android.ui.view.AmountTextView;
import fr.lorveto.shared.entity.user.ProfileType;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.SynthesisWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.SynthesisWidgetDisplayModel.AccountFamilyListDisplayModel.AccountFamilyDisplayModel;
import net.norvemex.mescomptes.home.DrawerMenuItem;
import net.norvemex.mescomptes.ui.VisualizationBarView;

public class SynthesisWidgetViewHolder extends WidgetViewHolder<SynthesisWidgetDisplayModel> {


    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    @BindView(R.id.layout_widget_synthesis_assets)
    public LinearLayout assetsLayout;
    @BindView(R.id.textview_widget_synthesis_assets_amount)
    public AmountTextView assetsAmountTextView;
    @BindView(R.id.barview_widget_synthesis_assets)
    public VisualizationBarView assetsBarView;
    @BindView(R.id.layout_widget_synthesis_assets_container)
    public LinearLayout assetsLayoutContainer;

    @BindView(R.id.widget_synthesis_my_credit)
    public LinearLayout creditsLayout;
    @BindView(R.id.widget_synthesis_my_credit_amount)
    public AmountTextView creditsAmountTextView;
    @BindView(R.id.widget_synthesis_my_credit_bar)
    public VisualizationBarView creditsBarView;
    @BindView(R.id.widget_synthesis_my_credit_container)
    public LinearLayout creditsLayoutContainer;

    @BindView(R.id.widget_main_actions_container)
    public LinearLayout containerActionsView;

    @BindView(R.id.aggregation_highlight_includes)
    public View aggregationHighlightView;
    @BindView(R.id.aggregation_highlight_includes_divider)
    public View aggregationHighlightDivider;

    /**
     * Kept from the last bind so onSynthesisWidgetClick can read the segment. It is null until the
     * first bind, so bind must precede any card click.
     */
    public SynthesisWidgetDisplayModel displayModel;

    /**
     * Static, so it is shared by every instance. Each create call replaces it for all existing
     * holders, and it stays null until create has run once.
     */
    public static LoginNavigator navigator;

    public static SynthesisWidgetViewHolder create(ViewGroup parent, LoginNavigator navigator) {
        SynthesisWidgetViewHolder viewHolder2 = new SynthesisWidgetViewHolder(inflate(parent, R.layout.widget_synthesis));
        ButterKnife.bind(viewHolder2, viewHolder2.itemView);
        SynthesisWidgetViewHolder.navigator = navigator;
        return viewHolder2;
    }

    public SynthesisWidgetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void clear() {

    }

    @Override
    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
    }

    @OnClick(R.id.widgetErrorButton)
    public void retry() {
        notifyRetry();
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void bind(SynthesisWidgetDisplayModel displayModel) {
        // child 2 is the content page (0 = loading, 1 = error)
        viewFlipper.setDisplayedChild(2);

        this.displayModel = displayModel;

        // An empty asset list hides the whole section with GONE. The section then takes no space,
        // and its total, lines and bar keep whatever an earlier bind left in them.
        if (displayModel.getAssetFamilyLines().getList().isEmpty()) {
            assetsLayout.setVisibility(View.GONE);
        } else {
            assetsLayout.setVisibility(View.VISIBLE);
            assetsAmountTextView.setAmount(displayModel.getTotalAssets());
            // Holders are bound repeatedly, so old family lines are removed first; without this,
            // each bind would append another copy of every line.
            assetsLayoutContainer.removeAllViews();
            for (AccountFamilyDisplayModel displayModelFamily : displayModel.getAssetFamilyLines().getList()) {
                addFamilyLine(displayModelFamily, assetsLayoutContainer);
            }
            assetsBarView.setDisplayModel(displayModel.getAssetFamilyLines());
        }

        // Credits follow the same rules as assets: hidden when the list is empty, otherwise the
        // total is set, the lines are rebuilt and the bar is updated.
        if (displayModel.getCreditFamilyLines().getList().isEmpty()) {
            creditsLayout.setVisibility(View.GONE);
        } else {
            creditsLayout.setVisibility(View.VISIBLE);
            creditsAmountTextView.setAmount(displayModel.getTotalCredits());
            creditsLayoutContainer.removeAllViews();
            for (AccountFamilyDisplayModel displayModelFamily : displayModel.getCreditFamilyLines().getList()) {
                addFamilyLine(displayModelFamily, creditsLayoutContainer);
            }
            creditsBarView.setDisplayModel(displayModel.getCreditFamilyLines());
        }

        // Cleared on every bind, whether or not the button is shown, so a model without the saving
        // hub removes a button left by an earlier bind.
        containerActionsView.removeAllViews();
        if (displayModel.getShowSavingHub()) {
            // Inflating against the container with attachToRoot false gives the button the
            // container's layout params; the addView below attaches it exactly once.
            Button savingButton = (Button) LayoutInflater.from(getContext()).inflate(R.layout.button_bar_button, containerActionsView, false);
            savingButton.setText(R.string.account_quickaction_saving);
            savingButton.setTextColor(ThemeAttributes.getAttributeData(getContext(), R.attr.colorAccent));
            // When the hub is shown but disabled, the button stays visible and a tap opens the
            // feature-disabled dialog instead of navigating.
            if (displayModel.isHubEnabled()) {
                savingButton.setOnClickListener(this::onSavingsClick);
            } else {
                savingButton.setOnClickListener(this::onFeatureDisabledClick);
            }
            containerActionsView.addView(savingButton);
        }

        // The highlight block and its divider always share one visibility: both shown or both
        // removed with GONE.
        aggregationHighlightView.setVisibility(displayModel.isAggregationHighlighted() ? View.VISIBLE : View.GONE);
        aggregationHighlightDivider.setVisibility(displayModel.isAggregationHighlighted() ? View.VISIBLE : View.GONE);

    }

    private void onSavingsClick(View view) {
        openSavings();
    }

    public final void openSavings() {
        // Opens the home screen on the SAVING drawer item, using the navigator stored by the most
        // recent create call.
        getContext().startActivity(navigator.getHomeIntentForItem(getContext(), DrawerMenuItem.SAVING, null));
    }

    private void onFeatureDisabledClick(View view) {
        showFeatureDisabledDialog();
    }

    /**
     * setCancelable(false) means back or an outside tap does not close the dialog; only the OK
     * button closes it, through dismissDialog.
     */
    public final void showFeatureDisabledDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.common_feature_disabled_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, SynthesisWidgetViewHolder::dismissDialog)
                .show();
    }

    /**
     * Has the DialogInterface.OnClickListener signature so it can be passed as a method reference;
     * which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @OnClick(R.id.synthesis_widget)
    public void onSynthesisWidgetClick() {
        // PRO profiles open the ACCOUNTS drawer item. Every other segment, including a null one
        // (== on an enum does not throw), opens ACCOUNTS_AND_CARDS.
        if (displayModel.getSegment() == ProfileType.PRO) {
            getContext().startActivity(navigator.getHomeIntentForItem(getContext(), DrawerMenuItem.ACCOUNTS, null));
        } else {
            getContext().startActivity(navigator.getHomeIntentForItem(getContext(), DrawerMenuItem.ACCOUNTS_AND_CARDS, null));
        }
    }

    @OnClick(R.id.aggregation_add_account_link)
    public void aggregateExternalAccount() {
        getContext().startActivity(AggregationChooseBankActivity.createIntent(getContext()));
    }

    /**
     * Inflated without attaching so the line can be filled before it is appended to the end of
     * container.
     */
    public final void addFamilyLine(AccountFamilyDisplayModel displayModelFamily, ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_synthesis_family, container, false);

        if (view != null) {
            WidgetLineBinder.from(view).bindModel(displayModelFamily);
            container.addView(view);
        }
    }

    /**
     * Holds the three views of one family line. A new binder is made for each inflated line and is
     * dropped once bindModel returns.
     */
    public static class WidgetLineBinder {

        @BindView(R.id.view_synthesis_family_bullet)
        public View bulletView;

        @BindView(R.id.textview_synthesis_family_name)
        public TextView nameTextView;

        @BindView(R.id.textview_synthesis_family_amount)
        public AmountTextView amountTextView;

        public WidgetLineBinder(View view) {
            ButterKnife.bind(this, view);
        }

        public static WidgetLineBinder from(View view) {
            return new WidgetLineBinder(view);
        }

        /**
         * getBullet() gives a theme attribute id. resolveAttribute follows references down to a
         * resource, and that resource id becomes the bullet background. If the theme lacks the
         * attribute, resourceId stays 0 and setBackgroundResource(0) removes the background.
         */
        public void bindModel(AccountFamilyDisplayModel model) {

            TypedValue typedValue = new TypedValue();
            bulletView.getContext().getTheme().resolveAttribute(model.getBullet(), typedValue, true);
            bulletView.setBackgroundResource(typedValue.resourceId);

            nameTextView.setText(model.getName());
            amountTextView.setAmount(model.getAmount());
        }
    }
}
