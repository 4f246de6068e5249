/*
 * Renders the turnover entries of a securities position as rows of an Android list. getView
 * inflates the row layout only when no recycled view is given, and initHolder then caches its
 * child views in a holder kept as the view's tag and blanks the text fields. Each getView call
 * fills the row from the entry at its position through checkAndSetText, which puts the "nc"
 * resource string in place of null text. Event, amount and quote are filled only when the selected
 * OE is BNL, and on non-tablet devices those three plus the operations container are hidden.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.universal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.contentListTurnOvers;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

public class PositionTurnoverDetailsAdapter extends ArrayAdapter<contentListTurnOvers> {

    /**
     * super receives no items, so getCount and getItem are overridden to read this list directly;
     * getCount reports zero rows for a null list.
     */
    public final List<contentListTurnOvers> historiqueDetail;

    public static final String NEGATIVE_AMOUNT_COLOR = "E6350D";
    public static final String POSITIVE_AMOUNT_COLOR = "05915E";
    public static final String CURRENCY_COLOR = "464644";
    /**
     * getView passes ALTERNATE_ODD for positions 0, 2, 4 and ALTERNATE_EVEN for positions 1, 3, 5.
     */
    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;

    /**
     * Created only by initHolder, once per inflated row, and stored as that row's tag so a
     * recycled row skips the findViewById lookups.
     */
    public class PositionTurnoverViewholder {
        public CCIListViewChild mCciListViewptoChild;
        public TextView ptoSecurityName;
        public TextView ptoWkn;
        public TextView ptoOperations;
        public TextView ptoEvent;
        public TextView ptoStatus;
        public TextView ptoDate;
        public TextView ptoQuantiy;
        public TextView ptoQuote;
        public TextView ptoAmount;
        public LinearLayout layoutEvent;
        public LinearLayout layoutQuote;
        public LinearLayout layoutOperations;

        private PositionTurnoverViewholder() {}
    }

    /**
     * Only the row layout goes to super; the list is kept as given, with no copy made.
     */
    public PositionTurnoverDetailsAdapter(final Context context, final List<contentListTurnOvers> objects) {
        super(context, R.layout.cci_accounts_historique_row_item);
        this.historiqueDetail = objects;
    }

    @Override
    public int getCount() {
        return this.historiqueDetail == null ? 0 : this.historiqueDetail.size();
    }

    @Override
    public contentListTurnOvers getItem(int position) {
        return this.historiqueDetail.get(position);
    }

    @Override
    public View getView(int position, final View convertView, final ViewGroup parent) {
        View vueRow = convertView;
        // A recycled convertView already carries its holder, so the tag read below depends on
        // every row having been inflated here and passed through initHolder first.
        if (convertView == null) {
            vueRow = LayoutInflater.from(this.getContext()).inflate(R.layout.cci_accounts_historique_row_item, parent,
                    false);
            initHolder(vueRow);
        }
        final PositionTurnoverViewholder viewHolder = (PositionTurnoverViewholder) vueRow.getTag();
        String amountCurrency;

        // For example, position 0 gives 0 % 2 == 0 and takes ALTERNATE_ODD, while position 3 takes
        // ALTERNATE_EVEN.
        if (position % 2 == 0) {
            viewHolder.mCciListViewptoChild.changeState(ALTERNATE_ODD);
        } else {
            viewHolder.mCciListViewptoChild.changeState(ALTERNATE_EVEN);
        }

        final contentListTurnOvers remoteJournalEntry = this.historiqueDetail.get(position);

        checkAndSetText(viewHolder.ptoSecurityName, remoteJournalEntry.getSecurityName());

        checkAndSetText(viewHolder.ptoWkn, remoteJournalEntry.getSecurityCode());

        checkAndSetText(viewHolder.ptoOperations, remoteJournalEntry.getOperationName());

        checkAndSetText(viewHolder.ptoStatus, remoteJournalEntry.getMovementStatusLabel());

        final Long operationDateLong = remoteJournalEntry.getMovementDate();

        final String datePropre = getFormattedDate(operationDateLong);
        checkAndSetText(viewHolder.ptoDate, datePropre);

        // A null quantity shows an empty field, as on a fresh row from initHolder.
        final BigDecimal quantity = remoteJournalEntry.getMovementQuantity();
        if (quantity != null) {
            // toPlainString keeps exponent notation away from the formatter, so a quantity of 1E+3
            // reaches it as "1000".
            final String quantiteFormatee = Formatter.stringFormatterWithoutTrialingZeros(quantity.toPlainString(), 5, 5, false);
            checkAndSetText(viewHolder.ptoQuantiy, quantiteFormatee);
        } else {
            checkAndSetText(viewHolder.ptoQuantiy, "");
        }

        // Only in this branch are the event, amount and quote fields written.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            checkAndSetText(viewHolder.ptoEvent, remoteJournalEntry.getEvent().toString());
            if (remoteJournalEntry.getMovementCurrency() != null) {
                amountCurrency = remoteJournalEntry.getMovementCurrency();
                // Only the exact code "EUR" becomes the euro sign, and any other code is appended
                // as it is. The amount's string form and the currency are joined with no space
                // between them, so 12.5 in USD shows as "12.5USD".
                if (amountCurrency.equals("EUR")) {
                    amountCurrency = "€";
                }
                checkAndSetText(viewHolder.ptoAmount, remoteJournalEntry.getMovementAmount() + amountCurrency);
            } else {
                // With no currency the amount field is cleared, and the quote is joined with a
                // null currency.
                amountCurrency = null;
                checkAndSetText(viewHolder.ptoAmount, "");
            }

            final BigDecimal quote = remoteJournalEntry.getCurrentQuote();
            if (quote != null) {
                String dernierCoursFormate = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(quote);
                String spaceForLooks = "";
                checkAndSetText(viewHolder.ptoQuote, ServiceHelper.joinValues(dernierCoursFormate, spaceForLooks,
                        amountCurrency));
            } else {
                // A missing quote shows the "nc" string rather than a blank field.
                checkAndSetText(viewHolder.ptoQuote, this.getContext().getString(R.string.CCITx_cci_nc));
            }
        } else if (Config.getInstance().getSelectedOE() != OE.BNL) {
            // Outside BNL the event, amount and quote containers are hidden instead of filled, so
            // they keep whatever text the row last held.
            viewHolder.layoutEvent.setVisibility(View.GONE);
            viewHolder.ptoAmount.setVisibility(View.GONE);
            viewHolder.layoutQuote.setVisibility(View.GONE);
        }

        // On phones these views are hidden whatever the OE is, so values written in the BNL branch
        // stay hidden.
        if (!CCConfig.isTablet()) {
            viewHolder.layoutEvent.setVisibility(View.GONE);
            viewHolder.ptoAmount.setVisibility(View.GONE);
            viewHolder.layoutQuote.setVisibility(View.GONE);
            viewHolder.layoutOperations.setVisibility(View.GONE);
        }
        return vueRow;
    }

    /**
     * Reads the date pattern from resources on every call and treats the value as milliseconds
     * since the epoch. A null date, or any exception thrown while formatting, gives the "nc"
     * string.
     */
    private String getFormattedDate(final Long operationDateLong) {
        final SimpleDateFormat formator = new SimpleDateFormat(ApplicationContextHolder.getInstance()
                .getApplicationContext().getString(
                        R.string.CCITx_cci_default_date));
        try {
                if (operationDateLong != null) {
                    return formator.format(new Date(operationDateLong));
                } else {
                    return this.getContext().getString(R.string.CCITx_cci_nc);
                }
            } catch (final Exception e) {
                return this.getContext().getString(R.string.CCITx_cci_nc);
            }
    }

    /**
     * A null view is skipped, so a row layout that lacks one of the ids still binds. A null text
     * shows "nc", so a caller must pass "" to get a blank field.
     */
    private void checkAndSetText(final TextView view, final String text) {
        if (view != null) {
            view.setText(text != null ? text : this.getContext().getString(R.string.CCITx_cci_nc));
        }
    }

    /**
     * Must run before the holder is read from the tag in getView, because that tag is set only
     * here.
     */
    private void initHolder(final View vue) {
        final PositionTurnoverViewholder viewHolder = new PositionTurnoverViewholder();
        viewHolder.mCciListViewptoChild = (CCIListViewChild) vue.findViewById(R.id.his_row_item);
        viewHolder.ptoSecurityName = (TextView) vue.findViewById(R.id.his_securityName);
        viewHolder.ptoWkn = (TextView) vue.findViewById(R.id.his_wkn);
        viewHolder.ptoOperations = (TextView) vue.findViewById(R.id.his_operations);
        viewHolder.ptoEvent = (TextView) vue.findViewById(R.id.his_event);
        viewHolder.ptoStatus = (TextView) vue.findViewById(R.id.his_status);
        viewHolder.ptoDate = (TextView) vue.findViewById(R.id.his_date);
        viewHolder.ptoQuantiy = (TextView) vue.findViewById(R.id.his_quantity);
        viewHolder.ptoAmount = (TextView) vue.findViewById(R.id.his_amount);
        viewHolder.ptoQuote = (TextView) vue.findViewById(R.id.his_quote);
        viewHolder.layoutEvent = (LinearLayout) vue.findViewById(R.id.layout_pto_event_container);
        viewHolder.layoutQuote = (LinearLayout) vue.findViewById(R.id.layout_pto_quote_container);
        viewHolder.layoutOperations = (LinearLayout) vue.findViewById(R.id.layout_pto_operations_container);

        // Empty strings rather than null are passed, so a new row starts blank instead of showing
        // "nc".
        checkAndSetText(viewHolder.ptoSecurityName, "");
        checkAndSetText(viewHolder.ptoWkn, "");
        checkAndSetText(viewHolder.ptoOperations, "");
        checkAndSetText(viewHolder.ptoEvent, "");
        checkAndSetText(viewHolder.ptoStatus, "");
        checkAndSetText(viewHolder.ptoDate, "");
        checkAndSetText(viewHolder.ptoQuantiy, "");
        checkAndSetText(viewHolder.ptoAmount, "");
        checkAndSetText(viewHolder.ptoQuote, "");

        vue.setTag(viewHolder);
    }

}
