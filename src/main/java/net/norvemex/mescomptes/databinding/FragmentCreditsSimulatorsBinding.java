/*
 * Binds a ScrollView-rooted screen that holds two cards and a text view. inflate builds
 * R.layout.fragment_credits_simulators, adds it to parent only if asked, and passes the root to
 * bind. bind looks up buyMyHomeCardView, buyMyHomeTextView and personalLoanCardView in that order.
 * The resulting object keeps these references final for as long as the holder lives.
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

public final class FragmentCreditsSimulatorsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CardView buyMyHomeCard;

  @NonNull
  public final TextView buyMyHomeText;

  @NonNull
  public final CardView personalLoanCard;

  public FragmentCreditsSimulatorsBinding(@NonNull ScrollView rootView,
      @NonNull CardView buyMyHomeCard, @NonNull TextView buyMyHomeText,
      @NonNull CardView personalLoanCard) {
    this.rootView = rootView;
    this.buyMyHomeCard = buyMyHomeCard;
    this.buyMyHomeText = buyMyHomeText;
    this.personalLoanCard = personalLoanCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditsSimulatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_credits_simulators, parent, false);
    // parent is declared nullable, but attachToParent set to true needs it to be present, because
    // addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditsSimulatorsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and the first null wins. If both cards are absent, the
    // message names buyMyHomeCardView, not personalLoanCardView.
    missingId: {
      id = R.id.buyMyHomeCardView;
      CardView buyMyHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (buyMyHomeCard == null) {
        break missingId;
      }

      id = R.id.buyMyHomeTextView;
      TextView buyMyHomeText = ViewBindings.findChildViewById(rootView, id);
      if (buyMyHomeText == null) {
        break missingId;
      }

      id = R.id.personalLoanCardView;
      CardView personalLoanCard = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanCard == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all three children exist. It throws ClassCastException
      // for any other root type.
      return new FragmentCreditsSimulatorsBinding((ScrollView) rootView, buyMyHomeCard, buyMyHomeText,
          personalLoanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
