/*
 * Jackson-bound value object with six string fields for the CBP contact details: email, surname,
 * first name, two phone numbers and a directory id. Equality, hashing and the string form each
 * cover all six fields in the same order. Any field may be null, and every null-aware comparison
 * treats two nulls as a match. The getters and setters are plain pass-throughs with no checks.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra JSON properties are ignored, so a response that carries more contact fields than these six
 * still deserializes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfoCBP {
    private String emailCBP;
    private String nomCBP;
    private String prenomCBP;
    private String numFixCBP;
    private String numPortCBP;
    private String idAnnuaireCBP;

    /**
     * Checks the fields one by one and returns false at the first one that differs. Because the
     * class check uses getClass, a subclass instance never equals an InfoCBP, even when every
     * field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        InfoCBP infoCBP = (InfoCBP) o;

        if (emailCBP != null ? !emailCBP.equals(infoCBP.emailCBP) : infoCBP.emailCBP != null)
            return false;
        if (nomCBP != null ? !nomCBP.equals(infoCBP.nomCBP) : infoCBP.nomCBP != null)
            return false;
        if (prenomCBP != null ? !prenomCBP.equals(infoCBP.prenomCBP) : infoCBP.prenomCBP != null)
            return false;
        if (numFixCBP != null ? !numFixCBP.equals(infoCBP.numFixCBP) : infoCBP.numFixCBP != null)
            return false;
        if (numPortCBP != null ? !numPortCBP.equals(infoCBP.numPortCBP) : infoCBP.numPortCBP != null)
            return false;
        return idAnnuaireCBP != null ? idAnnuaireCBP.equals(infoCBP.idAnnuaireCBP) : infoCBP.idAnnuaireCBP == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as the other models here, with 0 standing in for each null field.
        // With only emailCBP set to "a" and the rest null, the result is 97 multiplied by 31 five
        // times, which is 2771027167; in int arithmetic that wraps to a negative value, which is
        // harmless for hashing.
        int result = emailCBP != null ? emailCBP.hashCode() : 0;
        result = 31 * result + (nomCBP != null ? nomCBP.hashCode() : 0);
        result = 31 * result + (prenomCBP != null ? prenomCBP.hashCode() : 0);
        result = 31 * result + (numFixCBP != null ? numFixCBP.hashCode() : 0);
        result = 31 * result + (numPortCBP != null ? numPortCBP.hashCode() : 0);
        result = 31 * result + (idAnnuaireCBP != null ? idAnnuaireCBP.hashCode() : 0);
        return result;
    }

    public String getEmailCBP() {
        return emailCBP;
    }

    public String getIdAnnuaireCBP() {
        return idAnnuaireCBP;
    }

    public String getNomCBP() {
        return nomCBP;
    }

    public String getNumFixCBP() {
        return numFixCBP;
    }

    public String getNumPortCBP() {
        return numPortCBP;
    }

    public String getPrenomCBP() {
        return prenomCBP;
    }

    public void setEmailCBP(String emailCBP) {
        this.emailCBP = emailCBP;
    }

    public void setIdAnnuaireCBP(String idAnnuaireCBP) {
        this.idAnnuaireCBP = idAnnuaireCBP;
    }

    public void setNomCBP(String nomCBP) {
        this.nomCBP = nomCBP;
    }

    public void setNumFixCBP(String numFixCBP) {
        this.numFixCBP = numFixCBP;
    }

    public void setNumPortCBP(String numPortCBP) {
        this.numPortCBP = numPortCBP;
    }

    public void setPrenomCBP(String prenomCBP) {
        this.prenomCBP = prenomCBP;
    }

    @Override
    public String toString() {
        // Every value is printed inside single quotes, so a null field appears as 'null'. The
        // phone numbers and the email are included, so this string exposes contact data wherever
        // it is logged.
        return "InfoCBP{" +
                "emailCBP='" + emailCBP + '\'' +
                ", nomCBP='" + nomCBP + '\'' +
                ", prenomCBP='" + prenomCBP + '\'' +
                ", numFixCBP='" + numFixCBP + '\'' +
                ", numPortCBP='" + numPortCBP + '\'' +
                ", idAnnuaireCBP='" + idAnnuaireCBP + '\'' +
                '}';
    }
}
