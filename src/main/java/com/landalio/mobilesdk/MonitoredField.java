package com.landalio.mobilesdk;

public interface MonitoredField {
    void clearText();

    String getFieldName();

    void setFieldName(String fieldName);
}
