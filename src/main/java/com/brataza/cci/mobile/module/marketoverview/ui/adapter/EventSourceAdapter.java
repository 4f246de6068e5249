/*
 * Renders EventSourceVm items as agenda rows with a logo, a time or organiser line, a description,
 * a day header and a divider. getView inflates a row once, keeps its EventSourceViewHolder as the
 * view tag for recycled rows, and bindData fills it by position from the list field. bindData
 * compares each item's date string with its neighbours' so headers and dividers mark day
 * boundaries, and setTimeHeaderInItem labels dates that are today or tomorrow.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.brataza.cci.mobile.module.marketoverview.models.EventSourceVm;

import java.util.List;
import java.util.Locale;

public class EventSourceAdapter extends ArrayAdapter<EventSourceVm> {

    public final List<EventSourceVm> eventSourceVmList;
    public final Context mContext;

    public EventSourceAdapter(Context context, int resource, List<EventSourceVm> eventSourceVmList) {
        super(context, resource, eventSourceVmList);


        mContext = context;
        this.eventSourceVmList = eventSourceVmList;
    }

    private void bindData(int position, EventSourceViewHolder holder) {
        EventSourceVm eventSourceVm = eventSourceVmList.get(position);
        // Even positions get background state 1 and odd positions state 2, so consecutive rows
        // alternate between the two states.
        if (position % 2 == 0) {
            holder.backgroundLayout.changeState(1);
        } else {
            holder.backgroundLayout.changeState(2);
        }
        ImageView eventImageView = holder.eventLogoImage;
        // A new ProgressBar is created on every bind, and the default flag drawable is passed to
        // the loader as the error image.
        setLogoImage(eventSourceVm.getLogoUrl(), eventImageView, new ProgressBar(mContext), R.drawable.cci_market_overview_default_flag);

        // Economy items show time and details and hide the organiser line. Other items show the
        // event type as the description and the details as the organiser line, and hide the time.
        // Both visibilities are set on every bind because a recycled row may carry either layout.
        if (eventSourceVm.isEconomy()) {
            holder.eventTime.setText(eventSourceVm.getTime());
            holder.eventTime.setVisibility(View.VISIBLE);
            holder.eventOrganiserName.setVisibility(View.GONE);
            holder.eventDetails.setText(eventSourceVm.getDetails());

        } else {
            holder.eventDetails.setText(eventSourceVm.getEventType());
            holder.eventOrganiserName.setText(eventSourceVm.getDetails());
            holder.eventOrganiserName.setVisibility(View.VISIBLE);
            holder.eventTime.setVisibility(View.GONE);
        }

        // Neighbour dates default to the current item's date, and the position checks below still
        // force a header on position 0 and no visible divider on the last row. For example, with
        // dates A, A, B, row 0 shows header A and a divider, row 1 hides both, and row 2 shows
        // header B and no divider.
        int lastItemIndex = getCount() - 1;
        String currentItemDate = eventSourceVm.getDateString();
        String nextItemDate = currentItemDate;
        String previousItemDate = currentItemDate;
        if (lastItemIndex > position) {
            nextItemDate = eventSourceVmList.get(position + 1).getDateString();
        }
        if (position != 0) {
            previousItemDate = eventSourceVmList.get(position - 1).getDateString();
        }
        // Only the first item of each day shows the date header
        if (currentItemDate.equalsIgnoreCase(previousItemDate) && position != 0) {
            holder.eventDate.setVisibility(View.GONE);
        } else {
            setTimeHeaderInItem(holder.eventDate, currentItemDate);
        }
        // The divider is hidden after the last item of each day
        if (nextItemDate.equalsIgnoreCase(currentItemDate) && position != lastItemIndex) {
            // A divider already GONE stays GONE. One left INVISIBLE by an earlier binding of this
            // recycled row becomes VISIBLE again.
            if (holder.dividerLayout.getVisibility() != View.GONE) {
                holder.dividerLayout.setVisibility(View.VISIBLE);
            }
        } else
            holder.dividerLayout.setVisibility(View.INVISIBLE);

    }

    private EventSourceViewHolder initializeUi(View view) {
        EventSourceViewHolder holder = new EventSourceViewHolder();

        holder.eventTime = (CCITextView) view.findViewById(R.id.cc_appointments_time);
        holder.eventDetails = (CCITextView) view.findViewById(R.id.cc_appointments_event_details_text);
        holder.eventLogoImage = (ImageView) view.findViewById(R.id.cc_appointments_flag);
        holder.eventDate = (CCITextView) view.findViewById(R.id.cc_appointments_day);
        holder.backgroundLayout = (StateAwareLinearLayout) view.findViewById(R.id.cci_marketoverview_appointments_list_item_layout);
        holder.eventOrganiserName = (CCITextView) view.findViewById(R.id.cc_appointments_event_manager_text);
        holder.dividerLayout = (LinearLayout) view.findViewById(R.id.list_item_divider);
        return holder;
    }


    private void setLogoImage(String logoUrl, ImageView imageView, ProgressBar progressBar, int errorImageResource) {
        CCImageLoaderImpl.INSTANCE.loadWebImage(imageView, logoUrl, progressBar, Integer.valueOf(errorImageResource));
    }

    /**
     * Visibility is reset because a recycled row may have its header hidden. The date is parsed
     * with the configured date-only format in the default locale. A day count of 0 gives the today
     * string, 1 gives the tomorrow string, and any other count shows the raw date string.
     */
    private void setTimeHeaderInItem(TextView timeHeader, String date) {
        timeHeader.setVisibility(View.VISIBLE);
        String dateFormat = Config.getInstance().getDefaultDateWithoutTimeFormat();
        int daysBetweenDateAndToday = DateFormatterUtil.calculateNumberOfDaysBetweenDateAndToday(
                DateFormatterUtil.getDate(date, dateFormat, Locale.getDefault()));
        if (daysBetweenDateAndToday == 0) {
            timeHeader.setText(R.string.cci_news_today);
        } else if (daysBetweenDateAndToday == 1) {
            timeHeader.setText(R.string.cci_tomorrow);
        } else {
            timeHeader.setText(date);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventSourceViewHolder holder = null;
        // A new row is inflated without attaching it to the parent, and its holder is stored as
        // the tag. A recycled row reuses the holder stored earlier.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.cci_market_overview_appointments_list_item, parent, false);
            holder = initializeUi(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EventSourceViewHolder) convertView.getTag();
        }
        bindData(position, holder);
        return convertView;
    }
    public static class EventSourceViewHolder {
        public CCITextView eventTime;
        public CCITextView eventDetails;
        public ImageView eventLogoImage;
        public CCITextView eventDate;
        public CCITextView eventOrganiserName;
        public StateAwareLinearLayout backgroundLayout;
        public LinearLayout dividerLayout;

        private EventSourceViewHolder() {}
    }
}
