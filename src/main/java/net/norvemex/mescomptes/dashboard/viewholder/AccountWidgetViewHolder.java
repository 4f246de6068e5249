/*
 * Shows one account card in the dashboard list and switches a ViewFlipper between loading, error
 * and content pages. create inflates the card, builds the account header controller on the same
 * view and binds the annotated fields, which stay null until that happens. bind fills the header,
 * the overdraft line and the card click. showLoading and showError only flip pages, and clear
 * leaves the card as it is.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.AccountClickListenerFactory;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.AccountWidgetDisplayModel;
import net.norvemex.mescomptes.specification.AccountSpecificationHeaderViewController;

public class AccountWidgetViewHolder extends WidgetViewHolder<AccountWidgetDisplayModel> {

    /**
     * Child indexes used here are 0 for loading, 1 for error and 2 for content, so the layout's
     * child order must match.
     */
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.overdraftFacilitiesLayout)
    public View overdraftFacilitiesLayout;
    @BindView(R.id.overdraftFacilitiesTextView)
    public TextView overdraftFacilitiesTextView;

    public final View rootView;
    public final AccountSpecificationHeaderViewController controller;
    public final AccountClickListenerFactory clickListenerFactory;
    public final TradingAppInstalledChecker bourseClickHandler;

    public static AccountWidgetViewHolder create(ViewGroup parent, TradingAppInstalledChecker bourseClickHandler) {
        View itemView = CardViewHolder2.inflate(parent, R.layout.widget_account);
        AccountSpecificationHeaderViewController controller = AccountSpecificationHeaderViewController.create(parent.getContext(), itemView);
        AccountWidgetViewHolder holder = new AccountWidgetViewHolder(itemView, controller, new AccountClickListenerFactory(), bourseClickHandler);
        // Fills the @BindView fields and wires retry to the error button; bind must not run before
        // this.
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    public AccountWidgetViewHolder(View itemView, AccountSpecificationHeaderViewController controller,
                                   AccountClickListenerFactory clickListenerFactory, TradingAppInstalledChecker bourseClickHandler) {
        super(itemView);
        this.rootView = itemView;
        this.controller = controller;
        this.clickListenerFactory= clickListenerFactory;
        this.bourseClickHandler = bourseClickHandler;
    }

    @Override
    public void bind(AccountWidgetDisplayModel dataModel) {
        viewFlipper.setDisplayedChild(2);
        controller.bind(dataModel.getAccountInfoDisplayModel());
        controller.applyDimensions();
        // A null overdraft text hides the whole row; otherwise the row is shown with that text, so
        // a recycled holder never keeps an old value.
        if (dataModel.getOverdraftFacilities() == null) {
            overdraftFacilitiesLayout.setVisibility(View.GONE);
        } else {
            overdraftFacilitiesLayout.setVisibility(View.VISIBLE);
            overdraftFacilitiesTextView.setText(dataModel.getOverdraftFacilities());
        }
        // The card's click listener is rebuilt from each model, so a recycled holder routes to the
        // account it now shows.
        rootView.setOnClickListener(clickListenerFactory.createClickListener(dataModel.getAccountRouterDisplayModel(), bourseClickHandler));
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

    /**
     * AccountWidgetViewHolder_ViewBinding wires this to widgetErrorButton.
     */
    @OnClick
    public void retry() {
        notifyRetry();
    }

}
