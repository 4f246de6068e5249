package com.brataza.cci.mobile.module.ordermask.ui.vmcs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.ordermask.data.CashAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.data.MarketModeAdapter;
import com.brataza.cci.mobile.module.ordermask.data.MarketPhaseAdapter;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.SiiDebitAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiCashAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    public ImageView orderValidate_close;

    public LinearLayout cash_details_arrow;
    public LinearLayout quantity_details_arrow;

    public CCIImageView cash_details_arrow_image;
    public CCIImageView quantity_details_arrow_image;

    public LinearLayout cash_account_details_view;
    public LinearLayout ordermask_quantity_details_view;

    public CCIHorizontalSelectionScrollView pagescrollCashSelector;
    public CCPagingScrollView scrollpageMarketModeSelector;
    public CCIHorizontalSelectionScrollView pagescrollAccountSelector;
    public CCPagingScrollView pagescrollMarketPhaseSelector;

    public SiiDebitAccountsSelectorAdapter adapter;
    public CashAccountsSelectorAdapter cashadapter;

    public OrderMaskConfirmation orderMaskConfirmation ;
    public CCITextView  noMarketModeData,noMarketPhaseData;
    public ArrayList<String> marketPhaseList;
    public int accountposition;

    public CCILinearLayout prevCash;
    public CCILinearLayout prevAccount;
    public CCILinearLayout prevMarketMode;
    public CCILinearLayout prevMarketPhase;
    public int      previousExchangePosition;

    // Set once the repeated order's value has been applied
    public boolean isSetRepeatMarketMode ;
    public boolean isSetRepeatMarketPhase ;
    public Map vmcDetailsMap;

    private void setListeners() {

        // A fresh Hashtable replaces any earlier map each time the listeners are set up. It
        // accepts no null keys or values.
        vmcDetailsMap = new Hashtable();
        cash_details_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's tag holds the "open" or "close" string and drives the toggle;
                // getTag() must be set before the first tap or this call fails on null. Any tag
                // other than "open" counts as closed.
                if (cash_details_arrow.getTag().equals("open")) {
                    cash_account_details_view.setVisibility(View.GONE);
                    cash_details_arrow_image.changeState(2);
                    cash_details_arrow.setTag("close");

                } else {
                    cash_details_arrow_image.changeState(1);
                    cash_account_details_view.setVisibility(View.VISIBLE);
                    cash_details_arrow.setTag("open");
                }
            }
        });

        quantity_details_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity_details_arrow.getTag().equals("open")) {
                    ordermask_quantity_details_view.setVisibility(View.GONE);
                    quantity_details_arrow_image.changeState(2);
                    quantity_details_arrow.setTag("close");

                } else {
                    quantity_details_arrow_image.changeState(1);
                    ordermask_quantity_details_view.setVisibility(View.VISIBLE);
                    quantity_details_arrow.setTag("open");
                }
            }
        });
        orderValidate_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tagged before leaving the fragment, while getActivity() is still attached.
                setTagging("closeButtonPress");
                getActivity().getSupportFragmentManager().d();
            }
        });

        pagescrollCashSelector.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(CCIHorizontalSelectionScrollView parent, View view, int position) {

                // Selection is exclusive. The tapped view gets state 1 and the previously tapped
                // view, if it is a different one, gets state 2. The same pattern is used by every
                // selector below.
                CCILinearLayout cciv = (CCILinearLayout) view;
                cciv.changeState(1);
                // Tapping the same view twice leaves it in state 1 rather than toggling it.
                if (prevCash != null && prevCash != view) {
                    prevCash.changeState(2);
                }
                prevCash = cciv;
                // Without security accounts, the tap still updates the card state but leaves the
                // confirmation unchanged.
                if(getSiiAccounts() != null){
                    orderMaskConfirmation.setCashAccountNumber(getSiiAccounts().get(accountposition).getSiiCashAccounts().get(position).getCashAccountNumber());
                    orderMaskConfirmation.setCashAccountCurrency(getSiiAccounts().get(accountposition).getSiiCashAccounts().get(position).getCashAccountCurrency());
                    // The order details are rebuilt from the adapter's default cash account and
                    // the default stock exchange of the current security account, not from the
                    // tapped cash entry. The tapped entry only feeds the confirmation's account
                    // number and currency above. Either value is null when its list is missing or
                    // empty.
                    SiiCashAccounts later_cashAccounts = getSiiAccounts().get(accountposition).getSiiCashAccounts() != null &&  getSiiAccounts().get(accountposition).getSiiCashAccounts().size() > 0 ?  getSiiAccounts().get(accountposition).getSiiCashAccounts().get((cashadapter.getDefaultPosition())):null;
                    SiiStockExchanges siiStockExchanges = null;
                    if(getSiiAccounts().get(accountposition).getSiiStockexchanges() != null && getSiiAccounts().get(accountposition).getSiiStockexchanges().size() > 0)
                    {
                        siiStockExchanges = getSiiAccounts().get(accountposition).getSiiStockexchanges().get(getDefaultStockExchangePosition(getSiiAccounts().get(accountposition).getSiiStockexchanges()));
                    }
                    setOrderDetails(getSiiAccounts().get(accountposition),later_cashAccounts,siiStockExchanges);
                }
            }
        });


        pagescrollAccountSelector.setOnItemChangeListener(new CCIHorizontalSelectionScrollView.OnItemChangeListener() {
                                                              @Override
                                                              public void onItemChange(int previousPosition) {
                                                                  // Both the account selector and the market mode
                                                                  // selector compare against and update the same
                                                                  // previousExchangePosition, so a swipe in one
                                                                  // carousel moves the reference point for the other.
                                                                  // Equal positions send no tag.
                                                                  if (previousPosition > previousExchangePosition) {
                                                                      previousExchangePosition = previousPosition;
                                                                      setTagging("accountSelectionSwipeRight");
                                                                  }
                                                                  else if (previousPosition < previousExchangePosition) {
                                                                      previousExchangePosition = previousPosition;
                                                                      setTagging("accountSelectionSwipeLeft");
                                                                  }
                                                              }
                                                          }
        );

        pagescrollAccountSelector.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(CCIHorizontalSelectionScrollView parent, View view, int position) {
                setTagging("accountSelectionButtonPress");
                if (getSiiAccounts() != null && getSiiAccounts().size() >= position && getSiiAccounts().get(position).getSecurityAccountNumber() != null) {

                    // Tapping the card that is already the selected security account returns
                    // before any state change, so no loading dialog or debit account request
                    // follows.
                    if (null != orderMaskSelectedItems.getDefaultSecurityAccountNumber() && orderMaskSelectedItems.getDefaultSecurityAccountNumber().equalsIgnoreCase(getSiiAccounts().get(position).getSecurityAccountNumber())) {
                        return;
                    }

                    // The outgoing account is kept as the previous one before the new default is
                    // set; the two calls must stay in this order, or both end up holding the new
                    // number.
                    orderMaskSelectedItems.setPrevSecurityAccountNumber(orderMaskSelectedItems.getDefaultSecurityAccountNumber());
                    orderMaskSelectedItems.setDefaultSecurityAccountNumber(getSiiAccounts().get(position).getSecurityAccountNumber());
                    showLoadingDialog();

                    CCILinearLayout cciv = (CCILinearLayout) view;
                    cciv.changeState(1);

                    setTagging("accountSelectionCardTap");

                    if (prevAccount != null && prevAccount != view) {
                        prevAccount.changeState(2);
                    }
                    prevAccount = cciv;
                    // The dialog shown above is opened before this request, which runs after the
                    // new default security account number has been stored.
                    requestForDebitAccounts(true);
                }
            }
        });

    }


    private void setMarketModeListner() {
        scrollpageMarketModeSelector.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTagging("stockMarketSelectionCardTap");
                CCILinearLayout cciv = (CCILinearLayout) view;
                cciv.changeState(1);
                if (prevMarketMode != null && prevMarketMode != view) {
                    prevMarketMode.changeState(2);
                }
                prevMarketMode = cciv;
                // The clicked position indexes directly into the market mode list, so the
                // adapter's item order must match getmarketModeList().
                orderMaskConfirmation.setMarketMode(getmarketModeList().get(position));
            }
        });

        scrollpageMarketModeSelector.setOnItemChangeListener(new CCPagingScrollView.OnItemChangeListener() {
            @Override
            public void onItemChange(int previousPosition) {
                if (previousPosition > previousExchangePosition) {
                    previousExchangePosition = previousPosition;
                    setTagging("stockMarketSelectionSwipeRight");
                }

                else if (previousPosition < previousExchangePosition) {
                    previousExchangePosition = previousPosition;
                    setTagging("stockMarketSelectionSwipeLeft");
                }
            }
        });
    }

    private void setMarketPhaseData() {
        // A null or empty phase list shows the no-data view and leaves the confirmation's market
        // phase as it was.
        if(getMarketPhaseList() == null || getMarketPhaseList().size()<=0)
        {
            noMarketPhaseData();
        }else {
            showMarketPhaseView();
            String defaultValue;

            // A repeated order's market phase is used only once, while isSetRepeatMarketPhase is
            // false, and only if the current list still contains it. Both branches set the flag,
            // so every later rebuild of the list falls back to the first entry.
            if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatMarketPhase && orderMaskSelectedItems.getMarketPhase() != null &&
                    getMarketPhaseList().contains(orderMaskSelectedItems.getMarketPhase())) {
                defaultValue = orderMaskSelectedItems.getMarketPhase();
                orderMaskConfirmation.setMarketPhase(orderMaskSelectedItems.getMarketPhase());
                isSetRepeatMarketPhase = true;
            } else {
                defaultValue = getMarketPhaseList().get(0);
                orderMaskConfirmation.setMarketPhase(getMarketPhaseList().get(0));
                isSetRepeatMarketPhase = true;
            }

            // The adapter receives the chosen default value, which is always an element of the
            // list it shows.
            MarketPhaseAdapter marketPhaseAdapter = new MarketPhaseAdapter(getActivity(), getMarketPhaseList(), defaultValue);
            pagescrollMarketPhaseSelector.setAdapter(marketPhaseAdapter);
        }
    }

    private void setMarketPhaseList(ArrayList<String> MarketPhaseList){
        marketPhaseList = MarketPhaseList;
    }
    private void setMarketPhaseListener() {
        pagescrollMarketPhaseSelector.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTagging("orderTypeSelectionButtonTap");
                CCILinearLayout cciv = (CCILinearLayout) view;
                cciv.changeState(1);
                if (prevMarketPhase != null && prevMarketPhase != view) {
                    prevMarketPhase.changeState(2);
                }
                prevMarketPhase = cciv;
                // The position indexes directly into getMarketPhaseList(), which must be the same
                // list the adapter was built from.
                orderMaskConfirmation.setMarketPhase(getMarketPhaseList().get(position));
            }
        });
    }

    private void setMarkteModeData(){
        // A null or empty mode list shows the no-data view without touching the confirmation's
        // market mode.
        if(getmarketModeList() == null || getmarketModeList().size()<=0)
        {
            noMarketModeData();
        }else {
            showMarketModeView();
            String defaultValue;
            // Same one-time rule as for the market phase. The repeated market mode wins only on
            // the first fill and only if it is still offered; afterwards the first list entry is
            // always the default.
            if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatMarketMode && orderMaskSelectedItems.getMarketMode() != null &&
                    getmarketModeList().contains(orderMaskSelectedItems.getMarketMode())) {
                defaultValue = orderMaskSelectedItems.getMarketMode();
                orderMaskConfirmation.setMarketMode(orderMaskSelectedItems.getMarketMode());
                isSetRepeatMarketMode = true;
            } else {
                defaultValue = getmarketModeList().get(0);
                orderMaskConfirmation.setMarketMode(getmarketModeList().get(0));
                isSetRepeatMarketMode = true;
            }

            MarketModeAdapter marketModeAdapter = new MarketModeAdapter(getActivity(), getmarketModeList(), defaultValue);
            scrollpageMarketModeSelector.setAdapter(marketModeAdapter);
            // Takes the adapter's default view as the previously selected card, so the first tap
            // on another market mode returns that view to state 2. The market phase selector has
            // no such seeding, so prevMarketPhase stays null until its first tap.
            prevMarketMode = marketModeAdapter.getDefaultView();
        }
    }

}
