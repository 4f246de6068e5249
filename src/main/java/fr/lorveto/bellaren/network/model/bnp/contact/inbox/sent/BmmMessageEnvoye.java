/*
 * Binds one entry of the sent-messages list held by BmmRecupMsgEnvoyeData: a send date, a
 * recipient object, a nested content object and a received flag. Jackson fills it through setters
 * and skips unknown properties.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.BmmDestinataire;
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmMessageEnvoye {

    /**
     * Reading and writing both go through the two converter classes named here rather than
     * Jackson's default Date handling; the field stays null if the property is absent.
     */
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateEnvoi;

    private BmmDestinataire destinataire;
    private BmmMessageEnvoyeContent message;
    /**
     * Primitive, so an absent property leaves it false rather than null, and callers cannot tell a
     * missing value from false.
     */
    private boolean receptionne;

    public Date getDateEnvoi() {
        return dateEnvoi;
    }

    public BmmDestinataire getDestinataire() {
        return destinataire;
    }

    public BmmMessageEnvoyeContent getMessage() {
        return message;
    }

    public boolean isReceptionne() {
        return receptionne;
    }

    public void setDateEnvoi(Date dateEnvoi) {
        this.dateEnvoi = dateEnvoi;
    }

    public void setDestinataire(BmmDestinataire destinataire) {
        this.destinataire = destinataire;
    }

    public void setMessage(BmmMessageEnvoyeContent message) {
        this.message = message;
    }

    public void setReceptionne(boolean receptionne) {
        this.receptionne = receptionne;
    }
}
