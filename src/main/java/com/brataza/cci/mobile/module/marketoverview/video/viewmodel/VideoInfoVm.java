/*
 * Carries one video's metadata (URLs, description, time stamp, duration, source, title and a list
 * of ISINs) as public fields with getters and setters. Its toString, equals and hashCode all cover
 * the same eight fields, so two instances are equal and hash alike exactly when every field
 * matches, nulls included, and the class is marked Serializable.
 */
package com.brataza.cci.mobile.module.marketoverview.video.viewmodel;

import java.io.Serializable;
import java.util.List;

public class VideoInfoVm implements Serializable {
    public String videoUrl;
    public String imageUrl;
    public String description;
    public String timeStamp;
    public String duration;
    public String sourceName;
    public String title;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this object and its equality.
     */
    public List<String> isins;

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getIsins() {
        return isins;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsins(List<String> isins) {
        this.isins = isins;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "VideoInfoVm{" +
                "videoUrl='" + videoUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", description='" + description + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", duration='" + duration + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", title='" + title + '\'' +
                ", isins=" + isins +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof is false for null, so a null argument returns false here without a separate
        // check; subclass instances can pass.
        if (!(obj instanceof VideoInfoVm)) {
            return false;
        }

        VideoInfoVm other = (VideoInfoVm) obj;

        // Each field check treats two nulls as equal, a null against a non-null as unequal, and
        // otherwise uses String.equals.
        if (getVideoUrl() != null ? !getVideoUrl().equals((other).getVideoUrl()) : (other).getVideoUrl() != null) {
            return false;
        }

        if (getImageUrl() != null ? !getImageUrl().equals(other.getImageUrl()) : other.getImageUrl() != null) {
            return false;
        }

        if (getDescription() != null ? !getDescription().equals(other.getDescription()) : other.getDescription() != null) {
            return false;
        }

        if (getTimeStamp() != null ? !getTimeStamp().equals(other.getTimeStamp()) : other.getTimeStamp() != null) {
            return false;
        }

        if (getDuration() != null ? !getDuration().equals(other.getDuration()) : other.getDuration() != null) {
            return false;
        }

        if (getSourceName() != null ? !getSourceName().equals(other.getSourceName()) : other.getSourceName() != null) {
            return false;
        }

        if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null) {
            return false;
        }

        // List equality compares size and elements in order, so the same ISINs in a different
        // order make the objects unequal.
        return getIsins() != null ? getIsins().equals(other.getIsins()) : other.getIsins() == null;
    }

    /**
     * Because the fields are public and mutable, changing any of them after the object is stored
     * in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        // Null fields add 0 and each step multiplies by 31 before adding the next hash; with only
        // videoUrl set, hash h, the result is h times 31 to the seventh, wrapping on int overflow.
        int result = getVideoUrl() != null ? getVideoUrl().hashCode() : 0;
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getTimeStamp() != null ? getTimeStamp().hashCode() : 0);
        result = 31 * result + (getDuration() != null ? getDuration().hashCode() : 0);
        result = 31 * result + (getSourceName() != null ? getSourceName().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getIsins() != null ? getIsins().hashCode() : 0);

        return result;
    }
}
