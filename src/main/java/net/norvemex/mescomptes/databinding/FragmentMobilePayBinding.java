/*
 * Binds the mobile payment layout: three card views, each paired with a text view, inside a
 * ScrollView root. inflate creates the layout and hands its root to bind. bind looks up the six
 * children by id, cards first and then texts, and builds the binding only if all are present. A
 * missing child ends the lookups and produces an exception naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentMobilePayBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each card has a matching text view field below, but bind fetches them separately by id and
   * does not tie them together.
   */
  @NonNull
  public final CardView lyfPayCardView;

  @NonNull
  public final CardView paylibCardView;

  @NonNull
  public final CardView paypalCardView;

  @NonNull
  public final TextView useLyfPayTextView;

  @NonNull
  public final TextView usePayLibTextView;

  @NonNull
  public final TextView usePaypalTextView;

  public FragmentMobilePayBinding(@NonNull ScrollView rootView, @NonNull CardView lyfPayCardView,
      @NonNull CardView paylibCardView, @NonNull CardView paypalCardView,
      @NonNull TextView useLyfPayTextView, @NonNull TextView usePayLibTextView,
      @NonNull TextView usePaypalTextView) {
    this.rootView = rootView;
    this.lyfPayCardView = lyfPayCardView;
    this.paylibCardView = paylibCardView;
    this.paypalCardView = paypalCardView;
    this.useLyfPayTextView = useLyfPayTextView;
    this.usePayLibTextView = usePayLibTextView;
    this.usePaypalTextView = usePaypalTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View as the ScrollView root; addView
    // attaches it afterwards when the caller asks.
    View root = inflater.inflate(R.layout.fragment_mobile_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lyfPayCardView;
      CardView lyfPayCardView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayCardView == null) {
        break missingId;
      }

      id = R.id.paylibCardView;
      CardView paylibCardView = ViewBindings.findChildViewById(rootView, id);
      if (paylibCardView == null) {
        break missingId;
      }

      id = R.id.paypalCardView;
      CardView paypalCardView = ViewBindings.findChildViewById(rootView, id);
      if (paypalCardView == null) {
        break missingId;
      }

      // From here on the text views are looked up, so a missing text view is only reported after
      // all three cards were found.
      id = R.id.useLyfPayTextView;
      TextView useLyfPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (useLyfPayTextView == null) {
        break missingId;
      }

      id = R.id.usePayLibTextView;
      TextView usePayLibTextView = ViewBindings.findChildViewById(rootView, id);
      if (usePayLibTextView == null) {
        break missingId;
      }

      id = R.id.usePaypalTextView;
      TextView usePaypalTextView = ViewBindings.findChildViewById(rootView, id);
      if (usePaypalTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type makes it throw
      // ClassCastException.
      return new FragmentMobilePayBinding((ScrollView) rootView, lyfPayCardView, paylibCardView,
          paypalCardView, useLyfPayTextView, usePayLibTextView, usePaypalTextView);
    }
    // E.g. if paypalCardView is absent, id is R.id.paypalCardView, none of the text views are
    // searched, and the message names that card's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
