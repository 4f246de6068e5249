/*
 * Shows securities as rows of name, price, percentage and arrow, and holds back list refreshes
 * while the list scrolls. getView inflates a row once with a CCMarketDataViewHolder tag, and
 * bindViewImpl fills it by position and reports each item's instrument name to the HeaderCallback.
 * While isScrolling is set, by onScrollStateChanged or setScrolling, notifyDataSetChanged and
 * updateVmList store their work. applyPendingUpdate replays that work once scrolling stops.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.models.MarketOverviewTopFlopVm;

import java.util.ArrayList;
import java.util.List;

public class MarketOverviewArrayAdapter extends ArrayAdapter<MarketOverviewTopFlopVm> implements AbsListView.OnScrollListener{

    public Context mContext;
    public List<MarketOverviewTopFlopVm> marketOverviewTopFlopVmList;
    public HeaderCallback headerCallBack;
    public final SignedNumericValueConverter numericValueConverter;

    public final NumericTextToArrowConverter numericTextToArrowConverter;
    public final StateValueConverter stateValueConverter;
    public String TAG = MarketOverviewArrayAdapter.class.getName();
    public boolean isScrolling;
    private boolean pendingNotify;
    private List<MarketOverviewTopFlopVm> pendingVmList;

    public MarketOverviewArrayAdapter(Context context, List<MarketOverviewTopFlopVm> marketOverviewTopFlopVmList, HeaderCallback headerCallBack) {
        super(context, 0, marketOverviewTopFlopVmList);
        this.mContext = context;
        this.marketOverviewTopFlopVmList = marketOverviewTopFlopVmList;
        this.headerCallBack = headerCallBack;
        // The percentage column gets a " %" suffix and no arrow strings, while the arrow column
        // uses the configured up and down arrows.
        numericValueConverter = new SignedNumericValueConverter(" %", "", "", true);
        stateValueConverter = new StateValueConverter();


        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericTextToArrowConverter = new NumericTextToArrowConverter(arrowUp, arrowDown);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cci_market_overview_content_securities_widget_item, null);
            CCMarketDataViewHolder viewHolder = new CCMarketDataViewHolder();
            initializeUi(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }
        bindViewImpl(position, convertView);
        return convertView;
    }

    private void bindViewImpl(int position, View convertView) {
        CCMarketDataViewHolder viewholder = (CCMarketDataViewHolder) convertView.getTag();
        CCIListViewChild listViewChild = (CCIListViewChild) convertView;
        // The state follows the parity of the whole list size, not the position, so every row gets
        // the same state: 2 for a count of 4 and 1 for a count of 5.
        if (marketOverviewTopFlopVmList.size() % 2 == 0) {
            listViewChild.changeState(2);
        } else {
            listViewChild.changeState(1);

        }
        String shortName = marketOverviewTopFlopVmList.get(position).getShortName();
        viewholder.securityName.setText(shortName);

        String header = marketOverviewTopFlopVmList.get(position).getIndiceinstrumentname();
        // Called on every bind, so the callback hears the instrument name again each time a row is
        // drawn.
        headerCallBack.getHeader(header);
        String performancePrice = marketOverviewTopFlopVmList.get(position).getPerformancePrice();
        viewholder.performancePrice.setText(performancePrice);

        String performancePercentage = marketOverviewTopFlopVmList.get(position).getPerfPercent();
        viewholder.performancePercentage.setText(performancePercentage);
        // Both columns get the same text, and the converters set in initializeUi render it as a
        // suffixed number in one and an arrow in the other.
        viewholder.performanceArrow.setText(performancePercentage);
    }

    private void initializeUi(CCMarketDataViewHolder viewholder, View view) {
        viewholder.securityName = (CCITextView) view.findViewById(R.id.security_name);
        viewholder.performancePrice = (CCITextView) view.findViewById(R.id.price);
        viewholder.performancePercentage = (CCITextView) view.findViewById(R.id.percentage);
        viewholder.performanceArrow = (CCITextView) view.findViewById(R.id.market_overview_listitem_mois1_arrow);
        viewholder.performancePercentage.setTextConverter(numericValueConverter);
        viewholder.performancePercentage.setStateConverter(stateValueConverter);
        viewholder.performanceArrow.setTextConverter(numericTextToArrowConverter);
        viewholder.performanceArrow.setStateConverter(stateValueConverter);
    }
    /**
     * Refreshes requested while the list is scrolling are postponed and run when scrolling stops.
     */
    @Override
        public void notifyDataSetChanged() {
            // While scrolling, only the flag is recorded, and applyPendingUpdate runs the refresh
            // after scrolling stops.
            if (isScrolling) {
                pendingNotify = true;
                return;
            }
        // Cleared here so any refresh that reaches the base class, including one from
        // updateVmList, also settles an earlier postponed request.
        pendingNotify = false;
        super.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only SCROLL_STATE_IDLE ends scrolling; touch-scroll and fling both count as scrolling.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            isScrolling = false;
            applyPendingUpdate();

        } else {
            LogProvider.logger.v(TAG, "SCROLLING");
            isScrolling = true;
        }
        onScrollStateChangedImpl(view, scrollState);
    }
    private void applyPendingUpdate() {
        // A pending list wins because updateVmList also notifies, which covers a pending flag too.
        // For example, a notify during a scroll, then updateVmList(L), then idle, applies L with a
        // single refresh.
        if (pendingVmList != null) {
            List<MarketOverviewTopFlopVm> list = pendingVmList;
            pendingVmList = null;
            updateVmList(list);
        } else if (pendingNotify) {
            notifyDataSetChanged();
        }
    }

    private void onScrollStateChangedImpl(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Viewholder for cached information
     */
    public class CCMarketDataViewHolder {
        public CCITextView securityName;
        public CCITextView performancePrice;
        public CCITextView performancePercentage;
        public CCITextView performanceArrow;

        private CCMarketDataViewHolder() {}
    }
    public interface HeaderCallback{
        void getHeader(String header);

    }

    /**
     * Turning scrolling off replays postponed work, just as the idle scroll state does.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
        if (!scrolling) {
            applyPendingUpdate();
        }
    }
    /**
     * Replaces the items with the given list.
     * @param list
     */
    public void updateVmList(List<MarketOverviewTopFlopVm> list) {
        if (isScrolling) {
            // A copy is kept so later changes to the caller's list don't reach it. Each call while
            // scrolling replaces the earlier pending list, so only the last one is applied.
            pendingVmList = new ArrayList<>(list);
            return;
        }
        marketOverviewTopFlopVmList.clear();
        marketOverviewTopFlopVmList.addAll(list);
        notifyDataSetChanged();
    }
}
