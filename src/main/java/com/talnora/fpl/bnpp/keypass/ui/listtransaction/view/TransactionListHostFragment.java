/*
 * Hosts the pending-transaction screens in fragment_container and swaps between
 * TransactionListFragment and ValidationContextFragment with the same enter and exit animations.
 * On the first view creation, when the container has no child yet, it reads the optional seaId
 * argument into presenter.wrapperId and notifies the validation listener. It then requests PENDING
 * transactions. The response is stored by SdkResponseStoreAction, passed through
 * TransactionFilterFunction and delivered on the main thread to TransactionWrapperSubscriber
 * together with that wrapperId. The go-to methods are how TransactionListView2 navigation is
 * carried out.
 */
package com.talnora.fpl.bnpp.keypass.ui.listtransaction.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListView2;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionWrapperPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionWrapperSubscriber;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionFilterFunction;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseStoreAction;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransactionListHostFragment extends PresenterFragment<TransactionListView2> implements TransactionListView2 {

    /**
     * Injected in onCreate; createPresenter returns this same instance.
     */
    @Inject
    public TransactionWrapperPresenter presenter;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param arguments Fragment parameters
     * @return A new instance of fragment TransactionListHostFragment.
     */
    public static TransactionListHostFragment newInstance(Bundle arguments) {
        TransactionListHostFragment fragment = new TransactionListHostFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public TransactionWrapperPresenter createPresenter() {
        return presenter;
    }

    /**
     * Called by TransactionListFragment.goToDetail. replace is not added to the back stack, so
     * Back does not bring back the previous child.
     */
    public void showChildFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit).replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_transaction_host;
    }

    @Override
    public int getTitle() {
        return R.string.pending_transactions_title;
    }

    @Override
    public void goToTransactionDetails(String transactionId, String wrapperId) {
        // Opens validation for one transaction, passing wrapperId through as the second argument
        // to ValidationContextFragment.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit).replace(R.id.fragment_container,
                ValidationContextFragment.newInstance(
                        transactionId, wrapperId)).commit();
    }

    @Override
    public void goToTransactionList() {
        // Shows the list with trans_number 0.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit).replace(R.id.fragment_container, TransactionListFragment.newInstance()).commit();
    }

    @Override
    public void goToTransactionList(int tranScreen) {
        // tranScreen becomes trans_number, which the list copies into its presenter's retryCount.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit).replace(R.id.fragment_container, TransactionListFragment.newInstanceWithNumber(tranScreen)).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeypassManager.getInstance().getComponent().inject(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once a child exists, for example after the child fragment manager restores state, the
        // whole block is skipped. This stops a second request and keeps the current child in
        // place.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // Stays null when there are no arguments or no seaId key, and that null is what the
            // presenter and subscriber receive.
            String wrapperId = null;
            if (getArguments() != null && getArguments().containsKey("seaId")) {
                wrapperId = getArguments().getString("seaId");
            }
            presenter.wrapperId = wrapperId;
            if (KeypassManager.getInstance().getValidationListener() != null) {
                KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.PENDING_TRANSACTION);
            }
            // Request the pending transactions and deliver them to the presenter on the main thread
            ArrayList<SdkDataRequest> requests = new SdkResponseUtils.RequestBuilder().addParameter("type", "PENDING").requests;
            SdkResponseUtils.reset();
            // Network work runs on IO; the response is stored before filtering; the subscriber
            // runs on the main thread. The subscription is kept in presenter.subscriptions.
            presenter.subscriptions.add(KeypassManager.getInstance().getApiComponent().getTransactions(requests).subscribeOn(Schedulers.io())
                    .doOnNext(new SdkResponseStoreAction(presenter)).map(new TransactionFilterFunction(presenter))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new TransactionWrapperSubscriber(presenter, wrapperId)));
        }
    }
}
