/*
 * Supplies table cells from a ProtectionTableAdapterModel's grid of cell models, with row and
 * column counts taken from the model (zero when it is null). getCellView picks the header layout
 * for row 0 and the body layout for other rows, and both expose the same text id, so one
 * ViewHolder type serves both. bindView then writes the cell model's text at [row][column] into
 * that text view. Rows alternate between highlighted and normal.
 */
package com.brataza.cci.mobile.module.intelligentorder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.cci.tx.ui.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.tx.ui.widgets.CCITableAdapter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableAdapterModel;
import com.brataza.cci.mobile.module.intelligentorder.models.TableCellModel;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * Table Adapter class for protection details table.
 *
 */

public class ProtectionDetailsTableAdapter implements CCITableAdapter {
    public static final String TAG = ProtectionDetailsTableAdapter.class.getName();
    public final LayoutInflater inflater;
    public final ProtectionTableAdapterModel dataModel;
    /**
     * Captured once in the constructor and left null when the model is null, which bindView logs
     * instead of binding.
     */
    public List<List<TableCellModel>> contentList = null;

    public ProtectionDetailsTableAdapter(Context context, ProtectionTableAdapterModel dataModel) {
        inflater = LayoutInflater.from(context);
        this.dataModel = dataModel;
        if (dataModel != null) {
            contentList = dataModel.getContentList();
        }
    }

    @Override
    public void bindView(View cellView, int row, int column) {
        final ViewHolder viewHolder = (ViewHolder) cellView.getTag();

        // Only null or empty lists are rejected, so row and column must lie within the list sizes.
        if (contentList != null && !contentList.isEmpty()) {
            final List<TableCellModel> tableCellModelList = contentList.get(row);
            if (tableCellModelList != null && !tableCellModelList.isEmpty()) {
                final TableCellModel tableCellModel = tableCellModelList.get(column);
                final String tableContent = tableCellModel.getContentText();
                viewHolder.textView.setText(tableContent);
            } else {
                Logger.e(TAG, "bindView: list at row position " + row + " is null or empty. data will not be bind!");
            }
        } else {
            Logger.e(TAG, "bindView: " + "contentList is null or empty. data will not be bind!");
        }

    }

    @Override
    public View getCellView(int row, int column) {
        final View view;
        // Header styling is fixed when the cell is inflated, so bindView only sets text and does
        // not need the row number.
        if (row == 0) {
            view = inflater.inflate(R.layout.cci_protection_table_header_cell_layout, null);
        } else {
            view = inflater.inflate(R.layout.cci_position_protection_table_cell_layout, null);
        }
        final ViewHolder viewHolder = new ViewHolder();
        // Both cell layouts must contain this id, or textView is null and bindView fails.
        viewHolder.textView = (CCITextView) view.findViewById(R.id.cci_protection_table_cell_text);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public int getColumnCount() {
        // With no model, the table has 0 columns and 0 rows, so nothing is drawn.
        return dataModel != null ? dataModel.getColumnCount() : 0;
    }

    @Override
    public int getRowContainer(int row) {
        return R.layout.cci_protection_table_row_container;
    }

    @Override
    public int getRowCount() {
        return dataModel != null ? dataModel.getRowCount() : 0;
    }

    @Override
    public void onCreateRowView(CCIStateSwitcherLayout rowView, int row) {
        // Row 0, the header, is highlighted, and the rows after it alternate normal and
        // highlighted.
        if (row % 2 == 0)
            rowView.setHighLight(true);
        else
            rowView.setNormal(true);
    }

    public class ViewHolder {
        public CCITextView textView;

        private ViewHolder() {}
    }
}
