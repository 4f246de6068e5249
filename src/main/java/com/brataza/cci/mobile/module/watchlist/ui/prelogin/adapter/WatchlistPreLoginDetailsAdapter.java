package com.brataza.cci.mobile.module.watchlist.ui.prelogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.model.WatchlistItemDetailsVm;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

/**
 * Recycler view adapter for the Watchlist details view displayed in watchlist pre login screen.
 */
public class WatchlistPreLoginDetailsAdapter extends RecyclerView.Adapter<WatchlistPreLoginDetailsAdapter.ViewHolder> {

    public static final String PERCENTAGE_SYMBOL = "%";
    public static final String SPACE = " ";
    /**
     * Row states passed to CCIListViewChild.changeState to alternate row backgrounds.
     */
    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;

    public Context mContext;

    /**
     * List of watchlist items details VM.
     */
    public List<WatchlistItemDetailsVm> watchListItemList;

    public OnItemClickListener onItemClickListener;

    /**
     * On phones, page 0 shows performance and page 1 shows CTV and quantity in the same two text
     * views.
     */
    public int pageIndex;

    /**
     * Constructor.
     *
     * @param context
     */
    public WatchlistPreLoginDetailsAdapter(final Context context, final int index) {
        this.mContext = context;
        this.pageIndex = index;
        this.watchListItemList = new ArrayList<WatchlistItemDetailsVm>();
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.cci_watchlist_pre_login_list_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(view, pos);
                }
            }
        });
        return holder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getLayoutPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WatchlistItemDetailsVm data = this.watchListItemList.get(position);

        // Null entries in the list bind nothing, so a recycled holder keeps the previous row's
        // content.
        if (null != data) {
            bindData(data, holder, position);
        }
    }

    /**
     * Return the total number of items in the adapter to be displayed in RecycleView.
     * @return Total number of items.
     */
    @Override
    public int getItemCount() {
        return this.watchListItemList != null ? this.watchListItemList.size() : 0;
    }

    /**
     * Clear all items in recyclerview adapter.
     */
    public void clearWatchlistItems() {
        watchListItemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Binds the data to the view elements.
     * @param data Watchlist item details view model.
     * @param holder View holder.
     */
    private void bindData(final WatchlistItemDetailsVm data,
                          final ViewHolder holder,
                          final int position) {

        // Even positions, the first row included, get ALTERNATE_EVEN, so the row colours start the
        // same way on each rebind.
        if (position % 2 == 0) {
            holder.cciListViewChild.changeState(ALTERNATE_EVEN);
        } else {
            holder.cciListViewChild.changeState(ALTERNATE_ODD);
        }

        String currency = data.getCurrency();
        int idSecurityType = data.getIdSecurityType();

        String securityName = data.getSecurityName();
        holder.txtSecurityNameTxt.setText(securityName);

        String latestPrice = data.getExchangeRate();
        String currencySymbol = CurrencyFormatter.getCurrencySymbol(currency, mContext);
        // Indices show a fixed unit string in place of the currency symbol.
        if (idSecurityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
            holder.txtLatestPriceTxt
                    .setText(ServiceHelper.joinToBuilder(latestPrice, SPACE)
                            .append(mContext.getString(R.string.cci_snapshot_indices_currency))
                            .toString());
        } else {
            // Plain concatenation prints "null" for a missing price or symbol, unlike the
            // ServiceHelper joins.
            holder.txtLatestPriceTxt.setText(latestPrice + SPACE + currencySymbol);
        }

        String ctv = data.getCtv();

        // The currency is appended only to a non-empty CTV, so a missing CTV never shows a bare
        // symbol.
        if ((ctv != null) && (!ctv.isEmpty())) {
            ctv = ServiceHelper.join(ctv, SPACE, currencySymbol);
        }

        // Tablets have one page and show all columns, with CTV and quantity in their own views.
        if (CCConfig.isTablet()) {
            String performance = data.getPerformanceValue();
            performance = ServiceHelper.join(performance, SPACE, currencySymbol);
            String perfpercent = data.getPerformancePercent();
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(holder.txtPerfPercentTxt,
                    perfpercent, PERCENTAGE_SYMBOL, true);
            holder.txtPerfVariationValue.setText(performance); //absolute
            String qty = data.getQuantity();
            holder.txtCTV.setText(ctv);
            holder.txtQuantity.setText(qty);
        } else if( pageIndex == 0 ){
            String performance = data.getPerformanceValue();
            performance = ServiceHelper.join(performance, SPACE, currencySymbol);
            String perfpercent = data.getPerformancePercent();
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(holder.txtPerfPercentTxt,
                    perfpercent, PERCENTAGE_SYMBOL, true);
            holder.txtPerfVariationValue.setText(performance); //absolute
        } else {
            String qty = data.getQuantity();
            // The second phone page reuses the performance views: percent becomes CTV and
            // variation becomes quantity.
            holder.txtPerfPercentTxt.setText(ctv);
            holder.txtPerfVariationValue.setText(qty);
        }

        String date = data.getPerformanceDate();
        holder.txtQuattaionTime.setText(date);

    }

    /**
     * Replaces all items with the given list and notifies any registered observers
     * that the data set has changed.
     */
    public void notifyDataSetChanged(final List<WatchlistItemDetailsVm> _watchListItemList) {
        // The list is cleared before adding, so passing the adapter's own list would leave it
        // empty.
        this.watchListItemList.clear();
        this.watchListItemList.addAll(_watchListItemList);
        notifyDataSetChanged();
    }

    /**
     * Register the listener.
     *  @param _onItemClickListener The listener to register.
     */
    public void setOnItemClickListener(final OnItemClickListener _onItemClickListener) {
        this.onItemClickListener = _onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CCITextView txtSecurityNameTxt;
        public CCITextView txtLatestPriceTxt;
        public CCITextView txtPerfPercentTxt;
        public CCITextView txtPerfVariationValue;
        public CCITextView txtQuattaionTime;
        public CCITextView txtCTV;
        public CCITextView txtQuantity;
        public CCIListViewChild cciListViewChild;

        public ViewHolder(View v) {
            super(v);
            this.txtSecurityNameTxt = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_label);
            this.txtLatestPriceTxt = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_price);
            this.txtPerfPercentTxt = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_perf_percent);
            this.txtPerfVariationValue = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_variation_value);
            this.txtQuattaionTime = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_quotation_time);
            this.txtCTV = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_ctv);
            this.txtQuantity = (CCITextView) v.findViewById(R.id.cci_watchlist_pre_login_list_item_quantity);
            this.cciListViewChild = (CCIListViewChild) v.findViewById(R.id.cci_watchlist_pre_login_list_item_layout);
        }
    }

    /**
     * Listener interface.
     */
    public interface OnItemClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         * @param position position.
         */
        void onClick(View v, int position);
    }
}
