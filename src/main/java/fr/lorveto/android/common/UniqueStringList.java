/*
 * Accumulates distinct strings in first-added order, creating the list lazily.
 */
package fr.lorveto.android.common;

import java.util.ArrayList;
import java.util.List;

public class UniqueStringList {

    public List<String> values;

    public void addUnique(final String value){
        // Until the first addUnique call, values is null rather than empty.
        if(values == null){
            values = new ArrayList<>();
        }
        if(!values.contains(value)){
            values.add(value);
        }
    }
}
