/*
 * Static setters that each write one dependency into a field of a CheckbooksOrderActivity; they do
 * no checking and need no call order, so a field holds whatever was last passed, including null.
 */
package net.norvemex.mescomptes.checkbooks.order;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

/** Sets the injected dependencies of {@link CheckbooksOrderActivity}. */
public final class CheckbooksOrderActivityFieldSetter {

    public static void injectSaveViewDecorator(CheckbooksOrderActivity t, ValueHolder<CheckbooksOrderSaveCallback> v) {
        t.saveViewDecorator = v;
    }
    public static void injectAnalyticsTracker(CheckbooksOrderActivity t, AnalyticsTracker2 v) {
        t.analyticsTracker = v;
    }
    /**
     * The value arrives as Object and is cast here, so a wrong type fails with ClassCastException
     * when injected rather than when first used; null passes the cast.
     */
    public static void injectInitFormPresenter(CheckbooksOrderActivity t, Object v) {
        t.initFormPresenter = (CheckbooksOrderResultCallback) v;
    }
    public static void injectViewPresenterDecorator(CheckbooksOrderActivity t, ValueHolder<CheckbooksOrderUiListener> v) {
        t.viewPresenterDecorator = v;
    }
    /**
     * Same Object-to-interface cast: anything that is not a CheckbooksOrderErrorHandler throws
     * ClassCastException here.
     */
    public static void injectOrderPresenter(CheckbooksOrderActivity t, Object v) {
        t.orderPresenter = (CheckbooksOrderErrorHandler) v;
    }
    public static void injectOrderLoader(CheckbooksOrderActivity t, CheckbooksOrderPresenter v) {
        t.orderLoader = v;
    }
    public static void injectErrorViewDecorator(CheckbooksOrderActivity t, ValueHolder<CheckbooksOrderValidationCallback> v) {
        t.errorViewDecorator = v;
    }
    public static void injectFormViewDecorator(CheckbooksOrderActivity t, ValueHolder<CheckbooksOrderInitView> v) {
        t.formViewDecorator = v;
    }
    /**
     * Same cast, to CheckbooksOrderNavigator; null is stored as is.
     */
    public static void injectValidationPresenter(CheckbooksOrderActivity t, Object v) {
        t.validationPresenter = (CheckbooksOrderNavigator) v;
    }
}
