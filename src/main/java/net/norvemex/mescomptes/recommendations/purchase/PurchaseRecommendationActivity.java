/*
 * Drives a purchase recommendation screen made of three sections, a form, a resume and a
 * validation view, each with its own presenter and controller. Dagger injects the presenters and
 * three ValueHolders; onStart sets this activity as the value of each holder and onStop clears
 * them with null, so the holders point at this activity only between those calls. Two ViewFlippers
 * decide what is shown: the inner one moves between children 0, 1 and 2, and the outer one
 * switches to child 1 when showRecommendation runs. needsLoad makes onStart fetch the
 * recommendation until a view model has been shown.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import javax.inject.Inject;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationFormViewController;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenter;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.resume.RecommendationResumeViewController;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateViewController;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationQuantityViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationViewModel;

public class PurchaseRecommendationActivity extends GreenActivity
    implements PurchaseRecommendationView, ArbitrationResumeView, RecommendationValidateView {

	/**
	 * Builds the launch intent; onCreate reads the id back under the same extra key, so both
	 * strings must match.
	 */
	public static Intent createIntent(Context context, String recommendationId) {
		Intent intent = new Intent(context, PurchaseRecommendationActivity.class);
		intent.putExtra("extra_recommendation_id", recommendationId);
		return intent;
	}

	@Inject
	public PurchaseRecommendationPresenter formPresenter;

	@Inject
	public ArbitrationResumePresenter resumePresenter;

	@Inject
	public RecommendationValidatePresenter validPresenter;

	@Inject
	public ValueHolder<PurchaseRecommendationView> formViewProvider;

	@Inject
	public ValueHolder<ArbitrationResumeView> resumeViewProvider;

	@Inject
	public ValueHolder<RecommendationValidateView> validViewProvider;

	@BindView(R.id.purchaseRecommendationGeneralViewFlipper)
	public ViewFlipper generalViewFlipper;

	@BindView(R.id.purchaseRecommendationFormView)
	public ViewGroup formView;

	@BindView(R.id.recommendationResumeViewGroup)
	public ViewGroup resumeView;

	@BindView(R.id.recommendationValidViewGroup)
	public ViewGroup validView;

	@BindView(R.id.purchaseRecommendationViewFlipper)
	public ViewFlipper viewFlipper;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	public PurchaseRecommendationFormViewController formController;

	public RecommendationResumeViewController resumeController;

	public RecommendationValidateViewController validController;

	public String recommendationId;

	/**
	 * Starts true and becomes false in showViewModel, so onStart skips the fetch once a
	 * recommendation has been shown, for example when the user returns from another screen.
	 */
	public boolean needsLoad = true;

	@Override
	public void clearRowError(final String rowName) {
		formController.clearRowError(rowName);
	}

	@Override
	public void downloadDocument(final String id) {
		// Child 2 of the inner flipper is shown before the controller starts the download;
		// onDownloadCompleted later returns both flippers to child 0.
		viewFlipper.setDisplayedChild(2);

		formController.downloadDocument(id);
	}

	@Override
	public void onBackPressed() {
		// Child 1 is the child that showResume displays, so pressing back from there returns to
		// child 0 instead of leaving the activity.
		if (viewFlipper.getDisplayedChild() == 1) {
			viewFlipper.setDisplayedChild(0);
		} else {
			super.onBackPressed();
		}
	}

	@OnClick({R.id.recommendationValidBackButton})
	public void onClickBackAfterValidation() {
		// After onClickValidRecommendation the inner flipper shows child 2, so unless another call
		// has moved it, this falls through to the default back handling.
		onBackPressed();
	}

	@OnClick({R.id.recommendationResumeConfirmButton})
	public void onClickValidRecommendation() {
		// Child 2 is shown before validPresenter.load(), so the switch is visible while the load
		// runs.
		viewFlipper.setDisplayedChild(2);

		validPresenter.load();
	}

	@OnClick({R.id.recommendationResumeUpdateButton})
	public void onClickUpdateRecommendation() {
		viewFlipper.setDisplayedChild(0);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so the injected presenters and holders are already
		// set for any superclass setup.
		DaggerPurchaseComponent.builder().mainComponent(AppComponentHolder.INSTANCE.getComponent()).
				build().inject(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_purchase_recommendation);

		recommendationId = getIntent().getStringExtra("extra_recommendation_id");

		// The controllers must exist before the ButterKnife.bind calls below, which fill their
		// bound fields from the three section views.
		formController = new PurchaseRecommendationFormViewController(formPresenter, resumePresenter, trackingService);
		resumeController = new RecommendationResumeViewController(this);
		validController = new RecommendationValidateViewController(this);

		// Binding must follow setContentView so that the layout views exist; toolbar is bound here
		// and then used by setSupportActionBar.
		ButterKnife.bind(this);

		ButterKnife.bind(formController, formView);
		ButterKnife.bind(resumeController, resumeView);
		ButterKnife.bind(validController, validView);

		setSupportActionBar(toolbar);

		final ActionBar actionBar = getSupportActionBar();

		// getSupportActionBar can return null, so the up button and its accessibility text are set
		// only when an action bar exists.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu);
		}

		trackPage("Espace conseil",
				"Espace conseil/propositions arbitrage/a traiter/detail reco/achat", null, null);	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {

		// The toolbar's up button behaves like the back key, including the return from child 1 to
		// child 0.
		case android.R.id.home:
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Attaching the activity to all three holders on every start lets the presenters reach it;
		// onStop clears the holders in the same order.
		formViewProvider.setValue(this);
		resumeViewProvider.setValue(this);
		validViewProvider.setValue(this);

		if (needsLoad) {
			formPresenter.loadRecommendations(recommendationId);
		}

		// Always resets both flippers to child 0 on start, so a screen left on child 1 or child 2
		// reopens on child 0.
		onDownloadCompleted();
	}

	@Override
	public void onStop() {
		// The holders are cleared before super.onStop, so they no longer reference the stopped
		// activity.
		formViewProvider.setValue(null);
		resumeViewProvider.setValue(null);
		validViewProvider.setValue(null);

		super.onStop();
	}

	@Override
	public void onDownloadCompleted() {
		generalViewFlipper.setDisplayedChild(0);
		viewFlipper.setDisplayedChild(0);
	}

	@Override
	public void resumeAfterSubmit() {
		resumePresenter.resume();
	}

	@Override
	public void showDocumentChoices(final List<DocumentationRecommendationViewModel> viewModels) {
		formController.showDocumentChoices(viewModels);
	}

	@Override
	public void showError(final ErrorDisplayModel errorDisplayModel) {
		// An error resets the outer flipper to child 0 and shows inner child 1, the child that
		// showResume uses.
		super.displayError(errorDisplayModel);
		generalViewFlipper.setDisplayedChild(0);
		viewFlipper.setDisplayedChild(1);
	}

	@Override
	public void showQuantity(final PurchaseRecommendationQuantityViewModel quantity) {
		formController.showQuantity(quantity);
	}

	@Override
	public void showRecommendation(final ConfirmRecommendationViewModel viewModel) {
		// Tracks the purchase form and the confirmation page before the validation controller is
		// filled and the outer flipper shows child 1.
		trackingService.track(new Form("Achat de titres", ""));
		trackPage("Espace conseil",
				"Espace conseil/propositions arbitrage/a traiter/detail reco/confirmation achat", null, null);
		validController.showRecommendation(viewModel);
		generalViewFlipper.setDisplayedChild(1);
	}

	@Override
	public void showResume(final ConfirmRecommendationViewModel viewModel) {
		resumeController.showResume(viewModel);

		viewFlipper.setDisplayedChild(1);
	}

	@Override
	public void showRowError(final String rowName, final String errorMessage) {
		formController.showRowError(rowName, errorMessage);
	}

	@Override
	public void showViewModel(final PurchaseRecommendationViewModel viewModel) {
		toolbar.setTitle(viewModel.getTitle());

		formController.showViewModel(viewModel);

		// A shown view model marks the data as loaded, so later onStart calls skip
		// loadRecommendations.
		needsLoad = false;

		onDownloadCompleted();
	}

	@Override
	public void showErrorMessage(ErrorDisplayModel errorDisplayModel) {
		// Unlike showError, this only displays the message and leaves both flippers where they
		// are.
		super.displayError(errorDisplayModel);
	}
}
