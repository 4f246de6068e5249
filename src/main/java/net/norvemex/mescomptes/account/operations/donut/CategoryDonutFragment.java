/*
 * Shows one account's operations split by category for one period, as a donut plus a category
 * list, driven by a DonutPresenter. The presenter's view calls reach this class through
 * donutDecorator, which holds it only between onStart and onStop. Slice or row taps filter by
 * category, the back control clears the filter, the arrows step the period, and operation rows
 * open the detail screen. On tablets, CategoryDonutBinder and TabletCategoryHeaderViewController
 * draw the donut and totals in a separate header. On phones, the donut is inserted as the first
 * list item.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.account.displaymodel.CommonOperationDisplayModel;
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel;
import fr.lorveto.android.common.account.operation.OperationEntry;
import fr.lorveto.android.common.account.operation.donut.DonutAdapter;
import fr.lorveto.android.common.account.operation.donut.DonutListener;
import fr.lorveto.android.common.account.operation.donut.DonutPresenter;
import fr.lorveto.android.common.account.operation.donut.DonutView;
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.budget.budget.BudgetType;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.account.AccountComponent2;
import net.norvemex.mescomptes.account.AccountMenuHelper;
import net.norvemex.mescomptes.account.operations.OperationsAdapter;
import net.norvemex.mescomptes.account.operations.detail.OperationDetailActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class CategoryDonutFragment extends PasswordVerifyingActivity implements
        AccountActivity.OperationsListener, DonutView, DonutListener,
        TabletCategoryHeaderViewController.CategoryBackListener, OperationsAdapter.OperationListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ACCOUNT_ID = "arg_account_id";
    private static final String ARG_OPERATION_TYPE = "arg_operation_type";
    public DonutPresenter presenter;
    /**
     * Set to this fragment in onStart and to null in onStop, so presenter view calls only reach a
     * started fragment.
     */
    public com.elnovex.executordecorator.ValueHolder<DonutView> donutDecorator;

    @BindView(R.id.errorRootLayout)
    public ViewGroup errorRootLayout;
    @BindView(R.id.periodLayout)
    public ViewGroup periodLayout;
    @BindView(R.id.selectDateLeftImageView)
    public ImageView selectDateLeftImageView;
    @BindView(R.id.periodTextView)
    public TextView periodTextView;
    @BindView(R.id.selectDateRightImageView)
    public ImageView selectDateRightImageView;
    @BindView(R.id.categoriesRecyclerView)
    public RecyclerView categoriesRecyclerView;
    @BindView(R.id.emptyTextView)
    public TextView emptyTextView;
    /**
     * Optional: bound with plain findViewById, so it is null when the layout has no such view,
     * hence the null checks before each use.
     */
    @BindView(R.id.tabletContainer)
    public View tabletContainer;
    /**
     * Created in onCreate but bound to views only on tablets, in onViewCreated.
     */
    public CategoryDonutBinder donutBinder;
    public TabletCategoryHeaderViewController tabletHeaderController;
    /**
     * Created on the first showDonut and kept after the view is destroyed; onViewCreated attaches
     * it again to the new RecyclerView.
     */
    public DonutAdapter categoryAdapter;
    public AccountMenuHelper optionsHandler;
    public ErrorViewController errorController;
    public String accountId;
    public BudgetType operationType;
    private Unbinder unbinder;

    /**
     * Both values go into the arguments bundle, so they are available again when onCreate reads
     * them after recreation.
     */
    public static CategoryDonutFragment newInstance(String accountId, BudgetType operationType) {
        CategoryDonutFragment instance;
        instance = new CategoryDonutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_ID, accountId);
        args.putSerializable(ARG_OPERATION_TYPE, operationType);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onOperationSelected(OperationDisplayModel model) {
        CommonOperationDisplayModel operation = model.getOperationDisplayModel();
        startActivity(OperationDetailActivity.newIntent(requireContext(), operation.getId(),
                operation.getAccountId()));
    }

    @Override
    public void showHeader(boolean previous, boolean next, String labelDate) {
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                selectDateRightImageView.setEnabled(true);
                selectDateLeftImageView.setEnabled(true);
            }

            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });

        TransitionManager.beginDelayedTransition(periodLayout, transitionSet);

        periodTextView.setText(labelDate);
        selectDateLeftImageView.setVisibility(previous ? View.VISIBLE : View.INVISIBLE);
        selectDateRightImageView.setVisibility(next ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onOperationsLoaded(List<OperationEntry> operations) {
        optionsHandler.setOperations(operations);
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showFilteredDonut(DonutCategoryGroupDisplayModel filteredDonut,
                                  CategoryGroupDisplayModel selectedCategory,
                                  List<OnlineReviewMarker> displayModels) {

        if (deviceManager.isTablet()) {
            tabletHeaderController.showFilteredCategory(selectedCategory);
        } else {
            displayModels.add(0, selectedCategory);
        }

        showDonut(filteredDonut, displayModels, true);
    }

    @Override
    public void showInfoMessage(int message) {
        showErrorMessage(message);
        periodLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDonut(DonutCategoryGroupDisplayModel donut,
                          List<OnlineReviewMarker> items, boolean showTotalHeader) {
        errorRootLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        categoriesRecyclerView.setVisibility(View.VISIBLE);
        if (tabletContainer != null) {
            tabletContainer.setVisibility(View.VISIBLE);
        }
        fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupTotalDisplayModel totalItem =
                donut.getTotalDisplayModel();

        // The adapter is built once and reused, with this fragment passed to it twice, so it stays
        // across later showDonut calls and view recreation.
        if (categoryAdapter == null) {
            GreenDonutAdapter adapter = new GreenDonutAdapter(this, this);
            categoryAdapter = adapter;
            categoriesRecyclerView.setAdapter(adapter);
        }

        if (deviceManager.isTablet()) {
            donutBinder.bindDonutDefault(donut, this);
            if (!showTotalHeader) {
                tabletHeaderController.showTotals(totalItem);
                categoriesRecyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_16dp), 0, 0);
            } else {
                categoriesRecyclerView.setPadding(0 , 0, 0, 0);
            }
        } else {
            items.add(0, donut);
        }

        categoryAdapter.setItems(items);
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel error) {
        super.showErrorDialog(error);
        errorRootLayout.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
        categoriesRecyclerView.setVisibility(View.GONE);
        if (tabletContainer != null) {
            tabletContainer.setVisibility(View.GONE);
        }
        errorController.showError(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponentHolder.INSTANCE.getComponent().getScopeManager()
                .get(AccountComponent2.class)
                .createDonutComponent()
                .injectMembers(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        accountId = getArguments().getString(ARG_ACCOUNT_ID);
        if (accountId == null) {
            throw new RuntimeException("This fragment needs an account ID");
        }
        operationType = (BudgetType) getArguments().getSerializable(ARG_OPERATION_TYPE);
        if (operationType == null) {
            operationType = BudgetType.DEPENSES;
        }
        donutBinder = new CategoryDonutBinder();
        tabletHeaderController = new TabletCategoryHeaderViewController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_donut, container, false);
    }

    @OnClick
    public void onSelectDateLeftImageView() {
        selectDateLeftImageView.setEnabled(false);
        presenter.previousPeriod();

    }

    @OnClick
    public void onSelectDateRightImageView() {
        selectDateRightImageView.setEnabled(false);
        presenter.nextPeriod();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (optionsHandler.onMenuItemSelected(item, getActivity()))
            return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        donutDecorator.setValue(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        donutDecorator.setValue(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        errorController = ErrorViewController.create(errorRootLayout);
        errorController.hideTryAgain();
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (categoryAdapter != null) {
            categoriesRecyclerView.setAdapter(categoryAdapter);
        }
        // The listener always returns false, so it never takes touch events from the list.
        categoriesRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }
        });
        categoriesRecyclerView.setItemAnimator(null);
        if (deviceManager.isTablet()) {
            donutBinder.bindViews(view);
            tabletHeaderController.attach(view, this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        optionsHandler.populateMenu(menu, getContext());
    }

    @Override
    public void showErrorMessage(int message) {
        emptyTextView.setText(message);
        errorRootLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
        categoriesRecyclerView.setVisibility(View.GONE);
        if (tabletContainer != null) {
            tabletContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOperationSelected(AccountOperation category) {
        presenter.filterByCategory(category);
    }

    /**
     * Asks the presenter to load the donut for the account id and operation type read in onCreate.
     */
    public void loadCategories() {
        presenter.loadDonut(accountId, operationType);
    }

    @Override
    public void onBackClicked() {
        presenter.filterByCategory(null);
    }
}
