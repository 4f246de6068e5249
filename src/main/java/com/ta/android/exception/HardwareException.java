/*
 * An exception that keeps the Business.Hardware it was built for. Its message is a decoded prefix
 * followed by that value's string form. decode walks its input from the end and maps each code
 * through table, then subtracts shift. The useBytes and useChars flags pick the ISO-8859-1 bytes,
 * the chars or the int array as input. It holds ByteDecodeState.lock because its length and index
 * are shared static fields. getHardware chooses its result from the parity of flowSeed plus 67.
 */
package com.ta.android.exception;

import android.view.ViewConfiguration;

import com.guard.strings.ByteDecodeState;
import com.ta.android.business.Business;

import java.io.UnsupportedEncodingException;

public class HardwareException extends ManagerException {
    private static int flowState;
    private static int shift = 49;
    private static int flowSeed = 1;
    /**
     * Lookup table indexed by the encoded code with the offset applied; each entry minus shift is
     * the output char.
     */
    private static char[] table = {};
    private static boolean useBytes = true;
    private static boolean useChars = true;

    // Decodes an obfuscated literal by reverse lookup in the character table.
    private static String decode(String encodedChars,String encodedBytes,int[] encodedCodes,int offset) throws UnsupportedEncodingException {
        byte[] f=encodedBytes!=null?encodedBytes.getBytes("ISO-8859-1"):null;
        char[] x=encodedChars!=null?encodedChars.toCharArray():null;
        synchronized (ByteDecodeState.lock){
            char tem[]=HardwareException.table;
            int c=HardwareException.shift;
            // Both flags start true, so only the byte form is read and the other two arguments may
            // be null, as the constructor passes them.
            if(HardwareException.useBytes) {
                char[] e = new char[ByteDecodeState.length=f.length];
                for(ByteDecodeState.index=0;ByteDecodeState.index<ByteDecodeState.length;ByteDecodeState.index++){
                    // Output position i takes input position length-1-i, so input is stored
                    // reversed. The byte path adds the offset, while the char and code paths
                    // subtract it.
                    e[ByteDecodeState.index]=(char)(tem[f[ByteDecodeState.length-1-ByteDecodeState.index]+offset]-c);
                }
                return new String(e);
            }
            else if(HardwareException.useChars){
                char[] e = new char[ByteDecodeState.length=x.length];
                for(ByteDecodeState.index=0;ByteDecodeState.index<ByteDecodeState.length;ByteDecodeState.index++){
                    e[ByteDecodeState.index]=(char)(tem[x[ByteDecodeState.length-1-ByteDecodeState.index]-offset]-c);
                }
                return new String(e);
            }
            else {
                char[] e = new char[ByteDecodeState.length=encodedCodes.length];
                for(ByteDecodeState.index=0;ByteDecodeState.index<ByteDecodeState.length;ByteDecodeState.index++){
                    e[ByteDecodeState.index]=(char)(tem[encodedCodes[ByteDecodeState.length-1-ByteDecodeState.index]-offset]-c);
                }
                return new String(e);
            }
        }
    }

    private Business.Hardware hardware;
    public HardwareException(Business.Hardware hardware) throws UnsupportedEncodingException {
        // For any pressed-state duration below 65536 the shift yields 0, so the offset is 127.
        super(HardwareException.decode(null,"",null,127-(ViewConfiguration.getPressedStateDuration()>>16)).intern()+hardware);
        // The field can only be set once the superclass constructor has built the message.
        this.hardware=hardware;

    }
    public Business.Hardware getHardware() {
        // With the default flowSeed of 1, next is 68, which is even, so the stored hardware is
        // returned and flowState becomes 68.
        int next=flowSeed+67;
        flowState=next%128;
        if(false==(next%2!=0)){
            return hardware;
        }
        try{
            throw null;
        }catch (Throwable e){
            throw e;
        }
    }
}
