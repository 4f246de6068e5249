/*
 * Configuration bundle holding a technical parameter string, the bnpToken with a LocalDate expiry,
 * three on/off flags, minimum and maximum weather bounds as BigDecimal, and the dateSoldeDispo
 * date. Jackson fills it through setters and skips unknown keys. Only dateSoldeDispo uses the
 * shared short-date reverse serializer pair. The bounds are forced through Jackson's BigDecimal
 * deserializer. bnpTokenExpiration carries no annotation, so its JSON form depends on how the
 * ObjectMapper handles org.threeten.bp types. equals and hashCode cover all nine fields, in a
 * different order but over the same set.
 */
package fr.lorveto.bellaren.network.model.octo.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.deser.std.NumberDeserializers;

import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateReverseSerializer;

import java.math.BigDecimal;
import java.util.Date;

import org.threeten.bp.LocalDate;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineTokenConfigurationData {

    /**
     * The string is compared by value in equals and is not interpreted here.
     */
    private String paramTech;

    private String bnpToken;
    /**
     * The expiry uses the org.threeten.bp LocalDate, and its equals and hashCode are used below.
     */
    private LocalDate bnpTokenExpiration;

    /**
     * A primitive boolean stays false when its key is missing. Jackson names this property
     * "balancePreviewActivated" from the isX/setX accessors, so a JSON key spelled
     * "isBalancePreviewActivated" is skipped as unknown; the same applies to the two weather
     * flags.
     */
    private boolean isBalancePreviewActivated;

    private boolean isWeatherActivated;
    private boolean isWeatherFutureActivated;
    /**
     * Builds the BigDecimal straight from the JSON number, so nothing here routes the value
     * through double.
     */
    @JsonDeserialize(using = NumberDeserializers.BigDecimalDeserializer.class)
    private BigDecimal weatherMinValue;
    @JsonDeserialize(using = NumberDeserializers.BigDecimalDeserializer.class)
    private BigDecimal weatherMaxValue;

    /**
     * dateSoldeDispo is read and written in the shared short date format, unlike
     * bnpTokenExpiration, which has no custom serializer.
     */
    @JsonDeserialize(using = JsonShortDateReverseDeserializer.class)
    @JsonSerialize(using = JsonShortDateReverseSerializer.class)
    private Date dateSoldeDispo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OfflineTokenConfigurationData that = (OfflineTokenConfigurationData) o;

        // The primitive flags are compared first with !=, and the nullable objects are compared
        // null-safely after them.
        if (isBalancePreviewActivated != that.isBalancePreviewActivated) {
            return false;
        }
        if (isWeatherActivated != that.isWeatherActivated) {
            return false;
        }
        if (isWeatherFutureActivated != that.isWeatherFutureActivated) {
            return false;
        }
        if (bnpToken != null ? !bnpToken.equals(that.bnpToken) : that.bnpToken != null) {
            return false;
        }
        if (bnpTokenExpiration != null ? !bnpTokenExpiration.equals(that.bnpTokenExpiration) : that.bnpTokenExpiration != null) {
            return false;
        }
        if (paramTech != null ? !paramTech.equals(that.paramTech) : that.paramTech != null) {
            return false;
        }
        // BigDecimal.equals takes scale into account, so 1.0 and 1.00 are unequal bounds;
        // BigDecimal.hashCode also depends on scale, so the two stay consistent.
        if (weatherMaxValue != null ? !weatherMaxValue.equals(that.weatherMaxValue) : that.weatherMaxValue != null) {
            return false;
        }
        if (weatherMinValue != null ? !weatherMinValue.equals(that.weatherMinValue) : that.weatherMinValue != null) {
            return false;
        }
        return dateSoldeDispo != null ? dateSoldeDispo.equals(that.dateSoldeDispo) : that.dateSoldeDispo == null;

    }

    @Override
    public int hashCode() {
        int result = bnpToken != null ? bnpToken.hashCode() : 0;
        result = 31 * result + (bnpTokenExpiration != null ? bnpTokenExpiration.hashCode() : 0);
        // Each flag adds 1 or 0. With every object field null and only isWeatherActivated true,
        // the result is 1 after that step and then 31^5 = 28629151 after the five remaining steps.
        result = 31 * result + (isBalancePreviewActivated ? 1 : 0);
        result = 31 * result + (isWeatherActivated ? 1 : 0);
        result = 31 * result + (isWeatherFutureActivated ? 1 : 0);
        result = 31 * result + (paramTech != null ? paramTech.hashCode() : 0);
        result = 31 * result + (dateSoldeDispo != null ? dateSoldeDispo.hashCode() : 0);
        result = 31 * result + (weatherMaxValue != null ? weatherMaxValue.hashCode() : 0);
        result = 31 * result + (weatherMinValue != null ? weatherMinValue.hashCode() : 0);
        return result;
    }

    public String getBnpToken() {
        return bnpToken;
    }

    public LocalDate getBnpTokenExpiration() {
        return bnpTokenExpiration;
    }

    public Date getDateSoldeDispo() {
        return dateSoldeDispo;
    }

    public String getParamTech() {
        return paramTech;
    }

    public BigDecimal getWeatherMaxValue() {
        return weatherMaxValue;
    }

    public BigDecimal getWeatherMinValue() {
        return weatherMinValue;
    }

    public boolean isBalancePreviewActivated() {
        return isBalancePreviewActivated;
    }

    public boolean isWeatherActivated() {
        return isWeatherActivated;
    }

    public boolean isWeatherFutureActivated() {
        return isWeatherFutureActivated;
    }

    /**
     * The setter drops the "is" prefix so that it names the same Jackson property as
     * isBalancePreviewActivated().
     */
    public void setBalancePreviewActivated(boolean balanceActivated) {
        isBalancePreviewActivated = balanceActivated;
    }

    public void setBnpToken(String bnpToken) {
        this.bnpToken = bnpToken;
    }

    /**
     * Stores the given LocalDate; it is immutable, so sharing the instance cannot change this
     * object later.
     */
    public void setBnpTokenExpiration(LocalDate bnpTokenExpiration) {
        this.bnpTokenExpiration = bnpTokenExpiration;
    }

    public void setDateSoldeDispo(Date dateSoldeDispo) {
        this.dateSoldeDispo = dateSoldeDispo;
    }

    public void setParamTech(String paramTech) {
        this.paramTech = paramTech;
    }

    public void setWeatherActivated(boolean weatherActivated) {
        isWeatherActivated = weatherActivated;
    }

    public void setWeatherFutureActivated(boolean weatherFutureActivated) {
        isWeatherFutureActivated = weatherFutureActivated;
    }

    public void setWeatherMaxValue(BigDecimal weatherMaxValue) {
        this.weatherMaxValue = weatherMaxValue;
    }

    public void setWeatherMinValue(BigDecimal weatherMinValue) {
        this.weatherMinValue = weatherMinValue;
    }

    /**
     * LocalDate prints in ISO form and dateSoldeDispo through Date.toString, neither in the JSON
     * date format.
     */
    @Override
    public String toString() {
        return "OfflineTokenConfigurationData{" +
                "bnpToken='" + bnpToken + '\'' +
                ", bnpTokenExpiration='" + bnpTokenExpiration +
                ", isBalancePreviewActivated=" + isBalancePreviewActivated +
                ", isWeatherActivated=" + isWeatherActivated +
                ", isWeatherFutureActivated=" + isWeatherFutureActivated +
                ", weatherMinValue=" + weatherMinValue +
                ", weatherMaxValue=" + weatherMaxValue +
                ", paramTech='" + paramTech + '\'' +
                ", dateSoldeDispo=" + dateSoldeDispo +
                '}';
    }
}
