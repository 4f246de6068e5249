/*
 * Account snapshot holding balance figures as strings, a balance date, a list of recent operations
 * and a pair of thresholds. Jackson builds it through setters and skips unknown keys. The date
 * goes through the shared short-date reverse deserializer and serializer pair. The nested
 * OfflineOperationData and OfflineBalanceThresholdsData have their own value-based equals and
 * hashCode, so comparing two snapshots compares the whole tree.
 */
package fr.lorveto.bellaren.network.model.octo.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateReverseSerializer;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineAccountInfosData {

    private String balance;
    /**
     * Both annotations are needed so that reading and writing use the same shared format instead
     * of Jackson's default Date handling; removing one breaks round trips.
     */
    @JsonDeserialize(using = JsonShortDateReverseDeserializer.class)
    @JsonSerialize(using = JsonShortDateReverseSerializer.class)
    private Date balanceDate;
    private String operationToCome;
    private String futureBalance;
    /**
     * List equality compares elements in order, so the same operations in a different order make
     * two snapshots unequal.
     */
    private List<OfflineOperationData> lastOperations;
    private OfflineBalanceThresholdsData thresholds;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OfflineAccountInfosData that = (OfflineAccountInfosData) o;

        // Each field is compared null-safely, and the first mismatch returns false.
        if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
            return false;
        }
        // Date.equals compares exact instants, so two dates on the same day with different times
        // are unequal.
        if (balanceDate != null ? !balanceDate.equals(that.balanceDate) : that.balanceDate != null) {
            return false;
        }
        if (operationToCome != null ? !operationToCome.equals(that.operationToCome) : that.operationToCome != null) {
            return false;
        }
        if (futureBalance != null ? !futureBalance.equals(that.futureBalance) : that.futureBalance != null) {
            return false;
        }
        if (lastOperations != null ? !lastOperations.equals(that.lastOperations) : that.lastOperations != null) {
            return false;
        }
        return thresholds != null ? thresholds.equals(that.thresholds) : that.thresholds == null;

    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order as equals, with null counting as 0; if only balance
        // is set with hash h, the result is h·31^5, wrapping on int overflow.
        int result = balance != null ? balance.hashCode() : 0;
        result = 31 * result + (balanceDate != null ? balanceDate.hashCode() : 0);
        result = 31 * result + (operationToCome != null ? operationToCome.hashCode() : 0);
        result = 31 * result + (futureBalance != null ? futureBalance.hashCode() : 0);
        result = 31 * result + (lastOperations != null ? lastOperations.hashCode() : 0);
        result = 31 * result + (thresholds != null ? thresholds.hashCode() : 0);
        return result;
    }

    public String getBalance() {
        return balance;
    }

    public Date getBalanceDate() {
        return balanceDate;
    }

    public String getFutureBalance() {
        return futureBalance;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this snapshot's equality
     * and hash.
     */
    public List<OfflineOperationData> getLastOperations() {
        return lastOperations;
    }

    public String getOperationToCome() {
        return operationToCome;
    }

    public OfflineBalanceThresholdsData getThresholds() {
        return thresholds;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    public void setFutureBalance(String futureBalance) {
        this.futureBalance = futureBalance;
    }

    public void setLastOperations(List<OfflineOperationData> lastOperations) {
        this.lastOperations = lastOperations;
    }

    public void setOperationToCome(String operationToCome) {
        this.operationToCome = operationToCome;
    }

    public void setThresholds(OfflineBalanceThresholdsData thresholds) {
        this.thresholds = thresholds;
    }

    /**
     * Nested values print through their own toString, and the list prints through List's toString.
     */
    @Override
    public String toString() {
        return "OfflineAccountInfosData{" +
                "balance='" + balance + '\'' +
                ", balanceDate=" + balanceDate +
                ", operationToCome='" + operationToCome + '\'' +
                ", futureBalance='" + futureBalance + '\'' +
                ", lastOperations=" + lastOperations +
                ", thresholds=" + thresholds +
                '}';
    }
}
