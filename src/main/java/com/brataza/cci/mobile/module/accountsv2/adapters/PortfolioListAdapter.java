/*
 * Binds a list of portfolio view models to an expandable list in which each holding is a group row
 * of figures with one child row of action buttons. Config flags read once in the constructor
 * decide whether the suspended label, the alert icon and the protection controls appear. Buy and
 * Sell clicks build an OrderMaskSelectedItems from the row and post it as a ShellEvent on
 * SDKEventBus. Name, alert-icon, snapshot and protection clicks go to a NavigationListener, which
 * must be registered through setNavigationListener or those clicks do nothing. Buy, Sell and
 * Snapshot clicks send an analytics action before acting.
 */
package com.brataza.cci.mobile.module.accountsv2.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.service.events.PortfolioBuySelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.PortfolioSellSelectedEvent;
import com.melretix.cci.tx.ui.widgets.CCIAutoFontResizeButton;
import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortfolioListAdapter extends BaseExpandableListAdapter {
	public static final String TAG = "PortfolioListAdapter";
	/**
	 * Kept by reference to the caller's list, so clearAdapter empties the caller's list too. A
	 * null list gives zero groups in getGroupCount, but getGroup, getGroupView, getChildView and
	 * clearAdapter index into it directly, so it must be non-null before rows are drawn or
	 * cleared.
	 */
	public List<PortfolioListVM> portfolioListVMs = null;
	public Context context;
	/**
	 * Copied from Config at construction, so a later change in Config does not reach an adapter
	 * that already exists.
	 */
	public boolean isSuspendedLabelEnabled;
	public boolean alertIconVisible;
	/**
	 * Stays null until setNavigationListener is called; every click handler checks it before
	 * forwarding.
	 */
	public NavigationListener navigationListener = null;
	/**
	 * Used as both the default and the selected account in every buy or sell selection built by
	 * getOrderMaskSelectedItems.
	 */
	public String securityAccountNo;
	public final boolean intelligentOrderEnabled;

	/**
	 * Fetched once per adapter instance when it is constructed, then reused for every tagging
	 * call.
	 */
	public final AnalyticsHook analyticsHook = HookFactory.getInstance()
			.getAnalyticsHook();
	public static final String ANALYTICS_TAG = "tag";

	public static final String PERCENTAGE_SYMBOL = "%";

	/**
	 * Compared against PortfolioListVM.getIsTradable; any value other than 0 leaves Buy and Sell
	 * visible.
	 */
	public static final int NONTRADABLE = 0;
	/**
	 * Compared against PortfolioListVM.getIsSuspended, together with isSuspendedLabelEnabled.
	 */
	public static final int SUSPENDED = 1;

	/**
	 * Sent as the security code type, because the security code is taken from the row's ISIN.
	 */
	public static final String ISI = "ISI";
	/**
	 * Sent unchanged as the order nature and in lower case as the order type, so a buy gives "BUY"
	 * and "buy".
	 */
	public static final String BUY = "BUY";
	public static final String SELL = "SELL";

	/**
	 * States passed to changeState for alternate row shading; even group positions get 1 and odd
	 * ones get 2.
	 */
	public static final int ALTERNATE_ODD = 1;
	public static final int ALTERNATE_EVEN = 2;

	/**
	 * Every group reports this many children; getChildView builds the same single action row
	 * whatever childPosition is asked for.
	 */
	public static int CHILD_ITEM_COUNT = 1;

	public PortfolioListAdapter(List<PortfolioListVM> portfolioListVM,
			Context context, String securityAccountNo) {
		this.portfolioListVMs = portfolioListVM;
		this.context = context;
		this.securityAccountNo = securityAccountNo;
		isSuspendedLabelEnabled = Config.getInstance()
				.isSuspendedLabelEnabled();
		alertIconVisible = Config.getInstance()
				.isAlertIconVisibleOnPortfolioList();
		intelligentOrderEnabled = Config.getInstance()
				.isIntelligentOrderEnabled();
	}

	/**
	 * To Clear Portfolio list adapter items
	 */
	public void clearAdapter(){
		// Clears the shared list and then notifies, so the list view redraws with zero groups.
		portfolioListVMs.clear();
		notifyDataSetChanged();
	}

	/**
	 * view holder for the group rows
	 */
	public class ViewHolder {
		public CCITextView name;
		public CCITextView additionalColumn;
		public CCITextView quantity;
		public CCITextView valorisation;
		public CCITextView avgBuyingPrice;
		public CCITextView currentPrice;
		public CCITextView profitLoss;
		public CCITextView profitLossPer;
		public ImageView alertIcon;
		public CCIListViewChild groupItemLayout;
		public CCIStateSwitcherLayout protectionStatusLayout;

		private ViewHolder() {}
	}

	/**
	 * Made fresh for each child view and never stored as a view tag, because child rows are not
	 * recycled.
	 */
	public class ChildViewHolder {
		public CCIAutoFontResizeButton btnSnapshot, btnBuy, btnSell;
		public CCIAutoFontResizeButton btnProtection;
		public CCITextView suspendedText;
		public CCIListViewChild childItemLayout;
		public RelativeLayout progressViewLayout;
		public LinearLayout childViewSubLayout;

		private ChildViewHolder() {}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * getChildView for the expandable listview child
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// The child row acts on the holding of its parent group, so every button handler captures
		// this view model.
		final PortfolioListVM portfolioListVM = portfolioListVMs
				.get(groupPosition);
		ChildViewHolder childViewHolder;
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		// A new row is inflated on every call and convertView is not reused, so each child row's
		// visibility and listeners start from the layout's defaults.
		View v = mInflater.inflate(
				R.layout.cci_acc_v2_portfolio_listview_item_detail, parent,
				false);
		childViewHolder = new ChildViewHolder();
		childViewHolder.childItemLayout = (CCIListViewChild) v
				.findViewById(R.id.cci_acc_v2_portfolio_list_item_child_main_layout);
		childViewHolder.btnSnapshot = (CCIAutoFontResizeButton) v
				.findViewById(R.id.cci_acc_v2_portfolio_list_item_btn_snapshot);
		childViewHolder.btnBuy = (CCIAutoFontResizeButton) v
				.findViewById(R.id.cci_acc_v2_portfolio_list_item_btn_buy);
		childViewHolder.btnSell = (CCIAutoFontResizeButton) v
				.findViewById(R.id.cci_acc_v2_portfolio_list_item_btn_sell);
		childViewHolder.btnProtection = (CCIAutoFontResizeButton) v
				.findViewById(R.id.cci_acc_v2_portfolio_list_item_btn_protection);
		childViewHolder.suspendedText = (CCITextView) v
				.findViewById(R.id.cci_acc_v2_portfolio_list_item_suspended_text);
		childViewHolder.progressViewLayout = (RelativeLayout) v
				.findViewById(R.id.cci_acc_v2_portfolio_listitem_child_progress_view_layout);
		childViewHolder.childViewSubLayout = (LinearLayout) v
				.findViewById(R.id.cci_acc_v2_portfolio_listitem_child_view_sub_layout);

		// The label shows only when the holding is suspended (value 1) and the config enables it;
		// otherwise it is removed from the layout with GONE.
		if (portfolioListVM.getIsSuspended() == SUSPENDED
				&& isSuspendedLabelEnabled) {
			childViewHolder.suspendedText.setVisibility(View.VISIBLE);
		} else {
			childViewHolder.suspendedText.setVisibility(View.GONE);
		}

		int isTradableValue = portfolioListVM.getIsTradable();

		int buyVisibility = View.VISIBLE;
		int sellVisibility = View.VISIBLE;

		// Buy and Sell are shown or hidden together; only the NONTRADABLE value 0 hides both.
		if (isTradableValue == NONTRADABLE) {
			buyVisibility = View.GONE;
			sellVisibility = View.GONE;
		}

		childViewHolder.btnBuy.setVisibility(buyVisibility);
		childViewHolder.btnSell.setVisibility(sellVisibility);

		int intelligentOrderVisibility = intelligentOrderEnabled
				? View.VISIBLE: View.GONE;
		childViewHolder.btnProtection.setVisibility(intelligentOrderVisibility);

		// When the view model asks to hide progress, the button area appears and the progress
		// layout goes away. When it returns false, both keep the visibility set in the layout
		// file.
		if ((portfolioListVM.isHideProgressView())) {
			childViewHolder.childViewSubLayout.setVisibility(View.VISIBLE);
			childViewHolder.progressViewLayout.setVisibility(View.GONE);
		}

		// Uses the same parity rule as getGroupView, for example group 3 gives ALTERNATE_EVEN to
		// both rows, so a holding's group and child rows share one shade.
		if (groupPosition % 2 == 0) {
			childViewHolder.childItemLayout.changeState(ALTERNATE_ODD);
		} else {
			childViewHolder.childItemLayout.changeState(ALTERNATE_EVEN);
		}

		// Buy tags analytics, builds a buy selection, wraps it in a PortfolioBuySelectedEvent
		// under the "BUNDLE" key and posts a ShellEvent named module.accounts.portfolioToBuy with
		// the application context.
		childViewHolder.btnBuy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doTaggingForBuyOrSell();
				OrderMaskSelectedItems mOrderMaskSelectedItems = getOrderMaskSelectedItems(
						portfolioListVM, true);
				Bundle bundle = new Bundle();
				PortfolioBuySelectedEvent portfolioBuySelectedEvent = new PortfolioBuySelectedEvent(
						mOrderMaskSelectedItems);
				bundle.putSerializable("BUNDLE",
						portfolioBuySelectedEvent);
				ShellEvent shellEvent = new ShellEvent(
						"module.accounts.portfolioToBuy",
						ApplicationContextHolder.getInstance()
								.getApplicationContext(), bundle);
				SDKEventBus.post(shellEvent);
			}
		});

		// Mirrors the Buy handler with isBuyOrder false, a PortfolioSellSelectedEvent and the
		// portfolioToSell event name.
		childViewHolder.btnSell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doTaggingForBuyOrSell();
				OrderMaskSelectedItems mOrderMaskSelectedItems = getOrderMaskSelectedItems(
						portfolioListVM, false);
				Bundle bundle = new Bundle();
				PortfolioSellSelectedEvent portfolioSellSelectedEvent = new PortfolioSellSelectedEvent(
						mOrderMaskSelectedItems);
				bundle.putSerializable("BUNDLE",
						portfolioSellSelectedEvent);
				ShellEvent shellEvent = new ShellEvent(
						"module.accounts.portfolioToSell",
						ApplicationContextHolder.getInstance()
								.getApplicationContext(), bundle);
				SDKEventBus.post(shellEvent);
			}
		});

		childViewHolder.btnProtection
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (navigationListener != null) {
							navigationListener
									.onProtectionButtonClick(portfolioListVM);
						}
					}
				});

		// The analytics tag is sent even when no listener is registered and the click goes no
		// further.
		childViewHolder.btnSnapshot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doTaggingForSnapshot();
				if (navigationListener != null) {
					navigationListener.onSnapshotButtonClick(portfolioListVM);
				}
			}
		});

		return v;
	}

	/**
	 * Shows the layout when intelligent orders are enabled and then raises exactly one of the
	 * three protection flags. A status outside the three named cases hides the layout even if the
	 * feature is enabled.
	 */
	private void configureProtectionStatus(
			CCIStateSwitcherLayout stateSwitcherLayout,
			ProtectionOrderStatus protectionOrderStatus) {
		stateSwitcherLayout
				.setVisibility(intelligentOrderEnabled ? View.VISIBLE : View.GONE);
		switch (protectionOrderStatus) {
		case NO_PROTECTION:
			stateSwitcherLayout.setNoProtection(true);
			break;
		case PARTIAL_PROTECTION:
			stateSwitcherLayout.setPartialProtection(true);
			break;
		case FULL_PROTECTION:
			stateSwitcherLayout.setFullProtection(true);
			break;
		default:
			stateSwitcherLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return CHILD_ITEM_COUNT;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return portfolioListVMs.get(groupPosition);
	}

	/**
	 * Get group item count
	 */
	@Override
	public int getGroupCount() {
		// A null list counts as empty, so the list view shows no rows rather than failing here.
		return portfolioListVMs != null ? portfolioListVMs.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every group gets id 0; hasStableIds returns false, so the list view does not rely on
		// these ids.
		return 0;
	}

	/**
	 * get group view for expandable listview parent
	 */
	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group rows are recycled: the holder is stored as the view tag on first inflation and
		// read back when convertView is reused.
		View v = convertView;
		ViewHolder mHolder;
		if (v == null) {
			mHolder = new ViewHolder();

			LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
			v = mInflater.inflate(R.layout.cci_acc_v2_portfolio_listview_item,
					parent, false);
			mHolder.groupItemLayout = (CCIListViewChild) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_main_layout);
			mHolder.name = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_name);
			mHolder.additionalColumn = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_category);
			mHolder.quantity = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_quantity);
			mHolder.valorisation = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_valorisation);
			mHolder.avgBuyingPrice = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_avg_buying_price);
			mHolder.currentPrice = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_current_price);
			mHolder.profitLoss = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_profit_loss);
			mHolder.profitLossPer = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_profit_loss_perc);
			mHolder.alertIcon = (ImageView) v
					.findViewById(R.id.cci_acc_v2_portfolio_list_item_alert_icon);
			mHolder.protectionStatusLayout = (CCIStateSwitcherLayout) v
					.findViewById(R.id.cci_acc_v2_portfolio_protection_status_layout);

			v.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) v.getTag();
		}

		if (groupPosition % 2 == 0) {
			mHolder.groupItemLayout.changeState(ALTERNATE_ODD);
		} else {
			mHolder.groupItemLayout.changeState(ALTERNATE_EVEN);
		}

		final PortfolioListVM portfolioListVM = portfolioListVMs
				.get(groupPosition);

		// A null entry is only logged, and the row is returned without binding any text or
		// listeners.
		if (portfolioListVM != null) {
			mHolder.name.setText(portfolioListVM.getName());
			mHolder.additionalColumn.setText(portfolioListVM
					.getAdditionalColumn());
			mHolder.quantity.setText(portfolioListVM.getQuantity());
			mHolder.valorisation.setText(portfolioListVM.getValorisation());
			mHolder.avgBuyingPrice
					.setText(portfolioListVM.getAvgBuyingPrice());
			mHolder.currentPrice.setText(portfolioListVM.getCurrentPrice());
			// Profit/loss is passed with the holding's currency symbol, and the percentage with
			// "%", to the shared colour helper.
			ColorUtil.setValueUpDownColorText(mHolder.profitLoss,
					portfolioListVM.getProfitLoss(), portfolioListVM
							.getCurrencySymbol());
			ColorUtil.setValueUpDownColorText(mHolder.profitLossPer,
					portfolioListVM.getProfitLossPer(), PERCENTAGE_SYMBOL);
			final PortfolioListVM.MifidAlertType alertType = portfolioListVM
					.getMifidAlertType();

			// The icon appears only when the config allows it and the holding has a known alert
			// type; UNKNOWN keeps it hidden.
			final boolean showAlertIcon = alertIconVisible
					&& alertType != PortfolioListVM.MifidAlertType.UNKNOWN;
			int alertIconVisibility = showAlertIcon ? View.VISIBLE
					: View.GONE;
			mHolder.alertIcon.setVisibility(alertIconVisibility);

			// set protection status
			ProtectionOrderStatus protectionOrderStatus = portfolioListVM
					.getProtectionOrderStatus();
			configureProtectionStatus(mHolder.protectionStatusLayout,
					protectionOrderStatus);

			// Captures the alert type, icon visibility, position and expansion state at bind time,
			// and is attached to both the name and the icon, so either tap reports the same
			// values.
			final View.OnClickListener alertListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (navigationListener != null) {
						navigationListener.onSecurityNameOrAlertIconClick(
								alertType, showAlertIcon, groupPosition,
								isExpanded);
					}
				}
			};

			mHolder.name.setOnClickListener(alertListener);
			mHolder.alertIcon.setOnClickListener(alertListener);

		} else {
			Logger.i(TAG, "Item is null in portfolio view model list");
		}
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows cannot be selected; all interaction goes through their buttons.
		return false;
	}

	/**
	 * set the navigation listener to perform event clicks
	 *
	 */
	public void setNavigationListener(NavigationListener navigationListener) {
		this.navigationListener = navigationListener;
	}

	/**
	 * to send Portfoliolisting to BuyOrderMask or Sell OrderMask
	 *
	 * @param item
	 * @param isBuyOrder
	 * @return
	 */
	private OrderMaskSelectedItems getOrderMaskSelectedItems(
			PortfolioListVM item, boolean isBuyOrder) {

		OrderMaskSelectedItems items = new OrderMaskSelectedItems();
		items.setSecurityCode(item.getIsin());
		items.setSecurityType(TxConstants.SECURITYTYPE);
		items.setOrderType(isBuyOrder ? BUY.toLowerCase()
				: SELL.toLowerCase());
		items.setSecurityCodeType(ISI);
		items.setOrderNature(isBuyOrder ? BUY : SELL);
		items.setDefaultSecurityAccountNumber(securityAccountNo);
		items.setSecurityAccountNumber(securityAccountNo);
		items.setInternalISIN(item.getInternalIsin());
		items.setIsIpoSwitchISIN(item.isIpoSwitchISIN());
		return items;
	}

	/**
	 * navigation listener interface
	 */
	public interface NavigationListener {
		void onSecurityNameOrAlertIconClick(PortfolioListVM.MifidAlertType alertType,
				boolean alertIconVisible, int groupPosition,
				boolean isExpanded);

		void onSnapshotButtonClick(PortfolioListVM portfolioListVM);

		void onProtectionButtonClick(PortfolioListVM portfolioListVM);
	}

	/**
	 * Sends a fixed three-entry payload naming the Portfolio screen, the Snapshot element and the
	 * snapshot action.
	 */
	private void doTaggingForSnapshot() {
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("VMC_NAME", "Portfolio");
		hashMap.put("ELEMENT_NAME", "Snapshot");
		hashMap.put("ACTION_NAME", "SnapshotButtonSelect");
		analyticsHook.trackAction(context, ANALYTICS_TAG, hashMap);
	}

	/**
	 * The same payload is sent for both Buy and Sell clicks, so this tag does not tell the two
	 * apart.
	 */
	private void doTaggingForBuyOrSell() {
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("VMC_NAME", "Portfolio");
		hashMap.put("ELEMENT_NAME", "SellOrderMask");
		hashMap.put("ACTION_NAME", "OrderButtonSelect");
		analyticsHook.trackAction(context, ANALYTICS_TAG, hashMap);
	}

}
