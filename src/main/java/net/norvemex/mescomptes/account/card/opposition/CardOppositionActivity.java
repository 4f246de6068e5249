/*
 * Screen for placing an opposition on one card. It is driven by an injected presenter through a
 * view proxy that points at this activity only between onStart and onStop. Each onStart resets the
 * form and asks the presenter to load the card; showDetails then fills the reason radio buttons
 * and the assistance phones and flips to the form. Checking a reason enables validation, which
 * opens a summary dialog; confirming starts password verification with the card id and reason key,
 * and openBundle reads those back to submit the opposition. The presenter answers with
 * showConfirmation, which flips to the result page, or with an error view that offers a retry.
 */
package net.norvemex.mescomptes.account.card.opposition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.card.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.card.displaymodel.CardOppositionValidateDisplayModel;
import fr.lorveto.android.common.card.opposition.OppositionContract;
import fr.lorveto.android.common.card.opposition.OppositionView;
import fr.lorveto.card.domain.opposition.OppositionReason;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.HashMap;
import java.util.Map;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.home.DrawerMenuItem;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class CardOppositionActivity extends GreenActivity implements OppositionView {

    /**
     * Key written by createIntent and read in onCreate.
     */
    private static final String EXTRA_CARD_ID = "extra_card_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.cardOppositionReasonsRadioGroup)
    public RadioGroup reasonsRadioGroup;
    @BindView(R.id.oppositionCardFranceImageView)
    public ImageView phoneFranceImageView;
    @BindView(R.id.oppositionCardForeignImageView)
    public ImageView phoneForeignImageView;
    /**
     * Inner flipper: child 0 is shown while the card is loading, child 1 after showDetails, and
     * child 2 on either error path.
     */
    @BindView(R.id.oppositionCardViewFlipper)
    public ViewFlipper viewFlipper;
    /**
     * Outer flipper: child 0 holds the reason flow and child 1 the confirmation page;
     * onBackPressed checks for 1.
     */
    @BindView(R.id.activity_card_opposition)
    public ViewFlipper viewFlipperGeneral;
    @BindView(R.id.oppositionCardError)
    public FrameLayout frameLayoutError;
    @BindView(R.id.oppositionCardValidButton)
    public Button validationButton;
    @BindView(R.id.loaderFullScreen)
    public View oppositionCardDataLoader;
    /**
     * May be null when the layout has no such view; the loading toggles skip it in that case.
     */
    @BindView(R.id.cardOppositionCallForeignAssistanceTextView)
    @Nullable
    public TextView callForeignTextView;
    @BindView(R.id.cardOppositionCallFranceAssistanceTextView)
    @Nullable
    public TextView callFranceTextView;
    @BindView(R.id.oppositionValidationReferenceTextView)
    public TextView oppositionReferenceTextView;
    @BindView(R.id.oppositionValidationCardTextView)
    public TextView oppositionCardTextView;
    @BindView(R.id.oppositionValidationTitleTextView)
    public TextView oppositionCardTitleTextView;
    @BindView(R.id.oppositionValidationSubtitleTextView)
    public TextView oppositionCardSubtitleTextView;

    public LoginNavigator navigator;
    public OppositionContract presenter;
    /**
     * The module builds the presenter's view from this holder, so presenter callbacks reach the
     * activity only while onStart has set it.
     */
    public com.elnovex.executordecorator.ValueHolder<OppositionView> viewProxy;

    /**
     * Both phone strings are filled by showDetails from resource ids and used by the dial
     * handlers.
     */
    public String foreignAssistancePhone;
    public String franceAssistancePhone;
    /**
     * Set in showValidation and read again in launchPasswordVerification, so both must index the
     * same reasons list.
     */
    public int selectedReasonIndex;
    public ErrorViewController errorViewController;
    /**
     * Set by showDetails through a cast; showValidation and launchPasswordVerification read its
     * reasons.
     */
    public GreenCardOppositionDisplayModel displayModel;
    public String cardId;

    public static Intent createIntent(Context context, String cardId) {
        Intent intent = new Intent(context, CardOppositionActivity.class);
        intent.putExtra(EXTRA_CARD_ID, cardId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cardId = getIntent().getStringExtra(EXTRA_CARD_ID);
        // A card id is required; without one the activity fails at creation.
        if (cardId == null) {
            throw new IllegalArgumentException("This activity need a card id");
        }

        // Injection runs before any lifecycle work, so the presenter, navigator and viewProxy are
        // ready for onStart.
        DaggerCardOppositionComponent.builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .injectMembers(this);

        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(themePicker.mesComptesTheme());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_opposition);

        // Binding must follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu);
        }

        errorViewController = ErrorViewController.create(frameLayoutError);

        // Any checked reason enables validation; resetOppositionForm turns it off again on each
        // start.
        reasonsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                validationButton.setEnabled(true);
            }
        });

        // Analytics for step 1, with Form.start marking the beginning of the form.
        HashMap<String, String> data = new HashMap<>();
        data.put("Form.start", "1");
        sendScreen("Comptes et cartes", "Faire opposition/etape 1 motif opposition", data, new Form("Faire opposition", "Etape 1"));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The proxy is attached before the reset so that the loadCard reply can reach this
        // activity.
        viewProxy.setValue(this);
        resetOppositionForm();

    }

    @Override
    public void onStop() {
        // The holder is cleared before the activity stops, so it no longer points at a stopped
        // screen.
        viewProxy.setValue(null);
        super.onStop();
    }

    /**
     * The tag carries the reason key and the text carries the reason value; setPadding takes
     * pixels, so 56 is a right inset in raw pixels.
     */
    public final RadioButton createReasonButton(OppositionReason reason) {
        AppCompatRadioButton button = new AppCompatRadioButton(this);
        button.setText(reason.getReasonValue());
        button.setTag(reason.getReasonKey());
        button.setPadding(0, 0, 56, 0);
        button.setContentDescription(reason.getReasonValue());

        return button;
    }

    public final void showLoading() {
        oppositionCardDataLoader.setVisibility(View.VISIBLE);
        // Locks every touchable child of the group, which means the reason buttons, while a
        // request is running.
        for (final View view : reasonsRadioGroup.getTouchables()) {
            view.setEnabled(false);
        }
        validationButton.setEnabled(false);
        if (callForeignTextView != null) {
            callForeignTextView.setClickable(false);
        }
        if (callFranceTextView != null) {
            callFranceTextView.setClickable(false);
        }
    }

    public final void hideLoading() {
        oppositionCardDataLoader.setVisibility(View.GONE);
        for (final View view : reasonsRadioGroup.getTouchables()) {
            view.setEnabled(true);
        }
        // This enables validation unconditionally, so callers that need it off must disable it
        // afterwards.
        validationButton.setEnabled(true);
        if (callForeignTextView != null) {
            callForeignTextView.setClickable(true);
        }
        if (callFranceTextView != null) {
            callFranceTextView.setClickable(true);
        }
    }

    /**
     * Returns both flippers to child 0, clears loading, then disables validation again because
     * hideLoading had just enabled it.
     */
    public final void resetOppositionForm() {
        viewFlipperGeneral.setDisplayedChild(0);
        viewFlipper.setDisplayedChild(0);
        hideLoading();
        validationButton.setEnabled(false);
        // Then load the card
        presenter.loadCard(cardId);
    }

    @OnClick
    public void showValidation() {
        // The button is enabled only after a reason is checked, so a checked id is expected here.
        final View chosenReason = reasonsRadioGroup
                .findViewById(reasonsRadioGroup.getCheckedRadioButtonId());
        // The child index lines up with the reasons list because showDetails adds one button per
        // reason, in list order.
        selectedReasonIndex = reasonsRadioGroup.indexOfChild(chosenReason);
        final String oppositionReason = displayModel.getReasons()
                .get(selectedReasonIndex).getReasonValue();

        // The message template receives the card number and the reason text and is rendered as
        // HTML below.
        final String description = String
                .format(getString(R.string.opposition_validation_sentence_message), displayModel.getCardNumber(),
                        oppositionReason);

        // API 24 and later use the flag overload; older versions fall back to the single-argument
        // form.
        @SuppressWarnings("deprecation") final Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(description);

        // Positive dismisses and starts password verification; negative has no listener and only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.opposition_resume_title)
                .setMessage(spanned)
                .setPositiveButton(R.string.oppostion_confirm_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startPasswordVerificationFromDialog(CardOppositionActivity.this);
                            }
                        })
                .setNegativeButton(R.string.opposition_cancel_button, null)
                .create()
                .show();

        // Step 2 analytics are sent as soon as the dialog is shown, whatever the user answers.
        sendScreen("Comptes et cartes", "Faire opposition/etape 2 recapitulatif opposition", null, new Form("Faire opposition", "Etape 2"));
    }

    /**
     * Static entry used by the confirm dialog and by the opposition-error retry.
     */
    public static void startPasswordVerificationFromDialog(CardOppositionActivity activity) {
        activity.launchPasswordVerification();
    }

    /**
     * Packs the card id and the selected reason key under the keys that openBundle reads back.
     */
    public final void launchPasswordVerification() {
        String reasonKey = displayModel.getReasons()
                .get(selectedReasonIndex).getReasonKey();
        final Bundle args = new Bundle();
        args.putString("idCardSelected", cardId);
        args.putString("reasonKey", reasonKey);
        passwordVerifiableWrapper
                .startVerification(args, R.string.verify_password_description_card_oppo);
    }

    @Override
    public void openBundle(@Nullable final Bundle arguments) {
        // A null bundle is ignored; otherwise loading is shown and the opposition is submitted
        // with the stored key and card id.
        if (arguments != null) {
            showLoading();
            presenter.submitOpposition(arguments.getString("idCardSelected"),
                    arguments.getString("reasonKey"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen from the confirmation page; anywhere else it behaves normally.
        if (viewFlipperGeneral.getDisplayedChild() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showDetails(@NotNull final CardDisplayModel cardDisplayModel) {
        // The cast throws if the presenter passes any other CardDisplayModel type.
        displayModel = (GreenCardOppositionDisplayModel) cardDisplayModel;
        // The old buttons are cleared first because every onStart reloads the card; otherwise
        // buttons would repeat and indexes would drift from the list.
        reasonsRadioGroup.removeAllViews();
        for (final OppositionReason reason : displayModel.getReasons()) {
            final RadioButton reasonButton = createReasonButton(reason);
            reasonsRadioGroup.addView(reasonButton);
        }
        phoneFranceImageView.setImageDrawable(ContextCompat.getDrawable(this, displayModel.getFrancePhoneNumberDrawable()));
        phoneFranceImageView.setContentDescription(getString(displayModel.getFrancePhoneNumberAccessibility()));
        phoneForeignImageView.setImageDrawable(ContextCompat.getDrawable(this, displayModel.getForeignPhoneNumberDrawable()));
        phoneForeignImageView.setContentDescription(getString(displayModel.getForeignPhoneNumberAccessibility()));
        // The model holds resource ids; here they are resolved to the numbers used after the tel:
        // scheme.
        franceAssistancePhone = getResources().getString(displayModel.getFrancePhoneNumber());
        foreignAssistancePhone = getResources().getString(displayModel.getForeignPhoneNumber());
        // The form becomes visible: outer child 0, inner child 1.
        viewFlipperGeneral.setDisplayedChild(0);
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showTitle(@NotNull final String title) {
        // The title is applied only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void showConfirmation(final CardOppositionValidateDisplayModel validateDisplayModel) {
        oppositionReferenceTextView.setText(validateDisplayModel.getReference());
        oppositionCardTitleTextView.setText(validateDisplayModel.getOppositionValidTitle());
        oppositionCardSubtitleTextView.setText(validateDisplayModel.getOppositionValidSubTitle());
        oppositionCardTextView.setText(validateDisplayModel.getCardType());
        oppositionCardTextView.setContentDescription(validateDisplayModel.getCardTypeAccessibility());
        // Switching to outer child 1 also makes back finish the screen.
        viewFlipperGeneral.setDisplayedChild(1);

        Map<String, String> data = new HashMap<>();
        // Step 3 analytics, with Form.end marking completion.
        data.put("Form.end", "1");
        sendScreen("Comptes et cartes", "Faire opposition/etape 3 confirmation opposition", data, new Form("Faire opposition", "Etape 3"));
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        // A load error: retry reloads the card through resetOppositionForm, and the inner flipper
        // shows the error child.
        super.trackError(error);
        errorViewController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFormOnError(CardOppositionActivity.this);
            }
        });
        errorViewController.showError(error);
        viewFlipper.setDisplayedChild(2);
    }

    /**
     * Static entry used by the load-error retry listener.
     */
    public static void resetFormOnError(CardOppositionActivity activity) {
        activity.resetOppositionForm();
    }

    @Optional
    @OnClick(R.id.cardOppositionCallForeignAssistanceTextView)
    public void callForeignAssistanceOnClick() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + foreignAssistancePhone)));
        trackButtonEvent("Appeler Etranger", null, "Bouton");
    }

    @Optional
    @OnClick(R.id.cardOppositionCallFranceAssistanceTextView)
    public void callFranceAssistanceOnClick() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + franceAssistancePhone)));
        trackButtonEvent("Appeler France", null, "Bouton");
    }

    /**
     * Returns to the home screen on the accounts and cards item, with the extra asking it to show
     * cards.
     */
    @OnClick(R.id.oppositionCardFinish)
    public void oppositionCardValidationFinishOnClick() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true);
        final Intent intent = navigator.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS,
                bundle);

        startActivity(intent);
    }

    @Override
    public void showOppositionError(@NotNull final ErrorDisplayModel oppositionError) {
        super.trackError(oppositionError);
        errorViewController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPasswordVerificationFromDialog(CardOppositionActivity.this);
            }
        });
        errorViewController.showError(oppositionError);
        viewFlipperGeneral.setDisplayedChild(0);
        viewFlipper.setDisplayedChild(2);
    }
}
