/*
 * Group of BnpDocument entries plus a count and a family string, used as the value type of the
 * string-keyed maps in DematListDocumentsData. Value-based equals and hashCode let two groups
 * deserialized from the same JSON compare equal and act consistently in sets or as map keys.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.document.BnpDocument;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematDocuments
{

    private List<BnpDocument> listeDocument;

    /**
     * Read from the payload, not computed from listeDocument, so it can differ from the list's
     * size.
     */
    private int nbDocuments;

    private String typeFamille;


    /**
     * Compares all three fields; hashCode uses the same fields, so equal instances hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance never equals an instance of a
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;
        DematDocuments that = (DematDocuments) o;
        // Objects.equals counts two nulls as equal; list comparison is ordered and element by
        // element through BnpDocument.equals.
        return nbDocuments == that.nbDocuments
                && Objects.equals(typeFamille, that.typeFamille)
                && Objects.equals(listeDocument, that.listeDocument);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nbDocuments, typeFamille, listeDocument);
    }

    public List<BnpDocument> getListeDocument()
    {
        return listeDocument;
    }

    public int getNbDocuments()
    {
        return nbDocuments;
    }

    public String getTypeFamille()
    {
        return typeFamille;
    }

    public void setListeDocument(List<BnpDocument> listeDocument)
    {
        this.listeDocument = listeDocument;
    }

    public void setNbDocuments(int nbDocuments)
    {
        this.nbDocuments = nbDocuments;
    }

    public void setTypeFamille(String typeFamille)
    {
        this.typeFamille = typeFamille;
    }
}
