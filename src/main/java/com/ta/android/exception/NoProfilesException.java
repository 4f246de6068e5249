/*
 * A ManagerException with a fixed message that decode builds at construction from no caller input.
 * decode emits start plus charOffset as the first char. Each later char is the previous char plus
 * key XOR a table entry, with entries read backwards from pointer. It runs under CipherState.lock
 * because pointer, key, current, previous and counter are shared static fields, so concurrent
 * decodes must not interleave.
 */
package com.ta.android.exception;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.guard.strings.CipherState;

public class NoProfilesException extends ManagerException{
    private static int base = 76;
    private static int indexOffset = -33836662;
    private static int charOffset = 848822632;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    // Decodes an obfuscated literal as a running sum of XOR-masked table entries.
    private static String decode(byte key,int start,int lengthOffset,int position,short shift){
        synchronized (CipherState.lock){
            StringBuilder t=new StringBuilder();
            // lengthOffset is relative to base. A sum of -1 means the real length is read from the
            // table instead, and q marks that case so the start pointer moves one further.
            int length=lengthOffset+NoProfilesException.base;
            int q=length==-1?1:0;
            if(q!=0){
                length=NoProfilesException.byteTable!=null?(byte)(NoProfilesException.byteTable[NoProfilesException.indexOffset+position]+NoProfilesException.base):(short)(NoProfilesException.shortTable[NoProfilesException.indexOffset+position]+NoProfilesException.base);
            }
            if(length>0){
                // pointer starts at the last table entry for this string and counts down as chars
                // are produced.
                CipherState.pointer=(position+length-2+NoProfilesException.indexOffset)+(q!=0?1:0);
                CipherState.key=key;
                CipherState.current=(char)(start+NoProfilesException.charOffset);
                t.append(CipherState.current);
                CipherState.previous=CipherState.current;
                for (CipherState.counter=1;CipherState.counter<length;CipherState.counter++) {
                    // byteTable is used whenever it is not null; shortTable is read only
                    // otherwise.
                    if(NoProfilesException.byteTable!=null){
                        // The entry plus shift is narrowed to byte before the XOR. The char cast
                        // wraps the running sum modulo 65536.
                        CipherState.current=(char) (CipherState.previous+(CipherState.key^(byte)(NoProfilesException.byteTable[CipherState.pointer--] + shift)));
                    }
                    else {
                        CipherState.current=(char) (CipherState.previous+(CipherState.key^(short)(NoProfilesException.shortTable[CipherState.pointer--] + shift)));
                    }
                    t.append(CipherState.current);
                    CipherState.previous=CipherState.current;
                }
            }
            return t.toString();
        }
    }
    public NoProfilesException() {
        // The framework calls give getAbsoluteGravity(0,0)=0, indexOf("","",0)=0 and
        // combineMeasuredStates(0,0)=0. That makes length -31+76=45, the table position
        // 33836662-33836662=0 and shift 32, so pointer starts at 0+45-2=43.
        super(NoProfilesException.decode((byte)(-28-ExpandableListView.getPackedPositionChild(0L)),TextUtils.indexOf("", '0')-848822553,-31-Gravity.getAbsoluteGravity(0,0),TextUtils.indexOf("","",0)+33836662,(short)(View.combineMeasuredStates(0,0)+32)).intern());
    }
}
