/*
 * Binds the cellview_smart_contestation_reason layout, a LinearLayout root, to its description and
 * title text views. inflate creates the tree and calls bind, which throws a NullPointerException
 * naming the first of the two ids that is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView smartContestationReasonDescriptionTextView;

  @NonNull
  public final TextView smartContestationReasonTitleTextView;

  public SmartContestationReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView smartContestationReasonDescriptionTextView,
      @NonNull TextView smartContestationReasonTitleTextView) {
    this.rootView = rootView;
    this.smartContestationReasonDescriptionTextView = smartContestationReasonDescriptionTextView;
    this.smartContestationReasonTitleTextView = smartContestationReasonTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationReasonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the absent view.
    int id;
    missingId: {
      id = R.id.smartContestationReasonDescriptionTextView;
      TextView smartContestationReasonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationReasonTitleTextView;
      TextView smartContestationReasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both text views are found.
      return new SmartContestationReasonBinding((LinearLayout) rootView,
          smartContestationReasonDescriptionTextView, smartContestationReasonTitleTextView);
    }
    // For example, if both text views are absent, the description id is looked up first and is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SmartContestationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the cell's own root rather than parent, which
    // is what bind receives.
    View root = inflater.inflate(R.layout.cellview_smart_contestation_reason, parent, false);
    // A true flag adds the root to parent by hand, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
