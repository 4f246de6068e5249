/*
 * Holds one user's profile and session details, read from JSON through Jackson, as a mutable bean.
 * Every field has a plain getter and setter that return or store the value as is, with no
 * validation or copying. equals and hashCode derive identity from the field values. Because
 * hashCode reads mutable fields, an instance used as a hash key must not be changed while it sits
 * in a hash-based collection.
 */
package fr.lorveto.bellaren.network.model.octo.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.Map;

/**
 * Jackson skips JSON properties that have no matching setter instead of failing, so extra server
 * fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserData {

    private String identifier;
    private String authentName;
    private String customName;
    private Date loginDateTime;
    private Date lastVisit;
    private String segment;
    private Map<String, Boolean> flags;
    private OfflineTokenConfigurationData offlineTokenConfigurationData;
    /**
     * Primitive, so a payload without this property leaves it at 0 rather than null.
     */
    private int connectionCount;
    private boolean isRepresentative;
    private OfflineAccountInfosData accountInfos;
    private String avatarPlaceholder;
    /**
     * Starts as FALSE, so a payload without this property reads as not underage. setUnderage(null)
     * can still make getUnderage return null.
     */
    private Boolean isUnderage = Boolean.FALSE;
    private String unencryptedIdentifier;
    private String userIdFromBot;
    private FingerprintAuthenticationData fingerprintAuthentication;

    public String getIdentifier() {
        return identifier;
    }

    public String getAuthentName() {
        return authentName;
    }

    public String getCustomName() {
        return customName;
    }

    public OfflineAccountInfosData getAccountInfos() {
        return accountInfos;
    }

    public Date getLastVisit() {
        return lastVisit;
    }

    public String getSegment() {
        return segment;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this object and in
     * its equals and hashCode.
     */
    public Map<String, Boolean> getFlags() {
        return flags;
    }

    public OfflineTokenConfigurationData getOfflineTokenConfigurationData() {
        return offlineTokenConfigurationData;
    }

    public int getConnectionCount() {
        return connectionCount;
    }

    public boolean isRepresentative() {
        return isRepresentative;
    }

    public String getAvatarPlaceholder() {
        return avatarPlaceholder;
    }

    public Boolean getUnderage() {
        return isUnderage;
    }

    public FingerprintAuthenticationData getFingerprintAuthentication() {
        return fingerprintAuthentication;
    }

    public String getUnencryptedIdentifier() {
        return unencryptedIdentifier;
    }

    public Date getLoginDateTime() {
        return loginDateTime;
    }

    public String getUserIdFromBot() {
        return userIdFromBot;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setAuthentName(String authentName) {
        this.authentName = authentName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setLoginDateTime(Date loginDateTime) {
        this.loginDateTime = loginDateTime;
    }

    public void setLastVisit(Date lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setAccountInfos(OfflineAccountInfosData accountInfos) {
        this.accountInfos = accountInfos;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    /**
     * Keeps the caller's map reference rather than a copy.
     */
    public void setFlags(Map<String, Boolean> flags) {
        this.flags = flags;
    }

    public void setOfflineTokenConfigurationData(OfflineTokenConfigurationData offlineTokenConfigurationData) {
        this.offlineTokenConfigurationData = offlineTokenConfigurationData;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public void setRepresentative(boolean representative) {
        isRepresentative = representative;
    }

    public void setAvatarPlaceholder(String avatarPlaceholder) {
        this.avatarPlaceholder = avatarPlaceholder;
    }

    public void setUnderage(Boolean underage) {
        isUnderage = underage;
    }

    public void setFingerprintAuthentication(FingerprintAuthenticationData fingerprintAuthentication) {
        this.fingerprintAuthentication = fingerprintAuthentication;
    }

    public void setUnencryptedIdentifier(String unencryptedIdentifier) {
        this.unencryptedIdentifier = unencryptedIdentifier;
    }

    public void setUserIdFromBot(String userIdFromBot) {
        this.userIdFromBot = userIdFromBot;
    }

    /**
     * Compares 15 fields, every field except userIdFromBot, so two users that differ only in that
     * value are equal. The getClass test means an instance of a subclass is never equal to a plain
     * UserData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserData userData = (UserData) o;

        // The primitives are compared first because they need no null handling.
        if (connectionCount != userData.connectionCount) return false;
        if (isRepresentative != userData.isRepresentative) return false;
        // Each reference field follows the same rule: two nulls match, one null against a value
        // does not, and otherwise the field's own equals decides.
        if (identifier != null ? !identifier.equals(userData.identifier) : userData.identifier != null)
            return false;
        if (authentName != null ? !authentName.equals(userData.authentName) : userData.authentName != null)
            return false;
        if (customName != null ? !customName.equals(userData.customName) : userData.customName != null)
            return false;
        if (loginDateTime != null ? !loginDateTime.equals(userData.loginDateTime) : userData.loginDateTime != null)
            return false;
        if (lastVisit != null ? !lastVisit.equals(userData.lastVisit) : userData.lastVisit != null)
            return false;
        if (segment != null ? !segment.equals(userData.segment) : userData.segment != null)
            return false;
        if (isUnderage != null ? !isUnderage.equals(userData.isUnderage) : userData.isUnderage != null)
            return false;
        if (flags != null ? !flags.equals(userData.flags) : userData.flags != null)
            return false;
        if (offlineTokenConfigurationData != null ? !offlineTokenConfigurationData.equals(userData.offlineTokenConfigurationData) : userData.offlineTokenConfigurationData != null)
            return false;
        if (accountInfos != null ? !accountInfos.equals(userData.accountInfos) : userData.accountInfos != null)
            return false;
        if (avatarPlaceholder != null ? !avatarPlaceholder.equals(userData.avatarPlaceholder) : userData.avatarPlaceholder != null)
            return false;
        if (unencryptedIdentifier != null ? !unencryptedIdentifier.equals(userData.unencryptedIdentifier) : userData.unencryptedIdentifier != null)
            return false;
        // For the last field the comparison result is returned directly instead of going through
        // another if.
        return fingerprintAuthentication != null ? fingerprintAuthentication.equals(userData.fingerprintAuthentication) : userData.fingerprintAuthentication == null;

    }

    /**
     * Folds 13 fields with the usual multiply-by-31 scheme, skipping isUnderage,
     * unencryptedIdentifier and userIdFromBot. Because it reads only fields that equals also
     * compares, equal objects always get equal hashes. For example, with every reference null,
     * isRepresentative false and connectionCount 3, the result stays 0 until connectionCount gives
     * 3. The flag step gives 93, and the last three null fields give 2883, 89373 and finally
     * 2770563. Large values wrap around silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (authentName != null ? authentName.hashCode() : 0);
        result = 31 * result + (customName != null ? customName.hashCode() : 0);
        result = 31 * result + (loginDateTime != null ? loginDateTime.hashCode() : 0);
        result = 31 * result + (lastVisit != null ? lastVisit.hashCode() : 0);
        result = 31 * result + (segment != null ? segment.hashCode() : 0);
        result = 31 * result + (flags != null ? flags.hashCode() : 0);
        result = 31 * result + (offlineTokenConfigurationData != null ? offlineTokenConfigurationData.hashCode() : 0);
        result = 31 * result + connectionCount;
        // A boolean contributes 1 for true and 0 for false.
        result = 31 * result + (isRepresentative ? 1 : 0);
        result = 31 * result + (accountInfos != null ? accountInfos.hashCode() : 0);
        result = 31 * result + (avatarPlaceholder != null ? avatarPlaceholder.hashCode() : 0);
        result = 31 * result + (fingerprintAuthentication != null ? fingerprintAuthentication.hashCode() : 0);
        return result;
    }

    /**
     * Lists 14 fields; isUnderage and userIdFromBot are not printed. A null string shows as 'null'
     * inside quotes, and the Dates print through Date.toString in the default time zone.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "identifier='" + identifier + '\'' +
                ", authentName='" + authentName + '\'' +
                ", customName='" + customName + '\'' +
                ", loginDateTime=" + loginDateTime +
                ", lastVisit=" + lastVisit +
                ", segment='" + segment + '\'' +
                ", flags=" + flags +
                ", offlineTokenConfigurationData=" + offlineTokenConfigurationData +
                ", connectionCount=" + connectionCount +
                ", isRepresentative=" + isRepresentative +
                ", accountInfos=" + accountInfos +
                ", avatarPlaceholder=" + avatarPlaceholder +
                ", unencryptedIdentifier=" + unencryptedIdentifier +
                ", fingerprintAuthentication=" + fingerprintAuthentication +
                '}';
    }
}
