/*
 * Pairs a display model with a Refreshable. The AccountDisplayModel methods are read from
 * operationItem, refresh goes to mainItem, and entries sort by code. equals and hashCode both use
 * the two fields, null-aware, so they agree with each other, while compareTo looks only at
 * getCode.
 */
package fr.lorveto.android.common.account.operation;

import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel;
import fr.lorveto.android.common.main.Refreshable;

public class OperationEntry implements AccountDisplayModel, Refreshable, Comparable<OperationEntry> {

    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o) {
            return true;
        }
        // null check
        if (o == null) {
            return false;
        }
        // type check and cast
        if (getClass() != o.getClass()) {
            return false;
        }
        OperationEntry operationEntry = (OperationEntry) o;
        // field comparison
        return ((operationItem != null ? operationItem.equals(operationEntry.operationItem) : operationEntry.operationItem == null)
                        && (mainItem != null ? mainItem.equals(operationEntry.mainItem) : operationEntry.mainItem == null));
    }
    @Override
    public int hashCode() {
        // Starts from 0, so with both fields null the hash is 0; otherwise it is 31 times the
        // operationItem hash plus the mainItem hash.
        int result = 0;
        result = 31 * result + (operationItem != null ? operationItem.hashCode() : 0);
        result = 31 * result + (mainItem != null ? mainItem.hashCode() : 0);
        return result;
    }

    public final AccountDisplayModel operationItem;
    public final Refreshable mainItem;

    public OperationEntry(AccountDisplayModel operationItem, Refreshable mainItem) {
        this.operationItem = operationItem;
        this.mainItem = mainItem;
    }


    @Override
    public int getCode() {
        return operationItem.getCode();
    }

    @Override
    public int getPosition() {
        return operationItem.getPosition();
    }

    @Override
    public int id() {
        return operationItem.id();
    }

    @Override
    public void refresh() {
        mainItem.refresh();
    }

    @Override
    public int getFlag() {
        return operationItem.getFlag();
    }

    @Override
    public int compareTo(OperationEntry o) {
        int code = getCode();
        int oCode = o.getCode();
        // Compares instead of subtracting, so extreme codes cannot overflow; codes 2 and 5, for
        // example, give -1. Entries with equal codes return 0 even when equals is false.
        return code < oCode ? -1 : code == oCode ? 0 : 1;
    }
}
