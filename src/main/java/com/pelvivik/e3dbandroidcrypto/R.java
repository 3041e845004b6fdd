package com.pelvivik.e3dbandroidcrypto;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968903;
        public static final int fontProviderAuthority = 2130968905;
        public static final int fontProviderCerts = 2130968906;
        public static final int fontProviderFetchStrategy = 2130968907;
        public static final int fontProviderFetchTimeout = 2130968908;
        public static final int fontProviderPackage = 2130968909;
        public static final int fontProviderQuery = 2130968910;
        public static final int fontStyle = 2130968911;
        public static final int fontWeight = 2130968913;
    }
    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }
    public static final class color {
        private color() {}

        public static final int hint_color = 2131099754;
        public static final int notification_action_color_filter = 2131099795;
        public static final int notification_icon_bg_color = 2131099796;
        public static final int ripple_material_light = 2131100178;
        public static final int secondary_text_default_material_light = 2131100180;

        // Custom colors for fingerprint auth
        public static final int success_color = 2131100184;
        public static final int warning_color = 2131100231;
    }
    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165299;
        public static final int compat_button_inset_vertical_material = 2131165300;
        public static final int compat_button_padding_horizontal_material = 2131165301;
        public static final int compat_button_padding_vertical_material = 2131165302;
        public static final int compat_control_corner_material = 2131165303;
        public static final int notification_action_icon_size = 2131165482;
        public static final int notification_action_text_size = 2131165483;
        public static final int notification_big_circle_margin = 2131165484;
        public static final int notification_content_margin_start = 2131165485;
        public static final int notification_large_icon_height = 2131165486;
        public static final int notification_large_icon_width = 2131165487;
        public static final int notification_main_column_padding_top = 2131165488;
        public static final int notification_media_narrow_margin = 2131165489;
        public static final int notification_right_icon_size = 2131165490;
        public static final int notification_right_side_padding_top = 2131165491;
        public static final int notification_small_icon_background_padding = 2131165492;
        public static final int notification_small_icon_size_as_large = 2131165493;
        public static final int notification_subtext_size = 2131165494;
        public static final int notification_top_pad = 2131165495;
        public static final int notification_top_pad_large_text = 2131165496;
    }
    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131231133;
        public static final int notification_bg = 2131231134;
        public static final int notification_bg_low = 2131231135;
        public static final int notification_bg_low_normal = 2131231136;
        public static final int notification_bg_low_pressed = 2131231137;
        public static final int notification_bg_normal = 2131231138;
        public static final int notification_bg_normal_pressed = 2131231139;
        public static final int notification_icon_background = 2131231140;
        public static final int notification_template_icon_bg = 2131231141;
        public static final int notification_template_icon_low_bg = 2131231142;
        public static final int notification_tile_bg = 2131231143;
        public static final int notify_panel_notification_icon_bg = 2131231144;

        // Fingerprint
        public static final int ic_fingerprint_error = 2131231053;
        public static final int ic_fingerprint_success = 2131231054;
        public static final int ic_fp_40px = 2131231056;
    }
    public static final class id {
        private id() {}

        public static final int action_container = 2131296309;
        public static final int action_divider = 2131296311;
        public static final int action_image = 2131296312;
        public static final int action_text = 2131296318;
        public static final int actions = 2131296319;
        public static final int async = 2131296343;
        public static final int blocking = 2131296363;
        public static final int buttonPanel = 2131296388;
        public static final int cancel_button = 2131296395;
        public static final int chronometer = 2131296407;
        public static final int forever = 2131296510;
        public static final int icon = 2131296549;
        public static final int icon_group = 2131296552;
        public static final int info = 2131296558;
        public static final int italic = 2131296561;
        public static final int line1 = 2131296599;
        public static final int line3 = 2131296600;
        public static final int normal = 2131296640;
        public static final int notification_background = 2131296641;
        public static final int notification_main_column = 2131296642;
        public static final int notification_main_column_container = 2131296643;
        public static final int right_icon = 2131296732;
        public static final int right_side = 2131296733;
        public static final int text = 2131296869;
        public static final int text2 = 2131296870;
        public static final int time = 2131296886;
        public static final int title = 2131296892;

        // Fingerprint
        public static final int fingerprint_icon = 2131296500;
        public static final int fingerprint_status = 2131296501;
        public static final int fingerprint_container = 2131296497;
        public static final int fingerprint_description = 2131296498;
    }
    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361816;
    }
    public static final class layout {
        private layout() {}

        public static final int fingerprint_dialog_container = 2131493024;
        public static final int notification_action = 2131493051;
        public static final int notification_action_tombstone = 2131493052;
        public static final int notification_template_custom_big = 2131493059;
        public static final int notification_template_icon_group = 2131493060;
        public static final int notification_template_part_chronometer = 2131493064;
        public static final int notification_template_part_time = 2131493065;
        public static final int fingerprint_dialog_content = 2131493025;
    }
    public static final class string {
        private string() {}

        public static final int  fingerprint_hint = 2131755391;
        public static final int  authentication_confirmation = 2131755164;
        public static final int  authentication_failed = 2131755165;
        public static final int  authorization_failed = 2131755167;
        public static final int  authorization_no = 2131755168;
        public static final int  authorization_yes = 2131755169;
        public static final int  description_fingerprint_icon = 2131755305;
        public static final int  fingerprint_success = 2131755394;
        public static final int  fingerprint_not_recognized = 2131755393;
        public static final int  fingerprint_description = 2131755384;
        public static final int fingerprint_hw_not_detected = 2131755392;
        public static final int no_fingerprints_enrolled = 2131755581;
        public static final int sign_in = 2131756508;
        public static final int use_fingerprint_to_authenticate_key = 2131756631;
        public static final int status_bar_notification_info_overflow = 2131756542;
        public static final int pelvivik_fingerprint_authentication_test = 2131756599;
        public static final int key_provider_cancel = 2131755490;
        public static final int key_provider_ok = 2131755491;
        public static final int key_provider_please_enter_pin = 2131755492;
    }
    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131820854;
        public static final int TextAppearance_Compat_Notification_Info = 2131820855;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820857;
        public static final int TextAppearance_Compat_Notification_Time = 2131820860;
        public static final int TextAppearance_Compat_Notification_Title = 2131820862;
        public static final int Widget_Compat_NotificationActionContainer = 2131821040;
        public static final int Widget_Compat_NotificationActionText = 2131821041;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
                2130968905,
                2130968906,
                2130968907,
                2130968908,
                2130968909,
                2130968910
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968903,
                2130968911,
                2130968912,
                2130968913,
                2130969385
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
