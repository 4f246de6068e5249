/*
 * Holds the identifiers of an enrolled profile in five mutable String fields, set through setters,
 * and derives the enrolment state from just one of them. Every field is a String, so default Java
 * serialization covers the whole object.
 */
package com.talnora.fpl.bnpp.keypass.model;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import java.io.Serializable;

/**
 * Contain the information about enrolled profile.
 *
 */
public class EnrolledProfile implements Serializable {


    private String firstName;
    private String idEnrollement;
    private String numTelANRAnonyme;
    private String seaId;
    private String telematiqueId;


    /**
     * Reads the same field as getFirstName; both return firstName.
     */
    public String getName() {
        return firstName;
    }

    /**
     * Check the enroll state.
     *
     * @return {@link KeypassManager.EnrollmentState#ENROLLED} if enrolled or {@link KeypassManager.EnrollmentState#NOT_ENROLLED} if not
     */
    public KeypassManager.EnrollmentState isEnrolled() {
        // Only seaId decides the state. Any non-null value gives ENROLLED, whatever the other
        // fields hold, and null gives NOT_ENROLLED, so setSeaId(null) is what turns a profile back
        // to not enrolled.
        if (this.seaId != null) {
            return KeypassManager.EnrollmentState.ENROLLED;
        } else {
            return KeypassManager.EnrollmentState.NOT_ENROLLED;
        }
    }


    public String getNumTelANRAnonyme() {
        return numTelANRAnonyme;
    }

    public String getTelematiqueId(){
        return telematiqueId;
    }

    public String getIdEnrollement() {
        return idEnrollement;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getSeaId(){
        return seaId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdEnrollement(String idEnrollement) {
        this.idEnrollement = idEnrollement;
    }

    public void setNumTelANRAnonyme(String numTelANRAnonyme) {
        this.numTelANRAnonyme = numTelANRAnonyme;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setTelematiqueId(String telematiqueId) {
        this.telematiqueId = telematiqueId;
    }
}
