/*
 * Holds a telematics id and a migration flag that Jackson passes in through the constructor; both
 * are read-only afterwards.
 */
package fr.lorveto.bellaren.network.model.octo.sdk;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PaylibDataModel {

    private String telematicsId;
    private boolean hasMigratedAfterFirstLaunch;

    /**
     * The flag arrives as a boxed Boolean and is unboxed into the primitive field, so a null or
     * missing value throws NullPointerException here.
     */
    @JsonCreator
    public PaylibDataModel(@JsonProperty("telematicsId") String telematicsId,
                           @JsonProperty("hasMigratedAfterFirstLaunch") Boolean hasMigratedAfterFirstLaunch) {
        this.telematicsId = telematicsId;
        this.hasMigratedAfterFirstLaunch = hasMigratedAfterFirstLaunch;
    }

    public String getTelematicsId() {
        return telematicsId;
    }

    /**
     * The property name is given explicitly because "has…" is not a getter prefix that Jackson
     * detects on its own.
     */
    @JsonProperty("hasMigratedAfterFirstLaunch")
    public boolean hasMigratedAfterFirstLaunch() {
        return hasMigratedAfterFirstLaunch;
    }
}
