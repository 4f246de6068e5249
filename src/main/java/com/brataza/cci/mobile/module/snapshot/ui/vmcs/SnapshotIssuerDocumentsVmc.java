/*
 * A container screen that hosts two child widgets, the issuer tracker and the fund documents, in
 * their own layout slots. Each child is created from a CCWidgetModel class name, receives the same
 * security, and gets that name as its identifier. Visibility hints given to this fragment are
 * passed on to every child fragment.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.model.CCWidgetModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SnapshotIssuerDocumentsVmc extends BaseVmc {

	public View mainView;
	/**
	 * Fragment.instantiate creates the fragment by class name and attaches the bundle as its
	 * arguments, so className must name a Fragment subclass.
	 */
	private Fragment createFragmentByOrdinal(String className, String identifier, CCSecurity security) {
		Bundle extras = new Bundle();
		extras.putSerializable("SECURITY", security);
		extras.putSerializable("identifier", identifier);
		return Fragment.instantiate(getActivity(), className, extras);
	}

	public static SnapshotIssuerDocumentsVmc getInstance(Bundle bundle) {
		SnapshotIssuerDocumentsVmc vmc = new SnapshotIssuerDocumentsVmc();
		vmc.setArguments(bundle);
		return vmc;
	}

	/**
	 * The empty body does nothing with events.
	 */
	@Override
	@Subscribe
	public void onEvent(CCIEvent peEvent) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.cci_snapshot_issuer_documents, container, false);
		CCSecurity security = (CCSecurity) getArguments().getSerializable("SECURITY");

		FragmentManager fragmentManager1 = getChildFragmentManager();
		// The child fragment manager restores children after the fragment is recreated, so a child
		// is added only when its slot is empty. This prevents duplicate widgets.
		if (fragmentManager1.findFragmentById(R.id.cc_snapshot_issuer) == null) {
			FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
			fragmentTransaction1.add(R.id.cc_snapshot_issuer, createFragmentByOrdinal(CCWidgetModel.issuerDataTrackerWidget, CCWidgetModel.issuerDataTrackerWidget + "", security),null);
			fragmentTransaction1.commit();
		}

		FragmentManager fragmentManager = getChildFragmentManager();
		if (fragmentManager.findFragmentById(R.id.cc_snapshot_documents) == null) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.cc_snapshot_documents, createFragmentByOrdinal(CCWidgetModel.fundDocumentWidget, CCWidgetModel.fundDocumentWidget + "", security),null);
			fragmentTransaction.commit();
		}

		return mainView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The hint is forwarded only once this fragment is resumed. Each non-null child receives
		// this fragment's current hint.
		if (isResumed() && getChildFragmentManager() != null) {
			List<Fragment> childFragmentList = getChildFragmentManager().getFragments();

			if ((childFragmentList != null) && childFragmentList.size() > 0) {
				for (Fragment childFragment : childFragmentList) {
					if (childFragment != null ) {
						childFragment.setUserVisibleHint(this.getUserVisibleHint());
					}
				}
			}
		}
	}
}
