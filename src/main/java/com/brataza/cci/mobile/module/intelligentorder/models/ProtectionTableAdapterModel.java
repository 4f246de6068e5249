/*
 * Holds table content for an adapter as a nested list of cells plus separate row and column
 * counts. The counts are set independently of contentList, so nothing here keeps them consistent
 * with the list sizes.
 */
package com.brataza.cci.mobile.module.intelligentorder.models;

import java.util.List;

public class ProtectionTableAdapterModel {
    public int columnCount;
    public int rowCount;
    public List<List<TableCellModel>> contentList;

    public int getColumnCount() {
        return columnCount;
    }
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
    public List<List<TableCellModel>> getContentList() {
        return contentList;
    }
    public void setContentList(List<List<TableCellModel>> contentList) {
        this.contentList = contentList;
    }
    public int getRowCount() {
        return rowCount;
    }
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
