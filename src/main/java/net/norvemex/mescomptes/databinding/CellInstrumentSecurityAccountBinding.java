/*
 * Gives typed, final references to the ten child views of the cell_instrument_security_account
 * layout and its ConstraintLayout root, so a row can be filled without repeated id lookups.
 * inflate builds the hierarchy from the layout and passes its root to bind. bind finds each child
 * by id in a fixed order and calls the constructor only when every one is present. If any is
 * absent, bind throws a NullPointerException naming the first missing id, so no caller ever holds
 * a partly filled binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellInstrumentSecurityAccountBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout. getRoot returns it so
   * callers can attach or display the whole row.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView distributionTextView;

  @NonNull
  public final ImageView instrumentColorImageView;

  @NonNull
  public final LinearLayout instrumentCurrentQuoteLayout;

  @NonNull
  public final TextView instrumentCurrentQuoteTextView;

  @NonNull
  public final TextView instrumentLabelTextView;

  @NonNull
  public final TextView instrumentQuantityTextView;

  @NonNull
  public final LinearLayout instrumentValuesLayout;

  @NonNull
  public final TextView instrumentValuesTextView;

  /**
   * Assigns the views exactly as passed, with no null or id checks. The checking happens in bind,
   * so calling this directly leaves it to the caller to pass matching, non-null views.
   */
  public CellInstrumentSecurityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView categoryTextView,
      @NonNull TextView distributionTextView, @NonNull ImageView instrumentColorImageView,
      @NonNull LinearLayout instrumentCurrentQuoteLayout,
      @NonNull TextView instrumentCurrentQuoteTextView, @NonNull TextView instrumentLabelTextView,
      @NonNull TextView instrumentQuantityTextView, @NonNull LinearLayout instrumentValuesLayout,
      @NonNull TextView instrumentValuesTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.categoryTextView = categoryTextView;
    this.distributionTextView = distributionTextView;
    this.instrumentColorImageView = instrumentColorImageView;
    this.instrumentCurrentQuoteLayout = instrumentCurrentQuoteLayout;
    this.instrumentCurrentQuoteTextView = instrumentCurrentQuoteTextView;
    this.instrumentLabelTextView = instrumentLabelTextView;
    this.instrumentQuantityTextView = instrumentQuantityTextView;
    this.instrumentValuesLayout = instrumentValuesLayout;
    this.instrumentValuesTextView = instrumentValuesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters and
   * the inflater returns the layout's own root. Attaching, if asked, is then done by addView.
   * parent may be null only when attachToParent is false, because addView is called on it.
   */
  @NonNull
  public static CellInstrumentSecurityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_instrument_security_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id before searching, so when a lookup returns null the break leaves id
   * naming that view. For example, if amountTextView and categoryTextView exist but
   * distributionTextView does not, control jumps out with id equal to R.id.distributionTextView
   * and the later lookups never run.
   */
  @NonNull
  public static CellInstrumentSecurityAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.distributionTextView;
      TextView distributionTextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionTextView == null) {
        break missingId;
      }

      id = R.id.instrumentColorImageView;
      ImageView instrumentColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentColorImageView == null) {
        break missingId;
      }

      id = R.id.instrumentCurrentQuoteLayout;
      LinearLayout instrumentCurrentQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (instrumentCurrentQuoteLayout == null) {
        break missingId;
      }

      id = R.id.instrumentCurrentQuoteTextView;
      TextView instrumentCurrentQuoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentCurrentQuoteTextView == null) {
        break missingId;
      }

      id = R.id.instrumentLabelTextView;
      TextView instrumentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentLabelTextView == null) {
        break missingId;
      }

      id = R.id.instrumentQuantityTextView;
      TextView instrumentQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentQuantityTextView == null) {
        break missingId;
      }

      id = R.id.instrumentValuesLayout;
      LinearLayout instrumentValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (instrumentValuesLayout == null) {
        break missingId;
      }

      id = R.id.instrumentValuesTextView;
      TextView instrumentValuesTextView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentValuesTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new CellInstrumentSecurityAccountBinding((ConstraintLayout) rootView, amountTextView,
          categoryTextView, distributionTextView, instrumentColorImageView,
          instrumentCurrentQuoteLayout, instrumentCurrentQuoteTextView, instrumentLabelTextView,
          instrumentQuantityTextView, instrumentValuesLayout, instrumentValuesTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a binding with a null field is never produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
