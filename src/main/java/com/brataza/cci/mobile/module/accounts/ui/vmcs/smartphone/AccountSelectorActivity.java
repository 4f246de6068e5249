/*
 * Lets the user pick a security account from a list passed in by the launching intent, then
 * reports the choice back. Each tapped row shows its selection indicator and stores that account's
 * number in accountNo, and the previously tapped row is hidden through prevView. OK posts the
 * stored number as a sticky AccountOverViewHeaderItemSelectionEvent and finishes, but only after a
 * row is tapped. Close finishes without posting.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jallanix.ssc.imb.sf.shell.sdk.utils.BaseFragmentActivity;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.AccountOverViewHeaderItemSelectionEvent;
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;

import fr.lorveto.android.common.cci.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Represents account selector view screen.
 */
public class AccountSelectorActivity extends BaseFragmentActivity {

	/**
	 * AccountsPortfolioHeaderVMC uses these same keys when it builds the launching intent, so both
	 * sides must stay in step.
	 */
	public static final String BUNDLE_NAME = "bundle";
	public static final String ACCOUNT_N0 = "accountList";
	public String accountNo;
	public View prevView;
	public List<SecurityAccountsList> accountList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cci_accounts_selector_view);
		// Precondition: the intent must carry a bundle under BUNDLE_NAME; without it args is null
		// and the next line throws.
		Bundle args = getIntent().getBundleExtra(BUNDLE_NAME);
		accountList = (List<SecurityAccountsList>) args.getSerializable(ACCOUNT_N0);
		ImageView okButton = (ImageView) findViewById(R.id.account_selector_ok);
		ListView accountListView = (ListView) findViewById(R.id.accountno_list);
		AccountHeaderListAdapter accountAdapter = new AccountHeaderListAdapter(
				ApplicationContextHolder.getInstance().getApplicationContext(),
				accountList);
		accountListView.setAdapter(accountAdapter);
		accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {

				// Tapping the same row again skips this step, so its indicator stays visible.
				if (prevView != null && prevView != itemView) {
					ImageView prevSelectorIcon = (ImageView) prevView
							.findViewById(R.id.acc_selection_indicator);
					prevSelectorIcon.setVisibility(View.INVISIBLE);
				}
				// An account without a number leaves accountNo null, so OK will then do nothing.
				accountNo = accountList.get(position).getSecurityAccountNumber();
				ImageView selectorIcon = (ImageView) itemView
						.findViewById(R.id.acc_selection_indicator);
				selectorIcon.setVisibility(View.VISIBLE);
				prevView = itemView;
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (accountNo != null) {
					// A sticky event stays in the bus after posting, so a reader that looks it up
					// after this activity has finished still receives it.
					// AccountsPortfolioHeaderVMC.onResume reads an event of this type.
					EventBus.getDefault().postSticky(
							new AccountOverViewHeaderItemSelectionEvent(
									accountNo));
					finish();
				}
			}
		});

		// Closing posts nothing, so the header keeps showing its current account.
		findViewById(R.id.account_selector_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
