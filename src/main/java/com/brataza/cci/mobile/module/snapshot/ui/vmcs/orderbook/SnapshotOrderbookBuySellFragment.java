/*
 * Builds a two-pane order book screen: it inflates a layout with a buy frame and a sell frame and
 * places one SnapshotOrderBookDataVmc child in each. Both children get the same security, read
 * from this fragment's arguments, plus a side marker of BUY or SELL. Visibility hints set on this
 * fragment are passed down to its child fragments, but only once it is resumed.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.md.R;

import java.util.List;

import androidx.fragment.app.FragmentTransaction;

/**
 * SnapshotOrderbookBuySellFragment hosts the buy and sell order book child fragments.
 */
public class SnapshotOrderbookBuySellFragment extends Fragment {
    public View view;

    /**
     * Public factory method for initialization the Fragment
     *
     * @param snapshotFactoryExtras The extras
     */
    public static SnapshotOrderbookBuySellFragment newInstance(Bundle snapshotFactoryExtras) {
        // The bundle must carry a CCSecurity under "SECURITY", because onCreateView reads it back
        // from the arguments.
        SnapshotOrderbookBuySellFragment orderBookFragment = new SnapshotOrderbookBuySellFragment();
        orderBookFragment.setArguments(snapshotFactoryExtras);
        return orderBookFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cci_snapshot_orderbook_buysell, container, false);
        // Relies on the arguments set through newInstance; the same security object goes into both
        // child bundles.
        final CCSecurity security = (CCSecurity) getArguments().getSerializable("SECURITY");

        Bundle buyBundle = new Bundle();
        buyBundle.putSerializable("SECURITY", security);
        // Only this side marker differs between the buy bundle and the sell bundle built below.
        buyBundle.putString("SNAPSHOT_FACTORY_EXTRAS", "BUY");

        FragmentTransaction buyTransaction = getChildFragmentManager().beginTransaction();
        // The child fragment manager keeps its fragments when the view is recreated, so a child is
        // added only while the frame is empty; otherwise each recreation would stack another child
        // in the same frame.
        if (getChildFragmentManager().findFragmentById(R.id.cci_snapshot_buy_frame) == null)
            buyTransaction.add(R.id.cci_snapshot_buy_frame, SnapshotOrderBookDataVmc.newInstance(buyBundle), null);
        buyTransaction.commit();

        Bundle sellBundle = new Bundle();
        sellBundle.putSerializable("SECURITY", security);
        sellBundle.putString("SNAPSHOT_FACTORY_EXTRAS", "SELL");

        FragmentTransaction sellTransaction = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().findFragmentById(R.id.cci_snapshot_sell_frame) == null)
            sellTransaction.add(R.id.cci_snapshot_sell_frame, SnapshotOrderBookDataVmc.newInstance(sellBundle), null);
        sellTransaction.commit();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarding is skipped until this fragment is resumed, so children get no hint from a
        // call made before that. getUserVisibleHint() returns the value just stored by super.
        if (isResumed() && getChildFragmentManager() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        fragment.setUserVisibleHint(getUserVisibleHint());
                    }
                }
            }
        }
    }
}
