/*
 * Connects the card specification fragment to its inflated layout. The constructor looks up each
 * required view in the root, casts it to the field's type and assigns it to the fragment, and sets
 * debounced click listeners on three buttons that call the fragment's handlers. A view id missing
 * from the layout makes the lookup throw, with the field or method description in the message.
 * unbind undoes this by clearing the stored fragment, nulling every view field and removing the
 * three listeners; a second unbind throws IllegalStateException. The view ids are read from three
 * different R classes.
 */
package net.norvemex.mescomptes.accountlist.cards.specification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.lorveto.android.common.cci.R;

/**
 * Keeps the fragment and the three clickable views so unbind can undo the bindings.
 */
public class CardSpecificationFragment_ViewBinding implements Unbinder {
  public CardSpecificationFragment target;

  /**
   * This and the two views below are stored only so unbind can remove their click listeners.
   */
  public View oppositionButtonView;

  public View replaceMyCardButtonView;

  public View discoverCardButtonView;

  /**
   * source is the root view given to ButterKnife.bind; every required lookup searches inside it.
   */
  public CardSpecificationFragment_ViewBinding(final CardSpecificationFragment target, View source) {
    this.target = target;

    View view;
    // progressBar and scrollView are taken as plain View with no cast, while the other fields go
    // through findRequiredViewAsType, which also checks the view's class.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.scrollView = Utils.findRequiredView(source, fr.lorveto.kyc.R.id.scrollView, "field 'scrollView'");
    target.container = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.container, "field 'container'", ViewGroup.class);
    target.cardInfoCardView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.cardInfoCardView, "field 'cardInfoCardView'", CardView.class);
    target.cardDetailCardView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.cardDetailCardView, "field 'cardDetailCardView'", CardView.class);
    target.cardNameTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.cardNameTextView, "field 'cardNameTextView'", TextView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
    target.ownerNameTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.ownerNameTextView, "field 'ownerNameTextView'", TextView.class);
    target.debitTypeLayout = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.debitTypeLayout, "field 'debitTypeLayout'");
    target.debitTypeTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.debitTypeTextView, "field 'debitTypeTextView'", TextView.class);
    target.linkedAccountNameTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.linkedAccountNameTextView, "field 'linkedAccountNameTextView'", TextView.class);
    target.expirationTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.expirationDateTextView, "field 'expirationTextView'", TextView.class);
    target.opposedDateTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.opposedDateTextView, "field 'opposedDateTextView'", TextView.class);
    target.expirationDateLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.expirationDateLayout, "field 'expirationDateLayout'", LinearLayout.class);
    target.oppositionExplanationLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.oppositionExplanationLayout, "field 'oppositionExplanationLayout'", LinearLayout.class);
    // The opposition button is found once as a View, cast to Button for the field, and the same
    // view receives the click listener.
    view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.oppositionButton, "field 'oppositionButton' and method 'oppositionButtonOnClick'");
    target.oppositionButton = Utils.castView(view, net.norvemex.mescomptes.R.id.oppositionButton, "field 'oppositionButton'", Button.class);
    oppositionButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls oppositionButtonOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.oppositionButtonOnClick();
      }
    });
    target.cardUpgradeCardView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.cardUpgradeCardView, "field 'cardUpgradeCardView'", ViewGroup.class);
    target.cardVisualImageView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.cardVisualImageView, "field 'cardVisualImageView'", ImageView.class);
    target.upgradeCardHeaderTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.upgradeCardHeaderTextView, "field 'upgradeCardHeaderTextView'", TextView.class);
    target.upgradeCardImageView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.upgradeCardImageView, "field 'upgradeCardImageView'", ImageView.class);
    target.upgradeCardDescriptionTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.upgradeCardDescriptionTextView, "field 'upgradeCardDescriptionTextView'", TextView.class);
    target.upgradeCardNewMembershipTextView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.upgradeCardNewMembershipTextView, "field 'upgradeCardNewMembershipTextView'", TextView.class);
    // replaceMyCardButton and discoverCardButton have no field in the fragment; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.replaceMyCardButton, "method 'onReplaceMyCardButtonClicked'");
    replaceMyCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReplaceMyCardButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.discoverCardButton, "method 'onDiscoverCardButtonClicked'");
    discoverCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDiscoverCardButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind finds it null and throws.
    CardSpecificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is set to null so the fragment keeps no
    // reference to the old view tree.
    target.progressBar = null;
    target.scrollView = null;
    target.container = null;
    target.cardInfoCardView = null;
    target.cardDetailCardView = null;
    target.cardNameTextView = null;
    target.cardNumberTextView = null;
    target.ownerNameTextView = null;
    target.debitTypeLayout = null;
    target.debitTypeTextView = null;
    target.linkedAccountNameTextView = null;
    target.expirationTextView = null;
    target.opposedDateTextView = null;
    target.expirationDateLayout = null;
    target.oppositionExplanationLayout = null;
    target.oppositionButton = null;
    target.cardUpgradeCardView = null;
    target.cardVisualImageView = null;
    target.upgradeCardHeaderTextView = null;
    target.upgradeCardImageView = null;
    target.upgradeCardDescriptionTextView = null;
    target.upgradeCardNewMembershipTextView = null;

    // The listeners are anonymous classes that hold the fragment, so they are removed from the
    // stored views before those references are dropped.
    oppositionButtonView.setOnClickListener(null);
    oppositionButtonView = null;
    replaceMyCardButtonView.setOnClickListener(null);
    replaceMyCardButtonView = null;
    discoverCardButtonView.setOnClickListener(null);
    discoverCardButtonView = null;
  }
}
