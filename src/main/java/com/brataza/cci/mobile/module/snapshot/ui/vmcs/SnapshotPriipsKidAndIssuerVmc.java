/*
 * Shows a security's issuer data and its PRIIPs KID documents as two child fragments placed in two
 * containers of one layout. Each child is built by class name and receives the security and an
 * identifier in its arguments. The user-visible hint set on this fragment is passed on to the
 * children.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.model.CCWidgetModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SnapshotPriipsKidAndIssuerVmc extends BaseVmc {
    public static final String TAG = SnapshotPriipsKidAndIssuerVmc.class.getName();
    public View mainView;

    public static SnapshotPriipsKidAndIssuerVmc getInstance(Bundle bundle) {
        SnapshotPriipsKidAndIssuerVmc factSnapshotVmc = new SnapshotPriipsKidAndIssuerVmc();
        factSnapshotVmc.setArguments(bundle);
        return factSnapshotVmc;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_snapshot_issuer_documents, container, false);
        Bundle arg = getArguments();

        if (arg != null) {
            CCSecurity security = (CCSecurity) arg.getSerializable("SECURITY");

            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            // The issuer container gets its widget only while the container is empty.
            if (getChildFragmentManager().findFragmentById(R.id.cc_snapshot_issuer) == null)
                transaction.add(R.id.cc_snapshot_issuer, createFragmentByOrdinal(CCWidgetModel.issuerDataWidget, CCWidgetModel.issuerDataWidget, security), null);
            if (getChildFragmentManager().findFragmentById(R.id.cc_snapshot_documents) == null)
                transaction.add(R.id.cc_snapshot_documents, createFragmentByOrdinal(CCWidgetModel.priipsKidDocumentWidget,
                        CCWidgetModel.priipsKidDocumentWidget, security), null);
            // Child fragments are added only when their container holds none, so children kept
            // or restored across a view recreation are not added again.
            transaction.commit();
        } else {
            // Without arguments nothing is added, and only the empty layout is returned.
            LogProvider.logger.e(TAG, "onCreateView: Error: Unable to initialize.  Missing argument data.");
        }
        return mainView;
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent ccIEvent) {

    }

    /**
     * Fragment.instantiate takes a class name, so the CCWidgetModel constants passed here serve
     * both as the class to build and as the "identifier" argument.
     */
    private Fragment createFragmentByOrdinal(String fragment, String identifier, CCSecurity security) {
        Bundle args = new Bundle();
        args.putSerializable("SECURITY", security);
        args.putSerializable("identifier", identifier);
        return Fragment.instantiate(getActivity(), fragment, args);
    }

    /**
     * The hint is forwarded only while resumed, and each non-null child receives this fragment's
     * current hint, so children can start or stop their own work when the page changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment currentFragment : fragments) {
                    if (currentFragment != null) {
                        currentFragment.setUserVisibleHint(getUserVisibleHint());
                    }
                }
            }
        }
    }
}
