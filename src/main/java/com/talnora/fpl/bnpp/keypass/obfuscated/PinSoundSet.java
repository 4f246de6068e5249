/*
 * Holds ten string values, pos1 to pos10, each readable through its own getter, and returns them
 * together as an array.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class PinSoundSet {
    private String pos1;
    private String pos10;
    private String pos2;
    private String pos3;
    private String pos4;
    private String pos5;
    private String pos6;
    private String pos7;
    private String pos8;
    private String pos9;

    public final String getPos1() {
        return this.pos1;
    }

    public final String getPos10() {
        return this.pos10;
    }

    public final String getPos2() {
        return this.pos2;
    }

    public final String getPos3() {
        return this.pos3;
    }

    public final String getPos4() {
        return this.pos4;
    }

    public final String getPos5() {
        return this.pos5;
    }

    public final String getPos6() {
        return this.pos6;
    }

    public final String getPos7() {
        return this.pos7;
    }

    public final String getPos8() {
        return this.pos8;
    }

    public final String getPos9() {
        return this.pos9;
    }

    /**
     * Returns a new 11-element array: pos1 to pos9 sit at indices 0 to 8, a fixed empty string at
     * index 9, and pos10 at index 10. So pos10's index is not its number minus one.
     */
    public final String[] getSoundsArray() {
        return new String[]{this.getPos1(), this.getPos2(), this.getPos3(), this.getPos4(), this.getPos5(), this.getPos6(), this.getPos7(), this.getPos8(), this.getPos9(), "", this.getPos10()};
    }
}
