/*
 * Lists the pending transfers grouped into dated sections and opens the detail screen for a chosen
 * one. The injected PendingTransfersPresenter is given to the base class and to a
 * TransactionHistoryAdapter, then asked to load once the list is set up. It calls back to fill the
 * sections, switch the empty state, open an operation's details or go back on retry. The title and
 * a tracking call depend on whether the SDK settings are enabled.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Pending transfers list
 */
public class HistoryPendingFragment extends BasePresenterFragment<PendingTransfersView> implements PendingTransfersView {

    public static final String TAG = HistoryPendingFragment.class.getSimpleName();

    //region Fields

    @Inject
    public PendingTransfersPresenter presenter;

    public TransactionHistoryAdapter adapter;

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

    //region Lifecycle

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        PaylibSettings paylibSettings = PaylibManager.getInstance().getSettings();
        // With settings present and enabled, the action is tracked and the general history title
        // is shown. With no settings or disabled ones, nothing is tracked and the pending-only
        // title is shown.
        if(paylibSettings != null && paylibSettings.getEnabled()) {
            if (tracker != null) {
                // The tracker comes from the SDK manager when the field is initialised and may be
                // null, so it is checked first.
                tracker.onAction("Paiement/paylib/historique");
            }
            findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_history), true);
        } else {
            findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_history_pending), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is held, leaving presenter null for the adapter
        // and the load call.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the presenter, and the list is fully configured with the same SuperSLiM
        // layout and dividers as HistoryFragment before loading starts.
        adapter = new TransactionHistoryAdapter(presenter);
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setLayoutManager(new LayoutManager(getContext()));
        historyRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.paylib__grey_divider)
                .showLastDivider()
                .marginResId(R.dimen.paylib__divider_margin, R.dimen.paylib__divider_margin)
                .build()
        );
        historyRecyclerView.setAdapter(adapter);
        // Loading is requested last, so showTransactions, which dereferences adapter, always finds
        // one.
        presenter.loadPendingTransfers();
    }

    //endregion

    //region Factory

    public static HistoryPendingFragment newInstance() {
        return new HistoryPendingFragment();
    }

    //endregion

    //region BasePresenterFragment

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_history;
    }

    @Override
    public BasePresenter<PendingTransfersView> createPresenter() {
        return presenter;
    }

    //endregion

    //region PendingTransfersView

    @Override
    public void showTransactions(List<Pair<Date, List<OperationModel>>> transactions) {
        // The list is made visible even if an earlier empty state hid it.
        historyRecyclerView.setVisibility(View.VISIBLE);
        adapter.setSections(transactions);
    }

    @Override
    public void setEmptyState(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            // The empty text is set here on each call, since the layout is shared with
            // HistoryFragment.
            emptyView.setText(getString(R.string.paylib__history_pending_no_operations));
            historyRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOperationDetails(OperationModel operation) {
        // Opens the detail screen as a child, carrying the chosen operation as a parcelable
        // argument.
        addChildFragment(HistoryPendingDetailFragment.newInstance(operation), HistoryPendingDetailFragment.TAG, true);

        Timber.tag(TAG).d("navigateToPendingDetail");
    }

    @Override
    public void retryLoading() {
        // Pops the top entry of the parent fragment's child back stack, not this fragment's own.
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    //endregion

}
