/*
 * Mutable bean holding card subscription parameters: thirteen strings and one list of strings, set
 * through setters and read back through getters with no checks or conversion. The class-level
 * Jackson annotation lets JSON with extra properties bind without error, because any property with
 * no matching field is skipped. Every field is a reference type with no initial value, so anything
 * a caller or JSON document leaves out reads back as null.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Only unknown incoming properties are dropped; a known property with a value of the wrong type
 * still fails binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardUpdateSubscribeParameter {
    private String cirrus;
    private String codePromo;
    private String email;
    private String fixe;
    private String idCarte;
    private String idMadiim;
    private String idTheme;
    private String idVisuel;
    private String meg;
    private String mobile;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * up through getParamsPhoto; null is accepted and kept.
     */
    private List<String> paramsPhoto;
    private String typeCarte;
    private String typeDebit;
    private String visuelCarte;

    public String getCirrus() {
        return this.cirrus;
    }

    public String getCodePromo() {
        return this.codePromo;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFixe() {
        return this.fixe;
    }

    public String getIdCarte() {
        return this.idCarte;
    }

    public String getIdMadiim() {
        return this.idMadiim;
    }

    public String getIdTheme() {
        return this.idTheme;
    }

    public String getIdVisuel() {
        return this.idVisuel;
    }

    public String getMeg() {
        return this.meg;
    }

    public String getMobile() {
        return this.mobile;
    }

    public List<String> getParamsPhoto() {
        return this.paramsPhoto;
    }

    public String getTypeCarte() {
        return this.typeCarte;
    }

    public String getTypeDebit() {
        return this.typeDebit;
    }

    public String getVisuelCarte() {
        return this.visuelCarte;
    }

    /**
     * None of the setters validate or trim their input, so an empty string is stored as given and
     * stays distinct from null.
     */
    public void setCirrus(String cirrus) {
        this.cirrus = cirrus;
    }

    public void setCodePromo(String codePromo) {
        this.codePromo = codePromo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFixe(String fixe) {
        this.fixe = fixe;
    }

    public void setIdCarte(String idCarte) {
        this.idCarte = idCarte;
    }

    public void setIdMadiim(String idMadiim) {
        this.idMadiim = idMadiim;
    }

    public void setIdTheme(String idTheme) {
        this.idTheme = idTheme;
    }

    public void setIdVisuel(String idVisuel) {
        this.idVisuel = idVisuel;
    }

    public void setMeg(String meg) {
        this.meg = meg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Assigning replaces the reference outright; calling it with null drops any list set earlier.
     */
    public void setParamsPhoto(List<String> paramsPhoto) {
        this.paramsPhoto = paramsPhoto;
    }

    public void setTypeCarte(String typeCarte) {
        this.typeCarte = typeCarte;
    }

    public void setTypeDebit(String typeDebit) {
        this.typeDebit = typeDebit;
    }

    public void setVisuelCarte(String visuelCarte) {
        this.visuelCarte = visuelCarte;
    }
}
