package fr.lorveto.bellaren.network.model.bnp.contact.inbox.received;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonBigDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonBigDateSerializer;

import java.util.Date;

/**
 * Unknown fields are ignored so added server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmMessage
{
	/**
	 * Message's creation date.
	 */
	@JsonDeserialize(using = JsonBigDateDeserializer.class)
	@JsonSerialize(using = JsonBigDateSerializer.class)
	private Date dateCreation;

	/**
	 * Object encapsulating message sender informations.
	 */
	private BmmSender emetteur;

	/**
	 * Message's family.
	 */
	private String famille;

	/**
	 * Message's identifier.
	 */
	private String id;

	/**
	 * Message's subject.
	 */
	private String objet;

	/**
	 * Boolean indicating if message has attachment.
	 */
	private boolean pieceJointe;

	/**
	 * Boolean indicating if message has been read or not.
	 */
	private boolean statut;

	/**
	 * Message's creation date.
	 */
	public Date getDateCreation()
	{
		return this.dateCreation;
	}

	/**
	 * Object encapsulating message sender informations.
	 */
	public BmmSender getEmetteur()
	{
		return this.emetteur;
	}

	/**
	 * Message's family.
	 */
	public String getFamille()
	{
		return this.famille;
	}

	/**
	 * Message's identifier.
	 */
	public String getId()
	{
		return this.id;
	}

	/**
	 * Message's subject.
	 */
	public String getObjet()
	{
		return this.objet;
	}

	/**
	 * Boolean indicating if message has attachment.
	 */
	public boolean isPieceJointe()
	{
		return this.pieceJointe;
	}

	/**
	 * Boolean indicating if message has been read or not.
	 */
	public boolean isStatut()
	{
		return this.statut;
	}

	public void setDateCreation( Date dateCreation )
	{
		this.dateCreation = dateCreation;
	}

	public void setEmetteur( BmmSender emetteur )
	{
		this.emetteur = emetteur;
	}

	public void setFamille( String famille )
	{
		this.famille = famille;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public void setObjet( String objet )
	{
		this.objet = objet;
	}

	public void setPieceJointe( boolean pieceJointe )
	{
		this.pieceJointe = pieceJointe;
	}

	public void setStatut( boolean statut )
	{
		this.statut = statut;
	}
}
