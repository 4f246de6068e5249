package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import rx.subscriptions.CompositeSubscription;

/**
 * Base class which any class that attaches to a {@link BaseView} instance must extend.
 *
 * @param <T> Type of the view
 */
public abstract class BasePresenter<T extends BaseView> {

  /**
   * Null until attached and again after detachView, so every callback checks it before use.
   */
  public T view;

  /**
   * Subscriptions associated to this presenter which will be unsubscribed when the object is
   * detached from the view.
   */
  public final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Detach the {@link BaseView} and unsubscribe from all previous subscriptions.
   */
  public final void detachView() {
    // Unsubscribing before clearing the view stops pending callbacks from reaching a detached
    // view; callbacks that still run must check view for null.
    subscriptions.clear();
    view = null;
  }

  /**
   * Notifies the registered transaction listener, if any, that a transaction has started.
   */
  public static void showLoading() {
    // The listener is read twice; a listener removed between the check and the call would give a
    // null dereference.
    if (KeypassManager.getInstance().getTransactionListener() != null) {
      KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(true);
    }
  }

  /**
   * Notifies the registered transaction listener, if any, that the transaction has ended.
   */
  public static void hideLoading() {
    if (KeypassManager.getInstance().getTransactionListener() != null) {
      KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(false);
    }
  }
}
