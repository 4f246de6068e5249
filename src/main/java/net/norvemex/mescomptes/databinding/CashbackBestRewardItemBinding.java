/*
 * Wraps one inflated list-item layout and keeps direct references to its brand name text, logo
 * card, logo image and rate text, so callers need no repeated lookups. inflate builds the view
 * tree and hands its root to bind. bind finds the four children by id and either returns a binding
 * holding all of them or throws naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackBestRewardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final CardView logoCardView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView rateTextView;

  public CashbackBestRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandNameTextView, @NonNull CardView logoCardView,
      @NonNull ImageView logoImageView, @NonNull TextView rateTextView) {
    this.rootView = rootView;
    this.brandNameTextView = brandNameTextView;
    this.logoCardView = logoCardView;
    this.logoImageView = logoImageView;
    this.rateTextView = rateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the root is then added to it
   * with addView.
   */
  @NonNull
  public static CashbackBestRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters suited to it;
    // attaching happens solely through the addView below, and only when asked for.
    View root = inflater.inflate(R.layout.item_cashback_best_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static CashbackBestRewardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed check breaks past the return and leaves id naming the missing view; for example,
    // with the logo card absent, id holds cashbackBestRewardLogoCardView.
    missingId: {
      id = R.id.cashbackBestRewardBrandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.cashbackBestRewardLogoCardView;
      CardView logoCardView = ViewBindings.findChildViewById(rootView, id);
      if (logoCardView == null) {
        break missingId;
      }

      id = R.id.cashbackBestRewardLogoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.cashbackBestRewardRateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      return new CashbackBestRewardItemBinding((LinearLayout) rootView, brandNameTextView,
          logoCardView, logoImageView, rateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
