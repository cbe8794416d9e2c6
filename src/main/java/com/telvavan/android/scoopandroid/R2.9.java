package com.telvavan.android.scoopandroid;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds resource constants as static final ints with literal initializers, so each is a
 * compile-time constant. That lets them appear in switch case labels and as annotation arguments.
 * It also means javac copies the number into every class that uses it, so changing a value here
 * reaches callers only after they are recompiled.
 */
public final class R2 {

    /**
     * Drawable constants run from 3724 to 3926 with no gaps, 203 entries in all. Each value is one
     * more than the entry above it, and the names run in ascending character order. Nothing in
     * this file reads the numbers, so that ordering is kept by the listing itself, not checked.
     * Inserting a name in the middle means renumbering every later entry to keep it.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 3724;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 3725;
        @DrawableRes
        public static final int abc_btn_borderless_material = 3726;
        @DrawableRes
        public static final int abc_btn_check_material = 3727;
        @DrawableRes
        public static final int abc_btn_check_material_anim = 3728;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 3729;
        /**
         * The numeric suffixes _000 and _015 are part of the names and sort as characters, so _000
         * comes first and gets 3729, and _015 follows at 3730.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 3730;
        @DrawableRes
        public static final int abc_btn_colored_material = 3731;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 3732;
        @DrawableRes
        public static final int abc_btn_radio_material = 3733;
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 3734;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 3735;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 3736;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 3737;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 3738;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 3739;
        @DrawableRes
        public static final int abc_cab_background_top_material = 3740;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 3741;
        @DrawableRes
        public static final int abc_control_background_material = 3742;
        @DrawableRes
        public static final int abc_dialog_material_background = 3743;
        @DrawableRes
        public static final int abc_edit_text_material = 3744;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 3745;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 3746;
        @DrawableRes
        public static final int abc_ic_clear_material = 3747;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 3748;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 3749;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 3750;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 3751;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 3752;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 3753;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 3754;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 3755;
        @DrawableRes
        public static final int abc_ic_search_api_material = 3756;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 3757;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 3758;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 3759;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 3760;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 3761;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 3762;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 3763;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 3764;
        @DrawableRes
        public static final int abc_item_background_holo_light = 3765;
        @DrawableRes
        public static final int abc_list_divider_material = 3766;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 3767;
        @DrawableRes
        public static final int abc_list_focused_holo = 3768;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 3769;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 3770;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 3771;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 3772;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 3773;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 3774;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 3775;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 3776;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 3777;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 3778;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 3779;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 3780;
        @DrawableRes
        public static final int abc_ratingbar_material = 3781;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 3782;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 3783;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3784;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3785;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 3786;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 3787;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 3788;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 3789;
        @DrawableRes
        public static final int abc_seekbar_track_material = 3790;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 3791;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 3792;
        @DrawableRes
        public static final int abc_star_black_48dp = 3793;
        @DrawableRes
        public static final int abc_star_half_black_48dp = 3794;
        @DrawableRes
        public static final int abc_switch_thumb_material = 3795;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 3796;
        @DrawableRes
        public static final int abc_tab_indicator_material = 3797;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 3798;
        @DrawableRes
        public static final int abc_text_cursor_material = 3799;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl = 3800;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 3801;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 3802;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl = 3803;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 3804;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 3805;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl = 3806;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 3807;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 3808;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 3809;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 3810;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 3811;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 3812;
        @DrawableRes
        public static final int abc_textfield_search_material = 3813;
        @DrawableRes
        public static final int abc_vector_test = 3814;
        /**
         * Order follows character codes, not words. "abc_vector_test" precedes "ac_dot_current"
         * because the second character 'b' (98) is lower than 'c' (99). The abc_ block ends here
         * at 3814, and this entry takes the next value, 3815.
         */
        @DrawableRes
        public static final int ac_dot_current = 3815;
        @DrawableRes
        public static final int ac_dot_done = 3816;
        @DrawableRes
        public static final int ac_dot_future = 3817;
        @DrawableRes
        public static final int amex = 3818;
        @DrawableRes
        public static final int amex_back = 3819;
        @DrawableRes
        public static final int amu_bubble_mask = 3820;
        @DrawableRes
        public static final int amu_bubble_shadow = 3821;
        @DrawableRes
        public static final int avd_hide_password = 3822;
        @DrawableRes
        public static final int avd_show_password = 3823;
        @DrawableRes
        public static final int background_white = 3824;
        @DrawableRes
        public static final int belvedere_fam_icon_add = 3825;
        @DrawableRes
        public static final int belvedere_fam_icon_add_file = 3826;
        @DrawableRes
        public static final int belvedere_fam_icon_close = 3827;
        @DrawableRes
        public static final int belvedere_fam_icon_send = 3828;
        @DrawableRes
        public static final int belvedere_ic_camera = 3829;
        @DrawableRes
        public static final int belvedere_ic_camera_black = 3830;
        @DrawableRes
        public static final int belvedere_ic_check_bg = 3831;
        @DrawableRes
        public static final int belvedere_ic_check_circle = 3832;
        @DrawableRes
        public static final int belvedere_ic_close = 3833;
        @DrawableRes
        public static final int belvedere_ic_collections = 3834;
        @DrawableRes
        public static final int belvedere_ic_file = 3835;
        @DrawableRes
        public static final int belvedere_ic_image = 3836;
        @DrawableRes
        public static final int belvedere_round_corner_background = 3837;
        @DrawableRes
        public static final int belvedere_toolbar_shadow = 3838;
        @DrawableRes
        public static final int bottom_shadow = 3839;
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 3840;
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 3841;
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 3842;
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 3843;
        @DrawableRes
        public static final int btn_radio_off_mtrl = 3844;
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 3845;
        @DrawableRes
        public static final int btn_radio_on_mtrl = 3846;
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 3847;
        @DrawableRes
        public static final int button_lyft_background = 3848;
        @DrawableRes
        public static final int button_uber_background = 3849;
        @DrawableRes
        public static final int callout_arrow_bottom = 3850;
        @DrawableRes
        public static final int callout_arrow_top = 3851;
        @DrawableRes
        public static final int callout_bg = 3852;
        @DrawableRes
        public static final int car_36 = 3853;
        @DrawableRes
        public static final int car_48 = 3854;
        @DrawableRes
        public static final int cc_back = 3855;
        @DrawableRes
        public static final int celebrate_emoji = 3856;
        @DrawableRes
        public static final int circle_filled_white = 3857;
        @DrawableRes
        public static final int circle_grey = 3858;
        @DrawableRes
        public static final int circle_grey_outline = 3859;
        @DrawableRes
        public static final int com_appboy_ic_arrow_forward_white = 3860;
        @DrawableRes
        public static final int com_appboy_push_small_notification_icon = 3861;
        @DrawableRes
        public static final int com_facebook_auth_dialog_background = 3862;
        @DrawableRes
        public static final int com_facebook_auth_dialog_cancel_background = 3863;
        @DrawableRes
        public static final int com_facebook_auth_dialog_header_background = 3864;
        @DrawableRes
        public static final int com_facebook_button_background = 3865;
        @DrawableRes
        public static final int com_facebook_button_icon = 3866;
        @DrawableRes
        public static final int com_facebook_button_like_background = 3867;
        @DrawableRes
        public static final int com_facebook_button_like_icon_selected = 3868;
        @DrawableRes
        public static final int com_facebook_button_send_background = 3869;
        @DrawableRes
        public static final int com_facebook_button_send_icon_blue = 3870;
        @DrawableRes
        public static final int com_facebook_button_send_icon_white = 3871;
        @DrawableRes
        public static final int com_facebook_close = 3872;
        @DrawableRes
        public static final int com_facebook_favicon_blue = 3873;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_portrait = 3874;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_square = 3875;
        @DrawableRes
        public static final int com_facebook_send_button_icon = 3876;
        @DrawableRes
        public static final int com_facebook_tooltip_black_background = 3877;
        @DrawableRes
        public static final int com_facebook_tooltip_black_bottomnub = 3878;
        @DrawableRes
        public static final int com_facebook_tooltip_black_topnub = 3879;
        @DrawableRes
        public static final int com_facebook_tooltip_black_xout = 3880;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_background = 3881;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_bottomnub = 3882;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_topnub = 3883;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_xout = 3884;
        @DrawableRes
        public static final int common_full_open_on_phone = 3885;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 3886;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 3887;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 3888;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 3889;
        @DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 3890;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 3891;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 3892;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 3893;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 3894;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 3895;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 3896;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 3897;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 3898;
        @DrawableRes
        public static final int common_google_signin_btn_text_disabled = 3899;
        @DrawableRes
        public static final int common_google_signin_btn_text_light = 3900;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 3901;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 3902;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 3903;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 3904;
        @DrawableRes
        public static final int design_fab_background = 3905;
        @DrawableRes
        public static final int design_ic_visibility = 3906;
        @DrawableRes
        public static final int design_ic_visibility_off = 3907;
        @DrawableRes
        public static final int design_password_eye = 3908;
        @DrawableRes
        public static final int design_snackbar_background = 3909;
        @DrawableRes
        public static final int diners_club = 3910;
        @DrawableRes
        public static final int discover = 3911;
        @DrawableRes
        public static final int dotted_line_disabled = 3912;
        @DrawableRes
        public static final int edit_photo_bg = 3913;
        @DrawableRes
        public static final int ericka = 3914;
        @DrawableRes
        public static final int googleg_disabled_color_18 = 3915;
        @DrawableRes
        public static final int googleg_standard_color_18 = 3916;
        @DrawableRes
        public static final int ic_account = 3917;
        @DrawableRes
        public static final int ic_account_tab_off = 3918;
        @DrawableRes
        public static final int ic_account_tab_on = 3919;
        @DrawableRes
        public static final int ic_account_tab_selector = 3920;
        @DrawableRes
        public static final int ic_add_24 = 3921;
        @DrawableRes
        public static final int ic_add_circle_blue_24 = 3922;
        @DrawableRes
        public static final int ic_add_circle_dark_off_24 = 3923;
        @DrawableRes
        public static final int ic_add_circle_primary_24 = 3924;
        @DrawableRes
        public static final int ic_add_circle_warning_on_24 = 3925;
        /**
         * Last drawable entry at 3926. A drawable added after it in name order would take 3927
         * under the one-step rule. The id block starts at 6683, so the two ranges do not overlap
         * and no drawable constant shares a value with an id constant.
         */
        @DrawableRes
        public static final int ic_add_primary_on_24 = 3926;
    }

    /**
     * Id constants run from 6683 to 6779 with no gaps, 97 entries, under the same one-step,
     * name-ordered rule as the drawable block. Within each nested class every value is distinct,
     * so a switch over these constants cannot hit duplicate case labels.
     */
    public static final class id {
        @IdRes
        public static final int viewpager_right_arrow = 6683;
        @IdRes
        public static final int visible = 6684;
        @IdRes
        public static final int visible_removing_fragment_view_tag = 6685;
        @IdRes
        public static final int vote_was_this_helpful = 6686;
        /**
         * "web_view" and "webview" differ only by the underscore and are separate constants, 6687
         * and 6688. '_' (95) is lower than 'v' (118), so "web_view" sorts first. Swapping one for
         * the other compiles but refers to a different id.
         */
        @IdRes
        public static final int web_view = 6687;
        @IdRes
        public static final int webview = 6688;
        @IdRes
        public static final int west = 6689;
        @IdRes
        public static final int which_passenger_cancel = 6690;
        @IdRes
        public static final int white = 6691;
        @IdRes
        public static final int why_arrow = 6692;
        @IdRes
        public static final int why_container = 6693;
        @IdRes
        public static final int why_label = 6694;
        @IdRes
        public static final int why_text = 6695;
        @IdRes
        public static final int wide = 6696;
        @IdRes
        public static final int window = 6697;
        @IdRes
        public static final int with_icon = 6698;
        /**
         * "withinBounds" follows "with_icon" because '_' (95) is lower than 'i' (105). Mixed-case
         * names sort by raw character code, not alphabetically ignoring case.
         */
        @IdRes
        public static final int withinBounds = 6699;
        @IdRes
        public static final int work_icon = 6700;
        @IdRes
        public static final int work_label = 6701;
        @IdRes
        public static final int work_title = 6702;
        /**
         * A shorter name that is a prefix of a longer one sorts first. That is why "wrap" (6703)
         * precedes "wrap_content" (6704), which in turn precedes "wrap_content_constrained"
         * (6705).
         */
        @IdRes
        public static final int wrap = 6703;
        @IdRes
        public static final int wrap_content = 6704;
        @IdRes
        public static final int wrap_content_constrained = 6705;
        @IdRes
        public static final int wrap_reverse = 6706;
        @IdRes
        public static final int wrapper_controls = 6707;
        @IdRes
        public static final int wrapper_reset_rotate = 6708;
        @IdRes
        public static final int wrapper_rotate_by_angle = 6709;
        @IdRes
        public static final int wrapper_states = 6710;
        @IdRes
        public static final int x_left = 6711;
        @IdRes
        public static final int x_right = 6712;
        @IdRes
        public static final int yes_button = 6713;
        @IdRes
        public static final int zero_corner_chip = 6714;
        /**
         * "zs_" entries come before "zui_" entries because 's' (115) is lower than 'u' (117).
         */
        @IdRes
        public static final int zs_avatar_view_image_view = 6715;
        @IdRes
        public static final int zs_avatar_view_text_view = 6716;
        /**
         * The five toolbar avatar ids run from 6717 to 6721, one per numbered name. Code that
         * picks one by position can compute it as the _1 value plus (n - 1); for example, avatar 4
         * is 6717 + 3 = 6720. That holds only while these five stay adjacent and ordered.
         */
        @IdRes
        public static final int zs_request_toolbar_avatar_1 = 6717;
        @IdRes
        public static final int zs_request_toolbar_avatar_2 = 6718;
        @IdRes
        public static final int zs_request_toolbar_avatar_3 = 6719;
        @IdRes
        public static final int zs_request_toolbar_avatar_4 = 6720;
        @IdRes
        public static final int zs_request_toolbar_avatar_5 = 6721;
        @IdRes
        public static final int zui_action_option_name = 6722;
        @IdRes
        public static final int zui_agent_message_avatar = 6723;
        @IdRes
        public static final int zui_agent_message_cell_text_field = 6724;
        @IdRes
        public static final int zui_answer_bot_action_options_header = 6725;
        @IdRes
        public static final int zui_article_icon = 6726;
        @IdRes
        public static final int zui_article_snippet = 6727;
        @IdRes
        public static final int zui_article_title = 6728;
        @IdRes
        public static final int zui_avatar_image = 6729;
        @IdRes
        public static final int zui_avatar_letter = 6730;
        @IdRes
        public static final int zui_cell_action_options_container = 6731;
        @IdRes
        public static final int zui_cell_agent_file_view = 6732;
        @IdRes
        public static final int zui_cell_agent_image_view = 6733;
        @IdRes
        public static final int zui_cell_agent_message = 6734;
        @IdRes
        public static final int zui_cell_end_user_file_view = 6735;
        @IdRes
        public static final int zui_cell_end_user_image = 6736;
        @IdRes
        public static final int zui_cell_end_user_message = 6737;
        @IdRes
        public static final int zui_cell_file_app_icon = 6738;
        @IdRes
        public static final int zui_cell_file_container = 6739;
        @IdRes
        public static final int zui_cell_file_description = 6740;
        @IdRes
        public static final int zui_cell_file_upload_progress = 6741;
        @IdRes
        public static final int zui_cell_label_message = 6742;
        @IdRes
        public static final int zui_cell_label_supplementary_label = 6743;
        @IdRes
        public static final int zui_cell_label_text_field = 6744;
        @IdRes
        public static final int zui_cell_status_view = 6745;
        @IdRes
        public static final int zui_cell_typing_indicator_image = 6746;
        @IdRes
        public static final int zui_container_web_view = 6747;
        @IdRes
        public static final int zui_dialog_input = 6748;
        @IdRes
        public static final int zui_dialog_input_layout = 6749;
        @IdRes
        public static final int zui_dialog_message = 6750;
        @IdRes
        public static final int zui_dialog_negative_button = 6751;
        @IdRes
        public static final int zui_dialog_positive_button = 6752;
        @IdRes
        public static final int zui_dialog_title = 6753;
        @IdRes
        public static final int zui_end_user_message_cell_text_field = 6754;
        @IdRes
        public static final int zui_failed_message_delete = 6755;
        @IdRes
        public static final int zui_failed_message_retry = 6756;
        @IdRes
        public static final int zui_file_cell_name = 6757;
        @IdRes
        public static final int zui_first_article_suggestion = 6758;
        @IdRes
        public static final int zui_header_article_suggestions = 6759;
        @IdRes
        public static final int zui_image_cell_image = 6760;
        @IdRes
        public static final int zui_input_box = 6761;
        @IdRes
        public static final int zui_lost_connection_button = 6762;
        @IdRes
        public static final int zui_lost_connection_label = 6763;
        @IdRes
        public static final int zui_lost_connection_view = 6764;
        @IdRes
        public static final int zui_message_copy = 6765;
        @IdRes
        public static final int zui_navbar = 6766;
        /**
         * "zui_progressBar" and "zui_progressbar" differ only in the case of one letter and are
         * distinct constants, 6767 and 6768. 'B' (66) is lower than 'b' (98), so the capitalised
         * form sorts first. Choosing the wrong one compiles silently.
         */
        @IdRes
        public static final int zui_progressBar = 6767;
        @IdRes
        public static final int zui_progressbar = 6768;
        @IdRes
        public static final int zui_recycler_view = 6769;
        @IdRes
        public static final int zui_response_option_text = 6770;
        @IdRes
        public static final int zui_response_options_recycler = 6771;
        @IdRes
        public static final int zui_second_article_suggestion = 6772;
        @IdRes
        public static final int zui_system_message_text = 6773;
        @IdRes
        public static final int zui_third_article_suggestion = 6774;
        @IdRes
        public static final int zui_toolbar = 6775;
        @IdRes
        public static final int zui_view_input_box = 6776;
        @IdRes
        public static final int zui_view_messaging = 6777;
        @IdRes
        public static final int zui_webview = 6778;
        /**
         * Last id entry at 6779. "zuia_" follows every "zui_" name because '_' (95) is lower than
         * 'a' (97).
         */
        @IdRes
        public static final int zuia_bottom_sheet_container = 6779;
    }
}
