package com.brataza.cci.mobile.module.ordermask.ui.vmcs;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.utilities.DecimalDigitsInputFilter;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiCashAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketModes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketPhases;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiSecurityAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.OrderMaskDetailsFieldId;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    public CCITextView tvOrderDetailsCashAvailableInHeader;
    public CCITextView tvOrderDetailsQuantityAvailableInHeader;
    public CCITextView orderdetails_cash_account_name;
    public CCITextView orderdetails_cash_account_number;
    public CCITextView orderdetails_authorisation;
    public CCITextView orderdetails_under_offer_not_performed;
    public CCITextView orderdetails_balance;
    public CCITextView orderdetails_order_in_progress;
    public CCITextView orderdetails_available;
    public CCITextView orderdetails_coming_soon;
    public CCITextView orderdetails_quantity_available;
    public CCITextView orderdetails_locked_position;
    public CCITextView orderdetails_securities_account_name;
    public CCITextView orderdetails_securities_account_number;
    public CCITextView orderdetails_position_date;
    public CCITextView orderdetails_quantity_held;
    public LinearLayout orderdetails_cash_account_name_layout;
    public LinearLayout orderdetails_authorisation_layout;
    public LinearLayout orderdetails_cash_available_layout;
    public AnalyticsHook analyticsHook;
    public Map vmcDetailsMap;
    public CustomClearableEditText quantity;

    public BigDecimal amount;
    public BigDecimal stock;
    public BigDecimal quoation;
    public BigDecimal estimated;
    public int noOfDecimals;
    public List<SiiOrderTypes> orderTypes;
    public List<SiiMarketPhases> siiMarketPhaseses;
    public boolean isFond;
    public OrderMaskConfirmation orderMaskConfirmation;
    public CustomClearableEditText quantity_fund;
    public BigDecimal quantityFundVal;

    private void setOrderDetails(final SiiSecurityAccounts SiiSecurityAccounts, final SiiCashAccounts siiCashAccountsList, final SiiStockExchanges siiStockExchanges) {
        if (getActivity() != null) {
            // Every view write below runs on the UI thread, so this method may be called from a
            // background thread. Nothing is shown if the fragment has no activity.
            getActivity().runOnUiThread(new Runnable() {
				public void run() {
					String securityAccountNumber;
					final String securityAccountName;
					final String cashAmountAvailable;
					final String openOrders;
					final String youAvailable;
					final String accountAuthorization;
					final String cashMovements;
					final String cashAccountNumber;
					final String cashAccountName;
					final String cashCurrency;
					final String quantityHeld;
					final String underOfferNotPerformed;
					final String quantityAvailable;
					final String lockedPosition;

					if (siiCashAccountsList != null) {
						if (siiCashAccountsList.getCashAccountCurrency() != null) {
							cashCurrency = (siiCashAccountsList.getCashAccountCurrency());
						} else {
							// When the account has no currency, all cash amounts are formatted as
							// EUR so the rows are never left without a unit.
							cashCurrency = "EUR";
						}

						// Only the BDDF entity shows the cash account name, authorisation and cash
						// available rows. Every other entity hides them, so the values set below
						// are still written but not visible.
						if (Config.getInstance().getSelectedOE() == OE.BDDF) {
							orderdetails_cash_account_name_layout.setVisibility(View.VISIBLE);
							orderdetails_authorisation_layout.setVisibility(View.VISIBLE);
							orderdetails_cash_available_layout.setVisibility(View.VISIBLE);
						} else {
							orderdetails_cash_account_name_layout.setVisibility(View.GONE);
							orderdetails_authorisation_layout.setVisibility(View.GONE);
							orderdetails_cash_available_layout.setVisibility(View.GONE);
						}

						// Each missing cash figure is shown as a formatted zero in the account
						// currency, not as the "not communicated" placeholder that missing names
						// and numbers get.
						cashAmountAvailable = (siiCashAccountsList.getCashAmountAvailable() != null) ? OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getCashAmountAvailable(), cashCurrency) : (OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency));
						orderdetails_balance.setText(cashAmountAvailable);
						cashAccountName = (siiCashAccountsList.getCashAccountName() != null) ? String.valueOf(siiCashAccountsList.getCashAccountName()) : getActivity().getString(R.string.CCITx_cci_nc);
						orderdetails_cash_account_name.setText(cashAccountName);
						cashAccountNumber = (siiCashAccountsList.getCashAccountNumber() != null) ? String.valueOf(siiCashAccountsList.getCashAccountNumber()) : getActivity().getString(R.string.CCITx_cci_nc);
						orderdetails_cash_account_number.setText(cashAccountNumber);

						cashMovements = (siiCashAccountsList.getCashMovements() != null) ? OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getCashMovements(), cashCurrency) : (OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency));
						orderdetails_coming_soon.setText(cashMovements);
						accountAuthorization = (siiCashAccountsList.getAccountAuthorization() != null) ? (OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getAccountAuthorization(), cashCurrency)) : OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency);
						orderdetails_authorisation.setText(accountAuthorization);
						openOrders = (siiCashAccountsList.getOpenOrders() != null) ? (OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getOpenOrders(), cashCurrency)) : OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency);
						orderdetails_order_in_progress.setText(openOrders);
						youAvailable = (siiCashAccountsList.getBuyingPower() != null) ? OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getBuyingPower(), cashCurrency) : OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency);
						orderdetails_available.setText(youAvailable);
						// The header shows the same buying-power string as the details row, so
						// both always display the same value.
						tvOrderDetailsCashAvailableInHeader.setText(youAvailable);
					}

					// The position date row always gets the placeholder text.
					// securityAccountNumber is reused here and may be overwritten just below.
					securityAccountNumber = getString(R.string.CCITx_cci_nc);
					orderdetails_position_date.setText(String.valueOf(securityAccountNumber));

					// SiiSecurityAccounts is dereferenced without a null check, unlike the cash
					// and stock exchange arguments. When the name or number is null the view keeps
					// whatever text it had before.
					if (null != SiiSecurityAccounts.getSecurityAccountName()) {
						securityAccountName = String.valueOf(SiiSecurityAccounts.getSecurityAccountName());
						orderdetails_securities_account_name.setText(securityAccountName);
					}
					if (null != SiiSecurityAccounts.getSecurityAccountNumber()) {
						securityAccountNumber = String.valueOf(SiiSecurityAccounts.getSecurityAccountNumber());
						orderdetails_securities_account_number.setText(securityAccountNumber);
					}

					if (null != siiStockExchanges) {
						// The decimal count comes from the account detail response, not from
						// siiStockExchanges. If the response has no value, noOfDecimals keeps its
						// previous value (0 by default) for the input filters.
						final BigDecimal noOfDec = getSecurityAccountDetailResponse().getNumberOfDecimals();
						if(noOfDec !=null) {
							noOfDecimals = noOfDec.intValue();
						}
						// Input filters are rebuilt only when a stock exchange is given, so the
						// quantity fields follow the latest known decimal count.
						setQuantityInputFilters();

						final String nullQuantityPlaceHolder = getActivity().getString(R.string.CCITx_cci_nc);
						final BigDecimal securityQuantityThatMayBeHeld = siiStockExchanges.getSecurityQuantity();
						final BigDecimal openSellOrdersQuantity = siiStockExchanges.getOpenSellOrdersQuantity();
						final BigDecimal securityQuantityBlocked = siiStockExchanges.getSecurityQuantityBlocked();
						final BigDecimal securityQuantitySellPossible = siiStockExchanges.getSecurityQuantitySellPossible();

						// Quantities use the raw noOfDec, which may be null, rather than the int
						// copy in noOfDecimals. Missing quantities show the "not communicated"
						// text instead of zero.
						quantityHeld = (securityQuantityThatMayBeHeld != null) ? (OrderMaskFormatter.priceValueFormatter(securityQuantityThatMayBeHeld, noOfDec)) : nullQuantityPlaceHolder;
						underOfferNotPerformed = (openSellOrdersQuantity != null) ? OrderMaskFormatter.priceValueFormatter(openSellOrdersQuantity, noOfDec) : nullQuantityPlaceHolder;
						lockedPosition = (securityQuantityBlocked != null) ? OrderMaskFormatter.priceValueFormatter(securityQuantityBlocked, noOfDec) : nullQuantityPlaceHolder;
						quantityAvailable = (securityQuantitySellPossible != null) ? OrderMaskFormatter.priceValueFormatter(securityQuantitySellPossible, noOfDec) : nullQuantityPlaceHolder;

						orderdetails_quantity_held.setText(quantityHeld);
						orderdetails_under_offer_not_performed.setText(underOfferNotPerformed);
						orderdetails_locked_position.setText(lockedPosition);
						orderdetails_quantity_available.setText(quantityAvailable);
						tvOrderDetailsQuantityAvailableInHeader.setText(quantityAvailable);
					}
				}
			});
        }
        // This runs right away on the calling thread and does not wait for the posted Runnable.
        // Its visibility changes can therefore land before the texts are filled in.
        setOrderDetailsFieldVisibility();
    }

    private void setOrderDetailsFieldVisibility(){
        // This only ever turns the header values on. When the flag is off, their visibility is
        // left as it already was.
        if (Config.getInstance().isValuesInHeaderOnOrderMaskEnabled()) {
            tvOrderDetailsCashAvailableInHeader.setVisibility(View.VISIBLE);
            tvOrderDetailsQuantityAvailableInHeader.setVisibility(View.VISIBLE);
        }
        HashMap<OrderMaskDetailsFieldId, Boolean> fieldVisibilityHashMap = Config.getInstance().getOrderMaskDetailsFieldVisibilityHashMap();
        // The per-field flags from Config are applied after the entity-specific visibility, so
        // they take effect last for any field they list.
        for(OrderMaskDetailsFieldId id : fieldVisibilityHashMap.keySet()){
            setVisibility(id, fieldVisibilityHashMap.get(id));
        }
    }

    private void setOrderTypes(List<SiiOrderTypes> orderTypes) {
        this.orderTypes = orderTypes;
    }

    private void setQuantityInputFilters() {
        // Both quantity fields share one filter shape, 10 and noOfDecimals, so a stock and a fund
        // quantity accept the same precision.
        quantity.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(10, noOfDecimals) });
        quantity_fund.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(10, noOfDecimals) });
    }

    private void setQuoation(BigDecimal quoation) {
        this.quoation = quoation;
    }

    private void setSiiMarketModeses(List<SiiMarketModes> liArrayList) {

        // This keeps only the market mode strings, in list order. A null list throws here.
        ArrayList<String> marketModesList = new ArrayList<String>();
        for (int i = 0; i < liArrayList.size(); i++) {
            marketModesList.add(liArrayList.get(i).getMarketMode());
        }
        setmarketModeList(marketModesList);
    }

    private void setSiiMarketPhaseses(List<SiiMarketPhases> siiMarketPhaseses) {
        // The phase names are handed on first and the full objects are kept afterwards. Both come
        // from the same list, so their order matches.
        ArrayList<String> marketPhasesList = new ArrayList<String>();
        for (int i = 0; i < siiMarketPhaseses.size(); i++) {
            marketPhasesList.add(siiMarketPhaseses.get(i).getMarketPhase());
        }
        setMarketPhaseList(marketPhasesList);
        this.siiMarketPhaseses = siiMarketPhaseses;
    }

    private void setStockValueText() {
        // A null stock is shown as an empty string, which clears the field.
        String stockValue = getFormattedValueOrDefaultIfNull(stock, "");
        if (isFond) {
            // Only the field for the current kind (fund or not) gets the text; the other quantity
            // field is left untouched.
            quantity_fund.changeText(stockValue);
            if(quantityFundVal!=null){
                // For funds, the confirmation quantity is taken from quantityFundVal, not from
                // stock. If it is null, the earlier quantity is kept.
                orderMaskConfirmation.setQuantite(quantityFundVal);
            }
        } else {
            quantity.changeText(stockValue);
        }
        // The euro equivalent is updated only while the fragment is attached and an estimate
        // exists.
        if (isAdded()) {
            if(estimated !=null){
                updateEquivalentEuroAmount(estimated);
            }
        }
        // amount is copied into the confirmation every time, even when it is null.
        orderMaskConfirmation.setAmountQuantity(amount);
    }

    private void setTagging(String eventActionName){
        if (isFond) {
            // Fund and non-fund screens send the same three keys and differ only in the screen
            // name. vmcDetailsMap is shared, so earlier values under these keys are overwritten.
            vmcDetailsMap.put("VMC_NAME","BuyandSellFundOrderMask");
            vmcDetailsMap.put("ELEMENT_NAME","BuyandSellFundOrderMask");
            vmcDetailsMap.put("ACTION_NAME",eventActionName);
            analyticsHook.trackAction(getActivity(), "tag",vmcDetailsMap);
        } else {
            vmcDetailsMap.put("VMC_NAME","BuyandSellOrderMask");
            vmcDetailsMap.put("ELEMENT_NAME","BuyandSellOrderMask");
            vmcDetailsMap.put("ACTION_NAME",eventActionName);
            analyticsHook.trackAction(getActivity(), "tag",vmcDetailsMap);
        }
    }
}
