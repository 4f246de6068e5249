package fr.lorveto.bellaren.network.model.bnp.nosecure.getinfos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateReverseSerializer;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompteInfoNoSecure {
    /**
     * Primitive int, so a missing codeStatut reads as 0, the same as an explicit 0 from the
     * server.
     */
    private int codeStatut;
    /**
     * Reading and writing both go through the shared custom converters instead of Jackson's
     * default Date handling, so the two directions use matching formats.
     */
    @JsonDeserialize(using = JsonShortDateReverseDeserializer.class)
    @JsonSerialize(using = JsonShortDateReverseSerializer.class)
    private Date dateSoldeDispo;
    /**
     * Null when absent from the JSON; the setter keeps the caller's list reference without copying
     * it.
     */
    private List<NoSecureOperation> listeOperationBean;
    /**
     * Passed through as an opaque string; nothing here reads or interprets it.
     */
    private String paramTech;
    /**
     * The five amounts are primitive doubles, so an absent property reads as 0.0 and cannot be
     * told from a sent zero; they are binary floating point, where 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double seuilCritique;
    private double seuilVigilance;
    private double solde;
    private double soldeAvenir;
    private double soldePrevisionnel;

    public int getCodeStatut() {
        return this.codeStatut;
    }

    public Date getDateSoldeDispo() {
        return this.dateSoldeDispo;
    }

    public List<NoSecureOperation> getListeOperationBean() {
        return this.listeOperationBean;
    }

    public String getParamTech() {
        return this.paramTech;
    }

    public double getSeuilCritique() {
        return this.seuilCritique;
    }

    public double getSeuilVigilance() {
        return this.seuilVigilance;
    }

    public double getSolde() {
        return this.solde;
    }

    public double getSoldeAvenir() {
        return this.soldeAvenir;
    }

    public double getSoldePrevisionnel() {
        return this.soldePrevisionnel;
    }

    public void setCodeStatut(int codeStatut) {
        this.codeStatut = codeStatut;
    }

    public void setDateSoldeDispo(Date dateSoldeDispo) {
        this.dateSoldeDispo = dateSoldeDispo;
    }

    public void setListeOperationBean(List<NoSecureOperation> listeOperationBean) {
        this.listeOperationBean = listeOperationBean;
    }

    public void setParamTech(String paramTech) {
        this.paramTech = paramTech;
    }

    public void setSeuilCritique(double seuilCritique) {
        this.seuilCritique = seuilCritique;
    }

    public void setSeuilVigilance(double seuilVigilance) {
        this.seuilVigilance = seuilVigilance;
    }

    public void setSolde(double solde) {
        this.solde = solde;
    }

    public void setSoldeAvenir(double soldeAvenir) {
        this.soldeAvenir = soldeAvenir;
    }

    public void setSoldePrevisionnel(double soldePrevisionnel) {
        this.soldePrevisionnel = soldePrevisionnel;
    }
}
