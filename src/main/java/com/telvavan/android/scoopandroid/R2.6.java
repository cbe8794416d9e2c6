package com.telvavan.android.scoopandroid;

import androidx.annotation.StyleRes;

/**
 * Holds style identifiers as static final int fields initialized with literals, so each is a
 * compile-time constant. That lets them appear in annotation arguments and switch case labels,
 * where a field without a constant initializer is rejected. Because javac inlines constant values
 * into every class that reads them, changing a number here takes effect only in callers that are
 * recompiled. Callers that are not recompiled keep the old value.
 */
public final class R2 {
  /**
   * The lower-case nested name mirrors the resource type, so references read as R2.style.Name.
   * Being a static nested class, it needs no R2 instance.
   */
  public static final class style {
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
  }
}
