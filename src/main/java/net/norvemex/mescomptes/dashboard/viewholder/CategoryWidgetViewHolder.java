/*
 * Shows a category card with a title, date and total, plus one row per operation group or a
 * supplied empty-state layout instead. The ViewFlipper uses child 0 for loading, 1 for error and 2
 * for content, and clear reuses the error page to show a disabled message. bind stores the model
 * so that a later click can open the account screen for expenses or revenues. The views come from
 * the binding applied in create.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.core.entity.widget.CategoryWidget.CategoryWidgetSubtype;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CategoryWidgetDisplayModel;
import net.norvemex.mescomptes.ui.AccountCategoryViewBinder;

public class CategoryWidgetViewHolder extends WidgetViewHolder<CategoryWidgetDisplayModel> {

    public CategoryWidgetDisplayModel model;
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.widget_category_title)
    public TextView titleTextView;
    @BindView(R.id.widget_category_date)
    public TextView dateTextView;
    @BindView(R.id.widget_category_total_amount)
    public TextView amountTextView;
    @BindView(R.id.widget_category_container)
    public LinearLayout containerLinearLayout;
    @BindView(R.id.nothingLayout)
    public FrameLayout nothingContainerLayout;
    @BindView(R.id.widet_category_scroll_view)
    public View scrollView;
    @BindView(R.id.widgetErrorText)
    public TextView widgetErrorTextview;
    @BindView(R.id.widgetErrorButton)
    public Button widgetErrorButton;

    /**
     * Inflates widget_category and binds the annotated fields, which are null until then.
     */
    public static CategoryWidgetViewHolder create(ViewGroup parent) {
        CategoryWidgetViewHolder holder = new CategoryWidgetViewHolder(CardViewHolder2.inflate(parent, R.layout.widget_category));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public CategoryWidgetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CategoryWidgetDisplayModel dataModel) {
        viewFlipper.setDisplayedChild(2);
        // Kept for onCategoryWidgetClick, which does nothing while this is null.
        this.model = dataModel;
        titleTextView.setText(dataModel.getTitle());
        dateTextView.setText(dataModel.getDate());
        amountTextView.setText(dataModel.getAmountText());

        Context context = containerLinearLayout.getContext();
        // Rows from the previous bind are dropped before new ones are added.
        containerLinearLayout.removeAllViews();
        Integer nothingLayout = dataModel.getNothingLayout();
        // A non-null nothing-layout id means the empty state: no rows are built and the scroll
        // area is hidden.
        if (nothingLayout == null) {
            for (CategoryWidgetDisplayModel.OperationGroupCategoryDisplayModel displayModel : dataModel.getOperationGroupList()) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View child = layoutInflater.inflate(R.layout.category, containerLinearLayout, false);
                containerLinearLayout.addView(child);
                // Each inflated row is attached first and then filled from its group's display
                // model.
                AccountCategoryViewBinder.bind(child).bindDisplayModel(displayModel);
                nothingContainerLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        } else {
            // The previous empty-state view is removed so each bind shows a single one.
            nothingContainerLayout.removeAllViews();
            // The inflated root must be a LinearLayout, or the cast throws ClassCastException.
            LinearLayout nothingLayout2 = (LinearLayout) LayoutInflater.from(containerLinearLayout.getContext())
                    .inflate(nothingLayout, nothingContainerLayout, false);
            nothingContainerLayout.addView(nothingLayout2);
            nothingContainerLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(1);
        // Restores the retry button, which clear hides.
        widgetErrorButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void clear() {
        // The disabled state reuses the error page, replaces its text with the disabled message
        // and hides retry.
        viewFlipper.setDisplayedChild(1);
        widgetErrorTextview.setText(getResources().getString(R.string.common_feature_disabled_message));
        widgetErrorButton.setVisibility(View.GONE);
    }

    @OnClick
    public void retry() {
        notifyRetry();
    }

    @OnClick
    public void onCategoryWidgetClick() {
        if (model != null) {
            Intent intent;
            // Only the EXPENSE subtype opens the expenses screen; any other subtype, including
            // null, opens revenues.
            if (CategoryWidgetSubtype.EXPENSE.equals(model.getSubtype())) {
                intent = AccountActivity.intentForExpenses(getContext(), model.getId());
            } else {
                intent = AccountActivity.intentForRevenues(getContext(), model.getId());
            }
            // Both screens are keyed by the model's id.
            getContext().startActivity(intent);
        }
    }
}
