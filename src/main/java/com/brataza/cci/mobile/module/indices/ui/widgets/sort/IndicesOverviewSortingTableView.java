/*
 * List view that drives a two-level menu: the adapter shows either the main rows or the sub list
 * of the selected main row, and each tap switches level or reports a choice. onItemClick reads the
 * tapped RowItem from the FilterIMultiSourceAdapter, records the parent position and flips the
 * adapter between main and sub menu. It then calls the OnMenuSelectionListener with a parent title
 * and an item title. MultiDataSourceAdapter keeps the mode flag and the parent position that
 * decide which list getItem, getCount and getView use, so each level switch is followed by
 * notifyDataSetChanged to redraw the list.
 */
package com.brataza.cci.mobile.module.indices.ui.widgets.sort;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

import java.util.Arrays;
import java.util.List;

/**
 * This class will help to display the sorting view items. It is customised list
 * view.
 */
public class IndicesOverviewSortingTableView extends ListView implements AdapterView.OnItemClickListener {

    /**
     * Refreshed from getAdapter on each tap, so the adapter set on the list must implement
     * FilterIMultiSourceAdapter.
     */
    public FilterIMultiSourceAdapter adapter;
    public OnMenuSelectionListener menuSelectionListener;

    /**
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public IndicesOverviewSortingTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The view registers itself as click listener through super, because this class's own
        // setOnItemClickListener discards every listener.
        super(context, attrs, defStyleAttr);
        // perfom some intialization.
        super.setOnItemClickListener(this);
    }

    /**
     * @param context
     * @param attrs
     */
    public IndicesOverviewSortingTableView(Context context, AttributeSet attrs) {
        // Same self-registration through super as the other constructors.
        super(context, attrs);
        // perfom some intialization.
        super.setOnItemClickListener(this);
    }

    /**
     * @param context
     */
    public IndicesOverviewSortingTableView(Context context) {
        // Same self-registration through super as the other constructors.
        super(context);
        // perfom some intialization.
        super.setOnItemClickListener(this);
    }

    private boolean isRegion(String selectedKey) {
        final String[] sortRegion =
                super.getResources().getStringArray(R.array.indices_sort_region);
        return Arrays.asList(sortRegion).contains(selectedKey);
    }

    /**
     * (non-Javadoc)
     *
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.
     * AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // The click is handled in a task posted to the calling thread's Looper.
        final Handler handler = new Handler();
        handler.post(() -> {
            adapter = (FilterIMultiSourceAdapter) getAdapter();
            // In main-menu mode this is the tapped main row, and in sub-menu mode it is the tapped
            // sub row.
            final RowItem item = adapter.getItem(adapter.isMainMenu(), position);
            // The tapped main position is stored before any branch, so later sub-list lookups use
            // parentPosition - 1.
            if (adapter.isMainMenu()) {
                // object used to retain parent position.
                adapter.setParentPosition(position);
            }
            if (item.isDrilldownEnabled) {
                // Drilling down copies the main title into row 0 of that sub list, the back row.
                // The sub menu then shows its parent title, and later selections report that title
                // as the key.
                if (adapter.isMainMenu()) {
                    // 1- This condition is to handle the navigation of main
                    // menu to
                    // sub menu
                    adapter.setParentPosition(position);
                    ((RowItem) adapter.getItem(
                            false, 0)).title = item.title;
                    adapter.setMainMenu(false);
                } else {
                    // 2.1 This condition is to handle sub menu items selection
                    // based on main menu item item selection.
                    // Here we handle NON-REGION mainmenu item selection.
                    final RowItem itemChild = adapter
                            .getItem(false, position);
                    // This branch is only reached for sub rows with drill-down enabled. The rows
                    // built by IndicesOverviewSortingSelector leave it false, so taps on them go
                    // through the else branch below.
                    if (itemChild.isBack) {
                        adapter.setMainMenu(true);
                    } else {
                        if (null != menuSelectionListener) {
                            final RowItem parentRow = adapter.getItem(
                                    false, 0);
                            menuSelectionListener.onMenuSelected(
                                    parentRow.title, itemChild.title);
                        }
                    }
                }
            } else {
                // A main row without drill-down is reported with its title as both key and item.
                // onMenuSelected treats that as a region choice when the title is in the region
                // array.
                if (isRegion(item.title)) {
                    // 2.2 This condition is to handle sub menu items selection
                    // based on main menu item item selection.
                    // Here we handle REGION mainmenu item selection.
                    menuSelectionListener.onMenuSelected(item.title,
                            item.title);
                } else {
                    // In a sub list, the back row returns to the main menu and any other row is
                    // reported with the parent title from row 0. Example: under Libellé, tapping
                    // the row titled X reports (Libellé, X).
                    final RowItem itemChild = adapter.getItem(
                            false, position);
                    if (itemChild.isBack) {
                        adapter.setMainMenu(true);
                    } else {
                        if (null != menuSelectionListener) {
                            final RowItem parentRow = adapter.getItem(
                                    false, 0);
                            menuSelectionListener
                                    .onMenuSelected(parentRow.title,
                                            itemChild.title);
                        }
                    }
                }
            }
            // Redraws the list, so a switch between main and sub menu shows the new rows.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Overload typed to the menu adapter interface, so callers pass a two-level adapter.
     */
    public void setAdapter(FilterIMultiSourceAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * method to handle the listener
     *
     * @param listener
     */
    public void setOnMenuSelectionListener(OnMenuSelectionListener listener) {
        this.menuSelectionListener = listener;
    }

    // The view is its own item click listener; outside listeners are ignored.
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    }

    /**
     * MainRow item class
     */
    public static class RowItem {

        public String title;
        /**
         * True for main rows that open a sub list.
         */
        public boolean isDrilldownEnabled;
        /**
         * Marks the first row of a sub list, whose tap returns to the main menu.
         */
        public boolean isBack;

    }

    /**
     * MultiDatasourceAdapter class
     */
    public static class MultiDataSourceAdapter extends ArrayAdapter<RowItem>
            implements
            FilterIMultiSourceAdapter {

        public final List<RowItem> mainRow;
        /**
         * Sub lists aligned with main rows from position 1: sub list i serves main row i + 1.
         */
        public final List<List<RowItem>> subRow;
        /**
         * Title, compared ignoring case, whose row shows the sorting indicator.
         */
        public final String defaultPosition;
        public boolean isMainMenu;
        public int parentPosition = 0;

        /**
         * constructor
         *
         * @param context
         * @param textViewResourceId
         * @param mainRow
         * @param subRow
         */
        public MultiDataSourceAdapter(Context context, int textViewResourceId,
                                      List<RowItem> mainRow, List<List<RowItem>> subRow, final String defaultPosition) {
            // The base adapter holds no items; getCount and getView below supply the rows from
            // mainRow and subRow.
            super(context, textViewResourceId);
            this.mainRow = mainRow;
            this.subRow = subRow;
            isMainMenu = true;
            this.defaultPosition = defaultPosition;
        }

        /**
         * @return the isMainMenu
         */
        @Override
        public boolean isMainMenu() {
            return isMainMenu;
        }

        /**
         * @param isMainMenu the isMainMenu to set
         */
        @Override
        public void setMainMenu(boolean isMainMenu) {
            this.isMainMenu = isMainMenu;
        }

        /**
         * @param parentPosition the parentPosition to set
         */
        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        /**
         * Reads from the main list or from the stored parent's sub list, chosen by the isMainMenu
         * argument rather than the current mode. Sub-list reads need parentPosition of at least 1,
         * since position 0 maps to index -1 and throws.
         */
        @Override
        public RowItem getItem(boolean isMainMenu, int position) {
            final List<RowItem> rowItems;
            if (isMainMenu) {
                rowItems = mainRow;
            } else {
                rowItems = subRow.get(parentPosition - 1);
            }
            return rowItems.get(position);
        }

        @Override
        public int getCount() {
            // The row count follows the current mode: the main row count, or the size of the sub
            // list at parentPosition - 1.
            int count = 0;
            if (isMainMenu) {
                count = mainRow.size();
            } else {
                final List<RowItem> rowItems = subRow.get(parentPosition - 1);
                count = rowItems.size();
            }
            return count;
        }

        /**
         * (non-Javadoc)
         * @see ArrayAdapter#getView(int, View,
         * ViewGroup)
         */
        @Override
        public View getView(final int position, final View convertView,
                            final ViewGroup parent) {
            final List<RowItem> rowItems;
            if (isMainMenu) {
                rowItems = mainRow;
            } else {
                rowItems = subRow.get(parentPosition - 1);
            }
            // A new row view is inflated on every call instead of reusing convertView, with the
            // view-holder lint warning suppressed.
            @SuppressLint("ViewHolder") final View vi = LayoutInflater
                    .from(getContext()).inflate(
                            R.layout.cci_indices_sort_popupview_item, null);
            final CCITextView txtMenuTitle =
                    vi.findViewById(R.id.indices_txt_menu_title);
            final ImageView sortingCriteria =
                    vi.findViewById(R.id.indices_sorting_criteria);
            txtMenuTitle.setText(rowItems.get(position).title);
            if (rowItems.get(position).title.equalsIgnoreCase(defaultPosition)) {
                sortingCriteria.setVisibility(View.VISIBLE);
            } else {
                sortingCriteria.setVisibility(View.INVISIBLE);
            }
            return vi;
        }

    }

    /**
     * selection listener interface
     */
    public interface OnMenuSelectionListener {

        /**
         * key is the parent title, or the region title for region rows, and menuItem is the chosen
         * row's title; for region rows the two are the same.
         */
        void onMenuSelected(String key, String menuItem);

    }

}
