/*
 * Hosts the arbitration recommendation screen and acts as the view for three presenters: form,
 * resume and validate. It switches between nested ViewFlippers as their output arrives.
 * generalViewFlipper chooses between the form area and the validated state; inside the form area,
 * viewFlipper shows the form, the summary or a loading state, with indexes taken from the private
 * enums. The three ValueHolder listeners are given this activity in onStart and null in onStop. A
 * result from the add support screen is passed to the form presenter, and any returned result also
 * turns off the form reload on later starts.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.recommendations.addSupport.AddSupportActivity;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationRecommendationFormViewController;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.resume.RecommendationResumeViewController;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateViewController;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.webview.arbitrationvalidation.WebViewArbitrationValidationActivity;

public class ArbitrationRecommendationActivity extends GreenActivity implements ArbitrationFormView, ArbitrationResumeView, RecommendationValidateView {

    /**
     * Intent extra key shared by newIntent, which writes it, and onCreate, which reads it.
     */
    private static final String EXTRA_RECOMMENDATION_ID = "extra_recommendation_id";

    /**
     * Lets onActivityResult recognise the add support result; results with any other code are only
     * passed on to super.
     */
    private static final int REQUEST_SHOW_ADD_SUPPORT = 30789;

    /**
     * Supplies the recommendation id that onCreate requires, since onCreate throws if the extra is
     * missing.
     */
    public static Intent newIntent(Context context, String recommendationId) {
        Intent intent = new Intent(context, ArbitrationRecommendationActivity.class);
        intent.putExtra(EXTRA_RECOMMENDATION_ID, recommendationId);
        return intent;
    }

    public ArbitrationFormPresenter formPresenter;
    public ArbitrationResumePresenter resumePresenter;
    public com.elnovex.executordecorator.ValueHolder<ArbitrationFormView> formListener;
    public com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> resumeListener;
    public com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> validateListener;
    public RecommendationValidatePresenter validatePresenter;
    /**
     * The id of the recommendation
     */
    public String recommendationId;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.arbitrationRecommendationViewFlipper)
    public ViewFlipper viewFlipper;

    @BindView(R.id.arbitrationRecommendationGeneralViewFlipper)
    public ViewFlipper generalViewFlipper;

    @BindView(R.id.arbitrationRecommendationViewGroup)
    public ViewGroup formView;
    /**
     * Created in onCreate with the form and resume presenters and analytics.
     */
    public ArbitrationRecommendationFormViewController formViewController;

    @BindView(R.id.recommendationResumeViewGroup)
    public ViewGroup resumeView;

    public RecommendationResumeViewController resumeViewController;

    @BindView(R.id.recommendationValidViewGroup)
    public ViewGroup validView;

    public RecommendationValidateViewController validateViewController;

    /**
     * Defaults to true so that the form is loaded on the first start
     */
    public boolean refreshOnResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // activity's onCreate runs. A new component is built on every onCreate.
        DaggerArbitrationRecommendationComponent.builder().mainComponent(AppComponentHolder.getComponent()).build().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitration_recommendation);
        recommendationId = getIntent().getStringExtra(EXTRA_RECOMMENDATION_ID);
        // A missing extra makes onCreate throw IllegalArgumentException instead of showing a
        // screen with no recommendation to load.
        if (recommendationId == null) {
            throw new IllegalArgumentException("Recommendation Id is missing");
        }
        // The form controller gets the presenters directly, while the resume and validate
        // controllers get this activity.
        formViewController = new ArbitrationRecommendationFormViewController(formPresenter, resumePresenter, analytics);
        resumeViewController = new RecommendationResumeViewController(this);
        validateViewController = new RecommendationValidateViewController(this);

        ButterKnife.a(this);
        ButterKnife.e(formViewController, formView);
        ButterKnife.e(resumeViewController, resumeView);
        ButterKnife.e(validateViewController, validView);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the bar is only configured when present.
        if (ab != null) {
            ab.t(true);
            ab.v(R.string.accessibility_back_menu);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listeners get this activity on every start and null on every stop (see onStop), so
        // they hold the activity only while it is started.
        formListener.setValue(this);
        resumeListener.setValue(this);
        validateListener.setValue(this);
        // Skipped once the activity has received a result from another screen
        if (refreshOnResume) {
            // On first launch refreshOnResume is true, so the form loads. After any result returns
            // it is false, and this class never sets it back to true, so later starts keep the
            // current screen.
            loadAndShowForm();
        }
    }

    /**
     * Switches to the form area and its loading child before asking the presenter to load, so
     * loading is already shown when a result arrives to replace it.
     */
    public final void loadAndShowForm() {
        generalViewFlipper.setDisplayedChild(GeneralState.FORM.getIndex());
        // The enum ordinal is used as the child index (LOADING is 2), so the layout's children
        // must be in the order form, resume, loading.
        viewFlipper.setDisplayedChild(ViewState.LOADING.ordinal());
        formPresenter.load(recommendationId);
    }

    @Override
    public void onStop() {
        // Clearing the listeners before super.onStop means they no longer hold this activity once
        // it stops.
        formListener.setValue(null);
        resumeListener.setValue(null);
        validateListener.setValue(null);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from another screen: the form is not reloaded on the next start
        refreshOnResume = false;
        // Any result, including a cancelled one or one for another request, turns off the reload.
        // Only an OK add support result with data adds a support.
        if (requestCode == REQUEST_SHOW_ADD_SUPPORT && resultCode == RESULT_OK
                && data != null) {
            // A missing key gives a null string, which is passed to addSupport as is.
            String idSupport = data.getExtras().getString("id_support");
            String whiteLabelCode = data.getExtras().getString("code_support");
            formPresenter.addSupport(idSupport, whiteLabelCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Click Listeners
    ////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.arbitrationRecommendationAddSupportButton)
    public void onClickAddSupport() {
        // The click is tracked before the add support screen is started for a result.
        trackClick("Ajouter un support", null, "Bouton");
        Intent addSupportIntent = AddSupportActivity.createIntent(this);
        startActivityForResult(addSupportIntent, REQUEST_SHOW_ADD_SUPPORT);
    }

    @OnClick(R.id.recommendationResumeUpdateButton)
    public void onClickUpdateRecommendation() {
        // Returns from the summary to the form without reloading. onBackPressed also uses this
        // path.
        viewFlipper.setDisplayedChild(ViewState.FORM.ordinal());
    }

    @OnClick(R.id.recommendationResumeConfirmButton)
    public void onClickValidRecommendation() {
        // Shows loading while the validate presenter works. showRecommendation later switches
        // generalViewFlipper to the validated state, and showError returns to the summary.
        viewFlipper.setDisplayedChild(ViewState.LOADING.ordinal());
        validatePresenter.load();
    }

    @OnClick(R.id.recommendationValidBackButton)
    public void onClickBackAfterValidation() {
        onBackPressed();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Navigation
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // Back from the summary returns to the form instead of leaving. After validation,
        // viewFlipper still shows LOADING, so back (including onClickBackAfterValidation) leaves
        // the screen.
        if (viewFlipper.getDisplayedChild() == ViewState.RESUME.ordinal()) {
            onClickUpdateRecommendation();
        } else {
            super.onBackPressed();
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Arbitration Form View
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void showArbitration(ArbitrationRecommendationViewModel arbitration) {
        toolbar.setTitle(arbitration.getTitle());
        formViewController.showArbitration(arbitration);
        // Switches viewFlipper to the form child only when another child is showing.
        if (viewFlipper.getDisplayedChild() != ViewState.FORM.ordinal()) {
            viewFlipper.setDisplayedChild(ViewState.FORM.ordinal());
        }
    }

    @Override
    public void showDocumentationChoices(List<DocumentationRecommendationViewModel> documentations) {
        formViewController.showDocumentationChoices(documentations);
    }

    @Override
    public void showDocumentationMessage(String message) {
        // Switches viewFlipper to the loading child before the controller is given the message.
        viewFlipper.setDisplayedChild(ViewState.LOADING.ordinal());
        formViewController.showDocumentationMessage(message);
    }

    @Override
    public void showRemainingAmount(String remainingAmount) {
        formViewController.showRemainingAmount(remainingAmount);
    }

    @Override
    public void openConfirmation() {
        formViewController.openConfirmation();
    }

    @Override
    public void showFieldError(String field, String errorMessage) {
        formViewController.showFieldError(field, errorMessage);
    }

    @Override
    public void clearFieldError(String field) {
        formViewController.clearFieldError(field);
    }

    @Override
    public void showValidationError(String errorMessage) {
        formViewController.showValidationError(errorMessage);
    }

    @Override
    public void clearValidationErrors() {
        formViewController.clearValidationErrors();
    }

    @Override
    public void showReinvestTooHighError(String maxRemainingAmount, boolean hasSubTypeRedemption) {
        formViewController.showReinvestTooHighError(maxRemainingAmount, hasSubTypeRedemption);
    }

    @Override
    public void showLoadError() {
        formViewController.showLoadError();
    }

    @Override
    public void showValidationSuccess() {
        formViewController.showValidationSuccess();
    }

    @Override
    public void showErrorDialog(ErrorDisplayModel displayModel) {
        // Base-class dialog handling runs first, then a dialog titled from the model is shown with
        // a single positive button that only dismisses it.
        super.handleDialogError(displayModel);

        new androidx.appcompat.app.b.a(this)
                .setTitle(displayModel.getTitle())
                .g(displayModel.getMessage())
                .setPositiveButton(R.string.recommendations_delete_support_confirmation_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Show the activity of confirm validation doc arbitration in web view
     */
    @Override
    public void showConfirmationDialog() {
        startActivity(WebViewArbitrationValidationActivity.createIntent(this, null));
    }

    @Override
    public void close() {
        // Keeps the activity open and only returns viewFlipper to the form child.
        viewFlipper.setDisplayedChild(ViewState.FORM.ordinal());
    }

    ////////////////////////////////////////////////////////////////////////////
    // Arbitration Resume View
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void showResume(ConfirmRecommendationViewModel recommendationViewModel) {
        // The screen is tracked before the controller is filled and viewFlipper moves to the
        // summary child.
        trackScreen("Espace conseil","Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/recapitulatif", null, null);
        resumeViewController.showResume(recommendationViewModel);
        viewFlipper.setDisplayedChild(ViewState.RESUME.ordinal());
    }

    @Override
    public void showError(ErrorDisplayModel displayModel) {
        // After base error handling, both flippers are forced to the form area's summary child.
        // For example, a failed validation that left the loading child showing returns the user to
        // the summary.
        super.handleError(displayModel);
        generalViewFlipper.setDisplayedChild(GeneralState.FORM.getIndex());
        viewFlipper.setDisplayedChild(ViewState.RESUME.ordinal());
    }

    ////////////////////////////////////////////////////////////////////////////
    // Validate View
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void showRecommendation(ConfirmRecommendationViewModel recommendationViewModel) {
        // Fills the validate controller, then switches only generalViewFlipper to VALIDATE;
        // viewFlipper stays on its current child.
        analytics.track(new Form("Arbitrage titres", ""));
        trackScreen("Espace conseil","Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/confirmation", null, null);
        validateViewController.showRecommendation(recommendationViewModel);
        generalViewFlipper.setDisplayedChild(GeneralState.VALIDATE.getIndex());
    }

    /**
     * Gives generalViewFlipper explicit child indexes, unlike ViewState, which depends on
     * declaration order.
     */
    private enum GeneralState {
        FORM(0),
        VALIDATE(1);

        private final int index;

        GeneralState(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Ordinals are used as viewFlipper child indexes, so reordering these constants changes which
     * child each state shows.
     */
    private enum ViewState {
        FORM, // 0 = form
        RESUME, // 1 = resume
        LOADING, // 2 = loading
    }
}
