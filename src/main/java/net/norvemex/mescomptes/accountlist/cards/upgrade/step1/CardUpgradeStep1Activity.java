/*
 * Runs the first step of a card upgrade. It reads the card id, gets members injected from the
 * scoped upgrade component, registers itself in three view holders and asks the presenter to load;
 * the presenter answers through showCardUpgrade or showError. Every change to the debit pair, the
 * cryptogram pair or the terms box is reported through sendDebitOptions, and the validate button
 * is switched by showDynamicCryptogram and hideDynamicCryptogram. Validating starts step 2 for a
 * result, and an OK result from it finishes this screen with OK as well.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.android.util.PdfUtils;
import fr.lorveto.shared.error.ErrorDisplayModel;

import kotlin.Unit;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.cards.upgrade.UpgradeComponent;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfPresenter;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2Activity;
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeInitDisplayModel;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.NotNull;

public class CardUpgradeStep1Activity extends GreenActivity implements UpgradeStep1View, PromoView, PdfView {
    private static final String EXTRA_CARD_ID = "extra_card_id";

    /**
     * The id must be non-null, or onCreate throws IllegalStateException.
     */
    public static Intent newIntent(Context context, String cardId) {
        Intent intent = new Intent(context, CardUpgradeStep1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CARD_ID, cardId);
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * Set to this activity in onCreate after injectMembers, and back to null in onDestroy.
     */
    public com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> stepView;
    public com.elnovex.executordecorator.ValueHolder<PromoView> promoCodeView;
    public com.elnovex.executordecorator.ValueHolder<PdfView> pdfView;
    public UpgradeStep1Actions presenter;
    public PdfPresenter pdfPresenter;
    public String cardId;

    /**
     * Empty until the promo dialog saves a code through savePromoCode; showFreeSpiritPromo
     * replaces it with the rejection marker. The terms listener reads it, and
     * onValidateButtonClicked passes it to step 2 unchanged.
     */
    public String promoCode = "";
    @BindView(R.id.stepTitleTextView) public TextView stepTitleTextView;
    @BindView(R.id.newCardNameTextView) public TextView newCardNameTextView;
    @BindView(R.id.cardFeesPrice) public TextView cardFeesPrice;
    /**
     * Full membership price copied in showCardUpgrade and null until then; the promo callbacks use
     * it to restore the price after a rejected code, or to show it struck through beside a
     * discounted one.
     */
    public String cardFeesPriceText;
    @BindView(R.id.cardFeesPriceExplained) public TextView cardFeesPriceExplained;
    @BindView(R.id.cardFeesVisual) public ImageView cardFeesVisual;
    @BindView(R.id.cardFeesTitle) public TextView cardFeesTitle;
    @BindView(R.id.deferredDebitRadioButton) public RadioButton deferredDebitRadioButton;
    @BindView(R.id.deferredDebitTypeGroup) public ConstraintLayout deferredDebitTypeGroup;
    @BindView(R.id.immediateDebitRadioButton) public RadioButton immediateDebitRadioButton;
    @BindView(R.id.dynamicCryptogramDisabledRadioButton) public RadioButton dynamicCryptogramDisabledRadioButton;
    @BindView(R.id.dynamicCryptogramRadioButton) public RadioButton dynamicCryptogramRadioButton;
    @BindView(R.id.dynamicCryptogramPrice) public TextView dynamicCryptogramPrice;
    @BindView(R.id.validateButton) public LoadingButton validateButton;
    @BindView(R.id.termsAndConditionsCheckBox) public CheckBox termsAndConditionsCheckBox;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.dynamicCryptogramVisibilityGroup) public Group dynamicCryptogramVisibilityGroup;
    @BindView(R.id.cardUpgradeViewInitFlipper) public ViewFlipper cardUpgradeViewInitFlipper;
    @BindView(R.id.promoCodeVisibilityGroup) public Group promoCodeVisibilityGroup;
    @BindView(R.id.promotionCodeTitle) public TextView promotionCodeTitle;
    @BindView(R.id.promoCodeEditText) public TextInputEditText promoCodeEditText;
    @BindView(R.id.promotionCodeClickOnButton) public TextView promotionCodeClickOnButton;
    @BindView(R.id.promoCodeError) public TextView promoCodeError;
    @BindView(R.id.addAPromoCodeLayout) public LinearLayout addAPromoCodeLayout;
    @BindView(R.id.promoCodeIcon) public ImageView promoCodeIcon;
    @BindView(R.id.container) public ViewGroup container;
    @BindView(R.id.cardFeesPriceWithoutPromo) public TextView cardFeesPriceWithoutPromo;
    @BindView(R.id.addPromotionCode) public TextView addPromotionCode;
    /**
     * Created in onCreate with this activity; opens the promo code dialog.
     */
    public PromoCodeDialog navigator;

    @Override
    public void showFreeSpiritPromo() {
        showPromoCodeField();
        promoCodeError.setVisibility(View.VISIBLE);
        promoCodeIcon.setImageResource(R.drawable.ic_close_white_24dp);
        promoCodeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorOpposed));
        // Clearing only the strike-through bit keeps the other paint flags and undoes what
        // showPromoText set.
        cardFeesPriceWithoutPromo.setPaintFlags(cardFeesPriceWithoutPromo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        cardFeesPriceWithoutPromo.setVisibility(View.GONE);
        cardFeesPrice.setText(cardFeesPriceText);
        // setChecked fires the terms listener only if the box was checked, and it runs before
        // promoCode becomes the marker, so that one call still reports the options; later toggles
        // take the marker branch.
        uncheckTermsAndConditions();
        // "-1" marks a rejected promo code
        this.promoCode = "-1";
    }

    /**
     * Shows the discounted text as the price, with the stored full price struck through beside it.
     * promoCode is not touched, so a marker left by a rejected code stays until savePromoCode
     * replaces it.
     */
    @Override
    public void showPromoText(@NotNull String text) {
        showPromoCodeField();
        promoCodeError.setVisibility(View.GONE);
        promoCodeEditText.setError(null);
        promoCodeIcon.setImageResource(R.drawable.ic_check_white_24dp);
        promoCodeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        cardFeesPriceWithoutPromo.setVisibility(View.VISIBLE);
        cardFeesPriceWithoutPromo.setPaintFlags(cardFeesPriceWithoutPromo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        cardFeesPriceWithoutPromo.setText(cardFeesPriceText);
        cardFeesPrice.setText(text);
    }

    /**
     * Only disables the validate button; the cryptogram group's visibility is set in
     * showCardUpgrade. onCreate and the terms listener call this as well.
     */
    @Override public void hideDynamicCryptogram() {
        validateButton.setEnabled(false);
    }

    @Override public void showDynamicCryptogram() {
        validateButton.setEnabled(true);
    }

    public static Unit pdfCallbackNoOp() {
        return null;
    }

    public static Unit pdfFallbackNoOp() {
        return null;
    }

    /**
     * Hands the URL to PdfUtils with the message resource for a missing reader and two callbacks
     * that do nothing.
     */
    @Override public void showPdf(String url) {
        PdfUtils.openPdfInViewer(url, this, R.string.upgrade_card_no_pdf_reader, () -> pdfCallbackNoOp(), () -> pdfFallbackNoOp());
    }

    @Override public void showPdfUnavailable() {
        super.showDialog();
    }

    /**
     * Request code 1 is the step 2 launch in onValidateButtonClicked; an OK result is passed up
     * and this screen closes, while any other result leaves it open.
     */
    @Override public void onActivityResult(final int requestCode, final int resultCode,
        final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The terms box is unchecked before the dialog opens, so changing the code requires accepting
     * the terms again.
     */
    @OnClick(R.id.addFirstPromoCode) public void onAddFirstPromoCodeClicked() {
        uncheckTermsAndConditions();
        trackAddPromoCodeClick();
        navigator.showPromoDialog();
    }

    /**
     * Overwriting promoCode here also clears the rejection marker, so the terms box behaves
     * normally again.
     */
    @Override public void savePromoCode(final String promoCode) {
        promoCodeEditText.setText(promoCode);
        this.promoCode = promoCode;
    }

    public void trackAddPromoCodeClick() {
        sendScreen(
            "Comptes et cartes",
            "Comptes et cartes/mes cartes/carte/meg/ajout de code",
            null,
            null
        );
        trackButtonEvent("Ajouter un code promo", null, "Bouton");
    }

    /**
     * Forwards the code to the presenter unchanged.
     */
    public void applyPromoCode(String promoCode) {
        presenter.applyPromoCode(promoCode);
    }

    public void trackConfirmPromoCode() {
        trackButtonEvent("Confirmation ajout code promo", null, "Bouton");
    }

    /**
     * Binding comes first because setupToolbar uses the bound toolbar. getExtras() is used without
     * a null check, so an intent with no extras fails with a NullPointerException before the card
     * id test.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_upgrade_step_1);
        ButterKnife.bind(this);
        setupToolbar();

        Bundle extras = getIntent().getExtras();
        cardId = extras.getString(EXTRA_CARD_ID);

        if (cardId == null) {
            throw new IllegalStateException("Can not start activity with null card id");
        }

        // Step1Module needs the card id, so injection waits until the id is checked; the holders
        // and presenters used below are not set by this class before this call.
        AppComponentHolder.INSTANCE.getComponent()
            .getScopeManager()
            .get(UpgradeComponent.class)
            .provideStep1Presenter(new Step1Module(cardId))
            .injectMembers(this);
        navigator = new PromoCodeDialog(this);
        // Child 1 stays on screen until showCardUpgrade switches to child 0.
        cardUpgradeViewInitFlipper.setDisplayedChild(1);

        stepView.setValue(this);
        promoCodeView.setValue(this);
        pdfView.setValue(this);
        // The validate button starts disabled and the terms box unchecked before the presenter
        // loads.
        hideDynamicCryptogram();
        uncheckTermsAndConditions();
        presenter.load();
    }

    /**
     * The two radios are kept exclusive by hand. Checking deferred while immediate is checked
     * unchecks immediate, which re-enters this method with isChecked false and sends (immediate
     * false, deferred true); the outer call then sends the same options again, so the presenter
     * can get two identical updates.
     */
    @OnCheckedChanged({R.id.immediateDebitRadioButton, R.id.deferredDebitRadioButton})
    public void onDebitTypeRadioButtonChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            switch (button.getId()) {
                case R.id.immediateDebitRadioButton:
                    deferredDebitRadioButton.setChecked(false);
                    break;
                case R.id.deferredDebitRadioButton:
                    immediateDebitRadioButton.setChecked(false);
                    break;
            }
        }
        sendDebitOptions();
    }

    /**
     * Every call carries the state of all five controls, not just the one that changed.
     */
    public final void sendDebitOptions() {
        presenter.updateButtonVisibility(termsAndConditionsCheckBox.isChecked(),
            dynamicCryptogramRadioButton.isChecked(),
            dynamicCryptogramDisabledRadioButton.isChecked(),
            immediateDebitRadioButton.isChecked(),
            deferredDebitRadioButton.isChecked());
    }

    /**
     * The holders are cleared before super.onDestroy so they no longer refer to this activity once
     * it is destroyed.
     */
    @Override public void onDestroy() {
        promoCodeView.setValue(null);
        stepView.setValue(null);
        pdfView.setValue(null);
        super.onDestroy();
    }

    /**
     * Each document button is tracked first and then asks pdfPresenter for its document; this one
     * uses loadDocument, and the cryptogram help uses loadAlternateDocument.
     */
    @OnClick(R.id.discoverCard) public void onDiscoverCardClicked() {
        trackButtonEvent("Voir le descriptif", null, "Bouton");
        pdfPresenter.loadDocument();
    }

    @OnClick(R.id.dynamicCryptogramExplainedButton) public void onDynamicCryptogramExplainedButtonClicked() {
        trackButtonEvent("En savoir plus CVVD", null, "Bouton");
        pdfPresenter.loadAlternateDocument();
    }

    /**
     * Same manual exclusion and double reporting as the debit pair; showCardUpgrade can also
     * trigger it when it checks the cryptogram option by default.
     */
    @OnCheckedChanged({R.id.dynamicCryptogramRadioButton, R.id.dynamicCryptogramDisabledRadioButton})
    public void onDynamicCryptogramRadioButtonChecked(
        CompoundButton button, boolean isChecked) {
        if (isChecked) {
            switch (button.getId()) {
                case R.id.dynamicCryptogramRadioButton:
                    dynamicCryptogramDisabledRadioButton.setChecked(false);
                    break;
                case R.id.dynamicCryptogramDisabledRadioButton:
                    dynamicCryptogramRadioButton.setChecked(false);
                    break;
            }
        }
        sendDebitOptions();
    }

    /**
     * Sent on every start, so coming back from step 2 or from the PDF viewer logs the screen
     * again.
     */
    @Override public void onStart() {
        super.onStart();
        sendScreen("Comptes et cartes", "Comptes et cartes/mes cartes/carte/meg/etape 1",
            null, new Form("Montee en gamme", "Etape 1")
        );
    }

    @OnCheckedChanged(R.id.termsAndConditionsCheckBox) public void onTermsAndConditionsCheckBoxCheckedChanged(
        boolean isChecked) {
        // isChecked is ignored. With the marker set, the box is forced off and validate is
        // disabled; the forced uncheck calls this listener again, which takes the same branch and
        // then stops because the box no longer changes.
        if (!promoCode.equals("-1")) {
            sendDebitOptions();
            termsAndConditionsCheckBox.setEnabled(true);
        } else {
            uncheckTermsAndConditions();
            hideDynamicCryptogram();
        }
    }


    /**
     * Tapping the field opens the same dialog as the add button, and also unchecks the terms.
     */
    @OnClick(R.id.promoCodeEditText) public void onPromoCodeEditClicked() {
        onAddFirstPromoCodeClicked();
    }

    /**
     * Step 2 starts in the same call, right after the choices are submitted, with request code 1,
     * which onActivityResult checks; promoCode may be empty, a saved code or the marker.
     */
    @OnClick(R.id.validateButton) public void onValidateButtonClicked() {
        presenter.submitUpgradeInit(
            dynamicCryptogramRadioButton.isChecked(),
            dynamicCryptogramDisabledRadioButton.isChecked(),
            immediateDebitRadioButton.isChecked(),
            deferredDebitRadioButton.isChecked()
        );
        startActivityForResult(
            CardUpgradeStep2Activity.createIntent(this, cardId, promoCode),
            1
        );

    }

    /**
     * Switches the flipper to the content view and fills it from the model. Checking a radio here
     * fires its checked listener, so the presenter receives options while the screen is still
     * being filled.
     */
    @Override public void showCardUpgrade(CardUpgradeInitDisplayModel model) {
        cardUpgradeViewInitFlipper.setDisplayedChild(0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(model.getInfo().getTitle());
        }
        stepTitleTextView.setText(getString(R.string.upgrade_card_init_step_title, model.getInfo().getMainInfo().getNewCardName()));
        newCardNameTextView.setText(getString(R.string.upgrade_card_new_carte_type, model.getInfo().getMainInfo().getNewCardName()));
        cardFeesPrice.setText(model.getInfo().getMainInfo().getNewMembership());
        cardFeesTitle.setText(model.getMembershipWording());
        dynamicCryptogramPrice.setText(model.getDynamicCryptogramFee());
        if (model.getShouldCheckDynamicCryptogramByDefault()) {
            dynamicCryptogramRadioButton.setChecked(true);
        }
        cardFeesVisual.setImageDrawable(ContextCompat.getDrawable(this, model.getCardVisualDrawableRes()));
        // Kept for the promo callbacks, which restore this text or strike it through.
        cardFeesPriceText = model.getInfo().getMainInfo().getNewMembership();

        // When the deferred option is hidden, immediate debit is checked so the debit pair still
        // has a selection.
        if (model.getShouldShowDelayedDebitType()) {
            deferredDebitTypeGroup.setVisibility(View.VISIBLE);
        } else {
            deferredDebitTypeGroup.setVisibility(View.GONE);
            immediateDebitRadioButton.setChecked(true);
        }

        if (model.isDynamicCryptogramEnabled()) {
            dynamicCryptogramVisibilityGroup.setVisibility(View.VISIBLE);
        } else {
            dynamicCryptogramVisibilityGroup.setVisibility(View.GONE);
        }

        if (model.getShouldShowCardFeesExplanation()) {
            cardFeesPriceExplained.setVisibility(View.VISIBLE);
        } else {
            cardFeesPriceExplained.setVisibility(View.GONE);
        }
    }

    @Override public void showError(ErrorDisplayModel errorDisplayModel) {
        super.showErrorDialog(errorDisplayModel);
    }

    /**
     * Installs the bound toolbar as the action bar with a back arrow; showCardUpgrade sets its
     * title later.
     */
    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    /**
     * Click handlers only check their own radio; unchecking the partner is left to the checked
     * listeners.
     */
    @OnClick(R.id.deferredDebitRadioButton)
    public void handleDeferredDebitRadioButton() {
        deferredDebitRadioButton.setChecked(true);
    }

    @OnClick(R.id.dynamicCryptogramDisabledRadioButton)
    public void handleDynamicCryptogramDisabledRadioButton() {
        dynamicCryptogramDisabledRadioButton.setChecked(true);
    }

    @OnClick(R.id.dynamicCryptogramRadioButton)
    public void handleDynamicCryptogramRadioButton() {
        dynamicCryptogramRadioButton.setChecked(true);
    }

    @OnClick(R.id.immediateDebitRadioButton)
    public void handleImmediateDebitRadioButton() {
        immediateDebitRadioButton.setChecked(true);
    }

    /**
     * The two conditions cards load the third and fourth documents, with no tracking.
     */
    @OnClick(R.id.firstConditionsCard) public void onFirstConditionsCardClicked() {
        pdfPresenter.loadThirdDocument();
    }

    @OnClick(R.id.secondConditionsCard) public void onSecondConditionsCardClicked() {
        pdfPresenter.loadFourthDocument();
    }

    /**
     * Swaps the add-code layout for the promo field group.
     */
    public final void showPromoCodeField() {
        promoCodeVisibilityGroup.setVisibility(View.VISIBLE);
        addAPromoCodeLayout.setVisibility(View.GONE);
    }

    /**
     * Fires the terms listener only when the box was checked.
     */
    public final void uncheckTermsAndConditions() {
        termsAndConditionsCheckBox.setChecked(false);
    }
}
