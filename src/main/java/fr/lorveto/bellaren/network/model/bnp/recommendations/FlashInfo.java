/*
 * Jackson-bound value object holding three string fields: date, titreInfo and contenu. The getters
 * and setters carry the data, while equals, hashCode and toString all use the same three fields.
 * Two instances are therefore equal exactly when each field pair is equal or both are null.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Properties in the incoming JSON that have no matching setter here are skipped instead of making
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlashInfo {

    private String date;
    private String titreInfo;
    private String contenu;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FlashInfo flashInfo = (FlashInfo) o;

        if (date != null ? !date.equals(flashInfo.date) : flashInfo.date != null)
            return false;
        if (titreInfo != null ? !titreInfo.equals(flashInfo.titreInfo) : flashInfo.titreInfo != null)
            return false;
        return contenu != null ? contenu.equals(flashInfo.contenu) : flashInfo.contenu == null;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0 before the 31-multiplier fold. For example, date and titreInfo
        // null with contenu "a" gives 0, then 0, then 31*0+97 = 97, consistent with equals over
        // the same fields.
        int result = date != null ? date.hashCode() : 0;
        result = 31 * result + (titreInfo != null ? titreInfo.hashCode() : 0);
        result = 31 * result + (contenu != null ? contenu.hashCode() : 0);
        return result;
    }

    public String getContenu() {
        return contenu;
    }

    public String getDate() {
        return date;
    }

    public String getTitreInfo() {
        return titreInfo;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitreInfo(String titreInfo) {
        this.titreInfo = titreInfo;
    }

    @Override
    public String toString() {
        return "FlashInfo{" +
                "date='" + date + '\'' +
                ", titreInfo='" + titreInfo + '\'' +
                ", contenu='" + contenu + '\'' +
                '}';
    }
}
