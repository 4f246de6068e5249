/*
 * Binds a LinearLayout screen for precontractual documents. It holds an acceptance checkbox, the
 * controleUnicite and documentsPrecontractuels title and text pairs, a container layout and a next
 * button. bind looks up the children under an existing root in a fixed order and throws naming the
 * first one absent. The root appears twice in the binding, as root and as layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PrecontractualDocumentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox acceptationConditionCheckbox;

  @NonNull
  public final TextView controleUniciteTextView;

  @NonNull
  public final TextView controleUniciteTitleTextView;

  @NonNull
  public final LinearLayout documentsPrecontractuelsContainer;

  @NonNull
  public final TextView documentsPrecontractuelsTextView;

  @NonNull
  public final TextView documentsPrecontractuelsTitleTextView;

  /**
   * Refers to the same LinearLayout object as root; no child lookup produces it.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button nextButton;

  public PrecontractualDocumentsBinding(@NonNull LinearLayout root,
      @NonNull CheckBox acceptationConditionCheckbox, @NonNull TextView controleUniciteTextView,
      @NonNull TextView controleUniciteTitleTextView,
      @NonNull LinearLayout documentsPrecontractuelsContainer,
      @NonNull TextView documentsPrecontractuelsTextView,
      @NonNull TextView documentsPrecontractuelsTitleTextView, @NonNull LinearLayout layout,
      @NonNull Button nextButton) {
    this.root = root;
    this.acceptationConditionCheckbox = acceptationConditionCheckbox;
    this.controleUniciteTextView = controleUniciteTextView;
    this.controleUniciteTitleTextView = controleUniciteTitleTextView;
    this.documentsPrecontractuelsContainer = documentsPrecontractuelsContainer;
    this.documentsPrecontractuelsTextView = documentsPrecontractuelsTextView;
    this.documentsPrecontractuelsTitleTextView = documentsPrecontractuelsTitleTextView;
    this.layout = layout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The eight non-root fields come from seven lookups plus one cast of the root. The checks run in
   * field order, with the cast that fills layout placed between the sixth and seventh lookups.
   */
  @NonNull
  public static PrecontractualDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptationConditionCheckbox;
      CheckBox acceptationConditionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acceptationConditionCheckbox == null) {
        break missingId;
      }

      id = R.id.controleUniciteTextView;
      TextView controleUniciteTextView = ViewBindings.findChildViewById(rootView, id);
      if (controleUniciteTextView == null) {
        break missingId;
      }

      id = R.id.controleUniciteTitleTextView;
      TextView controleUniciteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (controleUniciteTitleTextView == null) {
        break missingId;
      }

      id = R.id.documentsPrecontractuelsContainer;
      LinearLayout documentsPrecontractuelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentsPrecontractuelsContainer == null) {
        break missingId;
      }

      id = R.id.documentsPrecontractuelsTextView;
      TextView documentsPrecontractuelsTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentsPrecontractuelsTextView == null) {
        break missingId;
      }

      id = R.id.documentsPrecontractuelsTitleTextView;
      TextView documentsPrecontractuelsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentsPrecontractuelsTitleTextView == null) {
        break missingId;
      }

      // The layout is the root itself, so it is cast instead of searched for, since
      // findChildViewById looks only below rootView. A root that is not a LinearLayout throws
      // ClassCastException here, before nextButton is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // If nextButton is absent, id is R.id.nextButton at the break, so the message names it; the
      // cast above sets no ID of its own.
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Passes rootView twice, once as root and once through layout, as one and the same object.
      return new PrecontractualDocumentsBinding((LinearLayout) rootView,
          acceptationConditionCheckbox, controleUniciteTextView, controleUniciteTitleTextView,
          documentsPrecontractuelsContainer, documentsPrecontractuelsTextView,
          documentsPrecontractuelsTitleTextView, layout, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
