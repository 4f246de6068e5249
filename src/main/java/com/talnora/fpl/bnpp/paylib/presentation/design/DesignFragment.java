/*
 * Screen that links two text fields to two buttons: when a field gains focus its paired button is
 * marked selected, and when it loses focus the selection is cleared.
 */
package com.talnora.fpl.bnpp.paylib.presentation.design;

import android.os.Bundle;
import android.view.View;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseFragment;

/**
 * Use the {@link DesignFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DesignFragment extends BaseFragment {
    public static final String TAG = DesignFragment.class.getSimpleName();

    /**
     * Takes no arguments, so the fragment needs no Bundle and is rebuilt the same way by the
     * system.
     */
    public static DesignFragment newInstance() {
        DesignFragment fragment = new DesignFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_design;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        // The button's selected state mirrors this field's focus, so a selector drawable on the
        // button can react to the field being edited.
        view.findViewById(R.id.test_edit).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                view.findViewById(R.id.test_btn).setSelected(hasFocus);
            }
        });

        view.findViewById(R.id.test_edit2).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                view.findViewById(R.id.test_btn2).setSelected(hasFocus);
            }
        });
    }



}
