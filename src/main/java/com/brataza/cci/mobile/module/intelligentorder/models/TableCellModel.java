/*
 * Holds one table cell's text and whether its info icon should show. The one-argument constructor
 * leaves infoIconVisible at its default false, so only the two-argument constructor or the setter
 * turns the icon on.
 */
package com.brataza.cci.mobile.module.intelligentorder.models;

public class TableCellModel {
    public String contentText;
    public boolean infoIconVisible;

    public TableCellModel(String contentText) {
        this.contentText = contentText;
    }

    public TableCellModel(String contentText, boolean infoIconVisible) {
        this.contentText = contentText;
        this.infoIconVisible = infoIconVisible;
    }

    public String getContentText() {
        return contentText;
    }

    public boolean isInfoIconVisible() {
        return infoIconVisible;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setInfoIconVisible(boolean infoIconVisible) {
        this.infoIconVisible = infoIconVisible;
    }
}
