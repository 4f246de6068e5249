/*
 * Base class for response payloads that records only whether the payload is empty.
 */
package fr.lorveto.shared.android.network.response;

public class BaseData {
    private boolean isEmpty = false;

    public BaseData() {
    }

    /**
     * The argument is ignored; any use of this constructor marks the instance as empty.
     */
    public BaseData(String value) {
        this.isEmpty = true;
    }

    public boolean isEmpty() {
        return this.isEmpty;
    }
}
