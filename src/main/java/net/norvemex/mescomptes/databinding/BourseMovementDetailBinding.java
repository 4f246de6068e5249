/*
 * Wraps a scrolling movement-detail layout so its container, operation name view and an included
 * header are reachable as fields. bind looks up the three children under the root and binds the
 * included header through AccountSecurityBinding. It throws naming the first id that is not found.
 * The root must be a ScrollView or the final cast fails.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BourseMovementDetailBinding implements ViewBinding {

  public final ScrollView rootView;

  public final LinearLayout detailContainer;

  /**
   * Holds a nested binding rather than a raw view, so the header's views are reached through that
   * binding's own fields.
   */
  public final AccountSecurityBinding includeBourseMovementHeader;

  public final TextView operationNameTextView;

  public BourseMovementDetailBinding(ScrollView rootView,
      LinearLayout detailContainer, AccountSecurityBinding includeBourseMovementHeader,
      TextView operationNameTextView) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.includeBourseMovementHeader = includeBourseMovementHeader;
    this.operationNameTextView = operationNameTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static BourseMovementDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.includeBourseMovementHeader;
      // Fetched as a plain View because it is only passed on to AccountSecurityBinding.bind, which
      // takes the included layout's root.
      View includeBourseMovementHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeBourseMovementHeader == null) {
        break missingId;
      }
      // Runs before the operationNameTextView lookup, so the nested binding is built even when
      // that later view turns out to be missing and the method then throws.
      AccountSecurityBinding binding_includeBourseMovementHeader = AccountSecurityBinding.bind(includeBourseMovementHeader);

      id = R.id.operationNameTextView;
      TextView operationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationNameTextView == null) {
        break missingId;
      }

      return new BourseMovementDetailBinding((ScrollView) rootView, detailContainer,
          binding_includeBourseMovementHeader, operationNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
