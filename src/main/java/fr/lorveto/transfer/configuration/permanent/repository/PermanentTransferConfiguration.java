/*
 * Holds the permanent transfer being configured as mutable fields behind getters and setters that
 * do no checking. Each setter overwrites its value, null included, and nothing links the
 * periodicity to the periodicities list or orders the two dates.
 */
package fr.lorveto.transfer.configuration.permanent.repository;

import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity;
import java.util.ArrayList;
import java.util.List;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * In-memory state of the permanent transfer being configured: the periodicity picked among those
 * the server offered, the first and last dates, whether it is an automatic feed (active), and the
 * reference and creation date the server returned once it was registered.
 */
public class PermanentTransferConfiguration {

    /**
     * Starts as an empty list, so the getter returns null only after setPeriodicities(null). The
     * getter hands out this list itself, so callers that add to it change this state.
     */
    private List<PermanentTransferPeriodicity> periodicities = new ArrayList<>();
    /**
     * This field, both dates, createdDate and transferReference all stay null until their setter
     * runs. Reading them before the user's choice or the server's answer yields null.
     */
    private PermanentTransferPeriodicity periodicity;
    private LocalDate nextPermanentTransferDate;
    private LocalDate lastTransferDate;
    private LocalDateTime createdDate;
    private String transferReference;
    /**
     * This is a primitive, so it starts as false rather than null.
     */
    private boolean active;

    public List<PermanentTransferPeriodicity> getPeriodicities() {
        return periodicities;
    }

    public void setPeriodicities(List<PermanentTransferPeriodicity> periodicities) {
        this.periodicities = periodicities;
    }

    public PermanentTransferPeriodicity getPeriodicity() {
        return periodicity;
    }

    public void setPeriodicity(PermanentTransferPeriodicity periodicity) {
        this.periodicity = periodicity;
    }

    public LocalDate getNextPermanentTransferDate() {
        return nextPermanentTransferDate;
    }

    public void setNextPermanentTransferDate(LocalDate nextPermanentTransferDate) {
        this.nextPermanentTransferDate = nextPermanentTransferDate;
    }

    public LocalDate getLastTransferDate() {
        return lastTransferDate;
    }

    public void setLastTransferDate(LocalDate lastTransferDate) {
        this.lastTransferDate = lastTransferDate;
    }

    public LocalDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(LocalDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public String getTransferReference() {
        return transferReference;
    }

    public void setTransferReference(String transferReference) {
        this.transferReference = transferReference;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
