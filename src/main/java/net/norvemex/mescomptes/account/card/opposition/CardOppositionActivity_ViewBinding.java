/*
 * Binds the activity's layout views to its fields and wires their click listeners, and unbind
 * undoes all of it. Required views go through findRequiredView, which fails when the id is absent.
 * The two assistance text views are looked up with plain findViewById, so they may be null and get
 * a listener only when found. Each wired view is kept in its own field so that unbind can clear
 * its listener. unbind clears the target first, so a second call throws.
 */
package net.norvemex.mescomptes.account.card.opposition;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardOppositionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is the guard against unbinding twice.
   */
  public CardOppositionActivity target;

  public View validationButtonView;

  public View callForeignView;

  public View callFranceView;

  public View finishButtonView;

  public CardOppositionActivity_ViewBinding(final CardOppositionActivity target, View source) {
    this.target = target;

    // A single local variable reused for each lookup that also needs a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reasonsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cardOppositionReasonsRadioGroup, "field 'reasonsRadioGroup'", RadioGroup.class);
    target.phoneFranceImageView = Utils.findRequiredViewAsType(source, R.id.oppositionCardFranceImageView, "field 'phoneFranceImageView'", ImageView.class);
    target.phoneForeignImageView = Utils.findRequiredViewAsType(source, R.id.oppositionCardForeignImageView, "field 'phoneForeignImageView'", ImageView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.oppositionCardViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewFlipperGeneral = Utils.findRequiredViewAsType(source, R.id.activity_card_opposition, "field 'viewFlipperGeneral'", ViewFlipper.class);
    target.frameLayoutError = Utils.findRequiredViewAsType(source, R.id.oppositionCardError, "field 'frameLayoutError'", FrameLayout.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.oppositionCardValidButton, "field 'validationButton' and method 'showValidation'");
    target.validationButton = Utils.castView(view, R.id.oppositionCardValidButton, "field 'validationButton'", Button.class);
    validationButtonView = view;
    // Debounced, so quick repeat taps do not each open a summary dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showValidation();
      }
    });
    // The loader is kept as a plain View, so no cast is needed.
    target.oppositionCardDataLoader = Utils.findRequiredView(source, R.id.loaderFullScreen, "field 'oppositionCardDataLoader'");
    // An optional view: castView yields null when the view is absent, matching the activity's
    // Nullable field.
    view = source.findViewById(R.id.cardOppositionCallForeignAssistanceTextView);
    target.callForeignTextView = Utils.castView(view, R.id.cardOppositionCallForeignAssistanceTextView, "field 'callForeignTextView'", TextView.class);
    if (view != null) {
      callForeignView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.callForeignAssistanceOnClick();
        }
      });
    }
    view = source.findViewById(R.id.cardOppositionCallFranceAssistanceTextView);
    target.callFranceTextView = Utils.castView(view, R.id.cardOppositionCallFranceAssistanceTextView, "field 'callFranceTextView'", TextView.class);
    if (view != null) {
      callFranceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.callFranceAssistanceOnClick();
        }
      });
    }
    target.oppositionReferenceTextView = Utils.findRequiredViewAsType(source, R.id.oppositionValidationReferenceTextView, "field 'oppositionReferenceTextView'", TextView.class);
    target.oppositionCardTextView = Utils.findRequiredViewAsType(source, R.id.oppositionValidationCardTextView, "field 'oppositionCardTextView'", TextView.class);
    target.oppositionCardTitleTextView = Utils.findRequiredViewAsType(source, R.id.oppositionValidationTitleTextView, "field 'oppositionCardTitleTextView'", TextView.class);
    target.oppositionCardSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.oppositionValidationSubtitleTextView, "field 'oppositionCardSubtitleTextView'", TextView.class);
    // The finish button has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.oppositionCardFinish, "method 'oppositionCardValidationFinishOnClick'");
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oppositionCardValidationFinishOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so any later call hits the guard.
    CardOppositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reasonsRadioGroup = null;
    target.phoneFranceImageView = null;
    target.phoneForeignImageView = null;
    target.viewFlipper = null;
    target.viewFlipperGeneral = null;
    target.frameLayoutError = null;
    target.validationButton = null;
    target.oppositionCardDataLoader = null;
    target.callForeignTextView = null;
    target.callFranceTextView = null;
    target.oppositionReferenceTextView = null;
    target.oppositionCardTextView = null;
    target.oppositionCardTitleTextView = null;
    target.oppositionCardSubtitleTextView = null;

    // Listeners are removed only from views that were stored; the optional ones are checked
    // because they may never have been found.
    validationButtonView.setOnClickListener(null);
    validationButtonView = null;
    if (callForeignView != null) {
      callForeignView.setOnClickListener(null);
      callForeignView = null;
    }
    if (callFranceView != null) {
      callFranceView.setOnClickListener(null);
      callFranceView = null;
    }
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
