/*
 * Wraps the activity_cashback_check_pfm_before_subscription layout, whose only bound view is its
 * FrameLayout root. inflate builds the view tree, and bind just checks for null and casts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * View binding for R.layout.activity_cashback_check_pfm_before_subscription
 */
public final class CashbackCheckPfmBeforeSubscription implements ViewBinding {
  public final FrameLayout root;

  public CashbackCheckPfmBeforeSubscription(FrameLayout root) {
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static CashbackCheckPfmBeforeSubscription inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CashbackCheckPfmBeforeSubscription inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding the view to it happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashback_check_pfm_before_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CashbackCheckPfmBeforeSubscription bind(View rootView) {
    // No child lookup is needed, so this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CashbackCheckPfmBeforeSubscription((FrameLayout) rootView);
  }
}
