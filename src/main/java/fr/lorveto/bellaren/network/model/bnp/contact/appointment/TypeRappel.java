package fr.lorveto.bellaren.network.model.bnp.contact.appointment;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>TypeRappel</b> describes a notification that will be sent
 * <p/>
 * if true, the customer will be notified
 * <p/>
 * at 'email' address by mail
 * <p/>
 * and at 'telephone' number by sms
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder( { "telephone", "email" })
public class TypeRappel
{

    // Boxed Boolean so "not set" (null) differs from false; null fields are left out of output by
    // NON_NULL.
    @JsonProperty("email")
    private Boolean email;

    @JsonProperty("telephone")
    private Boolean telephone;

    // Holds any JSON field not mapped above, so unknown fields are kept instead of failing.
    @JsonIgnore
    private Map< String, Object > additionalProperties = new HashMap< String, Object >();

    /**
     * @return The additional properties
     */
    @JsonAnyGetter
    public Map< String, Object > getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    /**
     * @return The email
     */
    @JsonProperty("email")
    public Boolean getEmail()
    {
        return email;
    }

    /**
     * @return The telephone
     */
    @JsonProperty("telephone")
    public Boolean getTelephone()
    {
        return telephone;
    }

    // Called for each unmapped field while reading; a repeated name overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty( String name, Object value )
    {
        this.additionalProperties.put( name, value );
    }

    /**
     * @param email The email
     */
    @JsonProperty("email")
    public void setEmail( Boolean email )
    {
        this.email = email;
    }

    /**
     * @param telephone The telephone
     */
    @JsonProperty("telephone")
    public void setTelephone( Boolean telephone )
    {
        this.telephone = telephone;
    }

}
