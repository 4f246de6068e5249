/*
 * Gives typed access to the two children of the cell_attendance_crc_bar layout, an ImageView and a
 * TextView under a ConstraintLayout root. A caller either calls inflate, which builds the layout
 * and hands it to bind, or passes an already inflated view straight to bind; both paths end in the
 * same checked lookups.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AttendanceCrcBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView barView;

  @NonNull
  public final TextView hourView;

  public AttendanceCrcBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barView,
      @NonNull TextView hourView) {
    this.rootView = rootView;
    this.barView = barView;
    this.hourView = hourView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCrcBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // child not found; for example, with barView present and hourView absent, the exception names
    // hourView.
    missingId: {
      id = R.id.barView;
      ImageView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.hourView;
      TextView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      // The cast expects the passed root to be a ConstraintLayout; any other view class fails here
      // with a ClassCastException.
      return new AttendanceCrcBarBinding((ConstraintLayout) rootView, barView, hourView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AttendanceCrcBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; it is added next only on request, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.cell_attendance_crc_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
