/*
 * Binds the cell_card_upgrade_pdf layout: a CardView root with one title text view. inflate
 * creates the view, and bind looks up pdfTitleTextView. If it is absent, bind throws with that
 * id's resource name; otherwise it casts the root to CardView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellCardUpgradePdfBinding implements ViewBinding {

  @NonNull public final CardView rootView;

  /**
   * Found by id pdfTitleTextView inside the card; the card itself is rootView.
   */
  @NonNull public final TextView pdfTitleTextView;

  public CellCardUpgradePdfBinding(@NonNull CardView rootView,
      @NonNull TextView pdfTitleTextView) {
    this.rootView = rootView;
    this.pdfTitleTextView = pdfTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardUpgradePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.cell_card_upgrade_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardUpgradePdfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.pdfTitleTextView;
      TextView pdfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleTextView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type throws ClassCastException only when
      // the title view exists.
      return new CellCardUpgradePdfBinding((CardView) rootView, pdfTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
