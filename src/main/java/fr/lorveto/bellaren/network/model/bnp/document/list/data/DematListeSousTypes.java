/*
 * Code-and-label pair nested in a search parameter's sub-label list; both values are plain strings
 * and unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematListeSousTypes
{

    private String code;

    private String sousLibelle;

    public String getCode()
    {
        return code;
    }

    public String getSousLibelle()
    {
        return sousLibelle;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setSousLibelle(String sousLibelle)
    {
        this.sousLibelle = sousLibelle;
    }
}
