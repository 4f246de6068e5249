/*
 * Screen showing an account's life-insurance financial services: the original support, a grid of
 * key-value items and a striped list of target supports. onCreate injects the presenter and a view
 * holder, then reads the account id from the arguments. onViewCreated binds views, registers the
 * fragment in the holder and shows the flipper's child 1. Each time the screen becomes visible it
 * tracks the screen and asks the presenter to load. The presenter's callbacks switch the flipper
 * to child 0 for data, 2 for load errors and 3 for refresh errors, and onDestroyView clears the
 * holder before unbinding.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.lifeinsurance.displaymodel.FinancialServicesDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.TargetSupportDisplayModel;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesPresenter;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesView;
import fr.lorveto.android.common.ui.displaymodel.ServiceDisplayItem;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import com.elnovex.executordecorator.ValueHolder;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceFinancialServicesFragment extends PasswordVerifyingActivity
	implements FinancialServicesView {

	@BindView(R.id.rootViewFlipper)
	public ViewFlipper rootViewFlipper;

	@BindView(R.id.errorContainerLayout)
	public ViewGroup errorContainerLayout;

	@BindView(R.id.noFinancialServiceTextView)
	public TextView noFinancialServiceTextView;

	@BindView(R.id.financialServiceDataGridLayout)
	public GridLayout financialServiceDataGridLayout;

	@BindView(R.id.originalSupportView)
	public View originalSupportView;

	@BindView(R.id.originalSupportTextView)
	public TextView originalSupportTextView;

	@BindView(R.id.targetSupportsView)
	public View targetSupportsView;

	@BindView(R.id.targetSupportsListView)
	public LinearLayout targetSupportsListView;

	public FinancialServicesPresenter presenter;
	public ErrorViewController errorViewController;


	/**
	 * Injected holder that this fragment fills with itself in onViewCreated and clears in
	 * onDestroyView, so it does not keep referring to unbound views.
	 */
	public ValueHolder<FinancialServicesView> presenterProvider;

	/**
	 * Read from the arguments in onCreate; it is null when the arguments lack the key.
	 */
	public String accountId;

	private Unbinder unbinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection comes first, so the injected fields are set before super.onCreate runs.
		FinancialServicesComponent.builder()
			.appComponent(AppComponentHolder.getComponent())
			.build().inject(this);

		super.onCreate(savedInstanceState);

		accountId = getArguments().getString("accountId");
	}

	/**
	 * Stores the account id under the key that onCreate reads; constructing through here ensures
	 * getArguments() is set.
	 */
	public static LifeInsuranceFinancialServicesFragment newInstance(String accountId) {
		Bundle args = new Bundle();
		args.putString("accountId", accountId);

		LifeInsuranceFinancialServicesFragment fragment = new LifeInsuranceFinancialServicesFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves attaching the returned view to the framework.
		return inflater.inflate(R.layout.fragment_life_insurance_financial_services,
			container,
			false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		unbinder = ButterKnife.bind(this, view);
		errorViewController = ErrorViewController.create(errorContainerLayout);
		errorViewController.setTryAgainListener(this::retry);

		// Registered only after binding, so anything reaching the fragment through the holder
		// finds its views set.
		presenterProvider.setValue(this);

		// Child 1 is shown until a callback switches the flipper; onDataLoaded switches it to 0.
		rootViewFlipper.setDisplayedChild(1);
	}

	@Override
	public void onUserVisible() {
		super.onUserVisible();

		analytics.trackScreenView("Assurance Vie",
			"Releve operations/assurance vie/services financiers", null, null);

		// Loads on every visibility, not only the first, so returning to the screen fetches the
		// data again.
		presenter.load(accountId);
	}

	@Override
	public void onDataLoaded(FinancialServicesDisplayModel financialServiceDisplayModel) {
		LayoutInflater inflater = LayoutInflater.from(getContext());

		// Child 0 holds the content sections filled in below.
		rootViewFlipper.setDisplayedChild(0);

		//original support
		if (financialServiceDisplayModel.getOriginalSupport() != null) {
			originalSupportTextView.setText(financialServiceDisplayModel.getOriginalSupport());
			originalSupportView.setVisibility(View.VISIBLE);
		} else {
			// The section is hidden when the load has no original support.
			originalSupportView.setVisibility(View.GONE);
		}

		//financial service list
		financialServiceDataGridLayout.removeAllViews();

		// One binder is reused for every cell; the grid was emptied just before, so repeated loads
		// do not stack cells.
		FinancialServicesDataCellBinder binder = new FinancialServicesDataCellBinder();

		for (ServiceDisplayItem item : financialServiceDisplayModel.getFinancialServicesDataList()) {
			View itemView = inflater.inflate(R.layout.cell_financial_service_data,
				financialServiceDataGridLayout,
				false);
			binder.bind(itemView, item);
			financialServiceDataGridLayout.addView(itemView);
		}

		//target supports
		List<TargetSupportDisplayModel> targetSupportDisplayModels = financialServiceDisplayModel.getTargetSupportDisplayModelList();

		// As with the original support, the section is hidden when the load has no items.
		if (targetSupportDisplayModels.isEmpty()) {
			targetSupportsView.setVisibility(View.GONE);
		} else {
			targetSupportsView.setVisibility(View.VISIBLE);
			targetSupportsListView.removeAllViews();

			FinancialServicesTargetSupportViewBinder targetSupportViewBinder = new FinancialServicesTargetSupportViewBinder();

			// The index drives the striping: with three items the rows are white, striped, white.
			for (int i = 0; i < targetSupportDisplayModels.size(); i++) {
				TargetSupportDisplayModel model = targetSupportDisplayModels.get(i);
				View itemView = inflater.inflate(R.layout.cell_financial_service_target_uc,
					targetSupportsListView,
					false);
				targetSupportViewBinder.bind(itemView, model, i);
				targetSupportsListView.addView(itemView);
			}
		}
	}

	@Override
	public void onActionError(@NotNull ErrorDisplayModel errorDisplayModel) {
		onLoadError(errorDisplayModel);
	}

	@Override
	public void onLoadError(@NotNull ErrorDisplayModel errorDisplayModel) {
		super.trackError(errorDisplayModel);
		// Child 2 is shown and the error controller fills its container.
		rootViewFlipper.setDisplayedChild(2);
		errorViewController.showError(errorDisplayModel);
	}

	@Override
	public void onRefreshError(ErrorDisplayModel errorDisplayModel) {
		super.trackError(errorDisplayModel);
		// Refresh errors use child 3 and show only the message text in noFinancialServiceTextView.
		rootViewFlipper.setDisplayedChild(3);
		noFinancialServiceTextView.setText(errorDisplayModel.getMessage());
	}

	@Override
	public void onDestroyView() {
		// Cleared before unbinding, so the holder no longer points at this fragment once its views
		// are gone.
		presenterProvider.setValue(null);
		// Guards against onDestroyView running when onViewCreated never bound the views.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		super.onDestroyView();
	}

	/**
	 * Reloads the same account id that onUserVisible used.
	 */
	private void retry(View view) {
		presenter.load(accountId);
	}
}
