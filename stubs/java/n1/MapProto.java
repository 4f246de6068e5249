// Stand-in for Play services' DataMap protobuf message (short name n1 in the watch app): its
// entries, read by the real DataMap.fromByteArray.
package n1;

import com.google.android.gms.wearable.DataMap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapProto {
    private final List<Map.Entry<String, Object>> entries = new ArrayList<>();

    public void mergeFrom(ProtoReader reader) throws ProtoParseException {
        DataMap map;
        try {
            map = DataMap.fromByteArray(reader.readAll());
        } catch (IllegalArgumentException e) {
            throw new ProtoParseException("Protocol message could not be read.", e);
        }
        for (String key : map.keySet()) {
            entries.add(new AbstractMap.SimpleEntry<>(key, map.get(key)));
        }
    }

    public List<Map.Entry<String, Object>> getEntries() {
        return entries;
    }
}
