/*
 * Gives typed access to the activity_product_subhub layout, rooted at a LinearLayout: an included
 * toolbar, a list, a subtitle and a ViewFlipper. bind finds each required child by id and wraps
 * the toolbar include in a ToolbarBinding. It throws naming the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProductSubhubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * The same LinearLayout object as rootView. bind fills it by casting the root instead of
   * searching by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView subHubElementsList;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ProductSubhubBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView subHubElementsList, @NonNull TextView subTitleTextView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.containerLayout = containerLayout;
    this.subHubElementsList = subHubElementsList;
    this.subTitleTextView = subTitleTextView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSubhubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSubhubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts. The parent
    // only supplies layout params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_product_subhub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSubhubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // No lookup and no null check here: the container is the root itself, so this field can
      // never be the missing one. A non-LinearLayout root throws ClassCastException at this line,
      // before the later lookups run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.subHubElementsList;
      RecyclerView subHubElementsList = ViewBindings.findChildViewById(rootView, id);
      if (subHubElementsList == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // rootView and containerLayout are passed as the same object, so getRoot and containerLayout
      // return one view.
      return new ProductSubhubBinding((LinearLayout) rootView, binding_includeToolbar,
          containerLayout, subHubElementsList, subTitleTextView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
