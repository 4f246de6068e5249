/*
 * Android screen for the second card-upgrade step, which shows the chosen offer and confirms it.
 * onCreate injects a presenter and a view decorator through the upgrade scope, attaches the
 * activity to the decorator and asks the presenter to load. The presenter answers through the
 * UpgradeStep2View callbacks, which fill the screen and record labels used later for analytics.
 * The confirm button starts password verification, and openBundle then submits the upgrade. On
 * success a confirmation screen opens, and its OK result, like any dismissed dialog, finishes this
 * activity with RESULT_OK.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.HashMap;
import java.util.Map;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.cards.upgrade.UpgradeComponent;
import net.norvemex.mescomptes.accountlist.cards.upgrade.confirmation.ConfirmationActivity;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountFeesState;
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeConfirmationDisplayModel;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.NotNull;

public class CardUpgradeStep2Activity extends GreenActivity implements UpgradeStep2View {

    /**
     * Set by injection in onCreate; it is the executor decorator returned by the module, so each
     * call here is queued rather than run at once.
     */
    public UpgradeStep2Actions presenter;
    /**
     * Holds the view the presenter talks to; onCreate attaches this activity and onDestroy clears
     * it.
     */
    public com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> presenterDecorator;

    /**
     * Written by CardUpgradeStep2Injector.injectManager; not read anywhere in this class.
     */
    public ScopeManager commonManager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.cardTypeValue)
    public TextView cardTypeValue;
    @BindView(R.id.accountNameValue)
    public TextView accountNameValue;
    @BindView(R.id.accountNumberValue)
    public TextView accountNumberValue;
    @BindView(R.id.debitTypeValue)
    public TextView debitTypeValue;
    @BindView(R.id.dynamicCryptogramValue)
    public TextView dynamicCryptogramValue;
    @BindView(R.id.confirmButton)
    public LoadingButton confirmButton;
    @BindView(R.id.dynamicCryptogramCharacteristicsGroup)
    public Group dynamicCryptogramCharacteristicsGroup;
    @BindView(R.id.offerTitle)
    public TextView offerTitle;
    @BindView(R.id.cardFeesDetails)
    public TextView cardFeesDetails;
    @BindView(R.id.cardFeesAmount)
    public TextView cardFeesAmount;
    @BindView(R.id.cardFeesAmountWithoutPromo)
    public TextView cardFeesAmountWithoutPromo;
    @BindView(R.id.cardFeesSeparator)
    public ImageView cardFeesSeparator;
    @BindView(R.id.dynamicCryptogramFees)
    public TextView dynamicCryptogramFees;
    @BindView(R.id.cardFeesDynamicCryptogramLabel)
    public TextView cardFeesDynamicCryptogramLabel;
    @BindView(R.id.optionsInfoText)
    public TextView optionsInfoText;
    @BindView(R.id.optionsInfoIcon)
    public ImageView optionsInfoIcon;
    @BindView(R.id.cardFeesIcon)
    public ImageView cardFeesIcon;
    @BindView(R.id.dynamicCryptogramFeesContainer)
    public LinearLayout dynamicCryptogramFeesContainer;
    /**
     * The next six strings are filled as the screen is populated and sent as analytics values in
     * showUpgradeSuccess; they stay null until their setters run.
     */
    public String debitType;
    public String cardType;
    public String cardName;
    public String feesLabel;
    public String optionLabel;
    public String promoCode;

    /**
     * The bundle keys must match the ones onCreate reads back; a null card id here makes onCreate
     * throw.
     */
    public static Intent createIntent(Context context, String cardId, String promoCode) {
        Intent intent = new Intent(context, CardUpgradeStep2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_card_id", cardId);
        bundle.putString("extra_promo_code", promoCode);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up every bound view in
        // it.
        setContentView(R.layout.activity_card_upgrade_step_2);
        ButterKnife.bind(this);
        String accountId = getIntent().getStringExtra("extra_card_id");
        // The promo code may be absent; it is kept as null and later sent as is in the analytics
        // map.
        promoCode = getIntent().getStringExtra("extra_promo_code");
        if (accountId == null) {
            throw new IllegalStateException("Can not start activity with null card id");
        }
        // The module built from the card id scopes the interactor to this card; injectMembers
        // fills presenter, presenterDecorator and the scope manager, so the calls below depend on
        // it running first.
        AppComponentHolder.INSTANCE.getComponent().getScopeManager().get(UpgradeComponent.class)
                .provideStep2Presenter(new CardUpgradeStep2Module(accountId)).injectMembers(this);
        setupToolbar(toolbar);
        // The activity is attached before load() so that view callbacks triggered by loading have
        // a target.
        presenterDecorator.setValue(this);
        presenter.load();
    }

    @Override
    public void onDestroy() {
        // Clears the decorator's reference to this activity before teardown, so the upgrade scope
        // does not keep a destroyed activity.
        presenterDecorator.setValue(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.sendScreen("Comptes et cartes", "Comptes et cartes/mes cartes/carte/meg/etape 2 confirmation", null,
                new Form("Montee en gamme", "Etape 2"));
    }

    @OnClick
    public void onConfirmButtonClicked() {
        // Only starts password verification; the upgrade itself is submitted from openBundle.
        passwordVerifiableWrapper.startVerification(null, R.string.verify_password_description_card_upgrade);
    }

    @OnCheckedChanged(R.id.termsCheckbox)
    public void ontermsAndConditionsCheckBoxCheckedChanged(boolean checked) {
        // The checkbox state goes to the presenter rather than straight to the button; the button
        // is toggled by showDisclaimer and hideDisclaimer.
        presenter.setDisclaimerVisible(checked);
    }

    /**
     * Fills the fees block from the display model and sets feesLabel for analytics.
     */
    public final void showCardFees(CardUpgradeConfirmationDisplayModel displayModel) {
        if (displayModel.getAddFreeSpiritDisclaimer()) {
            cardFeesDetails.setVisibility(View.VISIBLE);
        } else {
            cardFeesDetails.setVisibility(View.GONE);
        }

        cardFeesAmount.setText(displayModel.getInfo().getMainInfo().getNewMembership());
        // The same flag that shows the fees details picks the analytics label, so the two always
        // agree.
        feesLabel = displayModel.getAddFreeSpiritDisclaimer() ? "Formule Esprit Libre" : "Carte Seche";

        // A non-null price without promo means a discount applies; the old price is shown struck
        // through next to the new amount.
        if (displayModel.getPriceWithoutPromo() != null) {
            cardFeesAmountWithoutPromo.setVisibility(View.VISIBLE);
            cardFeesAmountWithoutPromo.setText(displayModel.getPriceWithoutPromo());
            // ORs in the strike-through flag so that the paint flags already set on the view are
            // kept.
            cardFeesAmountWithoutPromo.setPaintFlags(cardFeesAmountWithoutPromo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            cardFeesAmountWithoutPromo.setVisibility(View.GONE);
        }

        cardFeesIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, displayModel.getCardFeesDrawableRes()));
    }

    /**
     * Sets the option label first so that it is recorded whichever branch follows.
     */
    public final void showDynamicCryptogram(CardUpgradeConfirmationDisplayModel displayModel) {
        updateOptionLabel(displayModel);
        // Compares by identity with the Disabled singleton; any other choice is cast to Enabled,
        // so the model's choice must be one of those two.
        if (displayModel.getDynamicCryptogramChoice() == AccountFeesState.Disabled.INSTANCE) {
            hideDynamicCryptogramDetails();
        } else {
            AccountFeesState.Enabled dynamicCryptogram = (AccountFeesState.Enabled) displayModel.getDynamicCryptogramChoice();
            // Makes every detail view visible first; the null-disclaimer branch below then hides
            // the text and icon again, so this order must stay.
            showDynamicCryptogramDetails();
            dynamicCryptogramFees.setText(dynamicCryptogram.getFees());
            cardFeesDynamicCryptogramLabel.setText(dynamicCryptogram.getTitle());
            if (dynamicCryptogram.getDisclaimer() != null) {
                optionsInfoText.setText(dynamicCryptogram.getDisclaimer());
            } else {
                optionsInfoText.setVisibility(View.GONE);
                optionsInfoIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides all seven cryptogram-related views; showDynamicCryptogramDetails shows the same seven.
     */
    public final void hideDynamicCryptogramDetails() {
        dynamicCryptogramCharacteristicsGroup.setVisibility(View.GONE);
        cardFeesSeparator.setVisibility(View.GONE);
        dynamicCryptogramFees.setVisibility(View.GONE);
        dynamicCryptogramFeesContainer.setVisibility(View.GONE);
        cardFeesDynamicCryptogramLabel.setVisibility(View.GONE);
        optionsInfoText.setVisibility(View.GONE);
        optionsInfoIcon.setVisibility(View.GONE);
    }

    public final void showDynamicCryptogramDetails() {
        dynamicCryptogramCharacteristicsGroup.setVisibility(View.VISIBLE);
        cardFeesSeparator.setVisibility(View.VISIBLE);
        dynamicCryptogramFees.setVisibility(View.VISIBLE);
        cardFeesDynamicCryptogramLabel.setVisibility(View.VISIBLE);
        dynamicCryptogramFeesContainer.setVisibility(View.VISIBLE);
        optionsInfoText.setVisibility(View.VISIBLE);
        optionsInfoIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The label only feeds the option.carte analytics value sent on success.
     */
    public final void updateOptionLabel(CardUpgradeConfirmationDisplayModel displayModel) {
        if (displayModel.getDynamicCryptogramChoice() == AccountFeesState.Disabled.INSTANCE) {
            optionLabel = "sans option";
        } else {
            optionLabel = "CVVD";
        }
    }

    /**
     * Entry point for the loaded offer; it fills all sections and stores the analytics labels.
     */
    @Override
    public void showConfirmation(CardUpgradeConfirmationDisplayModel displayModel) {
        final ActionBar supportActionBar = getSupportActionBar();
        // cardName is recorded only when an action bar exists, while cardType below is always set.
        if (supportActionBar != null) {
            cardName = displayModel.getInfo().getMainInfo().getNewCardName();
            supportActionBar.setTitle(getString(R.string.upgrade_card_init_title, cardName));
        }
        cardType = displayModel.getInfo().getMainInfo().getNewCardName();
        cardTypeValue.setText(cardType);
        accountNumberValue.setText(displayModel.getBoundAccountNumber());
        accountNameValue.setText(displayModel.getBoundAccountName());
        debitTypeValue.setText(displayModel.getDebitType());
        showDynamicCryptogram(displayModel);
        offerTitle.setText(displayModel.getOfferTitle());
        showCardFees(displayModel);
        // Leaves the confirm button disabled until the presenter calls showDisclaimer.
        hideDisclaimer();

        debitType = displayModel.getDebitType();
    }

    @Override
    public void showDisclaimer() {
        confirmButton.setEnabled(true);
    }

    @Override
    public void hideDisclaimer() {
        confirmButton.setEnabled(false);
    }

    /**
     * Sends the step-3 analytics with the labels collected earlier, then opens the confirmation
     * screen.
     */
    @Override
    public void showUpgradeSuccess() {
        Map<String, String> informations = new HashMap<>();
        informations.put("Form.end", "1");

        informations.put("Type.carte", cardType);
        informations.put("Type.debit", debitType);
        informations.put("code.promo", promoCode);
        informations.put("option.carte", optionLabel);
        informations.put("cotisation.carte", feesLabel);
        this.sendScreen("Comptes et cartes", "Comptes et cartes/mes cartes/carte/meg/etape 3 validation",
                informations, new Form("Montee en gamme", "Etape 3"));
        // cardType.toUpperCase() needs showConfirmation to have run first; otherwise cardType is
        // null and this throws.
        Intent intent = ConfirmationActivity.newIntentWithNotationTag(
                this,
                getString(R.string.upgrade_card_confimation_title),
                getString(R.string.upgrade_card_confimation_description, cardType.toUpperCase()),
                "nextoutils_questionnaire_json_GAMME_MOBILE"
        );
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showLoadError() {
        super.showDialog();
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel display) {
        // Takes the button out of its loading state, which openBundle set, so the user can retry
        // after the error.
        confirmButton.onReset();
        super.showErrorDialog(display);
    }

    @Override
    public void dismissDialog(DialogInterface dialog) {
        // Every dismissed dialog ends this step with RESULT_OK, not only a successful one.
        super.dismissDialog(dialog);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void openBundle(Bundle bundle) {
        // Puts the button in its loading state before the queued submit runs; showError resets it.
        confirmButton.onAction();
        presenter.submitUpgrade();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the confirmation screen, request code 1, ends this activity;
        // super still receives every result.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
