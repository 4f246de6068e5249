/*
 * Shows a fixed screen from its layout resource with no presenter or arguments, and sets the
 * enclosing PaylibFragment's toolbar title once the view exists.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.os.Bundle;
import android.view.View;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseFragment;

public class IpDetailsFragment extends BaseFragment {

    public static final String TAG = IpDetailsFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.paylib__p2p_transfer_ip_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set on every view creation, so coming back from the back stack restores
        // this screen's title.
        findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_ip_details), false, 3);
    }

    public static IpDetailsFragment newInstance() {
        return new IpDetailsFragment();
    }
}
