/*
 * Gives typed access to the views of R.layout.activity_demat_deactivation_step_2. inflate creates
 * the tree and passes its root to bind. bind checks five required views and the appBar include, in
 * field order, and throws on the first one missing. It also collects two views that may be absent,
 * cardView and descriptionLayout, which reach the constructor as null when they are not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class DematDeactivationStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final Button cancelButton;

  @Nullable
  public final CardView cardView;

  @NonNull
  public final LoadingButton continueButton;

  @Nullable
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * cardView and descriptionLayout are the only parameters that may be null. Every other reference
   * has already been checked by bind when this is reached through bind.
   */
  public DematDeactivationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull Button cancelButton, @Nullable CardView cardView,
      @NonNull LoadingButton continueButton, @Nullable ConstraintLayout descriptionLayout,
      @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.continueButton = continueButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DematDeactivationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload lands here with a null parent and false, giving a detached root.
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DematDeactivationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demat_deactivation_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DematDeactivationStep2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up. A break jumps past the return to the error
    // path, which reports whatever id holds at that moment.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The appBar include is bound by ToolbarBinding. That nested bind can throw its own
      // missing-view error before this method finishes.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);

      // The optional lookups above never assign id. So if this button is missing, the error still
      // names continueButton, and a missing cardView alone never causes a throw.
      id = R.id.continueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, R.id.descriptionLayout);

      // descriptionLayout, like cardView, skips the null check. Callers must test both for null
      // before touching them.
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new DematDeactivationStep2Binding((ConstraintLayout) rootView, binding_appBar,
          cancelButton, cardView, continueButton, descriptionLayout, descriptionTextView,
          titleTextView);
    }
    // Reached only through a break. The resource name of the failed id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
