/*
 * Builds and shows a two-level sort popover anchored to a sort-by control, then reports the chosen
 * sort column and mode to an OnSortingListener. The constructor picks the main row titles from
 * FilterOptionsEnum. showDevelopment picks the option titles, builds a TableView with a
 * MultiDataSourceAdapter and opens the PopoverView. TableView calls back onMenuSelected, which
 * maps the two chosen titles to indices, forwards them and closes the popover. The row arrays,
 * column and mode are static, so every instance reads and overwrites the same values, and a
 * listener must be set before a selection arrives.
 */
package com.brataza.cci.mobile.module.indices.data.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.configuration.FilterOptionsEnum;
import com.melretix.cci.mobile.module.md.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SectorSortingSelector implements PopoverView.PopoverViewDelegate, TableView.OnMenuSelectionListener,
        AdapterView.OnItemClickListener {

    public Activity activity;
    public RelativeLayout sortBySpinnerView;
    public ImageView sortBySpinnerImage;
    /**
     * Default main titles, kept only when the configured filter option is none of the three
     * handled in the constructor; being static, any later instance replaces them for all.
     */
    public static String[] mainFilteringRows = {"Région", "Performance du jour", "Libellé"};
    /**
     * Sort option titles; index 0 is shown as the back row of the sub list, so real options start
     * at index 1.
     */
    public static String subSortingRows[] ;
    /**
     * itemSortColumn holds the one-based position of the chosen main row, and itemSortMode the
     * index of the chosen option in subSortingRows; both are set by showDevelopment and
     * onMenuSelected.
     */
    public static int itemSortColumn;
    public static int itemSortMode;
    /**
     * Set by onItemClick to the clicked position plus one.
     */
    public int itemSortObservation;

    public Resources resources;
    public final int width;
    public OnSortingListener sortingListener;
    public PopoverView popoverWindow;

    public SectorSortingSelector(Activity activity) {
        super();
        this.activity = activity;
        Display display = ((WindowManager) this.activity
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Screen width in pixels, used only to size the popover in showDevelopment.
        this.width = display.getWidth();
        display.getHeight();
        this.resources = this.activity.getResources();
        // Replaced again in showDevelopment before any table is built.
        subSortingRows = this.resources.getStringArray(R.array.indices_sort_mode_options);

        if(Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.FRENCH){

            mainFilteringRows = this.activity.getResources().getStringArray(R.array.industry_sort_bddf);

        }else if(Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.ITALIAN){

            mainFilteringRows = this.activity.getResources().getStringArray(R.array.industry_sort_bnl);

        }else if(Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.BELGIUM){

            mainFilteringRows = this.activity.getResources().getStringArray(R.array.industry_sort_fortis);


        }
    }

    /**
     * Inflates the popover content. Titles found in the configured region array open no sub list.
     * The sub list's first row is marked as the back row, and selectedText is passed on so the
     * adapter can mark the matching row.
     */
    private View addDevelopmentViews(String selectedText) {
        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.cci_indices_instr_palmares_sort_popupview,
                null);
        TableView multipleLevelTable = (TableView) convertView
                .findViewById(R.id.palmares_ui_table_view);
        EditText dummyEditText = (EditText) convertView
                .findViewById(R.id.palmares_dummy_edit_text_for_back_key);
        // The hidden EditText takes focus so that the back key reaches its key listener, which
        // closes the popover and consumes the key; other keys pass through.
        dummyEditText.requestFocus();
        dummyEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        popoverWindow.dissmissPopover(false);
                        return true;
                }
            }
            return false;
        });
        String[] mainTableRows = SectorSortingSelector.mainFilteringRows;
        List<TableView.RowItem> mainTable = new ArrayList<TableView.RowItem>();
        List<TableView.RowItem> subTable = new ArrayList<TableView.RowItem>();

        for (String row : mainTableRows) {
            TableView.RowItem rowItem = new TableView.RowItem();
            // The region array follows FilterOptionsEnum, falling back to the FRENCH array for any
            // other value; it is looked up again for every row.
            if ((Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.FRENCH ?

                    Arrays.asList(this.activity.getResources().getStringArray(R.array.industry_sort_region_bddf))
                    : (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.ITALIAN ?

                    Arrays.asList(this.activity.getResources().getStringArray(R.array.industry_sort_region_bnl))
                    : (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.BELGIUM ?

                    Arrays.asList(this.activity.getResources().getStringArray(R.array.industry_sort_region_fortis)) :
                    Arrays.asList(this.activity.getResources().getStringArray(R.array.industry_sort_region_bddf))))

            ).contains(row)) {
                rowItem.isDrilldownEnabled = false;

            } else {
                rowItem.isDrilldownEnabled = true;
            }
            rowItem.title = row;
            mainTable.add(rowItem);
        }

        for (int menuCounter = 0; menuCounter < subSortingRows.length; menuCounter++) {
            TableView.RowItem rowItem = new TableView.RowItem();

            if (menuCounter == 0) {
                rowItem.isBack = true;
            }
            rowItem.title = subSortingRows[menuCounter];
            subTable.add(rowItem);
        }

        TableView.MultiDataSourceAdapter adapter = new TableView.MultiDataSourceAdapter(
                this.activity,
                R.layout.cci_indices_instr_palmares_sort_popupview_item, mainTable,
                subTable, selectedText);

        multipleLevelTable.setAdapter(adapter);
        // Clicks in the table come back to onMenuSelected.
        multipleLevelTable.setOnMenuSelectionListener(this);
        return convertView;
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

    /**
     * Does nothing before showDevelopment has created the popover.
     */
    public void dismissPopOverWindow() {
        if (null != popoverWindow) popoverWindow.dissmissPopover(true);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View itemView, int position,
                            long arg3) {
        itemSortObservation = position + 1;
        popoverWindow.dissmissPopover(true);
    }

    @Override
    public void onMenuSelected(String optionName, String optionValue) {
        // indexOf returns -1 for an unknown title, giving column 0. With the default rows, a drill
        // from Libellé to the option at index 2 gives column 3 and mode 2. For a region row both
        // titles are the region name, so the mode is its index in subSortingRows, or -1 when it is
        // absent.
        int listPosition = Arrays.asList(mainFilteringRows).indexOf(optionName);
        int position = Arrays.asList(subSortingRows).indexOf(optionValue);
        itemSortColumn = listPosition + 1;
        itemSortMode = position;
        Log.e("Sort mode", optionValue + "  " + String.valueOf(position));
        sortingListener.onSortingByDevelopment(itemSortColumn, itemSortMode,
                optionName);
        popoverWindow.dissmissPopover(true);
    }

    public void setOnSortingListener(OnSortingListener sortingListener) {
        this.sortingListener = sortingListener;
    }



    /**
     * Stores the current column and mode and loads the option list for that column, with column 1
     * getting the performance options. It then builds the content view and shows the popover
     * anchored to the frame of the spinner image found inside sorBySpinner.
     */
    public void showDevelopment(View sorBySpinner, int itemFilterColumn,
                                   int itemFilterMode, String selectedStting) {
        itemSortColumn = itemFilterColumn;
        itemSortMode = itemFilterMode;
        if (itemFilterColumn == 1) {
            subSortingRows = this.resources
                    .getStringArray(R.array.palmares_sort_mode_options_performance);
        } else {
            subSortingRows = this.resources
                    .getStringArray(R.array.palmares_sort_mode_options);
        }
        this.sortBySpinnerView = (RelativeLayout) sorBySpinner
                .findViewById(R.id.palmares_sort_by_spinner_view_parent);
        this.sortBySpinnerImage = (ImageView) sorBySpinner
                .findViewById(R.id.palmares_sort_by_spinner_image);

        Activity parent = this.activity;
        // subSortingRows has to be set before this call, because the sub list is built from it.
        View displayView = this.addDevelopmentViews(selectedStting);
        popoverWindow = new PopoverView(parent, displayView);
        ViewGroup someView = (ViewGroup) activity.getWindow().getDecorView()
                .getRootView();
        popoverWindow.setDelegate(this);

        // Only the width is set: a quarter of the screen on tablets and two thirds on phones, for
        // example 1080 / 1.5 = 720 pixels.
        if (CCConfig.isTablet()) {
            popoverWindow.setContentSizeForViewInPopover(new Point(
                    (width / 4), 0));
        } else {
            popoverWindow.setContentSizeForViewInPopover(new Point(
                    (int) (width / 1.5), 0));
        }
        popoverWindow
                .showPopoverFromRectInViewGroup(
                        someView,
                        PopoverView
                                .getFrameForView(this.sortBySpinnerImage),
                        1, false

                );
    }

    /**
     * Receives the one-based column, the sort mode index and the chosen main row title.
     */
    public interface OnSortingListener {
        void onSortingByDevelopment(int filterColumn, int filterMode,
                                    String filterColumnString);
    }

}
