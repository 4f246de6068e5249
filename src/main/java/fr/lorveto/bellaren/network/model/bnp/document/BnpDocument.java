/*
 * Describes one document entry as exchanged in JSON: identifiers, document family and type,
 * account labels and flags, consultation state and dates. Jackson fills it through the setters,
 * and both dates are converted by the shared slash-format serializer pair. Value equality is
 * defined over all twenty-five fields, and hashCode hashes the same fields in the same order. Two
 * entries are therefore equal only when all their data matches, which lets them be compared or
 * stored in hash-based collections.
 */
package fr.lorveto.bellaren.network.model.bnp.document;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;
import java.util.Objects;

/**
 * Unknown JSON keys are ignored, so extra document attributes sent by the server do not fail
 * deserialization.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class BnpDocument
{
    private String civilite;

    private String codeProduit;

    /**
     * This flag is a primitive. When the payload has no consulted key, the field keeps Java's
     * default false, so a missing value cannot be told apart from an explicit false; the same
     * holds for the other boolean fields below.
     */
    private boolean consulted;

    /**
     * Both dates go through JsonSlashDateSerializer and JsonSlashDateDeserializer instead of
     * Jackson's default, so those shared classes set their text format. The time of day is kept
     * apart in heureDoc as a plain string.
     */
    @JsonSerialize( using = JsonSlashDateSerializer.class)
    @JsonDeserialize( using = JsonSlashDateDeserializer.class)
    private Date    dateConsulted;

    @JsonSerialize( using = JsonSlashDateSerializer.class)
    @JsonDeserialize( using = JsonSlashDateDeserializer.class)
    private Date    dateDoc;

    private String famDoc;

    private String heureDoc;

    private String ibanCrypte;

    private String idContrat;

    private String idDoc;

    private String idLocalisation;

    private boolean indicComptePro;

    private boolean indicMineur;

    private boolean indicTitulaireCollectif;

    private String  libelleCompte;

    private String  libelleSousFamille;

    private String  nomTitulaireCompte;

    private String  numClient;

    private String  numeroCompteAnonymise;

    private String  referenceComplementaire;

    private boolean specialBpf;

    private String  typeCompte;

    private String  typeDoc;

    private String  typeReport;

    private String  viDocDocument;

    /**
     * Compares field by field, checking identity first, then null and exact class, so an instance
     * of a subclass never equals a BnpDocument. The five booleans are checked with == before the
     * twenty String and Date fields, which go through Objects.equals so that two nulls match and a
     * null never matches a value. For example, two documents identical except that one has
     * consulted true and the other false fail at the first clause and are unequal.
     */
    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        if( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        BnpDocument document = (BnpDocument) o;
        // Any field added to the class must be added here and to hashCode together. A field hashed
        // but not compared would let equal documents get different hash codes.
        return consulted == document.consulted && specialBpf == document.specialBpf && indicMineur == document
                .indicMineur && indicTitulaireCollectif == document.indicTitulaireCollectif && indicComptePro
                == document.indicComptePro && Objects.equals( idContrat, document.idContrat ) && Objects.equals( idDoc,
                        document.idDoc )
                && Objects.equals( famDoc, document.famDoc ) && Objects.equals( typeDoc, document.typeDoc ) && Objects
                        .equals( typeCompte, document.typeCompte ) && Objects.equals( dateConsulted, document
                                .dateConsulted )
                && Objects.equals( dateDoc, document.dateDoc ) && Objects.equals( numClient, document.numClient )
                && Objects.equals( typeReport, document.typeReport ) && Objects.equals( heureDoc, document.heureDoc )
                && Objects.equals( idLocalisation, document.idLocalisation ) && Objects.equals( viDocDocument,
                        document.viDocDocument )
                && Objects.equals( referenceComplementaire, document.referenceComplementaire ) && Objects.equals(
                        libelleCompte, document.libelleCompte )
                && Objects.equals( ibanCrypte, document.ibanCrypte ) && Objects.equals( numeroCompteAnonymise,
                        document.numeroCompteAnonymise )
                && Objects.equals( civilite, document.civilite ) && Objects.equals( nomTitulaireCompte, document
                        .nomTitulaireCompte )
                && Objects.equals( libelleSousFamille, document.libelleSousFamille ) && Objects.equals( codeProduit,
                        document.codeProduit );
    }

    /**
     * Objects.hash boxes the same twenty-five fields into an array and combines them, so equal
     * documents always get equal hash codes. Every field has a setter, so changing any of them
     * after the document is placed in a HashSet, or used as a HashMap key, changes its hash and
     * the entry can no longer be found. Set all fields before storing.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash( consulted, specialBpf, indicMineur, indicTitulaireCollectif, indicComptePro, idContrat,
                idDoc, famDoc, typeDoc, typeCompte, dateConsulted, dateDoc, numClient, typeReport, heureDoc,
                idLocalisation, viDocDocument, referenceComplementaire, libelleCompte, ibanCrypte,
                numeroCompteAnonymise, civilite, nomTitulaireCompte, libelleSousFamille, codeProduit );
    }

    public String getCivilite()
    {
        return civilite;
    }

    public String getCodeProduit()
    {
        return codeProduit;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference changes this document's state, its equality and its hash code; getDateDoc behaves
     * the same way.
     */
    public Date getDateConsulted()
    {
        return dateConsulted;
    }

    public Date getDateDoc()
    {
        return dateDoc;
    }

    public String getFamDoc()
    {
        return famDoc;
    }

    public String getHeureDoc()
    {
        return heureDoc;
    }

    public String getIbanCrypte()
    {
        return ibanCrypte;
    }

    public String getIdContrat()
    {
        return idContrat;
    }

    public String getIdDoc()
    {
        return idDoc;
    }

    public String getIdLocalisation()
    {
        return idLocalisation;
    }

    public String getLibelleCompte()
    {
        return libelleCompte;
    }

    public String getLibelleSousFamille()
    {
        return libelleSousFamille;
    }

    public String getNomTitulaireCompte()
    {
        return nomTitulaireCompte;
    }

    public String getNumClient()
    {
        return numClient;
    }

    public String getNumeroCompteAnonymise()
    {
        return numeroCompteAnonymise;
    }

    public String getReferenceComplementaire()
    {
        return referenceComplementaire;
    }

    public String getTypeCompte()
    {
        return typeCompte;
    }

    public String getTypeDoc()
    {
        return typeDoc;
    }

    public String getTypeReport()
    {
        return typeReport;
    }

    public String getViDocDocument()
    {
        return viDocDocument;
    }

    public boolean isConsulted()
    {
        return consulted;
    }

    public boolean isIndicComptePro()
    {
        return indicComptePro;
    }

    public boolean isIndicMineur()
    {
        return indicMineur;
    }

    public boolean isIndicTitulaireCollectif()
    {
        return indicTitulaireCollectif;
    }

    public boolean isSpecialBpf()
    {
        return specialBpf;
    }

    public void setCivilite( String civilite )
    {
        this.civilite = civilite;
    }

    public void setCodeProduit( String codeProduit )
    {
        this.codeProduit = codeProduit;
    }

    public void setConsulted( boolean consulted )
    {
        this.consulted = consulted;
    }

    /**
     * Stores the caller's Date reference as is, so later changes to that object show through this
     * document.
     */
    public void setDateConsulted( Date dateConsulted )
    {
        this.dateConsulted = dateConsulted;
    }

    public void setDateDoc( Date dateDoc )
    {
        this.dateDoc = dateDoc;
    }

    public void setFamDoc( String famDoc )
    {
        this.famDoc = famDoc;
    }

    public void setHeureDoc( String heureDoc )
    {
        this.heureDoc = heureDoc;
    }

    public void setIbanCrypte( String ibanCrypte )
    {
        this.ibanCrypte = ibanCrypte;
    }

    public void setIdContrat( String idContrat )
    {
        this.idContrat = idContrat;
    }

    public void setIdDoc( String idDoc )
    {
        this.idDoc = idDoc;
    }

    public void setIdLocalisation( String idLocalisation )
    {
        this.idLocalisation = idLocalisation;
    }

    public void setIndicComptePro( boolean indicComptePro )
    {
        this.indicComptePro = indicComptePro;
    }

    public void setIndicMineur( boolean indicMineur )
    {
        this.indicMineur = indicMineur;
    }

    public void setIndicTitulaireCollectif( boolean indicTitulaireCollectif )
    {
        this.indicTitulaireCollectif = indicTitulaireCollectif;
    }

    public void setLibelleCompte( String libelleCompte )
    {
        this.libelleCompte = libelleCompte;
    }

    public void setLibelleSousFamille( String libelleSousFamille )
    {
        this.libelleSousFamille = libelleSousFamille;
    }

    public void setNomTitulaireCompte( String nomTitulaireCompte )
    {
        this.nomTitulaireCompte = nomTitulaireCompte;
    }

    public void setNumClient( String numClient )
    {
        this.numClient = numClient;
    }

    public void setNumeroCompteAnonymise( String numeroCompteAnonymise )
    {
        this.numeroCompteAnonymise = numeroCompteAnonymise;
    }

    public void setReferenceComplementaire( String referenceComplementaire )
    {
        this.referenceComplementaire = referenceComplementaire;
    }

    public void setSpecialBpf( boolean specialBpf )
    {
        this.specialBpf = specialBpf;
    }

    public void setTypeCompte( String typeCompte )
    {
        this.typeCompte = typeCompte;
    }

    public void setTypeDoc( String typeDoc )
    {
        this.typeDoc = typeDoc;
    }

    public void setTypeReport( String typeReport )
    {
        this.typeReport = typeReport;
    }

    /**
     * Like every setter here, it does no validation: null and empty strings are stored as given
     * and then take part in equals and hashCode.
     */
    public void setViDocDocument( String viDocDocument )
    {
        this.viDocDocument = viDocDocument;
    }
}
