/*
 * Binds R.layout.personal_loan_bottom_sheet, a LinearLayout root containing one ListView. bind
 * requires only the listView id; the container field is not looked up but is the root itself. Both
 * inflate overloads end in bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from the one root; changes made through
   * either field affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView listView;

  /**
   * listView precedes container in the parameters, the reverse of the field order.
   */
  public PersonalLoanBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView, so bind receives the LinearLayout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_loan_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is never found by id; the
      // container is therefore taken from the root directly.
      LinearLayout container = (LinearLayout) rootView;

      return new PersonalLoanBottomSheetBinding((LinearLayout) rootView, listView, container);
    }
    // Only listView can be reported here, because it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
