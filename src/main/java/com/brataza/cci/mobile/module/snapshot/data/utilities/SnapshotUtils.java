/*
 * Static helpers for snapshot widgets: size an icon from its container's laid-out height, inflate
 * a list header with an optional title and description, and show the no-data message.
 */
package com.brataza.cci.mobile.module.snapshot.data.utilities;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

public class SnapshotUtils {

    public static final float ICON_SCALE_RATIO = 0.8f;

    public static void adjustIconViewSize(final View view, final ImageView iconView) {
        // The listener removes itself on its first callback, so the icon is sized once from the
        // first laid-out height; a height of 50 gives an icon width of 40.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int sdk = Build.VERSION.SDK_INT;

                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = view.getHeight();

                iconView.getLayoutParams().width = (int) (ICON_SCALE_RATIO * height);

                iconView.requestLayout();
            }
        });
    }

    public static View createListHeader(final Context context, final String headerText, final String descriptionText) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View headerView = inflater.inflate(R.layout.cci_snapshot_widget_header, null);

        final CCITextView headerTextView = (CCITextView) headerView.findViewById(R.id.widget_header_text);

        final CCITextView headerDescriptionTextView = (CCITextView) headerView.findViewById(R.id.widget_header_description);

        // Null or empty text hides the matching view, so the header shows only parts with content;
        // with both missing, both views are hidden.
        if ((headerText == null) || headerText.equals("")) {
            headerTextView.setVisibility(View.GONE);
        } else {
            final String text = headerText;

            headerTextView.setText(text);
        }

        if ((descriptionText != null) && (descriptionText.length() != 0)) {
            final String descriptionTextTranslation = descriptionText;

            headerDescriptionTextView.setText(descriptionTextTranslation);
        } else {
            headerDescriptionTextView.setVisibility(View.GONE);
        }

        return headerView;
    }

    public static void showNoDataError(final TextView noDataTextView) {
        // Only shows the message; this method never hides it again when data arrives.
        noDataTextView.setText(R.string.cci_no_data);
        noDataTextView.setVisibility(View.VISIBLE);
    }
}
