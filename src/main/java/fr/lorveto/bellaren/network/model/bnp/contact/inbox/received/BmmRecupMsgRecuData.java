package fr.lorveto.bellaren.network.model.bnp.contact.inbox.received;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

/**
 * Unknown fields are ignored; missing int fields read as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmRecupMsgRecuData extends BaseData
{
	/**
	 * Service return status code.
	 */
	private int codeRetour;

	/**
	 * Index of the message list first element (included). Correspond to first element of current page.
	 */
	private int index;

	/**
	 * Error message.
	 */
	private String message;

	/**
	 * Array list containing mailbox message information.
	 */
	private List< BmmMessage > messages;

	/**
	 * Pagination feature : maximal messages per page.
	 */
	private int nbMessagesParPage;

	/**
	 * Pagination feature : total messages.
	 */
	private int nbMessagesTotal;

	/**
	 * Service return status code.
	 */
	public int getCodeRetour()
	{
		return this.codeRetour;
	}

	/**
	 * Index of the message list first element (included). Correspond to first element of current page.
	 */
	public int getIndex()
	{
		return this.index;
	}

	/**
	 * Error message.
	 */
	public String getMessage()
	{
		return this.message;
	}

	/**
	 * Array list containing mailbox message information.
	 */
	public List< BmmMessage > getMessages()
	{
		return this.messages;
	}

	/**
	 * Pagination feature : maximal messages per page.
	 */
	public int getNbMessagesParPage()
	{
		return this.nbMessagesParPage;
	}

	/**
	 * Pagination feature : total messages.
	 */
	public int getNbMessagesTotal()
	{
		return this.nbMessagesTotal;
	}

	public void setCodeRetour( int codeRetour )
	{
		this.codeRetour = codeRetour;
	}

	public void setIndex( int index )
	{
		this.index = index;
	}

	public void setMessage( String message )
	{
		this.message = message;
	}

	public void setMessages( List< BmmMessage > messages )
	{
		this.messages = messages;
	}

	public void setNbMessagesParPage( int nbMessagesParPage )
	{
		this.nbMessagesParPage = nbMessagesParPage;
	}

	public void setNbMessagesTotal( int nbMessagesTotal )
	{
		this.nbMessagesTotal = nbMessagesTotal;
	}
}
