/*
 * Binds a list of alert history view models into recycler rows. Each row shows a security's name,
 * ISIN, exchange and country flag, plus fields that depend on the alert type and a date and time
 * that depend on the alert status. onCreateViewHolder inflates a row, and its ViewHolder looks up
 * the child views once. onBindViewHolder then runs handleAlertType, handleAlertStatus and
 * setCountryFlag on that holder. The type and flag steps set visibility on both paths because
 * holders are recycled. Clicks go to the optional OnItemClickListener. The list is kept by
 * reference, so whoever changes it must notify the adapter.
 */
package com.brataza.cci.mobile.module.alert.adpter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.widgets.CCIAutoRefitTextView;
import com.melretix.cci.mobile.module.core.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.alert.model.AlertHistoryVM;
import com.brataza.cci.mobile.module.alert.utils.CountryCode;

import java.util.ArrayList;

public class AlertHistoryAdapter extends RecyclerView.Adapter<AlertHistoryAdapter.ViewHolder> {

    public static final String TAG = AlertHistoryAdapter.class.getName();
    public static final String SPACE = " ";
    /**
     * Read once when the adapter is created. On tablets this adapter never changes tvTargetLabel's
     * visibility, so it keeps whatever the layout gives it.
     */
    public boolean tablet = CCConfig.isTablet();

    public OnItemClickListener onItemClickListener;

    public ArrayList<AlertHistoryVM> listItems;

    public String NO_CONTENT_TEXT;

    public AlertHistoryAdapter(ArrayList<AlertHistoryVM> listItems,
                               Resources resources) {
        this.listItems = listItems;
        NO_CONTENT_TEXT = resources.getString(R.string.cci_nc_value);
    }

    /**
     * Only "PRICE" and "VARIATION_UPWARD" are matched (ignoring case). Every other non-null type,
     * including unknown ones, falls through to the downward variation layout. A null type logs an
     * error and hides the type-specific fields instead of leaving the recycled row's previous ones.
     */
    private void handleAlertType(ViewHolder holder, AlertHistoryVM historyVM) {
        String alertType = historyVM.getAlertType();
        if (alertType != null) {
            if (alertType.equalsIgnoreCase("PRICE")) {
                bindDataForPrice(holder, historyVM);
            } else if (alertType.equalsIgnoreCase("VARIATION_UPWARD")) {
                bindDataForUpwardVariation(holder, historyVM);
            } else {
                bindDataForDownwardVariation(holder, historyVM);
            }
        } else {
            holder.tvPercentageVariationLabel.setVisibility(View.GONE);
            holder.tvPercentageVariation.setVisibility(View.GONE);
            holder.tvTargetValue.setVisibility(View.GONE);
            if (!tablet) {
                holder.tvTargetLabel.setVisibility(View.GONE);
            }
            LogProvider.logger.e(TAG, "alertType is null");
        }
    }

    /**
     * Differs from bindDataForDownwardVariation only in the label resource. Both put "value
     * currency" in tvTargetValue and show the percentage string unchanged. Both make every
     * type-specific field visible again, which undoes a hide left by an earlier bind of a price
     * row or a null type.
     */
    private void bindDataForUpwardVariation(ViewHolder holder,
                                            AlertHistoryVM historyVM) {
        holder.tvPercentageVariationLabel.setVisibility(View.VISIBLE);
        holder.tvPercentageVariation.setVisibility(View.VISIBLE);
        holder.tvTargetValue.setVisibility(View.VISIBLE);
        String targetValue = getFormattedTargetValue(historyVM);
        holder.tvTargetValue.setText(targetValue);
        holder.tvPercentageVariationLabel
                .setText(R.string.cci_alert_percentage_variation_upward_label);
        String percentageVariation = historyVM.getPercentageVariation();
        holder.tvPercentageVariation.setText(percentageVariation);

        if (!tablet) {
            holder.tvTargetLabel.setVisibility(View.VISIBLE);
        }
    }

    private void bindDataForDownwardVariation(ViewHolder holder,
                                              AlertHistoryVM alertHistoryVM) {
        holder.tvPercentageVariationLabel.setVisibility(View.VISIBLE);
        holder.tvPercentageVariation.setVisibility(View.VISIBLE);
        holder.tvTargetValue.setVisibility(View.VISIBLE);
        String targetValue = getFormattedTargetValue(alertHistoryVM);
        holder.tvTargetValue.setText(targetValue);
        holder.tvPercentageVariationLabel
                .setText(R.string.cci_alert_percentage_variation_downward_label);
        String percentageVariation = alertHistoryVM.getPercentageVariation();
        holder.tvPercentageVariation.setText(percentageVariation);
        if (!tablet) {
            holder.tvTargetLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Price alerts reuse the percentage variation pair to show the threshold. The label becomes
     * the threshold label and the value shows the formatted target, for example "12.5 EUR". The
     * separate target value is hidden, and on phones so is its label.
     */
    private void bindDataForPrice(ViewHolder holder,
                                  AlertHistoryVM historyVM) {
        holder.tvPercentageVariationLabel.setVisibility(View.VISIBLE);
        holder.tvPercentageVariation.setVisibility(View.VISIBLE);
        holder.tvTargetValue.setVisibility(View.GONE);
        holder.tvPercentageVariationLabel
                .setText(R.string.cci_alert_threshold_label);
        String targetValue = getFormattedTargetValue(historyVM);
        holder.tvPercentageVariation.setText(targetValue);
        if (!tablet) {
            holder.tvTargetLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the target value and the currency with one space, so "12.5" and "EUR" give "12.5 EUR".
     * String.format writes a null argument as "null", so a missing currency gives "12.5 null".
     */
    private String getFormattedTargetValue(AlertHistoryVM historyVM) {
        return String.format("%s%s%s", historyVM.getTargetValue(), SPACE,
                historyVM.getCurrency());
    }


    /**
     * Only "TRIGGERED" and "EXPIRED" are matched, ignoring case, and each fills the date, the time
     * and the label from its own pair of getters. For any other value or for null, only an error
     * is logged. The status fields and mainView state are not touched, so they keep what the
     * holder's previous bind set.
     */
    private void handleAlertStatus(ViewHolder holder, AlertHistoryVM historyVM) {
        String alertStatus = historyVM.getAlertStatus();
        if (alertStatus != null) {
            if (alertStatus.equalsIgnoreCase("TRIGGERED")) {
                holder.tvStatusDate.setText(historyVM.getTriggeredDate());
                holder.tvStatusTime.setText(historyVM.getTriggeredTime());
                holder.mainView.setAlertTriggered(true);
                holder.tvStatusDateLabel
                        .setText(R.string.cci_alert_has_reached_label);
            } else if (alertStatus.equalsIgnoreCase("EXPIRED")) {
                holder.tvStatusDate.setText(historyVM.getExpiredDate());
                holder.tvStatusTime.setText(historyVM.getExpiredTime());
                holder.mainView.setAlertExpired(true);
                holder.tvStatusDateLabel
                        .setText(R.string.cci_alert_expired_on_label);
            } else {
                LogProvider.logger.e(TAG, "invalid alertStatus: " + alertStatus);
            }
        } else {
            LogProvider.logger.e(TAG, "alertStatus is null");
        }
    }

    /**
     * The parent is passed so the row's layout params resolve against the RecyclerView.
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cci_alert_history_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below getItemCount, but an entry may be null. A null entry only logs, leaves
        // every field as the previous bind left it, and still gets a click listener below.
        AlertHistoryVM historyVM = listItems.get(position);
        if (historyVM != null) {
            handleAlertType(holder, historyVM);
            handleAlertStatus(holder, historyVM);
            holder.tvSecurityShortName.setText(historyVM
                    .getSecurityShortName());
            holder.tvSecurityShortName.resetTextSize();
            holder.tvIsin.setText(historyVM.getIsin());
            holder.tvSecurityExchange.setText(historyVM.getExchangeName());
            String countryCode = historyVM.getCountryCode();
            // Securities listed on Euronext are shown with the French flag
            if ("ENX".equalsIgnoreCase(historyVM.getMarketCode())) {
                // The market code overrides the model's own country code. Putting the literal
                // first keeps the comparison from failing when the market code is null.
                countryCode = CountryCode.FR.name();
            }

            setCountryFlag(countryCode, holder);
        } else {
            LogProvider.logger.e(TAG, "view model at position:" + position + " is null");
        }

        setOnClickListener(holder, position);
    }

    /**
     * A null name, a name CountryCode.value can't match (it returns null) or a constant with no
     * case below all hide the flag image. A matched code shows the image and turns on one flag on
     * mainView, so "DE" calls setCountryFlagGermany(true).
     */
    private void setCountryFlag(String countryCodeName, ViewHolder holder) {
        if (countryCodeName == null) {
            setCountryCodeVisibility(holder, View.GONE);
            LogProvider.logger.e(TAG, "countryCode code is null");
        } else {
            CountryCode countryCode = CountryCode.value(countryCodeName);
            if (countryCode == null) {
                setCountryCodeVisibility(holder, View.GONE);
                LogProvider.logger.e(TAG, "invalid countryCode");
            } else {
                setCountryCodeVisibility(holder, View.VISIBLE);
                switch (countryCode) {
                    case FR:
                        holder.mainView.setCountryFlagFrance(true);
                        break;
                    case DE:
                        holder.mainView.setCountryFlagGermany(true);
                        break;
                    case BE:
                        holder.mainView.setCountryFlagBelgium(true);
                        break;
                    case ES:
                        holder.mainView.setCountryFlagSpain(true);
                        break;
                    case PT:
                        holder.mainView.setCountryFlagPortugal(true);
                        break;
                    case NL:
                        holder.mainView.setCountryFlagNetherlands(true);
                        break;
                    case UK:
                        holder.mainView.setCountryFlagUK(true);
                        break;
                    case IT:
                        holder.mainView.setCountryFlagItaly(true);
                        break;
                    case CH:
                        holder.mainView.setCountryFlagSwitzerland(true);
                        break;
                    case US:
                        holder.mainView.setCountryFlagUS(true);
                        break;
                    default:
                        setCountryCodeVisibility(holder, View.GONE);
                        break;
                }
            }
        }
    }

    private void setCountryCodeVisibility(ViewHolder holder, int visibility) {
        holder.ivCountryFlag.setVisibility(visibility);
    }

    private void setOnClickListener(final ViewHolder holder, final int position) {
        // A new listener is set on every bind. It reads the holder's adapter position when the
        // click happens, so inserts or removes without a rebind still report the current row.
        holder.mainView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives NO_POSITION while the item is being removed or a layout
                // update is pending, and such clicks are dropped. The listener field is read at
                // click time, so setting or clearing it later takes effect without a rebind.
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(v, currentPosition);
                }
            }
        });
    }

    /**
     * A null list counts as zero rows, so the RecyclerView shows nothing and never calls
     * onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (listItems != null) {
            size = listItems.size();
        }
        return size;
    }

    /**
     * Looks up every child view once per inflated row, so binding does no lookups. The status
     * label, date and time use ids named for expiry, but handleAlertStatus also fills them with
     * the triggered date and time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CCITextView tvSecurityExchange;
        public CCITextView tvTargetValue;
        public CCITextView tvPercentageVariation;
        public CCITextView tvIsin;
        public CCITextView tvTargetLabel;
        public CCITextView tvPercentageVariationLabel;
        public CCITextView tvStatusDate;
        public CCITextView tvStatusTime;
        public CCIAutoRefitTextView tvSecurityShortName;
        public CCITextView tvStatusDateLabel;
        public CCIStateSwitcherLayout mainView;
        public ImageView ivCountryFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            mainView = (CCIStateSwitcherLayout) itemView
                    .findViewById(R.id.cci_alert_history_main_view);

            tvSecurityShortName = (CCIAutoRefitTextView) itemView.findViewById(R.id.cci_alert_history_security_short_name);
            tvIsin = (CCITextView) itemView.findViewById(R.id.cci_alert_history_isin);
            ivCountryFlag = (ImageView) itemView.findViewById(R.id.cci_alert_history_country_flag);
            tvSecurityExchange = (CCITextView) itemView.findViewById(R.id.cci_alert_history_security_exchange);
            tvPercentageVariationLabel = (CCITextView) itemView.findViewById(R.id.cci_alert_history_percentage_variation_label);
            tvPercentageVariation = (CCITextView) itemView.findViewById(R.id.cci_alert_history_percentage_variation);
            tvTargetLabel = (CCITextView) itemView.findViewById(R.id.cci_alert_history_target_label);
            tvTargetValue = (CCITextView) itemView.findViewById(R.id.cci_alert_history_target_value);
            tvStatusDateLabel = (CCITextView) itemView.findViewById(R.id.cci_alert_history_expiry_date_label);
            tvStatusDate = (CCITextView) itemView.findViewById(R.id.cci_alert_history_expiry_date);
            tvStatusTime = (CCITextView) itemView.findViewById(R.id.cci_alert_history_expiry_time);
        }

    }

    /**
     * Passing null turns clicks off. A listener can be set at any time, because clicks read this
     * field when they happen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }
}
