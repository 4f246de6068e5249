/*
 * Holds the validation service's payload: a code, a return code and the list of Erreur entries,
 * all set by Jackson through plain setters.
 */
package fr.lorveto.bellaren.network.model.bnp.dcs.validate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.dcs.validate.data.Erreur;
import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
public final class DcsValidateResponseData extends BaseData
{
    private String code;

    // Unlike in BmmRecupMsgData, the return code here is a String, so an absent value stays null
    // instead of becoming 0.
    private String codeRetour;

    private List<Erreur> erreurs;

    public String getCode()
    {
        return code;
    }

    public String getCodeRetour()
    {
        return codeRetour;
    }

    public List<Erreur> getErreurs()
    {
        return erreurs;
    }

    public void setCode( String code )
    {
        this.code = code;
    }

    public void setCodeRetour( String codeRetour )
    {
        this.codeRetour = codeRetour;
    }

    public void setErreurs( List<Erreur> erreurs )
    {
        this.erreurs = erreurs;
    }
}
