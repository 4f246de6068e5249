/*
 * Builds the exception for internal secure channel errors from either a message or a cause,
 * prefixing a string produced by decodeDigraphs. decodeDigraphs undoes a pairwise substitution
 * over a grid held in digraphTable, radix chars wide, then XORs every output char with 0x359a. Its
 * working values live in ChecksModuleArgs statics, so the whole decode runs under
 * ChecksModuleArgs.lock.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.stringdecoder.state.ChecksModuleArgs;

public class InternalSecureChannelErrorException extends SecureChannelErrorException {
    public InternalSecureChannelErrorException(String message) {
        super(new StringBuilder().append(decodeDigraphs(16 - TextUtils.getOffsetAfter("", 0), (byte) (119 - View.getDefaultSize(0, 0)),"").intern()).append(message).toString());
    }

    public InternalSecureChannelErrorException(Throwable cause) {
        // getMessage may return null, and StringBuilder.append then adds the text "null"; the
        // cause is also passed to super so it stays chained.
        super(new StringBuilder().append(decodeDigraphs(View.getDefaultSize(0, 0) + 16,(byte) (ExpandableListView.getPackedPositionGroup(0L) + 119), "").intern()).append(cause.getMessage()).toString(), cause);
    }

private static char[] digraphTable = new char[0];
/**
 * Grid width; char c sits at row c/4 and column c%4, so char 9 is row 2, column 1.
 */
private static char radix = 0x4;
private static String decodeDigraphs(int size, byte adjust, String input)  {
    char[] charInput;
    charInput = (input != null) ? input.toCharArray() : null;
    String result;
    synchronized(ChecksModuleArgs.lock) {
        final char[] table = InternalSecureChannelErrorException.digraphTable;
        final char radix = InternalSecureChannelErrorException.radix;
        char[] array = new char[size];
        int pairedSize;
        // With an odd size the last char has no partner, so it is only reduced by adjust and the
        // pair loop stops before it.
        if(size%2!=0) {
            pairedSize = size - 1;
            array[pairedSize] = (char) (charInput[pairedSize]-adjust);
        } else {
            pairedSize = size;
        }
        // The pair loop runs only when at least one full pair exists.
        if(pairedSize>1) {
            for(ChecksModuleArgs.index=0; ChecksModuleArgs.index<pairedSize; ChecksModuleArgs.index+=2) {
                ChecksModuleArgs.firstChar = charInput[ChecksModuleArgs.index];
                ChecksModuleArgs.secondChar = charInput[ChecksModuleArgs.index + 1];
                // Identical pairs are not looked up in the grid; both chars are only reduced by
                // adjust.
                if(ChecksModuleArgs.firstChar == ChecksModuleArgs.secondChar) {
                    array[ChecksModuleArgs.index] = (char) (ChecksModuleArgs.firstChar-adjust);
                    array[ChecksModuleArgs.index+1] = (char) (ChecksModuleArgs.secondChar-adjust);
                } else {
                    ChecksModuleArgs.firstRow = ChecksModuleArgs.firstChar/radix; ChecksModuleArgs.firstColumn = ChecksModuleArgs.firstChar%radix;
                    ChecksModuleArgs.secondRow = ChecksModuleArgs.secondChar/radix; ChecksModuleArgs.secondColumn = ChecksModuleArgs.secondChar%radix;
                    if(ChecksModuleArgs.firstColumn == ChecksModuleArgs.secondColumn) {
                        // Same column: each char moves one row up with wrap, and adding radix-1
                        // instead of subtracting 1 keeps % from going negative, so row 0 becomes
                        // (0+3)%4 = 3.
                        ChecksModuleArgs.firstRow = (ChecksModuleArgs.firstRow + radix - 1)%radix; ChecksModuleArgs.secondRow = (ChecksModuleArgs.secondRow + radix - 1)%radix;
                        array[ChecksModuleArgs.index] = table[ChecksModuleArgs.firstRow*radix + ChecksModuleArgs.firstColumn];
                        array[ChecksModuleArgs.index+1] = table[ChecksModuleArgs.secondRow*radix + ChecksModuleArgs.secondColumn];
                    } else if(ChecksModuleArgs.firstRow == ChecksModuleArgs.secondRow) {
                        // Same row: each char moves one column left with wrap, computed the same
                        // way as the row case.
                        ChecksModuleArgs.firstColumn = (ChecksModuleArgs.firstColumn + radix - 1)%radix; ChecksModuleArgs.secondColumn = (ChecksModuleArgs.secondColumn + radix - 1)%radix;
                        array[ChecksModuleArgs.index] = table[ChecksModuleArgs.firstRow*radix + ChecksModuleArgs.firstColumn];
                        array[ChecksModuleArgs.index+1] = table[ChecksModuleArgs.secondRow*radix + ChecksModuleArgs.secondColumn];
                    } else {
                        // Otherwise each char keeps its row and takes the other's column; chars 1
                        // (row 0, col 1) and 6 (row 1, col 2) give table[2] and table[5].
                        array[ChecksModuleArgs.index] = table[ChecksModuleArgs.firstRow*radix + ChecksModuleArgs.secondColumn];
                        array[ChecksModuleArgs.index+1] = table[ChecksModuleArgs.secondRow*radix + ChecksModuleArgs.firstColumn];
                    }
                }
            }
        }
        // The XOR runs after substitution over all size chars, including the odd tail and
        // identical pairs.
        for(int i=0; i<size; i++) {
            array[i]^=0x359a;
        }
        result = new String(array);
    }
    return result;
}
}
