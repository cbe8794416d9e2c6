package com.telvavan.android.scoopandroid;

import androidx.annotation.StyleRes;

/**
 * Holds style resource ids as int constants. Every field is static final with a literal
 * initializer, so each one is a compile-time constant that javac copies into every class that
 * reads it. A changed value here only reaches those classes once they are recompiled. Being
 * constants, the fields can also serve as annotation arguments and as switch case labels, which a
 * non-final field could not.
 */
public final class R2 {
  public static final class style {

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

  }
}
