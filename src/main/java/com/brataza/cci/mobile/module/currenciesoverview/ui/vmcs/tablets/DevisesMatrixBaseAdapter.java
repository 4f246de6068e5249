/*
 * Draws a currency grid from a flat list of CurrencyMatrix entries, using a fixed row width of
 * totalElements. Position 0 is an empty corner cell. Positions below totalElements are top header
 * cells. Positions that are multiples of totalElements are left header cells. Every other position
 * shows one entry's last price, or a blank diagonal cell when the from and to currencies match.
 * Each recycled cell view carries a ViewHolder whose bound position and first-change flag decide
 * whether a new price flashes the cell up or down, and whether a delayed reset still applies.
 */
package com.brataza.cci.mobile.module.currenciesoverview.ui.vmcs.tablets;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.CurrencyMatrix;
import com.brataza.cci.mobile.module.currenciesoverview.ui.widgets.CCIFlashingLinearLayout;

import java.math.BigDecimal;
import java.util.List;

public class DevisesMatrixBaseAdapter extends BaseAdapter {

    /**
     * Used as the log tag when a price string cannot be parsed.
     */
    public static final String TAG = DevisesMatrixBaseAdapter.class.getName();
    /**
     * Used to inflate cells and to read the not-available string resource.
     */
    public Context context;
    /**
     * Held by reference, so a caller that refills this same list and then notifies the adapter
     * changes what getView reads.
     */
    public List<CurrencyMatrix> matrices;
    /**
     * Row width used by all of getView's index arithmetic; with 9, positions 9, 18 and 27 start
     * new rows.
     */
    public int totalElements = 9;

    public DevisesMatrixBaseAdapter(final Context context, final List<CurrencyMatrix> matrices) {
        this.context = context;
        this.matrices = matrices;
    }

    @Override
    public int getCount() {
        // GridView asks getView for this many cells, and each position is mapped back to a list
        // index there.
        return matrices.size() + 17;
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through the adapter; getView reads matrices directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.cci_currencies_matrix_grid_row_item, null, false);
            vh = new ViewHolder();
            vh.textView = (CCITextView) view.findViewById(R.id.devises_overview_matrix_gridview_row_item_text);
            vh.itemLayout = (CCIFlashingLinearLayout) view.findViewById(R.id.cci_currencies_matrix_grid_row_linear);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Recorded on every bind so a pending flash reset can tell whether this holder still shows
        // the position it was posted for.
        vh.boundPosition = position;
        view.setClickable(false);

        if (position == 0) {
            vh.textView.setText("");
            vh.itemLayout.setCellBackgroundLeftHeader();
        } else {
            if (position < totalElements) {
                //First row
                CurrencyMatrix currencyMatrix = matrices.get((position - 1) * totalElements);
                // A null entry leaves the view as it is, so a recycled view keeps its previous
                // text and background.
                if (currencyMatrix == null)
                    return view;
                final String currencyFrom = currencyMatrix.getCurrencyFromId();
                vh.textView.setText(currencyFrom);
                vh.itemLayout.setCellBackgroundTopHeader();
            } else if (position % totalElements == 0) {
                //First element of a row
                CurrencyMatrix currencyMatrix = matrices.get((position / totalElements - 1) * totalElements);
                if (currencyMatrix == null)
                    return view;
                final String currencyFrom = currencyMatrix.getCurrencyFromId();
                vh.textView.setText(currencyFrom);
                vh.itemLayout.setCellBackgroundLeftHeader();
            } else {
                vh.itemLayout.setCellBackgroundNormal();
                // For example, position 20 gives 20 - (2 + 9) = 9, and position 10 gives 10 - (1 +
                // 9) = 0.
                int elementIndex = position - ((position / totalElements) + totalElements);
                CurrencyMatrix currencyMatrix = matrices.get(elementIndex);
                if (currencyMatrix == null)
                    return view;
                final String currencyFrom = currencyMatrix.getCurrencyFromId();
                final String currencyTo = currencyMatrix.getCurrencyToId();
                final String lastPrice = currencyMatrix.getLastPrice();
                // The comparison ignores case.
                if (currencyFrom.equalsIgnoreCase(currencyTo)) {
                    vh.textView.setText("");
                    vh.itemLayout.setCellBackgroundDiagonal();
                } else {
                    // Null, empty or not-available prices change nothing, so the cell keeps the
                    // text it already shows.
                    if (lastPrice != null && !lastPrice.equalsIgnoreCase("")
                            && !lastPrice.equalsIgnoreCase(this.context.getString(R.string.cci_nc))) {

                        final String formattedString = Formatter.matrixFormatter(lastPrice);

                        String global_thousand_separator = Config.getInstance().getQuotesThousandSeparator() + "";
                        String global_decimal_separator = Config.getInstance().getQuotesDecimalSeparator() + "";

                        // Strip the separators from the displayed value so it can be parsed as BigDecimal
                        String tB = vh.textView.getText().toString();
                        // For example, with "'" as the thousand separator and "," as the decimal
                        // one, "1'234,5" becomes "1234.5".
                        tB = tB.replace(global_thousand_separator, "");
                        tB = tB.replace(global_decimal_separator, ".");
                        BigDecimal b = BigDecimal.ZERO;
                        BigDecimal bExisting = BigDecimal.ZERO;

                        // The existing text is parsed first, so if it fails (as on an empty cell),
                        // the new price is not parsed and both values stay zero. A failed parse is
                        // only logged.
                        try {
                            bExisting = new BigDecimal(tB);
                            b = new BigDecimal(formattedString);
                        } catch (NumberFormatException e) {
                            LogProvider.logger.e(TAG, "Invalid string :  " + e.toString());
                        }

                        // The first price a holder receives is shown without a flash. Equal values
                        // keep the normal background set earlier, but the reset is still posted.
                        if (!vh.isFirstTimeChange) {
                            if (b.compareTo(bExisting) > 0) {
                                vh.itemLayout.setCellBackgroundUp();
                            } else if (b.compareTo(bExisting) < 0) {
                                vh.itemLayout.setCellBackgroundDown();
                            }
                            final ViewHolder finalViewHolder = vh;
                            final int flashPosition = position;
                            // Resets the flash after one second, unless the holder has been bound
                            // to another position by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (finalViewHolder.boundPosition == flashPosition) {
                                        finalViewHolder.itemLayout.setCellBackgroundNormal();
                                    }
                                }
                            }, 1000L);
                        } else {
                            vh.isFirstTimeChange = false;
                        }
                        // This formatted text is what the next bind reads back as the previous
                        // value.
                        vh.textView.setText(Formatter.quotesStandardFormatter(formattedString));
                        // The color is read after the background has been chosen, so it reflects
                        // the layout's state at that point.
                        vh.textView.setTextColor(vh.itemLayout.getTextColor());
                    }
                }
            }
        }
        return view;
    }

    public class ViewHolder {
        /**
         * Kept per holder rather than per position, because a holder moves between positions as
         * views are recycled.
         */
        public boolean isFirstTimeChange = true;
        public CCIFlashingLinearLayout itemLayout;
        public CCITextView textView;
        /**
         * Stays -1 until the first bind, so it never matches a real position before then.
         */
        public int boundPosition = -1;

        private ViewHolder() {
        }
    }
}
