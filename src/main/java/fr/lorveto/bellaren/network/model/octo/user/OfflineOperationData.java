/*
 * One past account operation: a date, a label, a family label and an amount held as a string. The
 * date uses the shared short-date reverse serializer pair, the other fields use Jackson's
 * defaults, and unknown keys are skipped. Instances compare by value over all four fields.
 * OfflineAccountInfosData relies on this when it compares its lists of operations.
 */
package fr.lorveto.bellaren.network.model.octo.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateReverseSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineOperationData {

    /**
     * Both annotations keep reading and writing symmetric; without one of them, a round trip would
     * use two different date formats.
     */
    @JsonDeserialize(using = JsonShortDateReverseDeserializer.class)
    @JsonSerialize(using = JsonShortDateReverseSerializer.class)
    private Date date;
    private String label;
    private String familyLabel;
    private String amount;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OfflineOperationData that = (OfflineOperationData) o;

        // Date.equals compares exact instants, so the same day with a different time counts as a
        // different operation.
        if (date != null ? !date.equals(that.date) : that.date != null) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if (familyLabel != null ? !familyLabel.equals(that.familyLabel) : that.familyLabel != null) {
            return false;
        }
        return amount != null ? amount.equals(that.amount) : that.amount == null;

    }

    @Override
    public int hashCode() {
        // Folds date, label, family label and amount in the same order as equals, with null as 0,
        // so operations with equal contents hash alike.
        int result = date != null ? date.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (familyLabel != null ? familyLabel.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    /**
     * The amount stays a string; nothing here parses it or checks its sign.
     */
    public String getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }

    public String getFamilyLabel() {
        return familyLabel;
    }

    public String getLabel() {
        return label;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Date is mutable and is stored as given, so changing it later changes this object's equality
     * and hash.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setFamilyLabel(String familyLabel) {
        this.familyLabel = familyLabel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The date prints through Date.toString, not through the JSON short format.
     */
    @Override
    public String toString() {
        return "OfflineOperationData{" +
                "date=" + date +
                ", label='" + label + '\'' +
                ", familyLabel='" + familyLabel + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
