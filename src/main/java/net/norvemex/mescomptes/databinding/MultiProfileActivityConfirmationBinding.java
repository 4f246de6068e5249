/*
 * Declares a data binding base for a confirmation screen that exposes a button, a title, an icon
 * and a message. It inflates its layout through the data binding runtime and casts the result to
 * this type.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.norvemex.mescomptes.R;

public abstract class MultiProfileActivityConfirmationBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TextView titleText;

  public final ImageView icon;

  public final TextView messageText;

  public MultiProfileActivityConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton,
      TextView titleText, ImageView icon, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
  }

  /**
   * Uses the default component set on DataBindingUtil, so callers need no component of their own.
   */
  public static MultiProfileActivityConfirmationBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiProfileActivityConfirmationBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // No parent is passed and attach is false, so the root comes back detached and the caller must
    // add it to a hierarchy.
    return (MultiProfileActivityConfirmationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.multi_profile_activity_confirmation, null, false, component);
  }
}
