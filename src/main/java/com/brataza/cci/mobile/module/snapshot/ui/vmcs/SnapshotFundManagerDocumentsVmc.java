/*
 * Hosts two child widgets for one security, a fund manager widget and a fund document widget, in
 * two frames of one layout. Each child is created from a class name in CCWidgetModel, with the
 * security and a string identifier in its arguments. Visibility hints set on this fragment are
 * forwarded to every child while the fragment is resumed.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.model.CCWidgetModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentTransaction;

public class SnapshotFundManagerDocumentsVmc extends BaseVmc {
    public View mainView;

    /**
     * The ordinal string is passed to Fragment.instantiate as the name of the class to create. The
     * bundle carries the security under "SECURITY" and the identifier under "identifier".
     */
    private Fragment createFragmentByOrdinal(String ordinal, String identifier, CCSecurity security) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putSerializable("SECURITY", security);
        bundle.putSerializable("identifier", identifier);
        return Fragment.instantiate(getActivity(), ordinal, bundle);
    }

    public static SnapshotFundManagerDocumentsVmc getInstance(Bundle bundle) {
        final SnapshotFundManagerDocumentsVmc fragment = new SnapshotFundManagerDocumentsVmc();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.cci_snapshot_snapshot_gest_prospect_data,
                container, false);
        CCSecurity security = (CCSecurity) getArguments().getSerializable("SECURITY");

        // Two child fragments are added unless already present, the fund manager widget in the first
        // frame and the document widget in the second, each with its own transaction and identifier.
        Fragment fragment = createFragmentByOrdinal(CCWidgetModel.fundManagerWidget, "14", security);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The frame check stops a restored child fragment from being added a second time when the
        // view is recreated. The transaction is committed even when nothing was added to it.
        if (getChildFragmentManager().findFragmentById(R.id.cc_snapshot_sectuer_emitter_framelayout_first) == null)
            transaction.add(R.id.cc_snapshot_sectuer_emitter_framelayout_first, fragment, null);
        transaction.commit();

        //create fragment
        fragment = createFragmentByOrdinal(CCWidgetModel.fundDocumentWidget, "15", security);
        transaction = getChildFragmentManager().beginTransaction();
        // The same check, applied to the second frame, which holds the document widget.
        if (getChildFragmentManager().findFragmentById(R.id.cc_snapshot_sectuer_emitter_framelayout_second) == null)
            transaction.add(R.id.cc_snapshot_sectuer_emitter_framelayout_second, fragment, null);
        transaction.commit();

        return mainView;
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is forwarded only while resumed, and null entries in the child list are
        // skipped.
        if (isResumed() && getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment frg : fragments) {
                    if (frg != null)
                        frg.setUserVisibleHint(getUserVisibleHint());
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent evt) {
    }


}
