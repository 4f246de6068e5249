/*
 * Payload of the message delete response; it exposes only the service return code and lets Jackson
 * ignore every other key.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.delete;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteMessageResponseData extends BaseData
{
	/**
	 * Service return status code.
	 */
	private int codeRetour;

	/**
	 * Return code of service.
	 */
	public int getCodeRetour()
	{
		// The field is a primitive int, so a missing "codeRetour" reads as 0 and cannot be told
		// apart from an explicit 0.
		return this.codeRetour;
	}

	public void setCodeRetour( int codeRetour )
	{
		this.codeRetour = codeRetour;
	}
}
