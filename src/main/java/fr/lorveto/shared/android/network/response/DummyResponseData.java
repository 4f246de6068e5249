/*
 * Payload type with no fields, used where a response carries no data. Its String constructor does
 * not mark the instance empty, unlike BaseData's.
 */
package fr.lorveto.shared.android.network.response;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class DummyResponseData extends BaseData {
    public DummyResponseData() {
    }

    public DummyResponseData(String value) {
    }
}
