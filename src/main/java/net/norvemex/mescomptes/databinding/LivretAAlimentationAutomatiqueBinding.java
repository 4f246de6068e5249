/*
 * Binds the livret_a_fragment_alimentation_automatique layout, whose root is a ViewFlipper holding
 * two buttons and two included sub-layouts. bind finds the buttons by id. It then finds each
 * include's root by id and hands it to the nested binding's own bind, storing the nested binding
 * rather than the raw view. The flipper field is the root itself, so flipping pages goes through
 * the same object as getRoot.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LivretAAlimentationAutomatiqueBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button ignorerButton;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AlimentationChoiceBinding alimentationChoice;

  @NonNull
  public final TransferSchedulingFormBinding alimentationForm;

  public LivretAAlimentationAutomatiqueBinding(@NonNull ViewFlipper rootView,
      @NonNull Button continueButton, @NonNull Button ignorerButton,
      @NonNull ViewFlipper flipper, @NonNull AlimentationChoiceBinding alimentationChoice,
      @NonNull TransferSchedulingFormBinding alimentationForm) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.ignorerButton = ignorerButton;
    this.flipper = flipper;
    this.alimentationChoice = alimentationChoice;
    this.alimentationForm = alimentationForm;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static LivretAAlimentationAutomatiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livret_a_fragment_alimentation_automatique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivretAAlimentationAutomatiqueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ignorerButton;
      Button ignorerButton = ViewBindings.findChildViewById(rootView, id);
      if (ignorerButton == null) {
        break missingId;
      }

      // The flipper needs no lookup, since it is the root. The cast happens here, so a root of
      // another type throws ClassCastException before the includes are checked.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.livretAIncludeAlimentationAutomatiqueChoice;
      // Found as a plain View because it is the root of an included layout; only after the null
      // check is it passed to AlimentationChoiceBinding.bind.
      View alimentationChoice = ViewBindings.findChildViewById(rootView, id);
      if (alimentationChoice == null) {
        break missingId;
      }
      AlimentationChoiceBinding binding_alimentationChoice = AlimentationChoiceBinding.bind(alimentationChoice);

      // The include ids differ from the field names: alimentationForm is found under
      // R.id.livretAIncludeAlimentationAutomatiqueForm.
      id = R.id.livretAIncludeAlimentationAutomatiqueForm;
      View alimentationForm = ViewBindings.findChildViewById(rootView, id);
      if (alimentationForm == null) {
        break missingId;
      }
      TransferSchedulingFormBinding binding_alimentationForm = TransferSchedulingFormBinding.bind(alimentationForm);

      return new LivretAAlimentationAutomatiqueBinding((ViewFlipper) rootView, continueButton,
          ignorerButton, flipper, binding_alimentationChoice, binding_alimentationForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
