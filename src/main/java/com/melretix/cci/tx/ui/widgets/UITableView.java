package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brataza.cci.mobile.module.accounts.ui.widgets.ValorisationSortingSelector;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * View for transaction sort menu
 */
public class UITableView extends ListView implements AdapterView.OnItemClickListener {

    /**
     * Stays null until setOnMenuSelectionListener is called; clicks check for null before
     * notifying.
     */
    public OnMenuSelectionListener menuSelectionListener;

    /**
     * Listener interface for menu selection
     */
    public interface OnMenuSelectionListener {
        /**
         * Menu selection from popup view
         *
         * @param selectedMainMenu : main menu
         * @param selectedRowSubItem: sub menu
         */
        public void onMenuSelected(String selectedMainMenu, String selectedRowSubItem);
    }

    /**
     * Default Constructor
     *
     * @param context
     */
    public UITableView(Context context) {
        super(context);
        // Registers through super because the override below discards any listener, so this view
        // always handles its own clicks.
        super.setOnItemClickListener(this);
    }

    /**
     * Default Constructor
     *
     * @param context, AttributeSet
     */
    public UITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemClickListener(this);
    }

    /**
     * Constructor
     *
     * @param context, AttributeSet, defStyle
     */
    public UITableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnItemClickListener(this);
    }

    /**
     * Set Listener for selection of menu items
     *
     * @param onMenuSelectionListener,
     */
    public void setOnMenuSelectionListener(OnMenuSelectionListener onMenuSelectionListener) {
        this.menuSelectionListener = onMenuSelectionListener;
    }

    /**
     * hide member function, do not use on this class
     *
     * @see android.widget.ListView#setOnItemClickListener(android.widget.AdapterView.OnItemClickListener)
     * @hide
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // never use this listener
    }

    /**
     * Sets the multi source adapter backing this list
     *
     * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
     */
    public void setAdapter(IMultiSourceAdapter adapter) {
        super.setAdapter(adapter);
    }


    /**
     * Based on main menu, sub menu
     *
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> adapter_, View view, int position, long id) {

        // Assumes the adapter set through setAdapter(IMultiSourceAdapter); any other adapter fails
        // this cast on the first click.
        IMultiSourceAdapter multiSourceAdapter = (IMultiSourceAdapter) getAdapter();
        if (multiSourceAdapter.isMainMenu()) {

            RowItem mainSelection = (RowItem) multiSourceAdapter.getItem(true, position);
            // The first sub row is a shared header that takes the chosen main title, so every main
            // entry reuses one sub list; the sub list must hold at least one row or get(0) throws.
            RowItem firstRowInSubAdapter = (RowItem) multiSourceAdapter.getItem(false, 0);

            // change first row name based on selection
            firstRowInSubAdapter.title = mainSelection.title;
            // switch the adapter
            multiSourceAdapter.setMainMenu(false);

        } else {

            // Position indexes the sub list because the adapter shows sub rows while isMainMenu is
            // false.
            RowItem subItemSelected = (RowItem) multiSourceAdapter.getItem(false, position);

            // A back row returns to the main list without notifying the listener.
            if (subItemSelected.isBack) {
                multiSourceAdapter.setMainMenu(true);
            } else {
                // With no listener, choosing a sub row only refreshes the list and the menu stays
                // on the sub level.
                if (this.menuSelectionListener != null) {
                    // first sub row holds the selected main menu title
                    RowItem headerMainMenu = (RowItem) multiSourceAdapter.getItem(false, 0);
                    // The main selection is not kept anywhere else; it is read back from the
                    // header row renamed when the sub menu was opened.
                    this.menuSelectionListener.onMenuSelected(
                            headerMainMenu.title, subItemSelected.title);
                }

            }
        }
        // refresh list
        multiSourceAdapter.notifyDataSetChanged();
    }

    /**
     * Row data for the menu list
     *
     */
    public static class RowItem {
        public String title;
        public boolean isBack;
        public boolean isSelected;
        public int resourceIdLft;
        public int resourceIdRgt;
    }

    /**
     * Extended Array adapter for table view
     *
     */
    public static class MultiDataSourceAdapter extends ArrayAdapter<RowItem> implements IMultiSourceAdapter {
        public boolean isMainMenu;
        public final List<RowItem> mainRow;
        public final List<RowItem> subRow;

        /**
         * Attribute Constructor
         *
         * @param list_rows_main : list of main rows
         * @param list_rows_sub  : list of sub rows
         */

        public MultiDataSourceAdapter(Context context, int textViewResourceId, List<RowItem> list_rows_main, List<RowItem> list_rows_sub) {
            // The ArrayAdapter's own list stays empty; count, views and items all come from
            // mainRow and subRow.
            super(context, textViewResourceId);
            this.mainRow = list_rows_main;
            this.subRow = list_rows_sub;
            this.isMainMenu = true;
        }


        /**
         * @see android.widget.ArrayAdapter#getCount()
         */
        @Override
        public int getCount() {
            // Count follows the active list, so switching isMainMenu without notifyDataSetChanged
            // leaves the list view with a stale count.
            return (this.isMainMenu ? mainRow.size() : subRow.size());
        }

        /**
         * @see android.widget.ArrayAdapter#getView(int, android.view.View,ViewGroup)
         */
        @Override
        public View getView(int position, View view, ViewGroup viewgroup) {

            List<RowItem> rows;
            if (this.isMainMenu) {
                rows = mainRow;
            } else {
                rows = subRow;
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Every call inflates a new row and never reuses the recycled view, so each row starts
            // with the visibilities set in the layout.
            View finalView = inflater.inflate(R.layout.cci_accounts_val_sort_popupview_item, null);
            TextView textViewMainMenu = (TextView) finalView.findViewById(R.id.val_txt_menu_title);
            ImageView imageRight = (ImageView) finalView.findViewById(R.id.val_popover_arrow_right);
            ImageView imageLeft = (ImageView) finalView.findViewById(R.id.val_popover_arrow_left);
            ImageView sortCriteria = (ImageView) finalView.findViewById(R.id.val_sorting_criteria);

            textViewMainMenu.setText(rows.get(position).title);
            // image
            if (this.isMainMenu) {
                imageRight.setVisibility(View.VISIBLE);
                // itemSortColumn is compared 1-based: main row 0 is marked when itemSortColumn is
                // 1, row 2 when it is 3.
                if (ValorisationSortingSelector.itemSortColumn == (position + 1)) {
                    // show item selected by end user
                    sortCriteria.setVisibility(View.VISIBLE);
                    // The sort marker replaces the left arrow on the selected row.
                    imageLeft.setVisibility(View.GONE);
                }
            }
            // Row 0 of the sub list is the header that leads back, so it shows the left arrow.
            if (!this.isMainMenu && position == 0) {
                imageLeft.setVisibility(View.VISIBLE);
            }

            // A sub row is marked only when its index equals itemSortMode and the header row's
            // title matches the main row for itemSortColumn; itemSortColumn is 1-based here, so 0
            // would index -1 and throw.
            if (!this.isMainMenu && ValorisationSortingSelector.itemSortMode == position &&
                    rows.get(0).title.equalsIgnoreCase(ValorisationSortingSelector.mainSortingRows[ValorisationSortingSelector.itemSortColumn - 1])) {
                // show item selected by end user
                sortCriteria.setVisibility(View.VISIBLE);
                imageLeft.setVisibility(View.GONE);
            }
            return finalView;
        }

        /**
         * To check if main menu
         * @return true if main menu
         */

        @Override
        public boolean isMainMenu() {
            return this.isMainMenu;
        }

        /**
         * To set main menu
         */
        @Override
        public void setMainMenu(boolean menuStatus) {
            this.isMainMenu = menuStatus;

        }

        /**
         * @see IMultiSourceAdapter#getItem(boolean, int)
         */
        @Override
        public RowItem getItem(boolean main, int position) {
            // Reads the requested list whatever the current mode; out-of-range positions throw
            // from List.get.
            return (main ? mainRow.get(position) : subRow.get(position));
        }
    }
}
