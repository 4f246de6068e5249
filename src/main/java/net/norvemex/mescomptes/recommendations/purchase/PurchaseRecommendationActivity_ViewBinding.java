/*
 * Connects the purchase recommendation activity to its layout: the constructor looks up six views
 * into the activity's fields and attaches click listeners to three buttons that call the
 * activity's handlers. unbind() reverses this once, clearing the fields and listeners so the views
 * no longer hold the activity.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PurchaseRecommendationActivity_ViewBinding implements Unbinder {

	/**
	 * Null after unbind(); this also marks that the bindings were already cleared.
	 */
	public PurchaseRecommendationActivity target;

	public View updateButton;

	public View confirmButton;

	public View backButton;

	public PurchaseRecommendationActivity_ViewBinding(PurchaseRecommendationActivity activity, View source) {
		target = activity;

		// findRequiredViewAsType throws an exception naming the field when the view is missing or
		// has the wrong type.
		activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		activity.viewFlipper = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
		activity.generalViewFlipper = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationGeneralViewFlipper, "field 'generalViewFlipper'", ViewFlipper.class);
		activity.formView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationFormView, "field 'formView'", ViewGroup.class);
		activity.resumeView = Utils.findRequiredViewAsType(source, R.id.recommendationResumeViewGroup, "field 'resumeView'", ViewGroup.class);
		activity.validView = Utils.findRequiredViewAsType(source, R.id.recommendationValidViewGroup, "field 'validView'", ViewGroup.class);

		updateButton = Utils.findRequiredView(source, R.id.recommendationResumeUpdateButton, "method 'onClickUpdateRecommendation'");

		// DebouncingOnClickListener ignores repeat clicks that arrive right after one is handled,
		// so a quick double tap runs the handler once.
		updateButton.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				activity.onClickUpdateRecommendation();
			}
		});

		confirmButton = Utils.findRequiredView(source, R.id.recommendationResumeConfirmButton, "method 'onClickValidRecommendation'");

		confirmButton.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				activity.onClickValidRecommendation();
			}
		});

		backButton = Utils.findRequiredView(source, R.id.recommendationValidBackButton, "method 'onClickBackAfterValidation'");

		backButton.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				activity.onClickBackAfterValidation();
			}
		});
	}

	@Override
	public void unbind() {
		PurchaseRecommendationActivity activity = target;

		if (activity == null) {
			// A second unbind() throws instead of clearing twice.
			throw new IllegalStateException("Bindings already cleared.");
		}

		target = null;
		activity.toolbar = null;
		activity.viewFlipper = null;
		activity.generalViewFlipper = null;
		activity.formView = null;
		activity.resumeView = null;
		activity.validView = null;

		// Each listener is removed before its button reference is dropped, so the buttons stop
		// holding the activity.
		updateButton.setOnClickListener(null);
		updateButton = null;
		confirmButton.setOnClickListener(null);
		confirmButton = null;
		backButton.setOnClickListener(null);
		backButton = null;
	}
}
