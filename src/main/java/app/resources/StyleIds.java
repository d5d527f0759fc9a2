/*
 * Holds a fixed table of named int constants that other code reads by name instead of writing the
 * numbers itself. There are no methods and no mutable state. Each field is a public static final
 * int set from a literal, so the whole table exists once the class is loaded and no call order
 * matters. Such fields are compile-time constants, so Java copies their values into every class
 * that references them, and those copies change only when the referencing classes are recompiled.
 * The names mirror AppCompat, MaterialComponents, Design and Compat theme and widget-style names,
 * alongside names like AccountInfoLabel or Quote_Pips.
 */
package app.resources;

/**
 * Final, so no subclass can add or hide constants; with no declared constructor it still has the
 * default public one, but an instance carries nothing the static fields do not already give. Every
 * field below is a constant variable, so it may appear in a switch case label or an annotation
 * element, and a switch listing two fields with equal values would fail to compile with a
 * duplicate label. Every value is a positive int above two billion, so none equals 0 or -1.
 */
public final class StyleIds {
    /**
     * The first declared value is 2131886080, and here the next names follow one step apart:
     * AccountInfoName is 2131886081 and AccountInfoNameBase 2131886082. These steps hold only
     * because each literal was written that way; nothing in the class ties one field to another.
     * Code that needs a neighbouring style names that field rather than adding 1 to this value,
     * and the steps break in several places below.
     */
    public static final int AccountInfoLabel = 2131886080;
    public static final int AccountInfoName = 2131886081;
    public static final int AccountInfoNameBase = 2131886082;
    public static final int AccountInfoValue = 2131886083;
    public static final int AccountSettingProperty = 2131886084;
    public static final int AccountSettingSavingIndicatorLayout = 2131886085;
    public static final int AccountSettingSavingIndicatorText = 2131886086;
    public static final int AccountSettingValue = 2131886087;
    /**
     * Long names cost nothing at run time, because the compiler inlines the literal and a reader
     * of AccountSettingsLeverageListItemRatioText just holds 2131886089. Renaming a field changes
     * no compiled caller's number, but it breaks source references and any lookup by field name
     * through reflection.
     */
    public static final int AccountSettingsLeverageListItemRatioDescText = 2131886088;
    public static final int AccountSettingsLeverageListItemRatioText = 2131886089;
    public static final int ActionBarCompat = 2131886090;
    public static final int ActionBarCompatItemBase = 2131886091;
    public static final int ActionBarCompatProgressIndicator = 2131886092;
    public static final int ActionBarCompatSpinner = 2131886093;
    /**
     * A name with an underscore suffix such as _Light is a separate field with its own literal,
     * not a modifier applied to ActionBarCompatSpinner. Here the two sit one apart, at 2131886093
     * and 2131886094, but the light variant cannot be derived from the base value by rule.
     */
    public static final int ActionBarCompatSpinner_Light = 2131886094;
    public static final int ActionBarCompatTitleBase = 2131886095;
    public static final int ActionBarTheme = 2131886096;
    public static final int AlertDialog_AppCompat = 2131886097;
    public static final int AlertDialog_AppCompat_Light = 2131886098;
    public static final int AndroidThemeColorAccentYellow = 2131886099;
    public static final int Animation_AppCompat_Dialog = 2131886100;
    public static final int Animation_AppCompat_DropDownUp = 2131886101;
    public static final int Animation_AppCompat_Tooltip = 2131886102;
    public static final int Animation_Design_BottomSheetDialog = 2131886103;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886104;
    /**
     * The three AttachOrder fields run 2131886105, 2131886106 and 2131886107 for FracPips, Pips
     * and PrePips, with no Down or Up variants. The MiniChart, OrderEntry and Quote groups further
     * down each have nine fields instead.
     */
    public static final int AttachOrder_FracPips = 2131886105;
    public static final int AttachOrder_Pips = 2131886106;
    public static final int AttachOrder_PrePips = 2131886107;
    /**
     * AuthInputFieldStyle_ShortReg takes 2131886110, the value right after AuthInputFieldStyle at
     * 2131886109, and AuthLogoStyle follows at 2131886111. A suffixed field is a full constant of
     * its own, so the base and the suffixed form can be read, compared or removed independently.
     */
    public static final int AuthContainer = 2131886108;
    public static final int AuthInputFieldStyle = 2131886109;
    public static final int AuthInputFieldStyle_ShortReg = 2131886110;
    public static final int AuthLogoStyle = 2131886111;
    /**
     * The Base_ names begin here. A Base_ field and the unprefixed field with the same remaining
     * name are unrelated numbers: Base_AlertDialog_AppCompat is 2131886112, while
     * AlertDialog_AppCompat above is 2131886097.
     */
    public static final int Base_AlertDialog_AppCompat = 2131886112;
    public static final int Base_AlertDialog_AppCompat_Light = 2131886113;
    public static final int Base_Animation_AppCompat_Dialog = 2131886114;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886115;
    public static final int Base_Animation_AppCompat_Tooltip = 2131886116;
    public static final int Base_CardView = 2131886117;
    /**
     * Declaration order and value order first part ways here.
     * Base_DialogWindowTitleBackground_AppCompat is 2131886119, yet it is declared before
     * Base_DialogWindowTitle_AppCompat at 2131886118. Sorting the fields by name and sorting them
     * by value therefore give different sequences. Class.getDeclaredFields also promises no order,
     * so code that walks the fields sorts by value itself if it needs ascending numbers.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886119;
    public static final int Base_DialogWindowTitle_AppCompat = 2131886118;
    /**
     * Only three Base_ title fields exist for the material alert dialog: Icon, Panel and Text at
     * 2131886120 to 2131886122, one apart. The unprefixed title fields further down are two apart
     * because each has a CenterStacked sibling, so no fixed offset maps this set onto them.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886120;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886121;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886122;
    /**
     * The Base_TextAppearance_AppCompat fields run from 2131886123 to 2131886167, and their
     * unprefixed counterparts start at 2131886552. The gap between a pair is not fixed. Body1 is
     * 2131886124 here and 2131886553 below, a gap of 429, while Tooltip is 2131886150 and
     * 2131886580, a gap of 430. The difference comes from the unprefixed list holding extra
     * entries such as Light_SearchResult_Subtitle, which has no Base_ twin.
     */
    public static final int Base_TextAppearance_AppCompat = 2131886123;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886124;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886125;
    public static final int Base_TextAppearance_AppCompat_Button = 2131886126;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886127;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886128;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886129;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886130;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886131;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886132;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886133;
    public static final int Base_TextAppearance_AppCompat_Large = 2131886134;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886135;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886136;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886137;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886138;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886139;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886140;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886141;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886142;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886143;
    public static final int Base_TextAppearance_AppCompat_Small = 2131886144;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886145;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886146;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886147;
    public static final int Base_TextAppearance_AppCompat_Title = 2131886148;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886149;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886150;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886151;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886152;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886153;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886154;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886155;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886156;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886157;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886158;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886159;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886160;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886161;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886162;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886163;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886164;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886165;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886166;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886167;
    /**
     * Only four Base_TextAppearance_MaterialComponents fields exist: Badge, Button, Headline6 and
     * Subtitle2, at 2131886168 to 2131886171. The unprefixed TextAppearance_MaterialComponents
     * group below has sixteen fields, so a Base_ name cannot be assumed for each of those.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886168;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131886169;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886170;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886171;
    /**
     * These three Widget-level text fields end the run at 2131886174. The next value in ascending
     * order, 2131886175, belongs to Base_Theme_AppCompat, which is declared only after the twelve
     * Base_ThemeOverlay fields that follow.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886172;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886173;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886174;
    /**
     * The twelve Base_ThemeOverlay fields here hold 2131886208 to 2131886219, above the 2131886175
     * to 2131886207 of the Base_Theme fields declared after them, so the file puts a higher block
     * before a lower one. The value jumps up by 34 from
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (2131886174) to this field.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131886208;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886209;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886210;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886211;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886212;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886213;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131886214;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886215;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886216;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886217;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886218;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886219;
    /**
     * Values drop back by 44 here, from 2131886219 on the field above to 2131886175. Within the
     * Base_Theme block, each DialogWhenLarge field has a higher value than its Dialog_ siblings
     * even though it is declared before them.
     */
    public static final int Base_Theme_AppCompat = 2131886175;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886176;
    public static final int Base_Theme_AppCompat_Dialog = 2131886177;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2131886181, while the three Dialog_ fields declared
     * after it are 2131886178, 2131886179 and 2131886180. The same shape repeats for the Light
     * variant, with 2131886188 declared before 2131886185 to 2131886187.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886181;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886178;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886179;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886180;
    public static final int Base_Theme_AppCompat_Light = 2131886182;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886183;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886184;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886188;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886185;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886186;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886187;
    /**
     * The MaterialComponents Base_Theme fields continue straight on from the AppCompat ones: the
     * highest AppCompat Base_Theme value is 2131886188 and this field is 2131886189. This block
     * adds Bridge variants, which the AppCompat Base_Theme block has none of.
     */
    public static final int Base_Theme_MaterialComponents = 2131886189;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131886190;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886191;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131886192;
    /**
     * Base_Theme_MaterialComponents_DialogWhenLarge is 2131886197, above the four Dialog_ fields
     * declared after it: Alert 2131886193, Bridge 2131886194, FixedSize 2131886195 and MinWidth
     * 2131886196. Base_Theme_MaterialComponents_Dialog, declared before it, is 2131886192.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886197;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886193;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886194;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886195;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886196;
    public static final int Base_Theme_MaterialComponents_Light = 2131886198;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886199;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886200;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886201;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886202;
    /**
     * The Light form follows the same pattern, with 2131886207 declared ahead of 2131886203 to
     * 2131886206. 2131886207 is also the top of the Base_Theme range, one below the first
     * Base_ThemeOverlay value 2131886208.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886207;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886203;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886204;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886205;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886206;
    /**
     * The V14 fields repeat the overlay-first layout. The three ThemeOverlay fields hold
     * 2131886229 to 2131886231, and the nine Theme fields declared after them hold 2131886220 to
     * 2131886228.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886229;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886230;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886231;
    public static final int Base_V14_Theme_MaterialComponents = 2131886220;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886221;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886222;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886223;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131886224;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886225;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886226;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886227;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886228;
    /**
     * A single V21 overlay at 2131886240 is declared before eight V21 theme fields at 2131886232
     * to 2131886239.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886240;
    public static final int Base_V21_Theme_AppCompat = 2131886232;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886233;
    public static final int Base_V21_Theme_AppCompat_Light = 2131886234;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886235;
    public static final int Base_V21_Theme_MaterialComponents = 2131886236;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886237;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2131886238;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886239;
    /**
     * From V22 to V28 the file order and the value order agree again. The nine fields here run
     * 2131886241 to 2131886249 one step at a time, including Base_V26_Widget_AppCompat_Toolbar at
     * 2131886247.
     */
    public static final int Base_V22_Theme_AppCompat = 2131886241;
    public static final int Base_V22_Theme_AppCompat_Light = 2131886242;
    public static final int Base_V23_Theme_AppCompat = 2131886243;
    public static final int Base_V23_Theme_AppCompat_Light = 2131886244;
    public static final int Base_V26_Theme_AppCompat = 2131886245;
    public static final int Base_V26_Theme_AppCompat_Light = 2131886246;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886247;
    public static final int Base_V28_Theme_AppCompat = 2131886248;
    public static final int Base_V28_Theme_AppCompat_Light = 2131886249;
    /**
     * The V7 block repeats the overlay-first shape once more.
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131886254, and the four V7 Theme fields after it
     * are 2131886250 to 2131886253. The V7 Widget fields that follow resume at 2131886255.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886254;
    public static final int Base_V7_Theme_AppCompat = 2131886250;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886251;
    public static final int Base_V7_Theme_AppCompat_Light = 2131886252;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886253;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886255;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886256;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886257;
    /**
     * The Base_Widget_AppCompat fields start at 2131886258 and their unprefixed Widget_AppCompat
     * counterparts at 2131886772. The gap is not fixed: it is 514 for ActionBar (2131886772 −
     * 2131886258) and for Button (2131886783 − 2131886269), but 513 for Light_ActionBar
     * (2131886798 − 2131886285).
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131886258;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886259;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886260;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886261;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886262;
    public static final int Base_Widget_AppCompat_ActionButton = 2131886263;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886264;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886265;
    public static final int Base_Widget_AppCompat_ActionMode = 2131886266;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886267;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886268;
    public static final int Base_Widget_AppCompat_Button = 2131886269;
    /**
     * Base_Widget_AppCompat_ButtonBar (2131886275) and ButtonBar_AlertDialog (2131886276) are
     * declared ahead of the five Button_ fields, which hold 2131886270 to 2131886274. The
     * CompoundButton fields after them continue from 2131886277.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886275;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886276;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886270;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886271;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886272;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886273;
    public static final int Base_Widget_AppCompat_Button_Small = 2131886274;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886277;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886278;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886279;
    /**
     * DrawerArrowToggle_Common at 2131886281 has no unprefixed Widget_AppCompat twin. That is why
     * the gap between Base_ and plain widget values drops from 514 to 513 after this point:
     * DropDownItem_Spinner is 2131886282 here and 2131886795 below.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886280;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886281;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886282;
    public static final int Base_Widget_AppCompat_EditText = 2131886283;
    public static final int Base_Widget_AppCompat_ImageButton = 2131886284;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886285;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886286;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886287;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886288;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886289;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886290;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886291;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886292;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886293;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886294;
    public static final int Base_Widget_AppCompat_ListView = 2131886295;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886296;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886297;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886298;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886299;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886300;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886301;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886302;
    public static final int Base_Widget_AppCompat_RatingBar = 2131886303;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886304;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886305;
    public static final int Base_Widget_AppCompat_SearchView = 2131886306;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886307;
    public static final int Base_Widget_AppCompat_SeekBar = 2131886308;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886309;
    public static final int Base_Widget_AppCompat_Spinner = 2131886310;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886311;
    public static final int Base_Widget_AppCompat_TextView = 2131886312;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886313;
    public static final int Base_Widget_AppCompat_Toolbar = 2131886314;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886315;
    public static final int Base_Widget_Design_TabLayout = 2131886316;
    /**
     * Fourteen Base_Widget_MaterialComponents fields run 2131886317 to 2131886330 and end the
     * Base_ names. BasketLegendStyle takes the next value, 2131886331.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886317;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886318;
    public static final int Base_Widget_MaterialComponents_Chip = 2131886319;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886320;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886321;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886322;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886323;
    /**
     * The Base_ progress indicator fields are three: plain, Circular and Linear, at 2131886324 to
     * 2131886326. The unprefixed ones further down split into Determinate and Indeterminate, four
     * fields at 2131886928 to 2131886931, so none of them has a one-to-one Base_ partner.
     */
    public static final int Base_Widget_MaterialComponents_ProgressIndicator = 2131886324;
    public static final int Base_Widget_MaterialComponents_ProgressIndicator_Circular = 2131886325;
    public static final int Base_Widget_MaterialComponents_ProgressIndicator_Linear = 2131886326;
    public static final int Base_Widget_MaterialComponents_Slider = 2131886327;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886328;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886329;
    public static final int Base_Widget_MaterialComponents_TextView = 2131886330;
    public static final int BasketLegendStyle = 2131886331;
    public static final int BidAskMinichartText = 2131886332;
    public static final int BidAskText = 2131886333;
    public static final int Button = 2131886334;
    /**
     * The three CardView fields sit at 2131886335 to 2131886337. Base_CardView is at 2131886117
     * and Widget_MaterialComponents_CardView at 2131886890, so a shared word in a name says
     * nothing about how close the values are.
     */
    public static final int CardView = 2131886335;
    public static final int CardView_Dark = 2131886336;
    public static final int CardView_Light = 2131886337;
    public static final int ChartButton = 2131886338;
    public static final int ChartLeftButton = 2131886339;
    public static final int ChartMiddleButton = 2131886340;
    public static final int ChartRightButton = 2131886341;
    public static final int ColorSwitchStyle = 2131886342;
    /**
     * The twenty-three fields starting here share one name prefix and hold 2131886343 to
     * 2131886365, in step with their declaration order.
     */
    public static final int CosmosActionBarTitle = 2131886343;
    public static final int CosmosButtonTheme = 2131886344;
    public static final int CosmosDefaultProgressBarStyle = 2131886345;
    public static final int CosmosInstrumentSearchEditText = 2131886346;
    public static final int CosmosInstrumentSearchProgressBarStyle = 2131886347;
    public static final int CosmosLargeProgressBarStyle = 2131886348;
    public static final int CosmosPipsEdit = 2131886349;
    public static final int CosmosPopupButtonStyle = 2131886350;
    public static final int CosmosQuantityEdit = 2131886351;
    public static final int CosmosSearchEditText = 2131886352;
    public static final int CosmosTabStyle = 2131886353;
    public static final int CosmosTextAppearanceBody1 = 2131886354;
    public static final int CosmosTextAppearanceBody2 = 2131886355;
    public static final int CosmosTextAppearanceCaption = 2131886356;
    public static final int CosmosTextAppearanceCaptionSecondary = 2131886357;
    public static final int CosmosTextAppearanceInstrumentDescription = 2131886358;
    public static final int CosmosTextAppearanceInstrumentName = 2131886359;
    public static final int CosmosTextAppearanceInstrumentValue = 2131886360;
    public static final int CosmosTextAppearanceTitle = 2131886361;
    public static final int CosmosTheme = 2131886362;
    public static final int CosmosThemeDark = 2131886363;
    public static final int CosmosThemeMarkets = 2131886364;
    public static final int CosmosThemeMarketsLight = 2131886365;
    /**
     * Only a _Light form of this name exists here, at 2131886366. DropdownItemStyle and
     * DropdownPopupItemStyle further down each have a base field and a _Light field one apart
     * (2131886380/2131886381 and 2131886382/2131886383).
     */
    public static final int CreditCardDropDownPopupItemStyle_Light = 2131886366;
    public static final int DXMarketTheme = 2131886367;
    public static final int DXMarketTheme_Light = 2131886368;
    public static final int DashboardButton = 2131886369;
    /**
     * The seven Default-prefixed fields run 2131886370 to 2131886376 in declaration order.
     * DefaultListItemName (2131886374) falls between DefaultButtonText and DefaultOrangeButton, so
     * the button-like names do not form one unbroken run of values.
     */
    public static final int DefaultButton = 2131886370;
    public static final int DefaultButtonCosmosDarkTheme = 2131886371;
    public static final int DefaultButtonCosmosLightTheme = 2131886372;
    public static final int DefaultButtonText = 2131886373;
    public static final int DefaultListItemName = 2131886374;
    public static final int DefaultOrangeButton = 2131886375;
    public static final int DefaultRedButton = 2131886376;
    public static final int DetailsLabel = 2131886377;
    public static final int DetailsValue = 2131886378;
    public static final int DetailsValue_Large = 2131886379;
    public static final int DropdownItemStyle = 2131886380;
    public static final int DropdownItemStyle_Light = 2131886381;
    public static final int DropdownPopupItemStyle = 2131886382;
    public static final int DropdownPopupItemStyle_Light = 2131886383;
    public static final int EditButton = 2131886384;
    public static final int Elastic = 2131886385;
    public static final int EmptyTheme = 2131886386;
    public static final int Fade = 2131886387;
    public static final int HeaderButton = 2131886388;
    public static final int InstrumentSearchEditText = 2131886389;
    public static final int InstrumentSearchProgressBarStyle = 2131886390;
    /**
     * LargeProgressStyle and its _Light form are 2131886391 and 2131886392. SmallProgressStyle and
     * its _Light form are 2131886520 and 2131886521, 129 values further on, so size variants of
     * one idea can sit far apart.
     */
    public static final int LargeProgressStyle = 2131886391;
    public static final int LargeProgressStyle_Light = 2131886392;
    public static final int ListPopupWindowStyle = 2131886393;
    public static final int ListPopupWindowStyle_Light = 2131886394;
    public static final int LoginMessageAnimation = 2131886395;
    /**
     * The ten MaterialAlertDialog_MaterialComponents fields cover 2131886396 to 2131886405. Each
     * title field and its CenterStacked form are neighbours: Icon 2131886400 with 2131886401,
     * Panel 2131886402 with 2131886403, and Text 2131886404 with 2131886405.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131886396;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886397;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886398;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886399;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886400;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886401;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886402;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886403;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886404;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886405;
    /**
     * MessageBar (2131886406) comes before its three underscore variants, Button, Container and
     * Message, at 2131886407 to 2131886409.
     */
    public static final int MessageBar = 2131886406;
    public static final int MessageBar_Button = 2131886407;
    public static final int MessageBar_Container = 2131886408;
    public static final int MessageBar_Message = 2131886409;
    /**
     * The nine MiniChart fields form three triples, FracPips, Pips and PrePips, each as base,
     * _Down and _Up on consecutive values: FracPips 2131886410 to 2131886412, Pips 2131886413 to
     * 2131886415, and PrePips 2131886416 to 2131886418. Code that picks one of a triple names the
     * field it wants, because the +1 and +2 steps are a fact of these literals, not something the
     * class promises.
     */
    public static final int MiniChart_FracPips = 2131886410;
    public static final int MiniChart_FracPips_Down = 2131886411;
    public static final int MiniChart_FracPips_Up = 2131886412;
    public static final int MiniChart_Pips = 2131886413;
    public static final int MiniChart_Pips_Down = 2131886414;
    public static final int MiniChart_Pips_Up = 2131886415;
    public static final int MiniChart_PrePips = 2131886416;
    public static final int MiniChart_PrePips_Down = 2131886417;
    public static final int MiniChart_PrePips_Up = 2131886418;
    public static final int Normal = 2131886419;
    public static final int NormalDispose = 2131886420;
    public static final int NotificationSettingsItemPadding = 2131886421;
    public static final int OffsetEdit = 2131886422;
    public static final int OrderEditorText = 2131886423;
    public static final int OrderEntryLabel = 2131886424;
    public static final int OrderEntryLabel_Bold = 2131886425;
    public static final int OrderEntryLabel_Description = 2131886426;
    public static final int OrderEntryStepButton = 2131886427;
    public static final int OrderEntryValue = 2131886428;
    /**
     * OrderEntry repeats the MiniChart layout at 2131886429 to 2131886437, but the distance
     * between groups is not uniform. OrderEntry_Pips (2131886432) is 19 above MiniChart_Pips
     * (2131886413), while Quote_Pips (2131886465) is 33 above OrderEntry_Pips.
     */
    public static final int OrderEntry_FracPips = 2131886429;
    public static final int OrderEntry_FracPips_Down = 2131886430;
    public static final int OrderEntry_FracPips_Up = 2131886431;
    public static final int OrderEntry_Pips = 2131886432;
    public static final int OrderEntry_Pips_Down = 2131886433;
    public static final int OrderEntry_Pips_Up = 2131886434;
    public static final int OrderEntry_PrePips = 2131886435;
    public static final int OrderEntry_PrePips_Down = 2131886436;
    public static final int OrderEntry_PrePips_Up = 2131886437;
    public static final int Overshoot = 2131886438;
    /**
     * Fourteen Platform_ fields span 2131886439 to 2131886452 in step with declaration. The V21
     * and V25 forms come after the unversioned ones, at 2131886448 to 2131886451.
     */
    public static final int Platform_AppCompat = 2131886439;
    public static final int Platform_AppCompat_Light = 2131886440;
    public static final int Platform_MaterialComponents = 2131886441;
    public static final int Platform_MaterialComponents_Dialog = 2131886442;
    public static final int Platform_MaterialComponents_Light = 2131886443;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131886444;
    public static final int Platform_ThemeOverlay_AppCompat = 2131886445;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886446;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886447;
    public static final int Platform_V21_AppCompat = 2131886448;
    public static final int Platform_V21_AppCompat_Light = 2131886449;
    public static final int Platform_V25_AppCompat = 2131886450;
    public static final int Platform_V25_AppCompat_Light = 2131886451;
    public static final int Platform_Widget_AppCompat_Spinner = 2131886452;
    public static final int PopupWindowStyle = 2131886453;
    public static final int PopupWindowStyle_Light = 2131886454;
    public static final int PreferencePairLayout = 2131886455;
    public static final int PremiumButtonCosmosLightTheme = 2131886456;
    public static final int PremiumButtonText = 2131886457;
    public static final int PriceTextStyle = 2131886458;
    public static final int QuantityEdit = 2131886459;
    public static final int QuoteDetailLabel = 2131886460;
    public static final int QuoteDetailValue = 2131886461;
    /**
     * The nine Quote fields take 2131886462 to 2131886470 in the same base, _Down, _Up triples.
     * Quote_Pips_Down, for example, is 2131886466, one above Quote_Pips at 2131886465.
     */
    public static final int Quote_FracPips = 2131886462;
    public static final int Quote_FracPips_Down = 2131886463;
    public static final int Quote_FracPips_Up = 2131886464;
    public static final int Quote_Pips = 2131886465;
    public static final int Quote_Pips_Down = 2131886466;
    public static final int Quote_Pips_Up = 2131886467;
    public static final int Quote_PrePips = 2131886468;
    public static final int Quote_PrePips_Down = 2131886469;
    public static final int Quote_PrePips_Up = 2131886470;
    public static final int RedErrorText = 2131886471;
    public static final int RegistrationLeverageListItemRatioText = 2131886472;
    /**
     * Fifteen RtlOverlay fields hold 2131886473 to 2131886487, and two RtlUnderlay fields follow
     * at 2131886488 and 2131886489. Search_DropDown_Text (2131886486) is declared before
     * SearchView_MagIcon (2131886487), and values agree with that order.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886473;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886474;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886475;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886476;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886477;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886478;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886479;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886480;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886481;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886482;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886483;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886484;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886485;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886486;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886487;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886488;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886489;
    public static final int SaveButtonSavingIndicatorLayout = 2131886490;
    public static final int SaveButtonSavingIndicatorText = 2131886491;
    public static final int SelectableButton = 2131886492;
    /**
     * Six ShapeAppearance_MaterialComponents fields take 2131886493 to 2131886498, and the fifteen
     * ShapeAppearanceOverlay fields continue from 2131886499 to 2131886513. A name with Overlay
     * after ShapeAppearance is a separate field in a different run.
     */
    public static final int ShapeAppearance_MaterialComponents = 2131886493;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886494;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886495;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886496;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131886497;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886498;
    public static final int ShapeAppearanceOverlay = 2131886499;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886500;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886501;
    public static final int ShapeAppearanceOverlay_Cut = 2131886502;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886503;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886504;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886505;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886506;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886507;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886508;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886509;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886510;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886511;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886512;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886513;
    public static final int ShowMessagesStyle = 2131886514;
    public static final int ShowcaseButtonCosmosLightTheme = 2131886515;
    /**
     * The edit-text and spinner fields here hold 2131886516 and 2131886517, and
     * SignUpTextViewField_Hint (2131886519) follows SignUpTextViewField (2131886518).
     */
    public static final int SignUpEditTextField = 2131886516;
    public static final int SignUpSpinnerField = 2131886517;
    public static final int SignUpTextViewField = 2131886518;
    public static final int SignUpTextViewField_Hint = 2131886519;
    public static final int SmallProgressStyle = 2131886520;
    public static final int SmallProgressStyle_Light = 2131886521;
    /**
     * Eight SpecialOffers fields run 2131886522 to 2131886529 in declaration order. For bonus
     * amount and bonus type, the Layout field comes first and its TextView field is one above it
     * in the shown literals: 2131886522/2131886523 and 2131886524/2131886525.
     */
    public static final int SpecialOffersBonusAmountLayout = 2131886522;
    public static final int SpecialOffersBonusAmountTextView = 2131886523;
    public static final int SpecialOffersBonusTypeLayout = 2131886524;
    public static final int SpecialOffersBonusTypeTextView = 2131886525;
    public static final int SpecialOffersBottomTextView = 2131886526;
    public static final int SpecialOffersDepositAmountText = 2131886527;
    public static final int SpecialOffersEllipsizeTextStyle = 2131886528;
    public static final int SpecialOffersGetBonusTextView = 2131886529;
    public static final int SwitchTextAppearance = 2131886530;
    public static final int SymbolText = 2131886531;
    public static final int TabIndicator = 2131886532;
    public static final int TabText = 2131886533;
    public static final int TabTextAppearance = 2131886534;
    /**
     * TableBodyText and its four variants hold 2131886535 to 2131886539, with Large_Bold
     * (2131886538) between Large and Small. TableHeaderText follows at 2131886540, outside the
     * body run.
     */
    public static final int TableBodyText = 2131886535;
    public static final int TableBodyText_Bold = 2131886536;
    public static final int TableBodyText_Large = 2131886537;
    public static final int TableBodyText_Large_Bold = 2131886538;
    public static final int TableBodyText_Small = 2131886539;
    public static final int TableHeaderText = 2131886540;
    /**
     * The five Test_ fields with an underscore take 2131886541 to 2131886545, and the six
     * TestStyle and TestTheme fields follow at 2131886546 to 2131886551. They are ordinary public
     * constants like the rest, readable from any code.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886541;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886542;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886543;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886544;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886545;
    public static final int TestStyleWithLineHeight = 2131886546;
    public static final int TestStyleWithLineHeightAppearance = 2131886547;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131886548;
    public static final int TestStyleWithoutLineHeight = 2131886549;
    public static final int TestThemeWithLineHeight = 2131886550;
    public static final int TestThemeWithLineHeightDisabled = 2131886551;
    /**
     * Forty-eight TextAppearance_AppCompat fields occupy 2131886552 to 2131886599 in declaration
     * order. They add ActionMode _Inverse forms that the Base_ run lacks, so the Base-to-plain gap
     * keeps growing: ActionMode_Title is 2131886157 in Base_ form and 2131886588 here, a gap of
     * 431.
     */
    public static final int TextAppearance_AppCompat = 2131886552;
    public static final int TextAppearance_AppCompat_Body1 = 2131886553;
    public static final int TextAppearance_AppCompat_Body2 = 2131886554;
    public static final int TextAppearance_AppCompat_Button = 2131886555;
    public static final int TextAppearance_AppCompat_Caption = 2131886556;
    public static final int TextAppearance_AppCompat_Display1 = 2131886557;
    public static final int TextAppearance_AppCompat_Display2 = 2131886558;
    public static final int TextAppearance_AppCompat_Display3 = 2131886559;
    public static final int TextAppearance_AppCompat_Display4 = 2131886560;
    public static final int TextAppearance_AppCompat_Headline = 2131886561;
    public static final int TextAppearance_AppCompat_Inverse = 2131886562;
    public static final int TextAppearance_AppCompat_Large = 2131886563;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886564;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886565;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886566;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886567;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886568;
    public static final int TextAppearance_AppCompat_Medium = 2131886569;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886570;
    public static final int TextAppearance_AppCompat_Menu = 2131886571;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886572;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886573;
    public static final int TextAppearance_AppCompat_Small = 2131886574;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886575;
    public static final int TextAppearance_AppCompat_Subhead = 2131886576;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886577;
    public static final int TextAppearance_AppCompat_Title = 2131886578;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886579;
    public static final int TextAppearance_AppCompat_Tooltip = 2131886580;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886581;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886582;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886583;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886584;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886585;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886586;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886587;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886588;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886589;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886590;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886591;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886592;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886593;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886594;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886595;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886596;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886597;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886598;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886599;
    /**
     * The _Media form sits right after its base for Info, Line2, Time and Title:
     * 2131886601/2131886602, 2131886603/2131886604, 2131886606/2131886607 and
     * 2131886608/2131886609. TextAppearance_Compat_Notification itself, however, is 2131886600,
     * while its _Media form is 2131886605, so the "suffix is base plus one" pattern fails for this
     * one pair.
     */
    public static final int TextAppearance_Compat_Notification = 2131886600;
    public static final int TextAppearance_Compat_Notification_Info = 2131886601;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886602;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886603;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886604;
    public static final int TextAppearance_Compat_Notification_Media = 2131886605;
    public static final int TextAppearance_Compat_Notification_Time = 2131886606;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886607;
    public static final int TextAppearance_Compat_Notification_Title = 2131886608;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886609;
    /**
     * The eleven TextAppearance_Design fields hold 2131886610 to 2131886620. Counter and
     * Counter_Overflow, at 2131886611 and 2131886612, are the only base-and-suffix pair among
     * them.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886610;
    public static final int TextAppearance_Design_Counter = 2131886611;
    public static final int TextAppearance_Design_Counter_Overflow = 2131886612;
    public static final int TextAppearance_Design_Error = 2131886613;
    public static final int TextAppearance_Design_HelperText = 2131886614;
    public static final int TextAppearance_Design_Hint = 2131886615;
    public static final int TextAppearance_Design_Placeholder = 2131886616;
    public static final int TextAppearance_Design_Prefix = 2131886617;
    public static final int TextAppearance_Design_Snackbar_Message = 2131886618;
    public static final int TextAppearance_Design_Suffix = 2131886619;
    public static final int TextAppearance_Design_Tab = 2131886620;
    /**
     * TextAppearance_ManageAccounts, at 2131886621, lies between the Design run ending at
     * 2131886620 and the MaterialComponents run starting at 2131886622.
     */
    public static final int TextAppearance_ManageAccounts = 2131886621;
    /**
     * Sixteen TextAppearance_MaterialComponents fields run 2131886622 to 2131886637. Headline1 to
     * Headline6 are consecutive, from 2131886628 to 2131886633, so Headline n equals 2131886627 +
     * n in these literals; for example, Headline3 is 2131886630. This holds only as long as each
     * literal stays as written.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2131886622;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131886623;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131886624;
    public static final int TextAppearance_MaterialComponents_Button = 2131886625;
    public static final int TextAppearance_MaterialComponents_Caption = 2131886626;
    public static final int TextAppearance_MaterialComponents_Chip = 2131886627;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131886628;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131886629;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131886630;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131886631;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131886632;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131886633;
    public static final int TextAppearance_MaterialComponents_Overline = 2131886634;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886635;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886636;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131886637;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886638;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886639;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886640;
    /**
     * Theme_AppCompat starts the unprefixed themes at 2131886641. Paired with Base_Theme_AppCompat
     * (2131886175), this gives a gap of 466, unrelated to the 429 to 431 gaps of the
     * text-appearance pairs.
     */
    public static final int Theme_AppCompat = 2131886641;
    public static final int Theme_AppCompat_CompactMenu = 2131886642;
    public static final int Theme_AppCompat_DayNight = 2131886643;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886644;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886645;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is 2131886648, declared before Dialog_Alert
     * (2131886646) and Dialog_MinWidth (2131886647), and NoActionBar resumes at 2131886649. The
     * same swap appears for the plain forms (2131886653 before 2131886651 and 2131886652) and the
     * Light forms (2131886660 before 2131886658 and 2131886659).
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886648;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886646;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886647;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886649;
    public static final int Theme_AppCompat_Dialog = 2131886650;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886653;
    public static final int Theme_AppCompat_Dialog_Alert = 2131886651;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886652;
    public static final int Theme_AppCompat_Empty = 2131886654;
    public static final int Theme_AppCompat_Light = 2131886655;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886656;
    public static final int Theme_AppCompat_Light_Dialog = 2131886657;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886660;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886658;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886659;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886661;
    public static final int Theme_AppCompat_NoActionBar = 2131886662;
    /**
     * The six Theme_Design fields take 2131886663 to 2131886668 and have no Base_ counterparts in
     * this class. The Theme_MaterialComponents run begins right after them at 2131886669.
     */
    public static final int Theme_Design = 2131886663;
    public static final int Theme_Design_BottomSheetDialog = 2131886664;
    public static final int Theme_Design_Light = 2131886665;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131886666;
    public static final int Theme_Design_Light_NoActionBar = 2131886667;
    public static final int Theme_Design_NoActionBar = 2131886668;
    public static final int Theme_MaterialComponents = 2131886669;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886670;
    public static final int Theme_MaterialComponents_Bridge = 2131886671;
    public static final int Theme_MaterialComponents_CompactMenu = 2131886672;
    public static final int Theme_MaterialComponents_DayNight = 2131886673;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886674;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886675;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886676;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886677;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886678;
    /**
     * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2131886686, above the seven Dialog_
     * fields declared after it (2131886679 to 2131886685). Counting Dialog (2131886678) and
     * NoActionBar (2131886687), the ten fields from Dialog to NoActionBar cover 2131886678 to
     * 2131886687 with no gaps, only in a different order.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886686;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886679;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886680;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886681;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886682;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886683;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886684;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886685;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886687;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886688;
    public static final int Theme_MaterialComponents_Dialog = 2131886689;
    /**
     * The plain MaterialComponents form repeats the swap: DialogWhenLarge is 2131886697, while the
     * seven Dialog_ fields declared after it hold 2131886690 to 2131886696.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886697;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131886690;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886691;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886692;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886693;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886694;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886695;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886696;
    public static final int Theme_MaterialComponents_Light = 2131886698;
    public static final int Theme_MaterialComponents_Light_BarSize = 2131886699;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886700;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131886701;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886702;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886703;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131886704;
    /**
     * The Light MaterialComponents form does the same, with 2131886712 declared ahead of seven
     * Dialog_ fields at 2131886705 to 2131886711.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886712;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886705;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886706;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886707;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886708;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886709;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886710;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886711;
    /**
     * LargeTouch (2131886713) follows the Light DialogWhenLarge value 2131886712. BarSize,
     * declared near the top of the Light group, is 2131886699, so two Light fields with no Dialog
     * in their names are 14 values apart.
     */
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886713;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886714;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886715;
    public static final int Theme_MaterialComponents_NoActionBar = 2131886716;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886717;
    /**
     * ThemeMarketsLight, at 2131886718, lies between the Theme_ run ending at 2131886717 and the
     * ThemeOverlay_ run starting at 2131886719.
     */
    public static final int ThemeMarketsLight = 2131886718;
    public static final int ThemeOverlay_AppCompat = 2131886719;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886720;
    public static final int ThemeOverlay_AppCompat_Dark = 2131886721;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886722;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131886723;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886724;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886725;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886726;
    public static final int ThemeOverlay_AppCompat_Light = 2131886727;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131886728;
    /**
     * The thirty-seven ThemeOverlay_MaterialComponents fields run 2131886729 to 2131886765. The
     * Dialog_Alert_Framework and Light_Dialog_Alert_Framework forms (2131886746 and 2131886749)
     * have Base_ twins at 2131886217 and 2131886218, giving gaps of 529 and 531.
     */
    public static final int ThemeOverlay_MaterialComponents = 2131886729;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886730;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886731;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886732;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886733;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886734;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886735;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886736;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886737;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886738;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886739;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886740;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131886741;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886742;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886743;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886744;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886745;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886746;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131886747;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131886748;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886749;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886750;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886751;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886752;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886753;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886754;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886755;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886756;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886757;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886758;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886759;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886760;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886761;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886762;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886763;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886764;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886765;
    /**
     * ThemeOverlayColorAccentRed (2131886766), ToolbarTheme (2131886767), the three TradeButton
     * fields (2131886768 to 2131886770) and VerificationCenterContainer (2131886771) fill the
     * values between the ThemeOverlay_ run and the Widget_ run, one step each.
     */
    public static final int ThemeOverlayColorAccentRed = 2131886766;
    public static final int ToolbarTheme = 2131886767;
    public static final int TradeButton = 2131886768;
    public static final int TradeButtonText = 2131886769;
    public static final int TradeButtonWhite = 2131886770;
    public static final int VerificationCenterContainer = 2131886771;
    /**
     * Seventy-three Widget_AppCompat fields cover 2131886772 to 2131886844. Because of the
     * ButtonBar pair below, their values are not strictly in declaration order.
     */
    public static final int Widget_AppCompat_ActionBar = 2131886772;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886773;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886774;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886775;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886776;
    public static final int Widget_AppCompat_ActionButton = 2131886777;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886778;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886779;
    public static final int Widget_AppCompat_ActionMode = 2131886780;
    public static final int Widget_AppCompat_ActivityChooserView = 2131886781;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886782;
    public static final int Widget_AppCompat_Button = 2131886783;
    /**
     * Widget_AppCompat_ButtonBar (2131886789) and ButtonBar_AlertDialog (2131886790) come ahead of
     * the five Button_ fields at 2131886784 to 2131886788. This mirrors the Base_ block above,
     * where the same names held 2131886275 and 2131886276. For each of these seven pairs the gap
     * is 514.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131886789;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886790;
    public static final int Widget_AppCompat_Button_Borderless = 2131886784;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886785;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886786;
    public static final int Widget_AppCompat_Button_Colored = 2131886787;
    public static final int Widget_AppCompat_Button_Small = 2131886788;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886791;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886792;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886793;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886794;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886795;
    public static final int Widget_AppCompat_EditText = 2131886796;
    public static final int Widget_AppCompat_ImageButton = 2131886797;
    public static final int Widget_AppCompat_Light_ActionBar = 2131886798;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886799;
    /**
     * The _Inverse forms of Light_ActionBar_Solid, TabBar and TabView (2131886800, 2131886802 and
     * 2131886806) have no Base_ partner. TabText_Inverse (2131886804) does have one, at
     * 2131886289. Code that looks up a Base_ twin by name has to allow for the missing ones.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886800;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886801;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886802;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886803;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886804;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886805;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886806;
    public static final int Widget_AppCompat_Light_ActionButton = 2131886807;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886808;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886809;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886810;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886811;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886812;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886813;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886814;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886815;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886816;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886817;
    public static final int Widget_AppCompat_Light_SearchView = 2131886818;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886819;
    public static final int Widget_AppCompat_ListMenuView = 2131886820;
    public static final int Widget_AppCompat_ListPopupWindow = 2131886821;
    public static final int Widget_AppCompat_ListView = 2131886822;
    public static final int Widget_AppCompat_ListView_DropDown = 2131886823;
    public static final int Widget_AppCompat_ListView_Menu = 2131886824;
    public static final int Widget_AppCompat_PopupMenu = 2131886825;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886826;
    public static final int Widget_AppCompat_PopupWindow = 2131886827;
    public static final int Widget_AppCompat_ProgressBar = 2131886828;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886829;
    public static final int Widget_AppCompat_RatingBar = 2131886830;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886831;
    public static final int Widget_AppCompat_RatingBar_Small = 2131886832;
    public static final int Widget_AppCompat_SearchView = 2131886833;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886834;
    public static final int Widget_AppCompat_SeekBar = 2131886835;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886836;
    public static final int Widget_AppCompat_Spinner = 2131886837;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886838;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886839;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886840;
    public static final int Widget_AppCompat_TextView = 2131886841;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886842;
    public static final int Widget_AppCompat_Toolbar = 2131886843;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886844;
    /**
     * The two Widget_Compat notification fields, 2131886845 and 2131886846, separate the AppCompat
     * and Design widget runs and have no Base_ partners.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886845;
    public static final int Widget_Compat_NotificationActionText = 2131886846;
    /**
     * Eleven Widget_Design fields take 2131886847 to 2131886857. Widget_Design_TabLayout, at
     * 2131886855, pairs with Base_Widget_Design_TabLayout at 2131886316, a gap of 539, and it is
     * the only Design widget with a Base_ twin here.
     */
    public static final int Widget_Design_AppBarLayout = 2131886847;
    public static final int Widget_Design_BottomNavigationView = 2131886848;
    public static final int Widget_Design_BottomSheet_Modal = 2131886849;
    public static final int Widget_Design_CollapsingToolbar = 2131886850;
    public static final int Widget_Design_FloatingActionButton = 2131886851;
    public static final int Widget_Design_NavigationView = 2131886852;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886853;
    public static final int Widget_Design_Snackbar = 2131886854;
    public static final int Widget_Design_TabLayout = 2131886855;
    public static final int Widget_Design_TextInputEditText = 2131886856;
    public static final int Widget_Design_TextInputLayout = 2131886857;
    /**
     * One hundred Widget_MaterialComponents fields run 2131886858 to 2131886957, from
     * ActionBar_Primary to Tooltip.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131886858;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886859;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131886860;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131886861;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131886862;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886863;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131886864;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886865;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886866;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886867;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886868;
    public static final int Widget_MaterialComponents_Badge = 2131886869;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131886870;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886871;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886872;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131886873;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886874;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886875;
    public static final int Widget_MaterialComponents_BottomSheet = 2131886876;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886877;
    public static final int Widget_MaterialComponents_Button = 2131886878;
    public static final int Widget_MaterialComponents_Button_Icon = 2131886879;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886880;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886881;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131886882;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886883;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886884;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886885;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886886;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886887;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886888;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886889;
    public static final int Widget_MaterialComponents_CardView = 2131886890;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131886891;
    public static final int Widget_MaterialComponents_Chip_Action = 2131886892;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131886893;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131886894;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131886895;
    public static final int Widget_MaterialComponents_ChipGroup = 2131886896;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886897;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886898;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131886899;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886900;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886901;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131886902;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886903;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886904;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131886905;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131886906;
    /**
     * MaterialCalendar_DayTextView is 2131886910, although it is declared before Day_Invalid,
     * Day_Selected and Day_Today, which hold 2131886907 to 2131886909. Fullscreen then resumes at
     * 2131886911.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131886910;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131886907;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886908;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131886909;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131886911;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131886912;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131886913;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131886914;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131886915;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131886916;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131886917;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886918;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131886919;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131886920;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131886921;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131886922;
    public static final int Widget_MaterialComponents_NavigationView = 2131886923;
    public static final int Widget_MaterialComponents_PopupMenu = 2131886924;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886925;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886926;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131886927;
    public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Determinate = 2131886928;
    public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Indeterminate = 2131886929;
    public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Determinate = 2131886930;
    public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Indeterminate = 2131886931;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131886932;
    public static final int Widget_MaterialComponents_Slider = 2131886933;
    public static final int Widget_MaterialComponents_Snackbar = 2131886934;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886935;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131886936;
    public static final int Widget_MaterialComponents_TabLayout = 2131886937;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886938;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131886939;
    /**
     * TextInputEditText and TextInputLayout fields come in FilledBox and OutlinedBox forms with
     * _Dense variants, and the layout ones add ExposedDropdownMenu forms. Together they make
     * twelve fields at 2131886940 to 2131886951, and each _Dense form is one above its plain box
     * form.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886940;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886941;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886942;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886943;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886944;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886945;
    /**
     * For ExposedDropdownMenu the _Dense form comes first: FilledBox_Dense_ExposedDropdownMenu is
     * 2131886946 and FilledBox_ExposedDropdownMenu is 2131886947. The OutlinedBox pair sits at
     * 2131886950 and 2131886951.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131886946;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131886947;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886948;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886949;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131886950;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131886951;
    public static final int Widget_MaterialComponents_TextView = 2131886952;
    public static final int Widget_MaterialComponents_Toolbar = 2131886953;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131886954;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131886955;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131886956;
    public static final int Widget_MaterialComponents_Tooltip = 2131886957;
    /**
     * Widget_Support_CoordinatorLayout (2131886958) and WidgetABText (2131886959) close the
     * capitalised names. WidgetABText has no underscore after Widget, so a search for names
     * starting with Widget_ does not find it.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131886958;
    public static final int WidgetABText = 2131886959;
    /**
     * The seven lower-case names from here to the end hold 2131886960 to 2131886966 and come after
     * every capitalised name in the file. Java field names are case-sensitive, so a lookup by name
     * has to match their case exactly.
     */
    public static final int com_facebook_activity_theme = 2131886960;
    public static final int com_facebook_auth_dialog = 2131886961;
    public static final int com_facebook_auth_dialog_instructions_textview = 2131886962;
    public static final int com_facebook_button = 2131886963;
    public static final int com_facebook_button_like = 2131886964;
    public static final int com_facebook_loginview_default_style = 2131886965;
    /**
     * This holds the last declared value, 2131886966, and with AccountInfoLabel at 2131886080 the
     * 887 fields run over that span. Integer.MAX_VALUE (2147483647) is 15596681 above this value,
     * so the difference of any two values here fits in an int. Adding two of them does not fit:
     * 2131886080 + 2131886081 wraps to -31195135.
     */
    public static final int tooltip_bubble_text = 2131886966;
}
