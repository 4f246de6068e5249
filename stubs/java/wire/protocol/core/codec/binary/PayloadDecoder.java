// Stand-in for the market data server's wire protocol library (not served): content is JSON, read into the class its alias maps to.
package wire.protocol.core.codec.binary;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import wire.protocol.core.io.ByteBufferInput;
import wire.protocol.core.serialization.CodecContext;
import wire.protocol.core.serialization.ProtocolCodec;

/**
 * Content is written as {"@type": alias, "value": json}. A content whose alias maps to no class
 * is read as its text (a JSON string as the string itself); text that is no such object throws IllegalArgumentException.
 */
public class PayloadDecoder implements ProtocolCodec {
    public final Gson gson = new Gson();

    @Override
    public byte[] encode(CodecContext context, Object content) {
        JsonObject json = new JsonObject();
        String alias = content == null ? null : context.aliasFor(content.getClass());
        json.addProperty("@type", alias != null ? alias : content == null ? "" : content.getClass().getName());
        json.add("value", gson.toJsonTree(content));
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Object decode(CodecContext context, ByteBufferInput input) {
        JsonObject json;
        try {
            json = JsonParser.parseString(input.readRemainingText()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Malformed payload", e);
        }
        if (!json.has("@type") || !json.has("value")) {
            throw new IllegalArgumentException("Payload without type or value");
        }
        Class<?> type = context.classFor(json.get("@type").getAsString());
        if (type == null) {
            com.google.gson.JsonElement value = json.get("value");
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return gson.fromJson(json.get("value"), type);
    }
}
