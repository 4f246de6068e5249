/*
 * Shows the enrolled profile's pending transactions in a list and opens a validation screen for
 * the one the user taps. When the view is created, it builds an adapter over an empty list and
 * sends item clicks through the presenter's view to goToDetail. It also copies the "trans_number"
 * argument into presenter.retryCount, shows the profile name and requests PENDING transactions on
 * the IO scheduler. Each response is first cached by PendingResponseCacher, then mapped by
 * TransactionListMapper, and finally handed to PendingTransactionsObserver on the main thread; all
 * three hold the presenter. Where a tapped transaction leads depends on which parent fragment
 * hosts this list.
 */
package com.talnora.fpl.bnpp.keypass.ui.listtransaction.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.PendingTransactionsPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.PendingTransactionsObserver;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListMapper;
import com.talnora.fpl.bnpp.keypass.obfuscated.PendingResponseCacher;
import com.talnora.fpl.bnpp.keypass.obfuscated.PendingTransactionsView;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionArrayAdapter;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists transactions as a fragment.
 */
public class TransactionListFragment extends PresenterFragment<PendingTransactionsView>
        implements PendingTransactionsView {

    public static final String TAG = TransactionListFragment.class.getSimpleName();
    /**
     * Filled in by TransactionListFragment_ViewBinding and set back to null by its unbind, like
     * the other two bound views.
     */
    @BindView(R.id.transaction_list_view)
    public ListView listView;
    @BindView(R.id.description_text)
    public TextView description;
    @BindView(R.id.username_text)
    public TextView name;

    /**
     * Injected in onCreate, before onViewCreated reads it; createPresenter returns this same
     * field, so it is null until injection has run.
     */
    @Inject
    public PendingTransactionsPresenter presenter;
    /**
     * Created fresh in each onViewCreated; showTransactions replaces its contents.
     */
    public TransactionArrayAdapter adapter;

    public TransactionListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores 0 as trans_number, the same value onViewCreated falls back to when the key is absent.
     */
    public static TransactionListFragment newInstance() {
        TransactionListFragment fragment = new TransactionListFragment();
        Bundle args = new Bundle();
        args.putInt("trans_number", 0);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For example, newInstanceWithNumber(3) makes onViewCreated set presenter.retryCount to 3.
     */
    public static TransactionListFragment newInstanceWithNumber(int numberTransaction) {
        TransactionListFragment fragment = new TransactionListFragment();
        Bundle args = new Bundle();
        args.putInt("trans_number", numberTransaction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PendingTransactionsPresenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_transaction_list;
    }

    @Override
    public int getTitle() {
        return R.string.pending_transactions_title;
    }

    @Override
    public void goToDetail(SdkTransaction transaction) {
        // Inside the host, the child container is swapped through showChildFragment; inside
        // ProfileFragment, showFragment is called with true. Under any other parent nothing
        // happens. Both branches pass the transaction id and the enrolled profile's seaId.
        if (getParentFragment() instanceof TransactionListHostFragment) {
            ((TransactionListHostFragment)getParentFragment()).showChildFragment(
                    ValidationContextFragment.newInstance(
                            transaction.getTransactionId(),
                            KeypassManager.getInstance().getEnrolledProfile().getSeaId()));
        } else if (getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(ValidationContextFragment
                    .newInstance(transaction.getTransactionId(),
                            KeypassManager.getInstance().getEnrolledProfile().getSeaId()), true);
        }

    }

    @Override
    public void hideTransactionList() {
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate so that presenter is set before onViewCreated uses it.
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty, so the list shows no rows until showTransactions delivers
        // data.
        adapter = new TransactionArrayAdapter(getActivity(), R.layout.item_transaction, new ArrayList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                SdkTransaction item = adapter.getItem(position);
                // The click goes through presenter.view, so it reaches goToDetail only through
                // whatever view the presenter holds.
                presenter.view.goToDetail(item);
            }
        });
        // Both factories put trans_number, so the 0 default only matters for instances built some
        // other way; getArguments() must not be null here.
        int transNumber = getArguments().getInt("trans_number", 0);
        presenter.retryCount = transNumber;
        EnrolledProfile profile = KeypassManager.getInstance().getEnrolledProfile();
        // Requires an enrolled profile; a null profile would throw here.
        presenter.view.showName(profile.getName());
        // Notifying the host is optional and is skipped when no validation listener is registered.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.PENDING_TRANSACTION);
        }
        SdkResponseUtils.reset();
        // Request the pending transactions and deliver them to the presenter on the main thread
        ArrayList<SdkDataRequest> requests = new SdkResponseUtils.RequestBuilder().addParameter("type", "PENDING").requests;
        // The request runs on Schedulers.io(), the response is cached before it is mapped to the
        // list, and observeOn moves delivery to the main thread so the observer can touch views.
        // The subscription is kept in presenter.subscriptions.
        presenter.subscriptions.add(KeypassManager.getInstance().getApiComponent().getTransactions(requests).subscribeOn(Schedulers.io())
                .doOnNext(new PendingResponseCacher(presenter)).map(new TransactionListMapper(presenter))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PendingTransactionsObserver(presenter)));
    }

    @Override
    public void showDescription(int description) {
        // The string resource is parsed as HTML, so any markup in it is rendered instead of shown
        // as text.
        this.description.setText(Html.fromHtml(getString(description)));
    }

    @Override
    public void showError(Throwable t) {
        // The error is shown only when isValid() holds and a fragment manager exists; otherwise it
        // is silently dropped. The message comes from ResultCode and SdkResultTracker, not from t.
        if (isValid() && getFragmentManager() != null) {
            new AlertDialogFragment(R.string.error_title,
                    ResultCode.getMessage(getContext(), SdkResultTracker.getInstance()),
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    }).show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @Override
    public void showName(final String name) {
        this.name.setText(name);
    }

    @Override
    public void showTransactionList() {
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTransactions(final List<SdkTransaction> transactionList) {
        // Replaces every row: clear then addAll, so the previous results never mix with new ones;
        // calls made while isValid() is false are ignored.
        if (isValid()) {
            adapter.clear();
            adapter.addAll(transactionList);
            adapter.notifyDataSetChanged();
        }
    }
}
