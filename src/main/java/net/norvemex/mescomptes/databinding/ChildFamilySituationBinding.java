/*
 * Exposes typed references to the views of the activity_child_family_situation layout, whose root
 * is a ScrollView: paired text input layouts and edit texts, a relationship dropdown field, a
 * container, a validate button and an included toolbar. Both inflate methods end in bind, which
 * resolves eleven children by id in a fixed order. The included toolbar is found as a plain view
 * and wrapped in its own ToolbarBinding. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class ChildFamilySituationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Filled from R.id.childBirthDateTextInputLayout, not from an id matching the field name, so
   * renaming either side means editing the lookup in bind.
   */
  @NonNull
  public final TextInputLayout childBirthDateLayout;

  /**
   * Filled from R.id.childDateOfBirthDateEditText; like the birth-date and name layouts, its field
   * name and its id differ.
   */
  @NonNull
  public final TextInputEditText childDateOfBirthEditText;

  @NonNull
  public final TextInputEditText childFirstNameEditText;

  @NonNull
  public final TextInputLayout childFirstNameLayout;

  @NonNull
  public final TextInputEditText childLastNameEditText;

  @NonNull
  public final TextInputLayout childLastNameLayout;

  /**
   * A nested binding rather than a view; bind builds it from the view under R.id.includeToolbar,
   * so the included layout is reached through ToolbarBinding and not as a raw View.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ConstraintLayout onePrevChildContainer;

  @NonNull
  public final TextInputEditText relationLinksSelectionDropdownEditTextView;

  @NonNull
  public final TextInputLayout relationShipSelectionDropdownInputLayout;

  @NonNull
  public final Button validateButton;

  public ChildFamilySituationBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout childBirthDateLayout,
      @NonNull TextInputEditText childDateOfBirthEditText,
      @NonNull TextInputEditText childFirstNameEditText,
      @NonNull TextInputLayout childFirstNameLayout,
      @NonNull TextInputEditText childLastNameEditText,
      @NonNull TextInputLayout childLastNameLayout, @NonNull ToolbarBinding includeToolbar,
      @NonNull ConstraintLayout onePrevChildContainer,
      @NonNull TextInputEditText relationLinksSelectionDropdownEditTextView,
      @NonNull TextInputLayout relationShipSelectionDropdownInputLayout,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.childBirthDateLayout = childBirthDateLayout;
    this.childDateOfBirthEditText = childDateOfBirthEditText;
    this.childFirstNameEditText = childFirstNameEditText;
    this.childFirstNameLayout = childFirstNameLayout;
    this.childLastNameEditText = childLastNameEditText;
    this.childLastNameLayout = childLastNameLayout;
    this.includeToolbar = includeToolbar;
    this.onePrevChildContainer = onePrevChildContainer;
    this.relationLinksSelectionDropdownEditTextView = relationLinksSelectionDropdownEditTextView;
    this.relationShipSelectionDropdownInputLayout = relationShipSelectionDropdownInputLayout;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildFamilySituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no layout parameters from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildFamilySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding it. addView below attaches only when asked, and bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_child_family_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFamilySituationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // throw below; only a full set of eleven views reaches the return.
    missingId: {
      id = R.id.childBirthDateTextInputLayout;
      TextInputLayout childBirthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (childBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.childDateOfBirthDateEditText;
      TextInputEditText childDateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
      if (childDateOfBirthEditText == null) {
        break missingId;
      }

      id = R.id.childFirstNameEditText;
      TextInputEditText childFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (childFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.childFirstNameTextInputLayout;
      TextInputLayout childFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (childFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.childLastNameEditText;
      TextInputEditText childLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (childLastNameEditText == null) {
        break missingId;
      }

      id = R.id.childLastNameTextInputLayout;
      TextInputLayout childLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLastNameLayout == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built only after the include view is known to be non-null, so ToolbarBinding.bind never
      // receives null from this method. Anything it throws propagates out of this bind instead of
      // reaching the missing-id message.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.onePrevChildContainer;
      ConstraintLayout onePrevChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (onePrevChildContainer == null) {
        break missingId;
      }

      id = R.id.relationLinksSelectionDropdownEditTextView;
      TextInputEditText relationLinksSelectionDropdownEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationLinksSelectionDropdownEditTextView == null) {
        break missingId;
      }

      id = R.id.relationShipSelectionDropdownInputLayout;
      TextInputLayout relationShipSelectionDropdownInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationShipSelectionDropdownInputLayout == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ScrollView; the included toolbar goes in as
      // its binding, not as the raw view found above.
      return new ChildFamilySituationBinding((ScrollView) rootView, childBirthDateLayout,
          childDateOfBirthEditText, childFirstNameEditText, childFirstNameLayout,
          childLastNameEditText, childLastNameLayout, binding_includeToolbar, onePrevChildContainer,
          relationLinksSelectionDropdownEditTextView, relationShipSelectionDropdownInputLayout,
          validateButton);
    }
    // Example: if the four birth-date and first-name views are found but childLastNameEditText is
    // not, id is R.id.childLastNameEditText here. The last-name layout, toolbar, container,
    // dropdown and button are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
