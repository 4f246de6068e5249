/*
 * Holds the view a presenter drives and a shared set of Rx subscriptions. attachView stores the
 * view, and detachView unsubscribes and clears every subscription in the set, then sets the view
 * to null, so any callback that reads the view afterwards sees null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends BaseView> {

  public final CompositeSubscription subscriptions = new CompositeSubscription();

  public T view;

  public TrackingHelper helper;

  public void detachView() {
    subscriptions.clear();
    view = null;
  }

  public void attachView(final T view) {
    this.view = view;
  }

  public <Q> Action1<Q> hideLoadingAction() {
    return new Action1<Q>() {
      @Override
      public void call(final Q q) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if detachView runs in between.
        final T ref = view;
        if (ref != null) {
          ref.hideLoading();
        }
      }
    };
  }

  public Action1<Throwable> hideLoadingErrorAction() {
    return new Action1<Throwable>() {
      @Override
      public void call(final Throwable throwable) {
        final T ref = view;
        if (ref != null) {
          ref.hideLoading();
        }
      }
    };
  }
}
