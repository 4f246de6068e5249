/*
 * Drives the first step of a checkbook order form. showOrderSummary fills the account, count, type
 * and delivery-mode pickers from a view model and any saved configuration, and each handled user
 * choice updates one of four selection fields. Those fields are the shared state: each change
 * rebuilds a CheckbooksOrderInitParameters from them and passes it to the presenter, and the
 * validate button hands the same snapshot to the order coordinator. The nested binders and adapter
 * each render one row or button and call back into the controller. create must run first, because
 * it binds the annotated view fields.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksAccountViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksDeliveryModeViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksTypeViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.analytics.Form;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norvemex.mescomptes.R;

class CheckbooksOrderInitFormViewController implements CheckbooksOrderInitView {
	public final CheckbooksOrderActivity activity;
	/**
	 * These fields are set by the ButterKnife binding during create. They are null before that and
	 * after unbind, so the show methods must only run while the views are bound.
	 */
	@BindView(R.id.checkbooksOrderInitLayout)
	public ViewGroup checkbooksOrderInitLayout;

	@BindView(R.id.accountNameTextView)
	public TextView accountNameTextView;

	@BindView(R.id.accountNumberTextView)
	public TextView accountNumberTextView;

	@BindView(R.id.checkbooksCountRadioGroup)
	public RadioGroup checkbooksCountRadioGroup;

	@BindView(R.id.checkbookNumberOne)
	public RadioButton checkbookNumberOne;

	@BindView(R.id.checkbookNumberTwo)
	public RadioButton checkbookNumberTwo;

	@BindView(R.id.checkbookNumberThree)
	public RadioButton checkbookNumberThree;

	@BindView(R.id.checkbooksCountLabel)
	public TextView checkbooksCountLabel;

	@BindView(R.id.checkbooksOrderTypesRootLayout)
	public ViewGroup checkbooksOrderTypesRootLayout;

	@BindView(R.id.checkbooksOrderValidateButton)
	public Button checkbooksOrderValidateButton;
	@BindView(R.id.checkbooksOrderDeliveryRadioGroup)
	public RadioGroup checkbooksOrderDeliveryRadioGroup;

	@BindView(R.id.checkbooksCountContainer)
	public ConstraintLayout checkbooksCountContainer;

	/**
	 * Rebuilt on every selectAccount call and null until the first one, which is why
	 * onAccountEditTextClicked checks it.
	 */
	public AlertDialog accountDialog;
	/**
	 * Maps each count button's view id to the button. setupCountSelection rebuilds it, and
	 * onCountChanged uses it to turn the RadioGroup's checked id into that button's label.
	 */
	public SparseArray<RadioButton> checkbookRadioButtons;
	public final CheckbooksOrderErrorHandler presenter;
	/**
	 * An index of -1 means nothing is chosen yet; the account dialog and the shown account then
	 * fall back to position 0.
	 */
	public int selectedAccountIndex = -1;
	public int selectedTypeIndex = -1;
	public int selectedDeliveryIndex = -1;
	/**
	 * These are the four values sent on every refresh. selectedAccountId, selectedTypeId and
	 * deliveryModeId stay null until a saved match or a user choice sets them.
	 */
	public String selectedAccountId;
	public String checkbookCount;
	public String selectedTypeId;
	public String deliveryModeId;
	public final CheckbooksOrderResultCallback orderCoordinator;
    public AnalyticsTracker2 analytics;

    public CheckbooksOrderInitFormViewController(CheckbooksOrderActivity activity,
			CheckbooksOrderErrorHandler presenter, CheckbooksOrderResultCallback orderCoordinator, AnalyticsTracker2 analytics) {
		this.activity = activity;
		this.presenter = presenter;
		this.orderCoordinator = orderCoordinator;
		this.analytics = analytics;
	}

	/**
	 * ButterKnife.bind runs the matching _ViewBinding against rootView, which wires the annotated
	 * fields and the two click handlers.
	 */
	public static CheckbooksOrderInitFormViewController create(CheckbooksOrderActivity activity,
			CheckbooksOrderErrorHandler presenter, CheckbooksOrderResultCallback orderCoordinator, ViewGroup rootView, AnalyticsTracker2 analytics) {
		CheckbooksOrderInitFormViewController controller = new CheckbooksOrderInitFormViewController(activity,
				presenter, orderCoordinator, analytics);
		ButterKnife.bind(controller, rootView);
		return controller;
	}

	@Override
	public void showOrderConfirmed() {
		checkbooksOrderValidateButton.setEnabled(true);
	}

	@Override
	public void showOrderFailed() {
		checkbooksOrderValidateButton.setEnabled(false);
	}

	@Override
	public void showOrderSummary(CheckbooksInitInfoMcViewModel checkbooksInitInfoMcViewModel) {
		// A null configuration means nothing was saved: each helper then receives null and uses
		// its default.
		CheckbookOrderConfiguration configuration = checkbooksInitInfoMcViewModel.getSession().getConfiguration();
		// Order matters here. setupCountSelection installs the count listener and button map
		// before selectAccount calls showAccount, which checks the one-checkbook button.
		// checkSavedCount then re-checks the saved count, so a saved "2" ends with checkbookCount
		// "2" even if showAccount reset it.
		setupCountSelection(configuration != null ? configuration.getCount() : null);
		selectAccount(checkbooksInitInfoMcViewModel.getAccounts(), configuration != null ? configuration.getCryptedIban() : null);
		if (configuration != null && configuration.getCount() != null)
			checkSavedCount(configuration.getCount());
		setTypes(checkbooksInitInfoMcViewModel.getTypes(), configuration != null ? configuration.getTypeCode() : null);
		setDeliveryModes(checkbooksInitInfoMcViewModel.getDeliveryModes(), configuration != null ? configuration.getDeliveryModeCode() : null);

		checkbookNumberThree.setVisibility(checkbooksInitInfoMcViewModel.getDisplayAllCheckbookNumbers() ? View.VISIBLE : View.GONE);
		checkbooksCountContainer.setVisibility(checkbooksInitInfoMcViewModel.getDisplayCheckBooKCountEntry() ? View.VISIBLE : View.GONE);
		trackPageView();
	}

	public final void selectAccount(List<CheckbooksAccountViewModel> accountViewModels, String accountId) {
		// Matches on getCryptedIban(). If several accounts match, the last one wins; with no
		// match, the index keeps its prior value.
		if (accountId != null) {
			for (CheckbooksAccountViewModel checkbookAccount : accountViewModels) {
				if (checkbookAccount.getCryptedIban().equals(accountId)) {
					selectedAccountIndex = accountViewModels.indexOf(checkbookAccount);
					selectedAccountId = accountId;
				}
			}
		}
		createAccountDialog(accountViewModels);
		// An empty account list makes get(0) throw, so callers must supply at least one account.
		showAccount(accountViewModels.get(selectedAccountIndex == -1 ? 0 : selectedAccountIndex));
	}

	public final void setTypes(List<CheckbooksTypeViewModel> typeViewModels, String typeId) {
		// Old type rows are removed first so that repeated calls do not stack rows.
		checkbooksOrderTypesRootLayout.removeAllViews();
		if (typeId != null) {
			for (CheckbooksTypeViewModel checkbooksTypeViewModel : typeViewModels) {
				if (checkbooksTypeViewModel.getCode().equals(typeId)) {
					selectedTypeIndex = typeViewModels.indexOf(checkbooksTypeViewModel);
					selectedTypeId = typeId;
				}
			}
		}
		addTypeViews(typeViewModels);
	}

	public final void setDeliveryModes(List<CheckbooksDeliveryModeViewModel> deliveryModels, String deliveryMode) {
		// A null or unmatched deliveryMode leaves the previous index in place. Because
		// equals(null) is false, nothing is preselected on a first call with null.
		if (deliveryModels != null) {
			for (CheckbooksDeliveryModeViewModel deliveryModeViewModel : deliveryModels) {
				if (deliveryModeViewModel.getCode().equals(deliveryMode)) {
					selectedDeliveryIndex = deliveryModels.indexOf(deliveryModeViewModel);
					deliveryModeId = deliveryMode;
				}
			}
		}

		// Removing the views and clearing the group's checked id before re-adding keeps the
		// RadioGroup from pointing at a button that no longer exists.
		checkbooksOrderDeliveryRadioGroup.removeAllViews();
		checkbooksOrderDeliveryRadioGroup.clearCheck();
		addDeliveryModeViews(deliveryModels);
	}

	public final void createAccountDialog(List<CheckbooksAccountViewModel> checkbooksAccounts) {
		// The dialog's single-choice list checks the AccountCell rows through their Checkable
		// interface. Its which argument is a list position, so it indexes checkbooksAccounts
		// directly.
		AccountAdapter accountsAdapter = new AccountAdapter(checkbooksAccounts);
		// The first account is checked when none was preselected
		accountDialog = new AlertDialog.Builder(activity)
				.setSingleChoiceItems(accountsAdapter, selectedAccountIndex == -1 ? 0 : selectedAccountIndex,
						(dialog, which) -> onAccountSelected(checkbooksAccounts, dialog, which))
				.create();
	}

	public final void addDeliveryModeViews(List<CheckbooksDeliveryModeViewModel> checkbooksDeliveryModes) {
		for (CheckbooksDeliveryModeViewModel listedDeliveryMode : checkbooksDeliveryModes) {
			int index = checkbooksDeliveryModes.indexOf(listedDeliveryMode);
			// Inflated without attaching, so the row can be configured and given its id before the
			// group adds it.
			View deliverModeView = LayoutInflater.from(activity).inflate(R.layout.include_checkbook_delivery_mode,
					checkbooksOrderDeliveryRadioGroup, false);

			// The preselected button is checked before setMode installs its listener, so restoring
			// a saved mode neither calls onDeliveryModeSelected nor refreshes the presenter.
			if (index == selectedDeliveryIndex)
				((RadioButton) deliverModeView).setChecked(true);

			// setListener runs while the argument is evaluated, which is before bindMode installs
			// the change listener that calls it.
			CheckbookDeliveryModeViewBinder.bindMode(
					CheckbookDeliveryModeViewBinder.create(deliverModeView)
							.setListener(selectedDeliveryCode -> onDeliveryModeSelected(index, listedDeliveryMode, selectedDeliveryCode)),
					listedDeliveryMode);
			// RadioGroup keeps its buttons exclusive by view id, so each button gets its list
			// index as its id before it is added; the third mode, for example, gets id 2.
			deliverModeView.setId(index);
			checkbooksOrderDeliveryRadioGroup.addView(deliverModeView);

		}
	}

	public final void addTypeViews(List<CheckbooksTypeViewModel> checkbooksTypes) {
		for (CheckbooksTypeViewModel listedType : checkbooksTypes) {
			View typeView = LayoutInflater.from(activity).inflate(R.layout.include_checkbook_type,
					checkbooksOrderTypesRootLayout, false);
			int index = checkbooksTypes.indexOf(listedType);
			// When the list holds one type, that type is always shown selected and is selected
			// outright through selectType, which also refreshes the presenter.
			if (index == selectedTypeIndex || checkbooksTypes.size() == 1)
				typeView.setSelected(true);
			if (checkbooksTypes.size() == 1)
				selectType(index, listedType.getCode());

			CheckbookTypeViewBinder.bindTypeTo(CheckbookTypeViewBinder.create(typeView).setListener(selectedTypeCode -> onTypeSelected(index, listedType, selectedTypeCode)),
					listedType);
			checkbooksOrderTypesRootLayout.addView(typeView);
		}
	}

	/**
	 * The callback's code argument goes unused; it comes from the same model, so
	 * selectedType.getCode() gives the same value.
	 */
	private void onTypeSelected(int selectedIndex, CheckbooksTypeViewModel selectedType, String selectedTypeCode) {
		selectType(selectedIndex, selectedType.getCode());
	}

	private void onDeliveryModeSelected(int selectedIndex, CheckbooksDeliveryModeViewModel selectedDeliveryMode, String selectedDeliveryCode) {
		selectedDeliveryIndex = selectedIndex;
		deliveryModeId = selectedDeliveryMode.getCode();
		refreshPresenter();
	}

	/**
	 * The dialog's position equals the account list index, because the adapter keeps the list's
	 * order.
	 */
	private void onAccountSelected(List<CheckbooksAccountViewModel> checkbooksAccounts, DialogInterface dialog, int which) {
		selectedAccountIndex = which;
		CheckbooksAccountViewModel checkbooksAccount = checkbooksAccounts.get(selectedAccountIndex);

		// showAccount may check the one-checkbook button and trigger a refresh with the old
		// account id; the explicit refresh below sends the new id once it is stored.
		showAccount(checkbooksAccount);
		selectedAccountId = checkbooksAccount.getCryptedIban();
		refreshPresenter();
		dialog.dismiss();
	}

	private void onCountChanged(RadioGroup group, int checkedId) {
		// The checked button's label becomes the count, so the count sent is whatever text that
		// button shows.
		checkbookCount = checkbookRadioButtons.get(checkedId).getText().toString();
		refreshPresenter();
	}

	@OnClick
	public void onAccountEditTextClicked() {
		if (accountDialog != null) {
			accountDialog.show();
		}
	}

	@OnClick
	public void onValidateButtonClicked() {
		// Nothing here checks the fields. The button's enabled state, set by showOrderConfirmed
		// and showOrderFailed, decides whether this can be clicked.
		orderCoordinator.onResult(buildCheckbookOrder());
		activity.showLoadingScreen();
	}

	/**
	 * Shared by the click path and by the single-type auto-selection in addTypeViews.
	 */
	public final void selectType(int selectedIndex, String selectedTypeCode) {
		selectedTypeIndex = selectedIndex;
		selectedTypeId = selectedTypeCode;
		refreshPresenter();
	}

	/**
	 * The count resets to one checkbook whenever an account is shown; showOrderSummary then
	 * re-applies a saved count.
	 */
	public final void showAccount(CheckbooksAccountViewModel checkbooksAccount) {
		// Each account decides whether two checkbooks may be ordered and whether the count label
		// is shown.
		checkbookNumberTwo.setEnabled(checkbooksAccount.isSecondCheckBookEnabled());
		checkbooksCountLabel.setVisibility(checkbooksAccount.isTextJointAccountVisible() ? View.VISIBLE : View.GONE);
		checkbookNumberOne.setChecked(true);

		accountNameTextView.setText(checkbooksAccount.getLabel());
		accountNumberTextView.setText(checkbooksAccount.getAccount());
	}

	public final void setupCountSelection(String initCount) {
		// A fresh map is built on every call. The listener below reads it, so the map must exist
		// before any count button changes.
		checkbookRadioButtons = new SparseArray<>();
		checkbookRadioButtons.put(R.id.checkbookNumberOne, checkbookNumberOne);

		checkbookRadioButtons.put(R.id.checkbookNumberTwo, checkbookNumberTwo);
		checkbookRadioButtons.put(R.id.checkbookNumberThree, checkbookNumberThree);
		checkbooksCountRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onCountChanged(group, checkedId));
		if (initCount != null) {
			// A saved count is stored without refreshing the presenter. The refresh comes later,
			// when its button is checked after the account is shown.
			checkbookCount = initCount;
		} else {
			// No saved count: default to a single checkbook
			checkbookCount = "1";
			refreshPresenter();
		}
	}

	private void checkSavedCount(String count) {
		// Compares the saved count with each button's text. With no match nothing is checked, and
		// the one-checkbook choice made by showAccount remains.
		for (int i = 0; i < checkbookRadioButtons.size(); i++) {
			RadioButton button = checkbookRadioButtons.valueAt(i);
			if (button.getText().toString().equals(count)) {
				// Checking the button fires onCountChanged, which rewrites checkbookCount from the
				// button's text and refreshes the presenter.
				button.setChecked(true);
			}
		}
	}

	public final void refreshPresenter() {
		// Every selection change ends here with a new parameter object built from the four fields,
		// any of which may still be null.
		presenter.showApiError(buildCheckbookOrder());
	}

    public void trackPageView() {
        Map<String, String> propertiesMap = new HashMap<>();
        // The Form.start flag and the step-1 Form mark this view as the start of the order form in
        // analytics.
        propertiesMap.put("Form.start", "1");
        analytics.trackScreenView("Chequiers", "Services/commander un chequier/etape 1 initialisation", propertiesMap,
                new Form("Commander un chequier", "Etape 1"));
    }

	public final CheckbooksOrderInitParameters buildCheckbookOrder() {
		// A new object is built on each call from the current strings, so later reassignment of
		// the fields does not change a snapshot already handed out.
		return new CheckbooksOrderInitParameters(selectedAccountId, selectedTypeId,
				checkbookCount, deliveryModeId);
	}

	/**
	 * Wraps one inflated delivery-mode button: create binds it, setListener stores the callback,
	 * and setMode sets its label and forwards checks to that callback.
	 */
	public static class CheckbookDeliveryModeViewBinder {

		@BindView(R.id.checkbookOrderDeliveryModeRadioButton)
		public RadioButton radioButton;
		public ModeListener listener;

		public interface ModeListener {
			void onModeSelected(String deliveryModeCode);
		}

		public static CheckbookDeliveryModeViewBinder create(View view) {
			CheckbookDeliveryModeViewBinder binder = new CheckbookDeliveryModeViewBinder();
			ButterKnife.bind(binder, view);
			return binder;
		}

		public final void setMode(CheckbooksDeliveryModeViewModel deliveryModeMcViewModel) {
			radioButton.setText(deliveryModeMcViewModel.getLabel());
			// Only a button becoming checked is forwarded; the button that RadioGroup unchecks in
			// the same change is ignored.
			radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onModeChecked(deliveryModeMcViewModel, buttonView, isChecked));
		}

		public static void bindMode(CheckbookDeliveryModeViewBinder binder, CheckbooksDeliveryModeViewModel deliveryModeMcViewModel) {
			binder.setMode(deliveryModeMcViewModel);
		}

		private void onModeChecked(CheckbooksDeliveryModeViewModel deliveryModeMcViewModel,
									 CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				listener.onModeSelected(deliveryModeMcViewModel.getCode());
			}
		}


		public CheckbookDeliveryModeViewBinder setListener(ModeListener listener) {
			this.listener = listener;
			return this;
		}
	}

	/**
	 * Wraps one inflated type row. Selection is shown through the view's selected state rather
	 * than a RadioGroup, so bindType's click handler keeps only one row selected itself.
	 */
	public static class CheckbookTypeViewBinder {
		@BindView(R.id.checkbookTypeLayout)
		public ViewGroup checkbookTypeLayout;
		@BindView(R.id.checkbookTypeImageView)
		public ImageView checkbookTypeImageView;
		@BindView(R.id.checkBookTypeTextView)
		public TextView checkBookTypeTextView;
		public TypeListener listener;

		public interface TypeListener {
			void onTypeSelected(String typeCode);
		}

		public static CheckbookTypeViewBinder create(View view) {
			CheckbookTypeViewBinder binder = new CheckbookTypeViewBinder();
			ButterKnife.bind(binder, view);
			return binder;
		}

		public final void bindType(CheckbooksTypeViewModel checkbooksTypeViewModel) {
			checkbookTypeImageView.setImageResource(checkbooksTypeViewModel.getIcon());
			checkBookTypeTextView.setText(checkbooksTypeViewModel.getLabel());
			checkbookTypeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// After clearSelection the clicked view is unselected, so the toggle below
					// always leaves it selected; clicking the current type keeps it chosen.
					clearSelection();
					view.setSelected(!view.isSelected());
					listener.onTypeSelected(checkbooksTypeViewModel.getCode());
				}
			});
		}

		// Deselects every type view sharing the same parent
		public final void clearSelection() {
			// The parent is read at click time, so this only works once the row has been added to
			// a container.
			ViewGroup parent = (ViewGroup) checkbookTypeLayout.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				parent.getChildAt(i).setSelected(false);
			}

		}

		public static void bindTypeTo(CheckbookTypeViewBinder binder, CheckbooksTypeViewModel checkbooksTypeViewModel) {
			binder.bindType(checkbooksTypeViewModel);
		}


		public CheckbookTypeViewBinder setListener(TypeListener listener) {
			this.listener = listener;
			return this;
		}
	}

	/**
	 * Backs the account dialog's list. Item ids are positions, and recycled rows are cast back to
	 * AccountCell because this adapter creates no other view type.
	 */
	public static class AccountAdapter extends BaseAdapter {
		public final List<CheckbooksAccountViewModel> accounts;

		public AccountAdapter(List<CheckbooksAccountViewModel> accounts) {
			this.accounts = accounts;
		}

		public int getCount() {
			return accounts.size();
		}

		public Object getItem(int position) {
			return accounts.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AccountCell accountView = (convertView == null) ? new AccountCell(parent.getContext())
					: (AccountCell) convertView;
			accountView.bindAccount(accounts.get(position));

			return accountView;
		}
	}

	/**
	 * Row view for the account dialog; implementing Checkable lets the dialog's single-choice list
	 * drive the check mark through the CheckedTextView.
	 */
	public static class AccountCell extends FrameLayout implements Checkable {
		@BindView(R.id.accountCellViewRootLayout)
		public View accountCellViewRootLayout;

		@BindView(R.id.checkbooksAccountCheckTextView)
		public CheckedTextView checkbooksAccountCheckTextView;

		@BindView(R.id.checkbooksAccountLabelTextView)
		public TextView checkbooksAccountLabelTextView;

		@BindView(R.id.checkbooksAccountNumberTextView)
		public TextView checkbooksAccountNumberTextView;

		public AccountCell(Context context) {
			this(context, null);
		}

		public AccountCell(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public AccountCell(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			inflateView();
		}

		public final void inflateView() {
			// The layout is attached to this FrameLayout and ButterKnife then binds its children.
			// Every constructor reaches here, so the fields are set once construction ends.
			LayoutInflater.from(getContext()).inflate(R.layout.cellview_checkbooks_account, this, true);
			ButterKnife.bind(this);
		}

		public void bindAccount(CheckbooksAccountViewModel account) {
			checkbooksAccountLabelTextView.setText(account.getLabel());
			checkbooksAccountNumberTextView.setText(account.getAccount());
		}

		public boolean isChecked() {
			return checkbooksAccountCheckTextView.isChecked();
		}

		public void setChecked(boolean checked) {
			checkbooksAccountCheckTextView.setChecked(checked);
		}

		public void toggle() {
			checkbooksAccountCheckTextView.toggle();
		}
	}
}
