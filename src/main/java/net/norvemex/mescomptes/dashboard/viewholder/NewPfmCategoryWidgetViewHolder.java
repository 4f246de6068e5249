/*
 * Shows one dashboard card with a category donut for a single account's expenses or revenues. A
 * three-child ViewFlipper switches between error (0), content (1) and loading or cleared (2).
 * create inflates the card layout and runs ButterKnife.bind, which fills the annotated fields and
 * wires the flipper tap to onCategoryWidgetClick and the error button to retry. bind stores the
 * model, fills the header texts and picks one of three donut panels through a
 * GreenDonutCardViewController. The tap handler then uses the stored model to log an analytics
 * event and open the expense or revenue screen.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.budget.budget.BudgetType;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.account.operations.donut.hub.GreenDonutCardViewController;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.DonutWidgetDisplayModel;

public class NewPfmCategoryWidgetViewHolder extends WidgetViewHolder<DonutWidgetDisplayModel> {

  @BindView(R.id.donutCardViewFlipper)
  public ViewFlipper viewFlipper;

  @BindView(R.id.title_textView)
  public TextView titleTextView;

  @BindView(R.id.date_textView)
  public TextView dateTextView;

  @BindView(R.id.totalAmountTextView)
  public TextView amountTextView;

  @BindView(R.id.widgetErrorText)
  public TextView widgetErrorTextview;

  @BindView(R.id.widgetErrorButton)
  public Button widgetErrorButton;

  @BindView(R.id.cellCategoryDonutHubPfmIsDisabledTitle)
  public TextView cellCategoryDonutHubPfmIsDisabledTitle;

  @BindView(R.id.cellCategoryDonutHubEmptyPfmIsDisabledTitle)
  public TextView cellCategoryDonutHubEmptyPfmIsDisabledTitle;

  /**
   * Set together with displayModel in bind. onCategoryWidgetClick reads its account id and
   * operation type.
   */
  public CardLegendDonutDisplayModel categoryItem;

  /**
   * Null until the first bind; the tap handler checks it so that taps on a card that was never
   * bound are ignored.
   */
  public DonutWidgetDisplayModel displayModel;

  public AnalyticsTracker2 analyticsTracker;

  public NewPfmCategoryWidgetViewHolder(View view, AnalyticsTracker2 analyticsTracker) {
    super(view);
    this.analyticsTracker = analyticsTracker;
  }

  public static NewPfmCategoryWidgetViewHolder create(ViewGroup parent, AnalyticsTracker2 analyticsTracker) {
    NewPfmCategoryWidgetViewHolder widgetViewHolder = new NewPfmCategoryWidgetViewHolder(
        CardViewHolder2.inflate(parent, R.layout.cell_category_donut_with_legend), analyticsTracker);
    // Must run before any other method, since every annotated view field stays null until it does.
    ButterKnife.bind(widgetViewHolder, widgetViewHolder.itemView);
    return widgetViewHolder;
  }

  @Override
  public void clear() {
      // Clearing reuses the child shown while loading and puts the feature-disabled text in the
      // error label. The retry button is hidden here and is made visible again only by showError.
      viewFlipper.setDisplayedChild(2);
      // feature-disabled message
      widgetErrorTextview.setText(getResources().getString(R.string.common_feature_disabled_message));
      widgetErrorButton.setVisibility(View.GONE);
  }

  @OnClick
  public void onCategoryWidgetClick() {
    if (displayModel != null) {
      Context context = getContext();
      String accountId = categoryItem.getAccountId();
      Intent intent;
      // Only DEPENSES opens the expense list. Any other operation type, including null, falls
      // through to the revenue branch.
      if (BudgetType.DEPENSES == categoryItem.getOperationType()) {
        trackEvent("Tap depenses dashboard");
        intent = AccountActivity.intentForExpenses(context, accountId);
      } else {
        trackEvent("Tap recettes dashboard");
        intent = AccountActivity.intentForRevenues(context, accountId);
      }
      context.startActivity(intent);
    }
  }

  @Override
  public void bind(DonutWidgetDisplayModel displayModel) {
      viewFlipper.setDisplayedChild(1);
      this.displayModel = displayModel;
      this.categoryItem = displayModel.getCardLegendDonutDisplayModel();

      // Built on each bind around the flipper; the three branches at the end decide which of its
      // panels is shown.
      GreenDonutCardViewController donutController = GreenDonutCardViewController.create(getContext(), viewFlipper);

      // The cast assumes the item's data is a category group. Any other type fails here with a
      // ClassCastException, before the texts are set.
      DonutCategoryGroupDisplayModel categoryGroup = (DonutCategoryGroupDisplayModel) categoryItem.getData();

      // The title is a string resource id. setText(int) resolves it for the header, and the
      // empty-card branches resolve it again with getString.
      int title = categoryItem.getTitle();
      String date = categoryItem.getFromDate();

      titleTextView.setText(title);
      dateTextView.setText(date);

      amountTextView.setText(categoryGroup.getTotalDisplayModel().getTotalAmount());

      // Both notices are shown when auto-categorization is off and hidden otherwise, whichever
      // panel is chosen below.
      if (categoryItem.isAutoCategorizationEnabled()) {
        cellCategoryDonutHubPfmIsDisabledTitle.setVisibility(View.GONE);
        cellCategoryDonutHubEmptyPfmIsDisabledTitle.setVisibility(View.GONE);

      } else {
        cellCategoryDonutHubPfmIsDisabledTitle.setVisibility(View.VISIBLE);
        cellCategoryDonutHubEmptyPfmIsDisabledTitle.setVisibility(View.VISIBLE);
      }

      // A disabled item always gets the disabled layout, even if it is also empty. Only after that
      // is the empty flag checked, and the legend is drawn only when neither applies. Example:
      // isDisabled false and getShouldShowEmpty true with type DEPENSES gives
      // widget_expense_nothing, while any other type gives widget_income_nothing.
      if (categoryItem.isDisabled()) {
        donutController.showEmptyCard(R.layout.widget_expense_disabled, titleTextView.getResources().getString(title),
                date);

      } else if (categoryItem.getShouldShowEmpty()) {
        // donut empty panel
        donutController.showEmptyCard(categoryItem.getOperationType() == BudgetType.DEPENSES ? R.layout.widget_expense_nothing : R.layout.widget_income_nothing,
                titleTextView.getResources().getString(title), date);

      } else {
        // donut legend panel
        donutController.bindDonut(categoryItem);
        donutController.showLegend(categoryGroup.getDonutItemDisplayModelList());

      }
  }

  @Override
  public void showError() {
    // The error state lives in child 0. The button is made visible again here because clear hides
    // it.
    viewFlipper.setDisplayedChild(0);
    widgetErrorButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    viewFlipper.setDisplayedChild(2);
  }

  @OnClick
  public void retry() {
    notifyRetry();
  }

  public final void trackEvent(String action) {
    // Every event goes to the "PFM" category with a null second argument; only the action text
    // varies.
    analyticsTracker.trackButton(action, null, "PFM");
  }

}
