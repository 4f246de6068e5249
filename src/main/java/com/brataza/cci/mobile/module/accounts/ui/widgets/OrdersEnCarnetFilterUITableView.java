package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * <p>Custom table view that automatically triggers callbacks when item selection events occur</p>
 */
public class OrdersEnCarnetFilterUITableView extends ListView implements ListView.OnItemClickListener {

    /**
     * Every constructor registers the view as its own click listener through super. The overridden
     * setter below ignores outside listeners, so clicks always route through onItemClick.
     */
    public OrdersEnCarnetFilterUITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemClickListener(this);
    }

    public OrdersEnCarnetFilterUITableView(Context context) {
        super(context);
        super.setOnItemClickListener(this);
    }

    public OrdersEnCarnetFilterUITableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnItemClickListener(this);
    }

    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;

    // Listener notified when a menu entry is selected.
    public OnMenuSelectionListener menuSelectionListener;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter must implement FilterIMultiSourceAdapter, or this cast throws.
        FilterIMultiSourceAdapter adapter = (FilterIMultiSourceAdapter) getAdapter();

        RowItem listItem = adapter.getItem(adapter.isMainMenu(), position);

        // The main-menu position is stored before any state change, so the sub-menu shown next
        // knows its parent row.
        if (adapter.isMainMenu()) {
            adapter.setParentPosition(position);
        }

        // Drill-down rows on the main menu switch to the sub-menu. Sub-row 0 takes the parent
        // title, which later serves as the main selection in callbacks.
        if (listItem.isDrilldownEnabled) {
            if (adapter.isMainMenu()) {
                RowItem mainRowItem = adapter.getItem(false, 0);
                mainRowItem.title = listItem.title;
                adapter.setMainMenu(false);
            } else {
                RowItem selectedItem1 = adapter.getItem(false, position);
                // A back row returns to the main menu without notifying the listener.
                if (selectedItem1.isBack) {
                    adapter.setMainMenu(true);
                } else {
                    if (menuSelectionListener != null) {
                        RowItem mainRowItem = adapter.getItem(false, 0);
                        menuSelectionListener.onMenuSelected(mainRowItem.title, selectedItem1.title);
                    }
                }
            }
        } else {
            // "Tous" is matched ignoring case and reported as both main and sub selection, since
            // it has no sub-menu.
            if (listItem.title.equalsIgnoreCase("Tous")) {
                if (menuSelectionListener != null) {
                    menuSelectionListener.onMenuSelected(listItem.title, listItem.title);
                }
            } else {
                RowItem selectedItem = adapter.getItem(false, position);
                if (selectedItem.isBack) {
                    adapter.setMainMenu(true);
                } else {
                    if (menuSelectionListener != null) {
                        RowItem mainRowItem = adapter.getItem(false, 0);
                        menuSelectionListener.onMenuSelected(mainRowItem.title, selectedItem.title);
                    }
                }
            }
        }
        // Runs after every click, so the rows redraw for the menu now active.
        adapter.notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener l) {
    }

    /**
     * Adapter that is used to set/retrieve data source to this custom table view.
     * <p>As this table supports multiple data source the custom data adapter used with this table
     * view needs to implement {@link FilterIMultiSourceAdapter}
     * interface.</p>
     *
     * @param adapter custom adapter
     */
    public void setAdapter(FilterIMultiSourceAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * <p>Helper class to store the rows that will appear in the table view
     */
    public static class RowItem {

        // Resource id for item's left icon.
        public int resourceIdLft;

        // Resource id for item's right icon.
        public int resourceIdRgt;

        // Title for the row.
        public String title;

        // drill down enabled.
        public boolean isDrilldownEnabled;

        // indicate selection state for this row.
        public boolean isSelected;

        public boolean isBack;
    }

    /**
     * <p>This is a custom adapter class that is used with custom table view
     * </p>
     */
    public static class MultiDataSourceAdapter extends ArrayAdapter<String> implements FilterIMultiSourceAdapter {

        public final List<String> mainRow;
        public List<List<RowItem>> subRow;

        public int parentPosition = 0;
        public boolean isMainMenu;
        public final int index;
        /**
         * <p>Constructor for the adapter</p>
         *
         * @param context context.
         * @param mainRow main row.
         * @param index   selected main row.
         */
        public MultiDataSourceAdapter(Context context, List<String> mainRow, int index) {
            super(context, index);
            this.mainRow = mainRow;
            this.index = index;
            this.subRow = subRow;
            isMainMenu = true;
        }

        @Override
        public int getCount() {
            int count = 0;
            if (isMainMenu) {
                count = this.mainRow.size();
            } else {
                // The sub-menu uses entry parentPosition - 1. For example, main position 1 shows
                // subRow.get(0), since main row 0 has no sub list.
                count = this.subRow.get(parentPosition - 1).size();
            }
            return count;
        }

        @Override
        public View getView(final int position, View convertor, ViewGroup parentView) {

            List<String> rows;

            rows = mainRow;

            LayoutInflater li = LayoutInflater.from(parentView.getContext());
            View row_view = li.inflate(R.layout.cci_accounts_order_en_carnet_sort_popupview_item, parentView, false);

            CCIListViewChild listViewChild = (CCIListViewChild) row_view.findViewById(R.id.cci_order_detail_filter_item);

            if (listViewChild != null) {
                // Even positions get ALTERNATE_EVEN, and odd ones ALTERNATE_ODD, for striped rows.
                if (position % 2 == 0) {
                    listViewChild.changeState(ALTERNATE_EVEN);
                } else {
                    listViewChild.changeState(ALTERNATE_ODD);
                }
            }


            CCITextView row_text = (CCITextView) row_view.findViewById(R.id.txt_menu_title);

            // The row whose position equals the constructor index is drawn in the highlighted
            // state.
            if (index == position) {
                // Highlight the selected row
                row_text.changeState(ALTERNATE_ODD);
            } else {
                row_text.changeState(ALTERNATE_EVEN);
            }

            // Titles come from mainRow on the main menu, and from the active sub list otherwise.
            row_text.setText(isMainMenu ? rows.get(position) : subRow.get(parentPosition - 1).get(position).title);


            if (isMainMenu) {

            } else {
                // Maps the static column to its main row title. For example, column 2 gives
                // "Sens". Column 0 would index -1 and throw.
                String mainRow = OrdersEnCarnetFilterSelector.mainFilteringRows[OrdersEnCarnetFilterSelector.itemFilterColumn - 1];

            }

            return row_view;
        }

        @Override
        public boolean isMainMenu() {
            return isMainMenu;
        }

        @Override
        public void setMainMenu(boolean mainMenu) {
            isMainMenu = mainMenu;
        }

        @Override
        public void setParentPosition(int position) {
            parentPosition = position;
        }

        @Override
        public RowItem getItem(boolean mainMenu, int position) {
            return null;
        }
    }

    public void setOnMenuSelectionListener(OnMenuSelectionListener listener) {
        menuSelectionListener = listener;
    }

    /**
     * <p>This is a listener interface used to get selection callbacks from the table view
     */
    public interface OnMenuSelectionListener {

        /**
         * @param mainMenuSelectedItem main row selected item.
         * @param subMenuSelectedItem  sub row selected item.
         */
        void onMenuSelected(String mainMenuSelectedItem, String subMenuSelectedItem);
    }
}
