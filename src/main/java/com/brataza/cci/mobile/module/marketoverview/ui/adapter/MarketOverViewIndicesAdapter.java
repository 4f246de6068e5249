package com.brataza.cci.mobile.module.marketoverview.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.models.PredefinedIndicesVM;

import java.util.List;

/**
 * Adapter for the predefined indices rows, showing name, performance, price and performance date.
 */
public class MarketOverViewIndicesAdapter extends ArrayAdapter<PredefinedIndicesVM> {


    /**
     * Market state value that marks a closed market and switches the name's drawable.
     */
    public static final String MARKET_CLOSED_STATE = "2";
    public static final String PERCENTAGE_SYMBOL = "%";
    public List<PredefinedIndicesVM> indicesInformationList;
    public Context mContext;
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;


    /**
     * Both converters are built once and shared by every row, so performance text gets a percent
     * sign and the configured up and down arrows.
     */
    public MarketOverViewIndicesAdapter(Context context, List<PredefinedIndicesVM> indicesInformationList) {
        super(context, 0, indicesInformationList);
        this.mContext = context;
        this.indicesInformationList = indicesInformationList;
        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericValueConverter = new SignedNumericValueConverter(PERCENTAGE_SYMBOL, arrowUp, arrowDown, true);
        stateValueConverter = new StateValueConverter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout parameters from the row XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.cci_market_overview_security_trading_item_view, null);
            viewHolder = new ViewHolder();
            viewHolder.txtSecurityName = (CCITextView) convertView.findViewById(R.id.msecurity_trading_name);
            viewHolder.txtPerformance = (CCITextView) convertView.findViewById(R.id.msecurity_trading_value_performance);
            viewHolder.txtPrice = (CCITextView) convertView.findViewById(R.id.msecurity_trading_price_value);
            viewHolder.txtPerfDate = (CCITextView) convertView.findViewById(R.id.msecurity_trading_time);
            viewHolder.txtPerformance.setTextConverter(numericValueConverter);
            viewHolder.txtPerformance.setStateConverter(stateValueConverter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(viewHolder, position);
        return convertView;
    }

    /**
     * Sets the data from list into textviews
     *
     * @param viewHolder Viewholder containing text views
     * @param position   the position to be binded
     */
    private void bindView(ViewHolder viewHolder, int position) {
        if (indicesInformationList != null) {
            // The closed-market drawable is set through a posted message, so a recycled row clears
            // it through the same queue when it binds an open-market index; the clear then runs
            // after any set still pending from the row's earlier binding.
            if (indicesInformationList.get(position).getMarketState().equalsIgnoreCase(MARKET_CLOSED_STATE)) {
                viewHolder.txtSecurityName.changeDrawableImage(5);
            } else {
                new Handler().post(() -> viewHolder.txtSecurityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0));
            }

            // Set the short name of an index.
            String shortName = indicesInformationList.get(position).getShortName();
            viewHolder.txtSecurityName.setText(shortName);

            // Set performance sortable percent of an index.
            String performancePercent = indicesInformationList.get(position).getPerfSortPercent();
            viewHolder.txtPerformance.setText(performancePercent);

            // Set performance date of an index.
            String perfDate = indicesInformationList.get(position).getPerfDate();
            viewHolder.txtPerfDate.setText(perfDate);

            // Set price of an index.
            String currentPrice = indicesInformationList.get(position).getCurrentPrice();
            viewHolder.txtPrice.setText(currentPrice);
        }
    }

    /**
     * used to update the indices list
     *
     * @param vmList list of indices
     */
    public void updateIndicesList(List<PredefinedIndicesVM> vmList) {
        // Clears and refills the same list instance the ArrayAdapter holds, so the passed list
        // must not be that instance or it ends up empty.
        indicesInformationList.clear();
        indicesInformationList.addAll(vmList);
        notifyDataSetChanged();
    }

    /**
     * view holder class
     */
    public class ViewHolder {
        // text view for short name
        public CCITextView txtSecurityName;
        // text view for percentage value
        public CCITextView txtPerformance;
        // text view for price
        public CCITextView txtPrice;
        // text view for performance date
        public CCITextView txtPerfDate;

        private ViewHolder() {}
    }
}
