/*
 * Lists finished transactions for the history screen and opens one in detail on tap. onViewCreated
 * notifies the validation listener and requests transactions of type FINISHED off the main thread.
 * The response passes through ResponseValidator and HistoryResponseCacher to a
 * TransactionListObserver built on the injected presenter. The presenter then calls back
 * showTransactionList, showNoTransactions or errorTransactionList, and a tap pushes a
 * HistoryDetailsFragment onto the parent container's child stack.
 */
package com.talnora.fpl.bnpp.keypass.ui.history.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListAdapter;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.HistoryResponseCacher;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResponseValidator;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListObserver;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListView;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment that is a list of TX
 */
public class HistoryListFragment extends PresenterFragment<TransactionListView> implements TransactionListView {

    public static final String TAG = HistoryListFragment.class.getSimpleName();

    @BindView(R.id.listView) public ListView listView;
    @BindView(R.id.noHistoryView) public View noHistoryView;

    @Inject public TransactionListPresenter presenter;

    @Override
    public int getTitle() {
        return R.string.historyTitle;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragmentHistoryList;
    }

    @Override
    public BasePresenter<TransactionListView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionListPresenter listPresenter = presenter;
        // The listener is optional; when one is registered, it learns that the HISTORY_TRANSACTION
        // screen is showing before the request starts.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.HISTORY_TRANSACTION);
        }
        // The request carries one parameter, type set to FINISHED.
        ArrayList<SdkDataRequest> requests = new SdkResponseUtils.RequestBuilder().addParameter("type", "FINISHED").requests;
        // Both doOnNext steps run on the io thread in their written order, validator before
        // cacher, and only then does the response move to the main thread for the observer. The
        // subscription is stored in the presenter's subscriptions.
        BasePresenter.showLoading();
        // Fetch the finished transactions in the background and hand them to the presenter on the main thread
        listPresenter.subscriptions.add(KeypassManager.getInstance().getApiComponent()
                .getTransactions(requests)
                .subscribeOn(Schedulers.io())
                .doOnNext(new ResponseValidator(listPresenter))
                .doOnNext(new HistoryResponseCacher(listPresenter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransactionListObserver(listPresenter)));
    }

    @Override
    public void errorTransactionList() {
        // Same pattern as in HistoryDetailsFragment: the message reflects the latest tracked SDK
        // result, and the dialog transaction goes on the back stack, so back dismisses it.
        if (isValid() && getFragmentManager() != null) {
            String errorMsg = ResultCode.getMessage(getContext(), SdkResultTracker.getInstance());
            AlertDialogFragment alert = new AlertDialogFragment(R.string.errorTitle, errorMsg, R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @Override
    public void showNoTransactions() {
        // This only reveals the empty-state view and leaves the list untouched.
        if (isValid())
            noHistoryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTransactionList(final List<SdkTransaction> transactions) {
        // The adapter and the click handler share the same list, so a row position indexes
        // straight into transactions.
        TransactionListAdapter adapter = new TransactionListAdapter(getContext(), transactions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SdkTransaction sdkTransaction = transactions.get(position);
                // For example, tapping the third row takes transactions.get(2) and opens details
                // for its id and status.
                openTransactionDetails(HistoryListFragment.this, sdkTransaction);
            }
        });
    }

    public static void openTransactionDetails(HistoryListFragment fragment, SdkTransaction transaction) {
        // Without a parent the tap does nothing, and a parent that is not a
        // HistoryContainerFragment makes the cast throw. After the push the container's stack
        // holds the list and the details, so back returns to the list.
        if (fragment.getParentFragment() != null) {
            ((HistoryContainerFragment) fragment.getParentFragment()).addChildFragment(HistoryDetailsFragment.newInstance(transaction.getTransactionId(),
                    transaction.getTransactionStatus()), HistoryDetailsFragment.TAG);
        }
    }

    public static HistoryListFragment newInstance() {
        // No arguments are set, and the list reads none.
        return new HistoryListFragment();
    }

}
