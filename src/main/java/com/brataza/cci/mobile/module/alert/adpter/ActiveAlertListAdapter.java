/*
 * Feeds a swipe-to-delete list with one row per ActiveAlertListVM. getView inflates or reuses a
 * row, finds its holder and passes it to onBindViewHolder, which picks one of three bind methods
 * by alert type to show either the variation and target views or the threshold view. It then fills
 * the shared fields, sizes the country flag from the exchange text height and picks the flag
 * through the main view's state setters. The tablet flag decides whether the percentage
 * separator's visibility is changed, and remove edits the same list object the caller passed in.
 */
package com.brataza.cci.mobile.module.alert.adpter;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.widgets.CCIAutoRefitTextView;
import com.melretix.cci.mobile.module.core.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.alert.model.ActiveAlertListVM;
import com.brataza.cci.mobile.module.alert.utils.CountryCode;
import com.brataza.cci.mobile.module.alert.view.swipetodelete.BaseSwipeListAdapter;
import com.brataza.cci.mobile.module.alert.view.swipetodelete.SwipeMenuLayout;

import java.util.List;

public class ActiveAlertListAdapter extends BaseSwipeListAdapter {

    public static final String TAG = ActiveAlertListAdapter.class.getName();
    /**
     * Flag width is line height times this ratio, e.g. a 20 px line gives a 30 px wide flag.
     */
    public static final double FLAG_ASPECT_RATIO = 1.5;
    public static final String SPACE = " ";

    public final Context mContext;

    /**
     * Held by reference, so remove also shrinks the caller's list.
     */
    public List<ActiveAlertListVM> listItems;
    public OnItemClickListener onItemClickListener;

    /**
     * Read once when the adapter is created, not per row.
     */
    public boolean tablet = CCConfig.isTablet();

    /**
     * Caches view lookups so findViewById runs once per inflated row rather than on every bind.
     */
    public static class ActiveAlertViewHolder {
        public CCIStateSwitcherLayout mainView;
        public CCIAutoRefitTextView tvSecurityShortName;
        public CCITextView tvIsin;
        public ImageView ivCountryFlag;
        public CCITextView tvSecurityExchange;
        public CCITextView tvPercentageVariationLabel;
        public CCITextView tvPercentageVariation;
        public CCITextView tvPercentageSeparator;
        public CCITextView tvTargetValue;
        public CCITextView tvThresholdValue;
        public RelativeLayout targetContainer;
        public RelativeLayout thresholdContainer;
        public CCITextView tvExpiryDate;

        public ActiveAlertViewHolder(View view) {
            /*
            Controls which is common to both variation and threshold alerts
            */
            mainView = (CCIStateSwitcherLayout) view.findViewById(R.id.cci_active_alert_main_view);
            tvSecurityShortName = (CCIAutoRefitTextView) view.findViewById(R.id.cci_active_alert_security_short_name);
            tvIsin = (CCITextView) view.findViewById(R.id.cci_active_alert_isin);
            ivCountryFlag = (ImageView) view.findViewById(R.id.cci_active_alert_country_flag);
            tvSecurityExchange = (CCITextView) view.findViewById(R.id.cci_active_alert_security_exchange);
            tvPercentageVariationLabel = (CCITextView) view.findViewById(R.id.cci_active_alert_percentage_variation_label);
            tvPercentageVariation = (CCITextView) view.findViewById(R.id.cci_active_alert_percentage_variation);
            tvExpiryDate = (CCITextView) view.findViewById(R.id.cci_active_alert_expiry_date);
            tvPercentageSeparator = (CCITextView) view.findViewById(R.id.cci_active_alert_percentage_separator);

            /*
            Target value or Threshold value will be shown depending on the type of alert.
            */
            tvTargetValue = (CCITextView) view.findViewById(R.id.cci_active_alert_target_value);
            tvThresholdValue = (CCITextView) view.findViewById(R.id.cci_active_alert_threshold_value);
            thresholdContainer = (RelativeLayout) view.findViewById(R.id.cci_active_alert_threshold_container);
            targetContainer = (RelativeLayout) view.findViewById(R.id.cci_active_alert_target_container);
        }
    }

    public ActiveAlertListAdapter(Context context, List<ActiveAlertListVM> listItems) {
        mContext = context;
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return listItems != null ? listItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ActiveAlertViewHolder holder;

        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take layout params from the
            // list without being added to it here.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cci_active_alert_list_row_item, parent, false);
            holder = new ActiveAlertViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view is expected to be a SwipeMenuLayout whose first child is the row
            // inflated above, carrying the holder as its tag.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) convertView;
            if (swipeMenuLayout.getChildCount() > 0) {
                holder = (ActiveAlertViewHolder) swipeMenuLayout.getChildAt(0).getTag();
            } else {
                holder = null;
            }
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    private void onBindViewHolder(ActiveAlertViewHolder holder, final int position) {
        final ActiveAlertListVM activeAlertListVM = listItems.get(position);
        if (activeAlertListVM != null) {
            // A null type skips every bind method, so the type-specific views are hidden instead of
            // keeping what the recycled row showed before.
            String alertType = activeAlertListVM.getAlertType();
            if (alertType != null) {
                // Comparison ignores case; PRICE takes the threshold layout, VARIATION_UPWARD the
                // upward layout, and any other non-null value, including unknown ones, falls to
                // the downward layout.
                if (alertType.equalsIgnoreCase("PRICE")) {
                    bindDataForPrice(holder, activeAlertListVM);
                } else if (alertType.equalsIgnoreCase("VARIATION_UPWARD")) {
                    bindDataForUpwardVariation(holder, activeAlertListVM);
                } else {
                    bindDataForDownwardVariation(holder, activeAlertListVM);
                }
            } else {
                holder.tvPercentageVariationLabel.setVisibility(View.GONE);
                holder.tvPercentageVariation.setVisibility(View.GONE);
                holder.targetContainer.setVisibility(View.GONE);
                holder.thresholdContainer.setVisibility(View.GONE);
                if(tablet){
                    holder.tvPercentageSeparator.setVisibility(View.GONE);
                }
                LogProvider.logger.e(TAG, "alertType is null");
            }
            // The text is set before resetTextSize so the refit starts from the default size
            // rather than the size shrunk for a previous recycled row.
            holder.tvSecurityShortName.setText(activeAlertListVM.getSecurityShortName());
            // reset measure to default size
            holder.tvSecurityShortName.resetTextSize();

            holder.tvIsin.setText(activeAlertListVM.getIsin());
            holder.tvSecurityExchange.setText(activeAlertListVM.getExchangeName());

            // size the flag to the height of the exchange text
            setFlagHeight(holder);

            // The market code check below overrides the model's country code only for ENX; every
            // other market keeps its own code.
            holder.tvExpiryDate.setText(activeAlertListVM.getExpiryDate());
            String countryCode = activeAlertListVM.getCountryCode();

            // if MarketCode = ENX, set countryCode = FR
            countryCode = "ENX".equalsIgnoreCase(activeAlertListVM.getMarketCode())
                    ? "FR" : countryCode;

            setCountryFlag(countryCode, holder);

            // notify the listener when the row is clicked
            holder.mainView.setOnClickListener(new View.OnClickListener() {
                // The listener is read at click time, so one set after binding still receives
                // clicks; the model and position are captured at bind time.
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(activeAlertListVM, position);
                    }
                }
            });
        } else {
            LogProvider.logger.e(TAG, "view model at position:" + position + " is null");
        }
    }

    private String getFormattedTargetValue(ActiveAlertListVM activeAlertListVM) {
        // Joins value, a space and currency, e.g. 12.50 and EUR give "12.50 EUR"; a null part
        // prints as "null".
        return String.format("%s%s%s", activeAlertListVM.getTargetValue(), SPACE, activeAlertListVM.getCurrency());
    }

    /**
     * Differs from the downward case only in the label string; both show the target container and
     * hide the threshold one.
     */
    private void bindDataForUpwardVariation(ActiveAlertViewHolder holder, ActiveAlertListVM activeAlertListVM) {
        holder.tvPercentageVariationLabel.setVisibility(View.VISIBLE);
        holder.tvPercentageVariation.setVisibility(View.VISIBLE);
        holder.targetContainer.setVisibility(View.VISIBLE);
        holder.thresholdContainer.setVisibility(View.GONE);
        holder.tvTargetValue.setText(getFormattedTargetValue(activeAlertListVM));
        holder.tvPercentageVariationLabel.setText(R.string.cci_alert_percentage_variation_upward_label);
        holder.tvPercentageVariation.setText(activeAlertListVM.getPercentageVariation());
        if(tablet){
            holder.tvPercentageSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Price alerts reuse the same formatted target value but show it in the threshold container
     * instead.
     */
    private void bindDataForPrice(ActiveAlertViewHolder holder, ActiveAlertListVM activeAlertListVM) {
        holder.tvPercentageVariationLabel.setVisibility(View.GONE);
        holder.tvPercentageVariation.setVisibility(View.GONE);
        holder.targetContainer.setVisibility(View.GONE);
        holder.thresholdContainer.setVisibility(View.VISIBLE);
        holder.tvThresholdValue.setText(getFormattedTargetValue(activeAlertListVM));
        if(tablet){
            holder.tvPercentageSeparator.setVisibility(View.GONE);
        }
    }

    private void bindDataForDownwardVariation(ActiveAlertViewHolder holder, ActiveAlertListVM activeAlertListVM) {
        holder.tvPercentageVariationLabel.setVisibility(View.VISIBLE);
        holder.tvPercentageVariation.setVisibility(View.VISIBLE);
        holder.targetContainer.setVisibility(View.VISIBLE);
        holder.thresholdContainer.setVisibility(View.GONE);
        holder.tvPercentageVariation.setText(activeAlertListVM.getPercentageVariation());
        holder.tvTargetValue.setText(getFormattedTargetValue(activeAlertListVM));
        holder.tvPercentageVariationLabel.setText(R.string.cci_alert_percentage_variation_downward_label);
        // The separator is only touched on tablets, so phone layouts keep whatever visibility the
        // layout file gives it.
        if(tablet){
            holder.tvPercentageSeparator.setVisibility(View.VISIBLE);
        }
    }

    private void setCountryFlag(String countryCode, ActiveAlertViewHolder itemViewHolder) {

        if (countryCode != null) {
            // A null result is treated as an unknown code and hides the flag.
            CountryCode cmCountryCode = CountryCode.value(countryCode);
            if (cmCountryCode != null) {
                // The flag is made visible before the switch; the default branch hides it again
                // for codes with no flag setter.
                setCountryCodeVisibility(itemViewHolder, View.VISIBLE);
                switch (cmCountryCode) {
                    case FR:
                        // The flag picture is chosen through the main view's state setter, while
                        // ivCountryFlag only controls visibility.
                        itemViewHolder.mainView.setCountryFlagFrance(true);
                        break;
                    case DE:
                        itemViewHolder.mainView.setCountryFlagGermany(true);
                        break;
                    case NL:
                        itemViewHolder.mainView.setCountryFlagNetherlands(true);
                        break;
                    case ES:
                        itemViewHolder.mainView.setCountryFlagSpain(true);
                        break;
                    case PT:
                        itemViewHolder.mainView.setCountryFlagPortugal(true);
                        break;
                    case BE:
                        itemViewHolder.mainView.setCountryFlagBelgium(true);
                        break;
                    case UK:
                        itemViewHolder.mainView.setCountryFlagUK(true);
                        break;
                    case IT:
                        itemViewHolder.mainView.setCountryFlagItaly(true);
                        break;
                    case CH:
                        itemViewHolder.mainView.setCountryFlagSwitzerland(true);
                        break;
                    case US:
                        itemViewHolder.mainView.setCountryFlagUS(true);
                        break;
                    default:
                        setCountryCodeVisibility(itemViewHolder, View.GONE);
                }

            } else {
                setCountryCodeVisibility(itemViewHolder, View.GONE);
                LogProvider.logger.e(TAG, "invalid countryCode");
            }
        } else {
            setCountryCodeVisibility(itemViewHolder, View.GONE);
            LogProvider.logger.e(TAG, "countryCode code is null");
        }

    }

    /**
     * The second argument is a View visibility constant such as VISIBLE or GONE, not a country
     * code.
     */
    private void setCountryCodeVisibility(ActiveAlertViewHolder holder, int countryCode) {
        holder.ivCountryFlag.setVisibility(countryCode);
    }

    private void setFlagHeight(ActiveAlertViewHolder itemViewHolder) {
        TextView tv = itemViewHolder.tvSecurityExchange;
        TextPaint tp = tv.getPaint();
        String contentTv = tv.getText().toString();
        // Using the measured text width as the layout width keeps the exchange name on a single
        // line, so the height is one line's height.
        float width = tp.measureText(contentTv);
        // Spacing multiplier 1 and extra 0 leave the line height unpadded.
        Layout l = new StaticLayout(contentTv, tp, (int) width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int lineheight = l.getHeight();

        // calculate the width of the flag
        final double realFlagWidth = lineheight * FLAG_ASPECT_RATIO;
        // Width is truncated by the int cast, e.g. a 19 px line gives 28.5 and a 28 px wide flag.
        RelativeLayout.LayoutParams flagIconParams = new RelativeLayout.LayoutParams((int) realFlagWidth, lineheight);
        itemViewHolder.ivCountryFlag.setLayoutParams(flagIconParams);
    }

    // Setter

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Position is the row index at the time the row was bound.
         */
        public void onClick(ActiveAlertListVM activeAlertListVM, int position);
    }

    public void remove(int position) {
        // A position outside the list throws IndexOutOfBoundsException from get before any
        // removal.
        ActiveAlertListVM activeAlertListVM = listItems.get(position);

        if (listItems.contains(activeAlertListVM)) {
            listItems.remove(position);
            // Refreshing makes the list rebind rows, so positions captured in click handlers are
            // renewed after the shift.
            notifyDataSetChanged();
        }
    }

    @Override
    public View getSwipeView(int position) {
        // Inflated with no parent, so layout params declared on the swipe view's root are not
        // applied.
        return LayoutInflater.from(mContext).inflate(R.layout.cci_alert_center_list_swipe_view, null, false);
    }
}
