/*
 * Binds a ScrollView-rooted search screen to its ten required children: a close icon, an
 * empty-result text, a search bar card with its EditText and icon, a plain View, two text views, a
 * LoadingButton and a RecyclerView. bind resolves the ids in declaration order, and the first one
 * that cannot be found aborts the whole bind with a NullPointerException naming that id. Only when
 * all ten are present is the binding constructed, with getRoot exposing the ScrollView to the
 * caller.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CountrySearchBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each field is final and assigned once in the constructor, so a binding keeps pointing at the
   * same view instances for its lifetime.
   */
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView noCountriesTextView;

  @NonNull
  public final CardView searchBarView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  /**
   * Declared as a plain View, so the layout may use any view type under this id without breaking
   * the lookup.
   */
  @NonNull
  public final View swagView;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  /**
   * LoadingButton is the application's own view class; the lookup is typed to it, so the layout
   * must declare this id with that class.
   */
  @NonNull
  public final LoadingButton validateButton;

  @NonNull
  public final RecyclerView zonesRecyclerView;

  public CountrySearchBinding(@NonNull ScrollView rootView, @NonNull ImageView closeImageView,
      @NonNull TextView noCountriesTextView, @NonNull CardView searchBarView,
      @NonNull EditText searchEditText, @NonNull ImageView searchImageView, @NonNull View swagView,
      @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull LoadingButton validateButton, @NonNull RecyclerView zonesRecyclerView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.noCountriesTextView = noCountriesTextView;
    this.searchBarView = searchBarView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.swagView = swagView;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.validateButton = validateButton;
    this.zonesRecyclerView = zonesRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters; with several views missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.noCountriesTextView;
      TextView noCountriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCountriesTextView == null) {
        break missingId;
      }

      // searchBarView is typed as a CardView, and searchEditText and searchImageView are looked up
      // separately from the root, so nesting them inside the card does not change how they are
      // found.
      id = R.id.searchBarView;
      CardView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.swagView;
      View swagView = ViewBindings.findChildViewById(rootView, id);
      if (swagView == null) {
        break missingId;
      }

      // textView60 and textView61 keep the layout's ids as field names, so renaming them in the
      // layout renames these fields too.
      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.zonesRecyclerView;
      RecyclerView zonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zonesRecyclerView == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all ten children were found, so a wrong root type
      // surfaces as a ClassCastException rather than a missing-id error.
      return new CountrySearchBinding((ScrollView) rootView, closeImageView, noCountriesTextView,
          searchBarView, searchEditText, searchImageView, swagView, textView60, textView61,
          validateButton, zonesRecyclerView);
    }
    // Converts the failing numeric id into its resource name so that the message is readable in a
    // stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
