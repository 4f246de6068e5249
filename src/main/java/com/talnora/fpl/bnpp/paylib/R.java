package com.talnora.fpl.bnpp.paylib;

public final class R {
    private R() { }

    public static final class anim {
        public static final int paylib__fade_in = net.norvemex.mescomptes.R.anim.paylib__fade_in;

        public static final int paylib__fade_out = net.norvemex.mescomptes.R.anim.paylib__fade_out;

        private anim() {}
    }

    public static final class array {
        public static final int paylib__currencyCode = 0x7f03000f;

        public static final int paylib__currencyNumCode = 0x7f030010;

        public static final int paylib__history_filter_options = 0x7f030011;

        private array() {}
    }

    public static final class attr {
        public static final int paylib__content_description = 0x7f040441;

        public static final int paylib__currentStep = 0x7f040442;

        public static final int paylib__icon = 0x7f040443;

        public static final int paylib__icon_add_padding = 0x7f040444;

        public static final int paylib__icon_tint = 0x7f040445;

        public static final int paylib__innerBackground = 0x7f040446;

        public static final int paylib__innerPaddingBottom = 0x7f040447;

        public static final int paylib__innerPaddingTop = 0x7f040448;

        public static final int paylib__innerPassTitleText = 0x7f040449;

        public static final int paylib__innerShowIcon = 0x7f04044a;

        public static final int paylib__innerTitleText = 0x7f04044b;

        public static final int paylib__maxLength = 0x7f04044c;

        public static final int paylib__maxStep = 0x7f04044d;

        public static final int paylib__progressBarTint = 0x7f04044e;

        public static final int paylib__stepName = 0x7f04044f;

        public static final int paylib__terminalDrawable = 0x7f040450;

        public static final int paylib__terminalErrorDrawable = 0x7f040451;

        public static final int paylib__text = 0x7f040452;

        public static final int paylib__tint = 0x7f040453;

        private attr() {}
    }

    public static final class bool {
        public static final int paylib__confirmation_hide_toolbar = 0x7f050010;

        public static final int paylib__enrolment_confirmation_underline_config_btn = 0x7f050011;

        public static final int paylib__icon_menu_navigation_on_first_screen = 0x7f050012;

        public static final int paylib__onboarding_in_dialog = 0x7f050013;

        private bool() {}
    }

    public static final class color {
        public static final int paylib__background_grey_text = 0x7f0604ed;

        public static final int paylib__black_color = 0x7f0604ee;

        public static final int paylib__black_text = 0x7f0604ef;

        public static final int paylib__button_color_text = 0x7f0604f0;

        public static final int paylib__calculator_grey = 0x7f0604f1;

        public static final int paylib__calculator_grey_dark = 0x7f0604f2;

        public static final int paylib__calculator_grey_light = 0x7f0604f3;

        public static final int paylib__card_font_color_BC = 0x7f0604f4;

        public static final int paylib__card_font_color_BE = 0x7f0604f5;

        public static final int paylib__card_font_color_BG = 0x7f0604f6;

        public static final int paylib__card_font_color_BI = 0x7f0604f7;

        public static final int paylib__card_font_color_BN = 0x7f0604f8;

        public static final int paylib__card_font_color_BP = 0x7f0604f9;

        public static final int paylib__card_font_color_HC = 0x7f0604fa;

        public static final int paylib__card_font_color_HE = 0x7f0604fb;

        public static final int paylib__card_font_color_HG = 0x7f0604fc;

        public static final int paylib__card_font_color_HI = 0x7f0604fd;

        public static final int paylib__card_font_color_HN = 0x7f0604fe;

        public static final int paylib__card_font_color_HO = 0x7f0604ff;

        public static final int paylib__card_font_color_HP = 0x7f060500;

        public static final int paylib__card_font_color_HQ = 0x7f060501;

        public static final int paylib__card_font_color_HR = 0x7f060502;

        public static final int paylib__card_font_color_HV = 0x7f060503;

        public static final int paylib__cgu_level2_color = 0x7f060504;

        public static final int paylib__colorError = 0x7f060505;

        public static final int paylib__colorPrimary = 0x7f060506;

        public static final int paylib__colorPrimaryDark = 0x7f060507;

        public static final int paylib__colorPrimaryLight = 0x7f060508;

        public static final int paylib__countdown_foreground = 0x7f060509;

        public static final int paylib__counter_background = 0x7f06050a;

        public static final int paylib__counter_foreground = 0x7f06050b;

        public static final int paylib__dark_blue = 0x7f06050c;

        public static final int paylib__dark_green_text = 0x7f06050d;

        public static final int paylib__dark_grey_color = 0x7f06050e;

        public static final int paylib__edittext_button_color = 0x7f06050f;

        public static final int paylib__enr_cgu_check_bkg = 0x7f060510;

        public static final int paylib__gray_view = 0x7f060511;

        public static final int paylib__grey = 0x7f060512;

        public static final int paylib__grey_bkg = 0x7f060513;

        public static final int paylib__grey_bkg_light = 0x7f060514;

        public static final int paylib__grey_blue = 0x7f060515;

        public static final int paylib__grey_dark = 0x7f060516;

        public static final int paylib__grey_divider = 0x7f060517;

        public static final int paylib__grey_ip_color = 0x7f060518;

        public static final int paylib__grey_light = 0x7f060519;

        public static final int paylib__grey_text = 0x7f06051a;

        public static final int paylib__history_accepted = 0x7f06051b;

        public static final int paylib__history_pending = 0x7f06051c;

        public static final int paylib__history_refused = 0x7f06051d;

        public static final int paylib__identity_home_bck = 0x7f06051e;

        public static final int paylib__item_home = 0x7f06051f;

        public static final int paylib__keyboard_dialog_bkg = 0x7f060520;

        public static final int paylib__keypass__enr_title_color = 0x7f060521;

        public static final int paylib__onboarding_bkg = 0x7f060522;

        public static final int paylib__onboarding_special_color = 0x7f060523;

        public static final int paylib__pager_indicator_fill = 0x7f060524;

        public static final int paylib__pager_indicator_page = 0x7f060525;

        public static final int paylib__payment_ack_printer = 0x7f060526;

        public static final int paylib__payment_card_selector_background = 0x7f060527;

        public static final int paylib__payment_error_text = 0x7f060528;

        public static final int paylib__payment_separator = 0x7f060529;

        public static final int paylib__payment_summary_separator = 0x7f06052a;

        public static final int paylib__red = 0x7f06052b;

        public static final int paylib__red_light = 0x7f06052c;

        public static final int paylib__settings_icons = 0x7f06052d;

        public static final int paylib__steel_grey_text = 0x7f06052e;

        public static final int paylib__terminal_button_color = 0x7f06052f;

        public static final int paylib__terminal_tpe_frame_color = 0x7f060530;

        public static final int paylib__terminal_tpe_screen_color = 0x7f060531;

        public static final int paylib__terminal_tpe_screen_frame_color = 0x7f060532;

        public static final int paylib__textColor = 0x7f060533;

        public static final int paylib__textColorBlack = 0x7f060534;

        public static final int paylib__textColorTitle = 0x7f060535;

        public static final int paylib__white_color = 0x7f060536;

        public static final int paylib_logo = 0x7f060537;

        public static final int paylib_status_registered = 0x7f060538;

        public static final int paylib_status_unknown = 0x7f060539;

        public static final int paylib_status_unregistered = 0x7f06053a;

        private color() {}
    }

    public static final class dimen {
        public static final int paylib__button_corner = 0x7f0703c2;

        public static final int paylib__button_corner_20 = 0x7f0703c3;

        public static final int paylib__card_height = 0x7f0703c4;

        public static final int paylib__card_pager_height = 0x7f0703c5;

        public static final int paylib__cards_message_title_text_size = 0x7f0703c6;

        public static final int paylib__cgu_niv2 = 0x7f0703c7;

        public static final int paylib__cgu_niv3 = 0x7f0703c8;

        public static final int paylib__cgu_niv4 = 0x7f0703c9;

        public static final int paylib__conctact_divider_margin = 0x7f0703ca;

        public static final int paylib__conctact_left_spacer = 0x7f0703cb;

        public static final int paylib__conctact_section_left_spacer = 0x7f0703cc;

        public static final int paylib__conctactinfo_start_spacer = 0x7f0703cd;

        public static final int paylib__contact_margin_horizontal = 0x7f0703ce;

        public static final int paylib__contact_margin_vertical = 0x7f0703cf;

        public static final int paylib__dimens_16 = 0x7f0703d0;

        public static final int paylib__dimens_20 = 0x7f0703d1;

        public static final int paylib__dimens_24 = 0x7f0703d2;

        public static final int paylib__dimens_32 = 0x7f0703d3;

        public static final int paylib__dimens_6 = 0x7f0703d4;

        public static final int paylib__divider_margin = 0x7f0703d5;

        public static final int paylib__enr_account_title_v_padding = 0x7f0703d6;

        public static final int paylib__enr_account_title_v_padding_top = 0x7f0703d7;

        public static final int paylib__enr_cards_horizontal_margin = 0x7f0703d8;

        public static final int paylib__enr_cgu_horizontal_margin = 0x7f0703d9;

        public static final int paylib__enrolled_item_corner = 0x7f0703da;

        public static final int paylib__enrolled_item_padding_horizontal = 0x7f0703db;

        public static final int paylib__enrolled_item_padding_vertical = 0x7f0703dc;

        public static final int paylib__image_size_height = 0x7f0703dd;

        public static final int paylib__image_size_width = 0x7f0703de;

        public static final int paylib__margin_16 = 0x7f0703df;

        public static final int paylib__margin_20 = 0x7f0703e0;

        public static final int paylib__margin_24 = 0x7f0703e1;

        public static final int paylib__margin_32 = 0x7f0703e2;

        public static final int paylib__margin_6 = 0x7f0703e3;

        public static final int paylib__margin_80 = 0x7f0703e4;

        public static final int paylib__margin_horizontal_42 = 0x7f0703e5;

        public static final int paylib__margin_top_76 = 0x7f0703e6;

        public static final int paylib__padding_10 = 0x7f0703e7;

        public static final int paylib__padding_16 = 0x7f0703e8;

        public static final int paylib__padding_30 = 0x7f0703e9;

        public static final int paylib__padding_8 = 0x7f0703ea;

        public static final int paylib__progress_circular_size = 0x7f0703eb;

        public static final int paylib__separator_height = 0x7f0703ec;

        public static final int paylib__settings_row_height = 0x7f0703ed;

        public static final int paylib__settings_row_left_padding = 0x7f0703ee;

        public static final int paylib__settings_row_vertical_padding = 0x7f0703ef;

        public static final int paylib__settings_small_col_width = 0x7f0703f0;

        public static final int paylib__settings_title_vertical_padding = 0x7f0703f1;

        public static final int paylib__space_standard = 0x7f0703f2;

        public static final int paylib__space_standard_big = 0x7f0703f3;

        public static final int paylib__space_standard_large = 0x7f0703f4;

        public static final int paylib__space_standard_small = 0x7f0703f5;

        public static final int paylib__text_size_12 = 0x7f0703f6;

        public static final int paylib__text_size_14 = 0x7f0703f7;

        public static final int paylib__text_size_16 = 0x7f0703f8;

        public static final int paylib__text_size_18 = 0x7f0703f9;

        public static final int paylib__text_size_32 = 0x7f0703fa;

        public static final int paylib__textsize_small = 0x7f0703fb;

        private dimen() {}
    }

    public static final class drawable {
        public static final int paylib__arrow_down = 0x7f080a09;

        public static final int paylib__arrow_up = 0x7f080a0a;

        public static final int paylib__bg_download_cgu = 0x7f080a0b;

        public static final int paylib__bkg_classic_left_corners = 0x7f080a0c;

        public static final int paylib__button_bkg = 0x7f080a0d;

        public static final int paylib__button_bkg_classic = 0x7f080a0e;

        public static final int paylib__button_bkg_classic_noborder = 0x7f080a0f;

        public static final int paylib__button_bkg_classic_reverse = 0x7f080a10;

        public static final int paylib__button_bkg_disabled = 0x7f080a11;

        public static final int paylib__button_bkg_disabled_noborder = 0x7f080a12;

        public static final int paylib__button_bkg_noborder = 0x7f080a13;

        public static final int paylib__button_bkg_pressed = 0x7f080a14;

        public static final int paylib__button_bkg_pressed_noborder = 0x7f080a15;

        public static final int paylib__button_bkg_pressed_red = 0x7f080a16;

        public static final int paylib__button_bkg_reverse = 0x7f080a17;

        public static final int paylib__button_bkg_reverse_red = 0x7f080a18;

        public static final int paylib__button_bkg_ripple = 0x7f080a19;

        public static final int paylib__button_bkg_ripple_noborder = 0x7f080a1a;

        public static final int paylib__card_dialog_white = 0x7f080a1b;

        public static final int paylib__contactless_banner = 0x7f080a1c;

        public static final int paylib__counter_gkg = 0x7f080a1d;

        public static final int paylib__dialog_choose_card_bkg = 0x7f080a1e;

        public static final int paylib__fake_card = 0x7f080a1f;

        public static final int paylib__ic_back = 0x7f080a20;

        public static final int paylib__ic_book = 0x7f080a21;

        public static final int paylib__ic_calculator = 0x7f080a22;

        public static final int paylib__ic_card = 0x7f080a23;

        public static final int paylib__ic_check = 0x7f080a24;

        public static final int paylib__ic_chevron_right = 0x7f080a25;

        public static final int paylib__ic_circle = 0x7f080a26;

        public static final int paylib__ic_clear = 0x7f080a27;

        public static final int paylib__ic_contactless = 0x7f080a28;

        public static final int paylib__ic_contactless_home_enrolled = 0x7f080a29;

        public static final int paylib__ic_cross = 0x7f080a2a;

        public static final int paylib__ic_cross_white = 0x7f080a2b;

        public static final int paylib__ic_dark_grey_cross = 0x7f080a2c;

        public static final int paylib__ic_download = 0x7f080a2d;

        public static final int paylib__ic_drop_down = 0x7f080a2e;

        public static final int paylib__ic_edit = 0x7f080a2f;

        public static final int paylib__ic_edit_disabled = 0x7f080a30;

        public static final int paylib__ic_edit_enabled = 0x7f080a31;

        public static final int paylib__ic_eye = 0x7f080a32;

        public static final int paylib__ic_faq = 0x7f080a33;

        public static final int paylib__ic_filter = 0x7f080a34;

        public static final int paylib__ic_filter_active = 0x7f080a35;

        public static final int paylib__ic_identity = 0x7f080a36;

        public static final int paylib__ic_info = 0x7f080a37;

        public static final int paylib__ic_info_error = 0x7f080a38;

        public static final int paylib__ic_information_ip = 0x7f080a39;

        public static final int paylib__ic_more = 0x7f080a3a;

        public static final int paylib__ic_nfc = 0x7f080a3b;

        public static final int paylib__ic_no_keypass = 0x7f080a3c;

        public static final int paylib__ic_onboarding_paylib = 0x7f080a3d;

        public static final int paylib__ic_p2p = 0x7f080a3e;

        public static final int paylib__ic_p2p_activation = 0x7f080a3f;

        public static final int paylib__ic_p2p_eligible = 0x7f080a40;

        public static final int paylib__ic_parameter = 0x7f080a41;

        public static final int paylib__ic_password_normal = 0x7f080a42;

        public static final int paylib__ic_password_striked = 0x7f080a43;

        public static final int paylib__ic_paylib = 0x7f080a44;

        public static final int paylib__ic_payment_online = 0x7f080a45;

        public static final int paylib__ic_pending_transfers = 0x7f080a46;

        public static final int paylib__ic_phone_ok = 0x7f080a47;

        public static final int paylib__ic_refresh = 0x7f080a48;

        public static final int paylib__ic_refund = 0x7f080a49;

        public static final int paylib__ic_remove = 0x7f080a4a;

        public static final int paylib__ic_remove_disabled = 0x7f080a4b;

        public static final int paylib__ic_remove_enabled = 0x7f080a4c;

        public static final int paylib__ic_reorder = 0x7f080a4d;

        public static final int paylib__ic_scroll_down = 0x7f080a4e;

        public static final int paylib__ic_sheet = 0x7f080a4f;

        public static final int paylib__ic_sound = 0x7f080a50;

        public static final int paylib__ic_star = 0x7f080a51;

        public static final int paylib__ic_star_outline = 0x7f080a52;

        public static final int paylib__ic_success = 0x7f080a53;

        public static final int paylib__ic_success_primary = 0x7f080a54;

        public static final int paylib__ic_terminal = 0x7f080a55;

        public static final int paylib__ic_transfer = 0x7f080a56;

        public static final int paylib__ic_transfer_circle = 0x7f080a57;

        public static final int paylib__ic_transfer_online = 0x7f080a58;

        public static final int paylib__ic_vibrate = 0x7f080a59;

        public static final int paylib__ic_visa = 0x7f080a5a;

        public static final int paylib__icon_activation_paylib = 0x7f080a5b;

        public static final int paylib__instant_payment_logo = 0x7f080a5c;

        public static final int paylib__keypass__active_button = 0x7f080a5d;

        public static final int paylib__keypass__button_bkg = 0x7f080a5e;

        public static final int paylib__keypass__button_bkg_pressed = 0x7f080a5f;

        public static final int paylib__keypass__enrbis_cancel = 0x7f080a60;

        public static final int paylib__logo_paylib_wave = 0x7f080a61;

        public static final int paylib__migration_terminal_circle = 0x7f080a62;

        public static final int paylib__onboarding_circle = 0x7f080a63;

        public static final int paylib__payment_ack_ticket_printer_bottom = 0x7f080a64;

        public static final int paylib__payment_ack_ticket_printer_top = 0x7f080a65;

        public static final int paylib__payment_ack_ticket_shadow = 0x7f080a66;

        public static final int paylib__phone_terminal = 0x7f080a67;

        public static final int paylib__progressbar_bkg = 0x7f080a68;

        public static final int paylib__seek_background = 0x7f080a69;

        public static final int paylib__seek_control = 0x7f080a6a;

        public static final int paylib__selectableitem_background = 0x7f080a6b;

        public static final int paylib__selectableitem_backgroundborderless = 0x7f080a6c;

        public static final int paylib__selectableitem_bckg_calc_darkgrey = 0x7f080a6d;

        public static final int paylib__selectableitem_bckg_calc_grey = 0x7f080a6e;

        public static final int paylib__selectableitem_bckg_primary = 0x7f080a6f;

        public static final int paylib__selectableitem_bckg_primarydark = 0x7f080a70;

        public static final int paylib__status_indicator = 0x7f080a71;

        public static final int paylib_ic_calculator = 0x7f080a72;

        public static final int paylib_ic_check = 0x7f080a73;

        public static final int paylib_ic_check_blue = 0x7f080a74;

        public static final int paylib_ic_chevron_right = 0x7f080a75;

        public static final int paylib_ic_clock = 0x7f080a76;

        public static final int paylib_ic_cross_close = 0x7f080a77;

        public static final int paylib_ic_cross_close_blue = 0x7f080a78;

        public static final int paylib_ic_dont_know = 0x7f080a79;

        public static final int paylib_ic_double_arrow = 0x7f080a7a;

        public static final int paylib_ic_entre_amis = 0x7f080a7b;

        public static final int paylib_ic_info = 0x7f080a7c;

        public static final int paylib_ic_page_1 = 0x7f080a7d;

        public static final int paylib_ic_paylib_entre_amis = 0x7f080a7e;

        public static final int paylib_ic_payment_waves = 0x7f080a7f;

        public static final int paylib_ic_picto = 0x7f080a80;

        public static final int paylib_ic_picto_historique = 0x7f080a81;

        public static final int paylib_ic_picto_nfc = 0x7f080a82;

        public static final int paylib_ic_picto_parametres = 0x7f080a83;

        public static final int paylib_ic_picto_transfert = 0x7f080a84;

        public static final int paylib_ic_transfer_2 = 0x7f080a85;

        public static final int paylib_ic_transfer_3 = 0x7f080a86;

        public static final int paylib_ic_waves = 0x7f080a87;

        private drawable() {}
    }

    public static final class id {
        public static final int account_progress_bar = 0x7f0a010d;

        public static final int base_layout = 0x7f0a038b;

        public static final int boundAccount = 0x7f0a046d;

        public static final int boundAccountText = 0x7f0a046e;

        public static final int cardChoiceList = 0x7f0a054b;

        public static final int cardImage = 0x7f0a0560;

        public static final int cardLabel = 0x7f0a0563;

        public static final int cardNumber = 0x7f0a0566;

        public static final int cardSelected = 0x7f0a056e;

        public static final int cardType = 0x7f0a058f;

        public static final int card_default_message = 0x7f0a0665;

        public static final int card_default_switch = 0x7f0a0666;

        public static final int card_default_title = 0x7f0a0667;

        public static final int card_guideline_right = 0x7f0a0669;

        public static final int cgu_agreement_check = 0x7f0a0758;

        public static final int cgu_agreement_text = 0x7f0a0759;

        public static final int cgu_content = 0x7f0a075a;

        public static final int cgu_download = 0x7f0a075b;

        public static final int cgu_header = 0x7f0a075c;

        public static final int cgu_loading = 0x7f0a075d;

        public static final int cgu_scroll = 0x7f0a075e;

        public static final int cgu_scroll_btn = 0x7f0a075f;

        public static final int cgu_text = 0x7f0a0760;

        public static final int cgu_text2 = 0x7f0a0761;

        public static final int cgu_validate = 0x7f0a0762;

        public static final int cgu_validate_separator = 0x7f0a0763;

        public static final int clear_btn = 0x7f0a082a;

        public static final int closeButton = 0x7f0a0839;

        public static final int closeButtonContainer = 0x7f0a083a;

        public static final int close_btn = 0x7f0a0843;

        public static final int confirmation_text = 0x7f0a08a7;

        public static final int counter_txt = 0x7f0a093a;

        public static final int edit_text = 0x7f0a0ad7;

        public static final int expirationDate = 0x7f0a0bae;

        public static final int faq_p2p = 0x7f0a0bef;

        public static final int faq_paylib = 0x7f0a0bf0;

        public static final int faq_webview = 0x7f0a0bf1;

        public static final int faq_webview_progress_bar = 0x7f0a0bf2;

        public static final int fragment_container = 0x7f0a0c97;

        public static final int fragment_enrol_account_display_name = 0x7f0a0c99;

        public static final int fragment_enrol_account_email_view = 0x7f0a0c9a;

        public static final int fragment_enrol_account_info = 0x7f0a0c9b;

        public static final int fragment_enrol_account_password_confirm_view = 0x7f0a0c9c;

        public static final int fragment_enrol_account_password_view = 0x7f0a0c9d;

        public static final int fragment_enrol_account_submit_btn = 0x7f0a0c9e;

        public static final int fragment_enrol_account_tel = 0x7f0a0c9f;

        public static final int fragment_enrol_account_tel_label = 0x7f0a0ca0;

        public static final int fragment_enrol_account_tel_layout = 0x7f0a0ca1;

        public static final int fragment_enrol_account_wrong_number = 0x7f0a0ca2;

        public static final int fragment_enrol_timeline = 0x7f0a0ca3;

        public static final int fragment_identity_confirm_pwd = 0x7f0a0ca4;

        public static final int fragment_identity_new_pwd = 0x7f0a0ca5;

        public static final int history_empty = 0x7f0a0d57;

        public static final int history_list = 0x7f0a0d58;

        public static final int home_enrolled_activate_p2p = 0x7f0a0d62;

        public static final int home_enrolled_activate_p2p_separator = 0x7f0a0d63;

        public static final int home_enrolled_error = 0x7f0a0d64;

        public static final int home_enrolled_error_ic = 0x7f0a0d65;

        public static final int home_enrolled_error_text = 0x7f0a0d66;

        public static final int home_enrolled_faq = 0x7f0a0d67;

        public static final int home_enrolled_faq_separator = 0x7f0a0d68;

        public static final int home_enrolled_history = 0x7f0a0d69;

        public static final int home_enrolled_ic = 0x7f0a0d6a;

        public static final int home_enrolled_p2p_pay = 0x7f0a0d6b;

        public static final int home_enrolled_p2p_pay_separator = 0x7f0a0d6c;

        public static final int home_enrolled_p2p_refund = 0x7f0a0d6d;

        public static final int home_enrolled_p2p_refund_separator = 0x7f0a0d6e;

        public static final int home_enrolled_settings = 0x7f0a0d6f;

        public static final int home_enrolled_settings_separator = 0x7f0a0d70;

        public static final int home_enrolled_text = 0x7f0a0d71;

        public static final int how_does_it_work = 0x7f0a0d87;

        public static final int identity_home_mail = 0x7f0a0da8;

        public static final int identity_home_mail_update = 0x7f0a0da9;

        public static final int identity_home_name = 0x7f0a0daa;

        public static final int identity_home_password_init = 0x7f0a0dab;

        public static final int identity_home_telephone = 0x7f0a0dac;

        public static final int identity_home_telephone_receiver_tel_info = 0x7f0a0dad;

        public static final int identity_home_telephone_text = 0x7f0a0dae;

        public static final int identity_home_telephone_wrong = 0x7f0a0daf;

        public static final int identity_mail_update_new = 0x7f0a0db0;

        public static final int identity_mail_update_old = 0x7f0a0db1;

        public static final int input_layout = 0x7f0a0e95;

        public static final int ip_details = 0x7f0a0f39;

        public static final int ip_infos = 0x7f0a0f3a;

        public static final int ip_logo = 0x7f0a0f3b;

        public static final int ip_title = 0x7f0a0f3c;

        public static final int item_card = 0x7f0a0f4b;

        public static final int item_contact_container = 0x7f0a0f4c;

        public static final int item_contact_divider = 0x7f0a0f4d;

        public static final int item_contact_info = 0x7f0a0f4e;

        public static final int item_contact_name = 0x7f0a0f4f;

        public static final int item_contact_paylib_dropdown = 0x7f0a0f50;

        public static final int item_contact_paylib_progress = 0x7f0a0f51;

        public static final int item_contact_paylib_status = 0x7f0a0f52;

        public static final int item_contact_phone = 0x7f0a0f53;

        public static final int item_contact_section = 0x7f0a0f54;

        public static final int item_contact_thumbnail = 0x7f0a0f55;

        public static final int keyboard = 0x7f0a0f6b;

        public static final int keypass__password = 0x7f0a0fbb;

        public static final int keypass__val01_activate_by_sms = 0x7f0a0fc9;

        public static final int keypass__val01_button_bar = 0x7f0a0fcb;

        public static final int keypass__val01_cancel = 0x7f0a0fcc;

        public static final int keypass__val01_keyboard_block = 0x7f0a0fd0;

        public static final int messageText = 0x7f0a1133;

        public static final int message_first_part = 0x7f0a1136;

        public static final int message_second_part = 0x7f0a1137;

        public static final int message_title = 0x7f0a1138;

        public static final int nestedScroll = 0x7f0a11bd;

        public static final int nextButton = 0x7f0a125e;

        public static final int p2p_image = 0x7f0a1405;

        public static final int p2p_message_text = 0x7f0a1406;

        public static final int password_edit_field = 0x7f0a143f;

        public static final int password_input_layout = 0x7f0a1440;

        public static final int password_show_btn = 0x7f0a1441;

        public static final int paylib__action_card_remove = 0x7f0a1455;

        public static final int paylib__action_card_rename = 0x7f0a1456;

        public static final int paylib__activate_later = 0x7f0a1457;

        public static final int paylib__activate_p2p = 0x7f0a1458;

        public static final int paylib__calculator_0 = 0x7f0a1459;

        public static final int paylib__calculator_1 = 0x7f0a145a;

        public static final int paylib__calculator_2 = 0x7f0a145b;

        public static final int paylib__calculator_3 = 0x7f0a145c;

        public static final int paylib__calculator_4 = 0x7f0a145d;

        public static final int paylib__calculator_5 = 0x7f0a145e;

        public static final int paylib__calculator_6 = 0x7f0a145f;

        public static final int paylib__calculator_7 = 0x7f0a1460;

        public static final int paylib__calculator_8 = 0x7f0a1461;

        public static final int paylib__calculator_9 = 0x7f0a1462;

        public static final int paylib__calculator_ac = 0x7f0a1463;

        public static final int paylib__calculator_add = 0x7f0a1464;

        public static final int paylib__calculator_clear = 0x7f0a1465;

        public static final int paylib__calculator_decimalpoint = 0x7f0a1466;

        public static final int paylib__calculator_divide = 0x7f0a1467;

        public static final int paylib__calculator_empty = 0x7f0a1468;

        public static final int paylib__calculator_end = 0x7f0a1469;

        public static final int paylib__calculator_equals = 0x7f0a146a;

        public static final int paylib__calculator_multiply = 0x7f0a146b;

        public static final int paylib__calculator_substract = 0x7f0a146c;

        public static final int paylib__calculator_total = 0x7f0a146d;

        public static final int paylib__call = 0x7f0a146e;

        public static final int paylib__cancel_transfer_end = 0x7f0a146f;

        public static final int paylib__card_list = 0x7f0a1470;

        public static final int paylib__card_rename_cancel = 0x7f0a1471;

        public static final int paylib__card_rename_text = 0x7f0a1472;

        public static final int paylib__card_rename_validate = 0x7f0a1473;

        public static final int paylib__card_update_end = 0x7f0a1474;

        public static final int paylib__change_favorite_bank_loading = 0x7f0a1475;

        public static final int paylib__change_favorite_card_cancel = 0x7f0a1476;

        public static final int paylib__change_favorite_card_ok = 0x7f0a1477;

        public static final int paylib__change_favorite_card_paylib = 0x7f0a1478;

        public static final int paylib__change_favorite_radiogroup = 0x7f0a1479;

        public static final int paylib__change_favorite_simple_message = 0x7f0a147a;

        public static final int paylib__change_favorite_title = 0x7f0a147b;

        public static final int paylib__check = 0x7f0a147c;

        public static final int paylib__close = 0x7f0a147d;

        public static final int paylib__close_favorite_bank = 0x7f0a147e;

        public static final int paylib__close_transfer_confirmation = 0x7f0a147f;

        public static final int paylib__close_validation_favorite_bank = 0x7f0a1480;

        public static final int paylib__contact_search = 0x7f0a1481;

        public static final int paylib__counter = 0x7f0a1482;

        public static final int paylib__custom_cgu_dl_text = 0x7f0a1483;

        public static final int paylib__desc = 0x7f0a1484;

        public static final int paylib__embossable_card_container = 0x7f0a1485;

        public static final int paylib__embossable_card_expiry_date = 0x7f0a1486;

        public static final int paylib__embossable_card_pan = 0x7f0a1487;

        public static final int paylib__embossable_card_type = 0x7f0a1488;

        public static final int paylib__embossable_card_visual = 0x7f0a1489;

        public static final int paylib__failed_finish = 0x7f0a148a;

        public static final int paylib__fragment_account_chooser_list = 0x7f0a148b;

        public static final int paylib__greetings = 0x7f0a148c;

        public static final int paylib__guideline = 0x7f0a148d;

        public static final int paylib__guideline_left = 0x7f0a148e;

        public static final int paylib__guideline_right = 0x7f0a148f;

        public static final int paylib__hce_error_img = 0x7f0a1490;

        public static final int paylib__hce_error_msg = 0x7f0a1491;

        public static final int paylib__host_content = 0x7f0a1492;

        public static final int paylib__host_filter_active = 0x7f0a1493;

        public static final int paylib__host_filter_container = 0x7f0a1494;

        public static final int paylib__host_logo = 0x7f0a1495;

        public static final int paylib__host_logo_wave = 0x7f0a1496;

        public static final int paylib__host_title = 0x7f0a1497;

        public static final int paylib__host_toolbar = 0x7f0a1498;

        public static final int paylib__identity_email_end = 0x7f0a1499;

        public static final int paylib__identity_password_end = 0x7f0a149a;

        public static final int paylib__imageview = 0x7f0a149b;

        public static final int paylib__imageview2 = 0x7f0a149c;

        public static final int paylib__info_error_img = 0x7f0a149d;

        public static final int paylib__ip_details = 0x7f0a149e;

        public static final int paylib__item_account_p2p_account_name = 0x7f0a149f;

        public static final int paylib__item_account_p2p_account_number = 0x7f0a14a0;

        public static final int paylib__item_card_account = 0x7f0a14a1;

        public static final int paylib__item_card_card = 0x7f0a14a2;

        public static final int paylib__item_card_favorite_container = 0x7f0a14a3;

        public static final int paylib__item_card_favorite_icon = 0x7f0a14a4;

        public static final int paylib__item_card_favorite_text = 0x7f0a14a5;

        public static final int paylib__item_card_more = 0x7f0a14a6;

        public static final int paylib__item_card_title = 0x7f0a14a7;

        public static final int paylib__item_card_type = 0x7f0a14a8;

        public static final int paylib__linearlayout = 0x7f0a14a9;

        public static final int paylib__loadable_content_progress = 0x7f0a14aa;

        public static final int paylib__migration_alert_msg = 0x7f0a14ab;

        public static final int paylib__migration_close = 0x7f0a14ac;

        public static final int paylib__migration_confirm_msg = 0x7f0a14ad;

        public static final int paylib__migration_confirm_title_msg = 0x7f0a14ae;

        public static final int paylib__migration_discover = 0x7f0a14af;

        public static final int paylib__migration_discover_or_close = 0x7f0a14b0;

        public static final int paylib__migration_status_img = 0x7f0a14b1;

        public static final int paylib__msg = 0x7f0a14b2;

        public static final int paylib__onboarding_indicator = 0x7f0a14b3;

        public static final int paylib__onboarding_next = 0x7f0a14b4;

        public static final int paylib__onboarding_viewpager = 0x7f0a14b5;

        public static final int paylib__payment_ack_amount = 0x7f0a14b6;

        public static final int paylib__payment_ack_amount_lbl = 0x7f0a14b7;

        public static final int paylib__payment_ack_amount_spacer = 0x7f0a14b8;

        public static final int paylib__payment_ack_card = 0x7f0a14b9;

        public static final int paylib__payment_ack_card_lbl = 0x7f0a14ba;

        public static final int paylib__payment_ack_card_spacer = 0x7f0a14bb;

        public static final int paylib__payment_ack_check_status_on_terminal = 0x7f0a14bc;

        public static final int paylib__payment_ack_close = 0x7f0a14bd;

        public static final int paylib__payment_ack_failed_link = 0x7f0a14be;

        public static final int paylib__payment_ack_printer_background_1 = 0x7f0a14bf;

        public static final int paylib__payment_ack_printer_top = 0x7f0a14c0;

        public static final int paylib__payment_ack_request_shadow = 0x7f0a14c1;

        public static final int paylib__payment_ack_request_transmitted = 0x7f0a14c2;

        public static final int paylib__payment_ack_ticket = 0x7f0a14c3;

        public static final int paylib__payment_summary_amount = 0x7f0a14c4;

        public static final int paylib__payment_summary_amount_lbl = 0x7f0a14c5;

        public static final int paylib__payment_summary_card_lbl = 0x7f0a14c6;

        public static final int paylib__payment_summary_card_lbl_next = 0x7f0a14c7;

        public static final int paylib__payment_summary_card_visa_icon = 0x7f0a14c8;

        public static final int paylib__payment_summary_operation = 0x7f0a14c9;

        public static final int paylib__payment_summay_card = 0x7f0a14ca;

        public static final int paylib__reactivate_progress = 0x7f0a14cb;

        public static final int paylib__repoted_favorite_bank_btn = 0x7f0a14cc;

        public static final int paylib__request_money_amount = 0x7f0a14cd;

        public static final int paylib__request_money_amount_error = 0x7f0a14ce;

        public static final int paylib__request_money_goto_calculator = 0x7f0a14cf;

        public static final int paylib__request_money_goto_calculator_layout = 0x7f0a14d0;

        public static final int paylib__request_money_next = 0x7f0a14d1;

        public static final int paylib__request_money_receiver_layout = 0x7f0a14d2;

        public static final int paylib__request_money_receiver_title = 0x7f0a14d3;

        public static final int paylib__request_money_receiver_value = 0x7f0a14d4;

        public static final int paylib__request_money_receiver_wrong_number = 0x7f0a14d5;

        public static final int paylib__request_money_sender_calendar = 0x7f0a14d6;

        public static final int paylib__request_money_sender_error = 0x7f0a14d7;

        public static final int paylib__request_money_sender_label = 0x7f0a14d8;

        public static final int paylib__request_money_sender_layout = 0x7f0a14d9;

        public static final int paylib__request_money_sender_logo = 0x7f0a14da;

        public static final int paylib__request_money_sender_phone = 0x7f0a14db;

        public static final int paylib__request_money_sender_title = 0x7f0a14dc;

        public static final int paylib__textView = 0x7f0a14dd;

        public static final int paylib__textview = 0x7f0a14de;

        public static final int paylib__title = 0x7f0a14df;

        public static final int paylib__transfer_account_error = 0x7f0a14e0;

        public static final int paylib__transfer_account_label = 0x7f0a14e1;

        public static final int paylib__transfer_account_layout = 0x7f0a14e2;

        public static final int paylib__transfer_account_separator = 0x7f0a14e3;

        public static final int paylib__transfer_account_title = 0x7f0a14e4;

        public static final int paylib__transfer_amount = 0x7f0a14e5;

        public static final int paylib__transfer_amount_error = 0x7f0a14e6;

        public static final int paylib__transfer_beneficiary_calendar = 0x7f0a14e7;

        public static final int paylib__transfer_beneficiary_contacts = 0x7f0a14e8;

        public static final int paylib__transfer_beneficiary_error = 0x7f0a14e9;

        public static final int paylib__transfer_beneficiary_fake = 0x7f0a14ea;

        public static final int paylib__transfer_beneficiary_label = 0x7f0a14eb;

        public static final int paylib__transfer_beneficiary_layout = 0x7f0a14ec;

        public static final int paylib__transfer_beneficiary_logo = 0x7f0a14ed;

        public static final int paylib__transfer_beneficiary_main = 0x7f0a14ee;

        public static final int paylib__transfer_beneficiary_phone = 0x7f0a14ef;

        public static final int paylib__transfer_beneficiary_search = 0x7f0a14f0;

        public static final int paylib__transfer_beneficiary_separator = 0x7f0a14f1;

        public static final int paylib__transfer_beneficiary_sync = 0x7f0a14f2;

        public static final int paylib__transfer_beneficiary_title = 0x7f0a14f3;

        public static final int paylib__transfer_beneficiary_warning = 0x7f0a14f4;

        public static final int paylib__transfer_confirmation_close = 0x7f0a14f5;

        public static final int paylib__transfer_failed_close = 0x7f0a14f6;

        public static final int paylib__transfer_goto_calculator = 0x7f0a14f7;

        public static final int paylib__transfer_goto_calculator_layout = 0x7f0a14f8;

        public static final int paylib__transfer_modify_account = 0x7f0a14f9;

        public static final int paylib__transfer_next = 0x7f0a14fa;

        public static final int paylib__transfer_reason_error = 0x7f0a14fb;

        public static final int paylib__transfer_reason_title = 0x7f0a14fc;

        public static final int paylib__transfer_reason_value = 0x7f0a14fd;

        public static final int paylib__validate_btn = 0x7f0a14fe;

        public static final int paylib__validation_favorite_bank_close = 0x7f0a14ff;

        public static final int paylib__valide_favorite_bank_btn = 0x7f0a1500;

        public static final int paylib__view2 = 0x7f0a1501;

        public static final int paylib_card_add_button = 0x7f0a1502;

        public static final int paylib_config_button = 0x7f0a1503;

        public static final int paylib_image = 0x7f0a1504;

        public static final int paylib_message_text = 0x7f0a1505;

        public static final int paylib_title_favorite_bank = 0x7f0a1506;

        public static final int pending_detail_account_from_label = 0x7f0a154a;

        public static final int pending_detail_account_from_text = 0x7f0a154b;

        public static final int pending_detail_beneficiary_label = 0x7f0a154c;

        public static final int pending_detail_beneficiary_text = 0x7f0a154d;

        public static final int pending_detail_beneficiary_title = 0x7f0a154e;

        public static final int pending_detail_cancel_button = 0x7f0a154f;

        public static final int pending_detail_date = 0x7f0a1550;

        public static final int pending_detail_date_label = 0x7f0a1551;

        public static final int pending_detail_date_text = 0x7f0a1552;

        public static final int pending_detail_divider_account_from = 0x7f0a1553;

        public static final int pending_detail_divider_beneficiary = 0x7f0a1554;

        public static final int pending_detail_divider_date = 0x7f0a1555;

        public static final int pending_detail_divider_reason = 0x7f0a1556;

        public static final int pending_detail_divider_status = 0x7f0a1557;

        public static final int pending_detail_hour = 0x7f0a1558;

        public static final int pending_detail_reason_label = 0x7f0a1559;

        public static final int pending_detail_reason_text = 0x7f0a155a;

        public static final int pending_detail_remind_beneficiary = 0x7f0a155b;

        public static final int pending_detail_status_label = 0x7f0a155c;

        public static final int pending_detail_status_text = 0x7f0a155d;

        public static final int pending_detail_status_title = 0x7f0a155e;

        public static final int pending_detail_top_background = 0x7f0a155f;

        public static final int pending_detail_total_amount = 0x7f0a1560;

        public static final int progress_bar = 0x7f0a17bc;

        public static final int setting_p2p_content = 0x7f0a198d;

        public static final int setting_p2p_info_favorite_bank = 0x7f0a198e;

        public static final int settings_p2p_account_down_arrow = 0x7f0a1990;

        public static final int settings_p2p_account_layout = 0x7f0a1991;

        public static final int settings_p2p_account_more = 0x7f0a1992;

        public static final int settings_p2p_account_name = 0x7f0a1993;

        public static final int settings_p2p_account_number = 0x7f0a1994;

        public static final int settings_p2p_define_favorite_bank = 0x7f0a1995;

        public static final int settings_p2p_faq_text = 0x7f0a1996;

        public static final int settings_p2p_how_it_work = 0x7f0a1997;

        public static final int settings_p2p_telephone = 0x7f0a1998;

        public static final int settings_p2p_telephone_change = 0x7f0a1999;

        public static final int settings_p2p_telephone_text = 0x7f0a199a;

        public static final int settings_p2p_text_favorite_bank = 0x7f0a199b;

        public static final int stepName = 0x7f0a1a9f;

        public static final int stepNumbers = 0x7f0a1aa3;

        public static final int tabs = 0x7f0a1b02;

        public static final int tab_layout = 0x7f0a1b00;

        public static final int test_btn = 0x7f0a1b24;

        public static final int test_btn2 = 0x7f0a1b25;

        public static final int test_edit = 0x7f0a1b26;

        public static final int test_edit2 = 0x7f0a1b27;

        public static final int title_text = 0x7f0a1bf7;

        public static final int transaction_amount = 0x7f0a1c30;

        public static final int transaction_header = 0x7f0a1c31;

        public static final int transaction_line_1 = 0x7f0a1c32;

        public static final int transaction_line_2 = 0x7f0a1c33;

        public static final int transaction_line_3 = 0x7f0a1c34;

        public static final int transaction_operations_next = 0x7f0a1c35;

        public static final int transaction_operations_number = 0x7f0a1c36;

        public static final int transaction_status_indicator = 0x7f0a1c37;

        public static final int transaction_status_text = 0x7f0a1c38;

        public static final int transaction_title = 0x7f0a1c39;

        public static final int transaction_type_icon = 0x7f0a1c3a;

        public static final int view_pager = 0x7f0a1da9;

        private id() {}
    }

    public static final class layout {
        public static final int paylib__card_page = 0x7f0d05a8;

        public static final int paylib__customview_cgu_download = 0x7f0d05a9;

        public static final int paylib__customview_clearable_edittext = 0x7f0d05aa;

        public static final int paylib__customview_counterbanner = 0x7f0d05ab;

        public static final int paylib__customview_embossable_card = 0x7f0d05ac;

        public static final int paylib__customview_loadablecontentlayout = 0x7f0d05ad;

        public static final int paylib__customview_passwordfield = 0x7f0d05ae;

        public static final int paylib__customview_timeline = 0x7f0d05af;

        public static final int paylib__dialog_change_favorite_card = 0x7f0d05b0;

        public static final int paylib__dialog_choose_card = 0x7f0d05b1;

        public static final int paylib__dialog_favorite_bank = 0x7f0d05b2;

        public static final int paylib__dialog_keyboard_val = 0x7f0d05b3;

        public static final int paylib__dialog_rename_card = 0x7f0d05b4;

        public static final int paylib__fragment_base_tab = 0x7f0d05b5;

        public static final int paylib__fragment_calculator = 0x7f0d05b6;

        public static final int paylib__fragment_cancel_transfer_confirmation = 0x7f0d05b7;

        public static final int paylib__fragment_card_list = 0x7f0d05b8;

        public static final int paylib__fragment_card_update_confirmation = 0x7f0d05b9;

        public static final int paylib__fragment_card_update_failed = 0x7f0d05ba;

        public static final int paylib__fragment_design = 0x7f0d05bb;

        public static final int paylib__fragment_enr_confirm_full = 0x7f0d05bc;

        public static final int paylib__fragment_enr_confirm_generic = 0x7f0d05bd;

        public static final int paylib__fragment_enr_hce_to_p2p = 0x7f0d05be;

        public static final int paylib__fragment_enrolled = 0x7f0d05bf;

        public static final int paylib__fragment_enrolment_account = 0x7f0d05c0;

        public static final int paylib__fragment_enrolment_card_choice = 0x7f0d05c1;

        public static final int paylib__fragment_enrolment_cgu = 0x7f0d05c2;

        public static final int paylib__fragment_enrolment_failed = 0x7f0d05c3;

        public static final int paylib__fragment_fake_keypass = 0x7f0d05c4;

        public static final int paylib__fragment_faq = 0x7f0d05c5;

        public static final int paylib__fragment_faq_webview = 0x7f0d05c6;

        public static final int paylib__fragment_favorite_bank = 0x7f0d05c7;

        public static final int paylib__fragment_history = 0x7f0d05c8;

        public static final int paylib__fragment_host = 0x7f0d05c9;

        public static final int paylib__fragment_identity_email_failed = 0x7f0d05ca;

        public static final int paylib__fragment_identity_email_update_confirmation = 0x7f0d05cb;

        public static final int paylib__fragment_identity_home = 0x7f0d05cc;

        public static final int paylib__fragment_identity_mail_update = 0x7f0d05cd;

        public static final int paylib__fragment_identity_password = 0x7f0d05ce;

        public static final int paylib__fragment_identity_password_confirmation = 0x7f0d05cf;

        public static final int paylib__fragment_identity_password_failed = 0x7f0d05d0;

        public static final int paylib__fragment_migration_failed = 0x7f0d05d1;

        public static final int paylib__fragment_migration_incentive = 0x7f0d05d2;

        public static final int paylib__fragment_no_card_active = 0x7f0d05d3;

        public static final int paylib__fragment_onboarding = 0x7f0d05d4;

        public static final int paylib__fragment_onboarding_dialog = 0x7f0d05d5;

        public static final int paylib__fragment_onboarding_p2p = 0x7f0d05d6;

        public static final int paylib__fragment_onboarding_paylib = 0x7f0d05d7;

        public static final int paylib__fragment_p2p_account_chooser = 0x7f0d05d8;

        public static final int paylib__fragment_p2p_request_money = 0x7f0d05d9;

        public static final int paylib__fragment_paylib_error_with_call = 0x7f0d05da;

        public static final int paylib__fragment_payment_ack = 0x7f0d05db;

        public static final int paylib__fragment_payment_ack_printer = 0x7f0d05dc;

        public static final int paylib__fragment_payment_summary = 0x7f0d05dd;

        public static final int paylib__fragment_pending_detail = 0x7f0d05de;

        public static final int paylib__fragment_reactivate = 0x7f0d05df;

        public static final int paylib__fragment_settings_transfers = 0x7f0d05e0;

        public static final int paylib__fragment_transfer_confirmation = 0x7f0d05e1;

        public static final int paylib__fragment_transfer_failed = 0x7f0d05e2;

        public static final int paylib__fragment_validation_favorite_bank = 0x7f0d05e3;

        public static final int paylib__home_eligibility = 0x7f0d05e4;

        public static final int paylib__item_account_p2p = 0x7f0d05e5;

        public static final int paylib__item_card = 0x7f0d05e6;

        public static final int paylib__item_card_footer = 0x7f0d05e7;

        public static final int paylib__item_paylibcontact = 0x7f0d05e8;

        public static final int paylib__item_paylibcontactinfo = 0x7f0d05e9;

        public static final int paylib__loading = 0x7f0d05ea;

        public static final int paylib__p2p_transfer_contacts = 0x7f0d05eb;

        public static final int paylib__p2p_transfer_form = 0x7f0d05ec;

        public static final int paylib__p2p_transfer_ip_details = 0x7f0d05ed;

        public static final int paylib__setting_p2p_dialog_info_favorite_bank = 0x7f0d05ee;

        public static final int paylib__view_card_choice = 0x7f0d05ef;

        public static final int paylib__view_enrolled_item = 0x7f0d05f0;

        public static final int paylib__view_favorite_card_choice = 0x7f0d05f1;

        public static final int paylib__view_transaction = 0x7f0d05f2;

        public static final int paylib__view_transaction_global_header = 0x7f0d05f3;

        public static final int paylib__view_transaction_header = 0x7f0d05f4;

        public static final int paylib__view_transaction_pending_header = 0x7f0d05f5;

        private layout() {}
    }

    public static final class menu {
        public static final int paylib__card_edit = 0x7f0f0027;

        private menu() {}
    }

    public static final class plurals {
        public static final int paylib__history_pending_operations = 0x7f11001d;

        private plurals() {}
    }

    public static final class raw {
        public static final int certificates_trusted_store_paylib = 0x7f120019;

        public static final int paylib__validate_sound = 0x7f12001d;

        private raw() {}
    }

    public static final class string {
        public static final int paylib__account_bound_message = 0x7f1316d1;

        public static final int paylib__account_number_format = 0x7f1316d2;

        public static final int paylib__aiddescription = 0x7f1316d3;

        public static final int paylib__app_name = 0x7f1316d4;

        public static final int paylib__calculator_0 = 0x7f1316d5;

        public static final int paylib__calculator_1 = 0x7f1316d6;

        public static final int paylib__calculator_2 = 0x7f1316d7;

        public static final int paylib__calculator_3 = 0x7f1316d8;

        public static final int paylib__calculator_4 = 0x7f1316d9;

        public static final int paylib__calculator_5 = 0x7f1316da;

        public static final int paylib__calculator_6 = 0x7f1316db;

        public static final int paylib__calculator_7 = 0x7f1316dc;

        public static final int paylib__calculator_8 = 0x7f1316dd;

        public static final int paylib__calculator_9 = 0x7f1316de;

        public static final int paylib__calculator_ac = 0x7f1316df;

        public static final int paylib__calculator_divide = 0x7f1316e0;

        public static final int paylib__calculator_end = 0x7f1316e1;

        public static final int paylib__calculator_equals = 0x7f1316e2;

        public static final int paylib__calculator_error = 0x7f1316e3;

        public static final int paylib__calculator_minus = 0x7f1316e4;

        public static final int paylib__calculator_plus = 0x7f1316e5;

        public static final int paylib__calculator_point = 0x7f1316e6;

        public static final int paylib__calculator_times = 0x7f1316e7;

        public static final int paylib__card_account_format = 0x7f1316e8;

        public static final int paylib__card_add = 0x7f1316e9;

        public static final int paylib__card_change_favorite_all = 0x7f1316ea;

        public static final int paylib__card_change_favorite_paylib = 0x7f1316eb;

        public static final int paylib__card_change_favorite_simple_message = 0x7f1316ec;

        public static final int paylib__card_change_favorite_title_choice = 0x7f1316ed;

        public static final int paylib__card_change_favorite_title_simple = 0x7f1316ee;

        public static final int paylib__card_choice_number = 0x7f1316ef;

        public static final int paylib__card_choice_step_name = 0x7f1316f0;

        public static final int paylib__card_choice_title = 0x7f1316f1;

        public static final int paylib__card_content_desc = 0x7f1316f2;

        public static final int paylib__card_context_remove = 0x7f1316f3;

        public static final int paylib__card_context_remove_favorite_error = 0x7f1316f4;

        public static final int paylib__card_context_rename = 0x7f1316f5;

        public static final int paylib__card_display_format = 0x7f1316f6;

        public static final int paylib__card_emboss_format = 0x7f1316f7;

        public static final int paylib__card_err_content = 0x7f1316f8;

        public static final int paylib__card_err_title = 0x7f1316f9;

        public static final int paylib__card_favorite = 0x7f1316fa;

        public static final int paylib__card_favorite_none = 0x7f1316fb;

        public static final int paylib__card_favourite_message = 0x7f1316fc;

        public static final int paylib__card_favourite_title = 0x7f1316fd;

        public static final int paylib__card_path_BC = 0x7f1316fe;

        public static final int paylib__card_path_BE = 0x7f1316ff;

        public static final int paylib__card_path_BG = 0x7f131700;

        public static final int paylib__card_path_BI = 0x7f131701;

        public static final int paylib__card_path_BN = 0x7f131702;

        public static final int paylib__card_path_BP = 0x7f131703;

        public static final int paylib__card_path_HC = 0x7f131704;

        public static final int paylib__card_path_HE = 0x7f131705;

        public static final int paylib__card_path_HG = 0x7f131706;

        public static final int paylib__card_path_HI = 0x7f131707;

        public static final int paylib__card_path_HN = 0x7f131708;

        public static final int paylib__card_path_HO = 0x7f131709;

        public static final int paylib__card_path_HP = 0x7f13170a;

        public static final int paylib__card_path_HQ = 0x7f13170b;

        public static final int paylib__card_path_HR = 0x7f13170c;

        public static final int paylib__card_path_HV = 0x7f13170d;

        public static final int paylib__card_path_UNKNOWN = 0x7f13170e;

        public static final int paylib__card_rename_title = 0x7f13170f;

        public static final int paylib__card_selection_title = 0x7f131710;

        public static final int paylib__card_type_credit = 0x7f131711;

        public static final int paylib__card_type_debit = 0x7f131712;

        public static final int paylib__card_type_deferred = 0x7f131713;

        public static final int paylib__card_type_format = 0x7f131714;

        public static final int paylib__card_type_immediate = 0x7f131715;

        public static final int paylib__card_update_err_04_content = 0x7f131716;

        public static final int paylib__card_update_err_04_title = 0x7f131717;

        public static final int paylib__card_update_err_05_content = 0x7f131718;

        public static final int paylib__card_update_keypass_failed = 0x7f131719;

        public static final int paylib__cgu = 0x7f13171a;

        public static final int paylib__cgu2 = 0x7f13171b;

        public static final int paylib__cgu_agreement = 0x7f13171c;

        public static final int paylib__cgu_bpf_service_phone_number_txt = 0x7f13171d;

        public static final int paylib__cgu_execution = 0x7f13171e;

        public static final int paylib__cgu_file_name = 0x7f13171f;

        public static final int paylib__cgu_header = 0x7f131720;

        public static final int paylib__cgu_particulier_service_phone_number_txt = 0x7f131721;

        public static final int paylib__cgu_title = 0x7f131722;

        public static final int paylib__close_validation_favorite_bank = 0x7f131723;

        public static final int paylib__common_cancel = 0x7f131724;

        public static final int paylib__common_close = 0x7f131725;

        public static final int paylib__common_discover = 0x7f131726;

        public static final int paylib__common_end = 0x7f131727;

        public static final int paylib__common_informations = 0x7f131728;

        public static final int paylib__common_make_call = 0x7f131729;

        public static final int paylib__common_next = 0x7f13172a;

        public static final int paylib__common_ok = 0x7f13172b;

        public static final int paylib__common_parameters = 0x7f13172c;

        public static final int paylib__common_save = 0x7f13172d;

        public static final int paylib__common_validate = 0x7f13172e;

        public static final int paylib__configure_p2p_paylib_button_text = 0x7f13172f;

        public static final int paylib__configure_paylib_button_text = 0x7f131730;

        public static final int paylib__confirmation_activate_later = 0x7f131731;

        public static final int paylib__confirmation_configure_button_text = 0x7f131732;

        public static final int paylib__confirmation_failed_message = 0x7f131733;

        public static final int paylib__confirmation_generic_success = 0x7f131734;

        public static final int paylib__confirmation_how_does_it_work = 0x7f131735;

        public static final int paylib__confirmation_online_friends = 0x7f131736;

        public static final int paylib__confirmation_online_payment = 0x7f131737;

        public static final int paylib__confirmation_title = 0x7f131738;

        public static final int paylib__contactless_content_desc = 0x7f131739;

        public static final int paylib__counter_banner_first_part_msg = 0x7f13173a;

        public static final int paylib__counter_banner_second_part_msg = 0x7f13173b;

        public static final int paylib__enr_confirmation_full_configuration = 0x7f13173c;

        public static final int paylib__enr_confirmation_full_p2p = 0x7f13173d;

        public static final int paylib__enr_confirmation_full_paylib = 0x7f13173e;

        public static final int paylib__enrol_account_email = 0x7f13173f;

        public static final int paylib__enrol_account_name_format = 0x7f131740;

        public static final int paylib__enrol_account_phone_number = 0x7f131741;

        public static final int paylib__enrol_account_phone_number_info = 0x7f131742;

        public static final int paylib__enrol_account_phone_number_popup = 0x7f131743;

        public static final int paylib__enrol_account_phone_number_popup_button = 0x7f131744;

        public static final int paylib__enrol_account_phone_number_tel_info_txt = 0x7f131745;

        public static final int paylib__enrol_account_phone_wrong_number = 0x7f131746;

        public static final int paylib__enrol_account_pwd = 0x7f131747;

        public static final int paylib__enrol_account_pwd_confirm = 0x7f131748;

        public static final int paylib__enrol_account_pwd_min = 0x7f131749;

        public static final int paylib__enrol_btn_next = 0x7f13174a;

        public static final int paylib__enrol_cancel = 0x7f13174b;

        public static final int paylib__enrol_cancel_no = 0x7f13174c;

        public static final int paylib__enrol_cancel_yes = 0x7f13174d;

        public static final int paylib__enrol_info_no_hce_text = 0x7f13174e;

        public static final int paylib__enrol_info_text = 0x7f13174f;

        public static final int paylib__enrol_info_text_p2p = 0x7f131750;

        public static final int paylib__enrol_installation_pending = 0x7f131751;

        public static final int paylib__enrol_timeline_component_step_account_text = 0x7f131752;

        public static final int paylib__err_bpf_service_phone_number = 0x7f131753;

        public static final int paylib__err_bpf_service_phone_number_txt = 0x7f131754;

        public static final int paylib__err_gen_common_error = 0x7f131755;

        public static final int paylib__err_gen_timeout = 0x7f131756;

        public static final int paylib__err_gen_title = 0x7f131757;

        public static final int paylib__err_gen_unavailable = 0x7f131758;

        public static final int paylib__err_gen_unavailable_no_service = 0x7f131759;

        public static final int paylib__err_particulier_service_phone_number = 0x7f13175a;

        public static final int paylib__err_particulier_service_phone_number_txt = 0x7f13175b;

        public static final int paylib__err_paylib_create_ongoing_content = 0x7f13175c;

        public static final int paylib__err_paylib_create_ongoing_title = 0x7f13175d;

        public static final int paylib__err_paylib_eligbility_no_phone_content = 0x7f13175e;

        public static final int paylib__err_paylib_eligbility_no_phone_title = 0x7f13175f;

        public static final int paylib__err_paylib_enrol_account_email_empty = 0x7f131760;

        public static final int paylib__err_paylib_enrol_account_email_invalid = 0x7f131761;

        public static final int paylib__err_paylib_enrol_account_pwd_confirm_confirm = 0x7f131762;

        public static final int paylib__err_paylib_enrol_account_pwd_identical = 0x7f131763;

        public static final int paylib__err_paylib_enrol_account_pwd_length = 0x7f131764;

        public static final int paylib__err_paylib_enrol_account_pwd_logic = 0x7f131765;

        public static final int paylib__err_paylib_errf07 = 0x7f131766;

        public static final int paylib__err_paylib_errf08 = 0x7f131767;

        public static final int paylib__err_paylib_modify_ongoing_content = 0x7f131768;

        public static final int paylib__err_paylib_modify_ongoing_title = 0x7f131769;

        public static final int paylib__expiration_end_message = 0x7f13176a;

        public static final int paylib__failed_full_message = 0x7f13176b;

        public static final int paylib__failed_message = 0x7f13176c;

        public static final int paylib__failed_title = 0x7f13176d;

        public static final int paylib__faq_p2p = 0x7f13176e;

        public static final int paylib__faq_paylib = 0x7f13176f;

        public static final int paylib__favorite_card_choice_message = 0x7f131770;

        public static final int paylib__greetings_text = 0x7f131771;

        public static final int paylib__greetings_text_enrolment = 0x7f131772;

        public static final int paylib__greetings_text_generic = 0x7f131773;

        public static final int paylib__greetings_text_manual_hce = 0x7f131774;

        public static final int paylib__greetings_text_p2p = 0x7f131775;

        public static final int paylib__hce_mpp_config_file = 0x7f131776;

        public static final int paylib__hce_ta_config_file = 0x7f131777;

        public static final int paylib__history_cancel_transfer_button = 0x7f131778;

        public static final int paylib__history_cancel_transfer_confirmation_text = 0x7f131779;

        public static final int paylib__history_cancel_transfer_dialog_no = 0x7f13177a;

        public static final int paylib__history_cancel_transfer_dialog_text = 0x7f13177b;

        public static final int paylib__history_cancel_transfer_dialog_yes = 0x7f13177c;

        public static final int paylib__history_card_alias = 0x7f13177d;

        public static final int paylib__history_card_number = 0x7f13177e;

        public static final int paylib__history_content_desc = 0x7f13177f;

        public static final int paylib__history_empty = 0x7f131780;

        public static final int paylib__history_filter_popup_title = 0x7f131781;

        public static final int paylib__history_global_header = 0x7f131782;

        public static final int paylib__history_p2p_status_cancelled = 0x7f131783;

        public static final int paylib__history_p2p_status_created = 0x7f131784;

        public static final int paylib__history_p2p_status_error = 0x7f131785;

        public static final int paylib__history_p2p_status_expired = 0x7f131786;

        public static final int paylib__history_p2p_status_paid = 0x7f131787;

        public static final int paylib__history_p2p_status_pending = 0x7f131788;

        public static final int paylib__history_p2p_status_topay = 0x7f131789;

        public static final int paylib__history_pending_detail_account_from_label = 0x7f13178a;

        public static final int paylib__history_pending_detail_beneficiary_label = 0x7f13178b;

        public static final int paylib__history_pending_detail_button_cancel = 0x7f13178c;

        public static final int paylib__history_pending_detail_date_label = 0x7f13178d;

        public static final int paylib__history_pending_detail_date_text = 0x7f13178e;

        public static final int paylib__history_pending_detail_hour_text = 0x7f13178f;

        public static final int paylib__history_pending_detail_reason_label = 0x7f131790;

        public static final int paylib__history_pending_detail_remind_beneficiary = 0x7f131791;

        public static final int paylib__history_pending_detail_status_label = 0x7f131792;

        public static final int paylib__history_pending_detail_status_title = 0x7f131793;

        public static final int paylib__history_pending_no_operations = 0x7f131794;

        public static final int paylib__history_pending_operation_account = 0x7f131795;

        public static final int paylib__history_pending_operations_beneficiairy = 0x7f131796;

        public static final int paylib__history_pending_title = 0x7f131797;

        public static final int paylib__history_remind_beneficiary_sms_text_not_p2p = 0x7f131798;

        public static final int paylib__history_remind_beneficiary_sms_text_p2p = 0x7f131799;

        public static final int paylib__history_see_pending = 0x7f13179a;

        public static final int paylib__history_status_accepted = 0x7f13179b;

        public static final int paylib__history_status_pending = 0x7f13179c;

        public static final int paylib__history_status_refused = 0x7f13179d;

        public static final int paylib__history_status_unknown = 0x7f13179e;

        public static final int paylib__home_enrolled_activate_p2p = 0x7f13179f;

        public static final int paylib__home_enrolled_config = 0x7f1317a0;

        public static final int paylib__home_enrolled_dialog_no_active_selected_card_message = 0x7f1317a1;

        public static final int paylib__home_enrolled_dialog_no_active_selected_card_ok = 0x7f1317a2;

        public static final int paylib__home_enrolled_dialog_no_active_selected_card_title = 0x7f1317a3;

        public static final int paylib__home_enrolled_error = 0x7f1317a4;

        public static final int paylib__home_enrolled_faq = 0x7f1317a5;

        public static final int paylib__home_enrolled_manage_paylib_card = 0x7f1317a6;

        public static final int paylib__home_enrolled_p2p_refund = 0x7f1317a7;

        public static final int paylib__home_enrolled_p2p_transfer = 0x7f1317a8;

        public static final int paylib__home_enrolled_paylib_identifier = 0x7f1317a9;

        public static final int paylib__home_enrolled_payment_history = 0x7f1317aa;

        public static final int paylib__home_error_no_active_card = 0x7f1317ab;

        public static final int paylib__home_error_trc = 0x7f1317ac;

        public static final int paylib__icon_clear = 0x7f1317ad;

        public static final int paylib__icon_close = 0x7f1317ae;

        public static final int paylib__icon_download = 0x7f1317af;

        public static final int paylib__icon_failed = 0x7f1317b0;

        public static final int paylib__icon_info_error = 0x7f1317b1;

        public static final int paylib__icon_paylib = 0x7f1317b2;

        public static final int paylib__icon_success = 0x7f1317b3;

        public static final int paylib__icon_terminal = 0x7f1317b4;

        public static final int paylib__icon_transaction_status = 0x7f1317b5;

        public static final int paylib__identity_confirm_pwd = 0x7f1317b6;

        public static final int paylib__identity_content_desc = 0x7f1317b7;

        public static final int paylib__identity_email_err_content = 0x7f1317b8;

        public static final int paylib__identity_email_err_title = 0x7f1317b9;

        public static final int paylib__identity_email_keypass_failed = 0x7f1317ba;

        public static final int paylib__identity_email_placeholder = 0x7f1317bb;

        public static final int paylib__identity_home_init_password = 0x7f1317bc;

        public static final int paylib__identity_home_mail = 0x7f1317bd;

        public static final int paylib__identity_home_mail_update = 0x7f1317be;

        public static final int paylib__identity_home_telephone = 0x7f1317bf;

        public static final int paylib__identity_home_telephone_text = 0x7f1317c0;

        public static final int paylib__identity_home_telephone_wrong = 0x7f1317c1;

        public static final int paylib__identity_home_update_mail = 0x7f1317c2;

        public static final int paylib__identity_new_pwd = 0x7f1317c3;

        public static final int paylib__identity_password_keypass_failed = 0x7f1317c4;

        public static final int paylib__identity_pwd_confirm_msg = 0x7f1317c5;

        public static final int paylib__identity_pwd_errf_04_content = 0x7f1317c6;

        public static final int paylib__identity_pwd_errf_04_title = 0x7f1317c7;

        public static final int paylib__identity_pwd_errf_05_content = 0x7f1317c8;

        public static final int paylib__identity_pwd_errt_content = 0x7f1317c9;

        public static final int paylib__identity_pwd_errt_title = 0x7f1317ca;

        public static final int paylib__keypass_transaction_refused = 0x7f1317cb;

        public static final int paylib__message_dialog_favorite_bank_text = 0x7f1317cc;

        public static final int paylib__message_favorite_bank = 0x7f1317cd;

        public static final int paylib__message_fragment_validation_favorite_bank_text = 0x7f1317ce;

        public static final int paylib__migration_acknowledge = 0x7f1317cf;

        public static final int paylib__migration_confirm_msg = 0x7f1317d0;

        public static final int paylib__migration_confirm_no_card = 0x7f1317d1;

        public static final int paylib__migration_confirm_title_msg = 0x7f1317d2;

        public static final int paylib__migration_failed_msg = 0x7f1317d3;

        public static final int paylib__migration_incentive_msg = 0x7f1317d4;

        public static final int paylib__migration_incentive_title = 0x7f1317d5;

        public static final int paylib__mpin_input_hint = 0x7f1317d6;

        public static final int paylib__mpin_input_msg = 0x7f1317d7;

        public static final int paylib__negative_dialog_favorite_bank_btn = 0x7f1317d8;

        public static final int paylib__no_card_active_content = 0x7f1317d9;

        public static final int paylib__no_card_active_title = 0x7f1317da;

        public static final int paylib__onboarding_activate_p2p = 0x7f1317db;

        public static final int paylib__onboarding_keypass_desc = 0x7f1317dc;

        public static final int paylib__onboarding_p2p_desc = 0x7f1317dd;

        public static final int paylib__onboarding_p2p_title = 0x7f1317de;

        public static final int paylib__onboarding_paylib_desc = 0x7f1317df;

        public static final int paylib__onboarding_paylib_title = 0x7f1317e0;

        public static final int paylib__onboarding_register_to_paylib = 0x7f1317e1;

        public static final int paylib__online_payment_content_desc = 0x7f1317e2;

        public static final int paylib__p2p_choose_account_number = 0x7f1317e3;

        public static final int paylib__p2p_contacts_gain_time = 0x7f1317e4;

        public static final int paylib__p2p_contacts_mobile_number = 0x7f1317e5;

        public static final int paylib__p2p_contacts_mobile_number_or_name = 0x7f1317e6;

        public static final int paylib__p2p_contacts_multiplephones = 0x7f1317e7;

        public static final int paylib__p2p_contacts_sync = 0x7f1317e8;

        public static final int paylib__p2p_contacts_sync_desc = 0x7f1317e9;

        public static final int paylib__p2p_contacts_sync_personal_data = 0x7f1317ea;

        public static final int paylib__p2p_contacts_to = 0x7f1317eb;

        public static final int paylib__p2p_ip_content_1 = 0x7f1317ec;

        public static final int paylib__p2p_ip_content_2 = 0x7f1317ed;

        public static final int paylib__p2p_ip_sub_info = 0x7f1317ee;

        public static final int paylib__p2p_ip_title_1 = 0x7f1317ef;

        public static final int paylib__p2p_ip_title_2 = 0x7f1317f0;

        public static final int paylib__p2p_ip_title_3 = 0x7f1317f1;

        public static final int paylib__p2p_ip_unavailable_label = 0x7f1317f2;

        public static final int paylib__p2p_ip_unavailable_title = 0x7f1317f3;

        public static final int paylib__p2p_make_transfer_beneficiary = 0x7f1317f4;

        public static final int paylib__p2p_make_transfer_calculator = 0x7f1317f5;

        public static final int paylib__p2p_make_transfer_debtor = 0x7f1317f6;

        public static final int paylib__p2p_make_transfer_default_reason = 0x7f1317f7;

        public static final int paylib__p2p_make_transfer_error_amount_too_big = 0x7f1317f8;

        public static final int paylib__p2p_make_transfer_error_amount_too_small = 0x7f1317f9;

        public static final int paylib__p2p_make_transfer_error_daily_amount_too_big = 0x7f1317fa;

        public static final int paylib__p2p_make_transfer_error_please_choose_account = 0x7f1317fb;

        public static final int paylib__p2p_make_transfer_error_please_choose_beneficiary = 0x7f1317fc;

        public static final int paylib__p2p_make_transfer_error_please_fill_amount = 0x7f1317fd;

        public static final int paylib__p2p_make_transfer_error_please_fill_reason = 0x7f1317fe;

        public static final int paylib__p2p_make_transfer_euro = 0x7f1317ff;

        public static final int paylib__p2p_make_transfer_goto_calculator = 0x7f131800;

        public static final int paylib__p2p_make_transfer_modify = 0x7f131801;

        public static final int paylib__p2p_make_transfer_next = 0x7f131802;

        public static final int paylib__p2p_make_transfer_payer = 0x7f131803;

        public static final int paylib__p2p_make_transfer_reason = 0x7f131804;

        public static final int paylib__p2p_make_transfer_send_ip = 0x7f131805;

        public static final int paylib__p2p_make_transfer_send_ip_details = 0x7f131806;

        public static final int paylib__p2p_payment_content_desc = 0x7f131807;

        public static final int paylib__p2p_request_money_error_amount_too_big = 0x7f131808;

        public static final int paylib__p2p_request_money_error_please_fill_amount = 0x7f131809;

        public static final int paylib__p2p_request_money_own_phone_number = 0x7f13180a;

        public static final int paylib__p2p_request_money_sms_no_p2p = 0x7f13180b;

        public static final int paylib__p2p_request_money_sms_p2p = 0x7f13180c;

        public static final int paylib__p2p_request_money_sms_receiver = 0x7f13180d;

        public static final int paylib__p2p_request_money_validate_form = 0x7f13180e;

        public static final int paylib__p2p_request_money_wrong_own_phone_number = 0x7f13180f;

        public static final int paylib__p2p_transfer_confirmation_label = 0x7f131810;

        public static final int paylib__p2p_transfer_confirmation_text = 0x7f131811;

        public static final int paylib__p2p_transfer_failed_label = 0x7f131812;

        public static final int paylib__p2p_unavailable_label = 0x7f131813;

        public static final int paylib__p2p_unavailable_title = 0x7f131814;

        public static final int paylib__p2p_warning_eligi_81 = 0x7f131815;

        public static final int paylib__p2p_warning_eligi_81_negative = 0x7f131816;

        public static final int paylib__p2p_warning_eligi_81_positive = 0x7f131817;

        public static final int paylib__p2p_warning_eligi_82 = 0x7f131818;

        public static final int paylib__p2p_warning_eligi_82_negative = 0x7f131819;

        public static final int paylib__p2p_warning_eligi_82_positive = 0x7f13181a;

        public static final int paylib__payment_ack_amount = 0x7f13181b;

        public static final int paylib__payment_ack_card = 0x7f13181c;

        public static final int paylib__payment_ack_check_status_on_terminal = 0x7f13181d;

        public static final int paylib__payment_ack_information = 0x7f13181e;

        public static final int paylib__payment_ack_information_title = 0x7f13181f;

        public static final int paylib__payment_ack_payment_failed = 0x7f131820;

        public static final int paylib__payment_ack_request_transmitted = 0x7f131821;

        public static final int paylib__payment_ack_title = 0x7f131822;

        public static final int paylib__payment_card_expiration_date = 0x7f131823;

        public static final int paylib__payment_card_number = 0x7f131824;

        public static final int paylib__payment_contactless_title = 0x7f131825;

        public static final int paylib__payment_put_down = 0x7f131826;

        public static final int paylib__payment_put_down_again = 0x7f131827;

        public static final int paylib__payment_summary_amout = 0x7f131828;

        public static final int paylib__payment_summary_operation = 0x7f131829;

        public static final int paylib__payment_summary_operation_name = 0x7f13182a;

        public static final int paylib__payment_summary_used_card = 0x7f13182b;

        public static final int paylib__payment_summary_used_card_next = 0x7f13182c;

        public static final int paylib__payment_tap_to_pay_with_card = 0x7f13182d;

        public static final int paylib__payment_type_code = 0x7f13182e;

        public static final int paylib__posititif_dialog_favorite_bank_btn = 0x7f13182f;

        public static final int paylib__reported_favorite_bank = 0x7f131830;

        public static final int paylib__setting_p2p_define_favorite_bank = 0x7f131831;

        public static final int paylib__setting_p2p_info_favorite_bank_text = 0x7f131832;

        public static final int paylib__setting_p2p_info_favorite_bank_title = 0x7f131833;

        public static final int paylib__setting_p2p_message_dialog_info_favorite_bank = 0x7f131834;

        public static final int paylib__setting_p2p_positive_info_favorite_bank = 0x7f131835;

        public static final int paylib__setting_p2p_telephone_text = 0x7f131836;

        public static final int paylib__setting_p2p_telephone_text_update = 0x7f131837;

        public static final int paylib__setting_p2p_title_dialog_info_favorite_bank = 0x7f131838;

        public static final int paylib__settings_account_name_text = 0x7f131839;

        public static final int paylib__settings_content_desc = 0x7f13183a;

        public static final int paylib__settings_p2p_account = 0x7f13183b;

        public static final int paylib__settings_p2p_account_number = 0x7f13183c;

        public static final int paylib__settings_p2p_account_number_text = 0x7f13183d;

        public static final int paylib__settings_p2p_account_text = 0x7f13183e;

        public static final int paylib__settings_p2p_change_number = 0x7f13183f;

        public static final int paylib__settings_p2p_how_does_it_work = 0x7f131840;

        public static final int paylib__settings_p2p_more = 0x7f131841;

        public static final int paylib__settings_p2p_number_text = 0x7f131842;

        public static final int paylib__settings_p2p_telephone = 0x7f131843;

        public static final int paylib__settings_p2p_telephone_change = 0x7f131844;

        public static final int paylib__settings_p2p_telephone_text = 0x7f131845;

        public static final int paylib__stepNumberText = 0x7f131846;

        public static final int paylib__title_dialog_favorite_bank_text = 0x7f131847;

        public static final int paylib__title_favorite_bank = 0x7f131848;

        public static final int paylib__toolbar_title_calculator = 0x7f131849;

        public static final int paylib__toolbar_title_cards = 0x7f13184a;

        public static final int paylib__toolbar_title_enrolment = 0x7f13184b;

        public static final int paylib__toolbar_title_faq = 0x7f13184c;

        public static final int paylib__toolbar_title_history = 0x7f13184d;

        public static final int paylib__toolbar_title_history_pending = 0x7f13184e;

        public static final int paylib__toolbar_title_history_pending_detail = 0x7f13184f;

        public static final int paylib__toolbar_title_home = 0x7f131850;

        public static final int paylib__toolbar_title_identity = 0x7f131851;

        public static final int paylib__toolbar_title_ip_details = 0x7f131852;

        public static final int paylib__toolbar_title_make_transfer_account = 0x7f131853;

        public static final int paylib__toolbar_title_make_transfer_form = 0x7f131854;

        public static final int paylib__toolbar_title_p2p_choose_account = 0x7f131855;

        public static final int paylib__toolbar_title_request_money = 0x7f131856;

        public static final int paylib__toolbar_title_settings_p2p = 0x7f131857;

        public static final int paylib__toolbar_title_settings_paylib = 0x7f131858;

        public static final int paylib__toolbar_title_transfer_beneficiary = 0x7f131859;

        public static final int paylib__update_confirm_msg = 0x7f13185a;

        public static final int paylib__user_civility_mr = 0x7f13185b;

        public static final int paylib__user_civility_mrs = 0x7f13185c;

        public static final int paylib__user_civility_ms = 0x7f13185d;

        public static final int paylib__validated_favorite_bank = 0x7f13185e;

        private string() {}
    }

    public static final class style {
        public static final int CustomAlertDialog = 0x7f14021b;

        public static final int paylib__Button = 0x7f140648;

        public static final int paylib__Button_CompoundButton = 0x7f140649;

        public static final int paylib__Button_CompoundButton_Colored = 0x7f14064a;

        public static final int paylib__Button_Text = 0x7f14064b;

        public static final int paylib__Button_Text_Large = 0x7f14064c;

        public static final int paylib__Button_Text_Large_Primary = 0x7f14064d;

        public static final int paylib__Button_Text_Large_SmallTextSize = 0x7f14064e;

        public static final int paylib__Button_Text_Large_White = 0x7f14064f;

        public static final int paylib__Button_Text_NoBorder = 0x7f140650;

        public static final int paylib__CardChoice = 0x7f140651;

        public static final int paylib__CardPopupMenu = 0x7f140652;

        public static final int paylib__CardPopupMenuTheme = 0x7f140653;

        public static final int paylib__CguTitle = 0x7f140654;

        public static final int paylib__ConfirmationTheme = 0x7f140655;

        public static final int paylib__Confirmation_Button = 0x7f140656;

        public static final int paylib__Confirmation_Link = 0x7f140657;

        public static final int paylib__Confirmation_TextAppearance = 0x7f140658;

        public static final int paylib__Confirmation_Title = 0x7f140659;

        public static final int paylib__Dialog = 0x7f14065a;

        public static final int paylib__EditText = 0x7f14065b;

        public static final int paylib__EditTextTheme = 0x7f14065c;

        public static final int paylib__FailedTheme = 0x7f14065d;

        public static final int paylib__Failed_Button = 0x7f14065e;

        public static final int paylib__Failed_Link = 0x7f14065f;

        public static final int paylib__Failed_TextAppearance = 0x7f140660;

        public static final int paylib__Failed_Title = 0x7f140661;

        public static final int paylib__FragmentTheme = 0x7f140662;

        public static final int paylib__FragmentTheme_Base = 0x7f140663;

        public static final int paylib__HorizontalProgressBar = 0x7f140664;

        public static final int paylib__Keyboard_Button = 0x7f140665;

        public static final int paylib__Keyboard_Message = 0x7f140666;

        public static final int paylib__PaylibHome = 0x7f140667;

        public static final int paylib__PaymentAckInfoAmount = 0x7f140668;

        public static final int paylib__PaymentAckInfoCard = 0x7f140669;

        public static final int paylib__PaymentAckInfoTitle = 0x7f14066a;

        public static final int paylib__PaymentAckSecondaryText = 0x7f14066b;

        public static final int paylib__PaymentAckTitle = 0x7f14066c;

        public static final int paylib__PaymentCardTitle = 0x7f14066d;

        public static final int paylib__PaymentSummaryItem = 0x7f14066e;

        public static final int paylib__PaymentSummaryItem2line = 0x7f14066f;

        public static final int paylib__PaymentTitle = 0x7f140670;

        public static final int paylib__ProgressBar = 0x7f140671;

        public static final int paylib__TextAppearance = 0x7f140672;

        public static final int paylib__TextAppearance_Big = 0x7f140673;

        public static final int paylib__TextAppearance_Black = 0x7f140674;

        public static final int paylib__TextAppearance_Bold = 0x7f140675;

        public static final int paylib__TextAppearance_Button = 0x7f140676;

        public static final int paylib__TextAppearance_Dark = 0x7f140677;

        public static final int paylib__TextAppearance_DarkBlue = 0x7f140678;

        public static final int paylib__TextAppearance_DarkBlue_Text = 0x7f140679;

        public static final int paylib__TextAppearance_DarkBlue_Title = 0x7f14067a;

        public static final int paylib__TextAppearance_Dialog = 0x7f14067b;

        public static final int paylib__TextAppearance_Dialog_Text = 0x7f14067c;

        public static final int paylib__TextAppearance_Error = 0x7f14067d;

        public static final int paylib__TextAppearance_FormTitle = 0x7f14067e;

        public static final int paylib__TextAppearance_Grey = 0x7f14067f;

        public static final int paylib__TextAppearance_Grey_Button = 0x7f140680;

        public static final int paylib__TextAppearance_ItemCardTitle = 0x7f140681;

        public static final int paylib__TextAppearance_ListSection = 0x7f140682;

        public static final int paylib__TextAppearance_Parameter_Black_Meduim = 0x7f140683;

        public static final int paylib__TextAppearance_Parameter_Black_Regular = 0x7f140684;

        public static final int paylib__TextAppearance_Parameter_Green_Bold = 0x7f140685;

        public static final int paylib__TextAppearance_Parameter_Grey_Regular = 0x7f140686;

        public static final int paylib__TextAppearance_Parameter_Grey_Small = 0x7f140687;

        public static final int paylib__TextAppearance_Small = 0x7f140688;

        public static final int paylib__TextAppearance_Title = 0x7f140689;

        public static final int paylib__TextAppearance_Title_Colored = 0x7f14068a;

        public static final int paylib__TextAppearance_Title_White = 0x7f14068b;

        public static final int paylib__TextAppearance_Toolbar_Title = 0x7f14068c;

        public static final int paylib__TextAppearance_White = 0x7f14068d;

        public static final int paylib__TimelineTitle = 0x7f14068e;

        public static final int paylib__ToolbarTitle = 0x7f14068f;

        public static final int paylib__TransactionHeader = 0x7f140690;

        public static final int paylib__TransactionMerchantName = 0x7f140691;

        public static final int paylib__TransactionSummary = 0x7f140692;

        public static final int paylib__UserNameTitle = 0x7f140693;

        public static final int paylib__keypass__Button = 0x7f140694;

        public static final int paylib__pending_detail_title = 0x7f140695;

        private style() {}
    }

    public static final class styleable {
        public static final int[] paylib__ClearableEditTest = { 0x7f040446, 0x7f040447, 0x7f040448, 0x7f04044a, 0x7f04044b, 0x7f04044c };

        public static final int paylib__ClearableEditTest_paylib__innerBackground = 0;

        public static final int paylib__ClearableEditTest_paylib__innerPaddingBottom = 1;

        public static final int paylib__ClearableEditTest_paylib__innerPaddingTop = 2;

        public static final int paylib__ClearableEditTest_paylib__innerShowIcon = 3;

        public static final int paylib__ClearableEditTest_paylib__innerTitleText = 4;

        public static final int paylib__ClearableEditTest_paylib__maxLength = 5;

        public static final int[] paylib__EnrolledItemView = { 0x7f040441, 0x7f040443, 0x7f040444, 0x7f040445, 0x7f040452 };

        public static final int paylib__EnrolledItemView_paylib__content_description = 0;

        public static final int paylib__EnrolledItemView_paylib__icon = 1;

        public static final int paylib__EnrolledItemView_paylib__icon_add_padding = 2;

        public static final int paylib__EnrolledItemView_paylib__icon_tint = 3;

        public static final int paylib__EnrolledItemView_paylib__text = 4;

        public static final int[] paylib__LoadableContentLayout = { 0x7f04044e };

        public static final int paylib__LoadableContentLayout_paylib__progressBarTint = 0;

        public static final int[] paylib__PasswordFieldView = { 0x7f040449 };

        public static final int paylib__PasswordFieldView_paylib__innerPassTitleText = 0;

        public static final int[] paylib__Theme = { 0x7f040450, 0x7f040451 };

        public static final int paylib__Theme_paylib__terminalDrawable = 0;

        public static final int paylib__Theme_paylib__terminalErrorDrawable = 1;

        public static final int[] paylib__TimelineView = { 0x7f040442, 0x7f04044d, 0x7f04044f };

        public static final int paylib__TimelineView_paylib__currentStep = 0;

        public static final int paylib__TimelineView_paylib__maxStep = 1;

        public static final int paylib__TimelineView_paylib__stepName = 2;

        public static final int[] paylib__TintableImageView = { 0x7f040453 };

        public static final int paylib__TintableImageView_paylib__tint = 0;

        private styleable() {}
    }

    public static final class xml {
        public static final int paylib__apduservice = 0x7f160006;

        private xml() {}
    }

}
