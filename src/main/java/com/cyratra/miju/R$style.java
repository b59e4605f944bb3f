/*
 * Holds the integer IDs that Android code uses to refer to the app's style resources, one `public
 * static final int` per style name. Each value packs three parts: a package byte 0x7f, a type byte
 * 0x0c shared by every entry here, and a 16-bit entry index. Callers pass these numbers to theme,
 * dialog and view APIs, and the framework resolves them against the compiled resource table. No
 * methods, state or call order are involved.
 */
package com.cyratra.miju;

/**
 * Each field is a constant variable, because it is a `static final int` with a literal
 * initializer. Java therefore copies the number into every class that reads it when that class is
 * compiled. If these values change without the callers being recompiled, the callers keep the old
 * numbers and resolve the wrong style.
 */
public final class R$style {
	/**
	 * To read a value such as 0x7f0c005d, split it into bytes from the top: 0x7f is the package,
	 * 0x0c is the style type, and 0x005d is entry 93. Only the low 16 bits differ between fields
	 * in this class.
	 */
	public static final int CustomDialog = 0x7f0c005d;
	public static final int CustomProgressDialog = 0x7f0c0060;
	public static final int CustomTabPageIndicator = 0x7f0c0061;
	public static final int CustomTabPageIndicator_Text = 0x7f0c0063;
	/**
	 * These two IDs, 0x36 and 0x37, sit next to each other by value. They appear this early in the
	 * file only because the fields are sorted by name, not by value.
	 */
	public static final int DialogWindowTitle_Sherlock = 0x7f0c0036;
	public static final int DialogWindowTitle_Sherlock_Light = 0x7f0c0037;
	public static final int FontEmptyMsgLarge = 0x7f0c007e;
	public static final int FontPreferenceLarge = 0x7f0c007f;
	/**
	 * The app's own styles, both the cyratra* names and the Custom* ones, fall mainly in 0x005d
	 * through 0x0080, above the Sherlock and indicator entries.
	 */
	public static final int CyratraCustomDialog = 0x7f0c005e;
	public static final int CyratraHouseGrid = 0x7f0c0069;
	public static final int CyratraSendButton = 0x7f0c006a;
	public static final int MenuDialog = 0x7f0c005f;
	public static final int NavPage = 0x7f0c007d;
	/**
	 * This is the largest index in the class, 0x80. The 129 fields cover every index from 0x0000
	 * through 0x0080 once each, so no two names share an ID and no index in that span is left
	 * unused.
	 */
	public static final int PreferenceTextLarge = 0x7f0c0080;
	public static final int RadioButtonStyles = 0x7f0c0064;
	/**
	 * The triple-underscore entries are scattered across the low range: 0x4a for the small text
	 * appearance, 0x4e through 0x51 for the themes, and 0x01 through 0x33 for the widgets. Each
	 * one is its own entry and is not an alias of the single-underscore name that follows it.
	 */
	public static final int Sherlock___TextAppearance_Small = 0x7f0c004a;
	public static final int Sherlock___Theme = 0x7f0c004e;
	public static final int Sherlock___Theme_DarkActionBar = 0x7f0c0050;
	public static final int Sherlock___Theme_Dialog = 0x7f0c0051;
	public static final int Sherlock___Theme_Light = 0x7f0c004f;
	/**
	 * The name order does not follow the value order. This line holds index 0x01 and the next
	 * holds 0x16, so an ID cannot be found by position in the file.
	 */
	public static final int Sherlock___Widget_ActionBar = 0x7f0c0001;
	public static final int Sherlock___Widget_ActionMode = 0x7f0c0016;
	public static final int Sherlock___Widget_ActivityChooserView = 0x7f0c001e;
	public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0c0029;
	public static final int Sherlock___Widget_Holo_ListView = 0x7f0c0026;
	public static final int Sherlock___Widget_Holo_Spinner = 0x7f0c0023;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0c0033;
	public static final int StyledIndicators = 0x7f0c0062;
	public static final int TextAppearance_Sherlock_DialogWindowTitle = 0x7f0c0048;
	public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 0x7f0c0049;
	public static final int TextAppearance_Sherlock_Light_Small = 0x7f0c004c;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0c0043;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0c0045;
	public static final int TextAppearance_Sherlock_Small = 0x7f0c004b;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0c0038;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0c003b;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0c003c;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0c0039;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0c003a;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0c003f;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0040;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0c003d;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0c003e;
	public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0c004d;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0c0047;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0c0041;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0c0042;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0c0044;
	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0c0046;
	/**
	 * The page-indicator group takes the block 0x59 through 0x5c. That block lies between the last
	 * theme entry at 0x58 and the first app dialog style at 0x5d.
	 */
	public static final int TextAppearance_TabPageIndicator = 0x7f0c005b;
	public static final int Theme_PageIndicatorDefaults = 0x7f0c0059;
	public static final int Theme_Sherlock = 0x7f0c0052;
	public static final int Theme_Sherlock_Dialog = 0x7f0c0057;
	public static final int Theme_Sherlock_Light = 0x7f0c0053;
	public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0c0054;
	public static final int Theme_Sherlock_Light_Dialog = 0x7f0c0058;
	public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0c0056;
	public static final int Theme_Sherlock_NoActionBar = 0x7f0c0055;
	public static final int Transparent = 0x7f0c007c;
	/**
	 * This field has entry index zero, but the whole ID is still not 0 because the package and
	 * type bytes are set. That matters because Android treats a resource ID of 0 as no resource.
	 */
	public static final int Widget = 0x7f0c0000;
	public static final int Widget_IconPageIndicator = 0x7f0c005c;
	/**
	 * In each widget family, a base style and its variants often take neighbouring indexes. For
	 * example, the action bar takes 0x02 and the solid form 0x03, and the light forms follow at
	 * 0x04 through 0x06.
	 */
	public static final int Widget_Sherlock_ActionBar = 0x7f0c0002;
	public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0c0003;
	public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0c000a;
	public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0c000d;
	public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0c0007;
	public static final int Widget_Sherlock_ActionButton = 0x7f0c0010;
	public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0c0012;
	public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0c0014;
	public static final int Widget_Sherlock_ActionMode = 0x7f0c0017;
	public static final int Widget_Sherlock_ActivityChooserView = 0x7f0c001f;
	public static final int Widget_Sherlock_Button_Small = 0x7f0c0021;
	public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0c002a;
	public static final int Widget_Sherlock_Light_ActionBar = 0x7f0c0004;
	public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0c0005;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0c0006;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0c000b;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0c000c;
	public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0c000e;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0c000f;
	public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0c0008;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0c0009;
	public static final int Widget_Sherlock_Light_ActionButton = 0x7f0c0011;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0c0013;
	public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0c0015;
	public static final int Widget_Sherlock_Light_ActionMode = 0x7f0c0018;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0c0019;
	public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0c0020;
	public static final int Widget_Sherlock_Light_Button_Small = 0x7f0c0022;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0c002b;
	public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0c001b;
	public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0c0028;
	public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0c001d;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0c002d;
	public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0c002f;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0c0031;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0c0035;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0c0025;
	public static final int Widget_Sherlock_ListPopupWindow = 0x7f0c001a;
	public static final int Widget_Sherlock_ListView_DropDown = 0x7f0c0027;
	public static final int Widget_Sherlock_PopupMenu = 0x7f0c001c;
	public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0c002c;
	public static final int Widget_Sherlock_ProgressBar = 0x7f0c002e;
	public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0c0030;
	public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0c0034;
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0c0024;
	public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0c0032;
	public static final int Widget_TabPageIndicator = 0x7f0c005a;
	/**
	 * Names starting with a lowercase letter come after every uppercase name, following
	 * character-code order. That is why these app styles are listed here even though their
	 * indexes, 0x65 through 0x7b, fall inside the range used by capitalised app styles above.
	 */
	public static final int activityTheme = 0x7f0c007b;
	public static final int content_text = 0x7f0c007a;
	public static final int cyratra = 0x7f0c006f;
	public static final int cyratraCustomerRecommendListItemDesc = 0x7f0c0076;
	public static final int cyratraCustomerRecommendListItemName = 0x7f0c0075;
	public static final int cyratraCustomerRecommendListItemPhoto = 0x7f0c0074;
	public static final int cyratraHeaderActionButton = 0x7f0c006b;
	public static final int cyratraMsgContentLeft = 0x7f0c006c;
	public static final int cyratraMsgContentRight = 0x7f0c006d;
	/**
	 * The `_photo` suffix gives a separate entry at 0x6e, right after the right-hand message
	 * content style at 0x6d. These are two distinct styles, not one style with a parameter.
	 */
	public static final int cyratraMsgContentRight_photo = 0x7f0c006e;
	public static final int cyratraMyCustomerCutLine = 0x7f0c0078;
	public static final int cyratraMyCustomerHeadItem = 0x7f0c0077;
	public static final int cyratra_button_back = 0x7f0c0068;
	public static final int cyratra_header_desc = 0x7f0c0066;
	public static final int cyratra_header_wash_top_line = 0x7f0c0067;
	public static final int cyratra_title_text = 0x7f0c0065;
	/**
	 * Entries 0x70 through 0x73 form one contiguous run of widget styles: the base, button, edit
	 * text, and cellphone edit text. Adding a style in this area would shift these indexes in a
	 * later build, so callers must compare against the fields and never against fixed numbers.
	 */
	public static final int cyratra_widget = 0x7f0c0070;
	public static final int cyratra_widget_button = 0x7f0c0071;
	public static final int cyratra_widget_editText = 0x7f0c0072;
	public static final int cyratra_widget_editText_cellphone = 0x7f0c0073;
	public static final int list_footer_text = 0x7f0c0079;
}
