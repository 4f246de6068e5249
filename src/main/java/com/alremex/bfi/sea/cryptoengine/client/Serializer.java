package com.alremex.bfi.sea.cryptoengine.client;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEAChallengeData;
import com.alremex.bfi.sea.protocol.common.SEAChallengeKeyData;
import com.alremex.bfi.sea.protocol.common.SEAFingerprintAuthData;
import com.alremex.bfi.sea.protocol.common.SEAPaymentData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAQrCodeContent;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.strings.cipher.ByteDecodeState;
import com.strings.cipher.CipherState;
import com.strings.cipher.IndexXorState;
import com.strings.cipher.PlayfairCipher;
import com.strings.cipher.ShiftDecodeState;
import com.strings.cipher.StringDecodeState;
import com.strings.cipher.TeaCipher;
import com.strings.cipher.XorCipher;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class Serializer {
    
    public static class AuthDataSerializer implements JsonDeserializer, JsonSerializer {
        
        /** Play fair cipher used to decode the field names **/
        
        // Flow-obfuscation counters
        private static int stateCounter;
        private static int stateSeed = 1;
        private static char[] charTable = {};
        private static char pairKey = '\u0005';

        /**
         * decode cipher data using play fair methods
         * @param cipherText text to be decoded
         * @param offset value subtracted from equal pairs and odd trailing characters
         * @param length number of characters to decode
         * @return plain text
         */
        private static String decodePairs(String cipherText, byte offset, int length) {
            char[] inputArray = null;
            
            if (cipherText != null)
                inputArray = cipherText.toCharArray();
            
            String outText;
            synchronized (PlayfairCipher.lock) {
                char[] stringTable = charTable;
                char randomKey = pairKey;
                char[] outArray = new char[length];
                if (length % 2 != 0) {
                    length--;
                    outArray[length] = (char) (inputArray[length] - offset);
                }
                if (length > 1) {
                    for (PlayfairCipher.index = 0; PlayfairCipher.index < length; PlayfairCipher.index += 2) {
                        PlayfairCipher.first = inputArray[PlayfairCipher.index];
                        PlayfairCipher.second = inputArray[PlayfairCipher.index + 1];
                        if (PlayfairCipher.first == PlayfairCipher.second) {
                            outArray[PlayfairCipher.index] = (char) (PlayfairCipher.first - offset);
                            outArray[PlayfairCipher.index + 1] = (char) (PlayfairCipher.second - offset);
                        } else {
                            PlayfairCipher.firstRow = PlayfairCipher.first / randomKey;
                            PlayfairCipher.firstColumn = PlayfairCipher.first % randomKey;
                            PlayfairCipher.secondRow = PlayfairCipher.second / randomKey;
                            PlayfairCipher.secondColumn = PlayfairCipher.second % randomKey;
                            if (PlayfairCipher.firstColumn == PlayfairCipher.secondColumn) {
                                PlayfairCipher.firstRow = (PlayfairCipher.firstRow + randomKey - 1) % randomKey;
                                PlayfairCipher.secondRow = (PlayfairCipher.secondRow + randomKey - 1) % randomKey;
                                int char1 = PlayfairCipher.firstRow * randomKey + PlayfairCipher.firstColumn;
                                int char2 = PlayfairCipher.secondRow * randomKey + PlayfairCipher.secondColumn;
                                outArray[PlayfairCipher.index] = stringTable[char1];
                                outArray[PlayfairCipher.index + 1] = stringTable[char2];
                            } else if (PlayfairCipher.firstRow == PlayfairCipher.secondRow) {
                                PlayfairCipher.firstColumn = (PlayfairCipher.firstColumn + randomKey - 1) % randomKey;
                                PlayfairCipher.secondColumn = (PlayfairCipher.secondColumn + randomKey - 1) % randomKey;
                                int char1 = PlayfairCipher.firstRow * randomKey + PlayfairCipher.firstColumn;
                                int char2 = PlayfairCipher.secondRow * randomKey + PlayfairCipher.secondColumn;
                                outArray[PlayfairCipher.index] = stringTable[char1];
                                outArray[PlayfairCipher.index + 1] = stringTable[char2];
                            } else {
                                int char1 = PlayfairCipher.firstRow * randomKey + PlayfairCipher.secondColumn;
                                int char2 = PlayfairCipher.secondRow * randomKey + PlayfairCipher.firstColumn;
                                outArray[PlayfairCipher.index] = stringTable[char1];
                                outArray[PlayfairCipher.index + 1] = stringTable[char2];
                            }
                        }
                    }
                }
                outText = new String(outArray);
            }
            return outText;
        }
        
        private JsonElement getSerializeAuthContext(SEAAuthContext src, JsonSerializationContext context) {
            JsonObject jsonAuthContext = new JsonObject();
            byte rand = (byte) (125 - TextUtils.indexOf("", "", 0));
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            jsonAuthContext.add(
                    decodePairs("", rand, 13 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)).intern(),
                    context.serialize(src.getTransactionId()));
            
            rand = (byte) (97 - Color.red(0));
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            jsonAuthContext.add(
                    decodePairs("", rand,
                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 14).intern(),
                    context.serialize(src.getAcceptanceHTML()));
            int next = stateSeed + 59;
            stateCounter = next % 128;
            int parity = next % 2;
            return jsonAuthContext;
        }
        
        private SEAAuthContext setSerializeAuthContext(JsonElement json, JsonDeserializationContext context) {
            SEAAuthContext authContext = new SEAAuthContext();
            JsonObject inputJson = (JsonObject) json;
            
            byte randomByte = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 97);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String decodedText = decodePairs("", randomByte,
                    15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            authContext.setAcceptanceHTML(inputJson.get(decodedText.intern())
                    .getAsString());
            
            randomByte = (byte) (125 - View.MeasureSpec.getSize(0));
            decodedText = decodePairs("", randomByte, 12 - ImageFormat.getBitsPerPixel(0));
            authContext.setTransactionId(inputJson.get(decodedText.intern())
                    .getAsString());
            
            int next = stateSeed + 43;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return authContext;
            }
            throw null;
        }
        
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            int next = stateSeed + 53;
            stateCounter = next % 128;
            int parity = next % 2;
            SEAAuthData data = deserializeContext(json, typeOfT, context);
            int after = stateSeed + 125;
            stateCounter = after % 128;
            if (after % 2 == 0) {
                return data;
            }
            throw null;
        }
        
        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            int next = stateCounter + 67;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            SEAAuthData data = (SEAAuthData) src;
            if (!even) {
                JsonElement element = serialize(data, typeOfSrc, context);
                int after = stateCounter + 33;
                stateSeed = after % 128;
                int parity = after % 2;
                return element;
            }
            serialize(data, typeOfSrc, context);
            throw null;
        }
        
        public SEAAuthData deserializeContext(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject inputJson = (JsonObject) json;
            SEAAuthData identifierData = new SEAAuthData();
            
            byte randomByte = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 76);
            String decodedText = decodePairs("", randomByte,
                    TextUtils.indexOf("", "", 0, 0) + 3);
            identifierData.setPin(inputJson.get(decodedText.intern())
                    .getAsString());
            
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            randomByte = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 90);
            decodedText = decodePairs("", randomByte,
                    14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            identifierData.setAuthContext(setSerializeAuthContext(inputJson.get(decodedText.intern()), context));
            
            int next = stateCounter + 1;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return identifierData;
            }
            throw null;
        }
        
        public JsonElement serialize(SEAAuthData src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            
            byte rand = (byte) (79 - (byte) KeyEvent.getModifierMetaStateMask());
            float complexValue = TypedValue.complexToFloat(0);
            String encodedText = decodePairs("", rand,
                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 14);
            identData.add(encodedText.intern(),
                    context.serialize(src.getContextualData()));
            
            float pinComplexValue = TypedValue.complexToFloat(0);
            rand = (byte) ((pinComplexValue > 0.0F ? 1 : pinComplexValue == 0.0F ? 0 : -1) + 76);
            encodedText = decodePairs("", rand, Color.rgb(0, 0, 0) + 16777219);
            identData.add(encodedText.intern(),
                    context.serialize(src.getPin()));
            
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long threadTime = SystemClock.currentThreadTimeMillis();
            rand = (byte) (91 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            encodedText = decodePairs("", rand, 15 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            identData.add(encodedText.intern(),
                    getSerializeAuthContext(src.getAuthContext(), context));
            
            int next = stateSeed + 75;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return identData;
            }
            throw null;
        }

    }
    
    public static class AuthContextSerializer implements JsonDeserializer, JsonSerializer {

        /**
         * decode a field name from the character table
         * @param codedText table indices used when neither key flag is set
         * @param byteText text whose bytes hold the table indices
         * @param charText text whose characters hold the table indices
         * @param index offset applied to each table index
         * @return decoded text
         */
        private static String decodeText(int[] codedText, String byteText, String charText, int index) {
            try {
                char[] charArray = charText != null ? charText.toCharArray() : null;
                byte[] byteArray = byteText != null ? byteText.getBytes("") : null;
                String decodedText;
                synchronized (ByteDecodeState.lock) {
                    char[] table = charTable;
                    int intKey = keyOffset;
                    if (useFirstKey) {
                        char[] decodedTextChars = new char[ByteDecodeState.length = byteArray.length];
                        for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ByteDecodeState.index++) {
                            decodedTextChars[ByteDecodeState.index] = (char) (table[byteArray[ByteDecodeState.length - 1
                                    - ByteDecodeState.index] + index] - intKey);
                        }
                        return new String(decodedTextChars);
                    }
                    if (useSecondKey) {
                        char[] decodedTextChars = new char[ByteDecodeState.length = charArray.length];
                        for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ByteDecodeState.index++) {
                            decodedTextChars[ByteDecodeState.index] = (char) (table[charArray[ByteDecodeState.length - 1
                                    - ByteDecodeState.index] - index] - intKey);
                        }
                        return new String(decodedTextChars);
                    }
                    char[] decodedTextChars = new char[ByteDecodeState.length = codedText.length];
                    for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ByteDecodeState.index++) {
                        decodedTextChars[ByteDecodeState.index] = (char) (table[codedText[ByteDecodeState.length - 1
                                - ByteDecodeState.index] - index] - intKey);
                    }
                    decodedText = new String(decodedTextChars);
                }
                return decodedText;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        private static int keyOffset = 134;
        // Flow-obfuscation counters
        private static int stateSeed = 1;
        private static int stateCounter;

        private static char[] charTable = {};
        private static boolean useFirstKey = true;
        private static boolean useSecondKey = true;

        public SEAAuthContext deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAAuthContext identifierData = new SEAAuthContext();

            String decodedText = decodeText(null, "", null,
                    TextUtils.lastIndexOf("", '0', 0) + 128);
            identifierData.setAcceptanceHTML(inJson.get(decodedText.intern()).getAsString());

            decodedText = decodeText(null, "", null, TextUtils.getCapsMode("", 0, 0) + 127);
            identifierData.setTransactionId(inJson.get(decodedText.intern()).getAsString());

            int next = stateSeed + 13;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return identifierData;
            }
            throw null;
        }

        public JsonElement serialize(SEAAuthContext src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();

            float scrollFriction = ViewConfiguration.getScrollFriction();
            int keyLen = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
            String encodedText = decodeText(null, "", null, keyLen);
            identData.add(encodedText.intern(), context.serialize(src.getTransactionId()));

            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            keyLen = 128 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
            encodedText = decodeText(null, "", null, keyLen);
            identData.add(encodedText.intern(), context.serialize(src.getAcceptanceHTML()));

            int next = stateCounter + 3;
            stateSeed = next % 128;
            int parity = next % 2;
            return identData;
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateSeed + 67;
            stateCounter = next % 128;
            int parity = next % 2;
            SEAAuthContext deserializeContext = deserializeContext(json, typeOfT, context);
            int after = stateSeed + 45;
            stateCounter = after % 128;
            int afterParity = after % 2;
            return deserializeContext;
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 35;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            SEAAuthContext authContext = (SEAAuthContext) src;
            if (!even) {
                JsonElement element = serialize(authContext, typeOfSrc, context);
                int after = stateCounter + 109;
                stateSeed = after % 128;
                if (after % 2 != 0) {
                    return element;
                }
                throw null;
            }
            serialize(authContext, typeOfSrc, context);
            throw null;
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
    
    public static class ChallengeDataSerializer implements JsonDeserializer, JsonSerializer {

        /**
         * decode a field name with the block cipher
         * @param encodedArray encoded blocks, two ints per block
         * @param textLength number of characters of the result
         * @return decoded text
         */
        private static String decodeChallengeBlocks(int[] encodedArray, int textLength) {
            synchronized (TeaCipher.lock) {
                char[] keyChars = new char[4];
                char[] output = new char[encodedArray.length << 1];
                int[] keys = blockKey.clone();
                for (TeaCipher.index = 0; TeaCipher.index < encodedArray.length; TeaCipher.index = TeaCipher.index + 2) {
                    keyChars[0] = (char) (encodedArray[TeaCipher.index] >> 16);
                    keyChars[1] = (char) encodedArray[TeaCipher.index];
                    keyChars[2] = (char) (encodedArray[TeaCipher.index + 1] >> 16);
                    keyChars[3] = (char) encodedArray[TeaCipher.index + 1];
                    TeaCipher.left = (keyChars[0] << 16) + keyChars[1];
                    TeaCipher.right = (keyChars[2] << 16) + keyChars[3];
                    TeaCipher.transformKeys(keys);
                    for (int i = 0; i < 16; i++) {
                        TeaCipher.right = TeaCipher.roundFunction(TeaCipher.left ^= keys[i]) ^ TeaCipher.right;
                        int tempNum = TeaCipher.left;
                        TeaCipher.left = TeaCipher.right;
                        TeaCipher.right = tempNum;
                    }
                    int tempNum = TeaCipher.left;
                    TeaCipher.left = TeaCipher.right;
                    TeaCipher.right = tempNum;
                    TeaCipher.right = tempNum ^ keys[16];
                    TeaCipher.left ^= keys[17];
                    int resultChar = TeaCipher.left;
                    keyChars[0] = (char) (resultChar >>> 16);
                    keyChars[1] = (char) resultChar;
                    int number = TeaCipher.right;
                    keyChars[2] = (char) (number >>> 16);
                    keyChars[3] = (char) number;
                    TeaCipher.transformKeys(keys);
                    output[TeaCipher.index << 1] = keyChars[0];
                    output[(TeaCipher.index << 1) + 1] = keyChars[1];
                    output[(TeaCipher.index << 1) + 2] = keyChars[2];
                    output[(TeaCipher.index << 1) + 3] = keyChars[3];
                }
                return new String(output, 0, textLength);
            }
        }

        // Flow-obfuscation counters
        private static int stateSeed = 1;
        private static int stateCounter;

        private static int[] blockKey = {};

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateCounter + 31;
            stateSeed = next % 128;
            int parity = next % 2;
            SEAChallengeData deserializeContext = deserializeContext(json, typeOfT, context);
            int after = stateSeed + 19;
            stateCounter = after % 128;
            if (after % 2 == 0) {
                return deserializeContext;
            }
            int crash = 1 / 0;
            return deserializeContext;
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 69;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            SEAChallengeData data = (SEAChallengeData) src;
            if (!even) {
                return serialize(data, typeOfSrc, context);
            }
            serialize(data, typeOfSrc, context);
            throw null;
        }

        public SEAChallengeData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAChallengeData challengeData = new SEAChallengeData();
            String decodedText = decodeChallengeBlocks(new int[] {}, 9
                    - (android.os.Process.myTid() >> 22));
            challengeData.setChallenge(inJson.get(decodedText.intern()).getAsString());
            int next = stateSeed + 91;
            stateCounter = next % 128;
            int parity = next % 2;
            return challengeData;
        }

        public JsonElement serialize(SEAChallengeData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            int keyLen = 9 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            String encodedText = decodeChallengeBlocks(new int[] {}, keyLen);
            identData.add(encodedText.intern(), context.serialize(src.getChallenge()));
            int next = stateSeed + 39;
            stateCounter = next % 128;
            int parity = next % 2;
            return identData;
        }
    }
    
    public static class FingerprintAuthDataSerializer implements JsonDeserializer, JsonSerializer {

        /**
         * decode a field name from the character table
         * @param index start position in the character table
         * @param charKey character key to decrypt the text
         * @param length number of characters to decode
         * @return decoded text
         */
        private static String decodeText(int index, char charKey, int length) {
            synchronized (XorCipher.lock) {
                char[] decodedTextChars = new char[length];
                for (XorCipher.index = 0; XorCipher.index < length; XorCipher.index++)
                    decodedTextChars[XorCipher.index] = (char) (charTable[index + XorCipher.index]
                            ^ XorCipher.index * xorKey ^ charKey);
                return new String(decodedTextChars);
            }
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 23;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            SEAFingerprintAuthData data = (SEAFingerprintAuthData) src;
            if (!even) {
                JsonElement identData = serialize(data, typeOfSrc, context);
                int after = stateSeed + 31;
                stateCounter = after % 128;
                int parity = after % 2;
                return identData;
            }
            serialize(data, typeOfSrc, context);
            throw null;
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateCounter + 1;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return deserializeContext(json, typeOfT, context);
            }
            deserializeContext(json, typeOfT, context);
            throw null;
        }

        public SEAFingerprintAuthData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAFingerprintAuthData data = new SEAFingerprintAuthData();
            int index = Gravity.getAbsoluteGravity(0, 0) + 14;
            float maxVolume = AudioTrack.getMaxVolume();
            char charKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 62121);
            String decodedText = decodeText(index, charKey, 9 - (ViewConfiguration.getScrollBarSize() >> 8));
            data.setChallenge(inJson.get(decodedText.intern()).getAsString());
            index = 22 - TextUtils.indexOf("", '0', 0, 0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            charKey = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            decodedText = decodeText(index, charKey, 14 - View.MeasureSpec.getMode(0));
            data.setAuthContext(setSerializeAuthContext(inJson.get(decodedText.intern()), context));
            int next = stateSeed + 125;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return data;
            }
            throw null;
        }

        public JsonElement serialize(SEAFingerprintAuthData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            int index = KeyEvent.normalizeMetaState(0);
            char charKey = (char) (45361 - (ViewConfiguration.getScrollBarSize() >> 8));
            String encodedText = decodeText(index, charKey, 14 - Color.blue(0));
            identData.add(encodedText.intern(), context.serialize(src.getContextualData()));
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            index = 14 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
            charKey = (char) (62121 - (byte) KeyEvent.getModifierMetaStateMask());
            encodedText = decodeText(index, charKey, (ViewConfiguration.getScrollBarSize() >> 8) + 9);
            identData.add(encodedText.intern(), context.serialize(src.getChallenge()));
            long threadTime = SystemClock.currentThreadTimeMillis();
            index = 24 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            charKey = (char) Color.argb(0, 0, 0, 0);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            encodedText = decodeText(index, charKey,
                    15 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
            identData.add(encodedText.intern(), getSerializeAuthContext(src.getAuthContext(), context));
            int next = stateSeed + 103;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int crash = 26 / 0;
                return identData;
            }
            return identData;
        }
        
        private JsonElement getSerializeAuthContext(SEAAuthContext src, JsonSerializationContext context) {
            JsonObject jsonAuthContext = new JsonObject();
            float minVolume = AudioTrack.getMinVolume();
            int index = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37;
            char charKey = (char) (ImageFormat.getBitsPerPixel(0) + 45954);
            int keyLen = android.os.Process.getGidForName("") + 14;
            String encodedText = decodeText(index, charKey, keyLen);
            jsonAuthContext.add(encodedText.intern(), context.serialize(src.getTransactionId()));
            index = 50 - (android.os.Process.myTid() >> 22);
            charKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 757);
            keyLen = 13 - android.os.Process.getGidForName("");
            encodedText = decodeText(index, charKey, keyLen);
            jsonAuthContext.add(encodedText.intern(), context.serialize(src.getAcceptanceHTML()));
            int next = stateSeed + 61;
            stateCounter = next % 128;
            int parity = next % 2;
            return jsonAuthContext;
        }
        
        private SEAAuthContext setSerializeAuthContext(JsonElement json, JsonDeserializationContext context) {
            SEAAuthContext authContext = new SEAAuthContext();
            JsonObject inJson = (JsonObject) json;
            
            int index = TextUtils.lastIndexOf("", '0', 0) + 51;
            char charKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 757);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 13;
            String decodedText = decodeText(index, charKey, length);
            authContext.setAcceptanceHTML(inJson.get(decodedText.intern()).getAsString());
            
            index = (ViewConfiguration.getScrollBarSize() >> 8) + 37;
            charKey = (char) (45953 - (android.os.Process.myPid() >> 22));
            length = Color.green(0) + 13;
            decodedText = decodeText(index, charKey, length);
            authContext.setTransactionId(inJson.get(decodedText.intern()).getAsString());
            
            int next = stateSeed + 91;
            stateCounter = next % 128;
            int parity = next % 2;
            return authContext;
        }
        
        private static char[] charTable = {};

        private static long xorKey = 7892339173493725352L;
        // Flow-obfuscation counters
        private static int stateCounter;
        private static int stateSeed = 1;
    }

    public static class PaymentDataSerializer implements JsonDeserializer, JsonSerializer {

        // Flow-obfuscation counters
        private static int stateCounter;
        private static int stateSeed = 1;
        private static char keyB = '\u36a2';
        private static char keyC = '\ud4bc';
        private static char keyD = '\u9d27';
        private static char keyE = '\u6840';

        /**
         * decode a field name with a TEA-like block cipher on character pairs
         * @param encryptedText text to be decrypted
         * @param length number of characters of the result
         * @return decoded text
         */
        private static String decodeCipherText(String encryptedText, int length) {
            char[] encryptedArray = encryptedText != null ? encryptedText.toCharArray() : null;
            synchronized (StringDecodeState.lock) {
                char[] outputArray = new char[encryptedArray.length];
                char[] decryptInput = new char[2];
                for (StringDecodeState.index = 0; StringDecodeState.index < encryptedArray.length; StringDecodeState.index = StringDecodeState.index + 2) {
                    decryptInput[0] = encryptedArray[StringDecodeState.index];
                    decryptInput[1] = encryptedArray[StringDecodeState.index + 1];
                    int count = 58224;
                    for (int i = 0; i < 16; i++) {
                        char value1 = decryptInput[1];
                        char value0 = decryptInput[0];
                        char updated1 = (char) (value1
                                - ((value0 + count) ^ ((value0 << 4) + keyB) ^ ((value0 >>> 5) + keyE)));
                        decryptInput[1] = updated1;
                        int mixed = (updated1 + count) ^ ((updated1 << 4) + keyC);
                        decryptInput[0] = (char) (value0 - (((updated1 >>> 5) + keyD) ^ mixed));
                        count -= 40503;
                    }
                    outputArray[StringDecodeState.index] = decryptInput[0];
                    outputArray[StringDecodeState.index + 1] = decryptInput[1];
                }
                return new String(outputArray, 0, length);
            }
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateSeed + 121;
            stateCounter = next % 128;
            int parity = next % 2;
            JsonElement identData = serialize((SEAPaymentData) src, typeOfSrc, context);
            int after = stateSeed + 39;
            stateCounter = after % 128;
            int afterParity = after % 2;
            return identData;
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateCounter + 21;
            stateSeed = next % 128;
            int parity = next % 2;
            SEAPaymentData deserializeContext = deserializeContext(json, typeOfT, context);
            int after = stateCounter + 113;
            stateSeed = after % 128;
            int afterParity = after % 2;
            return deserializeContext;
        }

        public SEAPaymentData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAPaymentData payment = new SEAPaymentData();
            int decodeLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            String decodedText = decodeCipherText("", decodeLength);
            payment.setAmount(inJson.get(decodedText.intern()).getAsString());

            decodeLength = 8 - (android.os.Process.myTid() >> 22);
            decodedText = decodeCipherText("", decodeLength);
            payment.setFreeText(inJson.get(decodedText.intern()).getAsString());
            int next = stateCounter + 27;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return payment;
            }
            int crash = 13 / 0;
            return payment;
        }

        public JsonElement serialize(SEAPaymentData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            int decodeLength = 6 - TextUtils.indexOf("", "", 0);
            String decodedText = decodeCipherText("", decodeLength);
            identData.add(decodedText.intern(),
                    context.serialize(src.getAmount()));
            decodeLength = KeyEvent.keyCodeFromString("") + 8;
            decodedText = decodeCipherText("", decodeLength);
            identData.add(decodedText.intern(),
                    context.serialize(src.getFreeText()));
            int next = stateCounter + 49;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return identData;
            }
            throw null;
        }
    }
    
    public static class PinDataSerializer implements JsonDeserializer, JsonSerializer {
        
        private static int line = -1835431218;
        private static int pos = 1476725755;
        private static short[] shortBuffer;
        private static int ix = 65;

        // Flow-obfuscation counters
        private static int stateSeed = 1;
        private static int stateCounter;

        /**
         * decode a field name as a chain of character deltas read backwards from the table
         * @param charKey base of the first character
         * @param codedText start offset in the table
         * @param type value added to each table entry
         * @param index length seed; -1 reads the length from the table
         * @param length key each table entry is xored with
         * @return decoded text
         */
        private static String decodePin(int charKey, int codedText, short type, int index, byte length) {
            String result;
            synchronized (CipherState.lock) {
                StringBuilder decodedText = new StringBuilder();
                int lengthOffset = ix;
                int count = index + lengthOffset;
                boolean lengthFromTable = count == -1;
                if (lengthFromTable) {
                    byte[] table = byteTable;
                    if (table != null) {
                        count = (byte) (table[pos + codedText] + lengthOffset);
                    } else {
                        count = (short) (shortBuffer[pos + codedText] + lengthOffset);
                    }
                }
                if (count > 0) {
                    CipherState.position = codedText + count - 2 + pos + (lengthFromTable ? 1 : 0);
                    CipherState.key = length;
                    decodedText.append(CipherState.current = (char) (charKey + line));
                    CipherState.previous = CipherState.current;
                    for (CipherState.count = 1; CipherState.count < count; CipherState.count++) {
                        byte[] table = byteTable;
                        if (table != null) {
                            byte num = table[CipherState.position--];
                            CipherState.current = (char) (CipherState.previous + ((byte) (num + type)
                                    ^ CipherState.key));
                        } else {
                            short num = shortBuffer[CipherState.position--];
                            CipherState.current = (char) (CipherState.previous + ((short) (num + type)
                                    ^ CipherState.key));
                        }

                        decodedText.append(CipherState.current);
                        CipherState.previous = CipherState.current;
                    }
                }
                result = decodedText.toString();
            }
            return result;
        }

        private static byte[] byteTable = {};

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 39;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            JsonElement identData = serialize((SEAPinData) src, typeOfSrc, context);
            if (even) {
                int crash = 23 / 0;
            }
            return identData;
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateSeed + 99;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return deserializeContext(json, typeOfT, context);
            }
            deserializeContext(json, typeOfT, context);
            throw null;
        }

        public SEAPinData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAPinData identifierData = new SEAPinData();
            int encodeLength = 1835431330 - View.resolveSizeAndState(0, 0, 0);
            int decodeLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1476725755;
            float complexValue = TypedValue.complexToFloat(0);
            short num = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
            String decodedText = decodePin(encodeLength, decodeLength, num,
                    android.os.Process.getGidForName("") - 61, (byte) (-9 - KeyEvent.keyCodeFromString("")));
            identifierData.setPin(inJson.get(decodedText.intern()).getAsString());
            int next = stateSeed + 85;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return identifierData;
            }
            int crash = 61 / 0;
            return identifierData;
        }

        public JsonElement serialize(SEAPinData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            int encodeLength = 1835431330 - KeyEvent.normalizeMetaState(0);
            int decodeLength = -1476725755 - (ViewConfiguration.getTapTimeout() >> 16);
            short num = (short) (AndroidCharacter.getMirror('0') - 48);
            String encodedText = decodePin(encodeLength, decodeLength, num,
                    -63 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (ImageFormat.getBitsPerPixel(0) - 8));
            identData.add(encodedText.intern(), context.serialize(src.getPin()));
            int next = stateCounter + 49;
            stateSeed = next % 128;
            if (next % 2 == 0) {
                int crash = 32 / 0;
                return identData;
            }
            return identData;
        }
    }
    
    public static class QrCodeContentSerializer implements JsonDeserializer, JsonSerializer {
        
        /**
         * decode a field name using play fair methods
         * @param lineSeed value subtracted from equal pairs and odd trailing characters
         * @param posSeed number of characters to decode
         * @param text text to be decoded
         * @return decoded text
         */
        private static String decodeQrText(byte lineSeed, int posSeed, String text) {
            char[] qrCipherText = null;

            if (text != null)
                qrCipherText = text.toCharArray();
            String result;
            synchronized (PlayfairCipher.lock) {
                char[] table = QrCodeContentSerializer.charTable;
                char secretKey = QrCodeContentSerializer.modulus;

                char[] outputArray = new char[posSeed];
                if (posSeed % 2 != 0) {
                    posSeed--;
                    outputArray[posSeed] = (char) (qrCipherText[posSeed] - lineSeed);
                }
                if (posSeed > 1) {
                    for (PlayfairCipher.index = 0; PlayfairCipher.index < posSeed; PlayfairCipher.index += 2) {
                        PlayfairCipher.first = qrCipherText[PlayfairCipher.index];
                        PlayfairCipher.second = qrCipherText[PlayfairCipher.index + 1];
                        if (PlayfairCipher.first == PlayfairCipher.second) {
                            outputArray[PlayfairCipher.index] = (char) (PlayfairCipher.first - lineSeed);
                            outputArray[PlayfairCipher.index + 1] = (char) (PlayfairCipher.second - lineSeed);
                        } else {
                            PlayfairCipher.firstRow = PlayfairCipher.first / secretKey;
                            PlayfairCipher.firstColumn = PlayfairCipher.first % secretKey;
                            PlayfairCipher.secondRow = PlayfairCipher.second / secretKey;
                            PlayfairCipher.secondColumn = PlayfairCipher.second % secretKey;
                            if (PlayfairCipher.firstColumn == PlayfairCipher.secondColumn) {
                                PlayfairCipher.firstRow = (PlayfairCipher.firstRow + secretKey - 1) % secretKey;
                                PlayfairCipher.secondRow = (PlayfairCipher.secondRow + secretKey - 1) % secretKey;
                                int b1 = PlayfairCipher.firstRow * secretKey + PlayfairCipher.firstColumn;
                                int b2 = PlayfairCipher.secondRow * secretKey + PlayfairCipher.secondColumn;
                                outputArray[PlayfairCipher.index] = table[b1];
                                outputArray[PlayfairCipher.index + 1] = table[b2];
                            } else if (PlayfairCipher.firstRow == PlayfairCipher.secondRow) {
                                PlayfairCipher.firstColumn = (PlayfairCipher.firstColumn + secretKey - 1) % secretKey;
                                PlayfairCipher.secondColumn = (PlayfairCipher.secondColumn + secretKey - 1) % secretKey;
                                int b1 = PlayfairCipher.firstRow * secretKey + PlayfairCipher.firstColumn;
                                int b2 = PlayfairCipher.secondRow * secretKey + PlayfairCipher.secondColumn;
                                outputArray[PlayfairCipher.index] = table[b1];
                                outputArray[PlayfairCipher.index + 1] = table[b2];
                            } else {
                                int b1 = PlayfairCipher.firstRow * secretKey + PlayfairCipher.secondColumn;
                                int b2 = PlayfairCipher.secondRow * secretKey + PlayfairCipher.firstColumn;
                                outputArray[PlayfairCipher.index] = table[b1];
                                outputArray[PlayfairCipher.index + 1] = table[b2];
                            }

                        }

                    }
                }
                result = new String(outputArray);
            }
            return result;
        }
        
        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 109;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            SEAQrCodeContent content = (SEAQrCodeContent) src;
            if (!even) {
                JsonElement identData = serialize(content, typeOfSrc, context);
                int after = stateSeed + 83;
                stateCounter = after % 128;
                int parity = after % 2;
                return identData;
            }
            serialize(content, typeOfSrc, context);
            throw null;
        }
        
        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateSeed + 33;
            stateCounter = next % 128;
            boolean even = next % 2 == 0;
            SEAQrCodeContent deserializeContext = deserializeContext(json, typeOfT, context);
            if (!even) {
                int crash = 68 / 0;
            }
            int after = stateCounter + 87;
            stateSeed = after % 128;
            if (after % 2 == 0) {
                int crash = 39 / 0;
                return deserializeContext;
            }
            return deserializeContext;
        }
        
        public SEAQrCodeContent deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAQrCodeContent qrCode = new SEAQrCodeContent();
            byte lineSeed = (byte) (19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int posSeed = 3 - TextUtils.getTrimmedLength("");
            String decodedText = decodeQrText(lineSeed, posSeed, "");
            qrCode.setUrl(inJson.get(decodedText.intern()).getAsString());
            int next = stateCounter + 93;
            stateSeed = next % 128;
            int parity = next % 2;
            return qrCode;
        }

        public JsonElement serialize(SEAQrCodeContent src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            float minVolume = AudioTrack.getMinVolume();
            float lengthVolume = AudioTrack.getMinVolume();
            byte lineSeed = (byte) (19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int encodeLength = (lengthVolume > 0.0F ? 1 : lengthVolume == 0.0F ? 0 : -1) + 3;
            String encodedText = decodeQrText(lineSeed, encodeLength, "");
            identData.add(encodedText.intern(), context.serialize(src.getUrl()));
            int next = stateSeed + 121;
            stateCounter = next % 128;
            int parity = next % 2;
            return identData;
        }
        
        // Flow-obfuscation counters
        private static int stateSeed = 1;
        private static int stateCounter;

        private static char[] charTable = {};

        private static char modulus = '\u0002';
    }

    public static class SessionKeySerializer implements JsonDeserializer, JsonSerializer {

        // Flow-obfuscation counters
        private static int stateCounter;
        private static int stateSeed = 1;
        private static char[] charTable = {};

        /**
         * decode a field name from a slice of the character table
         * @param bitText text whose bytes hold the low bit of each character
         * @param params table start, length, subtracted value and rotation
         * @param reverse whether the characters are reversed
         * @return decoded text
         */
        private static String decodeShifted(String bitText, int[] params, boolean reverse) {
            try {
                byte[] bits = bitText != null ? bitText.getBytes("") : null;
                String result;
                synchronized (ShiftDecodeState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int subtracted = params[2];
                    int rotation = params[3];
                    char[] decoded = new char[length];
                    System.arraycopy(charTable, start, decoded, 0, length);
                    if (bits != null) {
                        char[] expanded = new char[length];
                        char previous = '\0';
                        for (ShiftDecodeState.index = 0; ShiftDecodeState.index < length; ShiftDecodeState.index++) {
                            if (bits[ShiftDecodeState.index] == 1) {
                                expanded[ShiftDecodeState.index] = (char) ((decoded[ShiftDecodeState.index] << 1) + 1 - previous);
                            } else {
                                expanded[ShiftDecodeState.index] = (char) ((decoded[ShiftDecodeState.index] << 1) - previous);
                            }
                            previous = expanded[ShiftDecodeState.index];
                        }
                        decoded = expanded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int remaining = length - rotation;
                        System.arraycopy(copy, 0, decoded, remaining, rotation);
                        System.arraycopy(copy, rotation, decoded, 0, remaining);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        for (ShiftDecodeState.index = 0; ShiftDecodeState.index < length; ShiftDecodeState.index++) {
                            reversed[ShiftDecodeState.index] = decoded[length - ShiftDecodeState.index - 1];
                        }
                        decoded = reversed;
                    }
                    if (subtracted > 0) {
                        for (ShiftDecodeState.index = 0; ShiftDecodeState.index < length; ShiftDecodeState.index++) {
                            decoded[ShiftDecodeState.index] -= params[2];
                        }
                    }
                    result = new String(decoded);
                }
                return result;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateSeed + 117;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return deserializeContext(json, typeOfT, context);
            }
            deserializeContext(json, typeOfT, context);
            throw null;
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 17;
            stateSeed = next % 128;
            int parity = next % 2;
            JsonElement identData = serialize((SEASessionKeyData) src, typeOfSrc, context);
            int after = stateCounter + 115;
            stateSeed = after % 128;
            int afterParity = after % 2;
            return identData;
        }

        public SEASessionKeyData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEASessionKeyData keyData = new SEASessionKeyData();
            keyData.setParamInB64(inJson.get(decodeShifted("", new int[] {}, true)
                    .intern()).getAsString());
            keyData.setSkeyInB64(inJson.get(decodeShifted("", new int[] {}, true).intern()).getAsString());
            int next = stateSeed + 39;
            stateCounter = next % 128;
            int parity = next % 2;
            return keyData;
        }

        public JsonElement serialize(SEASessionKeyData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            identData.add(decodeShifted("", new int[] {}, true).intern(), context.serialize(src.getSkeyInB64()));
            identData.add(decodeShifted("", new int[] {}, true).intern(),
                    context.serialize(src.getParamInB64()));
            int next = stateCounter + 5;
            stateSeed = next % 128;
            int parity = next % 2;
            return identData;
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class UserKeysDataSerializer implements JsonDeserializer, JsonSerializer {

        // Flow-obfuscation counters
        private static int stateCounter;
        private static int stateSeed = 1;
        private static int[] blockKey = {};

        /**
         * decode a field name with the block cipher
         * @param encodedArray encoded blocks, two ints per block
         * @param textLength number of characters of the result
         * @return decoded text
         */
        private static String decodeKeyBlocks(int[] encodedArray, int textLength) {
            synchronized (TeaCipher.lock) {
                char[] keyChars = new char[4];
                char[] output = new char[encodedArray.length << 1];
                int[] keys = blockKey.clone();
                for (TeaCipher.index = 0; TeaCipher.index < encodedArray.length; TeaCipher.index = TeaCipher.index + 2) {
                    keyChars[0] = (char) (encodedArray[TeaCipher.index] >> 16);
                    keyChars[1] = (char) encodedArray[TeaCipher.index];
                    keyChars[2] = (char) (encodedArray[TeaCipher.index + 1] >> 16);
                    keyChars[3] = (char) encodedArray[TeaCipher.index + 1];
                    TeaCipher.left = (keyChars[0] << 16) + keyChars[1];
                    TeaCipher.right = (keyChars[2] << 16) + keyChars[3];
                    TeaCipher.transformKeys(keys);
                    for (int i = 0; i < 16; i++) {
                        TeaCipher.right = TeaCipher.roundFunction(TeaCipher.left ^= keys[i]) ^ TeaCipher.right;
                        int tempNum = TeaCipher.left;
                        TeaCipher.left = TeaCipher.right;
                        TeaCipher.right = tempNum;
                    }
                    int tempNum = TeaCipher.left;
                    TeaCipher.left = TeaCipher.right;
                    TeaCipher.right = tempNum;
                    TeaCipher.right = tempNum ^ keys[16];
                    TeaCipher.left ^= keys[17];
                    int resultChar = TeaCipher.left;
                    keyChars[0] = (char) (resultChar >>> 16);
                    keyChars[1] = (char) resultChar;
                    int number = TeaCipher.right;
                    keyChars[2] = (char) (number >>> 16);
                    keyChars[3] = (char) number;
                    TeaCipher.transformKeys(keys);
                    output[TeaCipher.index << 1] = keyChars[0];
                    output[(TeaCipher.index << 1) + 1] = keyChars[1];
                    output[(TeaCipher.index << 1) + 2] = keyChars[2];
                    output[(TeaCipher.index << 1) + 3] = keyChars[3];
                }
                return new String(output, 0, textLength);
            }
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateCounter + 43;
            stateSeed = next % 128;
            int parity = next % 2;
            SEAChallengeKeyData keyData = deserializeContext(json, typeOfT, context);
            int after = stateCounter + 111;
            stateSeed = after % 128;
            if (after % 2 != 0) {
                return keyData;
            }
            int crash = 5 / 0;
            return keyData;
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 125;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            JsonElement identData = serialize((SEAChallengeKeyData) src, typeOfSrc, context);
            if (even) {
                int crash = 72 / 0;
            }
            int after = stateSeed + 107;
            stateCounter = after % 128;
            if (after % 2 == 0) {
                return identData;
            }
            throw null;
        }

        public SEAChallengeKeyData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAChallengeKeyData keyData = new SEAChallengeKeyData();
            keyData.setChallengeKeyInb64(inJson.get(decodeKeyBlocks(new int[] {}, 17 - TextUtils.getTrimmedLength(""))
                    .intern()).getAsString());
            int next = stateSeed + 111;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return keyData;
            }
            throw null;
        }

        public JsonElement serialize(SEAChallengeKeyData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            int[] keyBlocks = {};
            float complexValue = TypedValue.complexToFloat(0);
            identData.add(decodeKeyBlocks(keyBlocks,
                    17 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern(),
                    context.serialize(src.getChallengeKeyInb64()));
            identData.add(decodeKeyBlocks(new int[] {},
                    10 - ExpandableListView.getPackedPositionType(0L)).intern(), context.serialize(src.getParamInb64()));
            int next = stateCounter + 51;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return identData;
            }
            int crash = 37 / 0;
            return identData;
        }
    }

    public static class UserDataSerializer implements JsonDeserializer, JsonSerializer {

        // Flow-obfuscation counters
        private static int stateCounter;
        private static int stateSeed = 1;
        private static long xorKey = 2971225871770844658L;

        /**
         * decode a field name by xoring each character with its position and the key
         * @param text text to be decoded
         * @param multiplier factor applied to each position
         * @return decoded text
         */
        private static String decodeXor(String text, int multiplier) {
            char[] encoded = text != null ? text.toCharArray() : null;
            synchronized (IndexXorState.lock) {
                IndexXorState.multiplier = multiplier;
                char[] decoded = new char[encoded.length];
                for (IndexXorState.index = 0; IndexXorState.index < encoded.length; IndexXorState.index++) {
                    decoded[IndexXorState.index] = (char) (encoded[IndexXorState.index]
                            ^ IndexXorState.multiplier * IndexXorState.index ^ xorKey);
                }
                return new String(decoded);
            }
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateCounter + 23;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                SEAUserData userData = deserializeContext(json, typeOfT, context);
                int after = stateSeed + 37;
                stateCounter = after % 128;
                int parity = after % 2;
                return userData;
            }
            deserializeContext(json, typeOfT, context);
            throw null;
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateCounter + 71;
            stateSeed = next % 128;
            boolean even = next % 2 == 0;
            SEAUserData userData = (SEAUserData) src;
            if (!even) {
                JsonElement identData = serialize(userData, typeOfSrc, context);
                int after = stateSeed + 99;
                stateCounter = after % 128;
                if (after % 2 != 0) {
                    int crash = 38 / 0;
                    return identData;
                }
                return identData;
            }
            serialize(userData, typeOfSrc, context);
            throw null;
        }

        public SEAUserData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEAUserData userData = new SEAUserData();
            userData.setUserData(inJson.get(decodeXor("",
                    29917 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()).getAsString());
            userData.setUserDataName(inJson.get(decodeXor("",
                    KeyEvent.normalizeMetaState(0) + 54727).intern()).getAsString());
            int next = stateSeed + 5;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                return userData;
            }
            throw null;
        }

        public JsonElement serialize(SEAUserData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            identData.add(decodeXor("", KeyEvent.keyCodeFromString("") + 29917).intern(),
                    context.serialize(src.getUserData()));
            identData.add(decodeXor("",
                    54727 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), context.serialize(src.getUserDataName()));
            int next = stateCounter + 51;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return identData;
            }
            throw null;
        }
    }

    public static class TrustedDataSerializer implements JsonDeserializer, JsonSerializer {

        // Flow-obfuscation counters
        private static int stateSeed = 1;
        private static int stateCounter;
        private static char[] charTable = {};
        private static long xorKey = 2957463145124900279L;

        /**
         * decode a field name from the character table
         * @param charKey character key to decrypt the text
         * @param index start position in the character table
         * @param length number of characters to decode
         * @return decoded text
         */
        private static String decodeText(char charKey, int index, int length) {
            synchronized (XorCipher.lock) {
                char[] decodedTextChars = new char[length];
                for (XorCipher.index = 0; XorCipher.index < length; XorCipher.index++)
                    decodedTextChars[XorCipher.index] = (char) (charTable[index + XorCipher.index]
                            ^ XorCipher.index * xorKey ^ charKey);
                return new String(decodedTextChars);
            }
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            int next = stateCounter + 101;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return deserializeContext(json, typeOfT, context);
            }
            deserializeContext(json, typeOfT, context);
            throw null;
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc,
                JsonSerializationContext context) {
            int next = stateSeed + 25;
            stateCounter = next % 128;
            boolean odd = next % 2 != 0;
            SEATrustedData trustedData = (SEATrustedData) src;
            if (!odd) {
                JsonElement identData = serialize(trustedData, typeOfSrc, context);
                int after = stateSeed + 113;
                stateCounter = after % 128;
                if (after % 2 == 0) {
                    return identData;
                }
                throw null;
            }
            serialize(trustedData, typeOfSrc, context);
            throw null;
        }

        public SEATrustedData deserializeContext(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            JsonObject inJson = (JsonObject) json;
            SEATrustedData trustedData = new SEATrustedData();
            char charKey = (char) (14729 - View.combineMeasuredStates(0, 0));
            int index = Color.alpha(0);
            float minVolume = AudioTrack.getMinVolume();
            trustedData.setClassName(inJson.get(decodeText(charKey, index,
                    9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()).getAsString());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            trustedData.setData(inJson.get(decodeText(
                    (char) (35422 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    8 - TextUtils.lastIndexOf("", '0'), TextUtils.lastIndexOf("", '0') + 8).intern()).getAsString());
            int next = stateCounter + 117;
            stateSeed = next % 128;
            int parity = next % 2;
            return trustedData;
        }

        public JsonElement serialize(SEATrustedData src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject identData = new JsonObject();
            identData.add(decodeText((char) (TextUtils.indexOf("", '0', 0) + 14730), 48 - AndroidCharacter.getMirror('0'),
                    ExpandableListView.getPackedPositionType(0L) + 9).intern(), context.serialize(src.getClassName()));
            identData.add(decodeText((char) (ExpandableListView.getPackedPositionGroup(0L) + 35421),
                    9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 7 - TextUtils.getCapsMode("", 0, 0))
                    .intern(), context.serialize(src.getData()));
            int next = stateCounter + 19;
            stateSeed = next % 128;
            int parity = next % 2;
            return identData;
        }
    }

}
