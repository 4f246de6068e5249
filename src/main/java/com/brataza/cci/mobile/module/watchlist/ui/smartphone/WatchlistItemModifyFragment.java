/*
 * Edits the quantity, purchase price, fees and market venue of an existing watchlist item, then
 * sends the change. onCreateView binds the views and reads the item model from the arguments. It
 * attaches the text watchers before filling the fields, so the watchers set the three validity
 * flags that checkValidate turns into the validate button's state. Market lists passed to
 * onDataChange fill the horizontal venue list and preselect the item's current venue, and tapping
 * a venue writes its currency and market code into the same model. onResume starts the market
 * selection request and onPause stops it. Validating parses the fields into the model, sends it
 * through the compositer and closes the editor on either reply.
 */
package com.brataza.cci.mobile.module.watchlist.ui.smartphone;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.LoadingIndicatorFrameLayout;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cbmd.widget.edittext.ClearableEditText;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCKeyBoardStatus;
import com.melretix.cci.mobile.module.core.widgets.CCPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.listener.DialogDismissListener;
import com.brataza.cci.mobile.module.watchlist.ui.WatchListItemAddModifyBaseFragment;
import com.brataza.cci.mobile.module.watchlist.ui.adapters.MarketPlaceArrayAdapter;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.CustomToast;

import java.util.List;

import q0.m.a.c;

import com.melretix.service.helper.ServiceHelper;

public class WatchlistItemModifyFragment extends WatchListItemAddModifyBaseFragment {
    public static final String TAG = "WatchlistItemModifyFragment";
    public View view;

    public ClearableEditText quantityEditText;
    public ClearableEditText priceEditText;
    public ClearableEditText feesEditText;
    public CCPagingScrollView ccPagingScrollView;
    public CCIButton cancel;
    public CCIButton validate;
    public CCITextView watchlistLinkText;
    public ProgressBar progressBar;
    public CCITextView cHeader;
    /**
     * This model comes from the arguments. Venue taps and onValidate edit it in place, and the
     * same object is handed to the compositer.
     */
    public WatchlistModelRequestBM watchlistModel;
    /**
     * This is the venue row that is currently highlighted; the next tap on another row puts it
     * back to state 2.
     */
    public StateAwareLinearLayout prevView;
    public LoadingIndicatorFrameLayout ccPagingScrollViewFrame;

    public WatchlistCompositer compositer;
    public DialogDismissListener dialogDismissListener;

    /**
     * Runs when a numeric field loses focus and tidies a dangling decimal separator: a trailing
     * comma or dot is dropped and a leading one gets a zero, so ".5" becomes "0.5". Writing the
     * result back also fires that field's text watcher.
     */
    public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (v instanceof ClearableEditText) {
                    ClearableEditText clearableEditText = (ClearableEditText) v;
                    String newStr = clearableEditText.getText().toString();
                    if (newStr != null) {
                        if (newStr.endsWith(",")) {
                            // Only the trailing comma is removed, so "1,5," becomes "1,5".
                            newStr = newStr.substring(0, newStr.length() - 1);
                        } else if (newStr.endsWith(".")) {
                            newStr = newStr.substring(0, newStr.length() - 1);
                        }
                        if (newStr.startsWith(",")) {
                            newStr = newStr.replace(",", "0,");
                        } else if (newStr.startsWith(".")) {
                            newStr = newStr.replace(".", "0.");
                        }
                        clearableEditText.setText(newStr);
                    }
                }
            }
        }
    };
    /**
     * Each flag says whether its field currently holds acceptable text, and checkValidate needs
     * all three to enable validation.
     */
    public boolean isQuantity = false;
    public boolean isPrice = false;
    public boolean isFees = false;
    public MarketPlaceArrayAdapter marketPlaceArrayAdapter;
    /**
     * -1 means no venue position has been set yet; the first onDataChange replaces it with the
     * computed position.
     */
    public int marketVenuePosition = -1;
    /**
     * This is cleared after the first scroll, so only the first market list moves the venue list
     * to the item's venue.
     */
    public boolean scrollMarketVenueList = true;

    /**
     * Must run first in onCreateView, because every other method uses the fields it assigns. All
     * three numeric fields share the one focus listener.
     */
    private void InitUI() {
        quantityEditText = (ClearableEditText) view.findViewById(R.id.cci_watchlist_modify_quantity);
        priceEditText = (ClearableEditText) view.findViewById(R.id.cci_watchlist_modify_price);
        feesEditText = (ClearableEditText) view.findViewById(R.id.cci_watchlist_modify_fees);
        ccPagingScrollView = (CCPagingScrollView) view.findViewById(R.id.cci_watclist_edit_stockexchange);
        ccPagingScrollViewFrame = (LoadingIndicatorFrameLayout) view.findViewById(R.id.cci_watchlist_edit_stockexchange_layout);

        cancel = (CCIButton) view.findViewById(R.id.cci_watchlist_cancel_button);
        validate = (CCIButton) view.findViewById(R.id.cci_watchlist_valider_button);
        cHeader = (CCITextView) view.findViewById(R.id.cci_watchlist_edit_header);
        progressBar = (ProgressBar) view.findViewById(R.id.cci_watchlist_edit_progress);
        priceEditText.setOnFocusChangeListener(focusChangeListener);
        quantityEditText.setOnFocusChangeListener(focusChangeListener);
        feesEditText.setOnFocusChangeListener(focusChangeListener);

        watchlistLinkText = (CCITextView) view.findViewById(R.id.cci_watchlist_link);

    }

    /**
     * Attached before loadData so that filling in the loaded values already sets the flags.
     * Quantity and price must parse as a number above zero. Fees only need to be non-empty, so a
     * fee of "0" passes.
     */
    private void SetTextListener() {
        quantityEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // A comma is read as the decimal separator, and a bare leading or trailing
                // separator is padded before the check. For example ",5" becomes ".5", then "0.5",
                // which is positive and sets isQuantity.
                String quantityValue = quantityEditText.getText().toString();

                if (quantityValue.contains(","))
                    quantityValue = quantityValue.replace(",", ".");

                if (quantityValue.startsWith("."))
                    quantityValue = "0" + quantityValue;
                if (quantityValue.endsWith("."))
                    quantityValue = ServiceHelper.appendDigit(quantityValue, 0);

                // Text that cannot be parsed, such as two separators, counts as invalid.
                if (!isPositiveNumber(quantityValue)) {
                    isQuantity = false;
                    checkValidate();

                } else {
                    isQuantity = true;
                    checkValidate();
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        priceEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                String priceValue = priceEditText.getText().toString();

                if (priceValue.contains(","))
                    priceValue = priceValue.replace(",", ".");

                if (priceValue.startsWith("."))
                    priceValue = "0" + priceValue;
                if (priceValue.endsWith("."))
                    priceValue = ServiceHelper.appendDigit(priceValue, 0);

                if (!isPositiveNumber(priceValue)) {
                    isPrice = false;
                    checkValidate();

                } else {
                    isPrice = true;
                    checkValidate();

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        feesEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The fee text is not parsed here, so a non-numeric value passes this check and is
                // only caught when onValidate parses it.
                if (feesEditText.getText().toString().isEmpty()) {
                    isFees = false;
                    checkValidate();

                } else {
                    isFees = true;
                    checkValidate();

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

    }

    /**
     * Empty text gives false before any parsing. Text that Double.valueOf rejects, such as
     * "1.2.3", is caught and also gives false. "0" parses but is not above zero, so it fails as
     * well.
     */
    private static boolean isPositiveNumber(String value) {
        try {
            return value.length() > 0 && Double.valueOf(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Applies one state to the seven labels of a venue row, so the text matches the row: state 1
     * for the tapped row, state 2 for the one it replaces.
     */
    private void changeTextColor(StateAwareLinearLayout ll, int state) {
        CCITextView exchange_name = (CCITextView) ll.findViewById(R.id.exchange_name);
        CCITextView cours = (CCITextView) ll.findViewById(R.id.cours);
        CCITextView exchange_rate = (CCITextView) ll.findViewById(R.id.exchange_rate);
        CCITextView buy_rate = (CCITextView) ll.findViewById(R.id.buy_rate);
        CCITextView sell_rate = (CCITextView) ll.findViewById(R.id.sell_rate);
        CCITextView buy_header = (CCITextView) ll.findViewById(R.id.cci_watchlist_stockexchange_buy_header);
        CCITextView sell_header = (CCITextView) ll.findViewById(R.id.cci_watchlist_stockexchange_sell_header);

        exchange_name.changeState(state);
        cours.changeState(state);
        exchange_rate.changeState(state);
        buy_rate.changeState(state);
        sell_rate.changeState(state);
        buy_header.changeState(state);
        sell_header.changeState(state);
    }

    /**
     * Puts the validate button in state 1 when all three flags hold and in state 2 otherwise, and
     * returns the same answer for onValidate to use.
     */
    private Boolean checkValidate() {

        // An empty price field clears isPrice whatever the flag held before, so the button cannot
        // stay enabled with a blank price.
        if (priceEditText.getText().toString().length() == 0) {
            isPrice = false;
        }

        if (isQuantity && isPrice && isFees) {
            validate.changeState(1);
            return true;
        } else {
            validate.changeState(2);
            return false;
        }
    }

    /**
     * Returns the index of the first market whose code equals the item's stock exchange id. It
     * returns 0 when none matches or the list is empty, so an unknown venue falls back to the
     * first entry.
     */
    private int getMarketPosition(String stockExchangeId, List<MarketSelectionResponseBM> marketSelectionBMs) {
        for (int i = 0; i < marketSelectionBMs.size(); i++) {
            String marketCode = marketSelectionBMs.get(i).getMarketCode();
            if (marketCode.equals(stockExchangeId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cci_watchlist_item_edit, container,
                false);
        InitUI();

        watchlistModel = (WatchlistModelRequestBM) getArguments().getSerializable("cciwatchlisteditbundle");
        // The adapter starts without data; onDataChange fills it later.
        marketPlaceArrayAdapter = new MarketPlaceArrayAdapter(getActivity(), null);
        if (CCConfig.isTablet()) {
            // Tablets show four venues per page; phones keep the scroll view's own setting.
            ccPagingScrollView.setItemsPerPage(4);
        }
        ccPagingScrollView.setAdapter(marketPlaceArrayAdapter);
        ccPagingScrollView.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {

            @Override
            public void onItemClick(CCPagingScrollView parent, View view,
                                    int position) {
                // The tapped row gets state 1 and the previously highlighted row gets state 2.
                // Tapping the highlighted row again leaves it highlighted.
                StateAwareLinearLayout ll = (StateAwareLinearLayout) view;
                ll.changeState(1);
                changeTextColor(ll, 1);
                if (prevView != null) {
                    if (prevView != ll) {
                        prevView.changeState(2);
                        changeTextColor(prevView, 2);
                    }
                }
                prevView = ll;
                // Only a non-empty currency or market code overwrites the model, so a venue that
                // lacks one keeps the item's earlier value.
                if (marketPlaceArrayAdapter != null && marketPlaceArrayAdapter.getCount() > 0) {
                    MarketSelectionResponseBM marketSelectionItem = marketPlaceArrayAdapter.getItem(position);
                    if (marketSelectionItem.getCurrency() != null && marketSelectionItem.getCurrency().length() > 0) {
                        watchlistModel.getWatchlistItem().setCurrency(marketSelectionItem.getCurrency());
                    }
                    if (marketSelectionItem.getMarketCode() != null && marketSelectionItem.getMarketCode().length() > 0) {
                        watchlistModel.getWatchlistItem().setStockExchangeId(marketSelectionItem.getMarketCode());
                    }
                }
            }

        });
        // One listener serves both buttons and chooses the action by view id.
        View.OnClickListener onClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.cci_watchlist_cancel_button) {
                    onCancel();

                } else if (v.getId() == R.id.cci_watchlist_valider_button) {
                    onValidate();

                }
            }
        };

        cancel.setOnClickListener(onClick);
        validate.setOnClickListener(onClick);
        SetTextListener();

        // This comes after SetTextListener, so setting the loaded values runs the watchers and
        // sets the flags.
        loadData(watchlistModel);

        // The link text is shown and made clickable only when the configuration enables the paged
        // watchlist.
        if (Config.getInstance().isPagedWatchlistVisible()) {
            watchlistLinkText.setVisibility(View.VISIBLE);
            watchlistLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            watchlistLinkText.setVisibility(View.GONE);
        }

        compositer = WatchlistCompositer.getInstance();

        return view;
    }

    /**
     * Fills the three fields from the item and appends the user comment to the header. A missing
     * purchase quotation is shown as "0.0", which the price watcher does not accept as positive,
     * so validation starts disabled until a price is typed. The final checkValidate applies the
     * flags the watchers just set.
     */
    private void loadData(WatchlistModelRequestBM model) {
        quantityEditText.setText(model.getWatchlistItem().getSecurityNominalAmount().toString());

        Double price = model.getWatchlistItem().getPurchaseQuotation();

        if (price == null) {
            price = 0.0;
        }

        priceEditText.setText(price.toString());
        feesEditText.setText(model.getWatchlistItem().getFeeAmount().toString());
        cHeader.setText(cHeader.getText() + " : " + model.getWatchlistItem().getUserComment());

        // The three fields take on the header's typeface.
        Typeface sf = cHeader.getTypeface();
        priceEditText.setTypeface(sf);
        feesEditText.setTypeface(sf);
        quantityEditText.setTypeface(sf);
        checkValidate();
    }

    /**
     * Hides the keyboard and closes this editor. The dismiss listener is notified only when there
     * is a parent fragment.
     */
    private void onCancel() {
        CCKeyBoardStatus.hideKeyboardFocus(getActivity());
        getFragmentManager().d();
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof c) {
                ((c) getParentFragment()).dismiss();
            }
            dialogDismissListener.onDialogDismiss();
        }
    }

    /**
     * Clearing focus first lets the focus listener tidy a dangling separator in the price before
     * the price is read.
     */
    private void onValidate() {

        priceEditText.clearFocus();
        // Nothing happens while the form is not valid.
        if (checkValidate()) {
            progressBar.setVisibility(View.VISIBLE);
            // The user comment is set to null on the model before the model is sent.
            watchlistModel.getWatchlistItem().setUserComment(null);

            String newPrice = priceEditText.getText().toString();
            String newQuantity = quantityEditText.getText().toString();
            String fees = feesEditText.getText().toString();

            // Commas become dots because Double.valueOf only accepts a dot, so "12,5" becomes
            // 12.5.
            if (newPrice.contains(","))
                newPrice = newPrice.replace(",", ".");

            if (newQuantity.contains(","))
                newQuantity = newQuantity.replace(",", ".");

            if (fees.contains(","))
                fees = fees.replace(",", ".");

            Double price = Double.valueOf(newPrice);
            watchlistModel.getWatchlistItem().setPurchaseQuotation(price);

            // An empty quantity falls back to 1, and empty fees fall back to 0.0.
            if (newQuantity.equals(""))
                newQuantity = "1";

            watchlistModel.getWatchlistItem().setSecurityNominalAmount(Double.valueOf(newQuantity));

            if (fees.equals(""))
                fees = "0.0";
            // Only the fee parse is guarded. A bad fee hides the progress bar and returns without
            // sending anything.
            try {
                watchlistModel.getWatchlistItem().setFeeAmount(Double.valueOf(fees));
            } catch (NumberFormatException e) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            // Both callbacks switch to the UI thread, show a toast, hide the progress bar and call
            // onCancel. The editor therefore closes whether or not the change succeeded.
            compositer.modifyWatchlistItem(watchlistModel, new RequestCallback<WatchlistModelResponseBM>() {
                @Override
                public void onDataChanged(WatchlistModelResponseBM data) {
                    // A detached fragment has no activity, so the response is ignored.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (getActivity() != null) {
                            CustomToast.show(CustomToast.ToastMode.SUCCESS, getActivity(), getString(R.string.cci_watchlist_item_edit_text));
                        }
                        progressBar.setVisibility(View.GONE);
                        onCancel();
                    });
                }

                @Override
                public void onError(MarketDataServiceException e) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (getActivity() != null) {
                            CustomToast.show(CustomToast.ToastMode.ERROR, getActivity(), "Item was not modified, please try again");
                        }
                        progressBar.setVisibility(View.GONE);
                        onCancel();
                    });
                }
            });
        }
    }

    /**
     * Scrolls the venue list to the sum of the declared widths of the rows before the given
     * position. With two rows of width 200 before it, position 2 scrolls to x = 400. The scroll is
     * posted to the view rather than run at once. Negative positions are ignored.
     */
    private void scrollToPosition(int position) {
        if (position < 0) {
            return;
        }
        HorizontalScrollView horizontalScrollView = ccPagingScrollView;
        LinearLayout linearLayout = (LinearLayout) horizontalScrollView.getChildAt(0);
        if (linearLayout != null) {
            int linearLayoutSize = linearLayout.getChildCount();
            int xScrollPosition = 0;
            for (int i = 0; i < linearLayoutSize && i < position; i++) {
                View view = linearLayout.getChildAt(i);
                if (view != null) {
                    xScrollPosition += view.getLayoutParams().width;
                }
            }
            int x = xScrollPosition;
            ccPagingScrollView.post(() -> ccPagingScrollView.scrollTo(x, 0));
        }
    }

    @Override
    public void onDataChange(List<MarketSelectionResponseBM> marketSelectionBMs) {
        int marketVenuePosition = getMarketPosition(watchlistModel.getWatchlistItem().getStockExchangeId(), marketSelectionBMs);
        if (this.marketVenuePosition == -1) {
            this.marketVenuePosition = marketVenuePosition;
            marketPlaceArrayAdapter.setDefaultPosition(marketVenuePosition);
        } else if (this.marketVenuePosition != marketVenuePosition) {
            marketPlaceArrayAdapter.setDefaultPosition(marketVenuePosition);
            this.marketVenuePosition = marketVenuePosition;
        }
        marketPlaceArrayAdapter.updateData(marketSelectionBMs);
        // Only the first list scrolls to the item's venue.
        if (scrollMarketVenueList) {
            scrollToPosition(marketVenuePosition);
            scrollMarketVenueList = false;
        }
        // The adapter's default row becomes the highlighted row, so the next tap on another row
        // returns it to state 2.
        prevView = marketPlaceArrayAdapter.getDefaultCciLinearLayout();
        ccPagingScrollViewFrame.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMarketSelectionRequest();
    }

    /**
     * A failure to start the market selection request is logged rather than thrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            startMarketSelectionRequest();
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "error on starting CQ", e);
        }
    }

    /**
     * onCancel calls this listener when there is a parent fragment, so it has to be set before the
     * editor closes.
     */
    public void setDialogDismissListener(DialogDismissListener listener) {
        this.dialogDismissListener = listener;
    }
}
