/*
 * Holds typed references to the five required views of the
 * livret_a_activity_confirmation_enregistrement layout: text views, buttons and an image. inflate
 * builds the tree from that layout, optionally attaches it, and passes it to bind. bind looks up
 * each id in turn and either returns a fully populated binding or throws, naming the first absent
 * id. Every field is final and set once in the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LivretAConfirmationEnregistrementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView demandeEnregistreTextView;

  @NonNull
  public final TextView explicationTextView;

  @NonNull
  public final Button signatureButton;

  @NonNull
  public final ImageView signedImageView;

  @NonNull
  public final Button signerPlusTardButton;

  public LivretAConfirmationEnregistrementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView demandeEnregistreTextView, @NonNull TextView explicationTextView,
      @NonNull Button signatureButton, @NonNull ImageView signedImageView,
      @NonNull Button signerPlusTardButton) {
    this.rootView = rootView;
    this.demandeEnregistreTextView = demandeEnregistreTextView;
    this.explicationTextView = explicationTextView;
    this.signatureButton = signatureButton;
    this.signedImageView = signedImageView;
    this.signerPlusTardButton = signerPlusTardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivretAConfirmationEnregistrementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivretAConfirmationEnregistrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livret_a_activity_confirmation_enregistrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivretAConfirmationEnregistrementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id variable is reassigned before each lookup, so when the block is left early it still
    // holds the id that failed. Lookups run in field order, so when several views are absent, the
    // first one in that order is the one reported.
    missingId: {
      id = R.id.demandeEnregistreTextView;
      TextView demandeEnregistreTextView = ViewBindings.findChildViewById(rootView, id);
      if (demandeEnregistreTextView == null) {
        break missingId;
      }

      id = R.id.explicationTextView;
      TextView explicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explicationTextView == null) {
        break missingId;
      }

      id = R.id.signatureButton;
      Button signatureButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureButton == null) {
        break missingId;
      }

      id = R.id.signedImageView;
      ImageView signedImageView = ViewBindings.findChildViewById(rootView, id);
      if (signedImageView == null) {
        break missingId;
      }

      id = R.id.signerPlusTardButton;
      Button signerPlusTardButton = ViewBindings.findChildViewById(rootView, id);
      if (signerPlusTardButton == null) {
        break missingId;
      }

      return new LivretAConfirmationEnregistrementBinding((ConstraintLayout) rootView,
          demandeEnregistreTextView, explicationTextView, signatureButton, signedImageView,
          signerPlusTardButton);
    }
    // getResourceName turns the numeric id into the form package:type/entry, for example ending in
    // id/signatureButton when that view is absent. The call throws Resources.NotFoundException if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
