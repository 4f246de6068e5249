/*
 * Static setters through which an injection component fills PaymentActivity's navigator, dataStore
 * and sessionHelper fields. PaymentActivity.onCreate asks for this injection before its super
 * call, so the fields are set by the time the flag check reads dataStore.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;

public final class PaymentActivityInjector {

    public static void injectNavigator(PaymentActivity instance, FragmentFactory navigator) {
        instance.navigator = navigator;
    }

    public static void injectDataStore(PaymentActivity instance, PreferencesStore dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectSessionHelper(PaymentActivity instance, TrackingHelper sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

}
