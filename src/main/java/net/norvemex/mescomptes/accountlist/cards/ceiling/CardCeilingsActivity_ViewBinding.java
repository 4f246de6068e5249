/*
 * Binds CardCeilingsActivity's annotated views and click handlers by looking up each id in a
 * source view, and undoes all of it in unbind. The constructor sets seventeen view fields on the
 * target and attaches debounced listeners to the two info icons and the update button. It keeps
 * those three views so unbind can detach their listeners. unbind clears the target's fields and
 * its own reference, so a second call throws.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardCeilingsActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value marks the bindings as already
	 * cleared.
	 */
	public net.norvemex.mescomptes.accountlist.cards.ceiling.CardCeilingsActivity target;

	/**
	 * Kept only so unbind can remove the listener added to it.
	 */
	public View withdrawalInfoView;

	public View paymentInfoView;

	public View updateButtonView;

	public CardCeilingsActivity_ViewBinding(final net.norvemex.mescomptes.accountlist.cards.ceiling.CardCeilingsActivity target, View source) {
		this.target = target;

		// Reused in turn for each of the three clickable ids.
		View view;
		// findRequiredViewAsType throws if the id is missing from source or the view has another
		// type; the quoted text names the field in that error.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.withdrawalCeilingsCardView = Utils.findRequiredViewAsType(source, R.id.withdrawalCeilingsCardView, "field 'withdrawalCeilingsCardView'", CardView.class);
		target.sentenceWithdrawalTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsSentenceWithdrawalTextView, "field 'sentenceWithdrawalTextView'", TextView.class);
		target.usedWithdrawalTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUsedWithdrawalTextView, "field 'usedWithdrawalTextView'", TextView.class);
		target.maxWithdrawalTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsMaxWithdrawalTextView, "field 'maxWithdrawalTextView'", TextView.class);
		target.dateWithdrawalTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsDateWithdrawalTextView, "field 'dateWithdrawalTextView'", TextView.class);
		target.withdrawalProgressBar = Utils.findRequiredViewAsType(source, R.id.cardCeilingsWithdrawalProgressbar, "field 'withdrawalProgressBar'", ProgressBar.class);
		target.sentencePaymentTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsSentencePaymentTextView, "field 'sentencePaymentTextView'", TextView.class);
		target.usedPaymentTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUsedPaymentTextView, "field 'usedPaymentTextView'", TextView.class);
		target.maxPaymentTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsMaxPaymentTextView, "field 'maxPaymentTextView'", TextView.class);
		target.datePaymentTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsDatePaymentTextView, "field 'datePaymentTextView'", TextView.class);
		target.paymentProgressBar = Utils.findRequiredViewAsType(source, R.id.cardCeilingsPaymentProgressbar, "field 'paymentProgressBar'", ProgressBar.class);
		target.errorFrameLayout = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardError, "field 'errorFrameLayout'", FrameLayout.class);
		target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.cardCeilingsViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
		target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardNameTextView, "field 'cardNameTextView'", TextView.class);
		target.cardIdTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardIdTextView, "field 'cardIdTextView'", TextView.class);
		target.cardVisualImageView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsVisualImageView, "field 'cardVisualImageView'", ImageView.class);
		// Clickable views are found without a type check, since only setOnClickListener is needed.
		// DebouncingOnClickListener keeps rapid repeated taps from running the handler several
		// times.
		view = Utils.findRequiredView(source, R.id.cardCeilingsWithdrawalInfoImageView, "method 'onClickInfoWithdrawal'");
		withdrawalInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickInfoWithdrawal();
			}
		});
		view = Utils.findRequiredView(source, R.id.cardCeilingsPaymentInfoImageView, "method 'onClickInfoPayment'");
		paymentInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickInfoPayment();
			}
		});
		view = Utils.findRequiredView(source, R.id.cardCeilingsUpdateButton, "method 'onClickUpdateCardCeilings'");
		updateButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickUpdateCardCeilings();
			}
		});
	}

	/**
	 * Copies target to a local so the field can be cleared first. A second call then finds null
	 * and throws IllegalStateException.
	 */
	@Override
	public void unbind() {
		net.norvemex.mescomptes.accountlist.cards.ceiling.CardCeilingsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.withdrawalCeilingsCardView = null;
		target.sentenceWithdrawalTextView = null;
		target.usedWithdrawalTextView = null;
		target.maxWithdrawalTextView = null;
		target.dateWithdrawalTextView = null;
		target.withdrawalProgressBar = null;
		target.sentencePaymentTextView = null;
		target.usedPaymentTextView = null;
		target.maxPaymentTextView = null;
		target.datePaymentTextView = null;
		target.paymentProgressBar = null;
		target.errorFrameLayout = null;
		target.viewFlipper = null;
		target.cardNameTextView = null;
		target.cardIdTextView = null;
		target.cardVisualImageView = null;

		// Removing the listeners releases their hold on the activity through the captured target.
		withdrawalInfoView.setOnClickListener(null);
		withdrawalInfoView = null;
		paymentInfoView.setOnClickListener(null);
		paymentInfoView = null;
		updateButtonView.setOnClickListener(null);
		updateButtonView = null;
	}
}
