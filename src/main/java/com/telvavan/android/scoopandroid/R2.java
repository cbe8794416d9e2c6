package com.telvavan.android.scoopandroid;
import androidx.annotation.StyleableRes;

/**
 * Holds class-wide int constants only. Every field is static final with a constant initializer, so
 * each is a compile-time constant. That makes them legal as annotation arguments and switch case
 * labels. The catch is that javac copies the number into every class that reads it. If a value
 * here changes, any class compiled against the old number keeps the old one until it is recompiled
 * too.
 */
public final class R2 {

  /**
   * Lower-case nested class name, so callers write R2.styleable.Name. Renaming this class or any
   * field breaks every reference by name. Changing only a value breaks nothing at compile time but
   * changes what callers get, as noted above. Each name is a widget or layout prefix, an
   * underscore, then the attribute name.
   */
  public static final class styleable {
    /**
     * The StyleableRes annotation lets lint flag an int passed where a styleable id is expected.
     * It adds no runtime check. Within each prefix group the values rise by one in the same order
     * as the attribute names sort. For example, Badge runs from 10973 to 10995, which is 23
     * entries. Values are unique across the whole class, not positions within one widget.
     * Badge_badgeRadius is 10973, not 0, so an entry cannot stand in for a zero-based index into
     * that widget's attribute list.
     */
    @StyleableRes
    public static final int Badge_badgeRadius = 10973;
    @StyleableRes
    public static final int Badge_badgeShapeAppearance = 10974;
    @StyleableRes
    public static final int Badge_badgeShapeAppearanceOverlay = 10975;
    @StyleableRes
    public static final int Badge_badgeText = 10976;
    @StyleableRes
    public static final int Badge_badgeTextAppearance = 10977;
    @StyleableRes
    public static final int Badge_badgeTextColor = 10978;
    @StyleableRes
    public static final int Badge_badgeVerticalPadding = 10979;
    @StyleableRes
    public static final int Badge_badgeWidePadding = 10980;
    @StyleableRes
    public static final int Badge_badgeWidth = 10981;
    @StyleableRes
    public static final int Badge_badgeWithTextHeight = 10982;
    @StyleableRes
    public static final int Badge_badgeWithTextRadius = 10983;
    @StyleableRes
    public static final int Badge_badgeWithTextShapeAppearance = 10984;
    @StyleableRes
    public static final int Badge_badgeWithTextShapeAppearanceOverlay = 10985;
    @StyleableRes
    public static final int Badge_badgeWithTextWidth = 10986;
    @StyleableRes
    public static final int Badge_horizontalOffset = 10987;
    @StyleableRes
    public static final int Badge_horizontalOffsetWithText = 10988;
    @StyleableRes
    public static final int Badge_largeFontVerticalOffsetAdjustment = 10989;
    @StyleableRes
    public static final int Badge_maxCharacterCount = 10990;
    @StyleableRes
    public static final int Badge_maxNumber = 10991;
    @StyleableRes
    public static final int Badge_number = 10992;
    @StyleableRes
    public static final int Badge_offsetAlignmentMode = 10993;
    @StyleableRes
    public static final int Badge_verticalOffset = 10994;
    @StyleableRes
    public static final int Badge_verticalOffsetWithText = 10995;

    /**
     * Groups follow one another in prefix order with no gap here. Badge ends at 10995 and
     * BaseProgressIndicator starts at 10996. An entry inserted into one group would shift every
     * later value unless the numbering is redone as a whole. Names with an android_ infix sort
     * ahead of lower-case custom names beginning with letters after a, which is why this one comes
     * first.
     */
    @StyleableRes
    public static final int BaseProgressIndicator_android_indeterminate = 10996;
    @StyleableRes
    public static final int BaseProgressIndicator_hideAnimationBehavior = 10997;
    @StyleableRes
    public static final int BaseProgressIndicator_indicatorColor = 10998;
    @StyleableRes
    public static final int BaseProgressIndicator_minHideDelay = 10999;
    @StyleableRes
    public static final int BaseProgressIndicator_showAnimationBehavior = 11000;
    @StyleableRes
    public static final int BaseProgressIndicator_showDelay = 11001;
    @StyleableRes
    public static final int BaseProgressIndicator_trackColor = 11002;
    @StyleableRes
    public static final int BaseProgressIndicator_trackCornerRadius = 11003;
    @StyleableRes
    public static final int BaseProgressIndicator_trackThickness = 11004;

    /**
     * A group may hold a single entry. Code that walks a group must not assume it has more than
     * one value.
     */
    @StyleableRes
    public static final int BecsDebitWidget_companyName = 11005;

    @StyleableRes
    public static final int BottomAppBar_addElevationShadow = 11006;
    @StyleableRes
    public static final int BottomAppBar_backgroundTint = 11007;
    @StyleableRes
    public static final int BottomAppBar_elevation = 11008;
    @StyleableRes
    public static final int BottomAppBar_fabAlignmentMode = 11009;
    @StyleableRes
    public static final int BottomAppBar_fabAlignmentModeEndMargin = 11010;
    @StyleableRes
    public static final int BottomAppBar_fabAnchorMode = 11011;
    @StyleableRes
    public static final int BottomAppBar_fabAnimationMode = 11012;
    @StyleableRes
    public static final int BottomAppBar_fabCradleMargin = 11013;
    @StyleableRes
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 11014;
    @StyleableRes
    public static final int BottomAppBar_fabCradleVerticalOffset = 11015;
    @StyleableRes
    public static final int BottomAppBar_hideOnScroll = 11016;
    @StyleableRes
    public static final int BottomAppBar_menuAlignmentMode = 11017;
    @StyleableRes
    public static final int BottomAppBar_navigationIconTint = 11018;
    @StyleableRes
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 11019;
    @StyleableRes
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 11020;
    @StyleableRes
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 11021;
    @StyleableRes
    public static final int BottomAppBar_removeEmbeddedFabElevation = 11022;

    @StyleableRes
    public static final int BottomMenu_preSelectedTab = 11023;

    @StyleableRes
    public static final int BottomNavigationView_android_minHeight = 11024;
    /**
     * The same attribute name occurs under several prefixes with different values. Here
     * backgroundTint is 11025, while BottomAppBar_backgroundTint is 11007 and
     * BottomSheetBehavior_Layout_backgroundTint is 11043. Pick the entry whose prefix matches the
     * widget being read. Using another group's constant compiles fine but refers to a different
     * value.
     */
    @StyleableRes
    public static final int BottomNavigationView_backgroundTint = 11025;
    @StyleableRes
    public static final int BottomNavigationView_compatShadowEnabled = 11026;
    /**
     * Same rule for elevation. This one is 11027, BottomAppBar_elevation is 11008, and
     * BottomSheetBehavior_Layout_android_elevation is 11040, the last carrying the android_ infix.
     */
    @StyleableRes
    public static final int BottomNavigationView_elevation = 11027;
    @StyleableRes
    public static final int BottomNavigationView_itemBackground = 11028;
    @StyleableRes
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11029;
    @StyleableRes
    public static final int BottomNavigationView_itemIconSize = 11030;
    @StyleableRes
    public static final int BottomNavigationView_itemIconTint = 11031;
    @StyleableRes
    public static final int BottomNavigationView_itemRippleColor = 11032;
    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceActive = 11033;
    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceInactive = 11034;
    @StyleableRes
    public static final int BottomNavigationView_itemTextColor = 11035;
    @StyleableRes
    public static final int BottomNavigationView_labelVisibilityMode = 11036;
    @StyleableRes
    public static final int BottomNavigationView_menu = 11037;
    @StyleableRes
    public static final int BottomNavigationView_shapeAppearance = 11038;
    @StyleableRes
    public static final int BottomNavigationView_shapeAppearanceOverlay = 11039;

    /**
     * The _Layout suffix makes this a group of its own, separate from any group with the bare
     * prefix. CollapsingToolbarLayout and CollapsingToolbarLayout_Layout further down work the
     * same way. Do not mix entries between the two.
     */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_elevation = 11040;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxHeight = 11041;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 11042;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_backgroundTint = 11043;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 11044;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 11045;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 11046;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 11047;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 11048;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 11049;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11050;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 11051;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11052;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 11053;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 11054;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 11055;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 11056;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 11057;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 11058;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 11059;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 11060;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 11061;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11062;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 11063;

    @StyleableRes
    public static final int ButtonBanner_buttonBannerButtonText = 11064;
    @StyleableRes
    public static final int ButtonBanner_buttonBannerButtonVariant = 11065;
    @StyleableRes
    public static final int ButtonBanner_buttonBannerDetailsText = 11066;
    @StyleableRes
    public static final int ButtonBanner_buttonBannerIsCloseIconVisible = 11067;
    @StyleableRes
    public static final int ButtonBanner_buttonBannerTitleText = 11068;

    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 11069;

    @StyleableRes
    public static final int Capability_queryPatterns = 11070;
    @StyleableRes
    public static final int Capability_shortcutMatchRequired = 11071;

    @StyleableRes
    public static final int CardElement_shouldRequirePostalCode = 11072;
    @StyleableRes
    public static final int CardElement_shouldRequireUsZipCode = 11073;
    @StyleableRes
    public static final int CardElement_shouldShowPostalCode = 11074;

    @StyleableRes
    public static final int CardInputView_android_focusedByDefault = 11075;
    @StyleableRes
    public static final int CardInputView_cardHintText = 11076;
    @StyleableRes
    public static final int CardInputView_cardTextErrorColor = 11077;
    @StyleableRes
    public static final int CardInputView_cardTint = 11078;

    @StyleableRes
    public static final int CardView_android_minHeight = 11079;
    @StyleableRes
    public static final int CardView_android_minWidth = 11080;
    @StyleableRes
    public static final int CardView_cardBackgroundColor = 11081;
    @StyleableRes
    public static final int CardView_cardCornerRadius = 11082;
    @StyleableRes
    public static final int CardView_cardElevation = 11083;
    @StyleableRes
    public static final int CardView_cardMaxElevation = 11084;
    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 11085;
    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 11086;
    @StyleableRes
    public static final int CardView_contentPadding = 11087;
    @StyleableRes
    public static final int CardView_contentPaddingBottom = 11088;
    @StyleableRes
    public static final int CardView_contentPaddingLeft = 11089;
    @StyleableRes
    public static final int CardView_contentPaddingRight = 11090;
    @StyleableRes
    public static final int CardView_contentPaddingTop = 11091;

    @StyleableRes
    public static final int Carousel_carousel_backwardTransition = 11092;
    @StyleableRes
    public static final int Carousel_carousel_emptyViewsBehavior = 11093;
    @StyleableRes
    public static final int Carousel_carousel_firstView = 11094;
    @StyleableRes
    public static final int Carousel_carousel_forwardTransition = 11095;
    @StyleableRes
    public static final int Carousel_carousel_infinite = 11096;
    @StyleableRes
    public static final int Carousel_carousel_nextState = 11097;
    @StyleableRes
    public static final int Carousel_carousel_previousState = 11098;
    @StyleableRes
    public static final int Carousel_carousel_touchUpMode = 11099;
    @StyleableRes
    public static final int Carousel_carousel_touchUp_dampeningFactor = 11100;
    @StyleableRes
    public static final int Carousel_carousel_touchUp_velocityThreshold = 11101;

    @StyleableRes
    public static final int CheckedTextView_android_checkMark = 11102;
    @StyleableRes
    public static final int CheckedTextView_checkMarkCompat = 11103;
    @StyleableRes
    public static final int CheckedTextView_checkMarkTint = 11104;
    @StyleableRes
    public static final int CheckedTextView_checkMarkTintMode = 11105;

    /**
     * The seven android_ entries, 11106 to 11112, sort ahead of the checkedIcon and chip names.
     * That is why the Chip group opens with them and not with its custom attributes.
     */
    @StyleableRes
    public static final int Chip_android_checkable = 11106;
    @StyleableRes
    public static final int Chip_android_ellipsize = 11107;
    @StyleableRes
    public static final int Chip_android_maxWidth = 11108;
    @StyleableRes
    public static final int Chip_android_text = 11109;
    @StyleableRes
    public static final int Chip_android_textAppearance = 11110;
    @StyleableRes
    public static final int Chip_android_textColor = 11111;
    @StyleableRes
    public static final int Chip_android_textSize = 11112;
    @StyleableRes
    public static final int Chip_checkedIcon = 11113;
    @StyleableRes
    public static final int Chip_checkedIconEnabled = 11114;
    @StyleableRes
    public static final int Chip_checkedIconTint = 11115;
    @StyleableRes
    public static final int Chip_checkedIconVisible = 11116;
    @StyleableRes
    public static final int Chip_chipBackgroundColor = 11117;
    @StyleableRes
    public static final int Chip_chipCornerRadius = 11118;
    @StyleableRes
    public static final int Chip_chipEndPadding = 11119;
    @StyleableRes
    public static final int Chip_chipIcon = 11120;
    @StyleableRes
    public static final int Chip_chipIconEnabled = 11121;
    @StyleableRes
    public static final int Chip_chipIconSize = 11122;
    @StyleableRes
    public static final int Chip_chipIconTint = 11123;
    @StyleableRes
    public static final int Chip_chipIconVisible = 11124;
    @StyleableRes
    public static final int Chip_chipMinHeight = 11125;
    @StyleableRes
    public static final int Chip_chipMinTouchTargetSize = 11126;
    @StyleableRes
    public static final int Chip_chipStartPadding = 11127;
    @StyleableRes
    public static final int Chip_chipStrokeColor = 11128;
    @StyleableRes
    public static final int Chip_chipStrokeWidth = 11129;
    @StyleableRes
    public static final int Chip_chipSurfaceColor = 11130;
    @StyleableRes
    public static final int Chip_closeIcon = 11131;
    @StyleableRes
    public static final int Chip_closeIconEnabled = 11132;
    @StyleableRes
    public static final int Chip_closeIconEndPadding = 11133;
    @StyleableRes
    public static final int Chip_closeIconSize = 11134;
    @StyleableRes
    public static final int Chip_closeIconStartPadding = 11135;
    @StyleableRes
    public static final int Chip_closeIconTint = 11136;
    @StyleableRes
    public static final int Chip_closeIconVisible = 11137;
    @StyleableRes
    public static final int Chip_ensureMinTouchTargetSize = 11138;
    @StyleableRes
    public static final int Chip_hideMotionSpec = 11139;
    @StyleableRes
    public static final int Chip_iconEndPadding = 11140;
    @StyleableRes
    public static final int Chip_iconStartPadding = 11141;
    @StyleableRes
    public static final int Chip_rippleColor = 11142;
    @StyleableRes
    public static final int Chip_shapeAppearance = 11143;
    @StyleableRes
    public static final int Chip_shapeAppearanceOverlay = 11144;
    @StyleableRes
    public static final int Chip_showMotionSpec = 11145;
    @StyleableRes
    public static final int Chip_textEndPadding = 11146;
    @StyleableRes
    public static final int Chip_textStartPadding = 11147;

    /**
     * ChipGroup starts at 11148, one past the end of Chip at 11147. The longer prefix sorts after
     * the shorter one, so Chip entries always come first.
     */
    @StyleableRes
    public static final int ChipGroup_checkedChip = 11148;
    @StyleableRes
    public static final int ChipGroup_chipSpacing = 11149;
    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 11150;
    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 11151;
    @StyleableRes
    public static final int ChipGroup_selectionRequired = 11152;
    @StyleableRes
    public static final int ChipGroup_singleLine = 11153;
    @StyleableRes
    public static final int ChipGroup_singleSelection = 11154;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 11155;
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorInset = 11156;
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorSize = 11157;

    @StyleableRes
    public static final int ClockFaceView_clockFaceBackgroundColor = 11158;
    @StyleableRes
    public static final int ClockFaceView_clockNumberTextColor = 11159;

    @StyleableRes
    public static final int ClockHandView_clockHandColor = 11160;
    @StyleableRes
    public static final int ClockHandView_materialCircleRadius = 11161;
    @StyleableRes
    public static final int ClockHandView_selectorSize = 11162;

    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11163;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11164;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 11165;
    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 11166;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 11167;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 11168;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11169;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11170;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11171;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11172;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11173;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextColor = 11174;
    @StyleableRes
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11175;
    @StyleableRes
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11176;
    @StyleableRes
    public static final int CollapsingToolbarLayout_maxLines = 11177;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11178;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11179;
    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim = 11180;
    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 11181;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleCollapseMode = 11182;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled = 11183;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 11184;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleTextEllipsize = 11185;
    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId = 11186;

    /**
     * This two-entry group follows directly after CollapsingToolbarLayout ends at 11186. The
     * collapse-mode values belong to this group, not to the toolbar group above.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11187;
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11188;

    /**
     * Near-identical pairs differ only by the android_ infix. alpha is 11189 and android_alpha is
     * 11190. android_lStar is 11192 and lStar is 11193. Each pair gives two separate values, so
     * picking the wrong member silently reads a different entry.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 11189;
    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 11190;
    @StyleableRes
    public static final int ColorStateListItem_android_color = 11191;
    @StyleableRes
    public static final int ColorStateListItem_android_lStar = 11192;
    @StyleableRes
    public static final int ColorStateListItem_lStar = 11193;

    /**
     * The CompoundButton group ends at 11197. The four values 11194 to 11197 follow the name order
     * android_button, buttonCompat, buttonTint, buttonTintMode.
     */
    @StyleableRes
    public static final int CompoundButton_android_button = 11194;
    @StyleableRes
    public static final int CompoundButton_buttonCompat = 11195;
    @StyleableRes
    public static final int CompoundButton_buttonTint = 11196;
    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 11197;

    /**
     * Numbering is not contiguous across the class. CompoundButton ends at 11197 and this group
     * starts at 11323, so 11198 through 11322 are absent here. Do not compute one constant from
     * another by offset across groups, and do not reuse the missing numbers for new entries.
     * Within this group the values are contiguous again.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_elevation = 11323;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_height = 11324;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_margin = 11325;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginBottom = 11326;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginEnd = 11327;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 11328;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginLeft = 11329;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginRight = 11330;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginStart = 11331;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginTop = 11332;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_marginVertical = 11333;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_layout_width = 11334;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight = 11335;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth = 11336;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight = 11337;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth = 11338;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation = 11339;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_padding = 11340;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingBottom = 11341;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingEnd = 11342;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingLeft = 11343;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingRight = 11344;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingStart = 11345;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingTop = 11346;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_visibility = 11347;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11348;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 11349;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierMargin = 11350;
    /**
     * Last entry of the class at 11351. ConstraintLayout_Layout spans 11323 to 11351, which is 29
     * entries, with android_ names first and then barrier names in sorted order.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 11351;

  }
}
