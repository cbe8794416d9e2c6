package com.telvavan.android.scoopandroid;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/** Resource-constant class with nested styleable and style ID constants, which are plain
 * integer identifiers for Android styleable attributes and theme styles.
 */
public final class R2 {
  /**
   * Style IDs run from 9382 to 9512 and rise by one per entry in declaration order with no gaps,
   * so there are 131 constants (9512 - 9382 + 1). A new entry needs a value that no other constant
   * in R2 holds. If two styles both held 9400, they could not both be case labels in one switch,
   * because duplicate labels do not compile.
   */
  public static final class style {
    /**
     * Each field is static final with a literal value, so it is a compile-time constant. The
     * compiler copies the number into every class that reads it, and those classes keep the old
     * number until they are rebuilt. This is also what lets these fields appear in annotation
     * arguments and switch case labels.
     */
    @StyleRes public static final int AlertDialogDestructive = 9382;
    @StyleRes public static final int AlertDialogStyle = 9383;
    @StyleRes public static final int AlertDialog_AppCompat = 9384;
    @StyleRes public static final int AlertDialog_AppCompat_Light = 9385;
    @StyleRes public static final int AndroidThemeColorAccentYellow = 9386;
    @StyleRes public static final int Animation_AppCompat_Dialog = 9387;
    @StyleRes public static final int Animation_AppCompat_DropDownUp = 9388;
    @StyleRes public static final int Animation_AppCompat_Tooltip = 9389;
    @StyleRes public static final int Animation_Design_BottomSheetDialog = 9390;
    @StyleRes public static final int Animation_Material3_BottomSheetDialog = 9391;
    @StyleRes public static final int Animation_Material3_SideSheetDialog = 9392;
    @StyleRes public static final int Animation_Material3_SideSheetDialog_Left = 9393;
    @StyleRes public static final int Animation_Material3_SideSheetDialog_Right = 9394;
    @StyleRes public static final int Animation_MaterialComponents_BottomSheetDialog = 9395;
    @StyleRes public static final int AppBaseTheme = 9396;
    @StyleRes public static final int AppTheme = 9397;
    @StyleRes public static final int AppThemeNoActionBar = 9398;
    @StyleRes public static final int AppThemedBottomSheetDialog = 9399;
    @StyleRes public static final int BaseButtonStyle = 9400;
    @StyleRes public static final int BaseStripe3DS2EditText = 9401;
    @StyleRes public static final int BaseStripe3DS2TextInputLayout = 9402;
    @StyleRes public static final int BaseStripe3DS2Theme = 9403;
    /**
     * A Java identifier cannot hold a dot, so underscores separate the parts of each style name.
     * Base_AlertDialog_AppCompat and Base_AlertDialog_AppCompat_Light share everything up to the
     * last part, which is why related styles sort next to each other here.
     */
    @StyleRes public static final int Base_AlertDialog_AppCompat = 9404;
    @StyleRes public static final int Base_AlertDialog_AppCompat_Light = 9405;
    @StyleRes public static final int Base_Animation_AppCompat_Dialog = 9406;
    @StyleRes public static final int Base_Animation_AppCompat_DropDownUp = 9407;
    @StyleRes public static final int Base_Animation_AppCompat_Tooltip = 9408;
    @StyleRes public static final int Base_CardView = 9409;
    @StyleRes public static final int Base_DialogWindowTitleBackground_AppCompat = 9410;
    @StyleRes public static final int Base_DialogWindowTitle_AppCompat = 9411;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9412;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9413;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9414;
    @StyleRes public static final int Base_TextAppearance_AppCompat = 9415;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Body1 = 9416;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Body2 = 9417;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Button = 9418;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Caption = 9419;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Display1 = 9420;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Display2 = 9421;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Display3 = 9422;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Display4 = 9423;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Headline = 9424;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Inverse = 9425;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Large = 9426;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9427;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large =
        9428;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small =
        9429;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Medium = 9430;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9431;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Menu = 9432;
    @StyleRes public static final int Base_TextAppearance_AppCompat_SearchResult = 9433;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9434;
    @StyleRes public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9435;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Small = 9436;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9437;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Subhead = 9438;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9439;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Title = 9440;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9441;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Tooltip = 9442;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9443;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9444;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse =
        9445;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title =
        9446;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse =
        9447;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9448;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title =
        9449;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button = 9450;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored =
        9451;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored =
        9452;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse =
        9453;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9454;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header =
        9455;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large =
        9456;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small =
        9457;
    @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9458;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9459;
    @StyleRes public static final int Base_TextAppearance_Material3_Search = 9460;
    @StyleRes public static final int Base_TextAppearance_MaterialComponents_Badge = 9461;
    @StyleRes public static final int Base_TextAppearance_MaterialComponents_Button = 9462;
    @StyleRes public static final int Base_TextAppearance_MaterialComponents_Headline6 = 9463;
    @StyleRes public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 9464;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9465;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9466;
    @StyleRes public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title =
        9467;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat = 9468;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9469;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dark = 9470;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9471;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dialog = 9472;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9473;
    @StyleRes public static final int Base_ThemeOverlay_AppCompat_Light = 9474;
    @StyleRes
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 9475;
    @StyleRes public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 9476;
    @StyleRes public static final int Base_ThemeOverlay_Material3_Dialog = 9477;
    @StyleRes public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 9478;
    @StyleRes
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 9479;
    @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9480;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9481;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework =
        9482;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework =
        9483;
    @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog =
        9484;
    @StyleRes public static final int Base_Theme_AppCompat = 9485;
    @StyleRes public static final int Base_Theme_AppCompat_CompactMenu = 9486;
    @StyleRes public static final int Base_Theme_AppCompat_Dialog = 9487;
    @StyleRes public static final int Base_Theme_AppCompat_DialogWhenLarge = 9488;
    @StyleRes public static final int Base_Theme_AppCompat_Dialog_Alert = 9489;
    @StyleRes public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9490;
    @StyleRes public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9491;
    @StyleRes public static final int Base_Theme_AppCompat_Light = 9492;
    @StyleRes public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9493;
    @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog = 9494;
    @StyleRes public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9495;
    @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9496;
    @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9497;
    @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9498;
    @StyleRes public static final int Base_Theme_Material3_Dark = 9499;
    @StyleRes public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 9500;
    @StyleRes public static final int Base_Theme_Material3_Dark_Dialog = 9501;
    @StyleRes public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 9502;
    @StyleRes public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 9503;
    @StyleRes public static final int Base_Theme_Material3_Dark_SideSheetDialog = 9504;
    @StyleRes public static final int Base_Theme_Material3_Light = 9505;
    @StyleRes public static final int Base_Theme_Material3_Light_BottomSheetDialog = 9506;
    @StyleRes public static final int Base_Theme_Material3_Light_Dialog = 9507;
    @StyleRes public static final int Base_Theme_Material3_Light_DialogWhenLarge = 9508;
    @StyleRes public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 9509;
    @StyleRes public static final int Base_Theme_Material3_Light_SideSheetDialog = 9510;
    @StyleRes public static final int Base_Theme_MaterialComponents = 9511;
    @StyleRes public static final int Base_Theme_MaterialComponents_Bridge = 9512;
  }

  /**
   * Styleable IDs run from 12776 to 12893 and rise by one per entry in declaration order, so there
   * are 118 constants (12893 - 12776 + 1). Names take the form Group_attribute, such as
   * Toolbar_title or Transition_duration, and all entries of a group sit together.
   */
  public static final class styleable {
    @StyleableRes public static final int Toolbar_contentInsetStart = 12776;
    @StyleableRes public static final int Toolbar_contentInsetStartWithNavigation = 12777;
    @StyleableRes public static final int Toolbar_logo = 12778;
    @StyleableRes public static final int Toolbar_logoDescription = 12779;
    @StyleableRes public static final int Toolbar_maxButtonHeight = 12780;
    @StyleableRes public static final int Toolbar_menu = 12781;
    @StyleableRes public static final int Toolbar_navigationContentDescription = 12782;
    @StyleableRes public static final int Toolbar_navigationIcon = 12783;
    @StyleableRes public static final int Toolbar_popupTheme = 12784;
    @StyleableRes public static final int Toolbar_subtitle = 12785;
    @StyleableRes public static final int Toolbar_subtitleTextAppearance = 12786;
    @StyleableRes public static final int Toolbar_subtitleTextColor = 12787;
    @StyleableRes public static final int Toolbar_title = 12788;
    @StyleableRes public static final int Toolbar_titleMargin = 12789;
    @StyleableRes public static final int Toolbar_titleMarginBottom = 12790;
    @StyleableRes public static final int Toolbar_titleMarginEnd = 12791;
    @StyleableRes public static final int Toolbar_titleMarginStart = 12792;
    @StyleableRes public static final int Toolbar_titleMarginTop = 12793;
    @StyleableRes public static final int Toolbar_titleMargins = 12794;
    @StyleableRes public static final int Toolbar_titleTextAppearance = 12795;
    @StyleableRes public static final int Toolbar_titleTextColor = 12796;
    /**
     * An android_ segment after the group name, as in Tooltip_android_text, marks an attribute
     * from the platform's android namespace. Attributes without it, like Tooltip_backgroundTint,
     * are not from that namespace. The segment is part of the name, so Tooltip_android_text and a
     * Tooltip_text would be two separate constants.
     */
    @StyleableRes public static final int Tooltip_android_layout_margin = 12797;
    @StyleableRes public static final int Tooltip_android_minHeight = 12798;
    @StyleableRes public static final int Tooltip_android_minWidth = 12799;
    @StyleableRes public static final int Tooltip_android_padding = 12800;
    @StyleableRes public static final int Tooltip_android_text = 12801;
    @StyleableRes public static final int Tooltip_android_textAppearance = 12802;
    @StyleableRes public static final int Tooltip_android_textColor = 12803;
    @StyleableRes public static final int Tooltip_backgroundTint = 12804;
    @StyleableRes public static final int Transform_android_elevation = 12805;
    @StyleableRes public static final int Transform_android_rotation = 12806;
    @StyleableRes public static final int Transform_android_rotationX = 12807;
    @StyleableRes public static final int Transform_android_rotationY = 12808;
    @StyleableRes public static final int Transform_android_scaleX = 12809;
    @StyleableRes public static final int Transform_android_scaleY = 12810;
    @StyleableRes public static final int Transform_android_transformPivotX = 12811;
    @StyleableRes public static final int Transform_android_transformPivotY = 12812;
    @StyleableRes public static final int Transform_android_translationX = 12813;
    @StyleableRes public static final int Transform_android_translationY = 12814;
    @StyleableRes public static final int Transform_android_translationZ = 12815;
    @StyleableRes public static final int Transform_transformPivotTarget = 12816;
    /**
     * Several groups repeat an attribute name, such as Transition_duration at 12821 and
     * ViewTransition_duration at 12851. The group prefix is what keeps these constants distinct,
     * so dropping or changing it would make two entries collide by name.
     */
    @StyleableRes public static final int Transition_android_id = 12817;
    @StyleableRes public static final int Transition_autoTransition = 12818;
    @StyleableRes public static final int Transition_constraintSetEnd = 12819;
    @StyleableRes public static final int Transition_constraintSetStart = 12820;
    @StyleableRes public static final int Transition_duration = 12821;
    @StyleableRes public static final int Transition_layoutDuringTransition = 12822;
    @StyleableRes public static final int Transition_motionInterpolator = 12823;
    @StyleableRes public static final int Transition_pathMotionArc = 12824;
    @StyleableRes public static final int Transition_staggered = 12825;
    @StyleableRes public static final int Transition_transitionDisable = 12826;
    @StyleableRes public static final int Transition_transitionFlags = 12827;
    @StyleableRes public static final int UserImageLayout_size = 12828;
    @StyleableRes public static final int Variant_constraints = 12829;
    @StyleableRes public static final int Variant_region_heightLessThan = 12830;
    @StyleableRes public static final int Variant_region_heightMoreThan = 12831;
    @StyleableRes public static final int Variant_region_widthLessThan = 12832;
    @StyleableRes public static final int Variant_region_widthMoreThan = 12833;
    @StyleableRes public static final int VerificationEditText_numberOfCharacters = 12834;
    @StyleableRes public static final int View_android_focusable = 12835;
    @StyleableRes public static final int View_android_theme = 12836;
    @StyleableRes public static final int View_paddingEnd = 12837;
    @StyleableRes public static final int View_paddingStart = 12838;
    @StyleableRes public static final int View_theme = 12839;
    /**
     * The ViewBackgroundHelper entries follow View_theme instead of coming before it. So the order
     * is by group and then by attribute within the group, not by plain character order of the
     * whole name. Values still rise by one across the group boundary, from 12839 to 12840.
     */
    @StyleableRes public static final int ViewBackgroundHelper_android_background = 12840;
    @StyleableRes public static final int ViewBackgroundHelper_backgroundTint = 12841;
    @StyleableRes public static final int ViewBackgroundHelper_backgroundTintMode = 12842;
    @StyleableRes public static final int ViewPager2_android_orientation = 12843;
    @StyleableRes public static final int ViewStubCompat_android_id = 12844;
    @StyleableRes public static final int ViewStubCompat_android_inflatedId = 12845;
    @StyleableRes public static final int ViewStubCompat_android_layout = 12846;
    @StyleableRes public static final int ViewTransition_SharedValue = 12847;
    @StyleableRes public static final int ViewTransition_SharedValueId = 12848;
    @StyleableRes public static final int ViewTransition_android_id = 12849;
    @StyleableRes public static final int ViewTransition_clearsTag = 12850;
    @StyleableRes public static final int ViewTransition_duration = 12851;
    @StyleableRes public static final int ViewTransition_ifTagNotSet = 12852;
    @StyleableRes public static final int ViewTransition_ifTagSet = 12853;
    @StyleableRes public static final int ViewTransition_motionInterpolator = 12854;
    @StyleableRes public static final int ViewTransition_motionTarget = 12855;
    @StyleableRes public static final int ViewTransition_onStateTransition = 12856;
    @StyleableRes public static final int ViewTransition_pathMotionArc = 12857;
    @StyleableRes public static final int ViewTransition_setsTag = 12858;
    @StyleableRes public static final int ViewTransition_transitionDisable = 12859;
    @StyleableRes public static final int ViewTransition_upDuration = 12860;
    @StyleableRes public static final int ViewTransition_viewTransitionMode = 12861;
    @StyleableRes public static final int WorkCalendarDaysView_workCalendarDaysViewType = 12862;
    @StyleableRes
    public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 12863;
    @StyleableRes
    public static final int com_facebook_like_view_com_facebook_foreground_color = 12864;
    @StyleableRes
    public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 12865;
    @StyleableRes public static final int com_facebook_like_view_com_facebook_object_id = 12866;
    @StyleableRes public static final int com_facebook_like_view_com_facebook_object_type = 12867;
    @StyleableRes public static final int com_facebook_like_view_com_facebook_style = 12868;
    @StyleableRes
    public static final int com_facebook_login_view_com_facebook_confirm_logout = 12869;
    @StyleableRes
    public static final int com_facebook_login_view_com_facebook_login_button_radius = 12870;
    @StyleableRes
    public static final int com_facebook_login_view_com_facebook_login_button_transparency = 12871;
    @StyleableRes public static final int com_facebook_login_view_com_facebook_login_text = 12872;
    @StyleableRes public static final int com_facebook_login_view_com_facebook_logout_text = 12873;
    @StyleableRes public static final int com_facebook_login_view_com_facebook_tooltip_mode = 12874;
    @StyleableRes public static final int com_facebook_profile_picture_view_com_facebook_is_cropped =
        12875;
    @StyleableRes
    public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 12876;
    @StyleableRes public static final int include_constraintSet = 12877;
    @StyleableRes public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 12878;
    @StyleableRes public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 12879;
    @StyleableRes public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 12880;
    @StyleableRes public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 12881;
    @StyleableRes public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 12882;
    @StyleableRes public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 12883;
    @StyleableRes public static final int ucrop_UCropView_ucrop_dimmed_color = 12884;
    @StyleableRes public static final int ucrop_UCropView_ucrop_frame_color = 12885;
    @StyleableRes public static final int ucrop_UCropView_ucrop_frame_stroke_size = 12886;
    @StyleableRes public static final int ucrop_UCropView_ucrop_grid_color = 12887;
    @StyleableRes public static final int ucrop_UCropView_ucrop_grid_column_count = 12888;
    @StyleableRes public static final int ucrop_UCropView_ucrop_grid_row_count = 12889;
    @StyleableRes public static final int ucrop_UCropView_ucrop_grid_stroke_size = 12890;
    @StyleableRes public static final int ucrop_UCropView_ucrop_show_frame = 12891;
    @StyleableRes public static final int ucrop_UCropView_ucrop_show_grid = 12892;
    @StyleableRes public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12893;
  }
}
