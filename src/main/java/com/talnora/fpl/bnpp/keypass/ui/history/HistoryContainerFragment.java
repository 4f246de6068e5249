/*
 * Hosts the history screens as a child fragment stack inside R.id.historyContainer. setUpViews
 * seeds the stack with the transaction list, and addChildFragment pushes further screens such as
 * transaction details. allowsBackNavigation pops that stack until only the list remains.
 */
package com.talnora.fpl.bnpp.keypass.ui.history;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryListFragment;

public class HistoryContainerFragment  extends AppFragment {

    public static final String TAG = HistoryContainerFragment.class.getSimpleName();

    @Override
    public int getLayoutResID() {
        return R.layout.fragmentHistory;
    }

    @Override
    public String getInstanceTag() {
        return null;
    }

    @Override
    public void findViews(View contentView) { }

    @Override
    public void setUpViews() {
        // The emptiness check avoids pushing a second list when the child manager already holds a
        // fragment in the container, for instance after restoring its state.
        if (getChildFragmentManager().findFragmentById(R.id.historyContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.historyContainer, HistoryListFragment.newInstance(), HistoryListFragment.TAG)
                    .addToBackStack(HistoryListFragment.TAG)
                    .commit();
        }
    }

    public void addChildFragment(Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.historyContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public boolean allowsBackNavigation() {
        // The list is the first back-stack entry. With list plus details the count is 2, so back
        // pops to the list and reports the press as handled; at 1 the decision goes to the
        // superclass.
        if (getChildFragmentManager() != null && getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return super.allowsBackNavigation();
        }
    }


    public static HistoryContainerFragment newInstance(Bundle bundle) {
        HistoryContainerFragment fragment = new HistoryContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
