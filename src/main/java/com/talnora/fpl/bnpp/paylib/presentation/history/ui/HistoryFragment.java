/*
 * Shows the transaction history as a list grouped into dated sections, with a filter dialog opened
 * from the host's toolbar. The injected TransactionHistoryPresenter is given to the base class and
 * to the adapter, and is asked to load once the list is set up. It then calls back through the
 * TransactionHistoryView methods to fill the adapter, switch the empty state, mark the filter
 * active and register this fragment as the toolbar filter listener. filterIndex keeps the last
 * confirmed choice, so the dialog reopens on it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryView;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Transaction history list with a filter
 */
public class HistoryFragment extends BasePresenterFragment<TransactionHistoryView> implements TransactionHistoryView, View.OnClickListener {

    public static final String TAG = HistoryFragment.class.getSimpleName();

    //region Fields

    /**
     * Presenter
     */
    @Inject
    public TransactionHistoryPresenter presenter;

    /**
     * Adapter that handles the transaction content
     */
    public PendingHistoryAdapter adapter;

    /**
     * Filter option selected
     */
    public int filterIndex = 0;

    /**
     * Listeners for SDK actions
     */
    public FragmentListener tracker = PaylibManager.getInstance().getFragmentListener();

    //endregion

    //region Views

    /**
     * List of transactions
     */
    @BindView(R.id.history_list)
    public RecyclerView historyRecyclerView;

    /**
     * View shown when there are no transactions
     */
    @BindView(R.id.history_empty)
    public TextView emptyView;

    //endregion

    //region Life cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is held, leaving presenter null for every later
        // call that uses it.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_history), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, not only on first display, so coming back from a child
        // screen or the background counts again.
        presenter.trackHistoryView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list is configured before super.onViewCreated. SuperSLiM's LayoutManager lays out
        // the dated sections, and a grey divider with equal start and end margins is drawn under
        // every row, the last one included.
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setLayoutManager(new LayoutManager(getContext()));
        historyRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.paylib__grey_divider)
                .showLastDivider()
                .marginResId(R.dimen.paylib__divider_margin, R.dimen.paylib__divider_margin)
                .build()
        );
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created after super.onViewCreated and loading is requested only after it
        // is attached, so showTransactions and showFilteredTransactions, which dereference
        // adapter, find one.
        adapter = new PendingHistoryAdapter(presenter);
        historyRecyclerView.setAdapter(adapter);
        presenter.loadTransactions();
    }

    //endregion

    //region Factory

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    //endregion

    //region BaseFragment

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_history;
    }

    @Override
    public BasePresenter<TransactionHistoryView> createPresenter() {
        return presenter;
    }

    //endregion

    //region View

    @Override
    public void retryLoading() {
        // Pops the top entry of the parent fragment's child back stack, not this fragment's own.
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public void showContent() {
        // This fragment becomes the toolbar filter click listener only once the presenter reports
        // content.
        findPaylibFragment().setFilterClickListener(this);
    }

    @Override
    public void showTransactions(List<Pair<Date, List<Transaction>>> transactions) {
        adapter.setSections(transactions);
    }

    @Override
    public void showFilteredTransactions(List<Pair<Date, List<Transaction>>> transactions, HistoryTotalModel timebox) {
        // The filtered path also hands the adapter the HistoryTotalModel along with the sections.
        adapter.setSectionsWithPending(transactions, timebox);
    }

    @Override
    public void setFilterApplied(boolean applied) {
        findPaylibFragment().setFilterActive(applied);
    }

    @Override
    public void setEmptyState(boolean show) {
        // Exactly one of the empty text and the list is visible after each call.
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFilterScreen() {

        // Opens HistoryPendingFragment as a child screen through the base class helper.
        addChildFragment(HistoryPendingFragment.newInstance(), HistoryPendingFragment.TAG, true);

        Timber.tag(TAG).d("navigateToPendingTransfers");
    }

    /**
     * Shows the filter options
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {

        Timber.d("Go to filter");

        // The radio callback writes into this holder rather than filterIndex, so picking an option
        // and then cancelling leaves the filter unchanged. The holder is a mutable box the
        // anonymous listeners can reach, since they may only capture effectively final locals.
        final AtomicInteger selected = new AtomicInteger(filterIndex);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.paylib__history_filter_popup_title)
                .setSingleChoiceItems(R.array.paylib__history_filter_options, filterIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selected.set(i);
                    }
                })
                .setNegativeButton(R.string.paylib__common_cancel, null)
                .setPositiveButton(R.string.paylib__common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK commits the choice, as an index into
                        // paylib__history_filter_options. Example: filterIndex 0, the user taps
                        // option 2 then OK, so filterIndex becomes 2 and filterTransactions(2)
                        // runs; tapping 2 then Cancel keeps 0.
                        filterIndex = selected.get();
                        presenter.filterTransactions(selected.get());
                    }
                });
        // show returns at once, so the filter click is tracked while the dialog is still open,
        // whatever the user then picks.
        builder.create().show();

        // tracking
        presenter.trackFilterClick();
    }

    //endregion

}
