package com.telvavan.android.scoopandroid;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds resource identifiers as plain int constants, grouped by resource type in nested classes.
 * Every field is static final with a literal initializer, so each one is a compile-time constant.
 * That lets it appear in switch case labels and annotation arguments. It also means javac copies
 * the value into each class that uses it, instead of reading it from here at run time. A changed
 * value reaches classes compiled earlier only after those classes are rebuilt.
 */
public final class R2 {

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

    /**
     * Attribute identifiers start at 1269 and run without gaps to 1521, sorted by the character
     * codes of their names. Uppercase letters sort before the underscore, and the underscore sorts
     * before lowercase letters. That is why text_color (1374) falls after textStartPadding (1373)
     * and before textureBlurFactor (1375). A new name must go at its sorted place, and every later
     * value then moves up by one.
     */
    public static final class attr {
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
}
