package com.talnora.fpl.bnpp.keypass.ui.listtransaction.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.AnimRes;
import com.talnora.fpl.bnpp.keypass.IdRes;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.LayoutRes;
import com.talnora.fpl.bnpp.keypass.StringRes;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.DataRequests;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionListView2;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionWrapperPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionWrapperPresenter$1;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionWrapperPresenter$2;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionWrapperPresenter$3;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the pending transaction screens in a child container and swaps the list and the validation
 * details within it.
 */
public class TransactionListHostFragment extends PresenterFragment<TransactionListView2> implements TransactionListView2 {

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
     * Replaces, rather than adds, the current child, so only one screen occupies the container.
     */
    public void showChildFragment(Fragment fragment) {
        getChildFragmentManager().m().t(AnimRes.fragment_enter, AnimRes.fragment_exit).r(IdRes.fragment_container, fragment).i();
    }

    @Override
    public int getLayoutResID() {
        return LayoutRes.fragment_transaction_host;
    }

    @Override
    public int getTitle() {
        return StringRes.pending_transactions_title;
    }

    /**
     * Opens the details of one transaction within the wrapper given by wrapperId.
     */
    @Override
    public void goToTransactionDetails(String transactionId, String wrapperId) {
        getChildFragmentManager().m().t(AnimRes.fragment_enter, AnimRes.fragment_exit).r(IdRes.fragment_container,
                ValidationContextFragment.newInstance(
                        transactionId, wrapperId)).i();
    }

    @Override
    public void goToTransactionList() {
        getChildFragmentManager().m().t(AnimRes.fragment_enter, AnimRes.fragment_exit).r(IdRes.fragment_container, TransactionListFragment.newInstance()).i();
    }

    /**
     * tranScreen is handed to the list as its transaction number.
     */
    @Override
    public void goToTransactionList(int tranScreen) {
        getChildFragmentManager().m().t(AnimRes.fragment_enter, AnimRes.fragment_exit).r(IdRes.fragment_container, TransactionListFragment.newInstanceWithNumber(tranScreen)).i();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeypassManager.getInstance().getComponent().inject(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only when the container is still empty. After a recreation the restored child
        // stays, and the request is not sent again.
        if (getChildFragmentManager().i0(IdRes.fragment_container) == null) {
            String wrapperId = null;
            if (getArguments() != null && getArguments().containsKey("seaId")) {
                wrapperId = getArguments().getString("seaId");
            }
            // seaId stays null when the arguments or the key are missing.
            presenter.seaId = wrapperId;
            if (KeypassManager.getInstance().getFlowListener() != null) {
                KeypassManager.getInstance().getFlowListener().onStepDisplayed(EnrolmentFlow.Step.PENDING_TRANSACTION);
            }
            // Request the pending transactions and deliver them to the presenter on the main thread
            ArrayList<SdkDataRequest> requests = new DataRequests.Builder().add("type", "PENDING").requests;
            // Unlike the list fragment, the request is built before the reset; the reset still
            // comes before the call is made.
            SdkResponseUtils.reset();
            // wrapperId is given to the final callback so it can decide which screen to show.
            presenter.subscriptions.a(KeypassManager.getInstance().getSdkClient().getData(requests).X(Schedulers.io())
                    .p(new TransactionWrapperPresenter$3(presenter)).E(new TransactionWrapperPresenter$2(presenter))
                    .H(AndroidSchedulers.mainThread()).T(new TransactionWrapperPresenter$1(presenter, wrapperId)));
        }
    }
}
