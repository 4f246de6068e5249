/*
 * Binds chart_scroll_container to its root and the barView LinearLayout inside it. inflate builds
 * the view tree and defers to bind, which requires a non-null root and a barView, so every binding
 * it returns carries both.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout chart_scroll_container: a horizontal scroll view whose barView row holds the
 * attendance chart's bars (ContactsFragment adds one bar per hour).
 */
public final class ChartScrollContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout barView;

  private ChartScrollContainerBinding(@NonNull View rootView, @NonNull LinearLayout barView) {
    this.rootView = rootView;
    this.barView = barView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartScrollContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_scroll_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartScrollContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // View.findViewById checks the root itself as well as its descendants. The result is assigned
    // to a LinearLayout, so a view of another type under this ID fails with ClassCastException.
    LinearLayout barView = rootView.findViewById(R.id.barView);
    if (barView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.barView)));
    }
    return new ChartScrollContainerBinding(rootView, barView);
  }
}
