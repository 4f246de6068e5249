/*
 * Flat set of public fields, each bound by @JsonProperty to the JSON key it names, with no getters
 * or setters. Every field is written and read directly.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.create;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BnpAppointmentsCreateBody
{
    /**
     * The primitive booleans here default to false. An unset flag is therefore always sent as
     * false, never left out or sent as null.
     */
    @JsonProperty( "agenceClient" )
    public boolean agenceClient;

    @JsonProperty( "codeMotif" )
    public String codeMotif;

    @JsonProperty( "codeSiege" )
    public String codeSiege;
    
    @JsonProperty( "commentaire" )
    public String commentaire;
    
    /**
     * Date, start hour and duration are plain strings with no format check, so the caller must
     * supply them in the form the service expects.
     */
    @JsonProperty( "date" )
    public String date;
    
    @JsonProperty( "duree" )
    public String duree;
    
    @JsonProperty( "email" )
    public String email;
    
    @JsonProperty( "heureDebut" )
    public String heureDebut;

    @JsonProperty( "indicateurEmail" )
    public boolean indicateurEmail;
    
    @JsonProperty( "indicateurRappel" )
    public boolean indicateurRappel;
    
    @JsonProperty( "indicateurTel" )
    public boolean indicateurTel;
    
    @JsonProperty( "origine" )
    public String origine;
    
    @JsonProperty( "telephone" )
    public String telephone;
    
    @JsonProperty( "typeRendezVous" )
    public String typeRendezVous;

    @JsonProperty( "uid" )
    public String uid;
}
