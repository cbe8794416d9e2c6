package com.telvavan.android.scoopandroid;

import androidx.annotation.StyleableRes;

/**
 * Holder for int constants only: it has no instance fields or methods, and being final it cannot
 * be subclassed. Code reads the values through the nested class, as in
 * R2.styleable.Slider_thumbColor.
 */
public final class R2 {
  /**
   * Every field here is public static final int with a literal initializer, so each is a constant
   * expression. That lets them appear as switch case labels and annotation element values. It also
   * means the compiler copies the number into every class that reads it. If a value here changes,
   * classes compiled against the old value keep the old number until they are rebuilt too.
   */
  public static final class styleable {
    @StyleableRes
    public static final int ShimmerFrameLayout_shimmer_repeat_count = 12510;

    @StyleableRes
    public static final int ShimmerFrameLayout_shimmer_repeat_delay = 12511;

    @StyleableRes
    public static final int ShimmerFrameLayout_shimmer_repeat_mode = 12512;

    @StyleableRes
    public static final int ShimmerFrameLayout_shimmer_shape = 12513;

    @StyleableRes
    public static final int ShimmerFrameLayout_shimmer_tilt = 12514;

    @StyleableRes
    public static final int ShimmerFrameLayout_shimmer_width_ratio = 12515;

    /**
     * The numbers carry on straight across name prefixes with no gap: ShimmerFrameLayout ends at
     * 12515 and SideSheetBehavior_Layout starts at 12516. Grouping by prefix exists only in the
     * names. Nothing in the numbers marks where one group ends.
     */
    @StyleableRes
    public static final int SideSheetBehavior_Layout_android_elevation = 12516;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_android_maxHeight = 12517;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_android_maxWidth = 12518;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_backgroundTint = 12519;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_behavior_draggable = 12520;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 12521;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_shapeAppearance = 12522;

    @StyleableRes
    public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 12523;

    /**
     * Values rise by exactly one per field in declaration order, and declaration order follows the
     * names alphabetically. From 12510 to 12775 that makes 12775 - 12510 + 1 = 266 fields, each
     * with a distinct value. Any field added or renumbered must keep the values distinct. Two of
     * these constants with the same value, used as case labels in one switch, fail to compile as
     * duplicate labels.
     */
    @StyleableRes
    public static final int SignInButton_buttonSize = 12524;

    @StyleableRes
    public static final int SignInButton_colorScheme = 12525;

    @StyleableRes
    public static final int SignInButton_scopeUris = 12526;

    @StyleableRes
    public static final int Slider_android_enabled = 12527;

    @StyleableRes
    public static final int Slider_android_stepSize = 12528;

    @StyleableRes
    public static final int Slider_android_value = 12529;

    @StyleableRes
    public static final int Slider_android_valueFrom = 12530;

    @StyleableRes
    public static final int Slider_android_valueTo = 12531;

    @StyleableRes
    public static final int Slider_haloColor = 12532;

    @StyleableRes
    public static final int Slider_haloRadius = 12533;

    @StyleableRes
    public static final int Slider_labelBehavior = 12534;

    @StyleableRes
    public static final int Slider_labelStyle = 12535;

    @StyleableRes
    public static final int Slider_minTouchTargetSize = 12536;

    @StyleableRes
    public static final int Slider_thumbColor = 12537;

    @StyleableRes
    public static final int Slider_thumbElevation = 12538;

    @StyleableRes
    public static final int Slider_thumbRadius = 12539;

    @StyleableRes
    public static final int Slider_thumbStrokeColor = 12540;

    @StyleableRes
    public static final int Slider_thumbStrokeWidth = 12541;

    @StyleableRes
    public static final int Slider_tickColor = 12542;

    @StyleableRes
    public static final int Slider_tickColorActive = 12543;

    @StyleableRes
    public static final int Slider_tickColorInactive = 12544;

    @StyleableRes
    public static final int Slider_tickRadiusActive = 12545;

    @StyleableRes
    public static final int Slider_tickRadiusInactive = 12546;

    @StyleableRes
    public static final int Slider_tickVisible = 12547;

    @StyleableRes
    public static final int Slider_trackColor = 12548;

    @StyleableRes
    public static final int Slider_trackColorActive = 12549;

    @StyleableRes
    public static final int Slider_trackColorInactive = 12550;

    @StyleableRes
    public static final int Slider_trackHeight = 12551;

    /**
     * Snackbar_* (12552 to 12554) and SnackbarLayout_* (12555 to 12564) are separate prefixes with
     * their own runs of numbers. A switch meant for one prefix should not take case labels from
     * the other, even though the values sit next to each other.
     */
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 12552;

    @StyleableRes
    public static final int Snackbar_snackbarStyle = 12553;

    @StyleableRes
    public static final int Snackbar_snackbarTextViewStyle = 12554;

    @StyleableRes
    public static final int SnackbarLayout_actionTextColorAlpha = 12555;

    @StyleableRes
    public static final int SnackbarLayout_android_maxWidth = 12556;

    @StyleableRes
    public static final int SnackbarLayout_animationMode = 12557;

    @StyleableRes
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12558;

    @StyleableRes
    public static final int SnackbarLayout_backgroundTint = 12559;

    @StyleableRes
    public static final int SnackbarLayout_backgroundTintMode = 12560;

    @StyleableRes
    public static final int SnackbarLayout_elevation = 12561;

    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 12562;

    @StyleableRes
    public static final int SnackbarLayout_shapeAppearance = 12563;

    @StyleableRes
    public static final int SnackbarLayout_shapeAppearanceOverlay = 12564;

    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 12565;

    @StyleableRes
    public static final int Spinner_android_entries = 12566;

    @StyleableRes
    public static final int Spinner_android_popupBackground = 12567;

    @StyleableRes
    public static final int Spinner_android_prompt = 12568;

    @StyleableRes
    public static final int Spinner_popupTheme = 12569;

    /**
     * State_* (12570 to 12571), StateListDrawable_* (12572 to 12577), StateListDrawableItem_*
     * (12578) and StateSet_* (12579) share the leading word but are four separate prefixes.
     * Sorting puts them next to each other.
     */
    @StyleableRes
    public static final int State_android_id = 12570;

    @StyleableRes
    public static final int State_constraints = 12571;

    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 12572;

    @StyleableRes
    public static final int StateListDrawable_android_dither = 12573;

    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 12574;

    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 12575;

    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 12576;

    @StyleableRes
    public static final int StateListDrawable_android_visible = 12577;

    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 12578;

    @StyleableRes
    public static final int StateSet_defaultState = 12579;

    /**
     * StickyListHeadersListView_* covers 25 values, 12580 to 12604. Its android_-prefixed fields
     * come first and the three without that prefix come last, as sorting places them.
     */
    @StyleableRes
    public static final int StickyListHeadersListView_android_cacheColorHint = 12580;

    @StyleableRes
    public static final int StickyListHeadersListView_android_choiceMode = 12581;

    @StyleableRes
    public static final int StickyListHeadersListView_android_clipToPadding = 12582;

    @StyleableRes
    public static final int StickyListHeadersListView_android_divider = 12583;

    @StyleableRes
    public static final int StickyListHeadersListView_android_dividerHeight = 12584;

    @StyleableRes
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 12585;

    @StyleableRes
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 12586;

    @StyleableRes
    public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 12587;

    @StyleableRes
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 12588;

    @StyleableRes
    public static final int StickyListHeadersListView_android_listSelector = 12589;

    @StyleableRes
    public static final int StickyListHeadersListView_android_overScrollMode = 12590;

    @StyleableRes
    public static final int StickyListHeadersListView_android_padding = 12591;

    @StyleableRes
    public static final int StickyListHeadersListView_android_paddingBottom = 12592;

    @StyleableRes
    public static final int StickyListHeadersListView_android_paddingLeft = 12593;

    @StyleableRes
    public static final int StickyListHeadersListView_android_paddingRight = 12594;

    @StyleableRes
    public static final int StickyListHeadersListView_android_paddingTop = 12595;

    @StyleableRes
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 12596;

    @StyleableRes
    public static final int StickyListHeadersListView_android_scrollbarStyle = 12597;

    @StyleableRes
    public static final int StickyListHeadersListView_android_scrollbars = 12598;

    @StyleableRes
    public static final int StickyListHeadersListView_android_scrollingCache = 12599;

    @StyleableRes
    public static final int StickyListHeadersListView_android_stackFromBottom = 12600;

    @StyleableRes
    public static final int StickyListHeadersListView_android_transcriptMode = 12601;

    @StyleableRes
    public static final int StickyListHeadersListView_hasStickyHeaders = 12602;

    @StyleableRes
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 12603;

    @StyleableRes
    public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 12604;

    @StyleableRes
    public static final int SwitchCompat_android_textOff = 12605;

    @StyleableRes
    public static final int SwitchCompat_android_textOn = 12606;

    @StyleableRes
    public static final int SwitchCompat_android_thumb = 12607;

    @StyleableRes
    public static final int SwitchCompat_showText = 12608;

    @StyleableRes
    public static final int SwitchCompat_splitTrack = 12609;

    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 12610;

    @StyleableRes
    public static final int SwitchCompat_switchPadding = 12611;

    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 12612;

    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 12613;

    @StyleableRes
    public static final int SwitchCompat_thumbTint = 12614;

    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 12615;

    @StyleableRes
    public static final int SwitchCompat_track = 12616;

    @StyleableRes
    public static final int SwitchCompat_trackTint = 12617;

    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 12618;

    @StyleableRes
    public static final int SwitchMaterial_useMaterialThemeColors = 12619;

    @StyleableRes
    public static final int TabItem_android_icon = 12620;

    @StyleableRes
    public static final int TabItem_android_layout = 12621;

    @StyleableRes
    public static final int TabItem_android_text = 12622;

    @StyleableRes
    public static final int TabLayout_tabBackground = 12623;

    @StyleableRes
    public static final int TabLayout_tabContentStart = 12624;

    @StyleableRes
    public static final int TabLayout_tabGravity = 12625;

    @StyleableRes
    public static final int TabLayout_tabIconTint = 12626;

    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 12627;

    @StyleableRes
    public static final int TabLayout_tabIndicator = 12628;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 12629;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationMode = 12630;

    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 12631;

    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 12632;

    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 12633;

    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 12634;

    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 12635;

    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 12636;

    @StyleableRes
    public static final int TabLayout_tabMinWidth = 12637;

    @StyleableRes
    public static final int TabLayout_tabMode = 12638;

    @StyleableRes
    public static final int TabLayout_tabPadding = 12639;

    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 12640;

    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 12641;

    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 12642;

    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 12643;

    @StyleableRes
    public static final int TabLayout_tabRippleColor = 12644;

    @StyleableRes
    public static final int TabLayout_tabSelectedTextAppearance = 12645;

    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 12646;

    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 12647;

    @StyleableRes
    public static final int TabLayout_tabTextColor = 12648;

    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 12649;

    /**
     * TextAppearance_android_fontFamily (12650) and TextAppearance_fontFamily (12662) are separate
     * fields with different values. The same holds for TextEffects_android_fontFamily (12666).
     * Picking one by the shorter name alone can select the wrong number.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 12650;

    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 12651;

    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 12652;

    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 12653;

    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 12654;

    @StyleableRes
    public static final int TextAppearance_android_textColor = 12655;

    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 12656;

    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 12657;

    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 12658;

    @StyleableRes
    public static final int TextAppearance_android_textSize = 12659;

    @StyleableRes
    public static final int TextAppearance_android_textStyle = 12660;

    @StyleableRes
    public static final int TextAppearance_android_typeface = 12661;

    @StyleableRes
    public static final int TextAppearance_fontFamily = 12662;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 12663;

    @StyleableRes
    public static final int TextAppearance_textAllCaps = 12664;

    @StyleableRes
    public static final int TextAppearance_textLocale = 12665;

    @StyleableRes
    public static final int TextEffects_android_fontFamily = 12666;

    @StyleableRes
    public static final int TextEffects_android_shadowColor = 12667;

    @StyleableRes
    public static final int TextEffects_android_shadowDx = 12668;

    @StyleableRes
    public static final int TextEffects_android_shadowDy = 12669;

    @StyleableRes
    public static final int TextEffects_android_shadowRadius = 12670;

    @StyleableRes
    public static final int TextEffects_android_text = 12671;

    @StyleableRes
    public static final int TextEffects_android_textSize = 12672;

    @StyleableRes
    public static final int TextEffects_android_textStyle = 12673;

    @StyleableRes
    public static final int TextEffects_android_typeface = 12674;

    @StyleableRes
    public static final int TextEffects_borderRound = 12675;

    @StyleableRes
    public static final int TextEffects_borderRoundPercent = 12676;

    @StyleableRes
    public static final int TextEffects_textFillColor = 12677;

    @StyleableRes
    public static final int TextEffects_textOutlineColor = 12678;

    @StyleableRes
    public static final int TextEffects_textOutlineThickness = 12679;

    @StyleableRes
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12680;

    /**
     * TextInputLayout_* is the largest prefix shown: 74 fields from 12681 to 12754. Lookups that
     * range over this prefix should rely on the named fields, not on offsets from the first one,
     * because a field added to the prefix would push every later number up.
     */
    @StyleableRes
    public static final int TextInputLayout_android_enabled = 12681;

    @StyleableRes
    public static final int TextInputLayout_android_hint = 12682;

    @StyleableRes
    public static final int TextInputLayout_android_maxEms = 12683;

    @StyleableRes
    public static final int TextInputLayout_android_maxWidth = 12684;

    @StyleableRes
    public static final int TextInputLayout_android_minEms = 12685;

    @StyleableRes
    public static final int TextInputLayout_android_minWidth = 12686;

    @StyleableRes
    public static final int TextInputLayout_android_textColorHint = 12687;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor = 12688;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode = 12689;

    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop = 12690;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12691;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 12692;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 12693;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart = 12694;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor = 12695;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeErrorColor = 12696;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 12697;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidthFocused = 12698;

    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 12699;

    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 12700;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 12701;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextColor = 12702;

    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 12703;

    @StyleableRes
    public static final int TextInputLayout_counterTextColor = 12704;

    @StyleableRes
    public static final int TextInputLayout_cursorColor = 12705;

    @StyleableRes
    public static final int TextInputLayout_cursorErrorColor = 12706;

    @StyleableRes
    public static final int TextInputLayout_endIconCheckable = 12707;

    @StyleableRes
    public static final int TextInputLayout_endIconContentDescription = 12708;

    @StyleableRes
    public static final int TextInputLayout_endIconDrawable = 12709;

    @StyleableRes
    public static final int TextInputLayout_endIconMinSize = 12710;

    @StyleableRes
    public static final int TextInputLayout_endIconMode = 12711;

    @StyleableRes
    public static final int TextInputLayout_endIconScaleType = 12712;

    @StyleableRes
    public static final int TextInputLayout_endIconTint = 12713;

    @StyleableRes
    public static final int TextInputLayout_endIconTintMode = 12714;

    @StyleableRes
    public static final int TextInputLayout_errorAccessibilityLiveRegion = 12715;

    @StyleableRes
    public static final int TextInputLayout_errorContentDescription = 12716;

    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 12717;

    @StyleableRes
    public static final int TextInputLayout_errorIconDrawable = 12718;

    @StyleableRes
    public static final int TextInputLayout_errorIconTint = 12719;

    @StyleableRes
    public static final int TextInputLayout_errorIconTintMode = 12720;

    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 12721;

    @StyleableRes
    public static final int TextInputLayout_errorTextColor = 12722;

    @StyleableRes
    public static final int TextInputLayout_expandedHintEnabled = 12723;

    @StyleableRes
    public static final int TextInputLayout_helperText = 12724;

    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 12725;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 12726;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextColor = 12727;

    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 12728;

    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 12729;

    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 12730;

    @StyleableRes
    public static final int TextInputLayout_hintTextColor = 12731;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 12732;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 12733;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 12734;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 12735;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 12736;

    @StyleableRes
    public static final int TextInputLayout_placeholderText = 12737;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextAppearance = 12738;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextColor = 12739;

    @StyleableRes
    public static final int TextInputLayout_prefixText = 12740;

    @StyleableRes
    public static final int TextInputLayout_prefixTextAppearance = 12741;

    @StyleableRes
    public static final int TextInputLayout_prefixTextColor = 12742;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearance = 12743;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearanceOverlay = 12744;

    @StyleableRes
    public static final int TextInputLayout_startIconCheckable = 12745;

    @StyleableRes
    public static final int TextInputLayout_startIconContentDescription = 12746;

    @StyleableRes
    public static final int TextInputLayout_startIconDrawable = 12747;

    @StyleableRes
    public static final int TextInputLayout_startIconMinSize = 12748;

    @StyleableRes
    public static final int TextInputLayout_startIconScaleType = 12749;

    @StyleableRes
    public static final int TextInputLayout_startIconTint = 12750;

    @StyleableRes
    public static final int TextInputLayout_startIconTintMode = 12751;

    @StyleableRes
    public static final int TextInputLayout_suffixText = 12752;

    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 12753;

    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 12754;

    @StyleableRes
    public static final int TextView_customFont = 12755;

    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 12756;

    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 12757;

    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 12758;

    @StyleableRes
    public static final int TitleAndSubtitleCellWithRightArrow_isFirstItem = 12759;

    @StyleableRes
    public static final int TitleAndSubtitleCellWithRightArrow_isLastItem = 12760;

    @StyleableRes
    public static final int TitleAndSubtitleCellWithRightArrow_isNextArrowVisible = 12761;

    @StyleableRes
    public static final int TitleAndSubtitleCellWithRightArrow_subtitle = 12762;

    @StyleableRes
    public static final int TitleAndSubtitleCellWithRightArrow_title = 12763;

    /**
     * The fields under this prefix keep a toggle_ segment in their names, unlike those under
     * TitleAndSubtitleCellWithRightArrow above. Code that builds or compares these names must
     * include that segment.
     */
    @StyleableRes
    public static final int TitleCellWithToggle_toggle_isFirstItem = 12764;

    @StyleableRes
    public static final int TitleCellWithToggle_toggle_isLastItem = 12765;

    @StyleableRes
    public static final int TitleCellWithToggle_toggle_title = 12766;

    @StyleableRes
    public static final int Toolbar_android_gravity = 12767;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 12768;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 12769;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 12770;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 12771;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 12772;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 12773;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 12774;

    /**
     * Highest value in this class. A field added after it in sort order would continue the
     * sequence at 12776.
     */
    @StyleableRes
    public static final int Toolbar_contentInsetRight = 12775;
  }
}
