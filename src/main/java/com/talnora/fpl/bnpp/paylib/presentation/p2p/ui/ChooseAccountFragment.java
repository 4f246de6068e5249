/*
 * Shows the user's accounts in a vertical list so that one can be picked, with loading and
 * selection handled by the injected P2pChooseAccountPresenter. One boolean argument decides both
 * the toolbar title and the flag passed to presenter.loadAccounts. The list stays hidden until the
 * presenter delivers accounts through showAccounts. The presenter closes the screen through
 * finish, which pops the back stack.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountView;

import java.util.List;

import javax.inject.Inject;

public class ChooseAccountFragment extends BasePresenterFragment<P2pChooseAccountView> implements P2pChooseAccountView {

    public static final String TAG = ChooseAccountFragment.class.getSimpleName();

    /**
     * Read in both setupView and onViewCreated, and each read defaults to false.
     */
    private static final String ARG_SHOULD_UPDATE_FAV = "ARG_SHOULD_UPDATE_FAV";

    @Inject public P2pChooseAccountPresenter presenter;
    /**
     * Built in onCreate right after injection, with the presenter as its second argument; if
     * injection was skipped, it receives null.
     */
    public P2pChooseAccountAdapter adapter;

    @BindView(R.id.paylib__fragment_account_chooser_list) public RecyclerView accountList;

    /**
     * Creating the fragment through this factory ensures the arguments exist, because setupView
     * and onViewCreated call getArguments() without a null check.
     */
    public static ChooseAccountFragment newInstance(boolean shouldUpdateFav) {

        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOULD_UPDATE_FAV, shouldUpdateFav);
        ChooseAccountFragment fragment = new ChooseAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppComponentHolder.getInstance().getComponent()!= null){
            AppComponentHolder.getInstance().getComponent().inject(this);
        }

        adapter = new P2pChooseAccountAdapter(getActivity(), presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, not only the first.
        presenter.trackAccountSelection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_p2p_account_chooser;
    }

    @Override
    public BasePresenter<P2pChooseAccountView> createPresenter() {
        return presenter;
    }


    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        boolean updateFav = getArguments().getBoolean(ARG_SHOULD_UPDATE_FAV, false);
        // true selects the choose-account title and false the make-transfer title.
        int titleId = updateFav ? R.string.paylib__toolbar_title_p2p_choose_account : R.string.paylib__toolbar_title_make_transfer_account;
        findPaylibFragment().configureToolbar(getString(titleId), false, 3);

        // Stays hidden until showAccounts makes it visible, so nothing appears before accounts
        // arrive.
        accountList.setVisibility(View.GONE);
        accountList.setAdapter(adapter);
        accountList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts once the view exists and passes the same flag that chose the title.
        presenter.loadAccounts(getArguments().getBoolean(ARG_SHOULD_UPDATE_FAV, false));
    }

    @Override
    public void showAccounts(List<AccountViewModel> accounts) {
        accountList.setVisibility(View.VISIBLE);
        adapter.setAccounts(accounts);
    }

    @Override
    public void finish() {
        getFragmentManager().popBackStack();
    }
}
