/*
 * Shows a popover anchored to a sort spinner, lists the valuation sort options in it and reports
 * the chosen one. The constructor reads the display size and the label arrays from resources.
 * showDevelopment records the selected index, builds the list through the adapter and opens the
 * popover from the spinner image. A row click passes its position, a mode derived from that
 * position and its label text to the registered listener, then dismisses the popover.
 */
package com.brataza.cci.mobile.module.accounts.data.sort;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.PopoverView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;

import fr.lorveto.android.common.cci.R;

public class ValorisationSortingListSelector implements PopoverView.PopoverViewDelegate, AdapterView.OnItemClickListener {

    public interface OnSortingListener {
        void onSortingByDevelopment(int indexPath, int sortMode, String label);
        void onSortingByObservation(int indexPath);
        void onSortingPopShow(PopoverView popview);
    }
    /**
     * The row click handler calls this without a null check, so setOnSortingListener must run
     * before the user can pick a row.
     */
    public OnSortingListener sortingListener;
    public final Context context;
    public final int width, height;
    public PopoverView popoverWindow;
    public View prevView;
    /**
     * Static, so each new selector overwrites the arrays that all instances share.
     */
    public static String[] sortingLabels;
    public static String[] sortingLabelsTag;
    public int sortingSelectedIndex;
    public RelativeLayout sortBySpinnerView;
    public ImageView sortBySpinnerImage;
    public CCITextView sortText;
    public final Activity activity;

    public ValorisationSortingListSelector(Context context) {
        this.context = context;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity)context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        Resources res = this.context.getResources();
        sortingLabels = res.getStringArray(R.array.valorisation_sort_items);
        sortingLabelsTag = res.getStringArray(R.array.valorisation_sort_items_tag);
    }

    /**
     * Builds the popover content listing the sort options.
     *
     * @return the inflated sorting view
     */
    private View addDevelopmentViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View developmentView   = inflater.inflate(R.layout.cci_accounts_sorting_view, null);
        ListView listView = (ListView) developmentView.findViewById(R.id.sorting_header_list);
        // The adapter gets the application context rather than the one held here, and takes the
        // selected index as it stands at this moment.
        listView.setAdapter(new ValorisationSortingListAdapter(ApplicationContextHolder.getInstance().getApplicationContext(),
                sortingLabels, sortingLabelsTag, sortingSelectedIndex));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CCITextView titleLabel = (CCITextView) view.findViewById(R.id.acc_sorting_label);
                // The mode is the position parity and matches the arrow the adapter draws:
                // position 4 sends mode 0 (up), and position 5 sends mode 1 (down).
                sortingListener.onSortingByDevelopment(position,(position%2), titleLabel.getText().toString());
                popoverWindow.dissmissPopover(true);
            }
        });

        return developmentView ;
    }

    public void setOnSortingListener(OnSortingListener sortingListener ) {
        this.sortingListener = sortingListener ;
    }

    public void showDevelopment(View sortView, int sortingSelectedIndex) {
        // Stored before the content is built, because the adapter reads it only when it is
        // created.
        this.sortingSelectedIndex = sortingSelectedIndex;
        sortBySpinnerView = (RelativeLayout) sortView.findViewById(R.id.val_sort_by_spinner_view_parent);
        sortBySpinnerImage = (ImageView) sortView.findViewById(R.id.val_sort_by_spinner_image);
        sortText = (CCITextView) sortView.findViewById(R.id.val_sort_Text_View);
        View contentView = addDevelopmentViews();
        popoverWindow = new PopoverView(context, contentView);
        // The popover is attached to the root of the activity's decor view so it can overlay the
        // whole window.
        ViewGroup v = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        popoverWindow.setDelegate(this);
        // On tablets the content is sized to a quarter of the screen width and half its height;
        // for example, 1280 by 800 gives 320 by 400.
        if (CCConfig.isTablet()) {
            popoverWindow.setContentSizeForViewInPopover(new Point((int) (width / 4), (int) (height / 2)));
        }

        // Anchored to the frame of the spinner image looked up above, so that view must exist
        // inside sortView.
        popoverWindow.showPopoverFromRectInViewGroup(v, PopoverView.getFrameForView(sortBySpinnerImage),
                1, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void popoverViewWillShow(PopoverView view) {

    }

    @Override
    public void popoverViewDidShow(PopoverView view) {

    }

    @Override
    public void popoverViewWillDismiss(PopoverView view) {

    }

    @Override
    public void popoverViewDidDismiss(PopoverView view) {

    }
}
