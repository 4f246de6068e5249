/*
 * Holds the root scroll view of one layout and its close image, built either by inflating the
 * layout or by binding an existing tree. Both inflate overloads end in bind, which throws naming
 * the close image's id if it is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InsuranceMoreInformationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView closeImageView;

  public InsuranceMoreInformationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeImageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static InsuranceMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root joins it solely through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_loan_activity_insurance_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceMoreInformationBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.insuranceMoreInfoCloseImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new InsuranceMoreInformationBinding((ScrollView) rootView, closeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
