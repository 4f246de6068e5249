/*
 * Holds the result of building a widget as a fragment and an error message. WidgetFactoryImpl sets
 * one of the two to null, so callers check which one is present.
 */
package com.brataza.cci.mobile.module.transaction;

import androidx.fragment.app.Fragment;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

public class VmcWrapper {

    public final ErrorMessage errorMessage;
    public final Fragment fragment;

    public VmcWrapper(Fragment fragment, ErrorMessage errorMessage) {
        this.fragment = fragment;
        this.errorMessage = errorMessage;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public Fragment getFragment() {
        return fragment;
    }


}
