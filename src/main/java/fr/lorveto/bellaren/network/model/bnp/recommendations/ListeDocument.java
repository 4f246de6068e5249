/*
 * Jackson-bound pair of strings, typeDoc and urlDoc, used as an element of ListeValeurCompte's
 * document list. Its equality and hash cover both fields, and null is treated as a comparable
 * value.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ListeDocument {

    private String typeDoc;
    private String urlDoc;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ListeDocument that = (ListeDocument) o;

        if (typeDoc != null ? !typeDoc.equals(that.typeDoc) : that.typeDoc != null)
            return false;
        return urlDoc != null ? urlDoc.equals(that.urlDoc) : that.urlDoc == null;
    }

    @Override
    public int hashCode() {
        // For example, typeDoc "a" with urlDoc null gives 97, then 31*97+0 = 3007. Two documents
        // with equal strings always hash the same, as equals requires.
        int result = typeDoc != null ? typeDoc.hashCode() : 0;
        result = 31 * result + (urlDoc != null ? urlDoc.hashCode() : 0);
        return result;
    }

    public String getTypeDoc() {
        return typeDoc;
    }

    public String getUrlDoc() {
        return urlDoc;
    }

    public void setTypeDoc(String typeDoc) {
        this.typeDoc = typeDoc;
    }

    public void setUrlDoc(String urlDoc) {
        this.urlDoc = urlDoc;
    }

    @Override
    public String toString() {
        return "ListeDocument{" +
                "typeDoc='" + typeDoc + '\'' +
                ", urlDoc='" + urlDoc + '\'' +
                '}';
    }
}
