/*
 * Binds category_donut_legend to its root, an activation TextView and a CategoryDonut chart.
 * inflate creates the view tree without attaching and relies on bind. bind rejects a null root,
 * then resolves the two children in order and throws, naming the first one not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.CategoryDonut;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout category_donut_legend: its donut chart and the PFM activation
 * link (the donut hub's legend section).
 */
public final class CategoryDonutLegendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView activationCategorisation;

  @NonNull
  public final CategoryDonut donutChart;

  private CategoryDonutLegendBinding(@NonNull View rootView, @NonNull TextView activationCategorisation,
      @NonNull CategoryDonut donutChart) {
    this.rootView = rootView;
    this.activationCategorisation = activationCategorisation;
    this.donutChart = donutChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDonutLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_donut_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDonutLegendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Nested checks take the place of a labeled block. id moves to R.id.donutChart only after
    // activationCategorisation is found, so the error below reports the right view.
    int id = R.id.activationCategorisation;
    TextView activationCategorisation = ViewBindings.findChildViewById(rootView, id);
    if (activationCategorisation != null) {
      id = R.id.donutChart;
      CategoryDonut donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart != null) {
        // The root is kept as a plain View, so any layout type is accepted here.
        return new CategoryDonutLegendBinding(rootView, activationCategorisation, donutChart);
      }
    }
    // Reached only if one of the two lookups returned null. getResourceName turns the stored id
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
