/*
 * Inflates or wraps activity_phone_number, a LinearLayout root holding a FrameLayout container, an
 * included toolbar, a ProgressBar and a ViewFlipper. inflate hands its root to bind, which
 * resolves the four children in field order and builds a ToolbarBinding for the included toolbar.
 * It then either returns the binding or throws naming the first id not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PhoneNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout found by id. This class only holds it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout phoneNumberFragmentContainer;

  @NonNull
  public final ToolbarBinding phoneNumberToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewFlipper viewFlipper;

  public PhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout phoneNumberFragmentContainer, @NonNull ToolbarBinding phoneNumberToolbar,
      @NonNull ProgressBar progressBar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.phoneNumberFragmentContainer = phoneNumberFragmentContainer;
    this.phoneNumberToolbar = phoneNumberToolbar;
    this.progressBar = progressBar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. If attachToParent is true, it
    // is added to parent just below, and parent then must not be null.
    View root = inflater.inflate(R.layout.activity_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if phoneNumberFragmentContainer and phoneNumberToolbar are found but progressBar
   * is not, the toolbar binding has already been built and id equals R.id.progressBar. The
   * exception names progressBar, and viewFlipper is never looked up.
   */
  @NonNull
  public static PhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.phoneNumberFragmentContainer;
      FrameLayout phoneNumberFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFragmentContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberToolbar;
      View phoneNumberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check. Any exception from
      // ToolbarBinding.bind escapes without the missing-id message below.
      ToolbarBinding binding_phoneNumberToolbar = ToolbarBinding.bind(phoneNumberToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new PhoneNumberBinding((LinearLayout) rootView, phoneNumberFragmentContainer,
          binding_phoneNumberToolbar, progressBar, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
