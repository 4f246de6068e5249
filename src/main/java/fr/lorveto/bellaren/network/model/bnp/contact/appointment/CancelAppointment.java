/*
 * Plain bean with four string fields and matching accessors that together identify the appointment
 * to cancel.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment;

public class CancelAppointment
{
    /**
     * Date of the appointment.
     */
    private String date;

    /** Hour of the appointment. */
    private String heure;

    /**
     * None of the four fields is validated or formatted here. Date and hour are free strings, so
     * their format depends entirely on what the caller supplies.
     */
    private String idRdv;

    /**
     * Stored and returned as given, with no check for null or empty values.
     */
    private String uid;

    public String getDate()
    {
        return date;
    }

    public String getHeure()
    {
        return heure;
    }

    public String getIdRdv()
    {
        return idRdv;
    }

    public String getUid()
    {
        return uid;
    }

    public void setDate( String date )
    {
        this.date = date;
    }

    public void setHeure( String heure )
    {
        this.heure = heure;
    }

    public void setIdRdv( String idRdv )
    {
        this.idRdv = idRdv;
    }

    public void setUid( String uid )
    {
        this.uid = uid;
    }
}
