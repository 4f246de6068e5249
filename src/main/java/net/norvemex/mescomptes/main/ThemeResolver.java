/*
 * Maps account kinds and the session user's profile segment to Android theme attributes and style
 * resources. The three account methods convert an int id with AccountKind.Companion.findById and
 * switch on the result. The theme methods read the segment from the SessionStore given at
 * construction and fall back to a fixed default style when the store throws SessionException. PRO
 * gets its own styles, BPF and BPF_E_PRIVATE share one set, and every other segment gets the
 * default.
 */
package net.norvemex.mescomptes.main;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

import fr.lorveto.shared.entity.account.AccountKind;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.session.SessionStore;
import net.norvemex.mescomptes.R;

public class ThemeResolver {

    /**
     * Read on every mesComptesTheme, keypassTheme and themeOverlay call, so results follow the
     * profile current at that moment rather than one captured at construction.
     */
    public final SessionStore session;

    public ThemeResolver(SessionStore session) {
        this.session = session;
    }

    @AttrRes
    public int accountColor(int accountId) {
        switch(AccountKind.Companion.findById(accountId)) {
            case AVAILABLE_SAVINGS:
            case TERM_SAVINGS:
            case RETIREMENT_SAVINGS:
                return R.attr.savingColor;
            case LIFE_INSURANCE:
                return R.attr.lifeAssuranceColor;
            case CAPITALIZATION:
            case SECURITIES:
                return R.attr.shareColor;
            case LIQUIDITY:
                return R.attr.liquidityColor;
            case SALARIAL_SAVINGS:
                return R.attr.salarialSavingsColor;
            case CONSUMER_CREDIT:
                return R.attr.consumerCreditColor;
            case HOUSING_CREDIT:
                return R.attr.housingCreditColor;
            default:
                return R.attr.otherAccountColor;
        }
    }

    @AttrRes
    public int accountBullet(int accountId) {
        switch(AccountKind.Companion.findById(accountId)) {
            case AVAILABLE_SAVINGS:
            case TERM_SAVINGS:
            case RETIREMENT_SAVINGS:
                return R.attr.savingBullet;
            case LIFE_INSURANCE:
                return R.attr.lifeAssuranceBullet;
            case CAPITALIZATION:
            case SECURITIES:
                return R.attr.shareBullet;
            case LIQUIDITY:
                return R.attr.liquidityBullet;
            case SALARIAL_SAVINGS:
                return R.attr.salarialSavingsBullet;
            case CONSUMER_CREDIT:
                return R.attr.consumerCreditBullet;
            case HOUSING_CREDIT:
                return R.attr.housingCreditBullet;
            default:
                return R.attr.otherAccountBullet;
        }
    }

    @AttrRes
    public int accountGradient(int accountId) {
        switch(AccountKind.Companion.findById(accountId)) {
            case AVAILABLE_SAVINGS:
            case TERM_SAVINGS:
            case RETIREMENT_SAVINGS:
                return R.attr.savingGradient;
            case LIFE_INSURANCE:
                return R.attr.lifeAssuranceGradient;
            case CAPITALIZATION:
            case SECURITIES:
                return R.attr.shareGradient;
            case LIQUIDITY:
                return R.attr.liquidityGradient;
            case SALARIAL_SAVINGS:
                return R.attr.salarialSavingsGradient;
            case CONSUMER_CREDIT:
            case HOUSING_CREDIT:
                return R.attr.creditGradient;
            default:
                return R.attr.otherAccountGradient;
        }
    }

    @StyleRes
    public int mesComptesTheme() {
        try {
            return themeForUser(session.getProfile().getSegment());
        } catch (SessionStore.SessionException e) {
            return R.style.MesComptes_Theme;
        }
    }

    @StyleRes
    public final int keypassThemeForUser(ProfileType profileType) {
        switch (profileType) {
            case PRO:
                return R.style.KeypassThemePro;
            case BPF:
            case  BPF_E_PRIVATE:
                return R.style.KeypassThemeBpf;
            default:
                return R.style.KeypassThemePart;
        }
    }

    @StyleRes
    public int keypassTheme() {
        try {
            return keypassThemeForUser(session.getProfile().getSegment());
        } catch (SessionStore.SessionException e) {
            return R.style.KeypassThemePart;
        }
    }

    @StyleRes
    public final int themeForUser(ProfileType profileType) {
        switch (profileType) {
            case PRO:
                return R.style.MesComptes_Theme_Pro;
            case BPF:
            case  BPF_E_PRIVATE:
                return R.style.MesComptes_Theme_Bpf;
            default:
                return R.style.MesComptes_Theme;
        }
    }

    /**
     * Repeats the segment switch inline instead of through a helper and returns dialog alert
     * overlay styles. A new segment needs branches here as well as in themeForUser and
     * keypassThemeForUser to get its own style.
     */
    public int themeOverlay() {
        try {
            switch (session.getProfile().getSegment()) {
                case PRO:
                    return R.style.MesComptes_ThemeOverlay_Dialog_Alert_Pro;
                case BPF:
                case BPF_E_PRIVATE:
                    return R.style.MesComptes_ThemeOverlay_Dialog_Alert_Bpf;
                default:
                    return R.style.MesComptes_ThemeOverlay_Dialog_Alert;
            }
        } catch (SessionStore.SessionException e) {
            // This catch returns the default dialog alert overlay style.
            return R.style.MesComptes_ThemeOverlay_Dialog_Alert;
        }
    }
}
