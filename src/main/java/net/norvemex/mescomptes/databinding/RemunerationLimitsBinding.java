/*
 * Binds a block under a LinearLayout root: three title and value text pairs (fiscalite, plafond
 * and taux remuneration) plus a mention text. Only bind exists, so the holder wraps an existing
 * view. The rootLayout field is not looked up by ID. bind fills it with the root itself, so in a
 * holder made by bind, rootLayout and rootView are the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class RemunerationLimitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fiscaliteTextView;

  @NonNull
  public final TextView fiscaliteTitleTextView;

  /**
   * Filled by bind with the same reference as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView plafondTextView;

  @NonNull
  public final TextView plafondTitleTextView;

  @NonNull
  public final TextView tauxRemunerationMentionTextView;

  @NonNull
  public final TextView tauxRemunerationTextView;

  @NonNull
  public final TextView tauxRemunerationTitleTextView;

  public RemunerationLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fiscaliteTextView, @NonNull TextView fiscaliteTitleTextView,
      @NonNull LinearLayout rootLayout, @NonNull TextView plafondTextView,
      @NonNull TextView plafondTitleTextView, @NonNull TextView tauxRemunerationMentionTextView,
      @NonNull TextView tauxRemunerationTextView, @NonNull TextView tauxRemunerationTitleTextView) {
    this.rootView = rootView;
    this.fiscaliteTextView = fiscaliteTextView;
    this.fiscaliteTitleTextView = fiscaliteTitleTextView;
    this.rootLayout = rootLayout;
    this.plafondTextView = plafondTextView;
    this.plafondTitleTextView = plafondTitleTextView;
    this.tauxRemunerationMentionTextView = tauxRemunerationMentionTextView;
    this.tauxRemunerationTextView = tauxRemunerationTextView;
    this.tauxRemunerationTitleTextView = tauxRemunerationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemunerationLimitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fiscaliteTextView;
      TextView fiscaliteTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiscaliteTextView == null) {
        break missingId;
      }

      id = R.id.fiscaliteTitleTextView;
      TextView fiscaliteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiscaliteTitleTextView == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // here with a ClassCastException. id is left unchanged here because nothing is searched for.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.plafondTextView;
      TextView plafondTextView = ViewBindings.findChildViewById(rootView, id);
      if (plafondTextView == null) {
        break missingId;
      }

      id = R.id.plafondTitleTextView;
      TextView plafondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (plafondTitleTextView == null) {
        break missingId;
      }

      // The mention text is checked before the rate value and its title, which sets the order of
      // reported IDs.
      id = R.id.tauxRemunerationMentionTextView;
      TextView tauxRemunerationMentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tauxRemunerationMentionTextView == null) {
        break missingId;
      }

      id = R.id.tauxRemunerationTextView;
      TextView tauxRemunerationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tauxRemunerationTextView == null) {
        break missingId;
      }

      id = R.id.tauxRemunerationTitleTextView;
      TextView tauxRemunerationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tauxRemunerationTitleTextView == null) {
        break missingId;
      }

      // rootView is cast again and passed beside rootLayout, which is already the same reference.
      return new RemunerationLimitsBinding((LinearLayout) rootView, fiscaliteTextView,
          fiscaliteTitleTextView, rootLayout, plafondTextView, plafondTitleTextView,
          tauxRemunerationMentionTextView, tauxRemunerationTextView, tauxRemunerationTitleTextView);
    }
    // id here is one of the seven searched IDs, never one for rootLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
