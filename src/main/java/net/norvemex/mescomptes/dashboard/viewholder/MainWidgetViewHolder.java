/*
 * Shows the main account card: title, number, dated balance, upcoming amount, an optional income
 * chart, quick-action buttons and an overdraft line. The ViewFlipper uses child 0 for loading, 1
 * for error and 2 for content. bind stores the model, which the card click and the RIB action read
 * later, so they act on the most recently bound account. The tracker and the navigator are static
 * fields shared by every holder. create sets the navigator, but nothing here assigns the tracker,
 * and both bind and the quick actions call it, so it must be set before either runs.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.helpers.ThemeAttributes;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

import java.math.BigDecimal;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.MainWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.MainWidgetDisplayModel.QuickActionType;
import net.norvemex.mescomptes.home.DrawerMenuItem;
import net.norvemex.mescomptes.rib.RibDetailActivity;
import net.norvemex.mescomptes.transfer.TransferPagerFragment;
import net.norvemex.mescomptes.ui.ChartView;

public class MainWidgetViewHolder extends WidgetViewHolder<MainWidgetDisplayModel> {

    public static Resources resources;
    public static AnalyticsTracker2 analyticsTracker;
    /**
     * Each create call overwrites this for all holders, and openTransfer reads whatever value is
     * current.
     */
    public static LoginNavigator prehomeNavigator;
    @BindView(R.id.widget_main_upcoming)
    public LinearLayout upcomingContainer;
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.widget_main_account_title)
    public TextView titleTextView;
    @BindView(R.id.widget_main_account_number)
    public TextView numberTextView;
    @BindView(R.id.widget_main_balance_date)
    public TextView dateTextView;
    @BindView(R.id.widget_main_balance)
    public TextView balanceTextView;
    @BindView(R.id.widget_main_upcoming_value)
    public TextView upcomingTextView;
    @BindView(R.id.widget_main_actions_container)
    public LinearLayout containerActionsView;
    @BindView(R.id.widget_main_chart)
    public ChartView incomeChartView;
    @BindView(R.id.overdraftFacilitiesLayout)
    public View overdraftFacilitiesLayout;
    @BindView(R.id.overdraftFacilitiesTextView)
    public TextView overdraftFacilitiesTextView;

    public MainWidgetDisplayModel model;

    public static MainWidgetViewHolder create(ViewGroup parent, LoginNavigator prehomeNavigator) {
        MainWidgetViewHolder holder = new MainWidgetViewHolder(CardViewHolder2.inflate(parent, R.layout.widget_main));
        ButterKnife.bind(holder, holder.itemView);
        holder.prehomeNavigator = prehomeNavigator;
        return holder;
    }

    public MainWidgetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MainWidgetDisplayModel displayModel) {
        viewFlipper.setDisplayedChild(2);
        // Kept for clicks; onMainWidgetClick is a no-op until the first bind.
        model = displayModel;
        //noinspection ConstantConditions
        int colorNegativeValue = ContextCompat.getColor(getContext(), R.color.colorNegativeValue);
        int colorBigAmountWidget = ContextCompat.getColor(getContext(), R.color.bigAmountWidget);
        titleTextView.setText(displayModel.getTitle());
        numberTextView.setText(displayModel.getNumber());
        numberTextView.setContentDescription(displayModel.getNumberDescription());
        dateTextView.setText(getResources().getString(R.string.account_balance_date, displayModel.getDate()));
        balanceTextView.setText(displayModel.getBalanceText());
        // A balance below zero, such as -12.50, gets the negative colour; zero or more, such as 0
        // or 340.00, gets the big-amount colour.
        balanceTextView.setTextColor(displayModel.getBalance().compareTo(BigDecimal.ZERO) < 0 ? colorNegativeValue : colorBigAmountWidget);
        // The upcoming colour comes from a model flag, not from the text. With no text the row
        // becomes INVISIBLE, so it still keeps its space in the layout.
        if (displayModel.getUpcomingAmountText() != null) {
            upcomingTextView.setText(displayModel.getUpcomingAmountText());
            upcomingTextView.setTextColor(displayModel.getUpcomingAmountIsNegative() ? colorNegativeValue : colorBigAmountWidget);
            upcomingContainer.setVisibility(View.VISIBLE);
        } else {
            upcomingContainer.setVisibility(View.INVISIBLE);
        }
        // The chart is configured only when shown; its data are the amount list plus the max and
        // min values with their labels.
        if (displayModel.getShouldDisplayChart()) {
            incomeChartView.setContentDescription(displayModel.getGraphicDescription());
            Typeface robotoRegular = ResourcesCompat.getFont(getContext(), R.font.fonts_default_regular);
            incomeChartView.setTypeface(robotoRegular);
            incomeChartView.setData(displayModel.getAmountList(), displayModel.getMax(), displayModel.getMaxText(),
                    displayModel.getMin(), displayModel.getMinText());
            incomeChartView.setVisibility(View.VISIBLE);
        } else {
            incomeChartView.setVisibility(View.GONE);
        }
        int colorAccent = ThemeAttributes.getAttributeData(getContext(), R.attr.colorAccent);
        // Buttons from the previous bind are removed first, then one button per quick action is
        // added in list order, each in the theme accent colour.
        containerActionsView.removeAllViews();
        for (QuickActionType quickAction : displayModel.getQuickActionList()) {
            Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.button_bar_button, containerActionsView, false);
            button.setText(quickAction.getLabelRes());
            button.setTextColor(colorAccent);
            button.setOnClickListener(createQuickActionListener(quickAction));
            containerActionsView.addView(button);
        }
        // A null overdraft text hides the row; otherwise the row shows that text.
        if (displayModel.getOverdraftFacilities() == null) {
            overdraftFacilitiesLayout.setVisibility(View.GONE);
        } else {
            overdraftFacilitiesLayout.setVisibility(View.VISIBLE);
            overdraftFacilitiesTextView.setText(displayModel.getOverdraftFacilities());
        }
        MainWidgetViewHolder.analyticsTracker.addParamIfAbsent("Agence.nom", displayModel.getAgency());
    }

    @Override
    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void clear() {
        // Nothing to do on disabled
    }

    @OnClick
    public void retry() {
        notifyRetry();
    }

    @OnClick
    public void onMainWidgetClick() {
        if (model != null) {
            getContext().startActivity(AccountActivity.intentForOnlineReviews(getContext(), model.getId()));
        }
    }

    /**
     * Builds the click handler for one quick action. The action's menu id selects RIB or transfer;
     * each opens its screen and then records a button click under a fixed label, and any other
     * menu id throws IllegalArgumentException.
     */
    public final View.OnClickListener createQuickActionListener(final QuickActionType quickAction) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default branch is listed first but is reached only when no case matches.
                switch (quickAction.getMenuId()) {
                    default:
                        throw new IllegalArgumentException("Bad quickaction. VERY BAD !");
                    case R.id.menu_quickaction_rib:
                        openRib();
                        trackClick("RIB");
                        break;
                    case R.id.menu_quickaction_transfer:
                        openTransfer();
                        trackClick("Virement");
                        break;
                }
            }

            public final void trackClick(String button) {
                // The label is the first argument, the second is null and the category is fixed as
                // Bouton.
                MainWidgetViewHolder.analyticsTracker.trackButton(button, null, "Bouton");
            }

            public final void openRib() {
                // Reads model at click time, so the RIB opened is that of the account currently
                // bound, by its id and title.
                getContext().startActivity(RibDetailActivity.createIntent(getContext(), model.getId(), model.getTitle()));
            }

            public final void openTransfer() {
                // Opens the home screen on the transfer drawer item, with a transfer bundle built
                // from a null argument.
                getContext().startActivity(prehomeNavigator.getHomeIntentForItem(getContext(), DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(null)));
            }
        };
    }
}
