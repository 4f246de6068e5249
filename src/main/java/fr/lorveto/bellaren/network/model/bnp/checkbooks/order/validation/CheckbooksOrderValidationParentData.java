/*
 * Wrapper that BaseResponse<CheckbooksOrderValidationParentData> holds as its data. The validation
 * details sit one level down under the JSON key "controleCommande".
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.validation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksOrderValidationParentData extends BaseData
{
    /**
     * Stays null when the response has no "controleCommande" object, so callers must check it
     * before reading its fields.
     */
    private CheckbooksOrderValidationData controleCommande;

    public CheckbooksOrderValidationData getControleCommande()
    {
        return controleCommande;
    }

    public void setControleCommande( CheckbooksOrderValidationData controleCommande )
    {
        this.controleCommande = controleCommande;
    }
}
