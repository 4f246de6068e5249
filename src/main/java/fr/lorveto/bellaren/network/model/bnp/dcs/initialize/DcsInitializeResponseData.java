/*
 * Carries the reference lists returned when the form service initializes: civilities, departments,
 * countries of birth and of residence, and preferred phone choices. Each is a list of Information
 * entries that Jackson fills through the setters. No field is checked or defaulted, so any list
 * absent from the payload stays null and callers must handle that.
 */
package fr.lorveto.bellaren.network.model.bnp.dcs.initialize;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.dcs.initialize.data.Information;
import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

/**
 * Unknown JSON keys are skipped, so the server may send further lists without breaking parsing.
 * The class is final and cannot be extended.
 */
@JsonIgnoreProperties (ignoreUnknown = true)
public final class DcsInitializeResponseData extends BaseData
{
    private List<Information> civilites;

    private List<Information> departements;

    private List<Information> paysNaissance;

    private List<Information> paysResidence;

    private List<Information> telPriviligie;

    public List<Information> getCivilites()
    {
        return civilites;
    }

    public List<Information> getDepartements()
    {
        return departements;
    }

    public List<Information> getPaysNaissance()
    {
        return paysNaissance;
    }

    public List<Information> getPaysResidence()
    {
        return paysResidence;
    }

    public List<Information> getTelPriviligie()
    {
        return telPriviligie;
    }

    public void setCivilites( List<Information> civilites )
    {
        this.civilites = civilites;
    }

    public void setDepartements( List<Information> departements )
    {
        this.departements = departements;
    }

    public void setPaysNaissance( List<Information> paysNaissance )
    {
        this.paysNaissance = paysNaissance;
    }

    public void setPaysResidence( List<Information> paysResidence )
    {
        this.paysResidence = paysResidence;
    }

    public void setTelPriviligie( List<Information> telPriviligie )
    {
        this.telPriviligie = telPriviligie;
    }
}
