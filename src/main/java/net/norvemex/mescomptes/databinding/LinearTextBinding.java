/*
 * Binds a LinearLayout root to the single TextView it contains, found by id; a missing TextView
 * makes bind throw a NullPointerException naming the id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView text;

  public LinearTextBinding(LinearLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTextBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup searches only below the root, so a root that is itself the text view would not
      // match.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
