package com.brataza.cci.mobile.module.intelligentorder.models;

/**
 * One label/value row of the position protection details list (declared nowhere in the first
 * commit; members are those PositionProtectionDetailsAdapter and PositionProtectionDetailsVmc use).
 */
public class PositionProtectionDetailsListItem {

    public final String label;
    public final String value;

    public PositionProtectionDetailsListItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
