/*
 * Holds the result of a checkbook order check: agency and client addresses with their postal
 * codes, plus the list of checkbook categories. Jackson fills it through the setters and skips
 * unknown JSON keys because of @JsonIgnoreProperties. Any key missing from the JSON leaves its
 * field null, so callers must null-check, including the list.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.validation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init.CheckbooksCategory;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksOrderValidationData
{
    private String adresseAgence;

    private String adresseClient;

    private String codePostalAgence;

    private String codePostalClient;

    /**
     * Reuses CheckbooksCategory from the order init package, so a change to that class also
     * changes how this list is parsed.
     */
    private List< CheckbooksCategory > listeCategoriesChequiers;

    public String getAdresseAgence()
    {
        return adresseAgence;
    }

    public String getAdresseClient()
    {
        return adresseClient;
    }

    public String getCodePostalAgence()
    {
        return codePostalAgence;
    }

    public String getCodePostalClient()
    {
        return codePostalClient;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it affect this
     * object.
     */
    public List< CheckbooksCategory > getListeCategoriesChequiers()
    {
        return listeCategoriesChequiers;
    }

    public void setAdresseAgence( String adresseAgence )
    {
        this.adresseAgence = adresseAgence;
    }

    public void setAdresseClient( String adresseClient )
    {
        this.adresseClient = adresseClient;
    }

    public void setCodePostalAgence( String codePostalAgence )
    {
        this.codePostalAgence = codePostalAgence;
    }

    public void setCodePostalClient( String codePostalClient )
    {
        this.codePostalClient = codePostalClient;
    }

    public void setListeCategoriesChequiers( List< CheckbooksCategory > listeCategoriesChequiers )
    {
        this.listeCategoriesChequiers = listeCategoriesChequiers;
    }
}
