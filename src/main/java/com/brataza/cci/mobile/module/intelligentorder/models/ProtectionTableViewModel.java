/*
 * Carries the display state of a protection table section: a header text, a fallback text and
 * three visibility flags, read through getters and written through setters or directly through the
 * public fields. A new instance has null texts and every flag false until a caller sets them, so
 * visibility must be switched on explicitly for each part.
 */
package com.brataza.cci.mobile.module.intelligentorder.models;

public class ProtectionTableViewModel {
    public String headerText;
    public boolean headerVisible;
    public boolean tableVisible;
    public String fallBackText;
    public boolean fallBackTextVisible;

    public ProtectionTableViewModel() {
    }

    public String getFallBackText() {
        return fallBackText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public boolean isFallBackTextVisible() {
        return fallBackTextVisible;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public boolean isTableVisible() {
        return tableVisible;
    }

    public void setFallBackText(String fallBackText) {
        this.fallBackText = fallBackText;
    }

    public void setFallBackTextVisible(boolean fallBackTextVisible) {
        this.fallBackTextVisible = fallBackTextVisible;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public void setTableVisible(boolean tableVisible) {
        this.tableVisible = tableVisible;
    }
}
