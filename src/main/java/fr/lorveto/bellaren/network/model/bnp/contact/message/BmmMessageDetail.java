/*
 * Holds one message as read from a JSON payload: its text, creation date, recipient, sender,
 * category, identifier, subject, attachments and theme. Jackson fills the fields through the
 * setters and reads them back through the getters, with no logic in between. BmmRecupMsgData
 * carries an instance of it in its msg field.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.BmmDestinataire;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.BmmMessageTheme;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmSender;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmEnvoiMsgAttachmentParam;
import fr.lorveto.shared.network.serializers.JsonBigDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonBigDateSerializer;

import java.util.Date;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra fields sent by
 * the server do not break parsing of a message.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class BmmMessageDetail
{
    private String contenu;

    /**
     * The creation date is read and written by the shared JsonBigDate serializer pair rather than
     * by Jackson's default Date handling, so those classes decide the wire format of this one
     * field.
     */
    @JsonSerialize( using = JsonBigDateSerializer.class)
    @JsonDeserialize( using = JsonBigDateDeserializer.class)
    private Date   dateCreation;
    private BmmDestinataire destinataire;
    private BmmSender emetteur;
    private String famille;
    private String id;
    private String objet;
    /**
     * Attachments reuse the type from the send package. The list is stored and returned as given,
     * and it stays null when the payload has no such property, since the setter is then never
     * called.
     */
    private List<BmmEnvoiMsgAttachmentParam> piecesJointes;
    private BmmMessageTheme theme;

    public String getContenu()
    {
        return contenu;
    }

    public Date getDateCreation()
    {
        return dateCreation;
    }

    public BmmDestinataire getDestinataire()
    {
        return destinataire;
    }

    public BmmSender getEmetteur()
    {
        return emetteur;
    }

    public String getFamille()
    {
        return famille;
    }

    public String getId()
    {
        return id;
    }

    public String getObjet()
    {
        return objet;
    }

    public List<BmmEnvoiMsgAttachmentParam> getPiecesJointes()
    {
        return piecesJointes;
    }

    public BmmMessageTheme getTheme()
    {
        return theme;
    }

    public void setContenu( String contenu )
    {
        this.contenu = contenu;
    }

    public void setDateCreation( Date dateCreation )
    {
        this.dateCreation = dateCreation;
    }

    public void setDestinataire( BmmDestinataire destinataire )
    {
        this.destinataire = destinataire;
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

    public void setPiecesJointes( List<BmmEnvoiMsgAttachmentParam> piecesJointes )
    {
        this.piecesJointes = piecesJointes;
    }

    public void setTheme( BmmMessageTheme theme )
    {
        this.theme = theme;
    }


}
