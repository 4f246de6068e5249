/*
 * Wraps the payload of the message-retrieval reply: a numeric return code, a text message and the
 * message detail, all filled by Jackson through plain setters.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties( ignoreUnknown = true )
public class BmmRecupMsgData extends BaseData
{
    /**
     * Kept as an int, so an absent code deserializes to 0 rather than to null.
     */
    private int codeRetour;
    private String message;
    private BmmMessageDetail msg;

    public int getCodeRetour()
    {
        return codeRetour;
    }

    public String getMessage()
    {
        return message;
    }

    public BmmMessageDetail getMsg()
    {
        return msg;
    }

    public void setCodeRetour( int codeRetour )
    {
        this.codeRetour = codeRetour;
    }

    public void setMessage( String message )
    {
        this.message = message;
    }

    public void setMsg( BmmMessageDetail msg )
    {
        this.msg = msg;
    }

}
