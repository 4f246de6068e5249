package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

/**
 * Dialog base that inflates its layout with a themed inflater and manages the ButterKnife binding.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public Unbinder unbinder;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = LayoutInflaterUtils
                .createThemedInflater(getActivity())
                .inflate(getLayoutId(), container, false);
        // Views are bound before setupView runs, so subclasses can use bound fields there.
        unbinder = ButterKnife.bind(this, view);
        setupView(view, savedInstanceState);
        return view;
    }

    /**
     * Override this method if you need to init this fragment
     * @param rootView  view of this fragment
     * @param savedInstanceState saved state of this fragment, may be null
     */
    public void setupView(final View rootView, final Bundle savedInstanceState) {
        // Do nothing
    }

    /**
     * Specify your layout id
     *
     * @return your layout
     */
    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null check covers the case where onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
