/*
 * Binds card_online_payment_include to typed references for its message text, its switch and its
 * progress bar. inflate produces the view tree and delegates to bind, which resolves the three
 * children in a fixed order and fails on the first one that is absent. The root itself must be a
 * LinearLayout, because getRoot returns that type.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout card_online_payment_include: the online payment switch, its
 * progress view and message (CardOnlinePaymentActivity).
 */
public final class CardOnlinePaymentIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final SwitchCompat onlinePaymentSwitch;

  @NonNull
  public final ProgressBar progressView;

  private CardOnlinePaymentIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull SwitchCompat onlinePaymentSwitch,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.onlinePaymentSwitch = onlinePaymentSwitch;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOnlinePaymentIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_online_payment_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOnlinePaymentIncludeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing child jump to the shared error path below. id always
    // holds the ID last tried, so the error names exactly the view that was absent.
    missingId: {
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.onlinePaymentSwitch;
      SwitchCompat onlinePaymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentSwitch == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
      // once all three children have been found.
      return new CardOnlinePaymentIncludeBinding((LinearLayout) rootView, messageView,
          onlinePaymentSwitch, progressView);
    }
    // Example: if messageView is found but onlinePaymentSwitch is not, id is still
    // R.id.onlinePaymentSwitch. The message then ends with that ID's resource name, in
    // package:id/onlinePaymentSwitch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
