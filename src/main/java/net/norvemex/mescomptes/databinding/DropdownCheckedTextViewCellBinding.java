/*
 * Binds the dropdown cell layout. inflate builds R.layout.dropdown_checked_text_view_cell without
 * attaching it, adds it to parent only if asked, and then calls bind. bind finds a CheckedTextView
 * and a TextView under the root. The constructor stores the root twice, as rootView and as
 * container, along with the two text views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DropdownCheckedTextViewCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckedTextView dropdownCheckedText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dropdownText;

  public DropdownCheckedTextViewCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView dropdownCheckedText, @NonNull LinearLayout container,
      @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.dropdownCheckedText = dropdownCheckedText;
    this.container = container;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCheckedTextViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_checked_text_view_cell, parent, false);
    // Passing true for attachToParent with a null parent throws NullPointerException at addView,
    // so give a parent whenever you ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCheckedTextViewCellBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out leaves it on the missing view. For
    // example, if dropdownEditTextCellTextView is absent, the message names that resource.
    missingId: {
      id = R.id.dropdownEditTextCellCheckedTextView;
      CheckedTextView dropdownCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCheckedText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException. This happens after
      // the checked text view was found and before the plain text view is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.dropdownEditTextCellTextView;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      return new DropdownCheckedTextViewCellBinding((LinearLayout) rootView, dropdownCheckedText,
          container, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
