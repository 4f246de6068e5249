/*
 * Jackson-bound account line for a recommendation. It inherits codeValeur, id and ordreValeur from
 * ListeValeurCompteBase and adds montantAAffecter, quantiteTitre and pourcentageReco, which
 * together cover all the fields the purchase, arbitrage and sale variants carry. It also adds ten
 * account and product strings plus a list of ListeDocument. Recommandation holds its lines as this
 * type, not as any of the variants. The class defines no equals or hashCode, and neither does the
 * base shown, so two instances are equal only when they are the same object.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are dropped here, unlike on the variant subclasses, which have no such
 * annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListeValeurCompte extends ListeValeurCompteBase {

    private Double montantAAffecter;
    private Double montantCoursValeur;
    /**
     * Starts as an empty list, so a response that omits listeDocument yields an empty list rather
     * than null. An explicit null in the JSON, or a call to the setter, can still replace it with
     * null.
     */
    private List<ListeDocument> listeDocument = new ArrayList<>();
    private Integer pourcentageReco;
    private Integer quantiteTitre;

    public String getDateEncours() {
        return dateEncours;
    }

    public String getDomaine() {
        return domaine;
    }

    public String getIbanCrypte() {
        return ibanCrypte;
    }

    public String getIdKacNatVie() {
        return idKacNatVie;
    }

    public String getLibelleProdAss() {
        return libelleProdAss;
    }

    public String getLibelleValeur() {
        return libelleValeur;
    }

    /**
     * Returns the live list itself, so callers that add to or remove from it change this object's
     * documents directly.
     */
    public List<ListeDocument> getListeDocument() {
        return listeDocument;
    }

    public Double getMontantAAffecter() {
        return montantAAffecter;
    }

    public Double getMontantCoursValeur() {
        return montantCoursValeur;
    }

    public Integer getPourcentageReco() {
        return pourcentageReco;
    }

    public Integer getQuantiteTitre() {
        return quantiteTitre;
    }

    public String getRealIdKacNatVie() {
        return realIdKacNatVie;
    }

    public String getRib() {
        return rib;
    }

    public String getTypeContrat() {
        return typeContrat;
    }

    public String getValPorteFeuille() {
        return valPorteFeuille;
    }

    public void setDateEncours(String dateEncours) {
        this.dateEncours = dateEncours;
    }

    public void setDomaine(String domaine) {
        this.domaine = domaine;
    }

    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }

    public void setIdKacNatVie(String idKacNatVie) {
        this.idKacNatVie = idKacNatVie;
    }

    public void setLibelleProdAss(String libelleProdAss) {
        this.libelleProdAss = libelleProdAss;
    }

    public void setLibelleValeur(String libelleValeur) {
        this.libelleValeur = libelleValeur;
    }

    /**
     * Stores the given reference as is, without copying it, so later changes the caller makes to
     * that list show through here.
     */
    public void setListeDocument(List<ListeDocument> listeDocument) {
        this.listeDocument = listeDocument;
    }

    public void setMontantAAffecter(Double montantAAffecter) {
        this.montantAAffecter = montantAAffecter;
    }

    public void setMontantCoursValeur(Double montantCoursValeur) {
        this.montantCoursValeur = montantCoursValeur;
    }

    public void setPourcentageReco(Integer pourcentageReco) {
        this.pourcentageReco = pourcentageReco;
    }

    public void setQuantiteTitre(Integer quantiteTitre) {
        this.quantiteTitre = quantiteTitre;
    }

    public void setRealIdKacNatVie(String realIdKacNatVie) {
        this.realIdKacNatVie = realIdKacNatVie;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    public void setTypeContrat(String typeContrat) {
        this.typeContrat = typeContrat;
    }

    public void setValPorteFeuille(String valPorteFeuille) {
        this.valPorteFeuille = valPorteFeuille;
    }

    /**
     * These string fields are read and written only through the accessors above, which Jackson
     * uses to bind them.
     */
    private String dateEncours;
    private String domaine;
    private String ibanCrypte;
    private String idKacNatVie;
    private String libelleProdAss;
    private String libelleValeur;
    private String realIdKacNatVie;
    private String rib;
    private String typeContrat;
    private String valPorteFeuille;

}
