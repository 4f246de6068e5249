/*
 * Plain holder for one dated event entry, with date, time, type, details, logo URL and an economy
 * flag.
 */
package com.brataza.cci.mobile.module.marketoverview.models;

/**
 * The fields are public, so callers can set them directly without going through the setters.
 */
public class EventSourceVm {
    public String dateString;
    public String eventType;
    public String time;
    public boolean isEconomy;
    public String details;
    public String logoUrl;

    public String getDateString() {
        return dateString;
    }

    public String getDetails() {
        return details;
    }

    public String getEventType() {
        return eventType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTime() {
        return time;
    }

    /**
     * Bean-style getter for the boolean, paired with setEconomy below.
     */
    public boolean isEconomy() {
        return isEconomy;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEconomy(boolean economy) {
        isEconomy = economy;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
