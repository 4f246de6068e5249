/*
 * Assigns, and later clears, the eight AccountCardsFragment view fields named by its @BindView
 * annotations. The constructor looks each one up under the given root view and stores it in the
 * target. unbind nulls the same fields and drops the target, so a second unbind throws instead of
 * running twice.
 */
package net.norvemex.mescomptes.account.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Binds the views of AccountCardsFragment to their layout IDs. Each Utils.findRequiredViewAsType lookup fails if the ID
 * is missing from the layout or has a different view type.
 */
public class AccountCardsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind fail.
   */
  public AccountCardsFragment target;

  public AccountCardsFragment_ViewBinding(AccountCardsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cardListRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noCardLayout = Utils.findRequiredViewAsType(source, R.id.noCardLayout, "field 'noCardLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    // Bound as a plain ViewGroup; the fragment builds its ErrorViewController on it.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
    target.discoverOtherOffersTextView = Utils.findRequiredViewAsType(source, R.id.discoverOtherOffersTextView, "field 'discoverOtherOffersTextView'", TextView.class);
    target.discoverOffersButton = Utils.findRequiredViewAsType(source, R.id.discoverOffersButton, "field 'discoverOffersButton'", Button.class);
    target.originElectronMybsCardsLayout = Utils.findRequiredViewAsType(source, R.id.originElectronMybsCardsLayout, "field 'originElectronMybsCardsLayout'", ConstraintLayout.class);
    target.originElectronMybsCardsLearnMore = Utils.findRequiredViewAsType(source, R.id.originElectronMybsCardsLearnMore, "field 'originElectronMybsCardsLearnMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before the field is cleared, so the views can still be reset through it.
    AccountCardsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.noCardLayout = null;
    target.loadingProgressBar = null;
    target.containerLayout = null;
    target.discoverOtherOffersTextView = null;
    target.discoverOffersButton = null;
    target.originElectronMybsCardsLayout = null;
    target.originElectronMybsCardsLearnMore = null;
  }
}
