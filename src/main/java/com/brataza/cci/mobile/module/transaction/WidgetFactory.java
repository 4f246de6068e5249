/*
 * Callers ask for a widget by its enum kind, a fragment class and an arguments bundle, and get
 * back a VmcWrapper holding either the fragment or an error.
 */
package com.brataza.cci.mobile.module.transaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;

public interface WidgetFactory {

    enum Widget {
        OrderMask
    }

    VmcWrapper createWidget(Widget widget, Class<? extends Fragment> fragmentClass, Bundle args);

    VmcWrapper createWidget(Widget widget, Class<? extends Fragment> fragmentClass, Bundle args, ErrorMessageBM.Severity[] severities);
}
