/*
 * Supplies the cells of a table widget from a ProtectionTableAdapterModel's grid of cell models,
 * with row and column counts taken from the model (zero when it is null). getCellView inflates one
 * cell layout and caches its two text views and info icon in a ViewHolder tag. bindView then looks
 * up the model at [row][column] and fills either the header text (row 0) or the body text, and
 * shows or hides the icon. While binding, any cell whose info icon is visible sets an adapter-wide
 * flag, so isInfoIconVisible is meaningful only after cells have been bound. Rows alternate
 * between highlighted and normal styling.
 */
package com.brataza.cci.mobile.module.intelligentorder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melretix.cci.tx.ui.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.tx.ui.widgets.CCITableAdapter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableAdapterModel;
import com.brataza.cci.mobile.module.intelligentorder.models.TableCellModel;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * Table Adapter class for order protection details table.
 *
 */

public class OrderProtectionTableAdapter implements CCITableAdapter {
    public static final String TAG = OrderProtectionTableAdapter.class.getName();
    public final LayoutInflater inflater;
    public final ProtectionTableAdapterModel dataModel;
    /**
     * Read once in the constructor and left null when the model is null, which bindView logs as
     * missing content.
     */
    public List<List<TableCellModel>> contentList = null;
    public boolean infoIconVisible;

    public OrderProtectionTableAdapter(Context context, ProtectionTableAdapterModel dataModel) {
        inflater = LayoutInflater.from(context);
        this.dataModel = dataModel;
        if (dataModel != null) {
            contentList = dataModel.getContentList();
        }
    }

    private void setContent(ViewHolder viewHolder, TableCellModel tableCellModel, int row) {
        String tableContent = tableCellModel.getContentText();

        // Row 0 is the header row. Both visibilities are set on every call, so exactly one of the
        // two text views is shown.
        if (row == 0) {
            viewHolder.tvTextContent.setVisibility(View.GONE);
            viewHolder.tvTextHeaderContent.setVisibility(View.VISIBLE);
            viewHolder.tvTextHeaderContent.setText(tableContent);
        } else {
            viewHolder.tvTextHeaderContent.setVisibility(View.GONE);
            viewHolder.tvTextContent.setVisibility(View.VISIBLE);
            viewHolder.tvTextContent.setText(tableContent);
        }


    }

    private void setInfoIconVisibility(ViewHolder viewHolder, TableCellModel tableCellModel) {
        final boolean infoVisible = tableCellModel.isInfoIconVisible();
        if (infoVisible) {
            // adapter level flag to store the state of info icon visibility.
            // if at least one info icon is visible, mark flag as true and pass this flag to the view
            // to print the info icon dialog information.
            infoIconVisible = true;
        }
        // GONE rather than INVISIBLE, so a cell without an icon leaves no empty space for it.
        final int visibility = infoVisible ? View.VISIBLE : View.GONE;
        viewHolder.ivInfoIcon.setVisibility(visibility);
    }

    @Override
    public void bindView(View cellView, int row, int column) {
        // The tag is the ViewHolder set in getCellView, so cellView must be a view created by this
        // adapter or the cast fails.
        final ViewHolder viewHolder = (ViewHolder) cellView.getTag();

        // Each level is checked for null or empty, and a failing level logs and leaves the cell
        // unfilled. Only emptiness is checked, so row and column must still be within the list
        // sizes.
        if (contentList != null && !contentList.isEmpty()) {
            final List<TableCellModel> tableCellModelList = contentList.get(row);
            if (tableCellModelList != null && !tableCellModelList.isEmpty()) {
                final TableCellModel tableCellModel = tableCellModelList.get(column);
                if (tableCellModel != null) {
                    setContent(viewHolder, tableCellModel, row);
                    setInfoIconVisibility(viewHolder, tableCellModel);
                } else {
                    Logger.e(TAG, "bindView: model item is null at row:" + row +" column:"+column+". data will not be bind!");
                }
            } else {
                Logger.e(TAG, "bindView: list at row position " + row + " is null or empty. data will not be bind!");
            }
        } else {
            Logger.e(TAG, "bindView: " + "contentList is null or empty. data will not be bind!");
        }

    }

    @Override
    public View getCellView(int row, int column) {
        // A fresh cell is inflated on every call, and its views are looked up once here rather
        // than on every bind.
        final View view = inflater.inflate(R.layout.cci_order_protection_table_cell_layout, null);
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvTextContent = (CCITextView) view.findViewById(R.id.cci_protection_table_cell_text);
        viewHolder.tvTextHeaderContent = (CCITextView) view.findViewById(R.id.cci_protection_table_cell_header_text);
        viewHolder.ivInfoIcon = (ImageView) view.findViewById(R.id.cci_order_protection_table_cell_info_icon);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public int getColumnCount() {
        // Returning 0 without a model gives the table no columns.
        return dataModel != null ? dataModel.getColumnCount() : 0;
    }

    @Override
    public int getRowContainer(int row) {
        // Every row, including the header row, uses the same container layout.
        return R.layout.cci_protection_table_row_container;
    }

    @Override
    public int getRowCount() {
        return dataModel != null ? dataModel.getRowCount() : 0;
    }

    @Override
    public void onCreateRowView(CCIStateSwitcherLayout rowView, int row) {
        // Even rows are highlighted and odd rows normal: for example, rows 0 and 2 are highlighted
        // and rows 1 and 3 are normal.
        if (row % 2 == 0)
            rowView.setHighLight(true);
        else
            rowView.setNormal(true);
    }

    /**
     * Becomes true once any bound cell has shown an info icon, and nothing here resets it to
     * false.
     */
    public boolean isInfoIconVisible() {
        return infoIconVisible;
    }

    public class ViewHolder {
        public CCITextView tvTextContent;
        public CCITextView tvTextHeaderContent;
        public ImageView ivInfoIcon;

        private ViewHolder() {}
    }
}
