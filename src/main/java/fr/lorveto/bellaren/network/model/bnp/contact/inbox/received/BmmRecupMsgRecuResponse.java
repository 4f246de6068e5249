/*
 * Ties the received-messages call to BmmRecupMsgRecuData, the paged message list with its return
 * code.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.received;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Retrieves user inbox.
 */
public class BmmRecupMsgRecuResponse extends BaseResponse< BmmRecupMsgRecuData >
{
	/**
	 * Public constant, so other code can use the same service name that getServiceByDefault
	 * returns.
	 */
	public static final String SERVICE_NAME = "recupMsgRecu";

	@Override
	public String getServiceByDefault()
	{
		return SERVICE_NAME;
	}
}
