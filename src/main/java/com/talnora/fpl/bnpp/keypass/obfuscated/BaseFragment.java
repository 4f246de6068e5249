/*
 * Screen fragment base that builds its view from the subclass layout under the app theme and runs
 * a fixed chain of setup hooks. onCreateView inflates, calls callWebtrends, binds ButterKnife,
 * then runs findViews, setListeners, setUpViews and initData in that order. Last, it passes a
 * positive getTitle() to showError on the manager's transaction listener. The unbinder saved at
 * bind time is released in onDestroyView.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutResID();

    public abstract void findViews(View view);

    public abstract String getInstanceTag();

    @Override
    @NotNull
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * The default of 0 means nothing is passed to the transaction listener at the end of
     * onCreateView.
     */
    public int getTitle() {
        return 0;
    }

    /**
     * All five conditions must hold: attached to an activity, not detached, has a view, resumed
     * and added; a paused fragment returns false even though its view exists.
     */
    public boolean isValid() {
        return (getActivity() != null && !this.isDetached() && getView() != null && this.isResumed() && this.isAdded());
    }


    public void setUpViews() {

    }

    public void setListeners() {

    }

    public void initData() {

    }

    public void callWebtrends() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        final LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        final View view = localInflater.inflate(getLayoutResID(), container, false);

        callWebtrends();

        // Binding comes before findViews and the setup hooks so that fields bound by ButterKnife
        // are already set when those hooks run.
        unbinder = ButterKnife.bind(this, view);
        findViews(view);
        setListeners();
        setUpViews();
        initData();
        int title = getTitle();
        // A title of 0 (the default) or below skips the call, and so does a missing listener.
        if (title > 0 && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showError(title);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null when onCreateView never reached the bind call.
        if (unbinder != null) unbinder.unbind();
    }
}
