/*
 * Dialog base that inflates the subclass layout under the app theme and hands the view to subclass
 * hooks. onCreateView clones the inflater onto a ContextThemeWrapper, inflates getLayoutRes(),
 * then calls findViews before onInflated, so onInflated can already use the widgets found there.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.fpl.bnpp.keypass.R;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    @NotNull
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public abstract int getLayoutRes();

    /**
     * Optional hook that runs right after findViews, so widget fields set there are ready when it
     * runs.
     */
    public void onInflated() {
        // Do nothing by default
    }

    public abstract void findViews(final View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get layout view
        LayoutInflater layoutInflated = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View layoutView = layoutInflated.inflate(getLayoutRes(), container, false);

        // Get widget views
        findViews(layoutView);

        // Call initializer
        onInflated();

        return layoutView;
    }
}
