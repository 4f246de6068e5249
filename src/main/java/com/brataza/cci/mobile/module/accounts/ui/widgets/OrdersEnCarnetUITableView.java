/*
 * A ListView that runs a two-level sort menu: the adapter shows either the main rows or the sub
 * rows, and each click either switches level or reports a choice. A main-row click copies that
 * row's title into sub row 0 and switches to the sub list. In the sub list, a click on a back row
 * returns to the main list; any other row sends the listener sub row 0's title (the main choice)
 * and the clicked title. The adapter marks the current sort using the static column and mode kept
 * in OrdersEnCarnetSortingSelector, where the column is 1-based and the mode is a sub-row index.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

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

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class OrdersEnCarnetUITableView extends ListView implements AdapterView.OnItemClickListener
{
    public OnMenuSelectionListener menuSelectionListener;

    public OrdersEnCarnetUITableView(Context context) {
        super(context);
        // Goes through super because this class overrides setOnItemClickListener to ignore its
        // argument; without this call, clicks would never reach onItemClick.
        super.setOnItemClickListener(this);
    }

    public OrdersEnCarnetUITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemClickListener(this);
    }

    public OrdersEnCarnetUITableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnItemClickListener(this);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the current adapter to implement orderEncarnetIMultiSourceAdapter; any
        // other adapter fails here with a ClassCastException.
        orderEncarnetIMultiSourceAdapter adapter = (orderEncarnetIMultiSourceAdapter)this.getAdapter();
        if (adapter.isMainMenu()) {
            RowItem subRow = (RowItem) adapter.getItem(true, position);
            // Sub row 0 also serves as the header of the sub list, so its title is overwritten
            // with the chosen main title; the selection branch below reads it back from there.
            RowItem mainRow = (RowItem) adapter.getItem(false, 0);
            mainRow.title = subRow.title;
            adapter.setMainMenu(false);
        } else {
            RowItem subRow = (RowItem) adapter.getItem(false, position);
            if (subRow.isBack) {
                adapter.setMainMenu(true);
            }
            else if (menuSelectionListener !=null) {
                // Reads sub row 0, whose title was set to the main choice by the earlier main-row
                // click.
                RowItem mainRow = (RowItem) adapter.getItem(false, 0);
                this.menuSelectionListener.onMenuSelected(mainRow.title, subRow.title);
            }
        }
        // Runs in every branch, so level switches and changes to the marks show at once.
        adapter.notifyDataSetChanged();
    }
    
    @SuppressWarnings("all")
    public void setAdapter(orderEncarnetIMultiSourceAdapter adapter) {
        super.setAdapter(adapter);
    }

    // Item clicks are always handled by this view itself
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    }

    public interface OnMenuSelectionListener
    {
        public void onMenuSelected(String main, String subtype);
    }

    public void setOnMenuSelectionListener(OnMenuSelectionListener listener) {
        this.menuSelectionListener = listener;
    }
    
    public static class MultiDataSourceAdapter extends ArrayAdapter<RowItem> implements orderEncarnetIMultiSourceAdapter {
        //The main rows to display
        public final List<RowItem> mainRow;
        
        //The sub rows to display
        public final List<RowItem> subRow;
        
        //a flag which indicates whether main rows are visible or not
        public boolean isMainMenu;

        /**
         * Passes no list to ArrayAdapter, so its own storage stays empty; the count and the rows
         * come from the two lists through the overrides below. The adapter starts on the main
         * level.
         */
        public MultiDataSourceAdapter(Context context, int resource, List<RowItem> row, List<RowItem> subRow) {
            super(context, resource);
            this.mainRow = row;
            this.subRow = subRow;
            this.isMainMenu = true;
        }
        
        @Override
        public int getCount() {
            List<RowItem> dataSource;
            if (this.isMainMenu)
                dataSource = this.mainRow;
            else dataSource = this.subRow;
            
                // The count depends on the level shown, so each change of isMainMenu has to be
                // followed by a notify call.
                return dataSource.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            List<RowItem> dataSource;
            if (this.isMainMenu) {
                dataSource = this.mainRow;
            }
            else dataSource  = this.subRow;
            
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A fresh row is inflated on every call and convertView is never reused, so no
            // visibility set on an earlier row can carry over into this one.
            View convertView1 = inflater.inflate(R.layout.cci_accounts_order_en_carnet_sort_popupview_item, null);
            TextView txtTitle = (TextView) convertView1.findViewById(R.id.txt_menu_title);
            ImageView arrowRight = (ImageView) convertView1.findViewById(R.id.arrow_right);
            ImageView arrowLeft = (ImageView) convertView1.findViewById(R.id.arrow_left);
            ImageView sortingCriteria = (ImageView) convertView1.findViewById(R.id.watchlist_sorting_criteria);
            txtTitle.setText(dataSource.get(position).title);
            
           
            if (this.isMainMenu) {
                arrowRight.setVisibility(View.VISIBLE);
                // The stored column is 1-based: a column of 2 marks main position 1.
                if(OrdersEnCarnetSortingSelector.itemSortColumn == position + 1)
                {
                    sortingCriteria.setVisibility(ImageView.VISIBLE);
                    arrowLeft.setVisibility(View.GONE);
                }
            }
 
            if (!this.isMainMenu && position == 0){
            	arrowLeft.setVisibility(View.VISIBLE);
            }

            // A sub row is marked only when its index equals the stored mode and this sub list
            // belongs to the stored column. That is checked by matching sub row 0's title against
            // mainSortingRows[column - 1]. For example, column 2 and mode 3 mark sub position 3
            // only when the second main title was chosen.
            if(!this.isMainMenu && OrdersEnCarnetSortingSelector.itemSortMode == position)
            {
               if(dataSource.get(0).title.equalsIgnoreCase((OrdersEnCarnetSortingSelector.mainSortingRows[OrdersEnCarnetSortingSelector.itemSortColumn - 1])))
               {
                    sortingCriteria.setVisibility(ImageView.VISIBLE);
                    arrowLeft.setVisibility(View.GONE);
               }
            }

                                return convertView1;
        }

        @Override
        public boolean isMainMenu() {
                        return isMainMenu;
        }

        @Override
        public void setMainMenu(boolean isInMainList) {
                        this.isMainMenu = isInMainList;
        }

        @Override
        public RowItem getItem(boolean isMainRowRequested, int position) {
            // Reads from the requested list, whatever level is currently shown.
            if (isMainRowRequested) return this.mainRow.get(position);
            return this.subRow.get(position);
        }
    }

    /**
     * Plain row holder; within this file only title and isBack are read.
     */
    public static class RowItem {
        public String title;
        public boolean isDrilldownEnabled;
        public boolean isBack;
        public boolean isSelected;
        public int resourceIdLft;
        public int resourceIdRgt;

    }
}
