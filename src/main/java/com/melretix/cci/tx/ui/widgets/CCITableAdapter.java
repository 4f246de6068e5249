package com.melretix.cci.tx.ui.widgets;

import android.view.View;

public interface CCITableAdapter {
    /**
     * {@link CCITableView} calls this to get the number of rows to be created.
     *
     * @return the number of rows
     */
    int getRowCount();

    /**
     * {@link CCITableView} calls this to get the number of columns to be created.
     *
     * @return the number of columns
     */
    int getColumnCount();

    /**
     * {@link CCITableView} calls this to get the cell view Y-coordinate and X-coordinate for
     * View creation.
     *
     * @param row    the cell Y-coordinate
     * @param column the cell X-coordinate
     * @return the cell view to be added to {@link CCITableView}
     */
    View getCellView(int row, int column);

    /**
     * {@link CCITableView} calls this to get the row wrapper, a view that hold all cells per row.
     *
     * @param row the row index, Y-coordinate
     * @return the row wrapper layout id; if -1 is returned a new LinearLayout is used
     */
    int getRowContainer(int row);

    /**
     * {@link CCITableView} calls this to bind the values contains in the cell.
     *
     * @param cellView the cell view
     * @param row      the cell Y-coordinate
     * @param column   the cell X-coordinate
     */
    void bindView(View cellView, int row, int column);

    /**
     * Called after the row wrapper is already inside rowView and before the row joins the table,
     * so states set here apply from the first draw.
     */
    void onCreateRowView(CCIStateSwitcherLayout rowView, int index);
}
