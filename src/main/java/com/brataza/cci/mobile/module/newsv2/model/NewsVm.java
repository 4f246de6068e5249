/*
 * Serializable holder for one news item as the list shows it. The presenter fills it from a
 * backend item through the setters, storing the raw timestamp next to a display date-time. The
 * view and the detail navigation read it back through the getters. Fields are also public, and
 * nothing here validates or copies values.
 */
package com.brataza.cci.mobile.module.newsv2.model;

import java.io.Serializable;
import java.util.List;

/**
 * Local Object to hold values received from newsBM.
 */
public class NewsVm implements Serializable {

    /**
     * The presenter sets this to true when the backend item has a non-null video URL; items built
     * from null input, or without a video URL, keep the default false.
     */
    public boolean isVideoNews;
    /**
     * Display text built by the presenter as the formatted date, then ", ", then hour:minute, both
     * in the device's default time zone; null when the raw timestamp is missing.
     */
    public String  newsDateTime;
    public String  newsTeaserUrl;
    /**
     * Raw string as received, expected in the English pattern EEE, dd MMM yyyy HH:mm:ss Z; the
     * presenter re-parses the last item's value to request older news, so it must keep that form.
     */
    public String  newsTimeStamp;
    public String  newsHeader;
    public String  newsDescription;
    public String  newsSource;
    public String videoNewsUrl;
    public String newsContent;
    /**
     * The list object taken from the backend item without a copy, and handed on unchanged into the
     * video detail model.
     */
    public List<String> isins;

    public List<String> getIsins() {
        return isins;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsDateTime() {
        return newsDateTime;
    }

    public String getNewsHeader() {
        return newsHeader;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsTeaserUrl() {
        return newsTeaserUrl;
    }

    public String getNewsTimeStamp() {
        return newsTimeStamp;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getVideoNewsUrl() {
        return videoNewsUrl;
    }

    public boolean isVideoNews() {
        return isVideoNews;
    }

    public void setIsins(List<String> isins) {
        this.isins = isins;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public void setNewsDateTime(String newsDateTime) {
        this.newsDateTime = newsDateTime;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
    }

    public void setNewsHeader(String newsHeader) {
        this.newsHeader = newsHeader;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public void setNewsTeaserUrl(String newsTeaserUrl) {
        this.newsTeaserUrl = newsTeaserUrl;
    }

    public void setNewsTimeStamp(String newsTimeStamp) {
        this.newsTimeStamp = newsTimeStamp;
    }

    /**
     * Writes the public isVideoNews field, which is read back through isVideoNews().
     */
    public void setVideoNews(boolean videoNews) {
        isVideoNews = videoNews;
    }

    public void setVideoNewsUrl(String videoNewsUrl) {
        this.videoNewsUrl = videoNewsUrl;
    }

    @Override
    public String toString() {
        // Prints every field, including full content and URLs, so logging an item logs all of it.
        return "NewsVm{" +
                "isVideoNews=" + isVideoNews +
                ", newsDateTime='" + newsDateTime + '\'' +
                ", newsTeaserUrl='" + newsTeaserUrl + '\'' +
                ", newsHeader='" + newsHeader + '\'' +
                ", newsDescription='" + newsDescription + '\'' +
                ", newsSource='" + newsSource + '\'' +
                ", isins=" + isins +
                ", videoNewsUrl='" + videoNewsUrl + '\'' +
                ", newsContent='" + newsContent + '\'' +
                ", newsTimeStamp='" + newsTimeStamp + '\'' +
                '}';
    }
}
