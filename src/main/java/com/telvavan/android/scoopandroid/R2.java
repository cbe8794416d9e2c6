package com.telvavan.android.scoopandroid;
import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;

/**
 * Holds class-wide int constants only. Every field is static final with a constant initializer, so
 * each is a compile-time constant. That makes them legal as annotation arguments and switch case
 * labels. The catch is that javac copies the number into every class that reads it. If a value
 * here changes, any class compiled against the old number keeps the old one until it is recompiled
 * too.
 */
/**
 * Every field is a static final int set to a literal, so each one is a compile-time constant. It
 * can be used in annotation arguments and switch case labels, and it is copied into the bytecode
 * of every class that reads it. A changed value therefore takes effect only in classes recompiled
 * against the new one.
 */
/**
 * Styleable attribute index constants used for resolving view styling.
 */
/**
 * Holder for int constants only: it has no instance fields or methods, and being final it cannot
 * be subclassed. Code reads the values through the nested class, as in
 * R2.styleable.Slider_thumbColor.
 */
/** Resource-constant class with nested styleable and style ID constants, which are plain
 * integer identifiers for Android styleable attributes and theme styles.
 */
/**
 * Holds style identifiers as static final int fields initialized with literals, so each is a
 * compile-time constant. That lets them appear in annotation arguments and switch case labels,
 * where a field without a constant initializer is rejected. Because javac inlines constant values
 * into every class that reads them, changing a number here takes effect only in callers that are
 * recompiled. Callers that are not recompiled keep the old value.
 */
/**
 * Holds style resource ids as int constants. Every field is static final with a literal
 * initializer, so each one is a compile-time constant that javac copies into every class that
 * reads it. A changed value here only reaches those classes once they are recompiled. Being
 * constants, the fields can also serve as annotation arguments and as switch case labels, which a
 * non-final field could not.
 */
/**
 * Holds resource ids as static final int constants. Each one is a constant expression, so javac
 * copies the value into every class that reads it. Changing a number here only takes effect once
 * those classes are recompiled; a class that is not recompiled keeps the old number. Because they
 * are constants, they can also be used as annotation element values and as switch case labels,
 * where a non-final field could not. No two entries in this file share a number, in either nested
 * class, so a number maps back to exactly one name.
 */
/**
 * Holds resource constants as static final ints with literal initializers, so each is a
 * compile-time constant. That lets them appear in switch case labels and as annotation arguments.
 * It also means javac copies the number into every class that uses it, so changing a value here
 * reaches callers only after they are recompiled.
 */
// Color resource constants for the Material 3 reference palettes, system color
// roles, and component color tokens.
/**
 * All members are static final int fields set from literals, so each is a compile-time constant.
 * That lets them be used in annotation arguments and switch case labels, and javac copies the
 * number into every class that reads it. Changing a value here does nothing for callers until they
 * are recompiled as well.
 */
/**
 * Holds resource identifiers as plain int constants, grouped by resource type in nested classes.
 * Every field is static final with a literal initializer, so each one is a compile-time constant.
 * That lets it appear in switch case labels and annotation arguments. It also means javac copies
 * the value into each class that uses it, instead of reading it from here at run time. A changed
 * value reaches classes compiled earlier only after those classes are rebuilt.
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


    /**
     * A suffix shared by ConstraintSet_ and Constraint_ never has the same value in both, and the
     * gap between them is not fixed. For animate_relativeTo it is 11583 - 11227 = 356, but for
     * transitionPathRotate it is 11674 - 11321 = 353. Look each constant up by its full name
     * rather than adding an offset. This group holds 92 consecutive values, 11583 to 11674.
     */
    @StyleableRes
    public static final int ConstraintSet_animate_relativeTo = 11583;

    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 11584;

    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 11585;

    @StyleableRes
    public static final int ConstraintSet_barrierMargin = 11586;

    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 11587;

    @StyleableRes
    public static final int ConstraintSet_constraintRotate = 11588;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 11589;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_tags = 11590;

    @StyleableRes
    public static final int ConstraintSet_deriveConstraintsFrom = 11591;

    @StyleableRes
    public static final int ConstraintSet_drawPath = 11592;

    @StyleableRes
    public static final int ConstraintSet_flow_firstHorizontalBias = 11593;

    @StyleableRes
    public static final int ConstraintSet_flow_firstHorizontalStyle = 11594;

    @StyleableRes
    public static final int ConstraintSet_flow_firstVerticalBias = 11595;

    @StyleableRes
    public static final int ConstraintSet_flow_firstVerticalStyle = 11596;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalAlign = 11597;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalBias = 11598;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalGap = 11599;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalStyle = 11600;

    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalBias = 11601;

    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalStyle = 11602;

    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalBias = 11603;

    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalStyle = 11604;

    @StyleableRes
    public static final int ConstraintSet_flow_maxElementsWrap = 11605;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalAlign = 11606;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalBias = 11607;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalGap = 11608;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalStyle = 11609;

    @StyleableRes
    public static final int ConstraintSet_flow_wrapMode = 11610;

    @StyleableRes
    public static final int ConstraintSet_guidelineUseRtl = 11611;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 11612;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 11613;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 11614;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11615;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 11616;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 11617;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 11618;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11619;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11620;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 11621;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 11622;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 11623;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 11624;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11625;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11626;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 11627;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 11628;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 11629;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 11630;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 11631;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 11632;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 11633;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 11634;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11635;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 11636;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 11637;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11638;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11639;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 11640;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11641;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 11642;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 11643;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 11644;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTag = 11645;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 11646;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11647;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 11648;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 11649;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11650;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 11651;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 11652;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 11653;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 11654;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 11655;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 11656;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 11657;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBaseline = 11658;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 11659;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 11660;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 11661;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 11662;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 11663;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 11664;

    @StyleableRes
    public static final int ConstraintSet_layout_marginBaseline = 11665;

    @StyleableRes
    public static final int ConstraintSet_layout_wrapBehaviorInParent = 11666;

    @StyleableRes
    public static final int ConstraintSet_motionProgress = 11667;

    @StyleableRes
    public static final int ConstraintSet_motionStagger = 11668;

    @StyleableRes
    public static final int ConstraintSet_pathMotionArc = 11669;

    @StyleableRes
    public static final int ConstraintSet_pivotAnchor = 11670;

    @StyleableRes
    public static final int ConstraintSet_polarRelativeTo = 11671;

    @StyleableRes
    public static final int ConstraintSet_quantizeMotionSteps = 11672;

    @StyleableRes
    public static final int ConstraintSet_transitionEasing = 11673;

    /**
     * At 11674 this is the highest ConstraintSet_ value. The next number, 11675, belongs to
     * CoordinatorLayout_keylines.
     */
    @StyleableRes
    public static final int ConstraintSet_transitionPathRotate = 11674;

    /**
     * The Constraint_ entries are listed after every ConstraintSet_ entry even though their
     * values, 11198 to 11322, are lower. The listing follows name order, where "S" sorts before
     * "_", not value order. The group holds 125 consecutive values with one per name and no
     * repeats.
     */
    @StyleableRes
    public static final int Constraint_android_alpha = 11198;

    @StyleableRes
    public static final int Constraint_android_elevation = 11199;

    @StyleableRes
    public static final int Constraint_android_id = 11200;

    @StyleableRes
    public static final int Constraint_android_layout_height = 11201;

    @StyleableRes
    public static final int Constraint_android_layout_marginBottom = 11202;

    @StyleableRes
    public static final int Constraint_android_layout_marginEnd = 11203;

    @StyleableRes
    public static final int Constraint_android_layout_marginLeft = 11204;

    @StyleableRes
    public static final int Constraint_android_layout_marginRight = 11205;

    @StyleableRes
    public static final int Constraint_android_layout_marginStart = 11206;

    @StyleableRes
    public static final int Constraint_android_layout_marginTop = 11207;

    @StyleableRes
    public static final int Constraint_android_layout_width = 11208;

    @StyleableRes
    public static final int Constraint_android_maxHeight = 11209;

    @StyleableRes
    public static final int Constraint_android_maxWidth = 11210;

    @StyleableRes
    public static final int Constraint_android_minHeight = 11211;

    @StyleableRes
    public static final int Constraint_android_minWidth = 11212;

    @StyleableRes
    public static final int Constraint_android_orientation = 11213;

    @StyleableRes
    public static final int Constraint_android_rotation = 11214;

    @StyleableRes
    public static final int Constraint_android_rotationX = 11215;

    @StyleableRes
    public static final int Constraint_android_rotationY = 11216;

    @StyleableRes
    public static final int Constraint_android_scaleX = 11217;

    @StyleableRes
    public static final int Constraint_android_scaleY = 11218;

    @StyleableRes
    public static final int Constraint_android_transformPivotX = 11219;

    @StyleableRes
    public static final int Constraint_android_transformPivotY = 11220;

    @StyleableRes
    public static final int Constraint_android_translationX = 11221;

    @StyleableRes
    public static final int Constraint_android_translationY = 11222;

    @StyleableRes
    public static final int Constraint_android_translationZ = 11223;

    @StyleableRes
    public static final int Constraint_android_visibility = 11224;

    @StyleableRes
    public static final int Constraint_animateCircleAngleTo = 11225;

    /**
     * This is the spelling without the underscore. Its value is one below the underscored
     * spelling.
     */
    @StyleableRes
    public static final int Constraint_animateRelativeTo = 11226;

    /**
     * Constraint_animate_relativeTo and Constraint_animateRelativeTo differ only by an underscore
     * but hold different values, 11227 and 11226. Using one in place of the other reads a
     * neighbouring attribute, so copy the exact name.
     */
    @StyleableRes
    public static final int Constraint_animate_relativeTo = 11227;

    @StyleableRes
    public static final int Constraint_barrierAllowsGoneWidgets = 11228;

    @StyleableRes
    public static final int Constraint_barrierDirection = 11229;

    @StyleableRes
    public static final int Constraint_barrierMargin = 11230;

    @StyleableRes
    public static final int Constraint_chainUseRtl = 11231;

    @StyleableRes
    public static final int Constraint_constraint_referenced_ids = 11232;

    @StyleableRes
    public static final int Constraint_constraint_referenced_tags = 11233;

    @StyleableRes
    public static final int Constraint_drawPath = 11234;

    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias = 11235;

    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle = 11236;

    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias = 11237;

    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle = 11238;

    @StyleableRes
    public static final int Constraint_flow_horizontalAlign = 11239;

    @StyleableRes
    public static final int Constraint_flow_horizontalBias = 11240;

    @StyleableRes
    public static final int Constraint_flow_horizontalGap = 11241;

    @StyleableRes
    public static final int Constraint_flow_horizontalStyle = 11242;

    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias = 11243;

    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle = 11244;

    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias = 11245;

    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle = 11246;

    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap = 11247;

    @StyleableRes
    public static final int Constraint_flow_verticalAlign = 11248;

    @StyleableRes
    public static final int Constraint_flow_verticalBias = 11249;

    @StyleableRes
    public static final int Constraint_flow_verticalGap = 11250;

    @StyleableRes
    public static final int Constraint_flow_verticalStyle = 11251;

    @StyleableRes
    public static final int Constraint_flow_wrapMode = 11252;

    @StyleableRes
    public static final int Constraint_guidelineUseRtl = 11253;

    @StyleableRes
    public static final int Constraint_layout_constrainedHeight = 11254;

    @StyleableRes
    public static final int Constraint_layout_constrainedWidth = 11255;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator = 11256;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11257;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 11258;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toTopOf = 11259;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator = 11260;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf = 11261;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf = 11262;

    @StyleableRes
    public static final int Constraint_layout_constraintCircle = 11263;

    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle = 11264;

    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius = 11265;

    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio = 11266;

    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf = 11267;

    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf = 11268;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin = 11269;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end = 11270;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent = 11271;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight = 11272;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default = 11273;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max = 11274;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min = 11275;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent = 11276;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias = 11277;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 11278;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight = 11279;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 11280;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 11281;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 11282;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 11283;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 11284;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 11285;

    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 11286;

    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 11287;

    @StyleableRes
    public static final int Constraint_layout_constraintTag = 11288;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 11289;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 11290;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 11291;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 11292;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 11293;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 11294;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth = 11295;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 11296;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 11297;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 11298;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 11299;

    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 11300;

    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 11301;

    @StyleableRes
    public static final int Constraint_layout_goneMarginBaseline = 11302;

    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 11303;

    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 11304;

    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 11305;

    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 11306;

    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 11307;

    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 11308;

    @StyleableRes
    public static final int Constraint_layout_marginBaseline = 11309;

    @StyleableRes
    public static final int Constraint_layout_wrapBehaviorInParent = 11310;

    @StyleableRes
    public static final int Constraint_motionProgress = 11311;

    @StyleableRes
    public static final int Constraint_motionStagger = 11312;

    @StyleableRes
    public static final int Constraint_pathMotionArc = 11313;

    @StyleableRes
    public static final int Constraint_pivotAnchor = 11314;

    @StyleableRes
    public static final int Constraint_polarRelativeTo = 11315;

    @StyleableRes
    public static final int Constraint_quantizeMotionInterpolator = 11316;

    @StyleableRes
    public static final int Constraint_quantizeMotionPhase = 11317;

    @StyleableRes
    public static final int Constraint_quantizeMotionSteps = 11318;

    @StyleableRes
    public static final int Constraint_transformPivotTarget = 11319;

    @StyleableRes
    public static final int Constraint_transitionEasing = 11320;

    @StyleableRes
    public static final int Constraint_transitionPathRotate = 11321;

    /**
     * At 11322 this is the highest Constraint_ value.
     */
    @StyleableRes
    public static final int Constraint_visibilityMode = 11322;

    /**
     * The CoordinatorLayout_ entries continue directly from ConstraintSet_transitionPathRotate.
     * From here to the end of the class the values run from 11675 to 11713 without a gap.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 11675;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 11676;

    /**
     * CoordinatorLayout_Layout_ is a separate prefix, not part of CoordinatorLayout_. Its seven
     * values, 11677 to 11683, come straight after keylines and statusBarBackground.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 11677;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 11678;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11679;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 11680;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11681;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 11682;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 11683;

    /**
     * CreditCardForm_ covers twelve values, 11684 to 11695. The four include_ entries sit next to
     * each other, 11690 to 11693.
     */
    @StyleableRes
    public static final int CreditCardForm_animate_on_error = 11684;

    @StyleableRes
    public static final int CreditCardForm_card_number_hint = 11685;

    @StyleableRes
    public static final int CreditCardForm_cursor_color = 11686;

    @StyleableRes
    public static final int CreditCardForm_default_text_colors = 11687;

    @StyleableRes
    public static final int CreditCardForm_helper_text_color = 11688;

    @StyleableRes
    public static final int CreditCardForm_hint_text_color = 11689;

    @StyleableRes
    public static final int CreditCardForm_include_exp = 11690;

    @StyleableRes
    public static final int CreditCardForm_include_helper = 11691;

    @StyleableRes
    public static final int CreditCardForm_include_security = 11692;

    @StyleableRes
    public static final int CreditCardForm_include_zip = 11693;

    @StyleableRes
    public static final int CreditCardForm_input_background = 11694;

    @StyleableRes
    public static final int CreditCardForm_text_color = 11695;

    /**
     * CustomAttribute_ spans eleven values, 11696 to 11706. attributeName and methodName sit at
     * the two ends, with the custom-typed entries between them in name order.
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName = 11696;

    @StyleableRes
    public static final int CustomAttribute_customBoolean = 11697;

    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 11698;

    @StyleableRes
    public static final int CustomAttribute_customColorValue = 11699;

    @StyleableRes
    public static final int CustomAttribute_customDimension = 11700;

    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 11701;

    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 11702;

    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 11703;

    @StyleableRes
    public static final int CustomAttribute_customReference = 11704;

    @StyleableRes
    public static final int CustomAttribute_customStringValue = 11705;

    @StyleableRes
    public static final int CustomAttribute_methodName = 11706;

    /**
     * DialogFragmentNavigator_ has a single entry, so 11707 is both its first and last value.
     */
    @StyleableRes
    public static final int DialogFragmentNavigator_android_name = 11707;

    /**
     * DrawerArrowToggle_ closes the class with six values, 11708 to 11713.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 11708;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 11709;

    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 11710;

    @StyleableRes
    public static final int DrawerArrowToggle_color = 11711;

    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 11712;

    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 11713;
  /**
   * Every field below is a static final int set from a literal, which makes it a compile-time
   * constant. The Java compiler copies the number into each class that reads it, so a changed
   * value here only reaches callers after they are rebuilt. Because they are constants, they are
   * also legal in annotation arguments and switch case labels, where ordinary static fields are
   * not allowed. The StyleableRes annotation lets lint flag an unrelated int passed where one of
   * these is expected. Each name is the styleable group, an underscore, then the attribute, and
   * callers refer to these names directly, so renaming a field breaks every use of it.
   */
    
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
  /**
   * Every field here is public static final int with a literal initializer, so each is a constant
   * expression. That lets them appear as switch case labels and annotation element values. It also
   * means the compiler copies the number into every class that reads it. If a value here changes,
   * classes compiled against the old value keep the old number until they are rebuilt too.
   */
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
  /**
   * Styleable IDs run from 12776 to 12893 and rise by one per entry in declaration order, so there
   * are 118 constants (12893 - 12776 + 1). Names take the form Group_attribute, such as
   * Toolbar_title or Transition_duration, and all entries of a group sit together.
   */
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
  /**
   * The lower-case nested name mirrors the resource type, so references read as R2.style.Name.
   * Being a static nested class, it needs no R2 instance.
   */
    /**
     * Values run without gaps from 0x2616 here to 0x26fa on the last field, which is 229 entries
     * (0x26fa - 0x2616 = 0xe4 = 228, plus one). Each field is exactly one more than the field
     * above it. Two names sharing a value would make them indistinguishable in a switch, and javac
     * rejects duplicate case labels.
     */
    @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x2616;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x2617;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x2618;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x2619;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x261a;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x261b;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x261c;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x261d;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x261e;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x261f;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x2620;

    @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x2621;

    /**
     * RtlUnderlay follows RtlOverlay because names are ordered by character code: 'U' (0x55) sorts
     * after 'O' (0x4f) at the first differing position.
     */
    @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x2622;

    @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x2623;

    /**
     * ShapeAppearanceOverlay comes before every ShapeAppearance_ name because 'O' (0x4f) sorts
     * below '_' (0x5f). The order is by character code, not the case-insensitive order a file
     * browser shows. A new name placed by eye can land in the wrong slot and break the one-step
     * sequence.
     */
    @StyleRes public static final int ShapeAppearanceOverlay = 0x2624;

    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x2625;

    @StyleRes public static final int ShapeAppearanceOverlay_BottomRightCut = 0x2626;

    @StyleRes public static final int ShapeAppearanceOverlay_Cut = 0x2627;

    @StyleRes public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x2628;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_Button = 0x2629;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_Chip = 0x262a;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 0x262b;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 0x262c;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 0x262d;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 0x262e;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x262f;

    @StyleRes
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x2630;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_SearchBar = 0x2631;

    @StyleRes public static final int ShapeAppearanceOverlay_Material3_SearchView = 0x2632;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x2633;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x2634;

    @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x2635;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton =
        0x2636;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton =
        0x2637;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =
        0x2638;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen =
        0x2639;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year =
        0x263a;

    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox =
        0x263b;

    @StyleRes public static final int ShapeAppearanceOverlay_TopLeftCut = 0x263c;

    @StyleRes public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x263d;

    /**
     * Back to ShapeAppearance_ after the Overlay group. The M3 names precede the Material3 names
     * because '_' (0x5f) after "M3" is compared against 'a' (0x61) after "M", and '3' (0x33) <
     * 'a'.
     */
    @StyleRes public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 0x263e;

    @StyleRes public static final int ShapeAppearance_M3_Comp_Badge_Shape = 0x263f;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 0x2640;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 0x2641;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 0x2642;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 0x2643;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 0x2644;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape =
        0x2645;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 0x2646;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 0x2647;

    @StyleRes public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 0x2648;

    @StyleRes public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 0x2649;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 0x264a;

    @StyleRes
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 0x264b;

    @StyleRes public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 0x264c;

    @StyleRes public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 0x264d;

    @StyleRes public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 0x264e;

    @StyleRes public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 0x264f;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 0x2650;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 0x2651;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 0x2652;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 0x2653;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 0x2654;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 0x2655;

    @StyleRes public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 0x2656;

    /**
     * Material3 precedes MaterialComponents because '3' (0x33) sorts below 'C' (0x43).
     */
    @StyleRes public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 0x2657;

    @StyleRes public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 0x2658;

    @StyleRes public static final int ShapeAppearance_Material3_Corner_Full = 0x2659;

    @StyleRes public static final int ShapeAppearance_Material3_Corner_Large = 0x265a;

    @StyleRes public static final int ShapeAppearance_Material3_Corner_Medium = 0x265b;

    @StyleRes public static final int ShapeAppearance_Material3_Corner_None = 0x265c;

    @StyleRes public static final int ShapeAppearance_Material3_Corner_Small = 0x265d;

    @StyleRes public static final int ShapeAppearance_Material3_LargeComponent = 0x265e;

    @StyleRes public static final int ShapeAppearance_Material3_MediumComponent = 0x265f;

    @StyleRes
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 0x2660;

    @StyleRes public static final int ShapeAppearance_Material3_SmallComponent = 0x2661;

    @StyleRes public static final int ShapeAppearance_Material3_Tooltip = 0x2662;

    @StyleRes public static final int ShapeAppearance_MaterialComponents = 0x2663;

    @StyleRes public static final int ShapeAppearance_MaterialComponents_Badge = 0x2664;

    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x2665;

    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x2666;

    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x2667;

    @StyleRes public static final int ShapeAppearance_MaterialComponents_Test = 0x2668;

    @StyleRes public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x2669;

    @StyleRes public static final int SplashTheme = 0x266a;

    /**
     * The Stripe3DS2 names sort ahead of StripeActionButtonStyle because the digit '3' (0x33) is
     * lower than any upper-case letter.
     */
    @StyleRes public static final int Stripe3DS2ActionBar = 0x266b;

    @StyleRes public static final int Stripe3DS2ActionBarButton = 0x266c;

    @StyleRes public static final int Stripe3DS2Button = 0x266d;

    @StyleRes public static final int Stripe3DS2Divider = 0x266e;

    @StyleRes public static final int Stripe3DS2Divider_Vertical = 0x266f;

    @StyleRes public static final int Stripe3DS2EditText = 0x2670;

    @StyleRes public static final int Stripe3DS2FooterChevron = 0x2671;

    @StyleRes public static final int Stripe3DS2FooterHeader = 0x2672;

    @StyleRes public static final int Stripe3DS2FooterText = 0x2673;

    @StyleRes public static final int Stripe3DS2FullScreenDialog = 0x2674;

    @StyleRes public static final int Stripe3DS2HeaderTextViewStyle = 0x2675;

    @StyleRes public static final int Stripe3DS2TextButton = 0x2676;

    @StyleRes public static final int Stripe3DS2TextInputLayout = 0x2677;

    @StyleRes public static final int Stripe3DS2TextViewStyle = 0x2678;

    @StyleRes public static final int Stripe3DS2Theme = 0x2679;

    @StyleRes public static final int StripeActionButtonStyle = 0x267a;

    @StyleRes public static final int StripeBaseTheme = 0x267b;

    @StyleRes public static final int StripeDefault3DS2Theme = 0x267c;

    @StyleRes public static final int StripeDefaultTheme = 0x267d;

    @StyleRes public static final int StripeErrorTextStyle = 0x267e;

    @StyleRes public static final int StripeToolBarStyle = 0x267f;

    /**
     * Stripe_ names come after StripeToolBarStyle because '_' (0x5f) sorts above every upper-case
     * letter. The same rule places them after all StripeX names even though they share the Stripe
     * prefix.
     */
    @StyleRes public static final int Stripe_Base_BecsDebitWidget_EditText = 0x2680;

    @StyleRes
    public static final int Stripe_Base_BecsDebitWidget_MandateAcceptanceTextView = 0x2681;

    @StyleRes public static final int Stripe_Base_CardInputWidget_EditText = 0x2682;

    @StyleRes public static final int Stripe_Base_CardInputWidget_TextInputLayout = 0x2683;

    @StyleRes public static final int Stripe_BecsDebitWidget_EditText = 0x2684;

    @StyleRes public static final int Stripe_BecsDebitWidget_MandateAcceptanceTextView = 0x2685;

    @StyleRes public static final int Stripe_CardInputWidget_EditText = 0x2686;

    @StyleRes public static final int Stripe_CardInputWidget_TextInputLayout = 0x2687;

    /**
     * The TestStyle and TestTheme names precede Test_ for the same reason: 'S' and 'T' are below
     * '_'. Within them, TestStyleWithLineHeight precedes TestStyleWithLineHeightAppearance because
     * a name that is a prefix of another sorts first.
     */
    @StyleRes public static final int TestStyleWithLineHeight = 0x2688;

    @StyleRes public static final int TestStyleWithLineHeightAppearance = 0x2689;

    @StyleRes public static final int TestStyleWithThemeLineHeightAttribute = 0x268a;

    @StyleRes public static final int TestStyleWithoutLineHeight = 0x268b;

    @StyleRes public static final int TestThemeWithLineHeight = 0x268c;

    @StyleRes public static final int TestThemeWithLineHeightDisabled = 0x268d;

    /**
     * Test_ entries sit between TestThemeWithLineHeightDisabled and TextAppearance_. 'e' in "Test"
     * and 'e' in "Text" match, then 's' (0x73) < 'x' (0x78), so every Test name precedes every
     * Text name.
     */
    @StyleRes
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =
        0x268e;

    @StyleRes public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x268f;

    @StyleRes public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x2690;

    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x2691;

    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x2692;

    /**
     * A bare TextAppearance_AppCompat precedes its own suffixed variants, following the prefix
     * rule. Inverse variants directly follow their base name, for example Large (0x269e) then
     * Large_Inverse (0x269f).
     */
    @StyleRes public static final int TextAppearance_AppCompat = 0x2693;

    @StyleRes public static final int TextAppearance_AppCompat_Body1 = 0x2694;

    @StyleRes public static final int TextAppearance_AppCompat_Body2 = 0x2695;

    @StyleRes public static final int TextAppearance_AppCompat_Button = 0x2696;

    @StyleRes public static final int TextAppearance_AppCompat_Caption = 0x2697;

    @StyleRes public static final int TextAppearance_AppCompat_Display1 = 0x2698;

    @StyleRes public static final int TextAppearance_AppCompat_Display2 = 0x2699;

    @StyleRes public static final int TextAppearance_AppCompat_Display3 = 0x269a;

    @StyleRes public static final int TextAppearance_AppCompat_Display4 = 0x269b;

    @StyleRes public static final int TextAppearance_AppCompat_Headline = 0x269c;

    @StyleRes public static final int TextAppearance_AppCompat_Inverse = 0x269d;

    @StyleRes public static final int TextAppearance_AppCompat_Large = 0x269e;

    @StyleRes public static final int TextAppearance_AppCompat_Large_Inverse = 0x269f;

    /**
     * Light_ names fall between Large_Inverse and Medium because "Li" sorts after "La" and before
     * "M".
     */
    @StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x26a0;

    @StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x26a1;

    @StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x26a2;

    @StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x26a3;

    @StyleRes public static final int TextAppearance_AppCompat_Medium = 0x26a4;

    @StyleRes public static final int TextAppearance_AppCompat_Medium_Inverse = 0x26a5;

    @StyleRes public static final int TextAppearance_AppCompat_Menu = 0x26a6;

    @StyleRes public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x26a7;

    @StyleRes public static final int TextAppearance_AppCompat_SearchResult_Title = 0x26a8;

    @StyleRes public static final int TextAppearance_AppCompat_Small = 0x26a9;

    @StyleRes public static final int TextAppearance_AppCompat_Small_Inverse = 0x26aa;

    @StyleRes public static final int TextAppearance_AppCompat_Subhead = 0x26ab;

    @StyleRes public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x26ac;

    @StyleRes public static final int TextAppearance_AppCompat_Title = 0x26ad;

    @StyleRes public static final int TextAppearance_AppCompat_Title_Inverse = 0x26ae;

    @StyleRes public static final int TextAppearance_AppCompat_Tooltip = 0x26af;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x26b0;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x26b1;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x26b2;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x26b3;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x26b4;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x26b5;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x26b6;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x26b7;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x26b8;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_Button = 0x26b9;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x26ba;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x26bb;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x26bc;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x26bd;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x26be;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x26bf;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x26c0;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_Switch = 0x26c1;

    @StyleRes public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x26c2;

    @StyleRes public static final int TextAppearance_Compat_Notification = 0x26c3;

    @StyleRes public static final int TextAppearance_Compat_Notification_Info = 0x26c4;

    @StyleRes public static final int TextAppearance_Compat_Notification_Info_Media = 0x26c5;

    @StyleRes public static final int TextAppearance_Compat_Notification_Line2 = 0x26c6;

    @StyleRes public static final int TextAppearance_Compat_Notification_Line2_Media = 0x26c7;

    @StyleRes public static final int TextAppearance_Compat_Notification_Media = 0x26c8;

    @StyleRes public static final int TextAppearance_Compat_Notification_Time = 0x26c9;

    @StyleRes public static final int TextAppearance_Compat_Notification_Time_Media = 0x26ca;

    @StyleRes public static final int TextAppearance_Compat_Notification_Title = 0x26cb;

    @StyleRes public static final int TextAppearance_Compat_Notification_Title_Media = 0x26cc;

    @StyleRes
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x26cd;

    @StyleRes public static final int TextAppearance_Design_Counter = 0x26ce;

    @StyleRes public static final int TextAppearance_Design_Counter_Overflow = 0x26cf;

    @StyleRes public static final int TextAppearance_Design_Error = 0x26d0;

    @StyleRes public static final int TextAppearance_Design_HelperText = 0x26d1;

    @StyleRes public static final int TextAppearance_Design_Hint = 0x26d2;

    @StyleRes public static final int TextAppearance_Design_Placeholder = 0x26d3;

    @StyleRes public static final int TextAppearance_Design_Prefix = 0x26d4;

    @StyleRes public static final int TextAppearance_Design_Snackbar_Message = 0x26d5;

    @StyleRes public static final int TextAppearance_Design_Suffix = 0x26d6;

    @StyleRes public static final int TextAppearance_Design_Tab = 0x26d7;

    /**
     * The M3_Sys_Typescale block precedes the Material3 block here too. The scale sizes within
     * each family appear as Large, Medium, Small, which is plain alphabetical order rather than
     * size order.
     */
    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 0x26d8;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 0x26d9;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 0x26da;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 0x26db;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 0x26dc;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 0x26dd;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 0x26de;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 0x26df;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 0x26e0;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 0x26e1;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 0x26e2;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 0x26e3;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 0x26e4;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 0x26e5;

    @StyleRes public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 0x26e6;

    @StyleRes public static final int TextAppearance_Material3_ActionBar_Subtitle = 0x26e7;

    @StyleRes public static final int TextAppearance_Material3_ActionBar_Title = 0x26e8;

    @StyleRes public static final int TextAppearance_Material3_BodyLarge = 0x26e9;

    @StyleRes public static final int TextAppearance_Material3_BodyMedium = 0x26ea;

    @StyleRes public static final int TextAppearance_Material3_BodySmall = 0x26eb;

    @StyleRes public static final int TextAppearance_Material3_DisplayLarge = 0x26ec;

    @StyleRes public static final int TextAppearance_Material3_DisplayMedium = 0x26ed;

    @StyleRes public static final int TextAppearance_Material3_DisplaySmall = 0x26ee;

    @StyleRes public static final int TextAppearance_Material3_HeadlineLarge = 0x26ef;

    @StyleRes public static final int TextAppearance_Material3_HeadlineMedium = 0x26f0;

    @StyleRes public static final int TextAppearance_Material3_HeadlineSmall = 0x26f1;

    @StyleRes public static final int TextAppearance_Material3_LabelLarge = 0x26f2;

    @StyleRes public static final int TextAppearance_Material3_LabelMedium = 0x26f3;

    @StyleRes public static final int TextAppearance_Material3_LabelSmall = 0x26f4;

    @StyleRes public static final int TextAppearance_Material3_MaterialTimePicker_Title = 0x26f5;

    @StyleRes public static final int TextAppearance_Material3_SearchBar = 0x26f6;

    @StyleRes public static final int TextAppearance_Material3_SearchView = 0x26f7;

    @StyleRes public static final int TextAppearance_Material3_SearchView_Prefix = 0x26f8;

    @StyleRes public static final int TextAppearance_Material3_TitleLarge = 0x26f9;

    /**
     * This is the highest value in the class (0x26fa). Any name that sorts after TitleMedium would
     * take 0x26fb. A name sorting earlier would force every later value up by one.
     */
    @StyleRes public static final int TextAppearance_Material3_TitleMedium = 0x26fa;

    /**
     * The run starts at 0x28ca (10442) and rises by exactly one per field, with no gap or repeat,
     * up to 0x29a8 (10664) on the last field. That gives 223 distinct ids. Two names must never
     * share a value: code comparing ids could not tell them apart, and a switch using both as case
     * labels would not compile.
     */
    @StyleRes
    public static final int Widget_Material3_NavigationRailView=0x000028ca;

    @StyleRes
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator=0x000028cb;

    @StyleRes
    public static final int Widget_Material3_NavigationRailView_Badge=0x000028cc;

    @StyleRes
    public static final int Widget_Material3_NavigationView=0x000028cd;

    @StyleRes
    public static final int Widget_Material3_PopupMenu=0x000028ce;

    @StyleRes
    public static final int Widget_Material3_PopupMenu_ContextMenu=0x000028cf;

    @StyleRes
    public static final int Widget_Material3_PopupMenu_ListPopupWindow=0x000028d0;

    @StyleRes
    public static final int Widget_Material3_PopupMenu_Overflow=0x000028d1;

    @StyleRes
    public static final int Widget_Material3_SearchBar=0x000028d2;

    @StyleRes
    public static final int Widget_Material3_SearchBar_Outlined=0x000028d3;

    @StyleRes
    public static final int Widget_Material3_SearchView=0x000028d4;

    @StyleRes
    public static final int Widget_Material3_SearchView_Prefix=0x000028d5;

    @StyleRes
    public static final int Widget_Material3_SearchView_Toolbar=0x000028d6;

    /**
     * Names are ordered by plain character code, not by dictionary order. The underscore (0x5F)
     * sorts after every uppercase letter, so Search_ActionButton_Overflow comes after
     * SearchView_Toolbar and takes 0x28d7.
     */
    @StyleRes
    public static final int Widget_Material3_Search_ActionButton_Overflow=0x000028d7;

    @StyleRes
    public static final int Widget_Material3_Search_Toolbar_Button_Navigation=0x000028d8;

    @StyleRes
    public static final int Widget_Material3_SideSheet=0x000028d9;

    @StyleRes
    public static final int Widget_Material3_SideSheet_Detached=0x000028da;

    @StyleRes
    public static final int Widget_Material3_SideSheet_Modal=0x000028db;

    @StyleRes
    public static final int Widget_Material3_SideSheet_Modal_Detached=0x000028dc;

    @StyleRes
    public static final int Widget_Material3_Slider=0x000028dd;

    @StyleRes
    public static final int Widget_Material3_Slider_Label=0x000028de;

    @StyleRes
    public static final int Widget_Material3_Snackbar=0x000028df;

    @StyleRes
    public static final int Widget_Material3_Snackbar_FullWidth=0x000028e0;

    @StyleRes
    public static final int Widget_Material3_Snackbar_TextView=0x000028e1;

    @StyleRes
    public static final int Widget_Material3_TabLayout=0x000028e2;

    @StyleRes
    public static final int Widget_Material3_TabLayout_OnSurface=0x000028e3;

    @StyleRes
    public static final int Widget_Material3_TabLayout_Secondary=0x000028e4;

    @StyleRes
    public static final int Widget_Material3_TextInputEditText_FilledBox=0x000028e5;

    @StyleRes
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense=0x000028e6;

    @StyleRes
    public static final int Widget_Material3_TextInputEditText_OutlinedBox=0x000028e7;

    @StyleRes
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense=0x000028e8;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_FilledBox=0x000028e9;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense=0x000028ea;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x000028eb;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu=0x000028ec;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_OutlinedBox=0x000028ed;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense=0x000028ee;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x000028ef;

    @StyleRes
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x000028f0;

    @StyleRes
    public static final int Widget_Material3_Toolbar=0x000028f1;

    @StyleRes
    public static final int Widget_Material3_Toolbar_OnSurface=0x000028f2;

    @StyleRes
    public static final int Widget_Material3_Toolbar_Surface=0x000028f3;

    @StyleRes
    public static final int Widget_Material3_Tooltip=0x000028f4;

    @StyleRes
    public static final int Widget_MaterialComponents_ActionBar_Primary=0x000028f5;

    @StyleRes
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x000028f6;

    @StyleRes
    public static final int Widget_MaterialComponents_ActionBar_Solid=0x000028f7;

    @StyleRes
    public static final int Widget_MaterialComponents_ActionBar_Surface=0x000028f8;

    @StyleRes
    public static final int Widget_MaterialComponents_ActionMode=0x000028f9;

    @StyleRes
    public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x000028fa;

    @StyleRes
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x000028fb;

    @StyleRes
    public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x000028fc;

    @StyleRes
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x000028fd;

    @StyleRes
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x000028fe;

    @StyleRes
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x000028ff;

    /**
     * The hex digits carry here, from 0x28ff to 0x2900, but the step is still one: 10495 becomes
     * 10496.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x00002900;

    @StyleRes
    public static final int Widget_MaterialComponents_Badge=0x00002901;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar=0x00002902;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x00002903;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x00002904;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView=0x00002905;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x00002906;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x00002907;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomSheet=0x00002908;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x00002909;

    @StyleRes
    public static final int Widget_MaterialComponents_Button=0x0000290a;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_Icon=0x0000290b;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x0000290c;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x0000290d;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton=0x0000290e;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x0000290f;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x00002910;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x00002911;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x00002912;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x00002913;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x00002914;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x00002915;

    @StyleRes
    public static final int Widget_MaterialComponents_CardView=0x00002916;

    @StyleRes
    public static final int Widget_MaterialComponents_CheckedTextView=0x00002917;

    @StyleRes
    public static final int Widget_MaterialComponents_ChipGroup=0x00002918;

    /**
     * ChipGroup sits before Chip_Action because 'G' (0x47) sorts before '_' (0x5F). Related names
     * are therefore not always next to each other.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Action=0x00002919;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Choice=0x0000291a;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Entry=0x0000291b;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Filter=0x0000291c;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator=0x0000291d;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=0x0000291e;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=0x0000291f;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=0x00002920;

    @StyleRes
    public static final int Widget_MaterialComponents_CollapsingToolbar=0x00002921;

    @StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x00002922;

    @StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x00002923;

    @StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_Switch=0x00002924;

    @StyleRes
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x00002925;

    @StyleRes
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x00002926;

    @StyleRes
    public static final int Widget_MaterialComponents_FloatingActionButton=0x00002927;

    @StyleRes
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x00002928;

    @StyleRes
    public static final int Widget_MaterialComponents_LinearProgressIndicator=0x00002929;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x0000292a;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar=0x0000292b;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x0000292c;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=0x0000292d;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x0000292e;

    /**
     * For the same reason, Day_Invalid comes after DayOfWeekLabel and DayTextView rather than
     * straight after Day. Day_Selected and Day_Today follow at 0x2930 and 0x2931.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x0000292f;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x00002930;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x00002931;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x00002932;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=0x00002933;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x00002934;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x00002935;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x00002936;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen=0x00002937;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x00002938;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x00002939;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x0000293a;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x0000293b;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x0000293c;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=0x0000293d;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=0x0000293e;

    /**
     * A name that is a prefix of another sorts first. Year takes 0x293f, YearNavigationButton
     * takes 0x2940, and Year_Selected takes 0x2941.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x0000293f;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=0x00002940;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x00002941;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x00002942;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialDivider=0x00002943;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView=0x00002944;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Colored=0x00002945;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=0x00002946;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Compact=0x00002947;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=0x00002948;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationView=0x00002949;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu=0x0000294a;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x0000294b;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x0000294c;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x0000294d;

    @StyleRes
    public static final int Widget_MaterialComponents_ProgressIndicator=0x0000294e;

    @StyleRes
    public static final int Widget_MaterialComponents_ShapeableImageView=0x0000294f;

    @StyleRes
    public static final int Widget_MaterialComponents_Slider=0x00002950;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar=0x00002951;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x00002952;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_TextView=0x00002953;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout=0x00002954;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_Colored=0x00002955;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x00002956;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x00002957;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x00002958;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x00002959;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x0000295a;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x0000295b;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x0000295c;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x0000295d;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x0000295e;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x0000295f;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x00002960;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x00002961;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00002962;

    @StyleRes
    public static final int Widget_MaterialComponents_TextView=0x00002963;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker=0x00002964;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Button=0x00002965;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Clock=0x00002966;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display=0x00002967;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider=0x00002968;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=0x00002969;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=0x0000296a;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=0x0000296b;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_ImageButton=0x0000296c;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=0x0000296d;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar=0x0000296e;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar_Primary=0x0000296f;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x00002970;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar_Surface=0x00002971;

    @StyleRes
    public static final int Widget_MaterialComponents_Tooltip=0x00002972;

    @StyleRes
    public static final int Widget_Support_CoordinatorLayout=0x00002973;

    /**
     * The numbering does not restart between groups of unrelated names. It continues from 0x2973
     * to 0x2974 in the same single run.
     */
    @StyleRes
    public static final int Zendesk=0x00002974;

    @StyleRes
    public static final int ZendeskActivityDefaultTheme=0x00002975;

    @StyleRes
    public static final int ZendeskRequestListButton=0x00002976;

    @StyleRes
    public static final int ZendeskSdkTheme=0x00002977;

    @StyleRes
    public static final int ZendeskSdkTheme_Dark=0x00002978;

    @StyleRes
    public static final int ZendeskSdkTheme_Light=0x00002979;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Article_Header=0x0000297a;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Article_Snippet=0x0000297b;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Caption=0x0000297c;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Caption_Error=0x0000297d;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Label_Supplemental=0x0000297e;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Text_Query=0x0000297f;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Cell_Text_Response=0x00002980;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_DarkActionBar=0x00002981;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Dialog_Retry=0x00002982;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Dialog_Retry_Text=0x00002983;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter=0x00002984;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_Action=0x00002985;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_Article=0x00002986;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_Category=0x00002987;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_Category_Text=0x00002988;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_SearchResult=0x00002989;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_SearchResult_Subtitle=0x0000298a;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_SearchResult_Subtitle_Text=0x0000298b;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_SearchResult_Title=0x0000298c;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_Section=0x0000298d;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_HelpCenter_Section_Text=0x0000298e;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_InputBox=0x0000298f;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_RequestList_AvatarText=0x00002990;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_RequestList_Body=0x00002991;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_RequestList_Subject=0x00002992;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_RequestList_Time=0x00002993;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_RequestList_Title=0x00002994;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Agent_Attachment_Bubble=0x00002995;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Agent_Attachment_Holder=0x00002996;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Agent_Message_Bubble=0x00002997;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Attachment_Carousel_Item=0x00002998;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Attachment_Subtitle=0x00002999;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Attachment_Title=0x0000299a;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Date=0x0000299b;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Dialog_Retry=0x0000299c;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Dialog_Retry_Text=0x0000299d;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Message_Status=0x0000299e;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_Message_Text=0x0000299f;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_User_Attachment_Bubble=0x000029a0;

    @StyleRes
    public static final int ZendeskSdkTheme_Light_Request_User_Attachment_Holder=0x000029a1;

    @StyleRes
    public static final int ZendeskSdkTheme_PopupMenu=0x000029a2;

    @StyleRes
    public static final int ZendeskSupportActivityThemeDefaultIcon=0x000029a3;

    /**
     * A leading underscore is a legal start for a Java identifier, and these names are used
     * exactly as written. Since '_' sorts after 'Z', they come after all the names that start with
     * a capital letter.
     */
    @StyleRes
    public static final int _BelvedereDialogListRow=0x000029a4;

    @StyleRes
    public static final int _BelvedereDialogListView=0x000029a5;

    @StyleRes
    public static final int _BelvedereListRowIcon=0x000029a6;

    @StyleRes
    public static final int _BelvedereListRowText=0x000029a7;

    /**
     * This field follows the _Belvedere names because its second character, 'a' (0x61), sorts
     * after 'B' (0x42). It holds the highest value, 0x29a8. Any added field must keep the run
     * unbroken and in order, so inserting one in the middle means renumbering every later value by
     * one.
     */
    @StyleRes
    public static final int _article_attachment_list=0x000029a8;

    /**
     * Follows the same rules as the string class: sorted by character code and numbered
     * consecutively. The 56 entries run from 10665 to 10720 (10665 + 55 = 10720). Inserting a name
     * renumbers every style sorted after it, and callers compiled against the old numbers keep
     * them until they are recompiled.
     */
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

        // Ids that the ButterKnife bindings of the app (@BindView, @OnClick) name. They continue
        // after zuia_bottom_sheet_container; the _ViewBinding classes read R.id at run time.
        @IdRes
        public static final int action_bar_balance_button = 6780;
        @IdRes
        public static final int action_bar_balance_text = 6781;
        @IdRes
        public static final int action_bar_container_right_icons = 6782;
        @IdRes
        public static final int action_bar_left_icon = 6783;
        @IdRes
        public static final int action_bar_right_text = 6784;
        @IdRes
        public static final int action_bar_rightmost_icon = 6785;
        @IdRes
        public static final int action_bar_second_right_icon = 6786;
        @IdRes
        public static final int action_bar_subtitle = 6787;
        @IdRes
        public static final int action_bar_title = 6788;
        @IdRes
        public static final int bannerSuggestionView = 6789;
        @IdRes
        public static final int block_user_checkbox = 6790;
        @IdRes
        public static final int bottom_divider = 6791;
        @IdRes
        public static final int bottom_sheet_toolbar = 6792;
        @IdRes
        public static final int button_cleanliness = 6793;
        @IdRes
        public static final int button_friendliness = 6794;
        @IdRes
        public static final int button_punctuality = 6795;
        @IdRes
        public static final int button_route_details = 6796;
        @IdRes
        public static final int button_safety = 6797;
        @IdRes
        public static final int button_spacer_left = 6798;
        @IdRes
        public static final int button_spacer_right = 6799;
        @IdRes
        public static final int button_text_carpoolers = 6800;
        @IdRes
        public static final int cancellation_details_dot_layout = 6801;
        @IdRes
        public static final int cancellation_details_dots_divider = 6802;
        @IdRes
        public static final int cancellation_details_view_pager = 6803;
        @IdRes
        public static final int carpool_not_available_layout = 6804;
        @IdRes
        public static final int carpool_not_available_text = 6805;
        @IdRes
        public static final int classicDailyNotificationsLayout = 6806;
        @IdRes
        public static final int comment = 6807;
        @IdRes
        public static final int container_glance_content = 6808;
        @IdRes
        public static final int dismiss_message_icon = 6809;
        @IdRes
        public static final int driver_indicator = 6810;
        @IdRes
        public static final int favorite_button = 6811;
        @IdRes
        public static final int favorite_button_click_area = 6812;
        @IdRes
        public static final int favorite_detail = 6813;
        @IdRes
        public static final int feedback_row_button1 = 6814;
        @IdRes
        public static final int feedback_row_button2 = 6815;
        @IdRes
        public static final int feedback_row_button3 = 6816;
        @IdRes
        public static final int feedback_row_detail = 6817;
        @IdRes
        public static final int feedback_row_driver_indicator = 6818;
        @IdRes
        public static final int feedback_row_name = 6819;
        @IdRes
        public static final int feedback_row_profile = 6820;
        @IdRes
        public static final int feedback_row_star_indicator = 6821;
        @IdRes
        public static final int friday = 6822;
        @IdRes
        public static final int fridayEvening = 6823;
        @IdRes
        public static final int fridayMorning = 6824;
        @IdRes
        public static final int glance_content_progress_bar = 6825;
        @IdRes
        public static final int glance_view = 6826;
        @IdRes
        public static final int icon_button_image_left = 6827;
        @IdRes
        public static final int icon_button_image_right = 6828;
        @IdRes
        public static final int icon_button_text = 6829;
        @IdRes
        public static final int late_communications_message_sent = 6830;
        @IdRes
        public static final int late_communications_section = 6831;
        @IdRes
        public static final int late_row_10_min = 6832;
        @IdRes
        public static final int late_row_15_min = 6833;
        @IdRes
        public static final int late_row_5_min = 6834;
        @IdRes
        public static final int layoutContent = 6835;
        @IdRes
        public static final int loadingView = 6836;
        @IdRes
        public static final int mainContentScrollView = 6837;
        @IdRes
        public static final int matched_bottomsheet_driver_route_map = 6838;
        @IdRes
        public static final int modeLayout = 6839;
        @IdRes
        public static final int modeSuggestionView = 6840;
        @IdRes
        public static final int monday = 6841;
        @IdRes
        public static final int mondayEvening = 6842;
        @IdRes
        public static final int mondayMorning = 6843;
        @IdRes
        public static final int not_available_layout = 6844;
        @IdRes
        public static final int not_available_text = 6845;
        @IdRes
        public static final int pricingView = 6846;
        @IdRes
        public static final int profile = 6847;
        @IdRes
        public static final int progress_indicator = 6848;
        @IdRes
        public static final int rangeTitle = 6849;
        @IdRes
        public static final int requestModeView = 6850;
        @IdRes
        public static final int saturday = 6851;
        @IdRes
        public static final int scheduleAddressView = 6852;
        @IdRes
        public static final int scoop_feature_callout = 6853;
        @IdRes
        public static final int scrollSuggestionIndicator = 6854;
        @IdRes
        public static final int section_header = 6855;
        @IdRes
        public static final int shiftWorkingDailyNotificationsLayout = 6856;
        @IdRes
        public static final int ss_detail_distance_one = 6857;
        @IdRes
        public static final int ss_detail_distance_two = 6858;
        @IdRes
        public static final int ss_detail_name_one = 6859;
        @IdRes
        public static final int ss_detail_name_two = 6860;
        @IdRes
        public static final int ss_detail_profile_image_one = 6861;
        @IdRes
        public static final int ss_detail_profile_image_two = 6862;
        @IdRes
        public static final int ss_detail_waypoint_divider = 6863;
        @IdRes
        public static final int ss_detail_waypoint_two = 6864;
        @IdRes
        public static final int ss_prospect_company_text_one = 6865;
        @IdRes
        public static final int ss_prospect_company_text_two = 6866;
        @IdRes
        public static final int ss_prospect_dropoff_distance = 6867;
        @IdRes
        public static final int ss_prospect_get_amount = 6868;
        @IdRes
        public static final int ss_prospect_info_layout_one = 6869;
        @IdRes
        public static final int ss_prospect_match_us = 6870;
        @IdRes
        public static final int ss_prospect_name_text_one = 6871;
        @IdRes
        public static final int ss_prospect_name_text_two = 6872;
        @IdRes
        public static final int ss_prospect_passenger_one = 6873;
        @IdRes
        public static final int ss_prospect_passenger_two = 6874;
        @IdRes
        public static final int ss_prospect_pickup_distance = 6875;
        @IdRes
        public static final int ss_prospect_profile_image_one = 6876;
        @IdRes
        public static final int ss_prospect_profile_image_two = 6877;
        @IdRes
        public static final int ss_prospect_requested_time = 6878;
        @IdRes
        public static final int ss_prospect_trip_details = 6879;
        @IdRes
        public static final int ss_prospects_dropoff_header = 6880;
        @IdRes
        public static final int ss_prospects_pickup_header = 6881;
        @IdRes
        public static final int submit_button = 6882;
        @IdRes
        public static final int sunday = 6883;
        @IdRes
        public static final int text_all_carpoolers_section = 6884;
        @IdRes
        public static final int textview_pickup_time = 6885;
        @IdRes
        public static final int textview_route_status = 6886;
        @IdRes
        public static final int textview_running_late_title = 6887;
        @IdRes
        public static final int textview_section_title = 6888;
        @IdRes
        public static final int thursday = 6889;
        @IdRes
        public static final int thursdayEvening = 6890;
        @IdRes
        public static final int thursdayMorning = 6891;
        @IdRes
        public static final int timeLayout = 6892;
        @IdRes
        public static final int timeRangeView = 6893;
        @IdRes
        public static final int timeSelectionLayout = 6894;
        @IdRes
        public static final int timeSuggestionView = 6895;
        @IdRes
        public static final int title = 6896;
        @IdRes
        public static final int top_divider = 6897;
        @IdRes
        public static final int top_favorite_button = 6898;
        @IdRes
        public static final int tuesday = 6899;
        @IdRes
        public static final int tuesdayEvening = 6900;
        @IdRes
        public static final int tuesdayMorning = 6901;
        @IdRes
        public static final int view_route_clickable_area = 6902;
        @IdRes
        public static final int wednesday = 6903;
        @IdRes
        public static final int wednesdayEvening = 6904;
        @IdRes
        public static final int wednesdayMorning = 6905;
    }

    public static final class color {
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error80=1830;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error90=1831;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error95=1832;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error99=1833;
        /**
         * The neutral palette holds 24 tones, 1834 to 1857, including in-between steps such as 4,
         * 6, 12, 17, 22, 87 and 92. Most other palettes here do not have these steps.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral0=1834;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral10=1835;
        /**
         * Names are sorted as plain text, not by tone number. That is why neutral100 (1836) sits
         * between neutral10 (1835) and neutral12 (1837). Any loop or lookup that walks these ids
         * in numeric order meets the tones out of numeric sequence.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral100=1836;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral12=1837;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral17=1838;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral20=1839;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral22=1840;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral24=1841;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral30=1842;
        /**
         * For the same reason, neutral4 (1843) comes after neutral30 (1842), and neutral6 (1846)
         * after neutral50 (1845). A tone's position in the list says nothing about how light it
         * is.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral4=1843;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral40=1844;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral50=1845;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral6=1846;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral60=1847;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral70=1848;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral80=1849;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral87=1850;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral90=1851;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral92=1852;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral94=1853;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral95=1854;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral96=1855;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral98=1856;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral99=1857;
        /**
         * The neutral_variant palette has only the 13 tones 0, 10, 20 through 90, 95, 99 and 100
         * (1858 to 1870). A name such as neutral_variant12 does not exist, and code built by
         * swapping "neutral" for "neutral_variant" will not compile for those tones.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant0=1858;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant10=1859;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant100=1860;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant20=1861;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant30=1862;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant40=1863;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant50=1864;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant60=1865;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant70=1866;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant80=1867;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant90=1868;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant95=1869;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant99=1870;
        /**
         * The primary palette runs 1871 to 1883, and secondary and tertiary follow it directly
         * with the same 13 tones. So for a given tone, secondary is primary + 13 and tertiary is
         * primary + 26. For example, primary40 1876, secondary40 1889, tertiary40 1902. That
         * arithmetic holds only while the three palettes keep the same tone list.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary0=1871;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary10=1872;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary100=1873;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary20=1874;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary30=1875;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary40=1876;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary50=1877;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary60=1878;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary70=1879;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary80=1880;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary90=1881;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary95=1882;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary99=1883;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary0=1884;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary10=1885;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary100=1886;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary20=1887;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary30=1888;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary40=1889;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary50=1890;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary60=1891;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary70=1892;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary80=1893;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary90=1894;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary95=1895;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary99=1896;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary0=1897;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary10=1898;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary100=1899;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary20=1900;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary30=1901;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary40=1902;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary50=1903;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary60=1904;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary70=1905;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary80=1906;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary90=1907;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary95=1908;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary99=1909;
        /**
         * white (1910) follows tertiary99 because "white" sorts after "tertiary". It is a single
         * constant with no tone number.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_white=1910;
        /**
         * From here on, component color tokens share the same alphabetical run as the palette and
         * system roles. A token's id therefore depends on its name, not on which group it belongs
         * to.
         */
        @androidx.annotation.ColorRes
        public static final int m3_selection_control_ripple_color_selector=1911;
        @androidx.annotation.ColorRes
        public static final int m3_simple_item_ripple_color=1912;
        @androidx.annotation.ColorRes
        public static final int m3_slider_active_track_color=1913;
        @androidx.annotation.ColorRes
        public static final int m3_slider_halo_color=1914;
        @androidx.annotation.ColorRes
        public static final int m3_slider_inactive_track_color=1915;
        @androidx.annotation.ColorRes
        public static final int m3_slider_thumb_color=1916;
        @androidx.annotation.ColorRes
        public static final int m3_switch_thumb_tint=1917;
        @androidx.annotation.ColorRes
        public static final int m3_switch_track_tint=1918;
        /**
         * The dark role set holds 34 entries, 1919 to 1952. This includes the error,
         * error_container, on_error and on_error_container roles.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_background=1919;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_error=1920;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_error_container=1921;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_inverse_on_surface=1922;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_inverse_primary=1923;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_inverse_surface=1924;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_background=1925;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_error=1926;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_error_container=1927;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_primary=1928;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_primary_container=1929;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_secondary=1930;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_secondary_container=1931;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_surface=1932;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_surface_variant=1933;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_tertiary=1934;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_tertiary_container=1935;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_outline=1936;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_outline_variant=1937;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_primary=1938;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_primary_container=1939;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_secondary=1940;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_secondary_container=1941;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface=1942;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_bright=1943;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container=1944;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_high=1945;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_highest=1946;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_low=1947;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_lowest=1948;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_dim=1949;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_variant=1950;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_tertiary=1951;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_tertiary_container=1952;
        /**
         * The dynamic dark set holds 30 entries, 1953 to 1982. It is the dark role list without
         * the four error roles (34 - 4 = 30). Code that picks a role by name from the dynamic set
         * cannot find error colors there and has to take them from the dark or light set.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_background=1953;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface=1954;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_primary=1955;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_surface=1956;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_background=1957;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary=1958;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary_container=1959;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary=1960;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary_container=1961;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface=1962;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface_variant=1963;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary=1964;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container=1965;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_outline=1966;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_outline_variant=1967;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_primary=1968;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_primary_container=1969;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary=1970;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary_container=1971;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface=1972;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_bright=1973;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container=1974;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_high=1975;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_highest=1976;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_low=1977;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_lowest=1978;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_dim=1979;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_variant=1980;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary=1981;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary_container=1982;
        /**
         * Dynamic light mirrors dynamic dark the same way, with an offset of 30. For example,
         * background goes from 1953 to 1983, and tertiary_container from 1982 to 2012. Like
         * dynamic dark, it has no error roles.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_background=1983;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_on_surface=1984;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_primary=1985;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_surface=1986;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_background=1987;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_primary=1988;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_primary_container=1989;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_secondary=1990;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_secondary_container=1991;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_surface=1992;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_surface_variant=1993;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_tertiary=1994;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_tertiary_container=1995;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_outline=1996;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_outline_variant=1997;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_primary=1998;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_primary_container=1999;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_secondary=2000;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_secondary_container=2001;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface=2002;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_bright=2003;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container=2004;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_high=2005;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_highest=2006;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_low=2007;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_lowest=2008;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_dim=2009;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_variant=2010;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_tertiary=2011;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_tertiary_container=2012;
        /**
         * The fixed roles carry no light or dark in their names, so one constant serves both
         * modes. The dynamic fixed set runs 2013 to 2024, 12 entries: primary, secondary and
         * tertiary, each with fixed, fixed_dim, on_fixed and on_fixed_variant.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_primary_fixed=2013;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_primary_fixed_variant=2014;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_secondary_fixed=2015;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_secondary_fixed_variant=2016;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_tertiary_fixed=2017;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant=2018;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_primary_fixed=2019;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_primary_fixed_dim=2020;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_secondary_fixed=2021;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_secondary_fixed_dim=2022;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_tertiary_fixed=2023;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_tertiary_fixed_dim=2024;
        /**
         * The light set mirrors the dark set role for role and in the same order. So each light id
         * equals the matching dark id + 106. For example, background goes from 1919 to 2025, and
         * tertiary_container from 1952 to 2058. This offset only holds while both lists contain
         * exactly the same roles.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_background=2025;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_error=2026;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_error_container=2027;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_inverse_on_surface=2028;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_inverse_primary=2029;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_inverse_surface=2030;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_background=2031;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_error=2032;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_error_container=2033;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_primary=2034;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_primary_container=2035;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_secondary=2036;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_secondary_container=2037;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_surface=2038;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_surface_variant=2039;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_tertiary=2040;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_tertiary_container=2041;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_outline=2042;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_outline_variant=2043;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_primary=2044;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_primary_container=2045;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_secondary=2046;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_secondary_container=2047;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface=2048;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_bright=2049;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container=2050;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_high=2051;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_highest=2052;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_low=2053;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_lowest=2054;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_dim=2055;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_variant=2056;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_tertiary=2057;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_tertiary_container=2058;
        /**
         * The non-dynamic fixed set, 2059 to 2070, has the same 12 names as the dynamic fixed set
         * without "dynamic". Each id is the dynamic one + 46, for example on_primary_fixed going
         * from 2013 to 2059.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_primary_fixed=2059;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_primary_fixed_variant=2060;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_secondary_fixed=2061;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_secondary_fixed_variant=2062;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_tertiary_fixed=2063;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_tertiary_fixed_variant=2064;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_primary_fixed=2065;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_primary_fixed_dim=2066;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_secondary_fixed=2067;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_secondary_fixed_dim=2068;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_tertiary_fixed=2069;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_tertiary_fixed_dim=2070;
        /**
         * Each tab color comes in a plain and a _secondary form, and the two sit next to each
         * other because of sorting. Selecting the secondary form by adding one works only for
         * these pairs as they stand.
         */
        @androidx.annotation.ColorRes
        public static final int m3_tabs_icon_color=2071;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_icon_color_secondary=2072;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_ripple_color=2073;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_ripple_color_secondary=2074;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_text_color=2075;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_text_color_secondary=2076;
        @androidx.annotation.ColorRes
        public static final int m3_text_button_background_color_selector=2077;
        @androidx.annotation.ColorRes
        public static final int m3_text_button_foreground_color_selector=2078;
        @androidx.annotation.ColorRes
        public static final int m3_text_button_ripple_color_selector=2079;
        /**
         * The text field colors run 2080 to 2084. Their alphabetical order (filled background,
         * indicator text, input text, label, stroke) is unrelated to how they are laid out on
         * screen.
         */
        @androidx.annotation.ColorRes
        public static final int m3_textfield_filled_background_color=2080;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_indicator_text_color=2081;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_input_text_color=2082;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_label_color=2083;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_stroke_color=2084;
        /**
         * The time picker colors close the list at 2094. Any constant added after
         * time_input_stroke_color in sort order would take 2095. A constant added earlier would
         * move the values of everything after it, and callers compiled against the old numbers
         * would keep using those old numbers.
         */
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_button_background_color=2085;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_button_ripple_color=2086;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_button_text_color=2087;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_clock_text_color=2088;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_display_background_color=2089;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_display_ripple_color=2090;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_display_text_color=2091;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_secondary_text_button_ripple_color=2092;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_secondary_text_button_text_color=2093;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_time_input_stroke_color=2094;
    /**
     * Values in this group run without gaps from 2391 to 2538, 148 fields. They sit above both
     * other groups, so no color id can equal an attr or bool id. That keeps a switch that mixes
     * the groups free of duplicate case labels, which javac would reject.
     */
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
    /**
     * Attribute identifiers start at 1269 and run without gaps to 1521, sorted by the character
     * codes of their names. Uppercase letters sort before the underscore, and the underscore sorts
     * before lowercase letters. That is why text_color (1374) falls after textStartPadding (1373)
     * and before textureBlurFactor (1375). A new name must go at its sorted place, and every later
     * value then moves up by one.
     */
        @AttrRes
        public static final int subtitleTextStyle = 1269;
        @AttrRes
        public static final int suffixText = 1270;
        @AttrRes
        public static final int suffixTextAppearance = 1271;
        @AttrRes
        public static final int suffixTextColor = 1272;
        @AttrRes
        public static final int suggestionRowLayout = 1273;
        @AttrRes
        public static final int switchMinWidth = 1274;
        @AttrRes
        public static final int switchPadding = 1275;
        @AttrRes
        public static final int switchStyle = 1276;
        @AttrRes
        public static final int switchTextAppearance = 1277;
        @AttrRes
        public static final int tabBackground = 1278;
        @AttrRes
        public static final int tabContentStart = 1279;
        @AttrRes
        public static final int tabGravity = 1280;
        @AttrRes
        public static final int tabIconTint = 1281;
        @AttrRes
        public static final int tabIconTintMode = 1282;
        @AttrRes
        public static final int tabIndicator = 1283;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1284;
        @AttrRes
        public static final int tabIndicatorAnimationMode = 1285;
        @AttrRes
        public static final int tabIndicatorColor = 1286;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1287;
        @AttrRes
        public static final int tabIndicatorGravity = 1288;
        @AttrRes
        public static final int tabIndicatorHeight = 1289;
        @AttrRes
        public static final int tabInlineLabel = 1290;
        @AttrRes
        public static final int tabMaxWidth = 1291;
        @AttrRes
        public static final int tabMinWidth = 1292;
        @AttrRes
        public static final int tabMode = 1293;
        @AttrRes
        public static final int tabPadding = 1294;
        @AttrRes
        public static final int tabPaddingBottom = 1295;
        @AttrRes
        public static final int tabPaddingEnd = 1296;
        @AttrRes
        public static final int tabPaddingStart = 1297;
        @AttrRes
        public static final int tabPaddingTop = 1298;
        @AttrRes
        public static final int tabRippleColor = 1299;
        @AttrRes
        public static final int tabSecondaryStyle = 1300;
        @AttrRes
        public static final int tabSelectedTextAppearance = 1301;
        @AttrRes
        public static final int tabSelectedTextColor = 1302;
        @AttrRes
        public static final int tabStyle = 1303;
        @AttrRes
        public static final int tabTextAppearance = 1304;
        @AttrRes
        public static final int tabTextColor = 1305;
        @AttrRes
        public static final int tabUnboundedRipple = 1306;
        @AttrRes
        public static final int targetId = 1307;
        @AttrRes
        public static final int targetPackage = 1308;
        @AttrRes
        public static final int telltales_tailColor = 1309;
        @AttrRes
        public static final int telltales_tailScale = 1310;
        @AttrRes
        public static final int telltales_velocityMode = 1311;
        @AttrRes
        public static final int textAllCaps = 1312;
        @AttrRes
        public static final int textAppearanceBody1 = 1313;
        @AttrRes
        public static final int textAppearanceBody2 = 1314;
        @AttrRes
        public static final int textAppearanceBodyLarge = 1315;
        @AttrRes
        public static final int textAppearanceBodyMedium = 1316;
        @AttrRes
        public static final int textAppearanceBodySmall = 1317;
        @AttrRes
        public static final int textAppearanceButton = 1318;
        @AttrRes
        public static final int textAppearanceCaption = 1319;
        @AttrRes
        public static final int textAppearanceDisplayLarge = 1320;
        @AttrRes
        public static final int textAppearanceDisplayMedium = 1321;
        @AttrRes
        public static final int textAppearanceDisplaySmall = 1322;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1323;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1324;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1325;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1326;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1327;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1328;
        @AttrRes
        public static final int textAppearanceHeadlineLarge = 1329;
        @AttrRes
        public static final int textAppearanceHeadlineMedium = 1330;
        @AttrRes
        public static final int textAppearanceHeadlineSmall = 1331;
        @AttrRes
        public static final int textAppearanceLabelLarge = 1332;
        @AttrRes
        public static final int textAppearanceLabelMedium = 1333;
        @AttrRes
        public static final int textAppearanceLabelSmall = 1334;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1335;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1336;
        @AttrRes
        public static final int textAppearanceListItem = 1337;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1338;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1339;
        @AttrRes
        public static final int textAppearanceOverline = 1340;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1341;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1342;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1343;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1344;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1345;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1346;
        @AttrRes
        public static final int textAppearanceTitleLarge = 1347;
        @AttrRes
        public static final int textAppearanceTitleMedium = 1348;
        @AttrRes
        public static final int textAppearanceTitleSmall = 1349;
        @AttrRes
        public static final int textBackground = 1350;
        @AttrRes
        public static final int textBackgroundPanX = 1351;
        @AttrRes
        public static final int textBackgroundPanY = 1352;
        @AttrRes
        public static final int textBackgroundRotate = 1353;
        @AttrRes
        public static final int textBackgroundZoom = 1354;
        @AttrRes
        public static final int textColor = 1355;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1356;
        @AttrRes
        public static final int textColorSearchUrl = 1357;
        @AttrRes
        public static final int textEndPadding = 1358;
        @AttrRes
        public static final int textFillColor = 1359;
        @AttrRes
        public static final int textInputFilledDenseStyle = 1360;
        @AttrRes
        public static final int textInputFilledExposedDropdownMenuStyle = 1361;
        @AttrRes
        public static final int textInputFilledStyle = 1362;
        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 1363;
        @AttrRes
        public static final int textInputOutlinedDenseStyle = 1364;
        @AttrRes
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1365;
        @AttrRes
        public static final int textInputOutlinedStyle = 1366;
        @AttrRes
        public static final int textInputStyle = 1367;
        @AttrRes
        public static final int textLocale = 1368;
        @AttrRes
        public static final int textOutlineColor = 1369;
        @AttrRes
        public static final int textOutlineThickness = 1370;
        @AttrRes
        public static final int textPanX = 1371;
        @AttrRes
        public static final int textPanY = 1372;
        @AttrRes
        public static final int textStartPadding = 1373;
        @AttrRes
        public static final int text_color = 1374;
        @AttrRes
        public static final int textureBlurFactor = 1375;
        @AttrRes
        public static final int textureEffect = 1376;
        @AttrRes
        public static final int textureHeight = 1377;
        @AttrRes
        public static final int textureWidth = 1378;
        @AttrRes
        public static final int theme = 1379;
        @AttrRes
        public static final int themeLineHeight = 1380;
        @AttrRes
        public static final int thickness = 1381;
        @AttrRes
        public static final int thumbColor = 1382;
        @AttrRes
        public static final int thumbElevation = 1383;
        @AttrRes
        public static final int thumbIcon = 1384;
        @AttrRes
        public static final int thumbIconSize = 1385;
        @AttrRes
        public static final int thumbIconTint = 1386;
        @AttrRes
        public static final int thumbIconTintMode = 1387;
        @AttrRes
        public static final int thumbRadius = 1388;
        @AttrRes
        public static final int thumbStrokeColor = 1389;
        @AttrRes
        public static final int thumbStrokeWidth = 1390;
        @AttrRes
        public static final int thumbTextPadding = 1391;
        @AttrRes
        public static final int thumbTint = 1392;
        @AttrRes
        public static final int thumbTintMode = 1393;
        @AttrRes
        public static final int tickColor = 1394;
        @AttrRes
        public static final int tickColorActive = 1395;
        @AttrRes
        public static final int tickColorInactive = 1396;
        @AttrRes
        public static final int tickMark = 1397;
        @AttrRes
        public static final int tickMarkTint = 1398;
        @AttrRes
        public static final int tickMarkTintMode = 1399;
        @AttrRes
        public static final int tickRadiusActive = 1400;
        @AttrRes
        public static final int tickRadiusInactive = 1401;
        @AttrRes
        public static final int tickVisible = 1402;
        @AttrRes
        public static final int tint = 1403;
        @AttrRes
        public static final int tintMode = 1404;
        @AttrRes
        public static final int tintNavigationIcon = 1405;
        @AttrRes
        public static final int title = 1406;
        @AttrRes
        public static final int titleCentered = 1407;
        @AttrRes
        public static final int titleCollapseMode = 1408;
        @AttrRes
        public static final int titleEnabled = 1409;
        @AttrRes
        public static final int titleMargin = 1410;
        @AttrRes
        public static final int titleMarginBottom = 1411;
        @AttrRes
        public static final int titleMarginEnd = 1412;
        @AttrRes
        public static final int titleMarginStart = 1413;
        @AttrRes
        public static final int titleMarginTop = 1414;
        @AttrRes
        public static final int titleMargins = 1415;
        @AttrRes
        public static final int titlePositionInterpolator = 1416;
        @AttrRes
        public static final int titleTextAppearance = 1417;
        @AttrRes
        public static final int titleTextColor = 1418;
        @AttrRes
        public static final int titleTextEllipsize = 1419;
        @AttrRes
        public static final int titleTextStyle = 1420;
        @AttrRes
        public static final int toggleCheckedStateOnClick = 1421;
        /**
         * This follows toggleCheckedStateOnClick (1421) for the same ordering reason: 'C' sorts
         * before '_'.
         */
        @AttrRes
        public static final int toggle_isFirstItem = 1422;
        @AttrRes
        public static final int toggle_isLastItem = 1423;
        @AttrRes
        public static final int toggle_title = 1424;
        @AttrRes
        public static final int toolbarId = 1425;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1426;
        @AttrRes
        public static final int toolbarStyle = 1427;
        @AttrRes
        public static final int toolbarSurfaceStyle = 1428;
        @AttrRes
        public static final int tooltipForegroundColor = 1429;
        @AttrRes
        public static final int tooltipFrameBackground = 1430;
        @AttrRes
        public static final int tooltipStyle = 1431;
        @AttrRes
        public static final int tooltipText = 1432;
        @AttrRes
        public static final int topInsetScrimEnabled = 1433;
        @AttrRes
        public static final int touchAnchorId = 1434;
        @AttrRes
        public static final int touchAnchorSide = 1435;
        @AttrRes
        public static final int touchRegionId = 1436;
        @AttrRes
        public static final int track = 1437;
        @AttrRes
        public static final int trackColor = 1438;
        @AttrRes
        public static final int trackColorActive = 1439;
        @AttrRes
        public static final int trackColorInactive = 1440;
        @AttrRes
        public static final int trackCornerRadius = 1441;
        @AttrRes
        public static final int trackDecoration = 1442;
        @AttrRes
        public static final int trackDecorationTint = 1443;
        @AttrRes
        public static final int trackDecorationTintMode = 1444;
        @AttrRes
        public static final int trackHeight = 1445;
        @AttrRes
        public static final int trackThickness = 1446;
        @AttrRes
        public static final int trackTint = 1447;
        @AttrRes
        public static final int trackTintMode = 1448;
        @AttrRes
        public static final int transformPivotTarget = 1449;
        @AttrRes
        public static final int transitionDisable = 1450;
        @AttrRes
        public static final int transitionEasing = 1451;
        @AttrRes
        public static final int transitionFlags = 1452;
        @AttrRes
        public static final int transitionPathRotate = 1453;
        @AttrRes
        public static final int transitionShapeAppearance = 1454;
        @AttrRes
        public static final int triggerId = 1455;
        @AttrRes
        public static final int triggerReceiver = 1456;
        @AttrRes
        public static final int triggerSlack = 1457;
        @AttrRes
        public static final int ttcIndex = 1458;
        @AttrRes
        public static final int ucrop_artv_ratio_title = 1459;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 1460;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 1461;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 1462;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 1463;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 1464;
        @AttrRes
        public static final int ucrop_dimmed_color = 1465;
        @AttrRes
        public static final int ucrop_frame_color = 1466;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 1467;
        @AttrRes
        public static final int ucrop_grid_color = 1468;
        @AttrRes
        public static final int ucrop_grid_column_count = 1469;
        @AttrRes
        public static final int ucrop_grid_row_count = 1470;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 1471;
        @AttrRes
        public static final int ucrop_show_frame = 1472;
        @AttrRes
        public static final int ucrop_show_grid = 1473;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 1474;
        @AttrRes
        public static final int uiCompass = 1475;
        @AttrRes
        public static final int uiMapToolbar = 1476;
        @AttrRes
        public static final int uiRotateGestures = 1477;
        @AttrRes
        public static final int uiScrollGestures = 1478;
        @AttrRes
        public static final int uiScrollGesturesDuringRotateOrZoom = 1479;
        @AttrRes
        public static final int uiTiltGestures = 1480;
        @AttrRes
        public static final int uiZoomControls = 1481;
        @AttrRes
        public static final int uiZoomGestures = 1482;
        @AttrRes
        public static final int upDuration = 1483;
        @AttrRes
        public static final int uri = 1484;
        @AttrRes
        public static final int useCompatPadding = 1485;
        @AttrRes
        public static final int useDrawerArrowDrawable = 1486;
        @AttrRes
        public static final int useMaterialThemeColors = 1487;
        @AttrRes
        public static final int useViewLifecycle = 1488;
        @AttrRes
        public static final int values = 1489;
        @AttrRes
        public static final int verticalOffset = 1490;
        @AttrRes
        public static final int verticalOffsetWithText = 1491;
        @AttrRes
        public static final int viewInflaterClass = 1492;
        @AttrRes
        public static final int viewTransitionMode = 1493;
        @AttrRes
        public static final int viewTransitionOnCross = 1494;
        @AttrRes
        public static final int viewTransitionOnNegativeCross = 1495;
        @AttrRes
        public static final int viewTransitionOnPositiveCross = 1496;
        @AttrRes
        public static final int visibilityMode = 1497;
        @AttrRes
        public static final int voiceIcon = 1498;
        @AttrRes
        public static final int warmth = 1499;
        @AttrRes
        public static final int waveDecay = 1500;
        @AttrRes
        public static final int waveOffset = 1501;
        @AttrRes
        public static final int wavePeriod = 1502;
        @AttrRes
        public static final int wavePhase = 1503;
        @AttrRes
        public static final int waveShape = 1504;
        @AttrRes
        public static final int waveVariesBy = 1505;
        @AttrRes
        public static final int windowActionBar = 1506;
        @AttrRes
        public static final int windowActionBarOverlay = 1507;
        @AttrRes
        public static final int windowActionModeOverlay = 1508;
        @AttrRes
        public static final int windowFixedHeightMajor = 1509;
        @AttrRes
        public static final int windowFixedHeightMinor = 1510;
        @AttrRes
        public static final int windowFixedWidthMajor = 1511;
        @AttrRes
        public static final int windowFixedWidthMinor = 1512;
        @AttrRes
        public static final int windowMinWidthMajor = 1513;
        @AttrRes
        public static final int windowMinWidthMinor = 1514;
        @AttrRes
        public static final int windowNoTitle = 1515;
        @AttrRes
        public static final int workCalendarDaysViewType = 1516;
        @AttrRes
        public static final int yearSelectedStyle = 1517;
        @AttrRes
        public static final int yearStyle = 1518;
        @AttrRes
        public static final int yearTodayStyle = 1519;
        /**
         * zOrderOnTop (1520) comes before zs_helpConversationsIcon (1521) because uppercase 'O'
         * sorts before lowercase 's'. A case-insensitive sort would put them the other way round
         * and change both values.
         */
        @AttrRes
        public static final int zOrderOnTop = 1520;
        @AttrRes
        public static final int zs_helpConversationsIcon = 1521;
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
     * Animation identifiers. Names are sorted by character code and take consecutive values, from
     * 1 for abc_fade_in to 72 for ucrop_loader_circle_scale. Adding or removing a name in the
     * middle renumbers every field after it. Any value kept outside this class, such as an int
     * saved in state, would then match a different entry.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int belvedere_hide_menu_item = 13;
        @AnimRes
        public static final int belvedere_show_menu_item = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        @AnimRes
        public static final int cycle = 27;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 28;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 29;
        @AnimRes
        public static final int design_snackbar_in = 30;
        @AnimRes
        public static final int design_snackbar_out = 31;
        @AnimRes
        public static final int fade_in = 32;
        @AnimRes
        public static final int fade_out = 33;
        @AnimRes
        public static final int fragment_close_enter = 34;
        @AnimRes
        public static final int fragment_close_exit = 35;
        @AnimRes
        public static final int fragment_fade_enter = 36;
        @AnimRes
        public static final int fragment_fade_exit = 37;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 38;
        @AnimRes
        public static final int fragment_open_enter = 39;
        @AnimRes
        public static final int fragment_open_exit = 40;
        @AnimRes
        public static final int linear_indeterminate_line1_head_interpolator = 41;
        @AnimRes
        public static final int linear_indeterminate_line1_tail_interpolator = 42;
        @AnimRes
        public static final int linear_indeterminate_line2_head_interpolator = 43;
        @AnimRes
        public static final int linear_indeterminate_line2_tail_interpolator = 44;
        @AnimRes
        public static final int m3_bottom_sheet_slide_in = 45;
        @AnimRes
        public static final int m3_bottom_sheet_slide_out = 46;
        @AnimRes
        public static final int m3_motion_fade_enter = 47;
        @AnimRes
        public static final int m3_motion_fade_exit = 48;
        @AnimRes
        public static final int m3_side_sheet_enter_from_left = 49;
        @AnimRes
        public static final int m3_side_sheet_enter_from_right = 50;
        @AnimRes
        public static final int m3_side_sheet_exit_to_left = 51;
        @AnimRes
        public static final int m3_side_sheet_exit_to_right = 52;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 53;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 54;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 55;
        @AnimRes
        public static final int overshoot_interpolator_with_tension = 56;
        @AnimRes
        public static final int scale_in_fade = 57;
        @AnimRes
        public static final int scale_out_fade = 58;
        @AnimRes
        public static final int shake = 59;
        @AnimRes
        public static final int slide_in_bottom = 60;
        @AnimRes
        public static final int slide_in_bottom_and_fade_in = 61;
        @AnimRes
        public static final int slide_in_bottom_overshoot = 62;
        @AnimRes
        public static final int slide_in_left = 63;
        @AnimRes
        public static final int slide_in_right = 64;
        @AnimRes
        public static final int slide_in_top_slow = 65;
        @AnimRes
        public static final int slide_out_bottom = 66;
        @AnimRes
        public static final int slide_out_bottom_and_fade_out = 67;
        @AnimRes
        public static final int slide_out_left = 68;
        @AnimRes
        public static final int slide_out_right = 69;
        @AnimRes
        public static final int slide_out_top_slow = 70;
        @AnimRes
        public static final int ucrop_loader_circle_path = 71;
        @AnimRes
        public static final int ucrop_loader_circle_scale = 72;
    }

    /**
     * The single array entry takes 73, one past the last animation value. No number in this class
     * is used twice, so a switch that mixes constants from different groups compiles without
     * duplicate case labels.
     */
    public static final class array {
        @ArrayRes
        public static final int zui_avatar_view__background_color_palette = 73;
    }
}
