/*
 * Hosts the order-mask flow in one container. On view creation it configures the order mask
 * through OrderMaskUtility, places an OrderMaskVmc in ordermask_content_frame and hands it the
 * "BUNDLE" selection from its own arguments. An "event.order.confirm.details" shell event puts an
 * OrderConfirmationPageChooser in the same frame, with the event's bundle as its arguments.
 * showOrder forwards to the order mask child, and showHeader only records the header flag in
 * CCICoreUtility.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.brataza.cci.mobile.module.ordermask.utilities.OrderMaskUtility;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import q0.m.a.s;

public class OrderMask extends BaseVmc {

    /**
     * Holds the OrderMaskVmc created in onCreateView and is null before that. It is not replaced
     * when the confirmation page takes the frame, so showOrder still reaches the order mask child.
     */
    public AbstractOrderMaskBaseFragment fragment;

    public void OrderMask() {
        OrderMaskUtility.getInstance().configureOrderMask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderMaskUtility.getInstance().configureOrderMask();
        View rootView = inflater.inflate(R.layout.cci_ordermask_vmc, container, false);
        // The selection is read from this container's arguments and copied under the same key into
        // a new Bundle for the child.
        OrderMaskSelectedItems selectedItem = (OrderMaskSelectedItems) getArguments().getSerializable("BUNDLE");
        s fragmentTransaction = getChildFragmentManager().a();
        fragment = new OrderMaskVmc();
        fragmentTransaction.a(R.id.ordermask_content_frame, fragment, null);
        fragmentTransaction.a();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", selectedItem);
        fragment.setArguments(bundle);
        return rootView;
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {
        if (shellEvent.getEventName().equals("event.order.confirm.details")) {
            Fragment orderConfirmationPageChooser = new OrderConfirmationPageChooser();
            orderConfirmationPageChooser.setArguments(shellEvent.getBundle());
            s fragmentTransaction = getChildFragmentManager().a();
            fragmentTransaction.a(R.id.ordermask_content_frame, orderConfirmationPageChooser, null);
            fragmentTransaction.a();
        }
    }

    public void showOrder() {
        if (fragment != null) {
            fragment.showOrderVmc();
        }

    }

    public void showHeader(boolean isVisibleHeader) {
        // Only stores the flag; nothing here changes any view.
        CCICoreUtility.getInstance().setOrderMaskHeaderShow(isVisibleHeader);
    }
}
