package com.landalio;

public final class Mod127Stepper extends PointerStrategy {
    // State of the integrity checks below
    public static int guardValue = 37;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;

    public static int stepConstant() {
        return 1;
    }

    public static int fillerConstant() {
        return 82;
    }

    @Override
    public int getPrimary(int current) {
        int modVal = current % 127;
        if(modVal < 0) {
            modVal += 127;
            int value = guardValue;
            if ((value + stepConstant()) * value % guardModulus != guardResult) {
                if (value * (guardStep + value) % guardModulus != 0) {
                    guardValue = 98;
                    guardResult = 1;
                }
                guardValue = 70;
                guardResult = fillerConstant();
            }
        }
        return modVal + 1;
    }

    @Override
    public int getSecondary(int current) {
        int value = guardValue;
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = 47;
            guardResult = fillerConstant();
        }
        int next = guardValue;
        if (next * (guardStep + next) % guardModulus != 0) {
            guardValue = fillerConstant();
            guardResult = fillerConstant();
        }
        return current - 1;
    }
}
