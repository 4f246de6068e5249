package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentTransaction;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCFrameLayout;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SecurityAccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiSecurityAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

	public AnalyticsHook analyticsHook;
	public ArrayList<String> marketPhaseList;
	public ArrayList<String> marketModeList;
	public Boolean isLimit;
	public Boolean isSueil;
	public boolean isLimitOrderEnabled;
	public BigDecimal euroConversionRate;
	public Map vmcDetailsMap;

	public CCITextView noMarketPhaseData;
	public CCITextView noMarketModeData;

	public CCPagingScrollView pagescrollMarketPhaseSelector, scrollpageMarketModeSelector;

	public FrameLayout order_validate_frame;
	public LinearLayout order_mask_layout;
	public ScrollView mainSrollView;

	public LinearLayout editlimitfield, editsueilfield, editdummyfield;
	public CCIButton achant_button, vente_button;

	public CCFrameLayout account_selector_frame;

	public CCITextView accountselector_nodata_view, cashaccountselector_nodata_view, ordertype_nodata;

	public CCILinearLayout jour_view, mois_view, autres_view;

	public OrderMaskConfirmation orderMaskConfirmation;

	public CustomClearableEditText quantity;
	public CCFrameLayout cash_details_selector_frame;
	public List<SiiOrderTypes> orderTypes;
	public BigDecimal quoation;
	public int noOfDecimals;
	public CustomClearableEditText limitPrice, sueilText;
	public CCSecurity ccSecurity;
	public BigDecimal selectedBid, selectedPrice, selectedAsk;
	public BigDecimal exchangeRate;
	public boolean mLimitPriceFocusFlag;
	public LinearLayout ordermask_equivalent_euro_label;
	public boolean isGrossAmountWithAccruedInterest;
	public boolean isFond;


	/**
	 * Returns the index of the first exchange flagged as default, or 0 when none is flagged or the
	 * list is empty, so callers must still check that the list is not empty before using the
	 * index.
	 */
	private int getDefaultStockExchangePosition(List<SiiStockExchanges> stockExchanges) {
		int default_stock_exchange_position = 0;
		for (int i = 0; i < stockExchanges.size(); i++) {
			if (stockExchanges.get(i).isDefaultStockExchange()) {
				default_stock_exchange_position = i;
				break;
			}
		}
		return default_stock_exchange_position;
	}

	private int getDefaultSecurityAccountPosition(List<SiiSecurityAccounts> accountDetailsList) {
		int default_stock_exchange_position = 0;
		// A stored default account number takes precedence over the isDefaultSecurityAccount flags
		// in the list.
		if (orderMaskSelectedItems.getDefaultSecurityAccountNumber() != null) {
			default_stock_exchange_position = getCurrentSiiAccountPosition(orderMaskSelectedItems.getDefaultSecurityAccountNumber());
		} else {
			// If no account is flagged as default, position 0 is returned, and an empty list also
			// gives 0.
			for (int j = 0; j < accountDetailsList.size(); j++) {
				if (accountDetailsList.get(j).isDefaultSecurityAccount()) {
					default_stock_exchange_position = j;
					break;
				}
			}
		}
		return default_stock_exchange_position;
	}

	private boolean isBondExceptionOrder() {
		boolean isEnabled = Config.getInstance().isBondExceptionOrderEnabled();
		boolean isValidOrderMaskType = false;
		boolean isPERLimitUnitType = false;

		SecurityAccountDetailResponse securityAccountDetailResponse = getSecurityAccountDetailResponse();
		if(securityAccountDetailResponse != null) {
			final String orderMaskType = securityAccountDetailResponse.getOrderMaskType();
			if(orderMaskType != null) {
				isValidOrderMaskType = "B".equalsIgnoreCase(orderMaskType);
			} else {
				Logger.e("OrderMaskVmc", "isBondExceptionOrder: OrderMaskType is null.");
			}

			final String limitUnitType = securityAccountDetailResponse.getLimitUnitType();
			if(limitUnitType != null) {
				isPERLimitUnitType = "PER".equalsIgnoreCase(limitUnitType);
			} else {
				Logger.e("OrderMaskVmc", "isBondExceptionOrder: limitUnitType is null");
			}
		} else {
			Logger.e("OrderMaskVmc", "isBondExceptionOrder: securityAccountDetailResponse is null");
		}

		// True only when the configuration switch is on, the mask type is "B" and the limit unit
		// is "PER", all compared without regard to case; a missing response or a missing field
		// logs an error and counts as false.
		return isEnabled && isValidOrderMaskType && isPERLimitUnitType;
	}

	private String getFormattedValueOrDefaultIfNull(BigDecimal bigDecimal, String defaultValue) {
		String formattedValue = defaultValue;
		if (bigDecimal != null) {
			// noOfDecimals is passed as both the minimum and the maximum digit count, so every
			// value is shown with exactly that many decimals.
			formattedValue = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(bigDecimal, noOfDecimals, noOfDecimals);
		}
		return formattedValue;
	}

	private BigDecimal getEditDeformattedValueOrDefaultIfEmpty(String editTextValue, BigDecimal defaultValue) {
		BigDecimal deformattedValue = defaultValue;
		// A null or empty string gives back defaultValue; any other text goes through the shared
		// number deformatter.
		if (editTextValue != null && !editTextValue.isEmpty()) {
			deformattedValue = Formatter.editTextNumberDeformatter(editTextValue);
		}
		return deformattedValue;
	}

	/**
	 * Returns null when limit orders are disabled or the field is empty.
	 */
	private BigDecimal getLimit() {
		BigDecimal limitValue = null;
		// If limit order is enabled
		if (isLimitOrderEnabled) {
			String limitTextValue = limitPrice.getText().toString();
			if (!limitTextValue.isEmpty()) {
				// While the limit field has focus its text is what the user typed and is read as is;
				// otherwise it holds a pre-filled formatted value that has to be converted.
				if (mLimitPriceFocusFlag) {
					// Text that cannot be parsed gives a null limit instead of an error, so the
					// caller sees the same result as an empty field.
					try {
						limitValue = new BigDecimal(limitTextValue);
					} catch (NumberFormatException ignore) {
						// ignore
					}
				} else {
					limitValue = OrderMaskFormatter.getConvertedBigDecimal(limitTextValue);
				}

			}
		}
		return limitValue;
	}

	private void hideOrderValidate() {
		mainSrollView.fullScroll(ScrollView.FOCUS_UP);
		order_mask_layout.setVisibility(View.VISIBLE);
		order_validate_frame.setVisibility(View.GONE);

		// Reseting value
		TXConfigProvider.getInstance().getCciUtility().setOrderingStep("ordermask");
		// A fresh map is built on every return to the mask, so keys from an earlier tracking call
		// do not carry over; the fund mask and the regular mask report under different names.
		vmcDetailsMap = new Hashtable();
        if (isFond) {
            vmcDetailsMap.put("VMC_NAME", "BuyandSellFundOrderMask");
            vmcDetailsMap.put("ACTION_NAME", "orderMaskFundLoad");
            vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellFundOrderMask");
            analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
        } else {
            vmcDetailsMap.put("VMC_NAME", "BuyandSellOrderMask");
            vmcDetailsMap.put("ACTION_NAME", "orderMaskLoad");
            vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellOrderMask");
            analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
        }
	}

	private void loadOrderPreview(final OrderValidationDetailsResponse response) {
		// To load Order Preview fragment
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {

					OrderPreview orderPreview = new OrderPreview();
					Bundle bundle = new Bundle();
					bundle.putSerializable("ORDER_VALIDATE", response);
					bundle.putString(OrderPreview.ORDERMASK_TYPE, getSecurityAccountDetailResponse().getOrderMaskType());
					bundle.putString(OrderPreview.ORDERMASK_SECURITY_ACCOUNT_TYPE, orderMaskConfirmation.getSecurityAccountType());
					// Absent prices are passed as null strings rather than being left out, so the
					// preview reads the same keys every time.
					bundle.putString("SECURITY_INFO_PRICE", selectedPrice == null ? null : selectedPrice.toString());
					bundle.putString("SECURITY_INFO_BID", selectedBid == null ? null : selectedBid.toString());
					bundle.putString("SECURITY_INFO_ASK", selectedAsk == null ? null : selectedAsk.toString());
					bundle.putString("EURO_EXCHANGE_RATE", euroConversionRate == null ? null : euroConversionRate.toString());
					// When no market data security was passed in, a minimal one is built from the
					// selected items so that the preview always gets an ORDERMASK_SECURITY; both
					// the instrument id and the ISIN are set from the security code.
					if (ccSecurity == null) {
						ccSecurity = new CCSecurity();
						ccSecurity.setIdInstrument(orderMaskSelectedItems.getSecurityCode());
						ccSecurity.setSecurityType(orderMaskSelectedItems.getSecurityType());
						ccSecurity.setIdNotation(orderMaskSelectedItems.getIdNotation());
						ccSecurity.setIsin(orderMaskSelectedItems.getSecurityCode());

					}
					bundle.putSerializable("ORDERMASK_SECURITY", ccSecurity);
					orderPreview.setArguments(bundle);
					dismissLoadingDialog();

                    if (isFond) {
                        orderPreview.isFond = true;
                    } else {
                        orderPreview.isFond = false;
                    }

					// getChildFragmentManager() scopes the preview to this fragment, so it is
					// added into the order_validate_frame of this fragment's own layout.
					FragmentTransaction ft = getChildFragmentManager().a();
					ft.a(R.id.order_validate_frame, orderPreview, null);
					ft.a();
					// The listener is set after the transaction is committed; hideOrderValidate is
					// what brings the mask back when the preview asks for it.
					orderPreview.setOnOrderConfirmListner(new OrderPreview.OnOrderConfirmListner() {
						@Override
						public void onShowOrderMaskListener() {
							hideOrderValidate();
						}
					});
					showOrderValidate();
					mainSrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			});
		}
	}

	/*
		 If the euro equivalent label is visible and gross amount is with accrued interest
		 then requesting EURO exchange rate and then showing preview
	*/
	private void loadOrderPreviewWithExchangeRate(final OrderValidationDetailsResponse response) {
		// The euro rate is requested only when the euro equivalent label is showing and the gross
		// amount includes accrued interest; otherwise the preview opens at once and
		// euroConversionRate keeps whatever value it already had.
		if (isGrossAmountWithAccruedInterest && ordermask_equivalent_euro_label.getVisibility() == View.VISIBLE) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The preview is opened only from the rate callback, so if the listener never
					// fires the preview never appears.
					requestCurrencyConversionRate(response.getCurrency(), "EUR", new ExchangeRateListener() {
						@Override
						public void onChange(BigDecimal convertedCurrencyRate) {
							euroConversionRate = convertedCurrencyRate;
							// loadOrderPreview posts to the UI thread again, so the callback may
							// arrive on any thread.
							loadOrderPreview(response);
						}
					});
				}
			});
		} else {
			loadOrderPreview(response);
		}
	}

	private BigDecimal getQuoation() {
		return quoation;
	}

	private boolean isBuy() {
		// State 1 means the button is selected; noNetWorkConnection puts buy in state 1 and sell
		// in state 2.
		return achant_button.getState() == 1;
	}

	private boolean isSell() {
		return vente_button.getState() == 1;
	}

	private boolean isTablet() {
		return CCConfig.isTablet();
	}

	private void hideHeader() {
		if (mainView != null) {
			mainView.findViewById(R.id.cci_ordermask_placeorder_header).setVisibility(View.GONE);
			mainView.findViewById(R.id.cci_ordermask_placeorder_header_divider).setVisibility(View.GONE);
		}
	}

	private List<SiiOrderTypes> getOrderTypes() {
		return orderTypes;
	}

	private BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	private void hideeditdummyfield() {
		editdummyfield.setVisibility(View.GONE);
	}

	private void hideSueilFiled() {
		editsueilfield.setVisibility(View.GONE);
		sueilText.setText("");
		// Setting the flag to true before checkValidate counts the hidden trigger field as
		// satisfied, so it no longer blocks validation.
		isSueil = true;
		checkValidate();
	}

	private void noMarketPhaseData() {
		noMarketPhaseData.setVisibility(View.VISIBLE);
		pagescrollMarketPhaseSelector.setVisibility(View.GONE);
	}

	private void noMarketModeData() {
		noMarketModeData.setVisibility(View.VISIBLE);
		scrollpageMarketModeSelector.setVisibility(View.GONE);
	}

	private ArrayList<String> getMarketPhaseList() {
		return marketPhaseList;
	}

	private void hideMarketPhase() {
		mainView.findViewById(R.id.marketphase_view).setVisibility(View.GONE);
	}

	private void hideMarketModes() {
		mainView.findViewById(R.id.marketmode_view).setVisibility(View.GONE);
	}

	private ArrayList<String> getmarketModeList() {
		return marketModeList;
	}

	private void hideLimiteFiled() {
		editlimitfield.setVisibility(View.GONE);
		limitPrice.changeText("");
		// As with the trigger field, a hidden limit field is treated as valid before the form is
		// validated again.
		isLimit = true;
		checkValidate();
	}



	private void noNetWorkConnection() {

		accountselector_nodata_view.setVisibility(View.VISIBLE);

		cashaccountselector_nodata_view.setVisibility(View.VISIBLE);
		cash_details_selector_frame.hideLoadingView();

		account_selector_frame.hideLoadingView();

		// Without a network connection every selector shows its no-data view, and buy is
		// preselected so the quantity field stays usable.
		achant_button.changeState(1);
		vente_button.changeState(2);
		quantity.setVisibility(View.VISIBLE);
		noMarketModeData.setVisibility(View.VISIBLE);
		noMarketPhaseData.setVisibility(View.VISIBLE);
		ordertype_nodata.setVisibility(View.VISIBLE);
	}

	private void hideView() {
		jour_view.setVisibility(View.GONE);
		mois_view.setVisibility(View.GONE);
		autres_view.setVisibility(View.GONE);

	}
}
