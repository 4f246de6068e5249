/*
 * Binds BetterTransferStep1AccountViewController's debit and credit rows and makes them start
 * account pickers. Each row click first sends an analytics page event under the "Virements"
 * content type. It then starts the matching picker activity from the controller's fragment, so the
 * result comes back to that fragment. The request codes 1334 and 1664 used here are the values
 * handleActivityResult tests. unbind nulls the controller's fields and detaches both listeners,
 * and it throws if called twice.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import app.core.feature.banking.transfer.TransferAccountTargetView;
import app.core.common.platform.analytics.AnalyticsTracker;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.transfer.credit.TransferCreditActivity;
import net.norvemex.mescomptes.transfer.debit.TransferDebitActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BetterTransferStep1AccountViewController_ViewBinding implements Unbinder {
  public BetterTransferStep1AccountViewController target;

  /**
   * Kept apart from target.debitLayout so unbind can detach the listener after nulling the
   * controller's fields.
   */
  public View debitAccountClickView;

  public View creditAccountClickView;

  public BetterTransferStep1AccountViewController_ViewBinding(
          BetterTransferStep1AccountViewController target, View source) {
    this.target = target;

    // One lookup serves both the field and the click listener. castView then checks that the same
    // view really is a LinearLayout before it is stored.
    View view=Utils.findRequiredView(source, R.id.transferStep1DebitAccountLayout, "field 'debitLayout' and method 'onClickDebitAccount'");
    target.debitLayout = Utils.castView(view,R.id.transferStep1DebitAccountLayout, "field 'debitLayout'", LinearLayout.class);
    debitAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not this.target, so the listener still reaches
        // the controller even if this.target has been cleared.
        BetterTransferStep1AccountViewController controller = target;
        // Track the page, then open the debit account picker
        AnalyticsTracker.Content content = controller.analyticsTracker.forContentType("Virements");
        AnalyticsTracker analyticsTracker = controller.analyticsTracker;
        // Page is an inner class of AnalyticsTracker, so it is created from the tracker instance.
        // Its name and title are set to the same path that is then used as the event name.
        AnalyticsTracker.Page page = analyticsTracker.new Page(content.contentType);
        page.name = "Virements/nouveau virement/compte a debiter";
        page.title = "Virements/nouveau virement/compte a debiter";
        analyticsTracker.new PageEvent("Virements/nouveau virement/compte a debiter", page).send();
        Fragment fragment = controller.fragment;
        // Starting from the fragment rather than its activity sends the result to the fragment's
        // onActivityResult. 1334 must stay equal to the debit code checked in
        // handleActivityResult.
        fragment.startActivityForResult(TransferDebitActivity.createIntent(fragment.getContext()), 1334);
      }

    });
    target.transferStep1MenuDebitImageView = Utils.findRequiredView(source, R.id.transferStep1MenuDebitImageView, "field 'transferStep1MenuDebitImageView'");
    target.debitTargetView = Utils.findRequiredViewAsType(source, R.id.transferStep1DebitTargetView, "field 'debitTargetView'", TransferAccountTargetView.class);
    target.debitViewFlipper = Utils.findRequiredViewAsType(source, R.id.transferStep1DebitViewFlipper, "field 'debitViewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.transferStep1CreditAccountLayout, "field 'creditLayout' and method 'onClickCreditAccount'");
    // Same pattern as the debit row: one lookup gives both the typed creditLayout field and the
    // click target.
    target.creditLayout = Utils.castView(view, R.id.transferStep1CreditAccountLayout, "field 'creditLayout'", LinearLayout.class);
    creditAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BetterTransferStep1AccountViewController controller = target;
        // Track the page, then open the credit account picker
        AnalyticsTracker.Content content = controller.analyticsTracker.forContentType("Virements");
        AnalyticsTracker analyticsTracker = controller.analyticsTracker;
        AnalyticsTracker.Page page = analyticsTracker.new Page(content.contentType);
        page.name = "Virements/nouveau virement/compte a crediter";
        page.title = "Virements/nouveau virement/compte a crediter";
        analyticsTracker.new PageEvent("Virements/nouveau virement/compte a crediter", page).send();
        Fragment fragment = controller.fragment;
        // 1664 must stay equal to the credit code in handleActivityResult. That branch also clears
        // any pending transfer draft.
        fragment.startActivityForResult(TransferCreditActivity.createIntent(fragment.getContext()), 1664);
      }

    });
    target.transferStep1MenuCreditImageView = Utils.findRequiredView(source, R.id.transferStep1MenuCreditImageView, "field 'transferStep1MenuCreditImageView'");
    target.creditTargetView = Utils.findRequiredViewAsType(source, R.id.transferStep1CreditTargetView, "field 'creditTargetView'", TransferAccountTargetView.class);
    target.creditViewFlipper = Utils.findRequiredViewAsType(source, R.id.transferStep1CreditViewFlipper, "field 'creditViewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    BetterTransferStep1AccountViewController target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.debitLayout = null;
    target.transferStep1MenuDebitImageView = null;
    target.debitTargetView = null;
    target.debitViewFlipper = null;
    target.creditLayout = null;
    target.transferStep1MenuCreditImageView = null;
    target.creditTargetView = null;
    target.creditViewFlipper = null;

    // Detaching the listeners releases the anonymous classes, which hold the controller through
    // the captured parameter.
    debitAccountClickView .setOnClickListener(null);
    debitAccountClickView  = null;
    creditAccountClickView .setOnClickListener(null);
    creditAccountClickView  = null;
  }
}
