/*
 * Binds a ScrollView-rooted screen to its activate and deactivate title and content TextViews, an
 * ImageView, a SwitchCompat and a FrameLayout loader. bind looks up the seven children by ID in
 * order and throws NullPointerException naming the first absent one. Otherwise it casts the root
 * and calls the constructor, which keeps every reference in a public final field for callers to
 * read.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OnlinePaymentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView activateContentTextView;

  @NonNull
  public final TextView activateTitleTextView;

  @NonNull
  public final TextView deactivateContentTextView;

  @NonNull
  public final TextView deactivateTitleTextView;

  /**
   * Looked up like the other children; nothing here shows or hides it.
   */
  @NonNull
  public final FrameLayout fullScreenLoader;

  @NonNull
  public final ImageView onlinePaymentImageView;

  /**
   * Declared as SwitchCompat, so the view under R.id.onlinePaymentSwitch must be a SwitchCompat or
   * a subclass. A framework Switch there throws ClassCastException on the lookup's assignment,
   * because the two classes are unrelated.
   */
  @NonNull
  public final SwitchCompat onlinePaymentSwitch;

  /**
   * Arguments are stored in field order with no checks, so a caller using this directly must
   * supply real views itself.
   */
  public OnlinePaymentBinding(@NonNull ScrollView rootView,
      @NonNull TextView activateContentTextView, @NonNull TextView activateTitleTextView,
      @NonNull TextView deactivateContentTextView, @NonNull TextView deactivateTitleTextView,
      @NonNull FrameLayout fullScreenLoader, @NonNull ImageView onlinePaymentImageView,
      @NonNull SwitchCompat onlinePaymentSwitch) {
    this.rootView = rootView;
    this.activateContentTextView = activateContentTextView;
    this.activateTitleTextView = activateTitleTextView;
    this.deactivateContentTextView = deactivateContentTextView;
    this.deactivateTitleTextView = deactivateTitleTextView;
    this.fullScreenLoader = fullScreenLoader;
    this.onlinePaymentImageView = onlinePaymentImageView;
    this.onlinePaymentSwitch = onlinePaymentSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookups follow field order. Example: if fullScreenLoader is absent, four lookups succeed and
   * the fifth breaks out. The image and switch lookups are skipped, and the message names
   * R.id.fullScreenLoader. Each typed assignment casts, so a child of the wrong class throws
   * ClassCastException rather than counting as missing.
   */
  @NonNull
  public static OnlinePaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activateContentTextView;
      TextView activateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateContentTextView == null) {
        break missingId;
      }

      id = R.id.activateTitleTextView;
      TextView activateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateTitleTextView == null) {
        break missingId;
      }

      id = R.id.deactivateContentTextView;
      TextView deactivateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (deactivateContentTextView == null) {
        break missingId;
      }

      id = R.id.deactivateTitleTextView;
      TextView deactivateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deactivateTitleTextView == null) {
        break missingId;
      }

      id = R.id.fullScreenLoader;
      FrameLayout fullScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoader == null) {
        break missingId;
      }

      id = R.id.onlinePaymentImageView;
      ImageView onlinePaymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentImageView == null) {
        break missingId;
      }

      id = R.id.onlinePaymentSwitch;
      SwitchCompat onlinePaymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentSwitch == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so every missing child is reported before a wrong root type
      // could surface.
      return new OnlinePaymentBinding((ScrollView) rootView, activateContentTextView,
          activateTitleTextView, deactivateContentTextView, deactivateTitleTextView, fullScreenLoader,
          onlinePaymentImageView, onlinePaymentSwitch);
    }
    // getResourceName resolves the stored ID through the root view's Resources, producing a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
