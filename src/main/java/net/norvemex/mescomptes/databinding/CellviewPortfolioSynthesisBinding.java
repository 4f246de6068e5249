/*
 * Holds typed, final references to the fourteen child views of the portfolio synthesis cell, plus
 * its root. inflate builds the cell from R.layout.cellview_portfolio_synthesis and passes the new
 * root to bind. bind resolves the children in a fixed order and feeds them, with the root, to the
 * constructor, which only stores them. A missing child stops binding with a NullPointerException
 * that names the absent id, so no partly filled holder is ever created.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class CellviewPortfolioSynthesisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryValue;

  @NonNull
  public final TextView coursLabel;

  @NonNull
  public final AmountTextView coursValue;

  @NonNull
  public final ImageView dotsImage;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView pampLabel;

  @NonNull
  public final AmountTextView pampValue;

  /**
   * Same object as rootView, because bind casts the root and stores it under both names.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AmountTextView titreCurrency;

  @NonNull
  public final TextView titreNumber;

  @NonNull
  public final TextView titreValue;

  @NonNull
  public final TextView variationCoursAmount;

  @NonNull
  public final ImageView variationCoursImage;

  @NonNull
  public final TextView variationTitreAmount;

  @NonNull
  public final ImageView variationTitreImage;

  public CellviewPortfolioSynthesisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryValue, @NonNull TextView coursLabel,
      @NonNull AmountTextView coursValue, @NonNull ImageView dotsImage,
      @NonNull TextView nameValue, @NonNull TextView pampLabel, @NonNull AmountTextView pampValue,
      @NonNull ConstraintLayout container, @NonNull AmountTextView titreCurrency,
      @NonNull TextView titreNumber, @NonNull TextView titreValue,
      @NonNull TextView variationCoursAmount, @NonNull ImageView variationCoursImage,
      @NonNull TextView variationTitreAmount, @NonNull ImageView variationTitreImage) {
    this.rootView = rootView;
    this.categoryValue = categoryValue;
    this.coursLabel = coursLabel;
    this.coursValue = coursValue;
    this.dotsImage = dotsImage;
    this.nameValue = nameValue;
    this.pampLabel = pampLabel;
    this.pampValue = pampValue;
    this.container = container;
    this.titreCurrency = titreCurrency;
    this.titreNumber = titreNumber;
    this.titreValue = titreValue;
    this.variationCoursAmount = variationCoursAmount;
    this.variationCoursImage = variationCoursImage;
    this.variationTitreAmount = variationTitreAmount;
    this.variationTitreImage = variationTitreImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellviewPortfolioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params that suit
    // parent without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.cellview_portfolio_synthesis, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root goes through the same lookups as a root supplied from outside. A
    // layout that lacks any required id therefore fails here as well.
    return bind(root);
  }

  @NonNull
  public static CellviewPortfolioSynthesisBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break exits with id set to the view that was not found.
    // The code after the block resolves that id with getResourceName. For example, if only
    // variationTitreImageView is absent, the message ends with that resource name.
    missingId: {
      id = R.id.categoryValueTextView;
      TextView categoryValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.coursLabelTextView;
      TextView coursLabel = ViewBindings.findChildViewById(rootView, id);
      if (coursLabel == null) {
        break missingId;
      }

      id = R.id.coursValueTextView;
      // findChildViewById is generic, so the declared type becomes a cast at this assignment. A
      // view with this id that is not an AmountTextView throws ClassCastException instead of
      // giving null.
      AmountTextView coursValue = ViewBindings.findChildViewById(rootView, id);
      if (coursValue == null) {
        break missingId;
      }

      id = R.id.dotsImageView;
      ImageView dotsImage = ViewBindings.findChildViewById(rootView, id);
      if (dotsImage == null) {
        break missingId;
      }

      id = R.id.nameValueTextView;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.pampLabelTextView;
      TextView pampLabel = ViewBindings.findChildViewById(rootView, id);
      if (pampLabel == null) {
        break missingId;
      }

      id = R.id.pampValueTextView;
      AmountTextView pampValue = ViewBindings.findChildViewById(rootView, id);
      if (pampValue == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException once the first seven children have been found, before the other seven
      // are tried.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titreCurrencyTextView;
      AmountTextView titreCurrency = ViewBindings.findChildViewById(rootView, id);
      if (titreCurrency == null) {
        break missingId;
      }

      id = R.id.titreNumberTextView;
      TextView titreNumber = ViewBindings.findChildViewById(rootView, id);
      if (titreNumber == null) {
        break missingId;
      }

      id = R.id.titreValueTextView;
      TextView titreValue = ViewBindings.findChildViewById(rootView, id);
      if (titreValue == null) {
        break missingId;
      }

      id = R.id.variationCoursAmountTextView;
      TextView variationCoursAmount = ViewBindings.findChildViewById(rootView, id);
      if (variationCoursAmount == null) {
        break missingId;
      }

      id = R.id.variationCoursImageView;
      ImageView variationCoursImage = ViewBindings.findChildViewById(rootView, id);
      if (variationCoursImage == null) {
        break missingId;
      }

      id = R.id.variationTitreAmountTextView;
      TextView variationTitreAmount = ViewBindings.findChildViewById(rootView, id);
      if (variationTitreAmount == null) {
        break missingId;
      }

      id = R.id.variationTitreImageView;
      ImageView variationTitreImage = ViewBindings.findChildViewById(rootView, id);
      if (variationTitreImage == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share the TextView or ImageView type, so a swapped pair would still compile and bind the
      // wrong views.
      return new CellviewPortfolioSynthesisBinding((ConstraintLayout) rootView, categoryValue,
          coursLabel, coursValue, dotsImage, nameValue, pampLabel, pampValue, container,
          titreCurrency, titreNumber, titreValue, variationCoursAmount, variationCoursImage,
          variationTitreAmount, variationTitreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
