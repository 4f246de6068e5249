/*
 * A ManagerException whose message is a fixed prefix, built by decode at construction, followed by
 * the caller's message. decode takes StringDecodeState.lock because its loop index is a shared
 * static field, and it uses the four static char keys in each round.
 */
package com.ta.android.exception;

import android.widget.ExpandableListView;

import com.guard.strings.StringDecodeState;

public class DependencyException extends ManagerException{
    static private char key1 = '\u9cff';
    static private char key3 = '\uac90';
    static private char key0 = '\udfb3';
    static private char key2 = '\u731a';
    // Decodes an obfuscated literal with a TEA-style block cipher over pairs of chars.
    private static String decode(String encoded, int length){
        char[] p=encoded==null?null:encoded.toCharArray();
        synchronized (StringDecodeState.lock){
            int count=p.length;
            char[] result=new char[count];
            StringDecodeState.index=0;
            char[] tep=new char[2];
            // Each pass rebuilds one pair in the two-char buffer tep, so the loop moves the index
            // by two.
            while (StringDecodeState.index<count){
                tep[0]=p[StringDecodeState.index];
                tep[1]=p[StringDecodeState.index+1];
                // 16 × 40503 = 648048, which is 58224 mod 65536. So sum starts where 16 forward
                // rounds would have left it, and the rounds are undone in reverse. Only the low 16
                // bits matter, because every result is stored into a char.
                int sum=58224;
                for (int n=0;n<16;n++){
                    tep[1]-=((tep[0]+sum)^((tep[0]<<4)+key2)^((tep[0]>>>5)+key3));
                    tep[0]-=(((tep[1]<<4)+key0)^(tep[1]+sum)^((tep[1]>>>5)+key1));
                    sum-=40503;
                }
                result[StringDecodeState.index]=tep[0];
                result[StringDecodeState.index+1]=tep[1];
                StringDecodeState.index+=2;
            }
            // Only the first length chars are kept, so anything past the requested length is
            // dropped.
            return new String(result,0,length);
        }
    }
    public DependencyException(String message) {


        // getPackedPositionGroup(0L) is 0, so 15 chars are requested. intern() returns the pooled
        // copy of the prefix before the message is appended.
        super(DependencyException.decode("",ExpandableListView.getPackedPositionGroup(0L)+15).intern()+message);
    }
}
