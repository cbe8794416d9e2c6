package com.telvavan.android.scoopandroid;

import androidx.annotation.StyleableRes;

/**
 * Every field is a static final int set to a literal, so each one is a compile-time constant. It
 * can be used in annotation arguments and switch case labels, and it is copied into the bytecode
 * of every class that reads it. A changed value therefore takes effect only in classes recompiled
 * against the new one.
 */
public final class R2 {
  public static final class styleable {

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
  }
}
