/*
 * Maps symbolic names to int identifiers, sorted into nested holder classes by kind: animations,
 * arrays, attributes, flags, colors, dimensions, drawables, view ids, layouts, a menu, a plural,
 * strings, styles and styleable entries. The classes hold no logic and no mutable state. Other
 * code reads a constant such as R2.id.keyboard and passes the number on wherever an identifier of
 * that kind is expected. Numbers run from 1 to 1218 with no gap and no repeat across the groups,
 * so two names in different groups never share a value. Within a group, the numbers rise in the
 * order the names are listed.
 */
package com.talnora.fpl.bnpp.paylib;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and being final it
 * cannot be subclassed. Every member below is a public static final int set from a literal, which
 * Java treats as a compile-time constant. A class that reads R2.string.paylib__common_ok therefore
 * gets 813 copied into its own bytecode. If a number here changes, callers that were already
 * compiled keep passing the old value until they are rebuilt.
 */
public final class R2 {

    /**
     * The fade pair takes 1 and 2, the lowest numbers in the whole sequence, and the array group
     * continues at 3. Each group starts one past the end of the group before it. So the first and
     * last value of a group are enough to confirm that no two ranges overlap. Here the range is
     * 1..2, and no other group goes below 3.
     */
    public static final class anim {
        public static final int paylib__fade_in = 1;
        public static final int paylib__fade_out = 2;
    }

    /**
     * Three array identifiers, 3 to 5. The ints name arrays but hold none of their elements, so
     * nothing here gives the length or order of entries. paylib__currencyCode and
     * paylib__currencyNumCode are separate identifiers, 3 and 4, and nothing in R2 ties position n
     * of one to position n of the other.
     */
    public static final class array {
        public static final int paylib__currencyCode = 3;
        public static final int paylib__currencyNumCode = 4;
        public static final int paylib__history_filter_options = 5;
    }

    /**
     * Nineteen attribute identifiers, 6 to 24. Each of these nineteen names reappears exactly once
     * as the suffix of a styleable entry at the bottom of R2, but with a different number, because
     * the styleable group runs from 1200 to 1218. Code working through a styleable entry has to
     * use the styleable constant; the attribute constant with the same suffix is a different
     * integer.
     */
    public static final class attr {
        public static final int paylib__content_description = 6;
        /**
         * Worked pair: this attribute is 7, while
         * R2.styleable.paylib__TimelineView_paylib__currentStep is 1215, a gap of 1208. The gap is
         * not the same for other pairs. paylib__maxStep is 18 against 1216 (gap 1198), and
         * paylib__stepName is 20 against 1217 (gap 1197), because the styleable group is ordered
         * by owner prefix first. No fixed offset converts one kind into the other.
         */
        public static final int paylib__currentStep = 7;
        public static final int paylib__icon = 8;
        public static final int paylib__icon_add_padding = 9;
        public static final int paylib__icon_tint = 10;
        /**
         * The five inner-prefixed layout attributes here (innerBackground, innerPaddingBottom,
         * innerPaddingTop, innerShowIcon, innerTitleText), along with paylib__maxLength, reappear
         * under the paylib__ClearableEditTest prefix as 1200 to 1205. Their order is the same in
         * both groups, so innerBackground is 11 here and 1200 there.
         */
        public static final int paylib__innerBackground = 11;
        public static final int paylib__innerPaddingBottom = 12;
        public static final int paylib__innerPaddingTop = 13;
        /**
         * Shares the inner prefix with its neighbours, but its styleable partner is
         * paylib__PasswordFieldView_paylib__innerPassTitleText at 1212, not an entry under the
         * ClearableEditTest prefix. A shared word in the name does not mean a shared owner.
         */
        public static final int paylib__innerPassTitleText = 14;
        public static final int paylib__innerShowIcon = 15;
        public static final int paylib__innerTitleText = 16;
        public static final int paylib__maxLength = 17;
        public static final int paylib__maxStep = 18;
        public static final int paylib__progressBarTint = 19;
        public static final int paylib__stepName = 20;
        /**
         * These two are the only attributes whose styleable partners sit under the paylib__Theme
         * prefix, at 1213 and 1214. The pair is adjacent in both groups: 21 and 22 here, 1213 and
         * 1214 there.
         */
        public static final int paylib__terminalDrawable = 21;
        public static final int paylib__terminalErrorDrawable = 22;
        public static final int paylib__text = 23;
        public static final int paylib__tint = 24;
    }

    /**
     * Four flag identifiers, 25 to 28. Each int names where a flag is kept, not the flag itself.
     * paylib__onboarding_in_dialog being 28 says nothing about whether onboarding is shown in a
     * dialog. Since none of the four is zero, code that tested the identifier for non-zero would
     * see all of them as set.
     */
    public static final class bool {
        public static final int paylib__confirmation_hide_toolbar = 25;
        public static final int paylib__enrolment_confirmation_underline_config_btn = 26;
        public static final int paylib__icon_menu_navigation_on_first_screen = 27;
        public static final int paylib__onboarding_in_dialog = 28;
    }

    /**
     * Seventy-eight color identifiers, 29 to 106. The double-underscore names fill 29 to 102, and
     * the four single-underscore names (paylib_logo and the three paylib_status entries) close the
     * group at 103 to 106. They come last because at the eighth character '_' (95) sorts below any
     * lowercase letter.
     */
    public static final class color {
        public static final int paylib__background_grey_text = 29;
        public static final int paylib__black_color = 30;
        public static final int paylib__black_text = 31;
        public static final int paylib__button_color_text = 32;
        public static final int paylib__calculator_grey = 33;
        public static final int paylib__calculator_grey_dark = 34;
        public static final int paylib__calculator_grey_light = 35;
        /**
         * Sixteen per-code font colors run from 36 (BC) to 51 (HV): six codes starting with B,
         * then ten starting with H. The string group lists the same sixteen suffixes in the same
         * order as paylib__card_path_*, at 768 to 783, so for a shared suffix the string number is
         * the color number plus 732. For example, BP is 41 here and 773 there. The string side has
         * one more entry, paylib__card_path_UNKNOWN at 784, with no color partner.
         */
        public static final int paylib__card_font_color_BC = 36;
        public static final int paylib__card_font_color_BE = 37;
        public static final int paylib__card_font_color_BG = 38;
        public static final int paylib__card_font_color_BI = 39;
        public static final int paylib__card_font_color_BN = 40;
        public static final int paylib__card_font_color_BP = 41;
        public static final int paylib__card_font_color_HC = 42;
        public static final int paylib__card_font_color_HE = 43;
        public static final int paylib__card_font_color_HG = 44;
        public static final int paylib__card_font_color_HI = 45;
        public static final int paylib__card_font_color_HN = 46;
        public static final int paylib__card_font_color_HO = 47;
        public static final int paylib__card_font_color_HP = 48;
        public static final int paylib__card_font_color_HQ = 49;
        public static final int paylib__card_font_color_HR = 50;
        public static final int paylib__card_font_color_HV = 51;
        public static final int paylib__cgu_level2_color = 52;
        /**
         * Four mixed-case theme names, 53 to 56. They sit after paylib__cgu_level2_color and
         * before paylib__countdown_foreground in plain character order: 'g' < 'o' at the third
         * letter, then "col" < "cou". A capital letter inside a name does not move it to the front
         * of the group.
         */
        public static final int paylib__colorError = 53;
        public static final int paylib__colorPrimary = 54;
        public static final int paylib__colorPrimaryDark = 55;
        public static final int paylib__colorPrimaryLight = 56;
        /**
         * The accepted, pending and refused history colors (75, 76, 77) line up with
         * paylib__history_status_accepted, _pending and _refused in the string group (925, 926,
         * 927). That is an offset of 850, so pending gives 76 + 850 = 926. The string side adds
         * paylib__history_status_unknown at 928, which has no color in this run.
         */
        public static final int paylib__countdown_foreground = 57;
        public static final int paylib__counter_background = 58;
        public static final int paylib__counter_foreground = 59;
        public static final int paylib__dark_blue = 60;
        public static final int paylib__dark_green_text = 61;
        public static final int paylib__dark_grey_color = 62;
        public static final int paylib__edittext_button_color = 63;
        public static final int paylib__enr_cgu_check_bkg = 64;
        public static final int paylib__gray_view = 65;
        public static final int paylib__grey = 66;
        public static final int paylib__grey_bkg = 67;
        public static final int paylib__grey_bkg_light = 68;
        public static final int paylib__grey_blue = 69;
        public static final int paylib__grey_dark = 70;
        public static final int paylib__grey_divider = 71;
        public static final int paylib__grey_ip_color = 72;
        public static final int paylib__grey_light = 73;
        public static final int paylib__grey_text = 74;
        public static final int paylib__history_accepted = 75;
        public static final int paylib__history_pending = 76;
        public static final int paylib__history_refused = 77;
        public static final int paylib__identity_home_bck = 78;
        public static final int paylib__item_home = 79;
        public static final int paylib__keyboard_dialog_bkg = 80;
        public static final int paylib__keypass__enr_title_color = 81;
        /**
         * paylib__black_color (30), paylib__black_text (31) and paylib__textColorBlack (100) are
         * three separate identifiers. Whether they resolve to the same shade cannot be told from
         * these numbers, so switching a view from one to another is a change of identifier, not a
         * rename.
         */
        public static final int paylib__onboarding_bkg = 82;
        public static final int paylib__onboarding_special_color = 83;
        public static final int paylib__pager_indicator_fill = 84;
        public static final int paylib__pager_indicator_page = 85;
        public static final int paylib__payment_ack_printer = 86;
        public static final int paylib__payment_card_selector_background = 87;
        public static final int paylib__payment_error_text = 88;
        public static final int paylib__payment_separator = 89;
        public static final int paylib__payment_summary_separator = 90;
        public static final int paylib__red = 91;
        public static final int paylib__red_light = 92;
        public static final int paylib__settings_icons = 93;
        public static final int paylib__steel_grey_text = 94;
        public static final int paylib__terminal_button_color = 95;
        public static final int paylib__terminal_tpe_frame_color = 96;
        public static final int paylib__terminal_tpe_screen_color = 97;
        public static final int paylib__terminal_tpe_screen_frame_color = 98;
        public static final int paylib__textColor = 99;
        public static final int paylib__textColorBlack = 100;
        public static final int paylib__textColorTitle = 101;
        public static final int paylib__white_color = 102;
        public static final int paylib_logo = 103;
        /**
         * A second status trio, 104 to 106, in the single-underscore family. It is distinct from
         * the history trio at 75 to 77. paylib_status_unknown (105) is a color, while the unknown
         * history status exists only as a string (928).
         */
        public static final int paylib_status_registered = 104;
        public static final int paylib_status_unknown = 105;
        public static final int paylib_status_unregistered = 106;
    }

    /**
     * Fifty-eight dimension identifiers, 107 to 164. A number in a name is part of the name, not
     * the value. paylib__margin_80 holds 141 and paylib__text_size_12 holds 159, so any size has
     * to be resolved through the identifier rather than read from the constant.
     */
    public static final class dimen {
        public static final int paylib__button_corner = 107;
        public static final int paylib__button_corner_20 = 108;
        public static final int paylib__card_height = 109;
        public static final int paylib__card_pager_height = 110;
        public static final int paylib__cards_message_title_text_size = 111;
        public static final int paylib__cgu_niv2 = 112;
        public static final int paylib__cgu_niv3 = 113;
        public static final int paylib__cgu_niv4 = 114;
        public static final int paylib__conctact_divider_margin = 115;
        public static final int paylib__conctact_left_spacer = 116;
        public static final int paylib__conctact_section_left_spacer = 117;
        public static final int paylib__conctactinfo_start_spacer = 118;
        public static final int paylib__contact_margin_horizontal = 119;
        public static final int paylib__contact_margin_vertical = 120;
        /**
         * paylib__dimens_16 (121), paylib__margin_16 (136), paylib__padding_16 (145) and
         * paylib__text_size_16 (161) all mention 16 but are four separate identifiers. Changing
         * which one a view uses can change its size, even though the names suggest the same
         * figure.
         */
        public static final int paylib__dimens_16 = 121;
        public static final int paylib__dimens_20 = 122;
        public static final int paylib__dimens_24 = 123;
        public static final int paylib__dimens_32 = 124;
        /**
         * Names are compared as text, so paylib__dimens_6 (125) comes after paylib__dimens_32
         * (124): '3' < '6'. The same happens below, where paylib__margin_6 (140) falls between
         * margin_32 (139) and margin_80 (141), and paylib__padding_8 (147) follows padding_30
         * (146).
         */
        public static final int paylib__dimens_6 = 125;
        public static final int paylib__divider_margin = 126;
        public static final int paylib__enr_account_title_v_padding = 127;
        public static final int paylib__enr_account_title_v_padding_top = 128;
        public static final int paylib__enr_cards_horizontal_margin = 129;
        public static final int paylib__enr_cgu_horizontal_margin = 130;
        public static final int paylib__enrolled_item_corner = 131;
        public static final int paylib__enrolled_item_padding_horizontal = 132;
        public static final int paylib__enrolled_item_padding_vertical = 133;
        public static final int paylib__image_size_height = 134;
        public static final int paylib__image_size_width = 135;
        public static final int paylib__margin_16 = 136;
        public static final int paylib__margin_20 = 137;
        public static final int paylib__margin_24 = 138;
        public static final int paylib__margin_32 = 139;
        public static final int paylib__margin_6 = 140;
        public static final int paylib__margin_80 = 141;
        public static final int paylib__margin_horizontal_42 = 142;
        public static final int paylib__margin_top_76 = 143;
        public static final int paylib__padding_10 = 144;
        public static final int paylib__padding_16 = 145;
        public static final int paylib__padding_30 = 146;
        public static final int paylib__padding_8 = 147;
        public static final int paylib__progress_circular_size = 148;
        public static final int paylib__separator_height = 149;
        public static final int paylib__settings_row_height = 150;
        public static final int paylib__settings_row_left_padding = 151;
        public static final int paylib__settings_row_vertical_padding = 152;
        public static final int paylib__settings_small_col_width = 153;
        public static final int paylib__settings_title_vertical_padding = 154;
        /**
         * The four paylib__space_standard sizes run 155 to 158: plain, then big, large and small
         * in letter order. The plain name sorts first because it is a prefix of the other three.
         */
        public static final int paylib__space_standard = 155;
        public static final int paylib__space_standard_big = 156;
        public static final int paylib__space_standard_large = 157;
        public static final int paylib__space_standard_small = 158;
        /**
         * The five numbered text sizes take 159 to 163, and paylib__textsize_small follows at 164.
         * "text_size" sorts before "textsize" because '_' (95) sorts below 's' (115) at the fifth
         * character.
         */
        public static final int paylib__text_size_12 = 159;
        public static final int paylib__text_size_14 = 160;
        public static final int paylib__text_size_16 = 161;
        public static final int paylib__text_size_18 = 162;
        public static final int paylib__text_size_32 = 163;
        public static final int paylib__textsize_small = 164;
    }

    /**
     * One hundred twenty-seven drawable identifiers, 165 to 291. Two naming families sit side by
     * side: the double-underscore names fill 165 to 269, and the twenty-two single-underscore
     * names fill 270 to 291.
     */
    public static final class drawable {
        public static final int paylib__arrow_down = 165;
        public static final int paylib__arrow_up = 166;
        public static final int paylib__bg_download_cgu = 167;
        public static final int paylib__bkg_classic_left_corners = 168;
        /**
         * The button background variants run 169 to 182. A plain state and its _noborder twin sit
         * next to each other, so paylib__button_bkg_pressed is 176 and
         * paylib__button_bkg_pressed_noborder is 177. The _red variant follows at 178 because
         * "noborder" sorts before "red". The _classic variants (170 to 172) and _disabled variants
         * (173, 174) group the same way.
         */
        public static final int paylib__button_bkg = 169;
        public static final int paylib__button_bkg_classic = 170;
        public static final int paylib__button_bkg_classic_noborder = 171;
        public static final int paylib__button_bkg_classic_reverse = 172;
        public static final int paylib__button_bkg_disabled = 173;
        public static final int paylib__button_bkg_disabled_noborder = 174;
        public static final int paylib__button_bkg_noborder = 175;
        public static final int paylib__button_bkg_pressed = 176;
        public static final int paylib__button_bkg_pressed_noborder = 177;
        public static final int paylib__button_bkg_pressed_red = 178;
        public static final int paylib__button_bkg_reverse = 179;
        public static final int paylib__button_bkg_reverse_red = 180;
        public static final int paylib__button_bkg_ripple = 181;
        public static final int paylib__button_bkg_ripple_noborder = 182;
        public static final int paylib__card_dialog_white = 183;
        public static final int paylib__contactless_banner = 184;
        public static final int paylib__counter_gkg = 185;
        public static final int paylib__dialog_choose_card_bkg = 186;
        public static final int paylib__fake_card = 187;
        public static final int paylib__ic_back = 188;
        public static final int paylib__ic_book = 189;
        /**
         * paylib__ic_calculator (190) and paylib_ic_calculator (270) differ only by one
         * underscore, yet they are different identifiers. The same holds for ic_check (192 vs
         * 271), ic_chevron_right (193 vs 273) and ic_info (211 vs 280). The underscore count
         * decides which drawable a caller gets.
         */
        public static final int paylib__ic_calculator = 190;
        public static final int paylib__ic_card = 191;
        public static final int paylib__ic_check = 192;
        public static final int paylib__ic_chevron_right = 193;
        public static final int paylib__ic_circle = 194;
        public static final int paylib__ic_clear = 195;
        public static final int paylib__ic_contactless = 196;
        public static final int paylib__ic_contactless_home_enrolled = 197;
        public static final int paylib__ic_cross = 198;
        public static final int paylib__ic_cross_white = 199;
        public static final int paylib__ic_dark_grey_cross = 200;
        public static final int paylib__ic_download = 201;
        public static final int paylib__ic_drop_down = 202;
        /**
         * The edit icons (203 to 205) and remove icons (230 to 232) each come as a plain, disabled
         * and enabled triple in that order. The two triples are 27 apart role for role:
         * paylib__ic_edit_disabled 204 + 27 = 231, which is paylib__ic_remove_disabled.
         */
        public static final int paylib__ic_edit = 203;
        public static final int paylib__ic_edit_disabled = 204;
        public static final int paylib__ic_edit_enabled = 205;
        public static final int paylib__ic_eye = 206;
        public static final int paylib__ic_faq = 207;
        /**
         * The filter pair at 208 and 209 is separate from R2.id.paylib__host_filter_active (468).
         * The id names a view; the drawables name images that such a view might show.
         */
        public static final int paylib__ic_filter = 208;
        public static final int paylib__ic_filter_active = 209;
        public static final int paylib__ic_identity = 210;
        public static final int paylib__ic_info = 211;
        public static final int paylib__ic_info_error = 212;
        public static final int paylib__ic_information_ip = 213;
        public static final int paylib__ic_more = 214;
        public static final int paylib__ic_nfc = 215;
        public static final int paylib__ic_no_keypass = 216;
        public static final int paylib__ic_onboarding_paylib = 217;
        public static final int paylib__ic_p2p = 218;
        public static final int paylib__ic_p2p_activation = 219;
        public static final int paylib__ic_p2p_eligible = 220;
        public static final int paylib__ic_parameter = 221;
        /**
         * The normal and striked password images take 222 and 223. The view id
         * paylib__password_show_btn is 405 in the id group, so toggling between the two images
         * swaps drawable identifiers, not view identifiers.
         */
        public static final int paylib__ic_password_normal = 222;
        public static final int paylib__ic_password_striked = 223;
        public static final int paylib__ic_paylib = 224;
        public static final int paylib__ic_payment_online = 225;
        public static final int paylib__ic_pending_transfers = 226;
        public static final int paylib__ic_phone_ok = 227;
        public static final int paylib__ic_refresh = 228;
        public static final int paylib__ic_refund = 229;
        public static final int paylib__ic_remove = 230;
        public static final int paylib__ic_remove_disabled = 231;
        public static final int paylib__ic_remove_enabled = 232;
        public static final int paylib__ic_reorder = 233;
        public static final int paylib__ic_scroll_down = 234;
        public static final int paylib__ic_sheet = 235;
        public static final int paylib__ic_sound = 236;
        public static final int paylib__ic_star = 237;
        public static final int paylib__ic_star_outline = 238;
        public static final int paylib__ic_success = 239;
        public static final int paylib__ic_success_primary = 240;
        public static final int paylib__ic_terminal = 241;
        public static final int paylib__ic_transfer = 242;
        public static final int paylib__ic_transfer_circle = 243;
        public static final int paylib__ic_transfer_online = 244;
        public static final int paylib__ic_vibrate = 245;
        public static final int paylib__ic_visa = 246;
        public static final int paylib__icon_activation_paylib = 247;
        public static final int paylib__instant_payment_logo = 248;
        public static final int paylib__keypass__active_button = 249;
        /**
         * The keypass__ drawables fill 249 to 252. The same double-prefix pattern appears in the
         * color group (81), the id group (390 to 394) and the style group (paylib__keypass__Button
         * at 1198), each with its own range.
         */
        public static final int paylib__keypass__button_bkg = 250;
        public static final int paylib__keypass__button_bkg_pressed = 251;
        public static final int paylib__keypass__enrbis_cancel = 252;
        public static final int paylib__logo_paylib_wave = 253;
        public static final int paylib__migration_terminal_circle = 254;
        public static final int paylib__onboarding_circle = 255;
        public static final int paylib__payment_ack_ticket_printer_bottom = 256;
        public static final int paylib__payment_ack_ticket_printer_top = 257;
        public static final int paylib__payment_ack_ticket_shadow = 258;
        public static final int paylib__phone_terminal = 259;
        public static final int paylib__progressbar_bkg = 260;
        public static final int paylib__seek_background = 261;
        public static final int paylib__seek_control = 262;
        public static final int paylib__selectableitem_background = 263;
        public static final int paylib__selectableitem_backgroundborderless = 264;
        public static final int paylib__selectableitem_bckg_calc_darkgrey = 265;
        public static final int paylib__selectableitem_bckg_calc_grey = 266;
        public static final int paylib__selectableitem_bckg_primary = 267;
        public static final int paylib__selectableitem_bckg_primarydark = 268;
        public static final int paylib__status_indicator = 269;
        /**
         * The single-underscore drawable family starts here at 270. paylib_ic_transfer_2 and _3
         * sit at 289 and 290, while the plain transfer icon of the double-underscore family is
         * paylib__ic_transfer at 242. Which transfer icon appears depends on the exact name
         * chosen.
         */
        public static final int paylib_ic_calculator = 270;
        public static final int paylib_ic_check = 271;
        public static final int paylib_ic_check_blue = 272;
        public static final int paylib_ic_chevron_right = 273;
        public static final int paylib_ic_clock = 274;
        public static final int paylib_ic_cross_close = 275;
        public static final int paylib_ic_cross_close_blue = 276;
        public static final int paylib_ic_dont_know = 277;
        public static final int paylib_ic_double_arrow = 278;
        public static final int paylib_ic_entre_amis = 279;
        public static final int paylib_ic_info = 280;
        public static final int paylib_ic_page_1 = 281;
        public static final int paylib_ic_paylib_entre_amis = 282;
        public static final int paylib_ic_payment_waves = 283;
        public static final int paylib_ic_picto = 284;
        public static final int paylib_ic_picto_historique = 285;
        public static final int paylib_ic_picto_nfc = 286;
        public static final int paylib_ic_picto_parametres = 287;
        public static final int paylib_ic_picto_transfert = 288;
        public static final int paylib_ic_transfer_2 = 289;
        public static final int paylib_ic_transfer_3 = 290;
        public static final int paylib_ic_waves = 291;
    }

    /**
     * Three hundred fifty-one view identifiers, 292 to 642, the largest group. Many names have no
     * paylib prefix. In character order, an uppercase letter comes before '_', so cardType (301)
     * precedes card_default_message (302). These are compile-time constants, and all numbers in R2
     * are distinct, so any set of them can be used as case labels in one switch without a
     * duplicate-label error.
     */
    public static final class id {
        public static final int account_progress_bar = 292;
        public static final int base_layout = 293;
        public static final int boundAccount = 294;
        public static final int boundAccountText = 295;
        public static final int cardChoiceList = 296;
        public static final int cardImage = 297;
        public static final int cardLabel = 298;
        public static final int cardNumber = 299;
        public static final int cardSelected = 300;
        public static final int cardType = 301;
        public static final int card_default_message = 302;
        public static final int card_default_switch = 303;
        public static final int card_default_title = 304;
        public static final int card_guideline_right = 305;
        public static final int cgu_agreement_check = 306;
        public static final int cgu_agreement_text = 307;
        public static final int cgu_content = 308;
        public static final int cgu_download = 309;
        public static final int cgu_header = 310;
        public static final int cgu_loading = 311;
        public static final int cgu_scroll = 312;
        public static final int cgu_scroll_btn = 313;
        public static final int cgu_text = 314;
        public static final int cgu_text2 = 315;
        public static final int cgu_validate = 316;
        public static final int cgu_validate_separator = 317;
        /**
         * clear_btn (318), closeButton (319), closeButtonContainer (320), close_btn (321) and
         * paylib__close (446) are five separate identifiers with similar names. Looking up a view
         * with the wrong one of them targets a different number.
         */
        public static final int clear_btn = 318;
        public static final int closeButton = 319;
        public static final int closeButtonContainer = 320;
        public static final int close_btn = 321;
        public static final int confirmation_text = 322;
        public static final int counter_txt = 323;
        public static final int edit_text = 324;
        public static final int expirationDate = 325;
        public static final int faq_p2p = 326;
        public static final int faq_paylib = 327;
        public static final int faq_webview = 328;
        public static final int faq_webview_progress_bar = 329;
        public static final int fragment_container = 330;
        public static final int fragment_enrol_account_display_name = 331;
        public static final int fragment_enrol_account_email_view = 332;
        public static final int fragment_enrol_account_info = 333;
        public static final int fragment_enrol_account_password_confirm_view = 334;
        public static final int fragment_enrol_account_password_view = 335;
        public static final int fragment_enrol_account_submit_btn = 336;
        public static final int fragment_enrol_account_tel = 337;
        public static final int fragment_enrol_account_tel_label = 338;
        public static final int fragment_enrol_account_tel_layout = 339;
        public static final int fragment_enrol_account_wrong_number = 340;
        public static final int fragment_enrol_timeline = 341;
        public static final int fragment_identity_confirm_pwd = 342;
        public static final int fragment_identity_new_pwd = 343;
        /**
         * The view id history_empty (344) and the string paylib__history_empty (898) share a word
         * but not a number or a kind. A view found by the first could be given text named by the
         * second.
         */
        public static final int history_empty = 344;
        public static final int history_list = 345;
        public static final int home_enrolled_activate_p2p = 346;
        public static final int home_enrolled_activate_p2p_separator = 347;
        public static final int home_enrolled_error = 348;
        public static final int home_enrolled_error_ic = 349;
        public static final int home_enrolled_error_text = 350;
        public static final int home_enrolled_faq = 351;
        public static final int home_enrolled_faq_separator = 352;
        public static final int home_enrolled_history = 353;
        public static final int home_enrolled_ic = 354;
        public static final int home_enrolled_p2p_pay = 355;
        public static final int home_enrolled_p2p_pay_separator = 356;
        public static final int home_enrolled_p2p_refund = 357;
        public static final int home_enrolled_p2p_refund_separator = 358;
        public static final int home_enrolled_settings = 359;
        public static final int home_enrolled_settings_separator = 360;
        public static final int home_enrolled_text = 361;
        public static final int how_does_it_work = 362;
        public static final int identity_home_mail = 363;
        public static final int identity_home_mail_update = 364;
        public static final int identity_home_name = 365;
        public static final int identity_home_password_init = 366;
        public static final int identity_home_telephone = 367;
        public static final int identity_home_telephone_receiver_tel_info = 368;
        public static final int identity_home_telephone_text = 369;
        public static final int identity_home_telephone_wrong = 370;
        public static final int identity_mail_update_new = 371;
        public static final int identity_mail_update_old = 372;
        public static final int input_layout = 373;
        public static final int ip_details = 374;
        public static final int ip_infos = 375;
        public static final int ip_logo = 376;
        public static final int ip_title = 377;
        public static final int item_card = 378;
        public static final int item_contact_container = 379;
        public static final int item_contact_divider = 380;
        public static final int item_contact_info = 381;
        public static final int item_contact_name = 382;
        public static final int item_contact_paylib_dropdown = 383;
        public static final int item_contact_paylib_progress = 384;
        public static final int item_contact_paylib_status = 385;
        public static final int item_contact_phone = 386;
        public static final int item_contact_section = 387;
        public static final int item_contact_thumbnail = 388;
        public static final int keyboard = 389;
        public static final int keypass__password = 390;
        public static final int keypass__val01_activate_by_sms = 391;
        public static final int keypass__val01_button_bar = 392;
        public static final int keypass__val01_cancel = 393;
        public static final int keypass__val01_keyboard_block = 394;
        public static final int messageText = 395;
        public static final int message_first_part = 396;
        public static final int message_second_part = 397;
        public static final int message_title = 398;
        public static final int nestedScroll = 399;
        public static final int nextButton = 400;
        public static final int p2p_image = 401;
        public static final int p2p_message_text = 402;
        public static final int password_edit_field = 403;
        public static final int password_input_layout = 404;
        public static final int password_show_btn = 405;
        public static final int paylib__action_card_remove = 406;
        public static final int paylib__action_card_rename = 407;
        public static final int paylib__activate_later = 408;
        public static final int paylib__activate_p2p = 409;
        /**
         * The ten digit keys take 410 to 419 in digit order, so digit d maps to 410 + d. For
         * example, 7 gives 417, which is paylib__calculator_7. The word-named keys follow from
         * 420: ac, add, clear, decimalpoint, divide, empty, end, equals, multiply, substract,
         * total, in letter order.
         */
        public static final int paylib__calculator_0 = 410;
        public static final int paylib__calculator_1 = 411;
        public static final int paylib__calculator_2 = 412;
        public static final int paylib__calculator_3 = 413;
        public static final int paylib__calculator_4 = 414;
        public static final int paylib__calculator_5 = 415;
        public static final int paylib__calculator_6 = 416;
        public static final int paylib__calculator_7 = 417;
        public static final int paylib__calculator_8 = 418;
        public static final int paylib__calculator_9 = 419;
        public static final int paylib__calculator_ac = 420;
        /**
         * The operator ids use add, substract, multiply and decimalpoint, while the matching
         * strings use plus, minus, times and point (743, 742, 745, 744). Pairing an operator view
         * with its label therefore cannot be done by copying the suffix. The digits, ac, divide,
         * end and equals do share suffixes across the two groups.
         */
        public static final int paylib__calculator_add = 421;
        public static final int paylib__calculator_clear = 422;
        public static final int paylib__calculator_decimalpoint = 423;
        public static final int paylib__calculator_divide = 424;
        public static final int paylib__calculator_empty = 425;
        public static final int paylib__calculator_end = 426;
        public static final int paylib__calculator_equals = 427;
        public static final int paylib__calculator_multiply = 428;
        public static final int paylib__calculator_substract = 429;
        public static final int paylib__calculator_total = 430;
        public static final int paylib__call = 431;
        public static final int paylib__cancel_transfer_end = 432;
        public static final int paylib__card_list = 433;
        public static final int paylib__card_rename_cancel = 434;
        public static final int paylib__card_rename_text = 435;
        public static final int paylib__card_rename_validate = 436;
        public static final int paylib__card_update_end = 437;
        public static final int paylib__change_favorite_bank_loading = 438;
        public static final int paylib__change_favorite_card_cancel = 439;
        public static final int paylib__change_favorite_card_ok = 440;
        public static final int paylib__change_favorite_card_paylib = 441;
        public static final int paylib__change_favorite_radiogroup = 442;
        public static final int paylib__change_favorite_simple_message = 443;
        public static final int paylib__change_favorite_title = 444;
        public static final int paylib__check = 445;
        public static final int paylib__close = 446;
        public static final int paylib__close_favorite_bank = 447;
        public static final int paylib__close_transfer_confirmation = 448;
        public static final int paylib__close_validation_favorite_bank = 449;
        public static final int paylib__contact_search = 450;
        public static final int paylib__counter = 451;
        public static final int paylib__custom_cgu_dl_text = 452;
        public static final int paylib__desc = 453;
        /**
         * The embossable card ids span 454 to 458: container, expiry date, PAN, type and visual.
         * The layout paylib__customview_embossable_card (647) and the string
         * paylib__card_emboss_format (761) belong to other groups and other ranges.
         */
        public static final int paylib__embossable_card_container = 454;
        public static final int paylib__embossable_card_expiry_date = 455;
        public static final int paylib__embossable_card_pan = 456;
        public static final int paylib__embossable_card_type = 457;
        public static final int paylib__embossable_card_visual = 458;
        public static final int paylib__failed_finish = 459;
        public static final int paylib__fragment_account_chooser_list = 460;
        public static final int paylib__greetings = 461;
        public static final int paylib__guideline = 462;
        public static final int paylib__guideline_left = 463;
        public static final int paylib__guideline_right = 464;
        public static final int paylib__hce_error_img = 465;
        public static final int paylib__hce_error_msg = 466;
        public static final int paylib__host_content = 467;
        public static final int paylib__host_filter_active = 468;
        public static final int paylib__host_filter_container = 469;
        public static final int paylib__host_logo = 470;
        public static final int paylib__host_logo_wave = 471;
        public static final int paylib__host_title = 472;
        public static final int paylib__host_toolbar = 473;
        public static final int paylib__identity_email_end = 474;
        public static final int paylib__identity_password_end = 475;
        public static final int paylib__imageview = 476;
        public static final int paylib__imageview2 = 477;
        public static final int paylib__info_error_img = 478;
        public static final int paylib__ip_details = 479;
        public static final int paylib__item_account_p2p_account_name = 480;
        public static final int paylib__item_account_p2p_account_number = 481;
        public static final int paylib__item_card_account = 482;
        public static final int paylib__item_card_card = 483;
        public static final int paylib__item_card_favorite_container = 484;
        public static final int paylib__item_card_favorite_icon = 485;
        public static final int paylib__item_card_favorite_text = 486;
        public static final int paylib__item_card_more = 487;
        public static final int paylib__item_card_title = 488;
        public static final int paylib__item_card_type = 489;
        public static final int paylib__linearlayout = 490;
        public static final int paylib__loadable_content_progress = 491;
        public static final int paylib__migration_alert_msg = 492;
        public static final int paylib__migration_close = 493;
        public static final int paylib__migration_confirm_msg = 494;
        public static final int paylib__migration_confirm_title_msg = 495;
        public static final int paylib__migration_discover = 496;
        public static final int paylib__migration_discover_or_close = 497;
        public static final int paylib__migration_status_img = 498;
        public static final int paylib__msg = 499;
        public static final int paylib__onboarding_indicator = 500;
        public static final int paylib__onboarding_next = 501;
        public static final int paylib__onboarding_viewpager = 502;
        /**
         * The payment acknowledgement ids run 503 to 516 and interleave amount, card and status
         * entries with their _lbl and _spacer companions. For example, amount is 503, its label
         * 504 and its spacer 505, then the card trio repeats the pattern at 506 to 508.
         */
        public static final int paylib__payment_ack_amount = 503;
        public static final int paylib__payment_ack_amount_lbl = 504;
        public static final int paylib__payment_ack_amount_spacer = 505;
        public static final int paylib__payment_ack_card = 506;
        public static final int paylib__payment_ack_card_lbl = 507;
        public static final int paylib__payment_ack_card_spacer = 508;
        public static final int paylib__payment_ack_check_status_on_terminal = 509;
        public static final int paylib__payment_ack_close = 510;
        public static final int paylib__payment_ack_failed_link = 511;
        public static final int paylib__payment_ack_printer_background_1 = 512;
        public static final int paylib__payment_ack_printer_top = 513;
        public static final int paylib__payment_ack_request_shadow = 514;
        public static final int paylib__payment_ack_request_transmitted = 515;
        public static final int paylib__payment_ack_ticket = 516;
        public static final int paylib__payment_summary_amount = 517;
        public static final int paylib__payment_summary_amount_lbl = 518;
        public static final int paylib__payment_summary_card_lbl = 519;
        public static final int paylib__payment_summary_card_lbl_next = 520;
        public static final int paylib__payment_summary_card_visa_icon = 521;
        public static final int paylib__payment_summary_operation = 522;
        /**
         * paylib__payment_summay_card sits at 523, after every paylib__payment_summary_* entry,
         * because at the twenty-first character 'y' sorts after 'r'. It is found here under that
         * spelling and not beside the other card entries.
         */
        public static final int paylib__payment_summay_card = 523;
        public static final int paylib__reactivate_progress = 524;
        public static final int paylib__repoted_favorite_bank_btn = 525;
        /**
         * The request-money ids occupy 526 to 541. The error views for amount (527) and sender
         * (536) are distinct from the error strings in the string group, such as
         * paylib__p2p_request_money_error_please_fill_amount (1035).
         */
        public static final int paylib__request_money_amount = 526;
        public static final int paylib__request_money_amount_error = 527;
        public static final int paylib__request_money_goto_calculator = 528;
        public static final int paylib__request_money_goto_calculator_layout = 529;
        public static final int paylib__request_money_next = 530;
        public static final int paylib__request_money_receiver_layout = 531;
        public static final int paylib__request_money_receiver_title = 532;
        public static final int paylib__request_money_receiver_value = 533;
        public static final int paylib__request_money_receiver_wrong_number = 534;
        public static final int paylib__request_money_sender_calendar = 535;
        public static final int paylib__request_money_sender_error = 536;
        public static final int paylib__request_money_sender_label = 537;
        public static final int paylib__request_money_sender_layout = 538;
        public static final int paylib__request_money_sender_logo = 539;
        public static final int paylib__request_money_sender_phone = 540;
        public static final int paylib__request_money_sender_title = 541;
        /**
         * paylib__textView (542) and paylib__textview (543) differ only by the case of one letter.
         * Java names are case-sensitive, so these are two constants with two numbers. Uppercase
         * 'V' sorts first.
         */
        public static final int paylib__textView = 542;
        public static final int paylib__textview = 543;
        public static final int paylib__title = 544;
        public static final int paylib__transfer_account_error = 545;
        public static final int paylib__transfer_account_label = 546;
        public static final int paylib__transfer_account_layout = 547;
        public static final int paylib__transfer_account_separator = 548;
        public static final int paylib__transfer_account_title = 549;
        /**
         * The transfer form ids span 545 to 574. Account, amount, beneficiary and reason entries
         * each have their own _error view id, at 545, 551, 554 and 572, so an error can be shown
         * next to the field it concerns.
         */
        public static final int paylib__transfer_amount = 550;
        public static final int paylib__transfer_amount_error = 551;
        public static final int paylib__transfer_beneficiary_calendar = 552;
        public static final int paylib__transfer_beneficiary_contacts = 553;
        public static final int paylib__transfer_beneficiary_error = 554;
        public static final int paylib__transfer_beneficiary_fake = 555;
        public static final int paylib__transfer_beneficiary_label = 556;
        public static final int paylib__transfer_beneficiary_layout = 557;
        public static final int paylib__transfer_beneficiary_logo = 558;
        public static final int paylib__transfer_beneficiary_main = 559;
        public static final int paylib__transfer_beneficiary_phone = 560;
        public static final int paylib__transfer_beneficiary_search = 561;
        public static final int paylib__transfer_beneficiary_separator = 562;
        public static final int paylib__transfer_beneficiary_sync = 563;
        public static final int paylib__transfer_beneficiary_title = 564;
        public static final int paylib__transfer_beneficiary_warning = 565;
        public static final int paylib__transfer_confirmation_close = 566;
        public static final int paylib__transfer_failed_close = 567;
        public static final int paylib__transfer_goto_calculator = 568;
        public static final int paylib__transfer_goto_calculator_layout = 569;
        public static final int paylib__transfer_modify_account = 570;
        public static final int paylib__transfer_next = 571;
        public static final int paylib__transfer_reason_error = 572;
        public static final int paylib__transfer_reason_title = 573;
        public static final int paylib__transfer_reason_value = 574;
        public static final int paylib__validate_btn = 575;
        public static final int paylib__validation_favorite_bank_close = 576;
        public static final int paylib__valide_favorite_bank_btn = 577;
        public static final int paylib__view2 = 578;
        public static final int paylib_card_add_button = 579;
        public static final int paylib_config_button = 580;
        public static final int paylib_image = 581;
        public static final int paylib_message_text = 582;
        public static final int paylib_title_favorite_bank = 583;
        /**
         * Twenty-three pending-detail view ids run from 584 to 606. Their labels live in the
         * string group as paylib__history_pending_detail_*, from 908 to 917, with no fixed offset
         * between a view and its label.
         */
        public static final int pending_detail_account_from_label = 584;
        public static final int pending_detail_account_from_text = 585;
        public static final int pending_detail_beneficiary_label = 586;
        public static final int pending_detail_beneficiary_text = 587;
        public static final int pending_detail_beneficiary_title = 588;
        public static final int pending_detail_cancel_button = 589;
        public static final int pending_detail_date = 590;
        public static final int pending_detail_date_label = 591;
        public static final int pending_detail_date_text = 592;
        public static final int pending_detail_divider_account_from = 593;
        public static final int pending_detail_divider_beneficiary = 594;
        public static final int pending_detail_divider_date = 595;
        public static final int pending_detail_divider_reason = 596;
        public static final int pending_detail_divider_status = 597;
        public static final int pending_detail_hour = 598;
        public static final int pending_detail_reason_label = 599;
        public static final int pending_detail_reason_text = 600;
        public static final int pending_detail_remind_beneficiary = 601;
        public static final int pending_detail_status_label = 602;
        public static final int pending_detail_status_text = 603;
        public static final int pending_detail_status_title = 604;
        public static final int pending_detail_top_background = 605;
        public static final int pending_detail_total_amount = 606;
        public static final int progress_bar = 607;
        /**
         * setting_p2p_content (608) and setting_p2p_info_favorite_bank (609) come before the
         * settings_p2p_* ids (610 to 621), because '_' sorts below 's' at the eighth character.
         * The two prefixes name separate ids.
         */
        public static final int setting_p2p_content = 608;
        public static final int setting_p2p_info_favorite_bank = 609;
        public static final int settings_p2p_account_down_arrow = 610;
        public static final int settings_p2p_account_layout = 611;
        public static final int settings_p2p_account_more = 612;
        public static final int settings_p2p_account_name = 613;
        public static final int settings_p2p_account_number = 614;
        public static final int settings_p2p_define_favorite_bank = 615;
        public static final int settings_p2p_faq_text = 616;
        public static final int settings_p2p_how_it_work = 617;
        public static final int settings_p2p_telephone = 618;
        public static final int settings_p2p_telephone_change = 619;
        public static final int settings_p2p_telephone_text = 620;
        public static final int settings_p2p_text_favorite_bank = 621;
        /**
         * The id stepName (622) shares its text with the attribute paylib__stepName (20) and the
         * styleable entry paylib__TimelineView_paylib__stepName (1217). There are three numbers
         * for one word, one per kind.
         */
        public static final int stepName = 622;
        public static final int stepNumbers = 623;
        public static final int tab_layout = 624;
        public static final int tabs = 625;
        public static final int test_btn = 626;
        public static final int test_btn2 = 627;
        public static final int test_edit = 628;
        public static final int test_edit2 = 629;
        public static final int title_text = 630;
        /**
         * The transaction row ids fill 631 to 641. The three transaction_line entries are
         * consecutive, 633 to 635, so the line number n maps to 632 + n.
         */
        public static final int transaction_amount = 631;
        public static final int transaction_header = 632;
        public static final int transaction_line_1 = 633;
        public static final int transaction_line_2 = 634;
        public static final int transaction_line_3 = 635;
        public static final int transaction_operations_next = 636;
        public static final int transaction_operations_number = 637;
        public static final int transaction_status_indicator = 638;
        public static final int transaction_status_text = 639;
        public static final int transaction_title = 640;
        public static final int transaction_type_icon = 641;
        public static final int view_pager = 642;
    }

    /**
     * Seventy-eight layout identifiers, 643 to 720. Names with the paylib__customview_,
     * paylib__dialog_, paylib__fragment_ and other prefixes each form a contiguous block, because
     * they share a prefix and the numbers follow letter order.
     */
    public static final class layout {
        public static final int paylib__card_page = 643;
        /**
         * The seven customview layouts take 644 to 650. Several of them match styleable owners
         * further down (ClearableEditTest, LoadableContentLayout, PasswordFieldView,
         * TimelineView), but the numbers share no relation: the loadable content layout is 648,
         * while its only styleable entry is 1211.
         */
        public static final int paylib__customview_cgu_download = 644;
        public static final int paylib__customview_clearable_edittext = 645;
        public static final int paylib__customview_counterbanner = 646;
        public static final int paylib__customview_embossable_card = 647;
        public static final int paylib__customview_loadablecontentlayout = 648;
        public static final int paylib__customview_passwordfield = 649;
        public static final int paylib__customview_timeline = 650;
        /**
         * The five dialog layouts run 651 to 655. paylib__dialog_change_favorite_card (651) and
         * paylib__dialog_favorite_bank (653) are distinct identifiers despite both mentioning
         * favorites.
         */
        public static final int paylib__dialog_change_favorite_card = 651;
        public static final int paylib__dialog_choose_card = 652;
        public static final int paylib__dialog_favorite_bank = 653;
        public static final int paylib__dialog_keyboard_val = 654;
        public static final int paylib__dialog_rename_card = 655;
        public static final int paylib__fragment_base_tab = 656;
        public static final int paylib__fragment_calculator = 657;
        public static final int paylib__fragment_cancel_transfer_confirmation = 658;
        public static final int paylib__fragment_card_list = 659;
        public static final int paylib__fragment_card_update_confirmation = 660;
        public static final int paylib__fragment_card_update_failed = 661;
        public static final int paylib__fragment_design = 662;
        public static final int paylib__fragment_enr_confirm_full = 663;
        public static final int paylib__fragment_enr_confirm_generic = 664;
        public static final int paylib__fragment_enr_hce_to_p2p = 665;
        public static final int paylib__fragment_enrolled = 666;
        public static final int paylib__fragment_enrolment_account = 667;
        public static final int paylib__fragment_enrolment_card_choice = 668;
        public static final int paylib__fragment_enrolment_cgu = 669;
        public static final int paylib__fragment_enrolment_failed = 670;
        public static final int paylib__fragment_fake_keypass = 671;
        public static final int paylib__fragment_faq = 672;
        public static final int paylib__fragment_faq_webview = 673;
        public static final int paylib__fragment_favorite_bank = 674;
        public static final int paylib__fragment_history = 675;
        public static final int paylib__fragment_host = 676;
        public static final int paylib__fragment_identity_email_failed = 677;
        public static final int paylib__fragment_identity_email_update_confirmation = 678;
        public static final int paylib__fragment_identity_home = 679;
        public static final int paylib__fragment_identity_mail_update = 680;
        public static final int paylib__fragment_identity_password = 681;
        public static final int paylib__fragment_identity_password_confirmation = 682;
        public static final int paylib__fragment_identity_password_failed = 683;
        public static final int paylib__fragment_migration_failed = 684;
        public static final int paylib__fragment_migration_incentive = 685;
        public static final int paylib__fragment_no_card_active = 686;
        /**
         * The four onboarding layouts take 687 to 690: the plain one, then dialog, p2p and paylib
         * in letter order. The flag paylib__onboarding_in_dialog (28) lives in the flag group.
         */
        public static final int paylib__fragment_onboarding = 687;
        public static final int paylib__fragment_onboarding_dialog = 688;
        public static final int paylib__fragment_onboarding_p2p = 689;
        public static final int paylib__fragment_onboarding_paylib = 690;
        public static final int paylib__fragment_p2p_account_chooser = 691;
        public static final int paylib__fragment_p2p_request_money = 692;
        public static final int paylib__fragment_paylib_error_with_call = 693;
        public static final int paylib__fragment_payment_ack = 694;
        public static final int paylib__fragment_payment_ack_printer = 695;
        public static final int paylib__fragment_payment_summary = 696;
        public static final int paylib__fragment_pending_detail = 697;
        public static final int paylib__fragment_reactivate = 698;
        public static final int paylib__fragment_settings_transfers = 699;
        public static final int paylib__fragment_transfer_confirmation = 700;
        public static final int paylib__fragment_transfer_failed = 701;
        public static final int paylib__fragment_validation_favorite_bank = 702;
        /**
         * From 703 to 720 come the layouts named neither dialog, customview nor fragment: the
         * eligibility screen, list items, loading, the p2p transfer screens and view_* rows. The
         * four transaction row layouts end the group at 717 to 720.
         */
        public static final int paylib__home_eligibility = 703;
        public static final int paylib__item_account_p2p = 704;
        public static final int paylib__item_card = 705;
        public static final int paylib__item_card_footer = 706;
        public static final int paylib__item_paylibcontact = 707;
        public static final int paylib__item_paylibcontactinfo = 708;
        public static final int paylib__loading = 709;
        public static final int paylib__p2p_transfer_contacts = 710;
        public static final int paylib__p2p_transfer_form = 711;
        public static final int paylib__p2p_transfer_ip_details = 712;
        public static final int paylib__setting_p2p_dialog_info_favorite_bank = 713;
        public static final int paylib__view_card_choice = 714;
        public static final int paylib__view_enrolled_item = 715;
        public static final int paylib__view_favorite_card_choice = 716;
        public static final int paylib__view_transaction = 717;
        public static final int paylib__view_transaction_global_header = 718;
        public static final int paylib__view_transaction_header = 719;
        public static final int paylib__view_transaction_pending_header = 720;
    }

    /**
     * The only menu identifier, 721. It is separate from the view ids paylib__action_card_remove
     * (406) and paylib__action_card_rename (407).
     */
    public static final class menu {
        public static final int paylib__card_edit = 721;
    }

    /**
     * The only plural identifier, 722. It is separate from the string
     * paylib__history_pending_no_operations (918). A count-dependent text and a fixed text are
     * reached through different groups.
     */
    public static final class plurals {
        public static final int paylib__history_pending_operations = 722;
    }

    /**
     * Three hundred ninety-eight string identifiers, 723 to 1120, the second largest group after
     * view ids.
     */
    public static final class string {
        public static final int paylib__account_bound_message = 723;
        public static final int paylib__account_number_format = 724;
        public static final int paylib__aiddescription = 725;
        public static final int paylib__app_name = 726;
        /**
         * The ten digit strings take 727 to 736, so digit d maps to 727 + d. That is 317 above the
         * matching digit view id: 410 + 317 = 727 for zero. paylib__calculator_error (741) has no
         * view id with the same suffix.
         */
        public static final int paylib__calculator_0 = 727;
        public static final int paylib__calculator_1 = 728;
        public static final int paylib__calculator_2 = 729;
        public static final int paylib__calculator_3 = 730;
        public static final int paylib__calculator_4 = 731;
        public static final int paylib__calculator_5 = 732;
        public static final int paylib__calculator_6 = 733;
        public static final int paylib__calculator_7 = 734;
        public static final int paylib__calculator_8 = 735;
        public static final int paylib__calculator_9 = 736;
        public static final int paylib__calculator_ac = 737;
        public static final int paylib__calculator_divide = 738;
        public static final int paylib__calculator_end = 739;
        public static final int paylib__calculator_equals = 740;
        public static final int paylib__calculator_error = 741;
        public static final int paylib__calculator_minus = 742;
        public static final int paylib__calculator_plus = 743;
        public static final int paylib__calculator_point = 744;
        public static final int paylib__calculator_times = 745;
        public static final int paylib__card_account_format = 746;
        public static final int paylib__card_add = 747;
        /**
         * The card type strings run 787 to 791 as credit, debit, deferred, format, immediate.
         * paylib__card_type_format falls between deferred and immediate purely by letter order.
         */
        public static final int paylib__card_change_favorite_all = 748;
        public static final int paylib__card_change_favorite_paylib = 749;
        public static final int paylib__card_change_favorite_simple_message = 750;
        public static final int paylib__card_change_favorite_title_choice = 751;
        public static final int paylib__card_change_favorite_title_simple = 752;
        public static final int paylib__card_choice_number = 753;
        public static final int paylib__card_choice_step_name = 754;
        public static final int paylib__card_choice_title = 755;
        public static final int paylib__card_content_desc = 756;
        public static final int paylib__card_context_remove = 757;
        public static final int paylib__card_context_remove_favorite_error = 758;
        public static final int paylib__card_context_rename = 759;
        public static final int paylib__card_display_format = 760;
        public static final int paylib__card_emboss_format = 761;
        public static final int paylib__card_err_content = 762;
        public static final int paylib__card_err_title = 763;
        public static final int paylib__card_favorite = 764;
        public static final int paylib__card_favorite_none = 765;
        public static final int paylib__card_favourite_message = 766;
        public static final int paylib__card_favourite_title = 767;
        /**
         * The sixteen card path strings here match the sixteen card font colors one for one:
         * string value = color value + 732. For example, HC is 42 there and 774 here.
         * paylib__card_path_UNKNOWN closes the run at 784 with no color counterpart.
         */
        public static final int paylib__card_path_BC = 768;
        public static final int paylib__card_path_BE = 769;
        public static final int paylib__card_path_BG = 770;
        public static final int paylib__card_path_BI = 771;
        public static final int paylib__card_path_BN = 772;
        public static final int paylib__card_path_BP = 773;
        public static final int paylib__card_path_HC = 774;
        public static final int paylib__card_path_HE = 775;
        public static final int paylib__card_path_HG = 776;
        public static final int paylib__card_path_HI = 777;
        public static final int paylib__card_path_HN = 778;
        public static final int paylib__card_path_HO = 779;
        public static final int paylib__card_path_HP = 780;
        public static final int paylib__card_path_HQ = 781;
        public static final int paylib__card_path_HR = 782;
        public static final int paylib__card_path_HV = 783;
        public static final int paylib__card_path_UNKNOWN = 784;
        public static final int paylib__card_rename_title = 785;
        public static final int paylib__card_selection_title = 786;
        public static final int paylib__card_type_credit = 787;
        public static final int paylib__card_type_debit = 788;
        public static final int paylib__card_type_deferred = 789;
        public static final int paylib__card_type_format = 790;
        public static final int paylib__card_type_immediate = 791;
        public static final int paylib__card_update_err_04_content = 792;
        public static final int paylib__card_update_err_04_title = 793;
        public static final int paylib__card_update_err_05_content = 794;
        public static final int paylib__card_update_keypass_failed = 795;
        public static final int paylib__cgu = 796;
        public static final int paylib__cgu2 = 797;
        public static final int paylib__cgu_agreement = 798;
        public static final int paylib__cgu_bpf_service_phone_number_txt = 799;
        public static final int paylib__cgu_execution = 800;
        public static final int paylib__cgu_file_name = 801;
        public static final int paylib__cgu_header = 802;
        public static final int paylib__cgu_particulier_service_phone_number_txt = 803;
        public static final int paylib__cgu_title = 804;
        public static final int paylib__close_validation_favorite_bank = 805;
        /**
         * The shared paylib__common_* labels take eleven consecutive numbers, 806 to 816, from
         * cancel through validate in letter order.
         */
        public static final int paylib__common_cancel = 806;
        public static final int paylib__common_close = 807;
        public static final int paylib__common_discover = 808;
        public static final int paylib__common_end = 809;
        public static final int paylib__common_informations = 810;
        public static final int paylib__common_make_call = 811;
        public static final int paylib__common_next = 812;
        public static final int paylib__common_ok = 813;
        public static final int paylib__common_parameters = 814;
        public static final int paylib__common_save = 815;
        public static final int paylib__common_validate = 816;
        public static final int paylib__configure_p2p_paylib_button_text = 817;
        public static final int paylib__configure_paylib_button_text = 818;
        public static final int paylib__confirmation_activate_later = 819;
        public static final int paylib__confirmation_configure_button_text = 820;
        public static final int paylib__confirmation_failed_message = 821;
        public static final int paylib__confirmation_generic_success = 822;
        public static final int paylib__confirmation_how_does_it_work = 823;
        public static final int paylib__confirmation_online_friends = 824;
        public static final int paylib__confirmation_online_payment = 825;
        public static final int paylib__confirmation_title = 826;
        public static final int paylib__contactless_content_desc = 827;
        public static final int paylib__counter_banner_first_part_msg = 828;
        public static final int paylib__counter_banner_second_part_msg = 829;
        public static final int paylib__enr_confirmation_full_configuration = 830;
        public static final int paylib__enr_confirmation_full_p2p = 831;
        public static final int paylib__enr_confirmation_full_paylib = 832;
        /**
         * The enrolment account strings span 833 to 843. The password minimum text is 843, and the
         * related error strings sit elsewhere, at 868 to 871 under
         * paylib__err_paylib_enrol_account_pwd_*.
         */
        public static final int paylib__enrol_account_email = 833;
        public static final int paylib__enrol_account_name_format = 834;
        public static final int paylib__enrol_account_phone_number = 835;
        public static final int paylib__enrol_account_phone_number_info = 836;
        public static final int paylib__enrol_account_phone_number_popup = 837;
        public static final int paylib__enrol_account_phone_number_popup_button = 838;
        public static final int paylib__enrol_account_phone_number_tel_info_txt = 839;
        public static final int paylib__enrol_account_phone_wrong_number = 840;
        public static final int paylib__enrol_account_pwd = 841;
        public static final int paylib__enrol_account_pwd_confirm = 842;
        public static final int paylib__enrol_account_pwd_min = 843;
        public static final int paylib__enrol_btn_next = 844;
        public static final int paylib__enrol_cancel = 845;
        public static final int paylib__enrol_cancel_no = 846;
        public static final int paylib__enrol_cancel_yes = 847;
        public static final int paylib__enrol_info_no_hce_text = 848;
        public static final int paylib__enrol_info_text = 849;
        public static final int paylib__enrol_info_text_p2p = 850;
        public static final int paylib__enrol_installation_pending = 851;
        public static final int paylib__enrol_timeline_component_step_account_text = 852;
        /**
         * The error strings run 853 to 875. They mix the generic paylib__err_gen_* block (855 to
         * 858) with phone-number texts (853, 854, 860, 861) and operation-specific ones, all
         * ordered by name rather than by purpose.
         */
        public static final int paylib__err_bpf_service_phone_number = 853;
        public static final int paylib__err_bpf_service_phone_number_txt = 854;
        public static final int paylib__err_gen_common_error = 855;
        public static final int paylib__err_gen_timeout = 856;
        public static final int paylib__err_gen_title = 857;
        public static final int paylib__err_gen_unavailable = 858;
        public static final int paylib__err_gen_unavailable_no_service = 859;
        public static final int paylib__err_particulier_service_phone_number = 860;
        public static final int paylib__err_particulier_service_phone_number_txt = 861;
        public static final int paylib__err_paylib_create_ongoing_content = 862;
        public static final int paylib__err_paylib_create_ongoing_title = 863;
        public static final int paylib__err_paylib_eligbility_no_phone_content = 864;
        public static final int paylib__err_paylib_eligbility_no_phone_title = 865;
        public static final int paylib__err_paylib_enrol_account_email_empty = 866;
        public static final int paylib__err_paylib_enrol_account_email_invalid = 867;
        public static final int paylib__err_paylib_enrol_account_pwd_confirm_confirm = 868;
        public static final int paylib__err_paylib_enrol_account_pwd_identical = 869;
        public static final int paylib__err_paylib_enrol_account_pwd_length = 870;
        public static final int paylib__err_paylib_enrol_account_pwd_logic = 871;
        public static final int paylib__err_paylib_errf07 = 872;
        public static final int paylib__err_paylib_errf08 = 873;
        public static final int paylib__err_paylib_modify_ongoing_content = 874;
        public static final int paylib__err_paylib_modify_ongoing_title = 875;
        public static final int paylib__expiration_end_message = 876;
        public static final int paylib__failed_full_message = 877;
        public static final int paylib__failed_message = 878;
        public static final int paylib__failed_title = 879;
        public static final int paylib__faq_p2p = 880;
        public static final int paylib__faq_paylib = 881;
        public static final int paylib__favorite_card_choice_message = 882;
        public static final int paylib__greetings_text = 883;
        public static final int paylib__greetings_text_enrolment = 884;
        public static final int paylib__greetings_text_generic = 885;
        public static final int paylib__greetings_text_manual_hce = 886;
        public static final int paylib__greetings_text_p2p = 887;
        public static final int paylib__hce_mpp_config_file = 888;
        public static final int paylib__hce_ta_config_file = 889;
        public static final int paylib__history_cancel_transfer_button = 890;
        public static final int paylib__history_cancel_transfer_confirmation_text = 891;
        public static final int paylib__history_cancel_transfer_dialog_no = 892;
        public static final int paylib__history_cancel_transfer_dialog_text = 893;
        public static final int paylib__history_cancel_transfer_dialog_yes = 894;
        public static final int paylib__history_card_alias = 895;
        public static final int paylib__history_card_number = 896;
        public static final int paylib__history_content_desc = 897;
        public static final int paylib__history_empty = 898;
        public static final int paylib__history_filter_popup_title = 899;
        public static final int paylib__history_global_header = 900;
        /**
         * Seven p2p history statuses take 901 to 907 in letter order: cancelled, created, error,
         * expired, paid, pending, topay. The non-p2p history statuses form a separate run at 925
         * to 928.
         */
        public static final int paylib__history_p2p_status_cancelled = 901;
        public static final int paylib__history_p2p_status_created = 902;
        public static final int paylib__history_p2p_status_error = 903;
        public static final int paylib__history_p2p_status_expired = 904;
        public static final int paylib__history_p2p_status_paid = 905;
        public static final int paylib__history_p2p_status_pending = 906;
        public static final int paylib__history_p2p_status_topay = 907;
        public static final int paylib__history_pending_detail_account_from_label = 908;
        public static final int paylib__history_pending_detail_beneficiary_label = 909;
        public static final int paylib__history_pending_detail_button_cancel = 910;
        public static final int paylib__history_pending_detail_date_label = 911;
        public static final int paylib__history_pending_detail_date_text = 912;
        public static final int paylib__history_pending_detail_hour_text = 913;
        public static final int paylib__history_pending_detail_reason_label = 914;
        public static final int paylib__history_pending_detail_remind_beneficiary = 915;
        public static final int paylib__history_pending_detail_status_label = 916;
        public static final int paylib__history_pending_detail_status_title = 917;
        public static final int paylib__history_pending_no_operations = 918;
        public static final int paylib__history_pending_operation_account = 919;
        public static final int paylib__history_pending_operations_beneficiairy = 920;
        public static final int paylib__history_pending_title = 921;
        public static final int paylib__history_remind_beneficiary_sms_text_not_p2p = 922;
        public static final int paylib__history_remind_beneficiary_sms_text_p2p = 923;
        public static final int paylib__history_see_pending = 924;
        /**
         * Three of these four statuses match the history colors 75 to 77 with an offset of 850.
         * paylib__history_status_unknown (928) is the fourth and has no color in that run.
         */
        public static final int paylib__history_status_accepted = 925;
        public static final int paylib__history_status_pending = 926;
        public static final int paylib__history_status_refused = 927;
        public static final int paylib__history_status_unknown = 928;
        public static final int paylib__home_enrolled_activate_p2p = 929;
        public static final int paylib__home_enrolled_config = 930;
        public static final int paylib__home_enrolled_dialog_no_active_selected_card_message = 931;
        public static final int paylib__home_enrolled_dialog_no_active_selected_card_ok = 932;
        public static final int paylib__home_enrolled_dialog_no_active_selected_card_title = 933;
        public static final int paylib__home_enrolled_error = 934;
        public static final int paylib__home_enrolled_faq = 935;
        public static final int paylib__home_enrolled_manage_paylib_card = 936;
        public static final int paylib__home_enrolled_p2p_refund = 937;
        public static final int paylib__home_enrolled_p2p_transfer = 938;
        public static final int paylib__home_enrolled_paylib_identifier = 939;
        public static final int paylib__home_enrolled_payment_history = 940;
        public static final int paylib__home_error_no_active_card = 941;
        public static final int paylib__home_error_trc = 942;
        public static final int paylib__icon_clear = 943;
        public static final int paylib__icon_close = 944;
        public static final int paylib__icon_download = 945;
        public static final int paylib__icon_failed = 946;
        public static final int paylib__icon_info_error = 947;
        public static final int paylib__icon_paylib = 948;
        public static final int paylib__icon_success = 949;
        public static final int paylib__icon_terminal = 950;
        public static final int paylib__icon_transaction_status = 951;
        public static final int paylib__identity_confirm_pwd = 952;
        public static final int paylib__identity_content_desc = 953;
        public static final int paylib__identity_email_err_content = 954;
        public static final int paylib__identity_email_err_title = 955;
        public static final int paylib__identity_email_keypass_failed = 956;
        public static final int paylib__identity_email_placeholder = 957;
        public static final int paylib__identity_home_init_password = 958;
        public static final int paylib__identity_home_mail = 959;
        public static final int paylib__identity_home_mail_update = 960;
        public static final int paylib__identity_home_telephone = 961;
        public static final int paylib__identity_home_telephone_text = 962;
        public static final int paylib__identity_home_telephone_wrong = 963;
        public static final int paylib__identity_home_update_mail = 964;
        public static final int paylib__identity_new_pwd = 965;
        public static final int paylib__identity_password_keypass_failed = 966;
        public static final int paylib__identity_pwd_confirm_msg = 967;
        public static final int paylib__identity_pwd_errf_04_content = 968;
        public static final int paylib__identity_pwd_errf_04_title = 969;
        public static final int paylib__identity_pwd_errf_05_content = 970;
        public static final int paylib__identity_pwd_errt_content = 971;
        public static final int paylib__identity_pwd_errt_title = 972;
        public static final int paylib__keypass_transaction_refused = 973;
        public static final int paylib__message_dialog_favorite_bank_text = 974;
        public static final int paylib__message_favorite_bank = 975;
        public static final int paylib__message_fragment_validation_favorite_bank_text = 976;
        public static final int paylib__migration_acknowledge = 977;
        public static final int paylib__migration_confirm_msg = 978;
        public static final int paylib__migration_confirm_no_card = 979;
        public static final int paylib__migration_confirm_title_msg = 980;
        public static final int paylib__migration_failed_msg = 981;
        public static final int paylib__migration_incentive_msg = 982;
        public static final int paylib__migration_incentive_title = 983;
        public static final int paylib__mpin_input_hint = 984;
        public static final int paylib__mpin_input_msg = 985;
        public static final int paylib__negative_dialog_favorite_bank_btn = 986;
        public static final int paylib__no_card_active_content = 987;
        public static final int paylib__no_card_active_title = 988;
        public static final int paylib__onboarding_activate_p2p = 989;
        public static final int paylib__onboarding_keypass_desc = 990;
        public static final int paylib__onboarding_p2p_desc = 991;
        public static final int paylib__onboarding_p2p_title = 992;
        public static final int paylib__onboarding_paylib_desc = 993;
        public static final int paylib__onboarding_paylib_title = 994;
        public static final int paylib__onboarding_register_to_paylib = 995;
        public static final int paylib__online_payment_content_desc = 996;
        public static final int paylib__p2p_choose_account_number = 997;
        public static final int paylib__p2p_contacts_gain_time = 998;
        public static final int paylib__p2p_contacts_mobile_number = 999;
        public static final int paylib__p2p_contacts_mobile_number_or_name = 1000;
        public static final int paylib__p2p_contacts_multiplephones = 1001;
        public static final int paylib__p2p_contacts_sync = 1002;
        public static final int paylib__p2p_contacts_sync_desc = 1003;
        public static final int paylib__p2p_contacts_sync_personal_data = 1004;
        public static final int paylib__p2p_contacts_to = 1005;
        public static final int paylib__p2p_ip_content_1 = 1006;
        public static final int paylib__p2p_ip_content_2 = 1007;
        public static final int paylib__p2p_ip_sub_info = 1008;
        public static final int paylib__p2p_ip_title_1 = 1009;
        public static final int paylib__p2p_ip_title_2 = 1010;
        public static final int paylib__p2p_ip_title_3 = 1011;
        public static final int paylib__p2p_ip_unavailable_label = 1012;
        public static final int paylib__p2p_ip_unavailable_title = 1013;
        public static final int paylib__p2p_make_transfer_beneficiary = 1014;
        public static final int paylib__p2p_make_transfer_calculator = 1015;
        public static final int paylib__p2p_make_transfer_debtor = 1016;
        public static final int paylib__p2p_make_transfer_default_reason = 1017;
        public static final int paylib__p2p_make_transfer_error_amount_too_big = 1018;
        public static final int paylib__p2p_make_transfer_error_amount_too_small = 1019;
        public static final int paylib__p2p_make_transfer_error_daily_amount_too_big = 1020;
        public static final int paylib__p2p_make_transfer_error_please_choose_account = 1021;
        public static final int paylib__p2p_make_transfer_error_please_choose_beneficiary = 1022;
        public static final int paylib__p2p_make_transfer_error_please_fill_amount = 1023;
        public static final int paylib__p2p_make_transfer_error_please_fill_reason = 1024;
        public static final int paylib__p2p_make_transfer_euro = 1025;
        public static final int paylib__p2p_make_transfer_goto_calculator = 1026;
        public static final int paylib__p2p_make_transfer_modify = 1027;
        public static final int paylib__p2p_make_transfer_next = 1028;
        public static final int paylib__p2p_make_transfer_payer = 1029;
        public static final int paylib__p2p_make_transfer_reason = 1030;
        public static final int paylib__p2p_make_transfer_send_ip = 1031;
        public static final int paylib__p2p_make_transfer_send_ip_details = 1032;
        public static final int paylib__p2p_payment_content_desc = 1033;
        public static final int paylib__p2p_request_money_error_amount_too_big = 1034;
        public static final int paylib__p2p_request_money_error_please_fill_amount = 1035;
        public static final int paylib__p2p_request_money_own_phone_number = 1036;
        public static final int paylib__p2p_request_money_sms_no_p2p = 1037;
        public static final int paylib__p2p_request_money_sms_p2p = 1038;
        public static final int paylib__p2p_request_money_sms_receiver = 1039;
        public static final int paylib__p2p_request_money_validate_form = 1040;
        public static final int paylib__p2p_request_money_wrong_own_phone_number = 1041;
        public static final int paylib__p2p_transfer_confirmation_label = 1042;
        public static final int paylib__p2p_transfer_confirmation_text = 1043;
        public static final int paylib__p2p_transfer_failed_label = 1044;
        public static final int paylib__p2p_unavailable_label = 1045;
        public static final int paylib__p2p_unavailable_title = 1046;
        /**
         * The two eligibility warning sets each come as message, negative and positive: 81 at 1047
         * to 1049, 82 at 1050 to 1052. Matching roles are 3 apart, so 1049 + 3 = 1052 takes the
         * positive text of 81 to that of 82.
         */
        public static final int paylib__p2p_warning_eligi_81 = 1047;
        public static final int paylib__p2p_warning_eligi_81_negative = 1048;
        public static final int paylib__p2p_warning_eligi_81_positive = 1049;
        public static final int paylib__p2p_warning_eligi_82 = 1050;
        public static final int paylib__p2p_warning_eligi_82_negative = 1051;
        public static final int paylib__p2p_warning_eligi_82_positive = 1052;
        /**
         * The payment acknowledgement strings fill 1053 to 1060, but their view ids sit at 503 to
         * 516 with no fixed offset. Amount is 503 against 1053 (550 apart), and card is 506
         * against 1054 (548 apart), because the view group interleaves labels and spacers.
         */
        public static final int paylib__payment_ack_amount = 1053;
        public static final int paylib__payment_ack_card = 1054;
        public static final int paylib__payment_ack_check_status_on_terminal = 1055;
        public static final int paylib__payment_ack_information = 1056;
        public static final int paylib__payment_ack_information_title = 1057;
        public static final int paylib__payment_ack_payment_failed = 1058;
        public static final int paylib__payment_ack_request_transmitted = 1059;
        public static final int paylib__payment_ack_title = 1060;
        public static final int paylib__payment_card_expiration_date = 1061;
        public static final int paylib__payment_card_number = 1062;
        public static final int paylib__payment_contactless_title = 1063;
        public static final int paylib__payment_put_down = 1064;
        public static final int paylib__payment_put_down_again = 1065;
        public static final int paylib__payment_summary_amout = 1066;
        public static final int paylib__payment_summary_operation = 1067;
        public static final int paylib__payment_summary_operation_name = 1068;
        public static final int paylib__payment_summary_used_card = 1069;
        public static final int paylib__payment_summary_used_card_next = 1070;
        public static final int paylib__payment_tap_to_pay_with_card = 1071;
        public static final int paylib__payment_type_code = 1072;
        public static final int paylib__posititif_dialog_favorite_bank_btn = 1073;
        public static final int paylib__reported_favorite_bank = 1074;
        public static final int paylib__setting_p2p_define_favorite_bank = 1075;
        public static final int paylib__setting_p2p_info_favorite_bank_text = 1076;
        public static final int paylib__setting_p2p_info_favorite_bank_title = 1077;
        public static final int paylib__setting_p2p_message_dialog_info_favorite_bank = 1078;
        public static final int paylib__setting_p2p_positive_info_favorite_bank = 1079;
        public static final int paylib__setting_p2p_telephone_text = 1080;
        public static final int paylib__setting_p2p_telephone_text_update = 1081;
        public static final int paylib__setting_p2p_title_dialog_info_favorite_bank = 1082;
        public static final int paylib__settings_account_name_text = 1083;
        public static final int paylib__settings_content_desc = 1084;
        public static final int paylib__settings_p2p_account = 1085;
        public static final int paylib__settings_p2p_account_number = 1086;
        public static final int paylib__settings_p2p_account_number_text = 1087;
        public static final int paylib__settings_p2p_account_text = 1088;
        public static final int paylib__settings_p2p_change_number = 1089;
        public static final int paylib__settings_p2p_how_does_it_work = 1090;
        public static final int paylib__settings_p2p_more = 1091;
        public static final int paylib__settings_p2p_number_text = 1092;
        public static final int paylib__settings_p2p_telephone = 1093;
        public static final int paylib__settings_p2p_telephone_change = 1094;
        public static final int paylib__settings_p2p_telephone_text = 1095;
        public static final int paylib__stepNumberText = 1096;
        public static final int paylib__title_dialog_favorite_bank_text = 1097;
        public static final int paylib__title_favorite_bank = 1098;
        /**
         * Seventeen toolbar titles run 1099 to 1115. The history titles are adjacent, at 1103 to
         * 1105, because paylib__toolbar_title_history is a prefix of the two pending variants.
         */
        public static final int paylib__toolbar_title_calculator = 1099;
        public static final int paylib__toolbar_title_cards = 1100;
        public static final int paylib__toolbar_title_enrolment = 1101;
        public static final int paylib__toolbar_title_faq = 1102;
        public static final int paylib__toolbar_title_history = 1103;
        public static final int paylib__toolbar_title_history_pending = 1104;
        public static final int paylib__toolbar_title_history_pending_detail = 1105;
        public static final int paylib__toolbar_title_home = 1106;
        public static final int paylib__toolbar_title_identity = 1107;
        public static final int paylib__toolbar_title_ip_details = 1108;
        public static final int paylib__toolbar_title_make_transfer_account = 1109;
        public static final int paylib__toolbar_title_make_transfer_form = 1110;
        public static final int paylib__toolbar_title_p2p_choose_account = 1111;
        public static final int paylib__toolbar_title_request_money = 1112;
        public static final int paylib__toolbar_title_settings_p2p = 1113;
        public static final int paylib__toolbar_title_settings_paylib = 1114;
        public static final int paylib__toolbar_title_transfer_beneficiary = 1115;
        public static final int paylib__update_confirm_msg = 1116;
        /**
         * The three civility strings take 1117 to 1119 in the order mr, mrs, ms. "mr" precedes
         * "mrs" as its prefix, and "mrs" precedes "ms" because 'r' < 's'.
         */
        public static final int paylib__user_civility_mr = 1117;
        public static final int paylib__user_civility_mrs = 1118;
        public static final int paylib__user_civility_ms = 1119;
        public static final int paylib__validated_favorite_bank = 1120;
    }

    /**
     * Seventy-nine style identifiers, 1121 to 1199. CustomAlertDialog comes first at 1121 because
     * uppercase 'C' (67) sorts below lowercase 'p'.
     */
    public static final class style {
        public static final int CustomAlertDialog = 1121;
        /**
         * The button styles run 1122 to 1130. The underscored segments (Button, Button_Text,
         * Button_Text_Large, and so on) only affect where a name sorts. The numbers carry no
         * parent link, so Button_Text_Large_Primary (1127) is not derived from Button (1122).
         */
        public static final int paylib__Button = 1122;
        public static final int paylib__Button_CompoundButton = 1123;
        public static final int paylib__Button_CompoundButton_Colored = 1124;
        public static final int paylib__Button_Text = 1125;
        public static final int paylib__Button_Text_Large = 1126;
        public static final int paylib__Button_Text_Large_Primary = 1127;
        public static final int paylib__Button_Text_Large_SmallTextSize = 1128;
        public static final int paylib__Button_Text_Large_White = 1129;
        public static final int paylib__Button_Text_NoBorder = 1130;
        public static final int paylib__CardChoice = 1131;
        public static final int paylib__CardPopupMenu = 1132;
        public static final int paylib__CardPopupMenuTheme = 1133;
        public static final int paylib__CguTitle = 1134;
        public static final int paylib__ConfirmationTheme = 1135;
        public static final int paylib__Confirmation_Button = 1136;
        public static final int paylib__Confirmation_Link = 1137;
        public static final int paylib__Confirmation_TextAppearance = 1138;
        public static final int paylib__Confirmation_Title = 1139;
        public static final int paylib__Dialog = 1140;
        public static final int paylib__EditText = 1141;
        public static final int paylib__EditTextTheme = 1142;
        public static final int paylib__FailedTheme = 1143;
        public static final int paylib__Failed_Button = 1144;
        public static final int paylib__Failed_Link = 1145;
        public static final int paylib__Failed_TextAppearance = 1146;
        public static final int paylib__Failed_Title = 1147;
        public static final int paylib__FragmentTheme = 1148;
        public static final int paylib__FragmentTheme_Base = 1149;
        public static final int paylib__HorizontalProgressBar = 1150;
        public static final int paylib__Keyboard_Button = 1151;
        public static final int paylib__Keyboard_Message = 1152;
        public static final int paylib__PaylibHome = 1153;
        public static final int paylib__PaymentAckInfoAmount = 1154;
        public static final int paylib__PaymentAckInfoCard = 1155;
        public static final int paylib__PaymentAckInfoTitle = 1156;
        public static final int paylib__PaymentAckSecondaryText = 1157;
        public static final int paylib__PaymentAckTitle = 1158;
        public static final int paylib__PaymentCardTitle = 1159;
        public static final int paylib__PaymentSummaryItem = 1160;
        public static final int paylib__PaymentSummaryItem2line = 1161;
        public static final int paylib__PaymentTitle = 1162;
        public static final int paylib__ProgressBar = 1163;
        public static final int paylib__TextAppearance = 1164;
        public static final int paylib__TextAppearance_Big = 1165;
        public static final int paylib__TextAppearance_Black = 1166;
        public static final int paylib__TextAppearance_Bold = 1167;
        public static final int paylib__TextAppearance_Button = 1168;
        public static final int paylib__TextAppearance_Dark = 1169;
        public static final int paylib__TextAppearance_DarkBlue = 1170;
        public static final int paylib__TextAppearance_DarkBlue_Text = 1171;
        public static final int paylib__TextAppearance_DarkBlue_Title = 1172;
        public static final int paylib__TextAppearance_Dialog = 1173;
        public static final int paylib__TextAppearance_Dialog_Text = 1174;
        public static final int paylib__TextAppearance_Error = 1175;
        public static final int paylib__TextAppearance_FormTitle = 1176;
        public static final int paylib__TextAppearance_Grey = 1177;
        public static final int paylib__TextAppearance_Grey_Button = 1178;
        public static final int paylib__TextAppearance_ItemCardTitle = 1179;
        public static final int paylib__TextAppearance_ListSection = 1180;
        public static final int paylib__TextAppearance_Parameter_Black_Meduim = 1181;
        public static final int paylib__TextAppearance_Parameter_Black_Regular = 1182;
        public static final int paylib__TextAppearance_Parameter_Green_Bold = 1183;
        public static final int paylib__TextAppearance_Parameter_Grey_Regular = 1184;
        public static final int paylib__TextAppearance_Parameter_Grey_Small = 1185;
        public static final int paylib__TextAppearance_Small = 1186;
        public static final int paylib__TextAppearance_Title = 1187;
        public static final int paylib__TextAppearance_Title_Colored = 1188;
        public static final int paylib__TextAppearance_Title_White = 1189;
        public static final int paylib__TextAppearance_Toolbar_Title = 1190;
        public static final int paylib__TextAppearance_White = 1191;
        public static final int paylib__TimelineTitle = 1192;
        public static final int paylib__ToolbarTitle = 1193;
        public static final int paylib__TransactionHeader = 1194;
        public static final int paylib__TransactionMerchantName = 1195;
        public static final int paylib__TransactionSummary = 1196;
        public static final int paylib__UserNameTitle = 1197;
        /**
         * These two names sort after every capitalised paylib__ style because lowercase 'k' and
         * 'p' sort above uppercase letters at the ninth character. That is why
         * paylib__keypass__Button (1198) and paylib__pending_detail_title (1199) close the group.
         */
        public static final int paylib__keypass__Button = 1198;
        public static final int paylib__pending_detail_title = 1199;
    }

    /**
     * Nineteen styleable identifiers, 1200 to 1218, one for each of the nineteen attributes.
     * Entries are grouped by owner prefix: ClearableEditTest has six, EnrolledItemView five,
     * LoadableContentLayout one, PasswordFieldView one, Theme two, TimelineView three and
     * TintableImageView one.
     */
    public static final class styleable {
        public static final int paylib__ClearableEditTest_paylib__innerBackground = 1200;
        public static final int paylib__ClearableEditTest_paylib__innerPaddingBottom = 1201;
        public static final int paylib__ClearableEditTest_paylib__innerPaddingTop = 1202;
        public static final int paylib__ClearableEditTest_paylib__innerShowIcon = 1203;
        public static final int paylib__ClearableEditTest_paylib__innerTitleText = 1204;
        public static final int paylib__ClearableEditTest_paylib__maxLength = 1205;
        /**
         * The five EnrolledItemView entries, 1206 to 1210, match the attributes
         * content_description (6), icon (8), icon_add_padding (9), icon_tint (10) and text (23).
         * The gap ranges from 1200 for content_description to 1187 for text.
         */
        public static final int paylib__EnrolledItemView_paylib__content_description = 1206;
        public static final int paylib__EnrolledItemView_paylib__icon = 1207;
        public static final int paylib__EnrolledItemView_paylib__icon_add_padding = 1208;
        public static final int paylib__EnrolledItemView_paylib__icon_tint = 1209;
        public static final int paylib__EnrolledItemView_paylib__text = 1210;
        /**
         * The only LoadableContentLayout entry, 1211. It pairs with the attribute
         * paylib__progressBarTint (19), a gap of 1192.
         */
        public static final int paylib__LoadableContentLayout_paylib__progressBarTint = 1211;
        public static final int paylib__PasswordFieldView_paylib__innerPassTitleText = 1212;
        public static final int paylib__Theme_paylib__terminalDrawable = 1213;
        public static final int paylib__Theme_paylib__terminalErrorDrawable = 1214;
        /**
         * The three TimelineView entries, 1215 to 1217, are ordered currentStep, maxStep,
         * stepName. That matches the letter order of their attribute partners at 7, 18 and 20,
         * even though those attributes are not adjacent in their own group.
         */
        public static final int paylib__TimelineView_paylib__currentStep = 1215;
        public static final int paylib__TimelineView_paylib__maxStep = 1216;
        public static final int paylib__TimelineView_paylib__stepName = 1217;
        /**
         * At 1218, the largest number in R2, closing the styleable range. Its attribute partner
         * paylib__tint is 24, the last attribute, so the last entry in both groups refers to the
         * same name.
         */
        public static final int paylib__TintableImageView_paylib__tint = 1218;
    }
}
