/*
 * Binds a header row holding a single text view inside a LinearLayout root. inflate creates the
 * row, optionally adds it to parent and passes it to bind, which checks the one child and builds
 * the binding.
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

/**
 * CellviewSmartContestationOperationHeaderBinding.
 *
 * Binding class for layout cellview_smart_contestation_operation_header.xml.
 */
public final class CellviewSmartContestationOperationHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView headerTextView;

  public CellviewSmartContestationOperationHeaderBinding(@NonNull final LinearLayout root,
      @NonNull final TextView headerTextView) {
    this.root = root;
    this.headerTextView = headerTextView;
  }

  @NonNull
  public static CellviewSmartContestationOperationHeaderBinding bind(@NonNull final View view) {
    // With only one child there is no running id; the null check throws at once and names the
    // smartContestationOperationHeaderTextView ID directly.
    final TextView headerTextView = (TextView) ViewBindings.findChildViewById(view, R.id.smartContestationOperationHeaderTextView);
    if (headerTextView == null) {
      final var resourceName = view.getResources().getResourceName(R.id.smartContestationOperationHeaderTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast requires the row root to be a LinearLayout; another root type throws
    // ClassCastException.
    return new CellviewSmartContestationOperationHeaderBinding((LinearLayout) view, headerTextView);
  }

  @NonNull
  public static CellviewSmartContestationOperationHeaderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, 
      final boolean attachToParent) {
    // The row is inflated unattached so that bind receives the row rather than parent. A true
    // attachToParent needs a non-null parent.
    final var root = inflater.inflate(R.layout.cellview_smart_contestation_operation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CellviewSmartContestationOperationHeaderBinding.bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
