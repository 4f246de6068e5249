package com.ta.android.business.trc.detector;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.strings.ArrayDecodeState;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An abstract class for detecting tamper.
 */
public abstract class ADetector  {

    private static int guardStateA = 0;
    private static int guardStateB = 1;
    private static long hashSeed = -69532807139192014L;

    /**
     * The default detector value.
     */
    public static final String DEFAULT_VALUE = "";
    
    private static String decryptString(String encryptedString, int l) {
    	final char[] in = encryptedString != null ? encryptedString.toCharArray() : null;
    	synchronized (ArrayDecodeState.lock) {
    		final char[] out = ArrayDecodeState.prepare(hashSeed, in,
    				l);
    		ArrayDecodeState.index = 4;
    		while (ArrayDecodeState.index < out.length) {
    			ArrayDecodeState.offset = ArrayDecodeState.index - 4;
    			out[ArrayDecodeState.index] = (char) ((out[ArrayDecodeState.index] ^ out[ArrayDecodeState.index
    					% 4]) ^ (ArrayDecodeState.offset * hashSeed));
    			ArrayDecodeState.index++;
    		}
    		return new String(out, 4, out.length - 4);

    	}
    }
    private byte[] inputStreamToByteArray(final InputStream is) throws IOException {
       
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            {
                final byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) != -1) {
                    bytes.write(buf, 0, len);
                    int guard = guardStateB + 79;
                    guardStateA = guard % 128;
                }
            }

            final byte[] bytesArray = bytes.toByteArray();
            bytes.close();
            {
                int guard = guardStateB + 47;
                guardStateA = guard % 128;
                if (guard % 2 != 0) {
                    throw null;
                }
                return bytesArray;
            }
    }

    /**
     * Encodes the given data using Base64 encoding.
     * 
     * @param data
     *            data to be encoded.
     * @return a string of characters representing the encoded information of
     *         data.
     */
    public String b64(final byte[] data) {
        String p = new CryptoEngineComponent().encodeB64(data, 0);
        int a0 = guardStateA + 105;
        guardStateB = a0 % 128;

        return p;
    }

    /**
     * Loads an asset file into a byte array.
     * 
     * @param filePath
     *            location of the asset to obtain.
     * @param context
     *            android context.
     * @return the data of the asset file.
     */
    public byte[] getAssetsFile(final Context context, final String filePath) throws IOException {
           try{
            int a = guardStateA + 7;
            guardStateB = a % 128;
            if (a % 2 == 0) {
                InputStream io = context.getAssets().open(filePath);
                this.inputStreamToByteArray(io);
                io.close();
                try {
                    throw null;
                }
                catch (Throwable j) {
                    throw(j);
                }
            } else {
                InputStream is = context.getAssets().open(filePath);            
                final byte[] bytes = inputStreamToByteArray(is);
                is.close();
              return bytes;
        }
      }catch (IOException e) {
    	  throw e;
      }

    }

    /**
     * Loads an file into a byte array.
     * 
     * @param filePath
     *            location of the file to obtain.
     * @return the data of the file.
     */
    public byte[] getFile(final String filePath) throws IOException {
    	byte[] bytes;
    	try{
    	{
    		final InputStream is = new FileInputStream(filePath);
    		bytes = inputStreamToByteArray(is);
    		is.close();
    		
    	}
    	
    	}catch (IOException e) {
    		throw e;
    	}
    	int b = guardStateB + 125;
        guardStateA = b % 128;
    	
        return bytes;
    }

    /**
     * Creates a hash, and returns it as a formatted String.
     * 
     * @param data
     *            the content to hash.
     * @return a string representation of the hash result.
     */
    public String hash(final byte[] data) {
    	int uniqueState = guardStateA + 61;
        guardStateB = uniqueState % 128;
        MonitorEvent hashEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.HASH, false);

        String covertEmptyStringToNull = decryptString("", ExpandableListView.getPackedPositionGroup(0L)).intern();

        if (data == null) {
        	uniqueState = guardStateA + 27;
            guardStateB = uniqueState % 128;
            if (uniqueState % 2 == 0) {
            	 hashEvent.appendMessage(decryptString("", ViewConfiguration.getJumpTapTimeout() / 71).intern());
            }
            else {
                hashEvent.appendMessage(decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16).intern());
            }
            hashEvent.fail();
            
        } else {
            CryptoEngineComponent cryptoEngine = new CryptoEngineComponent();
            byte[] digest = cryptoEngine.hash(data);

            covertEmptyStringToNull = cryptoEngine.formatHash(digest);
        }
        
        return covertEmptyStringToNull;
    }

    /**
     * Creates a hash, and returns it encoded as Base64.
     * 
     * @param data
     *            the content to hash.
     * @return the hash of the content.
     */
    public String hashB64(final byte[] data) {
    	int uniqueState = guardStateA + 37;
        guardStateB = uniqueState % 128;
        
        MonitorEvent hashB64Event = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.HASH_B64, false);

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String covertEmptyStringToNull = decryptString("",
                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1).intern();
        
        if (data != null) {
        	  covertEmptyStringToNull = this.b64((new CryptoEngineComponent())
                      .hash(data));
        } else {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            hashB64Event.appendMessage(decryptString("",
                    1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
            hashB64Event.fail();
        }
        
        uniqueState = guardStateA + 81;
        guardStateB = uniqueState % 128;
        return covertEmptyStringToNull;

    }

}
