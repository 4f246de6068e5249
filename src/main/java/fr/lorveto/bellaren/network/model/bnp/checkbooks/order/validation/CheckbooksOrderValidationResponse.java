/*
 * Ties the order check call, named "controlerCommande" by default, to
 * CheckbooksOrderValidationParentData as its typed payload.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.validation;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CheckbooksOrderValidationResponse extends BaseResponse< CheckbooksOrderValidationParentData >
{
	@Override
	public String getServiceByDefault()
	{
		return "controlerCommande";
	}
}
