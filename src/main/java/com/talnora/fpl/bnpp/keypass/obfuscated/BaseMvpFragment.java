/*
 * Dialog base for a view paired with a presenter. onCreateView inflates getLayoutRes() under the
 * app theme and binds ButterKnife. onViewCreated then creates the presenter through
 * createPresenter and sets its view field to this fragment. onDestroyView detaches that view and
 * unbinds, so the presenter is linked to this view only between onViewCreated and onDestroyView.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnora.fpl.bnpp.keypass.R;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMvpFragment<P extends BaseView> extends androidx.fragment.app.DialogFragment implements BaseView {

    @Override
    @NotNull
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public abstract int getLayoutRes();

    public BasePresenter<P> presenter;

    private Unbinder unbinder;

    public abstract BasePresenter<P> createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        final View layoutView = localInflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having run, since that is where presenter is assigned.
        presenter.detachView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        // Subclasses must themselves implement P, because this cast is not checked at runtime and
        // a mismatch only shows up when the presenter calls the view.
        presenter.view = (P) this;
    }

    public final boolean isViewActive() {
        // The same five-condition check as BaseFragment.isValid; it is final, so subclasses cannot
        // change it.
        return (getActivity() != null && !this.isDetached() && getView() != null && this.isResumed() && this.isAdded());
    }
}
