package com.telvavan.android.scoopandroid;

import androidx.annotation.StyleableRes;

/**
 * Styleable attribute index constants used for resolving view styling.
 */
public final class R2 {
  
  /**
   * Every field below is a static final int set from a literal, which makes it a compile-time
   * constant. The Java compiler copies the number into each class that reads it, so a changed
   * value here only reaches callers after they are rebuilt. Because they are constants, they are
   * also legal in annotation arguments and switch case labels, where ordinary static fields are
   * not allowed. The StyleableRes annotation lets lint flag an unrelated int passed where one of
   * these is expected. Each name is the styleable group, an underscore, then the attribute, and
   * callers refer to these names directly, so renaming a field breaks every use of it.
   */
  public static final class styleable {
    
    /**
     * In this listing each value is one greater than the value before it, except at the single
     * jump noted further down. Give any added entry a value no other field uses. If two fields
     * share a value, they become the same case label and fail to compile together in one switch.
     */
    @StyleableRes
    public static final int Layout_layout_goneMarginBaseline = 11981;
    
    @StyleableRes
    public static final int Layout_layout_goneMarginBottom = 11982;
    
    @StyleableRes
    public static final int Layout_layout_goneMarginEnd = 11983;
    
    @StyleableRes
    public static final int Layout_layout_goneMarginLeft = 11984;
    
    @StyleableRes
    public static final int Layout_layout_goneMarginRight = 11985;
    
    @StyleableRes
    public static final int Layout_layout_goneMarginStart = 11986;
    
    @StyleableRes
    public static final int Layout_layout_goneMarginTop = 11987;
    
    @StyleableRes
    public static final int Layout_layout_marginBaseline = 11988;
    
    @StyleableRes
    public static final int Layout_layout_wrapBehaviorInParent = 11989;
    
    @StyleableRes
    public static final int Layout_maxHeight = 11990;
    
    @StyleableRes
    public static final int Layout_maxWidth = 11991;
    
    @StyleableRes
    public static final int Layout_minHeight = 11992;
    
    @StyleableRes
    public static final int Layout_minWidth = 11993;
    
    /**
     * The android_ segment after the group name follows the Android naming pattern for attributes
     * from the platform namespace. It is part of the field name and is needed to tell these fields
     * apart from the unprefixed attributes in the same group.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 11994;
    
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11995;
    
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 11996;
    
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 11997;
    
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 11998;
    
    @StyleableRes
    public static final int LinearLayoutCompat_divider = 11999;
    
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 12000;
    
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 12001;
    
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 12002;
    
    /**
     * LinearLayoutCompat_Layout is a separate group from LinearLayoutCompat, even though one name
     * starts with the other. A shared leading prefix does not mean a shared group, so take the
     * whole group name before the attribute part.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12003;
    
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 12004;
    
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 12005;
    
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 12006;
    
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType = 12007;
    
    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 12008;
    
    /**
     * ListItemCell attribute names begin with a capital letter, unlike the neighbouring groups.
     * The constant must keep that exact spelling, case included, so leave the capitals as they
     * are.
     */
    @StyleableRes
    public static final int ListItemCell_BottomSubtitleText = 12009;
    
    @StyleableRes
    public static final int ListItemCell_EntryText = 12010;
    
    @StyleableRes
    public static final int ListItemCell_IsFirstItem = 12011;
    
    @StyleableRes
    public static final int ListItemCell_IsLastItem = 12012;
    
    @StyleableRes
    public static final int ListItemCell_LeftIconResourceId = 12013;
    
    @StyleableRes
    public static final int ListItemCell_RightIconResourceId = 12014;
    
    @StyleableRes
    public static final int ListItemCell_SubtitleText = 12015;
    
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12016;
    
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 12017;
    
    @StyleableRes
    public static final int LoadingImageView_circleCrop = 12018;
    
    @StyleableRes
    public static final int LoadingImageView_imageAspectRatio = 12019;
    
    @StyleableRes
    public static final int LoadingImageView_imageAspectRatioAdjust = 12020;
    
    /**
     * The MapAttrs group runs without a break from 12021 to 12046, which is 26 entries: 12046
     * minus 12021, plus one. Any entry added to this group changes that span.
     */
    @StyleableRes
    public static final int MapAttrs_ambientEnabled = 12021;
    
    @StyleableRes
    public static final int MapAttrs_backgroundColor = 12022;
    
    @StyleableRes
    public static final int MapAttrs_cameraBearing = 12023;
    
    @StyleableRes
    public static final int MapAttrs_cameraMaxZoomPreference = 12024;
    
    @StyleableRes
    public static final int MapAttrs_cameraMinZoomPreference = 12025;
    
    @StyleableRes
    public static final int MapAttrs_cameraTargetLat = 12026;
    
    @StyleableRes
    public static final int MapAttrs_cameraTargetLng = 12027;
    
    @StyleableRes
    public static final int MapAttrs_cameraTilt = 12028;
    
    @StyleableRes
    public static final int MapAttrs_cameraZoom = 12029;
    
    @StyleableRes
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 12030;
    
    @StyleableRes
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 12031;
    
    @StyleableRes
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 12032;
    
    @StyleableRes
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12033;
    
    @StyleableRes
    public static final int MapAttrs_liteMode = 12034;
    
    @StyleableRes
    public static final int MapAttrs_mapId = 12035;
    
    @StyleableRes
    public static final int MapAttrs_mapType = 12036;
    
    @StyleableRes
    public static final int MapAttrs_uiCompass = 12037;
    
    @StyleableRes
    public static final int MapAttrs_uiMapToolbar = 12038;
    
    @StyleableRes
    public static final int MapAttrs_uiRotateGestures = 12039;
    
    @StyleableRes
    public static final int MapAttrs_uiScrollGestures = 12040;
    
    @StyleableRes
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 12041;
    
    @StyleableRes
    public static final int MapAttrs_uiTiltGestures = 12042;
    
    @StyleableRes
    public static final int MapAttrs_uiZoomControls = 12043;
    
    @StyleableRes
    public static final int MapAttrs_uiZoomGestures = 12044;
    
    @StyleableRes
    public static final int MapAttrs_useViewLifecycle = 12045;
    
    @StyleableRes
    public static final int MapAttrs_zOrderOnTop = 12046;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 12047;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 12048;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 12049;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 12050;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundTint = 12051;
    
    /**
     * MaterialAlertDialogTheme is its own group, distinct from MaterialAlertDialog above, despite
     * the common start of the name. The two runs do not overlap: 12047 to 12051 for
     * MaterialAlertDialog, then 12052 to 12057 here.
     */
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12052;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 12053;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12054;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12055;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12056;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12057;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 12058;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_popupElevation = 12059;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 12060;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 12061;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 12062;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 12063;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_simpleItems = 12064;
    
    @StyleableRes
    public static final int MaterialButton_android_background = 12065;
    
    @StyleableRes
    public static final int MaterialButton_android_checkable = 12066;
    
    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 12067;
    
    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 12068;
    
    @StyleableRes
    public static final int MaterialButton_android_insetRight = 12069;
    
    @StyleableRes
    public static final int MaterialButton_android_insetTop = 12070;
    
    @StyleableRes
    public static final int MaterialButton_backgroundTint = 12071;
    
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 12072;
    
    @StyleableRes
    public static final int MaterialButton_cornerRadius = 12073;
    
    @StyleableRes
    public static final int MaterialButton_elevation = 12074;
    
    @StyleableRes
    public static final int MaterialButton_icon = 12075;
    
    @StyleableRes
    public static final int MaterialButton_iconGravity = 12076;
    
    @StyleableRes
    public static final int MaterialButton_iconPadding = 12077;
    
    @StyleableRes
    public static final int MaterialButton_iconSize = 12078;
    
    @StyleableRes
    public static final int MaterialButton_iconTint = 12079;
    
    @StyleableRes
    public static final int MaterialButton_iconTintMode = 12080;
    
    @StyleableRes
    public static final int MaterialButton_rippleColor = 12081;
    
    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 12082;
    
    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 12083;
    
    @StyleableRes
    public static final int MaterialButton_strokeColor = 12084;
    
    @StyleableRes
    public static final int MaterialButton_strokeWidth = 12085;
    
    @StyleableRes
    public static final int MaterialButton_toggleCheckedStateOnClick = 12086;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_android_enabled = 12087;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 12088;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 12089;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 12090;
    
    /**
     * MaterialCalendar and MaterialCalendarItem are separate groups. The android_inset entries in
     * MaterialCalendarItem (12102 to 12105) differ from the same-named entries under
     * MaterialButton (12067 to 12070).
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 12091;
    
    @StyleableRes
    public static final int MaterialCalendar_backgroundTint = 12092;
    
    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 12093;
    
    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 12094;
    
    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 12095;
    
    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 12096;
    
    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 12097;
    
    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 12098;
    
    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 12099;
    
    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 12100;
    
    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 12101;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 12102;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 12103;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 12104;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 12105;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 12106;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 12107;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12108;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 12109;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 12110;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 12111;
    
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 12112;
    
    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 12113;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 12114;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconGravity = 12115;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 12116;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 12117;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 12118;
    
    @StyleableRes
    public static final int MaterialCardView_rippleColor = 12119;
    
    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 12120;
    
    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 12121;
    
    @StyleableRes
    public static final int MaterialCardView_state_dragged = 12122;
    
    @StyleableRes
    public static final int MaterialCardView_strokeColor = 12123;
    
    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 12124;
    
    @StyleableRes
    public static final int MaterialCheckBox_android_button = 12125;
    
    @StyleableRes
    public static final int MaterialCheckBox_buttonCompat = 12126;
    
    @StyleableRes
    public static final int MaterialCheckBox_buttonIcon = 12127;
    
    @StyleableRes
    public static final int MaterialCheckBox_buttonIconTint = 12128;
    
    @StyleableRes
    public static final int MaterialCheckBox_buttonIconTintMode = 12129;
    
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 12130;
    
    @StyleableRes
    public static final int MaterialCheckBox_centerIfNoTextEnabled = 12131;
    
    @StyleableRes
    public static final int MaterialCheckBox_checkedState = 12132;
    
    @StyleableRes
    public static final int MaterialCheckBox_errorAccessibilityLabel = 12133;
    
    @StyleableRes
    public static final int MaterialCheckBox_errorShown = 12134;
    
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 12135;
    
    /**
     * MaterialCheckBoxStates is a group of its own, not part of MaterialCheckBox. Its two entries,
     * 12136 and 12137, follow straight on from the last MaterialCheckBox value, 12135.
     */
    @StyleableRes
    public static final int MaterialCheckBoxStates_state_error = 12136;
    
    @StyleableRes
    public static final int MaterialCheckBoxStates_state_indeterminate = 12137;
    
    @StyleableRes
    public static final int MaterialDivider_dividerColor = 12138;
    
    @StyleableRes
    public static final int MaterialDivider_dividerInsetEnd = 12139;
    
    @StyleableRes
    public static final int MaterialDivider_dividerInsetStart = 12140;
    
    @StyleableRes
    public static final int MaterialDivider_dividerThickness = 12141;
    
    @StyleableRes
    public static final int MaterialDivider_lastItemDecorated = 12142;
    
    /**
     * The same attribute name appears in several groups, each with its own value. For example,
     * buttonTint is 12130 under MaterialCheckBox but 12143 here. Likewise, backgroundTint is
     * 12051, 12071, 12092 and 12160 under four different groups. These constants are not
     * interchangeable: use the one whose group prefix matches the styleable being read.
     */
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 12143;
    
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 12144;
    
    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 12145;
    
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 12146;
    
    @StyleableRes
    public static final int MaterialSwitch_thumbIcon = 12147;
    
    @StyleableRes
    public static final int MaterialSwitch_thumbIconSize = 12148;
    
    @StyleableRes
    public static final int MaterialSwitch_thumbIconTint = 12149;
    
    @StyleableRes
    public static final int MaterialSwitch_thumbIconTintMode = 12150;
    
    @StyleableRes
    public static final int MaterialSwitch_trackDecoration = 12151;
    
    @StyleableRes
    public static final int MaterialSwitch_trackDecorationTint = 12152;
    
    @StyleableRes
    public static final int MaterialSwitch_trackDecorationTintMode = 12153;
    
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 12154;
    
    /**
     * This group has both an android_lineHeight entry (12155) and a lineHeight entry (12156), and
     * MaterialTextView below repeats the pair as 12157 and 12159. Only the android_ segment tells
     * each pair apart, so keep it when picking a constant.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 12155;
    
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 12156;
    
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 12157;
    
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 12158;
    
    @StyleableRes
    public static final int MaterialTextView_lineHeight = 12159;
    
    @StyleableRes
    public static final int MaterialTimePicker_backgroundTint = 12160;
    
    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 12161;
    
    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 12162;
    
    @StyleableRes
    public static final int MaterialToolbar_logoAdjustViewBounds = 12163;
    
    @StyleableRes
    public static final int MaterialToolbar_logoScaleType = 12164;
    
    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 12165;
    
    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered = 12166;
    
    @StyleableRes
    public static final int MaterialToolbar_titleCentered = 12167;
    
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 12168;
    
    @StyleableRes
    public static final int MenuGroup_android_enabled = 12169;
    
    @StyleableRes
    public static final int MenuGroup_android_id = 12170;
    
    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 12171;
    
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 12172;
    
    @StyleableRes
    public static final int MenuGroup_android_visible = 12173;
    
    /**
     * MenuItem shares several attribute names with MenuGroup above, such as android_enabled,
     * android_id and android_visible, under different values. For example, android_enabled is
     * 12169 in MenuGroup and 12181 here. Choose by group, not by attribute name alone.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 12174;
    
    @StyleableRes
    public static final int MenuItem_actionProviderClass = 12175;
    
    @StyleableRes
    public static final int MenuItem_actionViewClass = 12176;
    
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 12177;
    
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 12178;
    
    @StyleableRes
    public static final int MenuItem_android_checkable = 12179;
    
    @StyleableRes
    public static final int MenuItem_android_checked = 12180;
    
    @StyleableRes
    public static final int MenuItem_android_enabled = 12181;
    
    @StyleableRes
    public static final int MenuItem_android_icon = 12182;
    
    @StyleableRes
    public static final int MenuItem_android_id = 12183;
    
    @StyleableRes
    public static final int MenuItem_android_menuCategory = 12184;
    
    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 12185;
    
    @StyleableRes
    public static final int MenuItem_android_onClick = 12186;
    
    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 12187;
    
    @StyleableRes
    public static final int MenuItem_android_title = 12188;
    
    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 12189;
    
    @StyleableRes
    public static final int MenuItem_android_visible = 12190;
    
    @StyleableRes
    public static final int MenuItem_contentDescription = 12191;
    
    @StyleableRes
    public static final int MenuItem_iconTint = 12192;
    
    @StyleableRes
    public static final int MenuItem_iconTintMode = 12193;
    
    @StyleableRes
    public static final int MenuItem_numericModifiers = 12194;
    
    @StyleableRes
    public static final int MenuItem_showAsAction = 12195;
    
    @StyleableRes
    public static final int MenuItem_tooltipText = 12196;
    
    @StyleableRes
    public static final int MenuView_android_headerBackground = 12197;
    
    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 12198;
    
    @StyleableRes
    public static final int MenuView_android_itemBackground = 12199;
    
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 12200;
    
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 12201;
    
    @StyleableRes
    public static final int MenuView_android_verticalDivider = 12202;
    
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 12203;
    
    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 12204;
    
    @StyleableRes
    public static final int MenuView_subMenuArrow = 12205;
    
    /**
     * The mock_ part belongs to the attribute name itself, not to the group. The group is
     * MockView, and the full attribute is mock_diagonalsColor and so on.
     */
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 12206;
    
    @StyleableRes
    public static final int MockView_mock_label = 12207;
    
    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 12208;
    
    @StyleableRes
    public static final int MockView_mock_labelColor = 12209;
    
    @StyleableRes
    public static final int MockView_mock_showDiagonals = 12210;
    
    @StyleableRes
    public static final int MockView_mock_showLabel = 12211;
    
    /**
     * Numbering jumps here from 12211 to 12223, so the values are not one unbroken run. Never
     * reach a neighbouring constant by adding to or subtracting from another one; always refer to
     * it by name.
     */
    @StyleableRes
    public static final int MotionEffect_motionEffect_alpha = 12223;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_end = 12224;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_move = 12225;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_start = 12226;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_strict = 12227;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_translationX = 12228;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_translationY = 12229;
    
    @StyleableRes
    public static final int MotionEffect_motionEffect_viewTransition = 12230;
    
    @StyleableRes
    public static final int MotionHelper_onHide = 12231;
    
    @StyleableRes
    public static final int MotionHelper_onShow = 12232;
    
    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 12233;
    
    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 12234;
    
    @StyleableRes
    public static final int MotionLabel_android_gravity = 12235;
    
    @StyleableRes
    public static final int MotionLabel_android_shadowRadius = 12236;
    
    @StyleableRes
    public static final int MotionLabel_android_text = 12237;
    
    @StyleableRes
    public static final int MotionLabel_android_textColor = 12238;
    
    @StyleableRes
    public static final int MotionLabel_android_textSize = 12239;
    
    @StyleableRes
    public static final int MotionLabel_android_textStyle = 12240;
    
    @StyleableRes
    public static final int MotionLabel_android_typeface = 12241;
    
    @StyleableRes
    public static final int MotionLabel_borderRound = 12242;
    
    @StyleableRes
    public static final int MotionLabel_borderRoundPercent = 12243;
    
    @StyleableRes
    public static final int MotionLabel_scaleFromTextSize = 12244;
    
    @StyleableRes
    public static final int MotionLabel_textBackground = 12245;
    
    @StyleableRes
    public static final int MotionLabel_textBackgroundPanX = 12246;
    
    @StyleableRes
    public static final int MotionLabel_textBackgroundPanY = 12247;
    
    @StyleableRes
    public static final int MotionLabel_textBackgroundRotate = 12248;
    
    @StyleableRes
    public static final int MotionLabel_textBackgroundZoom = 12249;
    
    @StyleableRes
    public static final int MotionLabel_textOutlineColor = 12250;
    
    @StyleableRes
    public static final int MotionLabel_textOutlineThickness = 12251;
    
    @StyleableRes
    public static final int MotionLabel_textPanX = 12252;
    
    /**
     * This is the highest value in the listing, 12253. The MotionLabel group spans 12233 to 12253,
     * 21 entries, without a break.
     */
    @StyleableRes
    public static final int MotionLabel_textPanY = 12253;
  }
}
