/*
 * Pair of minimum and maximum balance threshold values kept as strings; Jackson fills them through
 * setters and skips unknown keys. Nothing here checks that the minimum is below the maximum or
 * that either value parses as a number. Both fields take part in equals and hashCode null-safely,
 * which lets OfflineAccountInfosData compare thresholds by value.
 */
package fr.lorveto.bellaren.network.model.octo.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineBalanceThresholdsData {

    private String minValue;
    private String maxValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OfflineBalanceThresholdsData that = (OfflineBalanceThresholdsData) o;

        // A null minimum only matches another null minimum.
        if (minValue != null ? !minValue.equals(that.minValue) : that.minValue != null) {
            return false;
        }
        return maxValue != null ? maxValue.equals(that.maxValue) : that.maxValue == null;

    }

    @Override
    public int hashCode() {
        // With a null minimum and a maximum whose hash is h, the result is h, because 31·0 + h =
        // h.
        int result = minValue != null ? minValue.hashCode() : 0;
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        return result;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    /**
     * Values are printed in quotes, and null prints as 'null' inside them.
     */
    @Override
    public String toString() {
        return "OfflineBalanceThresholdsData{" +
                "minValue='" + minValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                '}';
    }
}
