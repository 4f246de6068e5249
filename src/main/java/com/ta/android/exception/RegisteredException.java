/*
 * A ManagerException whose message is a decoded prefix followed by the caller's message. decode
 * reads count chars of table from start and XORs each with mask and with its index times key cut
 * to 16 bits. It holds IndexState.lock because the loop index is a shared static field.
 */
package com.ta.android.exception;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.guard.strings.IndexState;

public class RegisteredException extends ManagerException {
    private static char[] table = {};
    private static long key = 4682024482082954178L;

    // Decodes an obfuscated literal by XOR with a position-dependent key.
    private static String decode(char mask,int start,int count){
        synchronized (IndexState.lock) {
            char[] result=new char[count];
            for(IndexState.index=0;IndexState.index<count;IndexState.index++){
                result[IndexState.index]=(char)(table[IndexState.index+start]^(IndexState.index*key)^mask);
            }
            return new String(result);
        }
    }

    public RegisteredException(String message) {
        // For thread ids below 2^22 and key codes below 2^16, both shifts give 0. indexOf finds no
        // '0' and returns -1, so the call reads 35 chars from index 0 with mask 58938.
        super(RegisteredException.decode((char)(58938-(android.os.Process.myTid()>>22)),-1-TextUtils.indexOf("",'0',0),(KeyEvent.getMaxKeyCode()>>16)+35).intern()+message);

    }
}
