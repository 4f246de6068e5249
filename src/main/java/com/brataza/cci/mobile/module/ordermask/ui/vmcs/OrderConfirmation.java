/*
 * Shows the confirmation screen for a validated order and lets the user move on to the order book,
 * the security snapshot or the portfolio. onCreateView inflates the layout, keeps the widgets and
 * attaches three button listeners. Each listener sends an analytics tag and posts a ShellEvent on
 * SDKEventBus. onResume records the ordering step, sends a load tag, shows or hides the header and
 * then calls bindData. bindData reads the confirmation response from the arguments, works out
 * isBond, and builds label/value rows through checkNullAddToList into OrderDetailListAdapter
 * instances. onCreateView must run before onResume, because bindData and the analytics calls use
 * the widgets and the hook set there.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmOrderSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmPortfolioSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmSnapshotSelectedEvent;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.ExpandedListView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.ordermask.data.OrderDetailListAdapter;
import com.brataza.cci.mobile.module.ordermask.data.OrderPrevirewRowSet;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderConfirmationDetailsResponse;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Screen controller for a confirmed order. Its arguments bundle must hold ORDER_CONFIRM_DETAILS
 * for binding; FUND, B and ORDERMASK_SECURITY are read when present.
 */
public class OrderConfirmation extends BaseVmc {

	public static final String TAG = "OrderConfirmation";

	/**
	 * Printed after a bond's limit price in place of a currency code.
	 */
	public final static String CURRENCY_PERCENTAGE = "%";
	/**
	 * Returned by checkCurrencyString for a null currency, so the amount is followed only by the
	 * separating space.
	 */
	public static final String EMPTY_STRING = "";
	/**
	 * Fixed suffix for the euro gross amount row, whatever the order currency is.
	 */
	public static final String EUR = "EUR";
	/**
	 * Placed before the last known value currency so it separates from the number.
	 */
	public static final String SPACE = " ";

	/**
	 * Root of the inflated layout. showHeader and hideHeader do nothing while it is still null.
	 */
	public View mainView;
	/**
	 * On phones listView1 receives every row. On tablets it gets the left rows and listView2 the
	 * right rows; listView2 gets no adapter on phones.
	 */
	public ExpandedListView listView1, listView2;
	/**
	 * The three buttons act as a group: the pressed one gets the selected drawable and the other
	 * two are reset to the plain background colour.
	 */
	public CCIButton orderEnCarnetButton, snapshotButton, portfolioButton;

	/**
	 * Reassigned by getLeftRows and by each row builder, so after binding it refers to the list
	 * built last. The adapters use the lists the builders return.
	 */
	public List<OrderPrevirewRowSet> rowSets;
	/**
	 * Loaded from the arguments in bindData; every row builder and the last-known-value helpers
	 * read it.
	 */
	public OrderConfirmationDetailsResponse orderValidationDetailsResponse;

	/**
	 * Set once in onCreateView from the FUND argument. It picks the analytics screen names and
	 * hides the order-type row.
	 */
	public boolean isfund = false;

	/**
	 * Recomputed in every bindData before any row is built, since the currency, quantity and limit
	 * rows depend on it.
	 */
	public boolean isBond = false;

	/**
	 * Analytics payload. It is replaced by a fresh Hashtable before every trackAction call, so
	 * keys from an earlier event never leak into the next.
	 */
	public Map vmcDetailsMap;
	public AnalyticsHook analyticsHook;
	/**
	 * Alert block that is visible only when the response's isCheckMifid is true.
	 */
	public LinearLayout order_confirm_mifi_alert;

	/**
	 * Only looks up views and wires listeners. The response is not read here; that happens in
	 * onResume through bindData.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		mainView = inflater.inflate(
				R.layout.cci_ordermask_order_confirmation, container,
				false);
		listView1 = (ExpandedListView) mainView
				.findViewById(R.id.order_confirmation_list1);
		listView2 = (ExpandedListView) mainView
				.findViewById(R.id.order_confirmation_list2);
		orderEnCarnetButton = (CCIButton) mainView
				.findViewById(R.id.order_confirmation_order_en_carnet_button);
		snapshotButton = (CCIButton) mainView
				.findViewById(R.id.order_confirmation_ordermask_button);
		portfolioButton = (CCIButton) mainView
				.findViewById(R.id.order_confirmation_porfolio_button);
		ImageView closeButton = (ImageView) mainView
				.findViewById(R.id.order_confirm_close_last);
		final CCITextView mifiAlertText = (CCITextView) mainView
				.findViewById(R.id.mifi_alert_confirmation_text);
		order_confirm_mifi_alert = (LinearLayout) mainView
				.findViewById(R.id.order_confirm_mifi_alert);
		// Starts empty; onResume and setOrderConfirmationTags replace it before use.
		vmcDetailsMap = new Hashtable();
		// The hook obtained here is used by onResume and by every listener.
		analyticsHook = HookFactory.getInstance().getAnalyticsHook();
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().getSupportFragmentManager().d();
			}
		});
		// The fund flag is evaluated only when the view is created, and the listeners read the
		// stored value at click time.
		if (checkIfFund()) {
			isfund = true;

		} else {
			isfund = false;
		}

		// Order book: tags the press, marks this button selected, then posts
		// module.ordermask.orderdetails with the event stored under the key BUNDLE.
		orderEnCarnetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// setOrderConfirmationTags itself chooses the fund or non-fund screen name from
				// isfund.
				if (isfund) {
					setOrderConfirmationTags("orderBookButtonPress");
				} else {
					setOrderConfirmationTags("orderBookButtonPress");
				}

				orderEnCarnetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.cci_ordermask_account_selected_color));
				portfolioButton.setBackgroundColor(getResources().getColor(R.color.CCITx_medium_text_background));
				snapshotButton.setBackgroundColor(getResources().getColor(R.color.CCITx_medium_text_background));
				Bundle orderBookBundle = new Bundle();
				// The empty anonymous Object sits inside this listener's onClick, so
				// getEnclosingClass returns the anonymous listener class. The name passed is
				// therefore this class's binary name with a $ suffix.
				orderBookBundle.putSerializable("BUNDLE",
						new OrderConfirmOrderSelectedEvent(new Object() {
						}.getClass().getEnclosingClass().getName()));
				// Built with the application context from ApplicationContextHolder, not with the
				// hosting activity.
				ShellEvent orderBookEvent = new ShellEvent("module.ordermask.orderdetails",
						ApplicationContextHolder.getInstance()
								.getApplicationContext(), orderBookBundle);
				SDKEventBus.post(orderBookEvent);

			}
		});

		// Snapshot: tags the press and updates the selection, then navigates only when a typed
		// security was passed in.
		snapshotButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (isfund) {
					setOrderConfirmationTags("snapshotButtonPress");
				} else {
					setOrderConfirmationTags("snapshotButtonPress");
				}

				snapshotButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.cci_ordermask_account_selected_color));
				orderEnCarnetButton.setBackgroundColor(getResources().getColor(R.color.CCITx_medium_text_background));
				portfolioButton.setBackgroundColor(getResources().getColor(R.color.CCITx_medium_text_background));

				// The security is read from the arguments at click time, not cached when the view
				// is created.
				CCSecurity security = (CCSecurity) getArguments().getSerializable("ORDERMASK_SECURITY");
				// A missing security, or one without a security type, posts the not-available
				// event instead. That event carries the activity as context and a null bundle.
				if(security!=null && security.getSecurityType()!=null) {
					Bundle snapshotBundle = new Bundle();
					snapshotBundle.putSerializable("BUNDLE", new OrderConfirmSnapshotSelectedEvent(security));
					ShellEvent snapshotEvent = new ShellEvent("module.ordermask.orderTosnapshot",
							ApplicationContextHolder.getInstance().getApplicationContext(), snapshotBundle);
					SDKEventBus.post(snapshotEvent);
				}else {
					SDKEventBus.post(new ShellEvent("module.snapshot.snapshot.to.watchlist.idnotation.not.available",getActivity(),null));

				}

			}
		});

		// Portfolio: same sequence as the order book button, but posts module.ordermask.portfolio
		// with an OrderConfirmPortfolioSelectedEvent.
		portfolioButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (isfund) {
					setOrderConfirmationTags("portfolioButtonPress");
				} else {
					setOrderConfirmationTags("portfolioButtonPress");
				}

				portfolioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.cci_ordermask_account_selected_color));
				snapshotButton.setBackgroundColor(getResources().getColor(R.color.CCITx_medium_text_background));
				orderEnCarnetButton.setBackgroundColor(getResources().getColor(R.color.CCITx_medium_text_background));
				Bundle portfolioBundle = new Bundle();
				portfolioBundle.putSerializable("BUNDLE",
						new OrderConfirmPortfolioSelectedEvent(new Object() {
						}.getClass().getEnclosingClass().getName()));
				ShellEvent portfolioEvent = new ShellEvent(
						"module.ordermask.portfolio",
						ApplicationContextHolder.getInstance()
								.getApplicationContext(), portfolioBundle);
				SDKEventBus.post(portfolioEvent);

			}
		});

		return mainView;
	}

	/**
	 * Returns false when there are no arguments or the key is missing, since Bundle.getBoolean
	 * defaults to false. Any exception is logged and also yields false.
	 */
	private boolean checkIfFund() {
		boolean isFund = false;
		try {
			if (getArguments() != null) {
				isFund = getArguments().getBoolean("FUND");
			}
		}  catch (Exception e) {
			Logger.e(TAG, "Fund check", e);
		}
		return isFund;
	}

	/**
	 * Runs at the end of every onResume, so the lists are rebuilt each time the screen comes back.
	 * isBond must be set before the rows are built because both builders branch on it.
	 */
	private void bindData() {

		orderValidationDetailsResponse = (OrderConfirmationDetailsResponse) getArguments()
				.getSerializable("ORDER_CONFIRM_DETAILS");

		// With the bond-exception config flag off, isBond is false even for bonds.
		if (Config.getInstance().isBondExceptionOrderEnabled()) {
			// Both conditions must hold. For example, B=true with limit unit "per" gives true
			// because case is ignored, while any other unit type gives false.
			isBond = (checkIfBond() && orderValidationDetailsResponse.getLimitUnitType().equalsIgnoreCase("PER")) ? true : false;
		} else {
			isBond = false;
		}
		List<OrderPrevirewRowSet> rowSets1 = getLeftRows();
		OrderDetailListAdapter listAdapter = new OrderDetailListAdapter(
				ApplicationContextHolder.getInstance()
						.getApplicationContext(), rowSets1);
		listView1.setAdapter(listAdapter);

		// On tablets the right-hand rows go to the second list; on phones getLeftRows already
		// appended them to the first.
		if (CCConfig.isTablet()) {
			List<OrderPrevirewRowSet> rowSets2 = getRightRows2();
			listAdapter = new OrderDetailListAdapter(
					ApplicationContextHolder.getInstance()
							.getApplicationContext(), rowSets2);
			listView2.setAdapter(listAdapter);
		}

		// The MiFID alert is hidden with GONE, not INVISIBLE, so it takes no space when absent.
		if (orderValidationDetailsResponse.isCheckMifid()) {
			order_confirm_mifi_alert.setVisibility(View.VISIBLE);
		} else {
			order_confirm_mifi_alert.setVisibility(View.GONE);
		}

	}


	/**
	 * Phone layout concatenates left and right rows into one list; tablet layout returns only the
	 * left rows.
	 */
	private List<OrderPrevirewRowSet> getLeftRows() {
		rowSets = new ArrayList();
		List<OrderPrevirewRowSet> orderPrevirewRowSets = new ArrayList<>();
		if (CCConfig.isTablet()) {
			orderPrevirewRowSets
					.addAll(getOrderConfirmationLeftRows());
		} else {
			orderPrevirewRowSets
					.addAll(getOrderConfirmationLeftRows());
			orderPrevirewRowSets
					.addAll(getOrderConfirmationRightRows());
		}
		return orderPrevirewRowSets;
	}

	/**
	 * Wraps the right rows in a new list for the tablet's second column.
	 */
	private List<OrderPrevirewRowSet> getRightRows2() {
		List<OrderPrevirewRowSet> rowSets = new ArrayList<>();
		rowSets.addAll(getOrderConfirmationRightRows());
		return rowSets;
	}

	/**
	 * Builds the security and fund description rows. Each value goes through checkNullAddToList
	 * with false, so null fields produce no row. With no response, the result is an empty list.
	 */
	private List<OrderPrevirewRowSet> getOrderConfirmationLeftRows() {
		rowSets = new ArrayList();

		if (orderValidationDetailsResponse != null) {

			checkNullAddToList(getResources().getString(R.string.cci_name_order),
					orderValidationDetailsResponse.getSecurityName(),
					orderValidationDetailsResponse.getSecurityName(), rowSets,
					false, false);
			checkNullAddToList(getResources().getString(R.string.cci_isin_order),
					orderValidationDetailsResponse.getSecurityCode(),
					orderValidationDetailsResponse.getSecurityCode(), rowSets,
					false, false);
			checkNullAddToList(getResources().getString(R.string.cci_INSTRUMENTTYPE),
					orderValidationDetailsResponse.getSecurityClass(),
					orderValidationDetailsResponse.getSecurityClass(), rowSets,
					false, false);
			checkNullAddToList(getResources().getString(R.string.cci_STOCKEXCHANGENAME),
					orderValidationDetailsResponse.getStockexchangeName(),
					orderValidationDetailsResponse.getStockexchangeName(),
					rowSets, false, false);
			checkNullAddToList(getResources().getString(R.string.cci_MARKET),
					orderValidationDetailsResponse.getMarket(),
					orderValidationDetailsResponse.getMarket(), rowSets, false,
					false);
			checkNullAddToList(getResources().getString(R.string.cci_BUY_SELL),
					orderValidationDetailsResponse.getOrderNatureLabel(),
					orderValidationDetailsResponse.getOrderNatureLabel(),
					rowSets, false, false);
			// Bonds show the percentage string resource in the currency row instead of the
			// response's currency code.
			if (isBond) {
				checkNullAddToList(getString(R.string.cci_CURRENCY),
						(getString(R.string.cci_ordermask_percentage)),
						(getString(R.string.cci_ordermask_percentage)),
						rowSets, false, false);

			} else {
				checkNullAddToList(getString(R.string.cci_CURRENCY),
						orderValidationDetailsResponse.getCurrency(),
						orderValidationDetailsResponse.getCurrency(), rowSets,
						false, false);

			}

			checkNullAddToList(getResources().getString(R.string.cci_TYPE),
					orderValidationDetailsResponse.getFundClass(),
					orderValidationDetailsResponse.getFundClass(), rowSets,
					false, false);
			checkNullAddToList(getResources().getString(R.string.cci_FISCAL_CATEGORY),
					orderValidationDetailsResponse.getFundFiscalCategoryName(),
					orderValidationDetailsResponse.getFundFiscalCategoryName(),
					rowSets, false, false);
			checkNullAddToList(getResources().getString(R.string.cci_CLASSIFICATION),
					orderValidationDetailsResponse.getFundClass(),
					orderValidationDetailsResponse.getFundClass(), rowSets,
					false, false);
			checkNullAddToList(getResources().getString(R.string.cci_fundIssuer),
					orderValidationDetailsResponse.getFundIssuer(),
					orderValidationDetailsResponse.getFundIssuer(), rowSets,
					false, false);

			// Null when the response has no last known value, which omits the row. Otherwise the
			// row is added with the value-first flag set.
			String lastKnownValueWithCurrency = getFormattedLastKnownValueWithCurrency();
			if (lastKnownValueWithCurrency != null) {
				checkNullAddToList(getString(R.string.cci_FUNDLASTPRICE),
						lastKnownValueWithCurrency, lastKnownValueWithCurrency,
						rowSets, false, true);
			}

			// A cut-off time of 0 counts as absent. Any other value is formatted as a time.
			if (orderValidationDetailsResponse.getFundCutoffTime() != 0) {
				String cutOffTime = DateFormatter
						.getLongTimeToTimeFormat(orderValidationDetailsResponse
								.getFundCutoffTime());

				final String cutOffTimeLabel = getString(R.string.cci_CUT_OFF_TIME);
				// Added directly rather than through checkNullAddToList, because cutOffTime is
				// always built once the time is non-zero.
				OrderPrevirewRowSet orderPrevirewRowSet = new OrderPrevirewRowSet(
						cutOffTimeLabel, cutOffTime);
				orderPrevirewRowSet.setValueFirst(true);

				rowSets.add(orderPrevirewRowSet);
			}
		}
		return rowSets;
	}

	/**
	 * Builds the quantity, price, account, amount and fee rows in display order. Unlike the left
	 * builder, it reads orderValidationDetailsResponse without a null check, so bindData must have
	 * loaded it.
	 */
	private List<OrderPrevirewRowSet> getOrderConfirmationRightRows() {
		rowSets = new ArrayList();

		if (!isBond) {
			// The number of decimals shown follows the quantity's own decimals, capped at five.
			// For example, "10" has no dot and keeps count 0; a value whose decimal count is 7 is
			// limited to 5.
			if (orderValidationDetailsResponse.getQuantity() != null) {
				int count = 0;
				if (String.valueOf(orderValidationDetailsResponse.getQuantity()).contains(".")) {
					count = CCUtils.getDecimalCount(orderValidationDetailsResponse.getQuantity());
				}
				if (count > 5) {
					count = 5;
				}
				// count is passed as both the maximum and minimum digits, so the quantity shows
				// exactly that many decimals.
				String quantityValue = Formatter.stringFormatter(String.valueOf(orderValidationDetailsResponse.getQuantity()), count, count);
				checkNullAddToList(getString(R.string.cci_QUANTITY), orderValidationDetailsResponse.getQuantity(),
						quantityValue, rowSets, false, false);
			}
		} else {
			// Bonds label the quantity as an amount. It is formatted with 2 to 4 decimals without
			// trailing zeros and followed by the order currency.
			checkNullAddToList(getString(R.string.cci_AMOUNT),
					orderValidationDetailsResponse.getQuantity(),
					Formatter.stringFormatterWithoutTrialingZeros(String.valueOf(orderValidationDetailsResponse.getQuantity()), 2, 4, true) +
							" " + checkCurrencyString(orderValidationDetailsResponse.getCurrency()), rowSets, false, false);
		}

		// The asked price appears only when strictly positive; zero or negative values are skipped
		// like null.
		if (orderValidationDetailsResponse.getAskedPrice() != null
				&& orderValidationDetailsResponse.getAskedPrice().compareTo(
				BigDecimal.ZERO) > 0) {
			checkNullAddToList(
					getResources().getString(R.string.cci_AMOUNTASKED),
					orderValidationDetailsResponse.getAskedPrice(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse.getAskedPrice()),
					rowSets, false, false);
		}
		// The validity row is skipped when the raw expiration date is null, even though the
		// formatter is called before the check.
		checkNullAddToList(
				getResources().getString(R.string.cci_ORDERVALIDITY),
				orderValidationDetailsResponse.getExpirationDate(),
				DateFormatter
						.getLongTimeToStringFormat(orderValidationDetailsResponse.getExpirationDate()),
				rowSets, false, false);
		// Funds do not show an order type row.
		if (!isfund) {
			checkNullAddToList(
					getResources().getString(R.string.cci_ORDER_TYPE),
					orderValidationDetailsResponse.getOrderTypeLabel(),
					orderValidationDetailsResponse.getOrderTypeLabel(), rowSets,
					false, false);

		}

		// The limit row needs a positive price. Both branches use 5 decimals without trailing
		// zeros; the bond branch appends "%" instead of the currency.
		if (orderValidationDetailsResponse.getLimitPrice() != null && orderValidationDetailsResponse.getLimitPrice().compareTo(
				BigDecimal.ZERO) > 0) {
			if (!isBond) {
				checkNullAddToList(
						getString(R.string.cci_LIMIT),
						orderValidationDetailsResponse.getLimitPrice(),
						Formatter.stringFormatterWithoutTrialingZeros(String.valueOf(orderValidationDetailsResponse.getLimitPrice()), 5, 5, true)
								+ " "
								+ checkCurrencyString(orderValidationDetailsResponse.getCurrency()),
						rowSets, false, false);
			} else {
				checkNullAddToList(
						getString(R.string.cci_LIMIT),
						orderValidationDetailsResponse.getLimitPrice(),
						Formatter.stringFormatterWithoutTrialingZeros(String.valueOf(orderValidationDetailsResponse.getLimitPrice()), 5, 5, true)
								+ " " + CURRENCY_PERCENTAGE, rowSets,
						false, false);
			}
		}
		// The stop row follows the same positive-only rule and formatting as the non-bond limit
		// row.
		if (orderValidationDetailsResponse.getTriggerPrice() != null
				&& orderValidationDetailsResponse.getTriggerPrice().compareTo(
				BigDecimal.ZERO) > 0) {

			checkNullAddToList(
					getResources().getString(R.string.cci_STOP),
					orderValidationDetailsResponse.getTriggerPrice(),
					Formatter.stringFormatterWithoutTrialingZeros(String.valueOf(orderValidationDetailsResponse.getTriggerPrice()), 5, 5, true)
							+ " "
							+ checkCurrencyString(orderValidationDetailsResponse.getCurrency()),
					rowSets, false, false);

		}
		// Market phase, market mode, expiration type and the two account numbers are shown as
		// received.
		checkNullAddToList(
				getResources().getString(R.string.cci_MARKET_PHASE),
				orderValidationDetailsResponse.getMarketPhase(),
				orderValidationDetailsResponse.getMarketPhase(), rowSets, false,
				false);
		
		checkNullAddToList(
				getResources().getString(R.string.cci_MARKET_MODE),
				orderValidationDetailsResponse.getMarketMode(),
				orderValidationDetailsResponse.getMarketMode(), rowSets, false,
				false);

		checkNullAddToList(
				getResources().getString(R.string.cci_EXPIRATIONTYPE),
				orderValidationDetailsResponse.getExpirationType(),
				orderValidationDetailsResponse.getExpirationType(), rowSets,
				false, false);
		checkNullAddToList(
				getResources().getString(R.string.cci_SECURITY_ACCOUNT),
				orderValidationDetailsResponse.getSecurityAccountNumber(),
				orderValidationDetailsResponse.getSecurityAccountNumber(),
				rowSets, false, false);
		checkNullAddToList(
				getResources().getString(R.string.cci_CASH_ACCOUNT),
				orderValidationDetailsResponse.getCashAccountNumber(),
				orderValidationDetailsResponse.getCashAccountNumber(), rowSets,
				false, false);

		// The gross amount uses the order currency and has the value-first flag set.
		if (orderValidationDetailsResponse.getEstimatedGrossAmount() != null) {

			checkNullAddToList(
					getResources().getString(R.string.cci_GROSSAMOUNTINCURRENCY),
					orderValidationDetailsResponse.getEstimatedGrossAmount(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse.getEstimatedGrossAmount())
							+ " "
							+ checkCurrencyString(orderValidationDetailsResponse.getCurrency()),
					rowSets, false, true);
		}

		// The euro amount is shown only when it differs numerically from the gross amount, or from
		// zero when gross is null. For example, gross 100.00 and euro 100.00 compare equal, so the
		// euro row is skipped.
		if (orderValidationDetailsResponse.getEstimatedGrossAmountEur() != null) {
			if (null != orderValidationDetailsResponse.getEstimatedGrossAmountEur()
					&& orderValidationDetailsResponse.getEstimatedGrossAmountEur().compareTo(
					orderValidationDetailsResponse.getEstimatedGrossAmount() != null ?
							orderValidationDetailsResponse.getEstimatedGrossAmount() : new BigDecimal(
							BigInteger.ZERO)) != 0) {

				checkNullAddToList(
						getResources().getString(R.string.cci_GROSSAMOUNTINCURRENCY_EURO),
						orderValidationDetailsResponse.getEstimatedGrossAmountEur(),
						CurrencyFormatter
								.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse.getEstimatedGrossAmountEur())
								+ " " + EUR,
						rowSets, false, true);
			}
		}

		// Fees and net amounts use the cash account currency, not the order currency.
		if (orderValidationDetailsResponse.getEstimatedFees() != null) {
			checkNullAddToList(
					getResources().getString(R.string.cci_FEESESTIMATION),
					orderValidationDetailsResponse.getEstimatedFees(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse.getEstimatedFees())
							+ " "
							+ checkCurrencyString(orderValidationDetailsResponse
							.getCashAccountCurrency()), rowSets,
					false, false);
		}
		// The net amount row also has the value-first flag set.
		if (orderValidationDetailsResponse.getEstimatedGlobalNetAmount() != null) {
			checkNullAddToList(
					getResources().getString(R.string.cci_GLOBALNETAMOUNTINCURR),
					orderValidationDetailsResponse.getEstimatedGlobalNetAmount(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse.getEstimatedGlobalNetAmount())
							+ " "
							+ checkCurrencyString(orderValidationDetailsResponse
							.getCashAccountCurrency()), rowSets,
					false, true);
		}

		if (orderValidationDetailsResponse.getEstimatedChangeRateFees() != null) {
			checkNullAddToList(
					getResources().getString(R.string.cci_order_detail_change_rate_estimate),
					orderValidationDetailsResponse.getEstimatedChangeRateFees(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse.getEstimatedChangeRateFees())
							+ " "
							+ checkCurrencyString(orderValidationDetailsResponse
							.getCashAccountCurrency()), rowSets,
					false, false);
		}

		// Issuer and bank fees are shown only when strictly positive.
		if (orderValidationDetailsResponse.getFundIssuerFees() != null
				&& orderValidationDetailsResponse.getFundIssuerFees()
				.compareTo(BigDecimal.ZERO) > 0) {
			checkNullAddToList(
					getResources().getString(R.string.cci_ISSUERS_FEES),
					orderValidationDetailsResponse.getFundIssuerFees(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse
									.getFundIssuerFees()) + " "
							+ checkCurrencyString(orderValidationDetailsResponse
							.getCashAccountCurrency()), rowSets,
					false, false);
		}
		if (orderValidationDetailsResponse.getFundBankFees() != null
				&& orderValidationDetailsResponse.getFundBankFees().compareTo(
				BigDecimal.ZERO) > 0) {
			checkNullAddToList(
					getResources().getString(R.string.cci_BANK_FEES),
					orderValidationDetailsResponse.getFundBankFees(),
					CurrencyFormatter
							.priceValueFormatterWithTwoDecimalDigits(orderValidationDetailsResponse
									.getFundBankFees())
							+ " "
							+ checkCurrencyString(orderValidationDetailsResponse
							.getCashAccountCurrency()), rowSets,
					false, false);
		}
		// The payment date row is omitted when the raw date is null.
		checkNullAddToList(
				getResources().getString(R.string.cci_PAYMENTDATE),
				orderValidationDetailsResponse.getPaymentDate(),
				DateFormatter.convertToDateInSimpleDateFormat(orderValidationDetailsResponse
						.getPaymentDate()), rowSets, false, false);

		// Only the first OCO entry feeds the status, transmission date and reference rows. An
		// empty or null list adds none of them.
		if (orderValidationDetailsResponse.getOcoOrderses() != null
				&& orderValidationDetailsResponse.getOcoOrderses().size() > 0) {
			// The status code decides whether the row appears, but the row displays the status
			// label.
			checkNullAddToList(
					getResources().getString(R.string.cci_ORDER_STATUS),
					orderValidationDetailsResponse.getOcoOrderses().get(0) .getOrderStatus(),
					orderValidationDetailsResponse.getOcoOrderses().get(0).getOrderStatusLabel(),
					rowSets, false, false);
			checkNullAddToList(
					getResources().getString(R.string.cci_TRANSMISSION_DATE),
					orderValidationDetailsResponse.getOcoOrderses().get(0).getOrderDate(),
					DateFormatter
							.convertToDateInSimpleDateFormat(orderValidationDetailsResponse
									.getOcoOrderses().get(0).getOrderDate()),
					rowSets, false, false);
			checkNullAddToList(
					getResources().getString(R.string.cci_ORDER_REFERENCE),
					orderValidationDetailsResponse.getOcoOrderses().get(0).getOrderReference(),
					orderValidationDetailsResponse.getOcoOrderses().get(0).getOrderReference(),
					rowSets, false, false);

		}

		return rowSets;
	}

	/**
	 * Returns "" when there is no response or no currency, otherwise the currency with a leading
	 * space. For example, "EUR" becomes " EUR".
	 */
	private String getLastKnownValueCurrency() {
		String lastKnownValueCurrency = "";

		if (orderValidationDetailsResponse == null) {
			return lastKnownValueCurrency;
		}

		lastKnownValueCurrency = orderValidationDetailsResponse
				.getFundLastKnownValueCurrency();

		if (lastKnownValueCurrency == null) {
			lastKnownValueCurrency = "";
		} else {
			lastKnownValueCurrency = SPACE + lastKnownValueCurrency;
		}

		return lastKnownValueCurrency;
	}

	/**
	 * Appends the currency suffix to the formatted value, e.g. "12.34" plus " EUR" gives "12.34
	 * EUR". Returns null when there is no value, so the caller drops the row.
	 */
	private String getFormattedLastKnownValueWithCurrency() {
		String lastKnownValue = getFormattedLastKnownValue();
		if (lastKnownValue != null) {
			return new StringBuilder(lastKnownValue).append(
					getLastKnownValueCurrency()).toString();
		} else {
			return null;
		}
	}

	/**
	 * Formats the fund's last known value with the quote decimal limits from Config. Returns null
	 * when the response or the value is missing.
	 */
	private String getFormattedLastKnownValue() {
		if (orderValidationDetailsResponse == null) {
			return null;
		}

		String lastKnownValue = null;
		BigDecimal lastKnownValueBigDecimal = orderValidationDetailsResponse
				.getFundLastKnownValue();
		if (lastKnownValueBigDecimal != null) {
			final int maxDecimals = Config.getInstance()
					.getMaxDecimalPointsForQuote();
			final int minDecimals = Config.getInstance()
					.getMinDecimalPointsForQuote();
			lastKnownValue = Formatter
					.stringFormatter(lastKnownValueBigDecimal.toString(),
							maxDecimals, minDecimals);
		}
		return lastKnownValue;
	}

	/**
	 * Adds a row holding the display string, but decides on the raw value, so formatted text built
	 * from a null value is discarded. With valueNullNaString false a null value adds nothing. With
	 * it true a null value adds an N/A row, and that row does not get firstValue applied.
	 */
	private void checkNullAddToList(String label, Object value,
									String valueString, List<OrderPrevirewRowSet> rowSetList,
									boolean valueNullNaString, boolean firstValue) {
		if (valueNullNaString) {
			if (value != null) {
				OrderPrevirewRowSet rowSet = new OrderPrevirewRowSet(label,
						valueString);
				rowSet.setValueFirst(firstValue);
				rowSetList.add(rowSet);
			} else {

				rowSetList.add(new OrderPrevirewRowSet(label, getResources()
						.getString(R.string.CCITx_cci_na)));
			}
		} else {
			if (value != null) {
				OrderPrevirewRowSet rowSet = new OrderPrevirewRowSet(label,
						valueString);
				rowSet.setValueFirst(firstValue);
				rowSetList.add(rowSet);
			}
		}
	}
	/**
	 * Maps a null currency to EMPTY_STRING so string concatenation never prints "null".
	 */
	private String checkCurrencyString(String currency) {
		if (currency != null) {
			return currency;
		}
		return EMPTY_STRING;
	}

	/**
	 * Shows the header and its divider together; hideHeader removes both with GONE.
	 */
	private void showHeader() {
		if (mainView != null) {
			mainView.findViewById(R.id.cci_ordermask_orderconfirmation_header)
					.setVisibility(View.VISIBLE);
			mainView.findViewById(R.id.cci_ordermask_orderconfirmation_header_divider)
					.setVisibility(View.VISIBLE);
		}
	}

	private void hideHeader() {
		if (mainView != null) {
			mainView.findViewById(R.id.cci_ordermask_orderconfirmation_header)
					.setVisibility(View.GONE);
			mainView.findViewById(R.id.cci_ordermask_orderconfirmation_header_divider)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Steps run in a fixed order: record the ordering step, send the load tag, set the header,
	 * then bind data.
	 */
	@Override
	public void onResume() {
		super.onResume();

        // Marks the shared ordering flow as being at the confirmation step each time the screen
        // resumes.
        TXConfigProvider.getInstance().getCciUtility().setOrderingStep("orderConfirmation");
        vmcDetailsMap = new Hashtable();

		// The load action name differs for funds: orderConfirmationFundLoad versus
		// orderConfirmationLoad.
		if (isfund) {
			vmcDetailsMap.put("VMC_NAME", "BuyandSellFundOrderConfirmation");
			vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellFundOrderConfirmation");
			vmcDetailsMap.put("ACTION_NAME", "orderConfirmationFundLoad");
			analyticsHook.trackAction(getActivity(),"tag",vmcDetailsMap);
		} else {
			vmcDetailsMap.put("VMC_NAME", "BuyandSellOrderConfirmation");
			vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellOrderConfirmation");
			vmcDetailsMap.put("ACTION_NAME", "orderConfirmationLoad");
			analyticsHook.trackAction(getActivity(),"tag",vmcDetailsMap);
		}

		// Header visibility comes from the shared CCICoreUtility flag on every resume.
		if (CCICoreUtility.getInstance().isOrderMaskHeaderShow()) {
			showHeader();
		} else {
			hideHeader();
		}
		// Called last, so the lists are filled after the header state is settled.
		bindData();
	}

	/**
	 * Reads the B argument with the same fallback as checkIfFund: false when there are no
	 * arguments, the key is missing or the read throws.
	 */
	private boolean checkIfBond() {
		boolean isBond = false;
		try {
			if (getArguments() != null) {
				isBond = getArguments().getBoolean("B");
			}
		} catch (Exception e) {
			Logger.e(TAG, "Fund check", e);
		}
		return isBond;

	}

	/**
	 * Sends one analytics action under the fund or non-fund screen name chosen by isfund, using a
	 * freshly created map.
	 */
	private void setOrderConfirmationTags(String action) {
		vmcDetailsMap = new Hashtable();
		if (isfund) {
			vmcDetailsMap.put("VMC_NAME", "BuyandSellFundOrderConfirmation");
			vmcDetailsMap.put("ELEMENT_NAME",
					"BuyandSellFundOrderConfirmation");
			vmcDetailsMap.put("ACTION_NAME", action);
			analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
		} else {
			vmcDetailsMap.put("VMC_NAME", "BuyandSellOrderConfirmation");
			vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellOrderConfirmation");
			vmcDetailsMap.put("ACTION_NAME", action);
			analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
		}
	}

     @Override
     public void onEvent(ShellEvent event) {
        
     }
}
