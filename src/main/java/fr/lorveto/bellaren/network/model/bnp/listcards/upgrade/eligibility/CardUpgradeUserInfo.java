/*
 * A Jackson bean with three String contact fields and one boolean flag. Keys the answer leaves out
 * give null for the Strings and false for the flag, and unknown keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The client's contact details and banking segment in the eligibility answer ("infosUser"), read by
 * CardUpgradeEligibilityRepositoryImpl into the core UserInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardUpgradeUserInfo {

    private String email;
    private String fixe;
    private String mobile;
    private boolean isPriorityBanking;

    public String getEmail() {
        return email;
    }

    public String getFixe() {
        return fixe;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isPriorityBanking() {
        return isPriorityBanking;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFixe(String fixe) {
        this.fixe = fixe;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Jackson derives the property name isPriorityBanking from this setter, so that is the JSON
     * key it reads, while the getter above yields the name priorityBanking.
     */
    public void setIsPriorityBanking(boolean isPriorityBanking) {
        this.isPriorityBanking = isPriorityBanking;
    }
}
