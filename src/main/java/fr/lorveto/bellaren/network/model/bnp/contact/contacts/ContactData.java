/*
 * A Jackson bean for the advisor and agency block, holding twelve String fields. Each field is
 * bound, through default bean naming, to the JSON key spelled like its getter and setter, so
 * renaming an accessor changes the key it maps. Keys the server adds are skipped through
 * ignoreUnknown, and keys it leaves out keep their field null, so any getter here may return null.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.contacts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

/**
 * Data block of the advisor ("monConseiller") response: the client's advisor and agency, as ContactRepositoryImpl reads it.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class ContactData extends BaseData
{
    private String civilite;
    private String agence;
    /**
     * idAgence holds the agency's identifier and agence holds whatever the server sends under that
     * key; nothing in this class ties the two together or checks that both are present.
     */
    private String idAgence;
    private String telephone;
    private String nom;
    private String prenom;
    private String idAgentAnnuaire;
    private String fondCommerce;
    private String adresseAgence;
    /**
     * The postal code is kept as a String, so a leading zero in the received text survives, where
     * an int field would drop it.
     */
    private String codePostalAgence;
    private String villeAgence;
    /**
     * mail, like telephone, is stored exactly as received, with no format check in this class.
     */
    private String mail;

    public String getCivilite()
    {
        return civilite;
    }

    public void setCivilite( String civilite )
    {
        this.civilite = civilite;
    }

    public String getAgence()
    {
        return agence;
    }

    public void setAgence( String agence )
    {
        this.agence = agence;
    }

    public String getIdAgence()
    {
        return idAgence;
    }

    public void setIdAgence( String idAgence )
    {
        this.idAgence = idAgence;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone( String telephone )
    {
        this.telephone = telephone;
    }

    public String getNom()
    {
        return nom;
    }

    public void setNom( String nom )
    {
        this.nom = nom;
    }

    public String getPrenom()
    {
        return prenom;
    }

    public void setPrenom( String prenom )
    {
        this.prenom = prenom;
    }

    public String getIdAgentAnnuaire()
    {
        return idAgentAnnuaire;
    }

    public void setIdAgentAnnuaire( String idAgentAnnuaire )
    {
        this.idAgentAnnuaire = idAgentAnnuaire;
    }

    public String getFondCommerce()
    {
        return fondCommerce;
    }

    public void setFondCommerce( String fondCommerce )
    {
        this.fondCommerce = fondCommerce;
    }

    public String getAdresseAgence()
    {
        return adresseAgence;
    }

    public void setAdresseAgence( String adresseAgence )
    {
        this.adresseAgence = adresseAgence;
    }

    public String getCodePostalAgence()
    {
        return codePostalAgence;
    }

    public void setCodePostalAgence( String codePostalAgence )
    {
        this.codePostalAgence = codePostalAgence;
    }

    public String getVilleAgence()
    {
        return villeAgence;
    }

    public void setVilleAgence( String villeAgence )
    {
        this.villeAgence = villeAgence;
    }

    public String getMail()
    {
        return mail;
    }

    public void setMail( String mail )
    {
        this.mail = mail;
    }
}
