/*
 * Binds the shared Paylib revocation block: a LinearLayout root with a description text and a
 * notice link. bind requires both children and throws with the first missing one's resource name.
 * It also exposes the root a second time as paylibRevocationLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaylibRevocationCommonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView description;

  public final TextView noticeLink;

  /**
   * The root view itself, so it and rootView always refer to the same object.
   */
  public final LinearLayout paylibRevocationLayout;

  public PaylibRevocationCommonBinding(LinearLayout rootView, TextView description,
      TextView noticeLink, LinearLayout paylibRevocationLayout) {
    this.rootView = rootView;
    this.description = description;
    this.noticeLink = noticeLink;
    this.paylibRevocationLayout = paylibRevocationLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaylibRevocationCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaylibRevocationCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_paylib_revocation_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * description is looked up before noticeLink, so when both are absent only description is
   * reported.
   */
  public static PaylibRevocationCommonBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.noticeLink;
      TextView noticeLink = ViewBindings.findChildViewById(rootView, id);
      if (noticeLink == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it needs no null check and does not change
      // id.
      LinearLayout paylibRevocationLayout = (LinearLayout) rootView;

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new PaylibRevocationCommonBinding((LinearLayout) rootView, description, noticeLink,
          paylibRevocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
