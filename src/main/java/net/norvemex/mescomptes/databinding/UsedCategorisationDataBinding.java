/*
 * Inflates activity_used_categorisation_data and binds its NestedScrollView root to two TextViews
 * and an included toolbar wrapped in ToolbarBinding. inflate ends in bind, which resolves the
 * three ids in order and reports the first missing one by resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class UsedCategorisationDataBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView htmlMeasuresList;

  @NonNull
  public final TextView measuresTitle;

  @NonNull
  public final ToolbarBinding usedDataToolbar;

  public UsedCategorisationDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView htmlMeasuresList, @NonNull TextView measuresTitle,
      @NonNull ToolbarBinding usedDataToolbar) {
    this.root = rootView;
    this.htmlMeasuresList = htmlMeasuresList;
    this.measuresTitle = measuresTitle;
    this.usedDataToolbar = usedDataToolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static UsedCategorisationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsedCategorisationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params but keeps the inflated root as
    // the value returned.
    View root = inflater.inflate(R.layout.activity_used_categorisation_data, parent, false);
    // attachToParent true needs a non-null parent; the root is added before bind, so it remains
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsedCategorisationDataBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was absent.
    missingId: {
      id = R.id.htmlMeasuresList;
      TextView htmlMeasuresList = ViewBindings.findChildViewById(rootView, id);
      if (htmlMeasuresList == null) {
        break missingId;
      }

      id = R.id.measuresTitle;
      TextView measuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (measuresTitle == null) {
        break missingId;
      }

      id = R.id.usedDataToolbar;
      View usedDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (usedDataToolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so this line runs only after both TextViews were found.
      ToolbarBinding binding_usedDataToolbar = ToolbarBinding.bind(usedDataToolbar);

      // The NestedScrollView cast runs only after all lookups; any other root type throws
      // ClassCastException.
      return new UsedCategorisationDataBinding((NestedScrollView) rootView, htmlMeasuresList,
          measuresTitle, binding_usedDataToolbar);
    }
    // Example: if htmlMeasuresList is found but measuresTitle is not, id holds measuresTitle, the
    // toolbar is never looked up, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
