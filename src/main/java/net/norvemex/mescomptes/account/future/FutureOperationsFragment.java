/*
 * Screen that shows an account's future operations with a summary header and two sort tabs, by
 * date or by type. onCreate reads the account ID and aggregation flag from its arguments and
 * injects the menu helper, presenter and view holder. onViewCreated binds the views, sets up the
 * list and tabs, and only then registers itself in the view holder, which onDestroyView clears
 * again. Presenter calls come back through the FutureView methods, which toggle the progress bar,
 * empty message, header and list, while tab clicks and becoming visible ask the presenter to
 * reload in the chosen order.
 */
package net.norvemex.mescomptes.account.future;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import fr.lorveto.android.common.account.operation.OperationEntry;
import fr.lorveto.android.common.helpers.ThemeAttributes;
import fr.lorveto.android.common.ui.DisplayModelAdapter;
import fr.lorveto.android.common.ui.displaymodel.DisplayModel;
import fr.lorveto.shared.android.ui.view.AmountTextView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.account.AccountComponent2;
import net.norvemex.mescomptes.account.AccountMenuHelper;
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class FutureOperationsFragment extends PasswordVerifyingActivity implements FutureView, AccountActivity.OperationsListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ACCOUNT_ID = "arg_account_id";
    private static final String ARG_IS_AGGREGATION = "arg_is_aggregation";

    public AccountMenuHelper menuHelper;
    public ToggleListener presenter;
    /**
     * Holds this fragment as the FutureView target while its views exist; set in onViewCreated and
     * cleared in onDestroyView.
     */
    public com.elnovex.executordecorator.ValueHolder<FutureView> viewHolder;

    public DisplayModelAdapter futureDatesAdapter;
    public String accountId;
    public boolean isAggregation;

    @BindView(R.id.futureOperationsProgressBar) public ProgressBar futureOperationsProgressBar;
    @BindView(R.id.futureDatesRecyclerView) public RecyclerView futureDatesRecyclerView;
    @BindView(R.id.futureOperationsEmptyLayout) public TextView futureOperationsEmptyLayout;

    @BindView(R.id.headerAppBarLayout) public AppBarLayout headerAppBarLayout;
    @BindView(R.id.orderControlsLayout) public View orderControlsLayout;

    @BindView(R.id.accountHeaderBalanceDateTextview) public TextView balanceDateTextView;
    @BindView(R.id.accountHeaderBalanceTextview) public AmountTextView balanceTextView;
    @BindView(R.id.accountHeaderFutureMovementTextview) public AmountTextView futureMovementTextView;
    @BindView(R.id.accountHeaderForecastBalanceTextview) public AmountTextView forecastBalanceTextView;
    @BindView(R.id.accountHeaderDebtorDurationTextview) public TextView debtorDurationTextView;

    @BindView(R.id.orderByDateTextView) public TextView orderByDateTextView;
    @BindView(R.id.orderByTypeTextView) public TextView orderByTypeTextView;

    /**
     * isAggregation must not be null, since putBoolean takes a primitive and unboxing null would
     * throw.
     */
    public static FutureOperationsFragment newInstance(final String accountId, final Boolean isAggregation) {
        final FutureOperationsFragment operationsPage = new FutureOperationsFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_ID, accountId);
        args.putBoolean(ARG_IS_AGGREGATION, isAggregation);
        operationsPage.setArguments(args);
        return operationsPage;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        accountId = getArguments().getString(ARG_ACCOUNT_ID);

        // Defaults to false when the argument is absent.
        isAggregation = getArguments().getBoolean(ARG_IS_AGGREGATION, false);

        // Injection runs before super.onCreate and passes the aggregation flag to the module,
        // which uses it to choose the repository.
        AppComponentHolder.INSTANCE.getComponent().getScopeManager()
                .get(AccountComponent2.class).createFutureComponent(new FutureOperationsModule(isAggregation)).inject(this);

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The check runs after injection, so a missing ID still builds the component before
        // failing.
        if (accountId == null) {
            throw new RuntimeException("This fragment needs an account ID");
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Menu contents come from the operations handed to onOperationsLoaded.
        menuHelper.populateMenu(menu, getContext());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Items the helper handles are consumed; any other item falls through to the default
        // handling.
        if (menuHelper.onMenuItemSelected(item, getActivity())) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_future_operations, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupViews();

        // Registered last, so presenter callbacks only reach this fragment once the bound views
        // and adapter exist.
        viewHolder.setValue(this);
    }

    public final void setupViews() {
        futureDatesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        futureDatesAdapter = new DisplayModelAdapter();
        futureDatesRecyclerView.setAdapter(futureDatesAdapter);

        // Both tabs get a selected-state background; date starts selected, which matches the
        // default order onUserVisible reloads with.
        styleOrderTab(orderByDateTextView);
        styleOrderTab(orderByTypeTextView);
        orderByDateTextView.setSelected(true);
    }

    @Override
    public void showLoader() {
        futureOperationsProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        super.showErrorDialog(error);
    }

    @Override
    public void showMessage(final String message) {
        // Used for the empty case; it hides the sort tabs, which showItems makes visible again.
        futureOperationsEmptyLayout.setText(message);
        futureOperationsEmptyLayout.setVisibility(View.VISIBLE);
        orderControlsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSummary(final AccountHeaderDisplayModel summary) {
        balanceDateTextView.setText(summary.getBalanceDate());
        balanceTextView.setAmount(summary.getBalance());
        // The balance uses its own non-debtor colour, unlike the other two amounts, which go
        // through getAmountColor.
        balanceTextView.setTextColor(ContextCompat.getColor(getContext(),
                summary.getBalanceIsDebtor() ? R.color.colorNegativeAmount : R.color.bigAmountWidget));

        futureMovementTextView.setAmount(summary.getFutureMovement());
        futureMovementTextView.setTextColor(getAmountColor(summary.getFutureMovementIsDebtor()));

        forecastBalanceTextView.setAmount(summary.getFutureBalance());
        forecastBalanceTextView.setTextColor(getAmountColor(summary.getFutureBalanceIsDebtor()));

        // A null duration hides the line; buildAccountHeader gives null when the account has no
        // debit duration.
        if (summary.getDebtorDuration() != null) {
            debtorDurationTextView.setVisibility(View.VISIBLE);
            debtorDurationTextView.setText(summary.getDebtorDuration());
        } else {
            debtorDurationTextView.setVisibility(View.GONE);
        }

    }

    public final int getAmountColor(final boolean isDebtor) {
        return ContextCompat.getColor(getContext(), isDebtor ? R.color.colorNegativeAmount : R.color.forgotten_password_grey_text);
    }

    @Override
    public void hideLoader() {
        futureOperationsProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<DisplayModel> items, DiffUtil.DiffResult diff) {
        orderControlsLayout.setVisibility(View.VISIBLE);
        // The diff was computed by the loader against the previously stored items, so the adapter
        // can apply changes instead of reloading everything.
        futureDatesAdapter.updateItems(items, diff);
    }

    @Override
    public void dismissDialog(final DialogInterface dialogInterface) {
        super.dismissDialog(dialogInterface);
        // Dismissing an error dialog also finishes the hosting activity.
        this.getActivity().finish();
    }

    /**
     * Becoming visible reloads in the order of the selected tab, so type order is kept if it was
     * selected before.
     */
    @Override
    public void onUserVisible() {
        analytics.newContent("Releve operations").withEvent("Releve operations/a venir/tri par date").send();
        // The null check covers a call before the views are bound, in which case date order is
        // used.
        if (orderByTypeTextView != null && orderByTypeTextView.isSelected()) {
            presenter.setExpanded(accountId, isAggregation);
        } else {
            presenter.setChecked(accountId, isAggregation);
        }
    }

    @Override
    public void onOperationsLoaded(List<OperationEntry> operations) {
        menuHelper.setOperations(operations);
        if (getActivity() != null) {
            // Without a host activity the menu is not rebuilt, but the helper still keeps the
            // operations for the next menu creation.
            getActivity().invalidateOptionsMenu();
        }
    }

    @OnClick(R.id.orderByDateTextView)
    public void onDateSelected() {
        analytics.newContent("Releve operations").withEvent("Releve operations/a venir/tri par date").send();
        // Selection flags drive the tab backgrounds set in styleOrderTab and decide the order
        // onUserVisible reloads with.
        orderByDateTextView.setSelected(true);
        orderByTypeTextView.setSelected(false);
        presenter.setChecked(accountId, isAggregation);
    }

    @OnClick(R.id.orderByTypeTextView)
    public void onTypeSelected() {
        analytics.newContent("Releve operations").withEvent("Releve operations/a venir/tri par type operation").send();
        orderByTypeTextView.setSelected(true);
        orderByDateTextView.setSelected(false);
        presenter.setExpanded(accountId, isAggregation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the holder stops presenter callbacks from reaching views that no longer exist.
        viewHolder.setValue(null);
    }

    public final void styleOrderTab(TextView tab) {
        Context context = getContext();
        // The ripple comes from the theme's selectable item background and is layered above the
        // colour, so press feedback draws over it.
        Drawable rippleDrawable = ContextCompat.getDrawable(context, ThemeAttributes.getAttributeResourceId(context, R.attr.selectableItemBackground));

        StateListDrawable contentDrawable = new StateListDrawable();
        ColorDrawable selectedColorDrawable = new ColorDrawable(ThemeAttributes.getAttributeData(context, R.attr.colorAccent));
        ColorDrawable defaultColorDrawable = new ColorDrawable(Color.WHITE);

        contentDrawable.addState(new int[]{android.R.attr.state_selected}, selectedColorDrawable);
        // The empty state set matches any state, so it must be added after the selected state or
        // it would always win.
        contentDrawable.addState(new int[]{}, defaultColorDrawable);

        ViewCompat.setBackground(tab, new LayerDrawable(new Drawable[]{contentDrawable, rippleDrawable}));
    }
}
