package com.telvavan.android.scoopandroid;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * All members are static final int fields set from literals, so each is a compile-time constant.
 * That lets them be used in annotation arguments and switch case labels, and javac copies the
 * number into every class that reads it. Changing a value here does nothing for callers until they
 * are recompiled as well.
 */
public final class R2 {

    /**
     * Values in this group run without gaps from 74 to 236, one per field, 163 fields in all.
     * Names are in character order, so inserting a name shifts every later value by one. Callers
     * would then silently point at a neighbouring attribute.
     */
    public static final class attr {
        /**
         * Capitalised names come first because uppercase letters sort before lowercase in
         * character order. BottomSubtitleText takes 74 and the first lowercase name, action, takes
         * 86.
         */
        @AttrRes
        public static final int BottomSubtitleText = 74;
        /**
         * EntryText and the other capitalised attributes here are separate constants from any
         * lowercase field with a similar name. Matching is exact and case-sensitive.
         */
        @AttrRes
        public static final int EntryText = 75;
        @AttrRes
        public static final int IsFirstItem = 76;
        @AttrRes
        public static final int IsLastItem = 77;
        @AttrRes
        public static final int LeftIconResourceId = 78;
        @AttrRes
        public static final int RightIconResourceId = 79;
        @AttrRes
        public static final int ScoopListItemHeaderLinkText = 80;
        @AttrRes
        public static final int ScoopListItemHeaderRemoveTopDivider = 81;
        @AttrRes
        public static final int ScoopListItemHeaderText = 82;
        @AttrRes
        public static final int SharedValue = 83;
        @AttrRes
        public static final int SharedValueId = 84;
        @AttrRes
        public static final int SubtitleText = 85;
        @AttrRes
        public static final int action = 86;
        @AttrRes
        public static final int actionBarDivider = 87;
        @AttrRes
        public static final int actionBarItemBackground = 88;
        @AttrRes
        public static final int actionBarPopupTheme = 89;
        @AttrRes
        public static final int actionBarSize = 90;
        @AttrRes
        public static final int actionBarSplitStyle = 91;
        @AttrRes
        public static final int actionBarStyle = 92;
        @AttrRes
        public static final int actionBarTabBarStyle = 93;
        @AttrRes
        public static final int actionBarTabStyle = 94;
        @AttrRes
        public static final int actionBarTabTextStyle = 95;
        @AttrRes
        public static final int actionBarTheme = 96;
        @AttrRes
        public static final int actionBarWidgetTheme = 97;
        @AttrRes
        public static final int actionButtonStyle = 98;
        @AttrRes
        public static final int actionDropDownStyle = 99;
        @AttrRes
        public static final int actionLayout = 100;
        @AttrRes
        public static final int actionMenuTextAppearance = 101;
        @AttrRes
        public static final int actionMenuTextColor = 102;
        @AttrRes
        public static final int actionModeBackground = 103;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 104;
        @AttrRes
        public static final int actionModeCloseContentDescription = 105;
        @AttrRes
        public static final int actionModeCloseDrawable = 106;
        @AttrRes
        public static final int actionModeCopyDrawable = 107;
        @AttrRes
        public static final int actionModeCutDrawable = 108;
        @AttrRes
        public static final int actionModeFindDrawable = 109;
        @AttrRes
        public static final int actionModePasteDrawable = 110;
        @AttrRes
        public static final int actionModePopupWindowStyle = 111;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 112;
        @AttrRes
        public static final int actionModeShareDrawable = 113;
        @AttrRes
        public static final int actionModeSplitBackground = 114;
        @AttrRes
        public static final int actionModeStyle = 115;
        @AttrRes
        public static final int actionModeTheme = 116;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 117;
        @AttrRes
        public static final int actionOverflowButtonStyle = 118;
        @AttrRes
        public static final int actionOverflowMenuStyle = 119;
        @AttrRes
        public static final int actionProviderClass = 120;
        @AttrRes
        public static final int actionTextColorAlpha = 121;
        @AttrRes
        public static final int actionViewClass = 122;
        @AttrRes
        public static final int activeIndicatorLabelPadding = 123;
        @AttrRes
        public static final int activityChooserViewStyle = 124;
        @AttrRes
        public static final int addElevationShadow = 125;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 126;
        @AttrRes
        public static final int alertDialogCenterButtons = 127;
        @AttrRes
        public static final int alertDialogStyle = 128;
        @AttrRes
        public static final int alertDialogTheme = 129;
        @AttrRes
        public static final int alignContent = 130;
        @AttrRes
        public static final int alignItems = 131;
        @AttrRes
        public static final int allowStacking = 132;
        @AttrRes
        public static final int alpha = 133;
        @AttrRes
        public static final int alphabeticModifiers = 134;
        @AttrRes
        public static final int altSrc = 135;
        @AttrRes
        public static final int ambientEnabled = 136;
        @AttrRes
        public static final int animateCircleAngleTo = 137;
        @AttrRes
        public static final int animateMenuItems = 138;
        /**
         * animateRelativeTo (140) and animate_relativeTo (142) are two different ids. An
         * underscore sorts after an uppercase 'R' and before a lowercase 'o', which puts
         * animate_on_error (141) between them. Mixing the two names up compiles cleanly but picks
         * the other attribute.
         */
        @AttrRes
        public static final int animateNavigationIcon = 139;
        @AttrRes
        public static final int animateRelativeTo = 140;
        @AttrRes
        public static final int animate_on_error = 141;
        @AttrRes
        public static final int animate_relativeTo = 142;
        @AttrRes
        public static final int animationMode = 143;
        @AttrRes
        public static final int appBarLayoutStyle = 144;
        @AttrRes
        public static final int applyMotionScene = 145;
        @AttrRes
        public static final int arcMode = 146;
        @AttrRes
        public static final int argType = 147;
        @AttrRes
        public static final int arrowHeadLength = 148;
        @AttrRes
        public static final int arrowShaftLength = 149;
        @AttrRes
        public static final int attributeName = 150;
        @AttrRes
        public static final int autoAdjustToWithinGrandparentBounds = 151;
        @AttrRes
        public static final int autoCompleteMode = 152;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 153;
        @AttrRes
        public static final int autoShowKeyboard = 154;
        @AttrRes
        public static final int autoSizeMaxTextSize = 155;
        @AttrRes
        public static final int autoSizeMinTextSize = 156;
        @AttrRes
        public static final int autoSizePresetSizes = 157;
        @AttrRes
        public static final int autoSizeStepGranularity = 158;
        @AttrRes
        public static final int autoSizeTextType = 159;
        @AttrRes
        public static final int autoTransition = 160;
        @AttrRes
        public static final int backHandlingEnabled = 161;
        /**
         * background (162) and backgroundColor (163) are adjacent but separate ids. A switch over
         * attribute ids needs a case label for each one it handles.
         */
        @AttrRes
        public static final int background = 162;
        @AttrRes
        public static final int backgroundColor = 163;
        @AttrRes
        public static final int backgroundInsetBottom = 164;
        @AttrRes
        public static final int backgroundInsetEnd = 165;
        @AttrRes
        public static final int backgroundInsetStart = 166;
        @AttrRes
        public static final int backgroundInsetTop = 167;
        @AttrRes
        public static final int backgroundOverlayColorAlpha = 168;
        @AttrRes
        public static final int backgroundSplit = 169;
        @AttrRes
        public static final int backgroundStacked = 170;
        @AttrRes
        public static final int backgroundTint = 171;
        @AttrRes
        public static final int backgroundTintMode = 172;
        @AttrRes
        public static final int badgeGravity = 173;
        @AttrRes
        public static final int badgeHeight = 174;
        @AttrRes
        public static final int badgeRadius = 175;
        @AttrRes
        public static final int badgeShapeAppearance = 176;
        @AttrRes
        public static final int badgeShapeAppearanceOverlay = 177;
        @AttrRes
        public static final int badgeStyle = 178;
        @AttrRes
        public static final int badgeText = 179;
        @AttrRes
        public static final int badgeTextAppearance = 180;
        @AttrRes
        public static final int badgeTextColor = 181;
        @AttrRes
        public static final int badgeVerticalPadding = 182;
        @AttrRes
        public static final int badgeWidePadding = 183;
        @AttrRes
        public static final int badgeWidth = 184;
        @AttrRes
        public static final int badgeWithTextHeight = 185;
        @AttrRes
        public static final int badgeWithTextRadius = 186;
        @AttrRes
        public static final int badgeWithTextShapeAppearance = 187;
        @AttrRes
        public static final int badgeWithTextShapeAppearanceOverlay = 188;
        @AttrRes
        public static final int badgeWithTextWidth = 189;
        @AttrRes
        public static final int barLength = 190;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 191;
        @AttrRes
        public static final int barrierDirection = 192;
        @AttrRes
        public static final int barrierMargin = 193;
        /**
         * The behavior_ fields keep the underscore in their names, and they sort among themselves
         * by the text after it. behavior_autoHide takes 194 and behavior_skipCollapsed takes 205.
         */
        @AttrRes
        public static final int behavior_autoHide = 194;
        @AttrRes
        public static final int behavior_autoShrink = 195;
        @AttrRes
        public static final int behavior_draggable = 196;
        @AttrRes
        public static final int behavior_expandedOffset = 197;
        @AttrRes
        public static final int behavior_fitToContents = 198;
        @AttrRes
        public static final int behavior_halfExpandedRatio = 199;
        @AttrRes
        public static final int behavior_hideable = 200;
        @AttrRes
        public static final int behavior_overlapTop = 201;
        @AttrRes
        public static final int behavior_peekHeight = 202;
        @AttrRes
        public static final int behavior_saveFlags = 203;
        @AttrRes
        public static final int behavior_significantVelocityThreshold = 204;
        @AttrRes
        public static final int behavior_skipCollapsed = 205;
        @AttrRes
        public static final int blendSrc = 206;
        @AttrRes
        public static final int borderRound = 207;
        @AttrRes
        public static final int borderRoundPercent = 208;
        @AttrRes
        public static final int borderWidth = 209;
        @AttrRes
        public static final int borderlessButtonStyle = 210;
        @AttrRes
        public static final int bottomAppBarStyle = 211;
        @AttrRes
        public static final int bottomInsetScrimEnabled = 212;
        @AttrRes
        public static final int bottomNavigationStyle = 213;
        @AttrRes
        public static final int bottomSheetDialogTheme = 214;
        @AttrRes
        public static final int bottomSheetDragHandleStyle = 215;
        @AttrRes
        public static final int bottomSheetStyle = 216;
        @AttrRes
        public static final int boxBackgroundColor = 217;
        @AttrRes
        public static final int boxBackgroundMode = 218;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 219;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 220;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 221;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 222;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 223;
        @AttrRes
        public static final int boxStrokeColor = 224;
        @AttrRes
        public static final int boxStrokeErrorColor = 225;
        @AttrRes
        public static final int boxStrokeWidth = 226;
        @AttrRes
        public static final int boxStrokeWidthFocused = 227;
        @AttrRes
        public static final int brightness = 228;
        @AttrRes
        public static final int buttonBannerButtonText = 229;
        @AttrRes
        public static final int buttonBannerButtonVariant = 230;
        @AttrRes
        public static final int buttonBannerDetailsText = 231;
        @AttrRes
        public static final int buttonBannerIsCloseIconVisible = 232;
        @AttrRes
        public static final int buttonBannerTitleText = 233;
        @AttrRes
        public static final int buttonBarButtonStyle = 234;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 235;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 236;
    }

    /**
     * Values in this group run without gaps from 1522 to 1532, eleven fields. The group does not
     * continue from the attr numbers, so no id here can be worked out from an attr id.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1522;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1523;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1524;
        /**
         * The four fields from here to enable_system_job_service_default follow the same
         * character-order rule. Names starting with 'c' come before 'e', which gives 1525 and 1526
         * ahead of 1527 to 1529.
         */
        @BoolRes
        public static final int com_appboy_firebase_cloud_messaging_registration_enabled = 1525;
        @BoolRes
        public static final int com_appboy_handle_push_deep_links_automatically = 1526;
        @BoolRes
        public static final int enable_system_alarm_service_default = 1527;
        @BoolRes
        public static final int enable_system_foreground_service_default = 1528;
        @BoolRes
        public static final int enable_system_job_service_default = 1529;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1530;
        @BoolRes
        public static final int workmanager_test_configuration = 1531;
        @BoolRes
        public static final int zs_request_image_picker_full_screen = 1532;
    }

    /**
     * Values in this group run without gaps from 2391 to 2538, 148 fields. They sit above both
     * other groups, so no color id can equal an attr or bool id. That keeps a switch that mixes
     * the groups free of duplicate case labels, which javac would reject.
     */
    public static final class color {
        @ColorRes
        public static final int stripe_add_payment_method_pressed = 2391;
        @ColorRes
        public static final int stripe_color_text_secondary_default = 2392;
        @ColorRes
        public static final int stripe_color_text_unselected_primary_default = 2393;
        @ColorRes
        public static final int stripe_color_text_unselected_secondary_default = 2394;
        @ColorRes
        public static final int stripe_control_normal_color_default = 2395;
        @ColorRes
        public static final int stripe_error_text_dark_theme = 2396;
        @ColorRes
        public static final int stripe_error_text_light_theme = 2397;
        @ColorRes
        public static final int stripe_swipe_start_payment_method = 2398;
        @ColorRes
        public static final int stripe_swipe_threshold_payment_method = 2399;
        @ColorRes
        public static final int stripe_text_color_secondary = 2400;
        @ColorRes
        public static final int stripe_title_text_color = 2401;
        @ColorRes
        public static final int stripe_toolbar_color_default = 2402;
        @ColorRes
        public static final int stripe_toolbar_color_default_dark = 2403;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2404;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2405;
        @ColorRes
        public static final int switch_thumb_material_dark = 2406;
        @ColorRes
        public static final int switch_thumb_material_light = 2407;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2408;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2409;
        @ColorRes
        public static final int test_mtrl_calendar_day = 2410;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 2411;
        @ColorRes
        public static final int text_helper_color = 2412;
        @ColorRes
        public static final int tooltip_background_dark = 2413;
        @ColorRes
        public static final int tooltip_background_light = 2414;
        /**
         * transparent (2415), zs_color_transparent (2467) and zui_color_transparent (2518) are
         * three distinct ids. Code that compares ids must not treat them as one.
         */
        @ColorRes
        public static final int transparent = 2415;
        @ColorRes
        public static final int uber_black = 2416;
        @ColorRes
        public static final int ucrop_color_active_aspect_ratio = 2417;
        @ColorRes
        public static final int ucrop_color_active_controls_color = 2418;
        /**
         * ucrop_color_black (2419), zs_color_black (2466) and zui_color_black_100 (2501) are
         * distinct ids as well. Only the names suggest they are related.
         */
        @ColorRes
        public static final int ucrop_color_black = 2419;
        @ColorRes
        public static final int ucrop_color_blaze_orange = 2420;
        @ColorRes
        public static final int ucrop_color_crop_background = 2421;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2422;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2423;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2424;
        @ColorRes
        public static final int ucrop_color_default_logo = 2425;
        @ColorRes
        public static final int ucrop_color_ebony_clay = 2426;
        @ColorRes
        public static final int ucrop_color_heather = 2427;
        @ColorRes
        public static final int ucrop_color_inactive_aspect_ratio = 2428;
        @ColorRes
        public static final int ucrop_color_inactive_controls_color = 2429;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2430;
        @ColorRes
        public static final int ucrop_color_statusbar = 2431;
        @ColorRes
        public static final int ucrop_color_toolbar = 2432;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2433;
        @ColorRes
        public static final int ucrop_color_white = 2434;
        @ColorRes
        public static final int ucrop_color_widget = 2435;
        @ColorRes
        public static final int ucrop_color_widget_active = 2436;
        @ColorRes
        public static final int ucrop_color_widget_background = 2437;
        @ColorRes
        public static final int ucrop_color_widget_rotate_angle = 2438;
        @ColorRes
        public static final int ucrop_color_widget_rotate_mid_line = 2439;
        @ColorRes
        public static final int ucrop_color_widget_text = 2440;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2441;
        @ColorRes
        public static final int yellow = 2442;
        @ColorRes
        public static final int zendesk_background_color = 2443;
        @ColorRes
        public static final int zs_article_attachment_list_divider_color = 2444;
        @ColorRes
        public static final int zs_article_attachment_row_background_color = 2445;
        @ColorRes
        public static final int zs_avatar_text_color = 2446;
        /**
         * The zs_avatar_view_color_ suffixes are zero-padded, so character order matches numeric
         * order. For n from 1 to 19 the id is 2446 + n, for example 05 gives 2451 and 19 gives
         * 2465. This holds only while no field is inserted between them.
         */
        @ColorRes
        public static final int zs_avatar_view_color_01 = 2447;
        @ColorRes
        public static final int zs_avatar_view_color_02 = 2448;
        @ColorRes
        public static final int zs_avatar_view_color_03 = 2449;
        @ColorRes
        public static final int zs_avatar_view_color_04 = 2450;
        @ColorRes
        public static final int zs_avatar_view_color_05 = 2451;
        @ColorRes
        public static final int zs_avatar_view_color_06 = 2452;
        @ColorRes
        public static final int zs_avatar_view_color_07 = 2453;
        @ColorRes
        public static final int zs_avatar_view_color_08 = 2454;
        @ColorRes
        public static final int zs_avatar_view_color_09 = 2455;
        @ColorRes
        public static final int zs_avatar_view_color_10 = 2456;
        @ColorRes
        public static final int zs_avatar_view_color_11 = 2457;
        @ColorRes
        public static final int zs_avatar_view_color_12 = 2458;
        @ColorRes
        public static final int zs_avatar_view_color_13 = 2459;
        @ColorRes
        public static final int zs_avatar_view_color_14 = 2460;
        @ColorRes
        public static final int zs_avatar_view_color_15 = 2461;
        @ColorRes
        public static final int zs_avatar_view_color_16 = 2462;
        @ColorRes
        public static final int zs_avatar_view_color_17 = 2463;
        @ColorRes
        public static final int zs_avatar_view_color_18 = 2464;
        @ColorRes
        public static final int zs_avatar_view_color_19 = 2465;
        @ColorRes
        public static final int zs_color_black = 2466;
        @ColorRes
        public static final int zs_color_transparent = 2467;
        @ColorRes
        public static final int zs_color_white = 2468;
        @ColorRes
        public static final int zs_fallback_text_color = 2469;
        @ColorRes
        public static final int zs_help_divider_color = 2470;
        @ColorRes
        public static final int zs_help_text_color_primary = 2471;
        @ColorRes
        public static final int zs_help_text_color_secondary = 2472;
        @ColorRes
        public static final int zs_help_voting_button_border = 2473;
        @ColorRes
        public static final int zs_help_voting_prompt_text = 2474;
        @ColorRes
        public static final int zs_request_agent_background_color = 2475;
        @ColorRes
        public static final int zs_request_attachment_indicator_color_inactive = 2476;
        @ColorRes
        public static final int zs_request_cell_label_color = 2477;
        @ColorRes
        public static final int zs_request_cell_label_color_error = 2478;
        @ColorRes
        public static final int zs_request_fallback_color_primary = 2479;
        @ColorRes
        public static final int zs_request_input_hint_color = 2480;
        @ColorRes
        public static final int zs_request_list_dark_text_color = 2481;
        @ColorRes
        public static final int zs_request_list_default_item_background = 2482;
        @ColorRes
        public static final int zs_request_list_empty_background = 2483;
        @ColorRes
        public static final int zs_request_list_light_text_color = 2484;
        @ColorRes
        public static final int zs_request_list_text_color = 2485;
        @ColorRes
        public static final int zs_request_list_white = 2486;
        @ColorRes
        public static final int zs_request_message_composer_send_btn_color_inactive = 2487;
        @ColorRes
        public static final int zs_request_toolbar_progress_bar_background_color = 2488;
        @ColorRes
        public static final int zs_request_user_background_color = 2489;
        @ColorRes
        public static final int zs_request_user_background_color_error = 2490;
        @ColorRes
        public static final int zs_request_user_background_image_color_error = 2491;
        @ColorRes
        public static final int zui_action_option_background_color = 2492;
        @ColorRes
        public static final int zui_action_option_text_color = 2493;
        @ColorRes
        public static final int zui_attachment_indicator_color_inactive = 2494;
        @ColorRes
        public static final int zui_avatar_view_text_color = 2495;
        @ColorRes
        public static final int zui_banner_lost_connection_background_color = 2496;
        @ColorRes
        public static final int zui_banner_lost_connection_text_color = 2497;
        @ColorRes
        public static final int zui_cell_pending_indicator_color = 2498;
        @ColorRes
        public static final int zui_color_accent = 2499;
        /**
         * Character order is not numeric order for unpadded suffixes. zui_color_black_100 (2501)
         * therefore sits between _07 (2500) and _12 (2502), so the black_ ids cannot be computed
         * from their suffix numbers.
         */
        @ColorRes
        public static final int zui_color_black_07 = 2500;
        @ColorRes
        public static final int zui_color_black_100 = 2501;
        @ColorRes
        public static final int zui_color_black_12 = 2502;
        @ColorRes
        public static final int zui_color_black_13 = 2503;
        @ColorRes
        public static final int zui_color_black_34 = 2504;
        @ColorRes
        public static final int zui_color_black_38 = 2505;
        @ColorRes
        public static final int zui_color_black_54 = 2506;
        @ColorRes
        public static final int zui_color_black_60 = 2507;
        @ColorRes
        public static final int zui_color_black_87 = 2508;
        @ColorRes
        public static final int zui_color_disabled = 2509;
        /**
         * zui_color_grey_400 and the _red_300 and _red_600 fields further down are placed by name,
         * like the rest of this group. Their suffixes play no part in the value.
         */
        @ColorRes
        public static final int zui_color_grey_400 = 2510;
        @ColorRes
        public static final int zui_color_light_grey = 2511;
        @ColorRes
        public static final int zui_color_platinum = 2512;
        @ColorRes
        public static final int zui_color_primary = 2513;
        @ColorRes
        public static final int zui_color_primary_dark = 2514;
        @ColorRes
        public static final int zui_color_red_300 = 2515;
        @ColorRes
        public static final int zui_color_red_600 = 2516;
        @ColorRes
        public static final int zui_color_surface_disabled = 2517;
        @ColorRes
        public static final int zui_color_transparent = 2518;
        /**
         * The white_ suffixes 100, 60 and 80 happen to sort as 2519, 2520 and 2521. That is
         * because '1' sorts before '6' and '8', not because of their numeric size.
         */
        @ColorRes
        public static final int zui_color_white_100 = 2519;
        @ColorRes
        public static final int zui_color_white_60 = 2520;
        @ColorRes
        public static final int zui_color_white_80 = 2521;
        @ColorRes
        public static final int zui_divider_color = 2522;
        @ColorRes
        public static final int zui_error_background_color = 2523;
        @ColorRes
        public static final int zui_error_text_color = 2524;
        @ColorRes
        public static final int zui_icon_background_color = 2525;
        /**
         * zui_input_box_hint_color, _disabled and _enabled take 2526, 2527 and 2528. The shorter
         * name sorts first because it is a prefix of the other two.
         */
        @ColorRes
        public static final int zui_input_box_hint_color = 2526;
        @ColorRes
        public static final int zui_input_box_hint_color_disabled = 2527;
        @ColorRes
        public static final int zui_input_box_hint_color_enabled = 2528;
        @ColorRes
        public static final int zui_input_box_send_btn_color_inactive = 2529;
        @ColorRes
        public static final int zui_notification_indicator_color = 2530;
        @ColorRes
        public static final int zui_progress_toolbar_background_color = 2531;
        @ColorRes
        public static final int zui_response_bubble_color = 2532;
        @ColorRes
        public static final int zui_text_color_dark_primary = 2533;
        @ColorRes
        public static final int zui_text_color_dark_secondary = 2534;
        @ColorRes
        public static final int zui_text_color_light_primary = 2535;
        @ColorRes
        public static final int zui_text_color_light_primary_dark = 2536;
        @ColorRes
        public static final int zui_text_color_light_white = 2537;
        /**
         * zui_window_background_color is the last color and takes 2538, the highest value in this
         * class. A name sorting after it would get 2539, and no earlier id would move.
         */
        @ColorRes
        public static final int zui_window_background_color = 2538;
    }
}
