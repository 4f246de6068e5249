/*
 * Shows a card's payment and withdrawal ceilings, with tooltips and a button that opens the update
 * screen. onCreate injects the presenters, reads the card from the Intent extras, registers the
 * activity in both ValueHolders and starts the origin check. Each onStart asks ceilingInteractor
 * to reload, and results return through showCeilings or showError. The ViewFlipper shows child 1
 * while loading, child 0 for the ceilings and child 2 for the error. onDestroy sets both holders
 * back to null so they no longer reference this activity.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.card.ceiling.CardCeilingView;
import fr.lorveto.android.common.card.ceiling.CardCeilingsDisplayModel;
import fr.lorveto.android.common.card.ceiling.CeilingListener;
import fr.lorveto.kyc.KycRepositoryFactory;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;
import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler;
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel;
import fr.lorveto.kyc.ipe.interactor.OriginScreen;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingsUpdateActivity;
import net.norvemex.mescomptes.kyc.gsk.KycAwarenessAndCoercionActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Activity printing card ceilings
 */
public class CardCeilingsActivity extends GreenActivity implements CardCeilingView, CoercionScreenNavigator {

	@BindView(R.id.toolbar)
    public Toolbar toolbar;
	@BindView(R.id.withdrawalCeilingsCardView)
    public CardView withdrawalCeilingsCardView;
	@BindView(R.id.cardCeilingsSentenceWithdrawalTextView)
    public TextView sentenceWithdrawalTextView;
	@BindView(R.id.cardCeilingsUsedWithdrawalTextView)
    public TextView usedWithdrawalTextView;

	@BindView(R.id.cardCeilingsMaxWithdrawalTextView)
    public TextView maxWithdrawalTextView;

	@BindView(R.id.cardCeilingsDateWithdrawalTextView)
    public TextView dateWithdrawalTextView;

	@BindView(R.id.cardCeilingsWithdrawalProgressbar)
    public ProgressBar withdrawalProgressBar;

	@BindView(R.id.cardCeilingsSentencePaymentTextView)
    public TextView sentencePaymentTextView;

	@BindView(R.id.cardCeilingsUsedPaymentTextView)
    public TextView usedPaymentTextView;

	@BindView(R.id.cardCeilingsMaxPaymentTextView)
    public TextView maxPaymentTextView;

	@BindView(R.id.cardCeilingsDatePaymentTextView)
    public TextView datePaymentTextView;

	@BindView(R.id.cardCeilingsPaymentProgressbar)
    public ProgressBar paymentProgressBar;

	@BindView(R.id.cardCeilingsCardError)
    public FrameLayout errorFrameLayout;

	@BindView(R.id.cardCeilingsViewFlipper)
    public ViewFlipper viewFlipper;

	@BindView(R.id.cardCeilingsCardNameTextView)
    public TextView cardNameTextView;

	@BindView(R.id.cardCeilingsCardIdTextView)
    public TextView cardIdTextView;

	@BindView(R.id.cardCeilingsVisualImageView)
    public ImageView cardVisualImageView;


    public ErrorViewController errorController;
    /**
     * Set during inject through CardCeilingsInjections. ceilingViewPresenter and kycPresenter
     * receive this activity in onCreate and null in onDestroy.
     */
    public ValueHolder<CardCeilingView> ceilingViewPresenter;
    public ScreenOriginHandler kycNavigator;
    public ValueHolder<CoercionScreenNavigator> kycPresenter;
    public CeilingListener ceilingInteractor;

	/**
	 * Registered in onCreate, before the activity starts, as registerForActivityResult requires.
	 * navigate uses it to launch the awareness screen and route the result to onResult.
	 */
	public ActivityResultLauncher<Intent> intentLauncher;

	/**
	 * The origin passed to kycNavigator and forwarded to the awareness screen; it defaults to the
	 * cards origin.
	 */
	public OriginScreen kycAwarenessType = OriginScreen.CARDS;

	/**
	 * Builds the Intent that onCreate reads back. st is stored under extra_card_type and later
	 * used as the card visual's drawable resource id, and virtual decides whether the withdrawal
	 * card is hidden.
	 */
	public static Intent newIntent(Context context, String cardId, String cardName, String cardCrypt, int st, boolean virtual) {
		Intent intent = new Intent(context, CardCeilingsActivity.class);
		intent.putExtra("extra_card_id", cardId);
		intent.putExtra("extra_card_name", cardName);
		intent.putExtra("extra_card_crypt", cardCrypt);
		intent.putExtra("extra_card_type", st);
		intent.putExtra("extra_card_type", st);
		intent.putExtra("extra_card_virtual", virtual);
		return intent;
	}

	/**
	 * These fields are filled from the Intent in onCreate. When the extras are absent, cardType
	 * defaults to 0 and cardVirtual to false.
	 */
	public String cardId;

	public String cardName;

	public String cardCrypt;

	public int cardType;

	public boolean cardVirtual;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Builds a component per activity instance, with a new KycRepositoryFactory, and sets
		// every injected field before the rest of onCreate reads them.
		DaggerCardCeilingsComponent.builder()
				.setMainComponent(AppComponentHolder.INSTANCE.getComponent())
				.setKycModule(new KycRepositoryFactory())
				.build()
				.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_ceilings);
		// Must follow setContentView, because the bindings look up views in the layout that was
		// just set.
		ButterKnife.bind(this);

		setupToolbar(toolbar);

		this.cardId = getIntent().getStringExtra("extra_card_id");
		this.cardName = getIntent().getStringExtra("extra_card_name");
		this.cardCrypt = getIntent().getStringExtra("extra_card_crypt");
		this.cardType = getIntent().getIntExtra("extra_card_type", 0);
		this.cardVirtual = getIntent().getBooleanExtra("extra_card_virtual", false);

		// Needs errorFrameLayout, so it can only be created after bind.
		errorController = ErrorViewController.create(errorFrameLayout);
		ceilingViewPresenter.setValue(this);
		kycPresenter.setValue(this);
		intentLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				this::onResult
		);
		// Starts the origin check with the cards origin. If the check calls navigate, the
		// awareness screen is launched through intentLauncher.
		kycNavigator.handleOrigin(kycAwarenessType);
		sendScreen("Releve operations", "Releve operations/cartes/detail carte/plafonds", null, null);

	}

	/**
	 * A result code of 1 from the awareness screen also finishes this activity; any other code
	 * leaves it open.
	 */
	private void onResult(ActivityResult result) {
		if(result.getResultCode() == 1){
			this.finish();
		}
	}

	@Override
	public void onDestroy() {
		ceilingViewPresenter.setValue(null);
		kycPresenter.setValue(null);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads every time the activity becomes visible, including on return from the update
		// screen, so edited ceilings are fetched again.
		loadCeilings();
	}

	/**
	 * Shows child 1 first, then asks the interactor for cardId's ceilings with true as the second
	 * argument. The reply arrives through showCeilings or showError.
	 */
	public final void loadCeilings() {
		viewFlipper.setDisplayedChild(1);
		ceilingInteractor.updateCeiling(cardId, true);
	}

	/**
	 * A null end date hides both date labels; otherwise both labels show the same date text.
	 */
	public final void showDates(String endDate) {
		if(endDate == null) {
			datePaymentTextView.setVisibility(View.GONE);
			dateWithdrawalTextView.setVisibility(View.GONE);
		} else {
			datePaymentTextView.setVisibility(View.VISIBLE);
			dateWithdrawalTextView.setVisibility(View.VISIBLE);
			datePaymentTextView.setText(endDate);
			dateWithdrawalTextView.setText(endDate);
		}
	}

	@OnClick(R.id.cardCeilingsUpdateButton)
	public void onClickUpdateCardCeilings() {
		startActivity(CardCeilingsUpdateActivity.createIntent(this, cardId));
	}

	@OnClick(R.id.cardCeilingsWithdrawalInfoImageView)
	public void onClickInfoWithdrawal() {
		showInfoDialog(R.string.card_ceilings_withdrawal_ceiling_title,
					   R.string.card_ceilings_withdrawal_ceiling_content);
		analyticsWrapper.newContent("Tooltip").withEvent("Releve operations/cartes/detail carte/plafonds/tooltip retrait").send();
	}

	@OnClick(R.id.cardCeilingsPaymentInfoImageView)
	public void onClickInfoPayment() {
		showInfoDialog(R.string.card_ceilings_payment_ceiling_title,
					   R.string.card_ceilings_payment_ceiling_content);
		analyticsWrapper.newContent("Tooltip").withEvent("Releve operations/cartes/detail carte/plafonds/tooltip paiement").send();
	}

	/**
	 * Builds a dialog from two string resource ids; its OK button only dismisses it.
	 */
	public final void showInfoDialog(int title, int content) {
		new AlertDialog.Builder(this)
				.setTitle(getString(title))
				.setMessage(getString(content))
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	/**
	 * Tracks the error, installs a retry listener that calls loadCeilings again, then shows the
	 * error view as child 2.
	 */
	@Override
	public void showError(@NotNull ErrorDisplayModel errorDisplayModel) {
		super.trackError(errorDisplayModel);
		errorController.setTryAgainListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadCeilings();
			}
		});

		errorController.showError(errorDisplayModel);
		viewFlipper.setDisplayedChild(2);
	}

	/**
	 * Fills both ceiling blocks from the display model. Card name, cardCrypt text and visual come
	 * from the Intent extras, not from displayModel.
	 */
	@Override
	public void showCeilings(CardCeilingsDisplayModel displayModel) {
		showDates(displayModel.getEndDate());
		sentencePaymentTextView.setText(displayModel.getPaymentCeilingSentence());
		sentenceWithdrawalTextView.setText(displayModel.getWithdrawalCeilingSentence());
		usedPaymentTextView.setText(displayModel.getPaymentPercentage());
		usedWithdrawalTextView.setText(displayModel.getWithdrawalPercentage());
		maxPaymentTextView.setText(displayModel.getPaymentCeiling());
		maxWithdrawalTextView.setText(displayModel.getWithdrawalCeiling());
		paymentProgressBar.setProgress(displayModel.getPaymentPercentageValue());
		withdrawalProgressBar.setProgress(displayModel.getWithdrawalPercentageValue());
		cardIdTextView.setText(cardCrypt);
		cardIdTextView.setContentDescription(cardCrypt);

		cardNameTextView.setText(cardName);
		// cardType is used directly as a drawable resource id, so the value 0 from a missing extra
		// reaches setImageResource unchanged.
		cardVisualImageView.setImageResource(cardType);
		viewFlipper.setDisplayedChild(0);
		// A virtual card hides the whole withdrawal card, leaving only the payment ceiling
		// visible.
		withdrawalCeilingsCardView.setVisibility(cardVirtual ? View.GONE : View.VISIBLE);

	}

	/**
	 * Launches the awareness screen with the priority solicitation, the coercion status and this
	 * screen's origin; its result is handled by onResult.
	 */
	@Override
	public void navigate(GlobalSolicitationDisplayModel displayModel) {
		intentLauncher.launch(KycAwarenessAndCoercionActivity.createIntent(
				this,
				displayModel.getPrioritySolicitation(),
				displayModel.getCoercitionStatus(),
				kycAwarenessType
		));
	}

	@Override
	public void dismissScreen() {
	}
}
