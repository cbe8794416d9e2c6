package com.telvavan.android.scoopandroid;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds resource ids as static final int constants. Each one is a constant expression, so javac
 * copies the value into every class that reads it. Changing a number here only takes effect once
 * those classes are recompiled; a class that is not recompiled keeps the old number. Because they
 * are constants, they can also be used as annotation element values and as switch case labels,
 * where a non-final field could not. No two entries in this file share a number, in either nested
 * class, so a number maps back to exactly one name.
 */
public final class R2 {

    /**
     * The lower-case class name mirrors the resource type, so references read R2.string.name.
     * Entries are sorted by name in plain character-code order and numbered consecutively with no
     * gaps. The 271 entries run from 7480 to 7750 (7480 + 270 = 7750). Adding, removing or
     * renaming an entry therefore shifts the number of every entry sorted after it.
     */
    public static final class string {
        @StringRes
        public static final int CreditCardNumberHelp = 7480;
        @StringRes
        public static final int ExpirationDateHelp = 7481;
        @StringRes
        public static final int SecurityCodeHelp = 7482;
        @StringRes
        public static final int ZipHelp = 7483;
        @StringRes
        public static final int abc_action_bar_home_description = 7484;
        @StringRes
        public static final int abc_action_bar_up_description = 7485;
        @StringRes
        public static final int abc_action_menu_overflow_description = 7486;
        @StringRes
        public static final int abc_action_mode_done = 7487;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 7488;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 7489;
        @StringRes
        public static final int abc_capital_off = 7490;
        @StringRes
        public static final int abc_capital_on = 7491;
        @StringRes
        public static final int abc_font_family_body_1_material = 7492;
        @StringRes
        public static final int abc_font_family_body_2_material = 7493;
        @StringRes
        public static final int abc_font_family_button_material = 7494;
        @StringRes
        public static final int abc_font_family_caption_material = 7495;
        @StringRes
        public static final int abc_font_family_display_1_material = 7496;
        @StringRes
        public static final int abc_font_family_display_2_material = 7497;
        @StringRes
        public static final int abc_font_family_display_3_material = 7498;
        @StringRes
        public static final int abc_font_family_display_4_material = 7499;
        @StringRes
        public static final int abc_font_family_headline_material = 7500;
        @StringRes
        public static final int abc_font_family_menu_material = 7501;
        @StringRes
        public static final int abc_font_family_subhead_material = 7502;
        @StringRes
        public static final int abc_font_family_title_material = 7503;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 7504;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 7505;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 7506;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 7507;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 7508;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 7509;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 7510;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 7511;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 7512;
        @StringRes
        public static final int abc_prepend_shortcut_label = 7513;
        @StringRes
        public static final int abc_search_hint = 7514;
        @StringRes
        public static final int abc_searchview_description_clear = 7515;
        @StringRes
        public static final int abc_searchview_description_query = 7516;
        @StringRes
        public static final int abc_searchview_description_search = 7517;
        @StringRes
        public static final int abc_searchview_description_submit = 7518;
        @StringRes
        public static final int abc_searchview_description_voice = 7519;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 7520;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 7521;
        @StringRes
        public static final int abc_toolbar_collapse_description = 7522;
        @StringRes
        public static final int about_blocks_detail = 7523;
        @StringRes
        public static final int about_blocks_title = 7524;
        /**
         * The ac_ entries come before the acc_ entries (7573 onward) because '_' (95) sorts below
         * 'c' (99). The underscore is compared as a character, not skipped as a separator.
         */
        @StringRes
        public static final int ac_account_email_hint = 7525;
        @StringRes
        public static final int ac_account_info_add_photo_instructions = 7526;
        @StringRes
        public static final int ac_account_info_no_profile_photo = 7527;
        @StringRes
        public static final int ac_account_info_verify_cant_find = 7528;
        @StringRes
        public static final int ac_account_info_verify_detail = 7529;
        @StringRes
        public static final int ac_account_info_verify_title = 7530;
        @StringRes
        public static final int ac_account_invalid_email = 7531;
        @StringRes
        public static final int ac_account_invalid_name = 7532;
        @StringRes
        public static final int ac_account_invalid_password = 7533;
        @StringRes
        public static final int ac_account_invalid_phone = 7534;
        @StringRes
        public static final int ac_account_name_hint = 7535;
        @StringRes
        public static final int ac_account_password_detail = 7536;
        @StringRes
        public static final int ac_account_password_hint = 7537;
        @StringRes
        public static final int ac_account_password_title = 7538;
        @StringRes
        public static final int ac_account_phone_desc = 7539;
        @StringRes
        public static final int ac_account_phone_enter_your_phone_number = 7540;
        @StringRes
        public static final int ac_account_phone_hint = 7541;
        @StringRes
        public static final int ac_account_phone_hint_format = 7542;
        @StringRes
        public static final int ac_account_terms = 7543;
        @StringRes
        public static final int ac_account_work_email_subtext = 7544;
        @StringRes
        public static final int ac_account_wrong_length_name = 7545;
        @StringRes
        public static final int ac_cant_find_verify_detail = 7546;
        @StringRes
        public static final int ac_cant_find_verify_title = 7547;
        @StringRes
        public static final int ac_create_profile_detail = 7548;
        @StringRes
        public static final int ac_create_profile_title = 7549;
        @StringRes
        public static final int ac_email_registered_contact_care = 7550;
        @StringRes
        public static final int ac_email_registered_detail = 7551;
        @StringRes
        public static final int ac_email_registered_sign_in = 7552;
        @StringRes
        public static final int ac_email_registered_title = 7553;
        @StringRes
        public static final int ac_email_registered_update_email = 7554;
        @StringRes
        public static final int ac_no_car = 7555;
        @StringRes
        public static final int ac_phone_2fa_actionbar_register = 7556;
        @StringRes
        public static final int ac_phone_2fa_actionbar_verify = 7557;
        @StringRes
        public static final int ac_verify_code_verified = 7558;
        @StringRes
        public static final int ac_verify_email_added_support_email = 7559;
        @StringRes
        public static final int ac_verify_phone_error_resending = 7560;
        @StringRes
        public static final int ac_verify_phone_hint = 7561;
        @StringRes
        public static final int ac_verify_phone_incorrect_length = 7562;
        @StringRes
        public static final int ac_verify_phone_loading = 7563;
        @StringRes
        public static final int ac_verify_phone_please_verify = 7564;
        @StringRes
        public static final int ac_verify_phone_please_verify_full_number = 7565;
        @StringRes
        public static final int ac_verify_phone_request_code_resent = 7566;
        @StringRes
        public static final int ac_verify_phone_request_new_code = 7567;
        @StringRes
        public static final int ac_verify_phone_resending_new_code = 7568;
        @StringRes
        public static final int ac_verify_phone_title = 7569;
        @StringRes
        public static final int ac_verify_phone_verified = 7570;
        @StringRes
        public static final int ac_verify_phone_verifying_new_code = 7571;
        @StringRes
        public static final int ac_work_email_hint = 7572;
        @StringRes
        public static final int acc_label_card_number = 7573;
        @StringRes
        public static final int acc_label_card_number_node = 7574;
        @StringRes
        public static final int acc_label_cvc_node = 7575;
        @StringRes
        public static final int acc_label_expiry_date = 7576;
        @StringRes
        public static final int acc_label_expiry_date_node = 7577;
        @StringRes
        public static final int acc_label_zip = 7578;
        @StringRes
        public static final int acc_label_zip_short = 7579;
        @StringRes
        public static final int accessibility_arrow = 7580;
        @StringRes
        public static final int accessibility_back = 7581;
        @StringRes
        public static final int accessibility_call_name = 7582;
        @StringRes
        public static final int accessibility_car = 7583;
        @StringRes
        public static final int accessibility_caution = 7584;
        @StringRes
        public static final int accessibility_celebrate_emoji = 7585;
        @StringRes
        public static final int accessibility_close = 7586;
        @StringRes
        public static final int accessibility_collapse = 7587;
        @StringRes
        public static final int accessibility_credit_card_details = 7588;
        @StringRes
        public static final int accessibility_driver = 7589;
        @StringRes
        public static final int accessibility_edit_photo = 7590;
        @StringRes
        public static final int accessibility_info = 7591;
        @StringRes
        public static final int accessibility_rider = 7592;
        @StringRes
        public static final int accessibility_schedule_to_drive = 7593;
        @StringRes
        public static final int accessibility_text_name = 7594;
        @StringRes
        public static final int accessibility_verified = 7595;
        /**
         * A name that is a prefix of another sorts first, so account is 7596 and account_and is
         * 7597.
         */
        @StringRes
        public static final int account = 7596;
        @StringRes
        public static final int account_and = 7597;
        @StringRes
        public static final int account_hold_accept_policy = 7598;
        @StringRes
        public static final int account_hold_action_bar_update_payment = 7599;
        @StringRes
        public static final int account_hold_completed_description_payment_method = 7600;
        @StringRes
        public static final int account_hold_completed_ok = 7601;
        @StringRes
        public static final int account_hold_completed_title = 7602;
        @StringRes
        public static final int account_hold_get_help = 7603;
        @StringRes
        public static final int account_hold_payment_updated = 7604;
        @StringRes
        public static final int account_hold_steps = 7605;
        @StringRes
        public static final int account_hold_submit_policy_acceptance = 7606;
        @StringRes
        public static final int account_hold_title_contact_support = 7607;
        @StringRes
        public static final int account_hold_title_payment = 7608;
        @StringRes
        public static final int account_hold_title_policies = 7609;
        @StringRes
        public static final int account_hold_unable_to_display_hold = 7610;
        @StringRes
        public static final int account_hold_unknown_description = 7611;
        @StringRes
        public static final int account_hold_unknown_title = 7612;
        @StringRes
        public static final int account_hold_update = 7613;
        @StringRes
        public static final int account_hold_update_payment = 7614;
        @StringRes
        public static final int account_hold_update_payment_method = 7615;
        @StringRes
        public static final int action_accept_top_favorite_request = 7616;
        @StringRes
        public static final int action_add_top_favorite = 7617;
        @StringRes
        public static final int action_bar_done = 7618;
        @StringRes
        public static final int action_bar_edit = 7619;
        @StringRes
        public static final int action_bar_title_carpool_favorites = 7620;
        @StringRes
        public static final int action_call_carpooler = 7621;
        @StringRes
        public static final int action_close = 7622;
        @StringRes
        public static final int action_decline_top_favorite_request = 7623;
        @StringRes
        public static final int action_delete_top_favorite_request = 7624;
        @StringRes
        public static final int action_forgot = 7625;
        @StringRes
        public static final int action_move_to_favorites = 7626;
        @StringRes
        public static final int action_remove_favorite = 7627;
        @StringRes
        public static final int action_remove_from_top_favorites = 7628;
        @StringRes
        public static final int action_resend_invite = 7629;
        @StringRes
        public static final int action_sign_in = 7630;
        @StringRes
        public static final int action_text_carpooler = 7631;
        @StringRes
        public static final int add = 7632;
        @StringRes
        public static final int add_address_label_limit = 7633;
        @StringRes
        public static final int add_bank_account_hint = 7634;
        @StringRes
        public static final int add_bank_invalid_account = 7635;
        @StringRes
        public static final int add_bank_invalid_routing = 7636;
        @StringRes
        public static final int add_bank_routing_hint = 7637;
        @StringRes
        public static final int add_bank_successful = 7638;
        @StringRes
        public static final int add_card = 7639;
        @StringRes
        public static final int add_favorite_add = 7640;
        @StringRes
        public static final int add_favorite_fail = 7641;
        @StringRes
        public static final int add_favorite_msg = 7642;
        @StringRes
        public static final int add_favorite_search_hint = 7643;
        @StringRes
        public static final int add_from_contacts = 7644;
        @StringRes
        public static final int add_invite_error = 7645;
        @StringRes
        public static final int add_invite_error_duplicate = 7646;
        @StringRes
        public static final int add_invite_error_own_account = 7647;
        @StringRes
        public static final int add_invite_success = 7648;
        @StringRes
        public static final int add_invites = 7649;
        @StringRes
        public static final int add_invites_none = 7650;
        @StringRes
        public static final int add_photo_edit_photo = 7651;
        @StringRes
        public static final int add_photo_error = 7652;
        @StringRes
        public static final int add_photo_select_source = 7653;
        @StringRes
        public static final int add_photo_success = 7654;
        @StringRes
        public static final int add_top_favorite_msg = 7655;
        @StringRes
        public static final int add_top_favorite_not_registered_detail = 7656;
        @StringRes
        public static final int add_top_favorite_not_registered_title = 7657;
        /**
         * added (7658) comes after every add_ entry because '_' (95) sorts below 'e' (101). It
         * does not sit next to add (7632).
         */
        @StringRes
        public static final int added = 7658;
        @StringRes
        public static final int address_city_required = 7659;
        @StringRes
        public static final int address_country_invalid = 7660;
        @StringRes
        public static final int address_county_required = 7661;
        @StringRes
        public static final int address_label_address = 7662;
        @StringRes
        public static final int address_label_address_line1 = 7663;
        @StringRes
        public static final int address_label_address_line1_optional = 7664;
        @StringRes
        public static final int address_label_address_line2 = 7665;
        @StringRes
        public static final int address_label_address_line2_optional = 7666;
        @StringRes
        public static final int address_label_address_optional = 7667;
        @StringRes
        public static final int address_label_apt = 7668;
        @StringRes
        public static final int address_label_apt_optional = 7669;
        @StringRes
        public static final int address_label_city = 7670;
        @StringRes
        public static final int address_label_city_optional = 7671;
        @StringRes
        public static final int address_label_country = 7672;
        @StringRes
        public static final int address_label_county = 7673;
        @StringRes
        public static final int address_label_county_optional = 7674;
        @StringRes
        public static final int address_label_name = 7675;
        @StringRes
        public static final int address_label_name_optional = 7676;
        @StringRes
        public static final int address_label_other_hint = 7677;
        @StringRes
        public static final int address_label_phone_number = 7678;
        @StringRes
        public static final int address_label_phone_number_optional = 7679;
        @StringRes
        public static final int address_label_postal_code = 7680;
        @StringRes
        public static final int address_label_postal_code_optional = 7681;
        @StringRes
        public static final int address_label_postcode = 7682;
        @StringRes
        public static final int address_label_postcode_optional = 7683;
        @StringRes
        public static final int address_label_province = 7684;
        @StringRes
        public static final int address_label_province_optional = 7685;
        @StringRes
        public static final int address_label_region_generic = 7686;
        @StringRes
        public static final int address_label_region_generic_optional = 7687;
        @StringRes
        public static final int address_label_state = 7688;
        @StringRes
        public static final int address_label_state_optional = 7689;
        @StringRes
        public static final int address_label_zip_code = 7690;
        @StringRes
        public static final int address_label_zip_code_optional = 7691;
        @StringRes
        public static final int address_label_zip_postal_code = 7692;
        @StringRes
        public static final int address_label_zip_postal_code_optional = 7693;
        @StringRes
        public static final int address_name_required = 7694;
        @StringRes
        public static final int address_phone_number_required = 7695;
        @StringRes
        public static final int address_postal_code_invalid = 7696;
        @StringRes
        public static final int address_postcode_invalid = 7697;
        @StringRes
        public static final int address_province_required = 7698;
        @StringRes
        public static final int address_region_generic_required = 7699;
        @StringRes
        public static final int address_required = 7700;
        @StringRes
        public static final int address_shipping_address = 7701;
        @StringRes
        public static final int address_state_required = 7702;
        @StringRes
        public static final int address_zip_invalid = 7703;
        @StringRes
        public static final int address_zip_postal_invalid = 7704;
        @StringRes
        public static final int already_have_a_commute_account_sign_in = 7705;
        @StringRes
        public static final int amex_short = 7706;
        @StringRes
        public static final int analytics_event_log_done = 7707;
        @StringRes
        public static final int analytics_event_log_menu_item_title = 7708;
        @StringRes
        public static final int analytics_event_log_share = 7709;
        @StringRes
        public static final int analytics_event_log_title = 7710;
        @StringRes
        public static final int androidx_startup = 7711;
        @StringRes
        public static final int app_link_host = 7712;
        @StringRes
        public static final int app_link_path = 7713;
        @StringRes
        public static final int app_link_scheme = 7714;
        @StringRes
        public static final int app_name = 7715;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 7716;
        @StringRes
        public static final int appearance = 7717;
        @StringRes
        public static final int apply = 7718;
        @StringRes
        public static final int articles_list_fragment_error_message = 7719;
        @StringRes
        public static final int articles_list_fragment_no_articles_found = 7720;
        @StringRes
        public static final int ask_request_list_failed_request_message = 7721;
        @StringRes
        public static final int back = 7722;
        @StringRes
        public static final int backup_commute_action_bar_title = 7723;
        @StringRes
        public static final int backup_commute_employer_sponsored = 7724;
        @StringRes
        public static final int backup_commute_not_sponsored = 7725;
        @StringRes
        public static final int backup_commute_scoop_sponsored = 7726;
        @StringRes
        public static final int backupcommute_confirm_go_to_trips = 7727;
        @StringRes
        public static final int backupcommute_confirmation_detail_point_one = 7728;
        @StringRes
        public static final int backupcommute_confirmation_detail_point_two = 7729;
        @StringRes
        public static final int backupcommute_confirmation_open_lyft = 7730;
        @StringRes
        public static final int backupcommute_confirmation_subtitle = 7731;
        @StringRes
        public static final int backupcommute_confirmation_title = 7732;
        @StringRes
        public static final int backupcommute_detail_claim_credit_lyft = 7733;
        @StringRes
        public static final int backupcommute_detail_credit_breakdown_details = 7734;
        @StringRes
        public static final int backupcommute_detail_credit_breakdown_free = 7735;
        @StringRes
        public static final int backupcommute_detail_credit_breakdown_header = 7736;
        @StringRes
        public static final int backupcommute_detail_credit_breakdown_total = 7737;
        @StringRes
        public static final int backupcommute_detail_description_free_lyft = 7738;
        @StringRes
        public static final int backupcommute_detail_description_not_reimbursed = 7739;
        @StringRes
        public static final int backupcommute_detail_description_partial_lyft = 7740;
        @StringRes
        public static final int backupcommute_detail_eligibility_header = 7741;
        @StringRes
        public static final int backupcommute_detail_eligibility_title_general = 7742;
        @StringRes
        public static final int backupcommute_detail_eligibility_title_lyft = 7743;
        @StringRes
        public static final int backupcommute_detail_get_ride = 7744;
        @StringRes
        public static final int backupcommute_detail_title_free_lyft = 7745;
        @StringRes
        public static final int backupcommute_detail_title_not_reimbursable_lyft = 7746;
        @StringRes
        public static final int backupcommute_detail_title_not_reimbursable_transit = 7747;
        @StringRes
        public static final int backupcommute_detail_title_not_reimbursable_uber = 7748;
        @StringRes
        public static final int backupcommute_detail_title_partial_lyft = 7749;
        /**
         * This is the last string id, 7750. The style ids do not continue from here; they start at
         * 10665. The two ranges do not overlap, so a string id can never equal a style id.
         */
        @StringRes
        public static final int backupcommute_detail_view_transit_options = 7750;
    }

    /**
     * Follows the same rules as the string class: sorted by character code and numbered
     * consecutively. The 56 entries run from 10665 to 10720 (10665 + 55 = 10720). Inserting a name
     * renumbers every style sorted after it, and callers compiled against the old numbers keep
     * them until they are recompiled.
     */
    public static final class style {
        @StyleRes
        public static final int _article_attachment_row_container = 10665;
        @StyleRes
        public static final int _article_attachment_row_filename_text = 10666;
        @StyleRes
        public static final int _article_attachment_row_filesize_text = 10667;
        @StyleRes
        public static final int _article_voting_button_frame = 10668;
        @StyleRes
        public static final int _articles_list_fragment_empty_view = 10669;
        @StyleRes
        public static final int _view_article_container = 10670;
        @StyleRes
        public static final int _view_article_content_webview = 10671;
        @StyleRes
        public static final int _view_article_details_progress = 10672;
        /**
         * Upper-case letters inside a name are compared by character code too.
         * amu_Bubble_TextAppearance_Dark (10673) comes before amu_ClusterIcon_TextAppearance
         * (10675) because 'B' < 'C', and Dark comes before Light.
         */
        @StyleRes
        public static final int amu_Bubble_TextAppearance_Dark = 10673;
        @StyleRes
        public static final int amu_Bubble_TextAppearance_Light = 10674;
        @StyleRes
        public static final int amu_ClusterIcon_TextAppearance = 10675;
        @StyleRes
        public static final int com_facebook_activity_theme = 10676;
        @StyleRes
        public static final int com_facebook_auth_dialog = 10677;
        @StyleRes
        public static final int com_facebook_auth_dialog_instructions_textview = 10678;
        @StyleRes
        public static final int com_facebook_button = 10679;
        @StyleRes
        public static final int com_facebook_button_like = 10680;
        @StyleRes
        public static final int com_facebook_button_send = 10681;
        @StyleRes
        public static final int com_facebook_button_share = 10682;
        @StyleRes
        public static final int com_facebook_loginview_default_style = 10683;
        @StyleRes
        public static final int dialog_fade_and_scale = 10684;
        @StyleRes
        public static final int favoriteButton = 10685;
        @StyleRes
        public static final int filledDestructiveButton = 10686;
        @StyleRes
        public static final int filledNeutralButton = 10687;
        @StyleRes
        public static final int filledPrimaryButton = 10688;
        @StyleRes
        public static final int filledTertiaryButton = 10689;
        @StyleRes
        public static final int filledWarningButton = 10690;
        @StyleRes
        public static final int number_picker = 10691;
        @StyleRes
        public static final int outlinedDestructiveButton = 10692;
        @StyleRes
        public static final int outlinedNeutralButton = 10693;
        /**
         * outlinedNeutralButton (10693) comes before outlinedNeutralSelectorButton (10694) because
         * 'B' (66) sorts below 'S' (83). A name is not placed before another just because it is
         * shorter.
         */
        @StyleRes
        public static final int outlinedNeutralSelectorButton = 10694;
        @StyleRes
        public static final int outlinedPrimaryButton = 10695;
        @StyleRes
        public static final int outlinedTertiaryButton = 10696;
        @StyleRes
        public static final int outlinedWarningButton = 10697;
        @StyleRes
        public static final int selectorImageOverlay = 10698;
        @StyleRes
        public static final int textDestructiveButton = 10699;
        @StyleRes
        public static final int textNeutralButton = 10700;
        @StyleRes
        public static final int textPrimaryButton = 10701;
        @StyleRes
        public static final int textTertiaryButton = 10702;
        @StyleRes
        public static final int textWarningButton = 10703;
        @StyleRes
        public static final int tooltip_bubble_text = 10704;
        @StyleRes
        public static final int ucrop_ImageViewWidgetIcon = 10705;
        @StyleRes
        public static final int ucrop_TextViewCropAspectRatio = 10706;
        @StyleRes
        public static final int ucrop_TextViewWidget = 10707;
        @StyleRes
        public static final int ucrop_TextViewWidgetText = 10708;
        @StyleRes
        public static final int ucrop_WrapperIconState = 10709;
        @StyleRes
        public static final int ucrop_WrapperRotateButton = 10710;
        @StyleRes
        public static final int zs_article_attachment_list = 10711;
        @StyleRes
        public static final int zs_article_attachment_row_container = 10712;
        @StyleRes
        public static final int zs_article_attachment_row_filename_text = 10713;
        @StyleRes
        public static final int zs_article_attachment_row_filesize_text = 10714;
        @StyleRes
        public static final int zs_article_voting_button_frame = 10715;
        @StyleRes
        public static final int zs_articles_list_fragment_empty_view = 10716;
        @StyleRes
        public static final int zs_contact_us_fab = 10717;
        @StyleRes
        public static final int zs_view_article_container = 10718;
        @StyleRes
        public static final int zs_view_article_content_webview = 10719;
        /**
         * This is the last style id, 10720. A new style sorting after every existing name would
         * get 10721, and no existing number would change.
         */
        @StyleRes
        public static final int zs_view_article_details_progress = 10720;
    }
}
