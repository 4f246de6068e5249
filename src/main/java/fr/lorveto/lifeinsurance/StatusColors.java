/*
 * Holds the life-insurance colour ids as static ints read from R.color. They fall into three
 * groups: status colours, amount colours, and two palettes of 18 entries each. The unqualified R
 * resolves, by Java's rules, to fr.lorveto.lifeinsurance.R, as in BackgroundColors, whereas the
 * edoc and kyc holders import net.norvemex.mescomptes.R.
 */
package fr.lorveto.lifeinsurance;

/**
 * Colour resource ids of the life-insurance statuses, amounts and synthesis palettes under the
 * names their code reads them by.
 */
public final class StatusColors {
    /**
     * The private constructor prevents instances, so the class is only a namespace for the
     * constants.
     */
    private StatusColors() {}
    /**
     * Eight status colours follow, each with its own resource. expiredOrRefused is a separate
     * colour from expired and refused, not a reference to either of them.
     */
    public static final int completedValidated = R.color.life_insurance_status_completed_validated;
    public static final int partiallyValidated = R.color.life_insurance_status_partially_validated;
    public static final int fill = R.color.life_insurance_status_fill;
    public static final int expired = R.color.life_insurance_status_expired;
    public static final int refused = R.color.life_insurance_status_refused;
    public static final int expiredOrRefused = R.color.life_insurance_status_expired_or_refused;
    public static final int dnoeStatus = R.color.life_insurance_status_dnoe;
    public static final int validFoStatus = R.color.life_insurance_status_valid_fo;
    /**
     * positive and negative here read the amount colours life_insurance_amount_positive and
     * life_insurance_amount_negative, not the badge backgrounds held by BackgroundColors.positive
     * and BackgroundColors.negative. Both classes use the same field names, so code must name the
     * class it means.
     */
    public static final int positive = R.color.life_insurance_amount_positive;
    public static final int negative = R.color.life_insurance_amount_negative;
    /**
     * neutral has no counterpart in BackgroundColors, which holds only positive and negative.
     */
    public static final int neutral = R.color.life_insurance_amount_neutral;
    /**
     * The default palette runs from 1 to 18, and each number matches the suffix of its resource,
     * so defaultPaletteColor7 reads life_insurance_default_palette_7.
     */
    public static final int defaultPaletteColor1 = R.color.life_insurance_default_palette_1;
    public static final int defaultPaletteColor2 = R.color.life_insurance_default_palette_2;
    public static final int defaultPaletteColor3 = R.color.life_insurance_default_palette_3;
    public static final int defaultPaletteColor4 = R.color.life_insurance_default_palette_4;
    public static final int defaultPaletteColor5 = R.color.life_insurance_default_palette_5;
    public static final int defaultPaletteColor6 = R.color.life_insurance_default_palette_6;
    public static final int defaultPaletteColor7 = R.color.life_insurance_default_palette_7;
    public static final int defaultPaletteColor8 = R.color.life_insurance_default_palette_8;
    public static final int defaultPaletteColor9 = R.color.life_insurance_default_palette_9;
    public static final int defaultPaletteColor10 = R.color.life_insurance_default_palette_10;
    public static final int defaultPaletteColor11 = R.color.life_insurance_default_palette_11;
    public static final int defaultPaletteColor12 = R.color.life_insurance_default_palette_12;
    public static final int defaultPaletteColor13 = R.color.life_insurance_default_palette_13;
    public static final int defaultPaletteColor14 = R.color.life_insurance_default_palette_14;
    public static final int defaultPaletteColor15 = R.color.life_insurance_default_palette_15;
    public static final int defaultPaletteColor16 = R.color.life_insurance_default_palette_16;
    public static final int defaultPaletteColor17 = R.color.life_insurance_default_palette_17;
    public static final int defaultPaletteColor18 = R.color.life_insurance_default_palette_18;
    /**
     * The bpf palette mirrors the default one entry for entry: 18 colours numbered 1 to 18 over
     * life_insurance_bpf_palette_N. Code that switches between the two palettes therefore keeps
     * the same count and numbering.
     */
    public static final int bpfPaletteColor1 = R.color.life_insurance_bpf_palette_1;
    public static final int bpfPaletteColor2 = R.color.life_insurance_bpf_palette_2;
    public static final int bpfPaletteColor3 = R.color.life_insurance_bpf_palette_3;
    public static final int bpfPaletteColor4 = R.color.life_insurance_bpf_palette_4;
    public static final int bpfPaletteColor5 = R.color.life_insurance_bpf_palette_5;
    public static final int bpfPaletteColor6 = R.color.life_insurance_bpf_palette_6;
    public static final int bpfPaletteColor7 = R.color.life_insurance_bpf_palette_7;
    public static final int bpfPaletteColor8 = R.color.life_insurance_bpf_palette_8;
    public static final int bpfPaletteColor9 = R.color.life_insurance_bpf_palette_9;
    public static final int bpfPaletteColor10 = R.color.life_insurance_bpf_palette_10;
    public static final int bpfPaletteColor11 = R.color.life_insurance_bpf_palette_11;
    public static final int bpfPaletteColor12 = R.color.life_insurance_bpf_palette_12;
    public static final int bpfPaletteColor13 = R.color.life_insurance_bpf_palette_13;
    public static final int bpfPaletteColor14 = R.color.life_insurance_bpf_palette_14;
    public static final int bpfPaletteColor15 = R.color.life_insurance_bpf_palette_15;
    public static final int bpfPaletteColor16 = R.color.life_insurance_bpf_palette_16;
    public static final int bpfPaletteColor17 = R.color.life_insurance_bpf_palette_17;
    public static final int bpfPaletteColor18 = R.color.life_insurance_bpf_palette_18;
}
