/*
 * Binds the cell_product_subhub_section layout, whose whole content is a single TextView serving
 * as root. bind makes no child lookups; it casts the given view, so root and textView end up as
 * the same TextView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * View binding for cell_product_subhub_section.xml.
 */
public final class CellProductSubhubSectionBinding implements ViewBinding {

  /**
   * This view's root is the main view of cell_product_subhub_section.xml.
   */
  @NonNull public final TextView root;

  /**
   * This field references the root TextView of cell_product_subhub_section.xml.
   */
  @NonNull public final TextView textView;

  public CellProductSubhubSectionBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CellProductSubhubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated TextView, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.cell_product_subhub_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductSubhubSectionBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new CellProductSubhubSectionBinding((TextView) rootView, textView);
  }
}
