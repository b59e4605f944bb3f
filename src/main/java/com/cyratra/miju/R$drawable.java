/*
 * Defines the integer IDs by which the app asks for its drawable images, shapes and state lists,
 * with one public static final int per drawable name. The class is final and has only static
 * fields, so callers read the fields directly and never need an instance. Every value shares the
 * high part 0x7f02, and the low part rises by exactly one per line, from 0x7f020000 on the first
 * field to 0x7f0201f0 on the last, which gives 497 distinct, nonzero, positive ints. Each field is
 * a compile-time constant, so Java copies the number into every class that reads it, and a changed
 * value reaches only callers that are recompiled.
 */
package com.cyratra.miju;

/*
 * Drawable resources
 */
public final class R$drawable {
    /**
     * The abs__ entries take the first 111 slots. This one is 0x7f020000, and adding one per line
     * ends the run at abs__textfield_searchview_right_holo_light, 0x7f02006e, which is index 110
     * counting from zero. Pairs that differ only in dark and light, such as
     * abs__ab_solid_dark_holo (0x7f020007) and abs__ab_solid_light_holo (0x7f020008), are separate
     * constants. Nothing here links one to the other, so code that picks a variant must name the
     * variant it wants.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    public static final int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static final int abs__ab_share_pack_holo_dark=0x7f020005;
    public static final int abs__ab_share_pack_holo_light=0x7f020006;
    public static final int abs__ab_solid_dark_holo=0x7f020007;
    public static final int abs__ab_solid_light_holo=0x7f020008;
    public static final int abs__ab_solid_shadow_holo=0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000d;
    public static final int abs__ab_transparent_dark_holo=0x7f02000e;
    public static final int abs__ab_transparent_light_holo=0x7f02000f;
    /**
     * The two activated-background IDs are 0x7f020010 and 0x7f020011. They sit next to each other
     * only because of their place in this list, so no code should reach one by adding or
     * subtracting one from the other.
     */
    public static final int abs__activated_background_holo_dark=0x7f020010;
    public static final int abs__activated_background_holo_light=0x7f020011;
    /**
     * The done-button IDs interleave the two variants: default dark is 0x7f020012, default light
     * 0x7f020013, focused dark 0x7f020014, and so on up to pressed light at 0x7f020019. An offset
     * taken from one state does not land on the same state in the other variant.
     */
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020015;
    public static final int abs__btn_cab_done_holo_dark=0x7f020016;
    public static final int abs__btn_cab_done_holo_light=0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001b;
    public static final int abs__cab_background_top_holo_dark=0x7f02001c;
    public static final int abs__cab_background_top_holo_light=0x7f02001d;
    public static final int abs__dialog_full_holo_dark=0x7f02001e;
    public static final int abs__dialog_full_holo_light=0x7f02001f;
    public static final int abs__ic_ab_back_holo_dark=0x7f020020;
    public static final int abs__ic_ab_back_holo_light=0x7f020021;
    public static final int abs__ic_cab_done_holo_dark=0x7f020022;
    public static final int abs__ic_cab_done_holo_light=0x7f020023;
    /**
     * abs__ic_clear (0x7f020024), abs__ic_clear_disabled (0x7f020025), abs__ic_clear_holo_light
     * (0x7f020026) and abs__ic_clear_normal (0x7f020027) are four separate IDs. Passing the plain
     * one where a state-specific one is wanted still compiles, because all of them are plain ints.
     */
    public static final int abs__ic_clear=0x7f020024;
    public static final int abs__ic_clear_disabled=0x7f020025;
    public static final int abs__ic_clear_holo_light=0x7f020026;
    public static final int abs__ic_clear_normal=0x7f020027;
    public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f020028;
    public static final int abs__ic_clear_search_api_holo_light=0x7f020029;
    public static final int abs__ic_go=0x7f02002a;
    public static final int abs__ic_go_search_api_holo_light=0x7f02002b;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f02002c;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002f;
    public static final int abs__ic_menu_share_holo_dark=0x7f020030;
    public static final int abs__ic_menu_share_holo_light=0x7f020031;
    public static final int abs__ic_search=0x7f020032;
    public static final int abs__ic_search_api_holo_light=0x7f020033;
    public static final int abs__ic_voice_search=0x7f020034;
    public static final int abs__ic_voice_search_api_holo_light=0x7f020035;
    public static final int abs__item_background_holo_dark=0x7f020036;
    public static final int abs__item_background_holo_light=0x7f020037;
    /**
     * The list entries run from 0x7f020038 to 0x7f020044, 13 values with no gap. Because the
     * sequence has no holes, a drawable added between two of them would need every later value,
     * through the final 0x7f0201f0, moved up by one.
     */
    public static final int abs__list_activated_holo=0x7f020038;
    public static final int abs__list_divider_holo_dark=0x7f020039;
    public static final int abs__list_divider_holo_light=0x7f02003a;
    public static final int abs__list_focused_holo=0x7f02003b;
    public static final int abs__list_longpressed_holo=0x7f02003c;
    public static final int abs__list_pressed_holo_dark=0x7f02003d;
    public static final int abs__list_pressed_holo_light=0x7f02003e;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020040;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020041;
    public static final int abs__list_selector_disabled_holo_light=0x7f020042;
    public static final int abs__list_selector_holo_dark=0x7f020043;
    public static final int abs__list_selector_holo_light=0x7f020044;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f020046;
    /**
     * The nine progress IDs span 0x7f020047 to 0x7f02004f. Primary and secondary for each variant
     * are separate constants, and a caller that sets both must pass two different values.
     */
    public static final int abs__progress_bg_holo_dark=0x7f020047;
    public static final int abs__progress_bg_holo_light=0x7f020048;
    public static final int abs__progress_horizontal_holo_dark=0x7f020049;
    public static final int abs__progress_horizontal_holo_light=0x7f02004a;
    public static final int abs__progress_medium_holo=0x7f02004b;
    public static final int abs__progress_primary_holo_dark=0x7f02004c;
    public static final int abs__progress_primary_holo_light=0x7f02004d;
    public static final int abs__progress_secondary_holo_dark=0x7f02004e;
    public static final int abs__progress_secondary_holo_light=0x7f02004f;
    public static final int abs__search_dropdown_dark=0x7f020050;
    public static final int abs__search_dropdown_light=0x7f020051;
    /**
     * The twelve abs__spinner IDs cover 0x7f020052 to 0x7f02005d. The _48_inner and _48_outer pair
     * has no dark or light counterpart here, so any code that chooses by variant has to treat
     * those two on their own.
     */
    public static final int abs__spinner_48_inner_holo=0x7f020052;
    public static final int abs__spinner_48_outer_holo=0x7f020053;
    public static final int abs__spinner_ab_default_holo_dark=0x7f020054;
    public static final int abs__spinner_ab_default_holo_light=0x7f020055;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f020057;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f020058;
    public static final int abs__spinner_ab_focused_holo_light=0x7f020059;
    public static final int abs__spinner_ab_holo_dark=0x7f02005a;
    public static final int abs__spinner_ab_holo_light=0x7f02005b;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f02005d;
    /**
     * The five abs__tab IDs run from 0x7f02005e to 0x7f020062. Selected, selected-focused,
     * selected-pressed and unselected-pressed are distinct ints, so each state must be named
     * explicitly.
     */
    public static final int abs__tab_indicator_ab_holo=0x7f02005e;
    public static final int abs__tab_selected_focused_holo=0x7f02005f;
    public static final int abs__tab_selected_holo=0x7f020060;
    public static final int abs__tab_selected_pressed_holo=0x7f020061;
    public static final int abs__tab_unselected_pressed_holo=0x7f020062;
    /**
     * The twelve abs__textfield IDs run from 0x7f020063 to 0x7f02006e, and the last of them closes
     * the abs__ block.
     */
    public static final int abs__textfield_search_default_holo_dark=0x7f020063;
    public static final int abs__textfield_search_default_holo_light=0x7f020064;
    public static final int abs__textfield_search_right_default_holo_dark=0x7f020065;
    public static final int abs__textfield_search_right_default_holo_light=0x7f020066;
    public static final int abs__textfield_search_right_selected_holo_dark=0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_light=0x7f020068;
    public static final int abs__textfield_search_selected_holo_dark=0x7f020069;
    public static final int abs__textfield_search_selected_holo_light=0x7f02006a;
    public static final int abs__textfield_searchview_holo_dark=0x7f02006b;
    public static final int abs__textfield_searchview_holo_light=0x7f02006c;
    public static final int abs__textfield_searchview_right_holo_dark=0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_light=0x7f02006e;
    /**
     * agent_line1 is the first entry after the abs__ block, at 0x7f02006f, which is index 111. Its
     * two siblings follow at 0x7f020070 and 0x7f020071.
     */
    public static final int agent_line1=0x7f02006f;
    public static final int agent_line2=0x7f020070;
    public static final int agent_line3=0x7f020071;
    /**
     * arrow_down is 0x7f020072 and arrow_up is 0x7f020073. A toggle between them has to store or
     * test both constants, because the class gives no rule that maps one to the other.
     */
    public static final int arrow_down=0x7f020072;
    public static final int arrow_up=0x7f020073;
    public static final int backgrond_state=0x7f020074;
    public static final int bar_style=0x7f020075;
    /**
     * The four bg_ IDs occupy 0x7f020076 to 0x7f020079. bg_list_item_normal and
     * bg_list_item_pressed are adjacent but independent, and nothing here binds them together as a
     * pair.
     */
    public static final int bg_border=0x7f020076;
    public static final int bg_header_corner_base=0x7f020077;
    public static final int bg_list_item_normal=0x7f020078;
    public static final int bg_list_item_pressed=0x7f020079;
    public static final int boker_phone_background=0x7f02007a;
    /**
     * The btn_ block holds 30 IDs, from btn_checked at 0x7f02007b to btn_top_home2 at 0x7f020098.
     * Names that end in a digit, such as btn_checked2 or btn_top_home2, are full constants of
     * their own and not variants derived from the unsuffixed name.
     */
    public static final int btn_checked=0x7f02007b;
    public static final int btn_checked2=0x7f02007c;
    public static final int btn_color_black_white=0x7f02007d;
    public static final int btn_color_black_white_2=0x7f02007e;
    public static final int btn_color_black_white_gray=0x7f02007f;
    public static final int btn_color_customer_requirement=0x7f020080;
    public static final int btn_color_gray_white=0x7f020081;
    public static final int btn_color_home=0x7f020082;
    public static final int btn_color_white_and_gray=0x7f020083;
    public static final int btn_color_white_gray=0x7f020084;
    public static final int btn_color_white_green=0x7f020085;
    public static final int btn_d_color_black=0x7f020086;
    public static final int btn_d_color_black_orange=0x7f020087;
    public static final int btn_d_color_black_orange2=0x7f020088;
    public static final int btn_d_color_gray_orange=0x7f020089;
    public static final int btn_d_color_gray_white=0x7f02008a;
    public static final int btn_d_color_green_green=0x7f02008b;
    public static final int btn_d_color_solo=0x7f02008c;
    public static final int btn_d_color_white_green_2=0x7f02008d;
    public static final int btn_dropdown_bg=0x7f02008e;
    public static final int btn_edit_question=0x7f02008f;
    public static final int btn_green=0x7f020090;
    public static final int btn_house_rectangle1=0x7f020091;
    public static final int btn_news_rectangle2=0x7f020092;
    public static final int btn_news_rectangle3=0x7f020093;
    public static final int btn_news_rectangle4=0x7f020094;
    public static final int btn_news_rectangle5=0x7f020095;
    public static final int btn_red_book_status_color=0x7f020096;
    public static final int btn_top_home=0x7f020097;
    public static final int btn_top_home2=0x7f020098;
    /**
     * The call_ IDs run from 0x7f020099 to 0x7f02009c. call_rectangle1 has both a _normal and a
     * _pressed constant, while call_rectangle2 has only _normal, so code that swaps states must
     * not assume a _pressed partner for the second.
     */
    public static final int call=0x7f020099;
    public static final int call_rectangle1_normal=0x7f02009a;
    public static final int call_rectangle1_pressed=0x7f02009b;
    public static final int call_rectangle2_normal=0x7f02009c;
    /**
     * cb_add_right at 0x7f02009d, followed by custom_tab_indicator and
     * custom_tab_indicator_divider at 0x7f02009e and 0x7f02009f, lies between the call_ and
     * customer_ blocks.
     */
    public static final int cb_add_right=0x7f02009d;
    public static final int custom_tab_indicator=0x7f02009e;
    public static final int custom_tab_indicator_divider=0x7f02009f;
    /**
     * The customer_ block holds 30 IDs, from 0x7f0200a0 to 0x7f0200bd. The three
     * customer_activity_ levels are high at 0x7f0200a0, low at 0x7f0200a1 and middle at
     * 0x7f0200a2, so their numeric order follows the spelling and not the level.
     */
    public static final int customer_activity_high=0x7f0200a0;
    public static final int customer_activity_low=0x7f0200a1;
    public static final int customer_activity_middle=0x7f0200a2;
    public static final int customer_back=0x7f0200a3;
    public static final int customer_foot_icon=0x7f0200a4;
    public static final int customer_head1=0x7f0200a5;
    public static final int customer_head2=0x7f0200a6;
    public static final int customer_head3=0x7f0200a7;
    public static final int customer_head4=0x7f0200a8;
    /**
     * The order of values follows the spelling of the name and not its number. customer_icon10 is
     * 0x7f0200a9 and customer_icon15 is 0x7f0200ad, yet customer_icon3 is 0x7f0200af. Indexing by
     * adding a number to the icon10 value would give the wrong drawable.
     */
    public static final int customer_icon10=0x7f0200a9;
    public static final int customer_icon11=0x7f0200aa;
    public static final int customer_icon12=0x7f0200ab;
    public static final int customer_icon13=0x7f0200ac;
    public static final int customer_icon15=0x7f0200ad;
    public static final int customer_icon2_new=0x7f0200ae;
    public static final int customer_icon3=0x7f0200af;
    public static final int customer_icon8=0x7f0200b0;
    public static final int customer_icon9=0x7f0200b1;
    public static final int customer_line1=0x7f0200b2;
    public static final int customer_line3=0x7f0200b3;
    public static final int customer_rectangle1_normal=0x7f0200b4;
    public static final int customer_rectangle1_pressed=0x7f0200b5;
    public static final int customer_rectangle3=0x7f0200b6;
    public static final int customer_rectangle_require3=0x7f0200b7;
    public static final int customer_rectangle_require4=0x7f0200b8;
    public static final int customer_rectangle_require5=0x7f0200b9;
    public static final int customer_sex_icon1=0x7f0200ba;
    public static final int customer_sex_icon2=0x7f0200bb;
    public static final int customer_star=0x7f0200bc;
    public static final int customer_time_icon=0x7f0200bd;
    /**
     * da_marker_red (0x7f0200be), defaultshadow (0x7f0200bf) and defaultshadowright (0x7f0200c0)
     * are standalone IDs. The last one is a separate name and not a suffix applied to the one
     * before it.
     */
    public static final int da_marker_red=0x7f0200be;
    public static final int defaultshadow=0x7f0200bf;
    public static final int defaultshadowright=0x7f0200c0;
    public static final int district_backgrond_state=0x7f0200c1;
    /**
     * cyratra_dialog_btn is 0x7f0200c2, which comes after district_backgrond_state at 0x7f0200c1,
     * although its name would sort earlier. A value depends on the field's place in this list, so
     * nobody should work out an ID from the alphabetical position of its name.
     */
    public static final int cyratra_dialog_btn=0x7f0200c2;
    public static final int cyratra_wash_time_btn=0x7f0200c3;
    public static final int grid_selector=0x7f0200c4;
    /**
     * The home_ block holds 43 IDs, from home_circle at 0x7f0200c5 to home_top_shading at
     * 0x7f0200ef.
     */
    public static final int home_circle=0x7f0200c5;
    public static final int home_head=0x7f0200c6;
    public static final int home_head1=0x7f0200c7;
    public static final int home_head2=0x7f0200c8;
    /**
     * home_icon1 is 0x7f0200c9, but home_icon2 is 0x7f0200cd, four higher and not one higher,
     * because home_icon10, home_icon11 and home_icon12 sit between them. A loop over icon numbers
     * must list each constant by name.
     */
    public static final int home_icon1=0x7f0200c9;
    public static final int home_icon10=0x7f0200ca;
    public static final int home_icon11=0x7f0200cb;
    public static final int home_icon12=0x7f0200cc;
    public static final int home_icon2=0x7f0200cd;
    public static final int home_icon3=0x7f0200ce;
    public static final int home_icon4=0x7f0200cf;
    public static final int home_icon5=0x7f0200d0;
    public static final int home_icon6=0x7f0200d1;
    public static final int home_icon7=0x7f0200d2;
    public static final int home_icon8=0x7f0200d3;
    public static final int home_icon9=0x7f0200d4;
    public static final int home_icon_demand_normal=0x7f0200d5;
    public static final int home_icon_village_normal=0x7f0200d6;
    public static final int home_left1_demand=0x7f0200d7;
    public static final int home_left1_demand_pressed=0x7f0200d8;
    public static final int home_left2_right=0x7f0200d9;
    public static final int home_line=0x7f0200da;
    public static final int home_line1=0x7f0200db;
    public static final int home_line2=0x7f0200dc;
    public static final int home_line_cut_line=0x7f0200dd;
    /**
     * From home_rectangle3 to home_rectangle6, each number has three IDs: a plain name, a _normal
     * name and a _pressed name. For example, home_rectangle3 is 0x7f0200e2, home_rectangle3_normal
     * 0x7f0200e3 and home_rectangle3_pressed 0x7f0200e4. home_rectangle1 and home_rectangle2 have
     * only the _normal and _pressed forms.
     */
    public static final int home_rectangle1_normal=0x7f0200de;
    public static final int home_rectangle1_pressed=0x7f0200df;
    public static final int home_rectangle2_normal=0x7f0200e0;
    public static final int home_rectangle2_pressed=0x7f0200e1;
    public static final int home_rectangle3=0x7f0200e2;
    public static final int home_rectangle3_normal=0x7f0200e3;
    public static final int home_rectangle3_pressed=0x7f0200e4;
    public static final int home_rectangle4=0x7f0200e5;
    public static final int home_rectangle4_normal=0x7f0200e6;
    public static final int home_rectangle4_pressed=0x7f0200e7;
    public static final int home_rectangle5=0x7f0200e8;
    public static final int home_rectangle5_normal=0x7f0200e9;
    public static final int home_rectangle5_pressed=0x7f0200ea;
    public static final int home_rectangle6=0x7f0200eb;
    public static final int home_rectangle6_normal=0x7f0200ec;
    public static final int home_rectangle6_pressed=0x7f0200ed;
    public static final int home_top_button=0x7f0200ee;
    public static final int home_top_shading=0x7f0200ef;
    /**
     * The house_ block holds 21 IDs, from house_foot_add at 0x7f0200f0 to
     * house_tab_indicator_unselected2 at 0x7f020104.
     */
    public static final int house_foot_add=0x7f0200f0;
    public static final int house_foot_view=0x7f0200f1;
    public static final int house_icon=0x7f0200f2;
    public static final int house_icon1=0x7f0200f3;
    public static final int house_icon2=0x7f0200f4;
    public static final int house_icon_photo2=0x7f0200f5;
    public static final int house_icon_photo3=0x7f0200f6;
    public static final int house_icon_photo4=0x7f0200f7;
    public static final int house_icon_photo5=0x7f0200f8;
    public static final int house_line1=0x7f0200f9;
    public static final int house_line2=0x7f0200fa;
    public static final int house_rectangle1=0x7f0200fb;
    public static final int house_rectangle1_pressed=0x7f0200fc;
    public static final int house_share_icon1=0x7f0200fd;
    public static final int house_share_icon2=0x7f0200fe;
    /**
     * house_share_icon3 is 0x7f0200ff and house_share_icon4 is 0x7f020100. The one-step rise
     * carries into the next hex digit, so a check that looks only at the lowest byte would see
     * 0xff followed by 0x00.
     */
    public static final int house_share_icon3=0x7f0200ff;
    public static final int house_share_icon4=0x7f020100;
    public static final int house_share_icon5=0x7f020101;
    public static final int house_share_icon6=0x7f020102;
    public static final int house_tab_indicator_selected1=0x7f020103;
    public static final int house_tab_indicator_unselected2=0x7f020104;
    /**
     * ic_pulltorefresh_arrow is 0x7f020105 and ic_pulltorefresh_arrow_up is 0x7f020106. These two
     * are separate from widget_pull_arrow at the end of the class and from
     * shape_pull_to_refresh_header.
     */
    public static final int ic_pulltorefresh_arrow=0x7f020105;
    public static final int ic_pulltorefresh_arrow_up=0x7f020106;
    /**
     * icon is 0x7f020107, a single ID with no numbered siblings.
     */
    public static final int icon=0x7f020107;
    /**
     * The six identification_ IDs run from 0x7f020108 to 0x7f02010d, in button, look and photo
     * pairs that each carry the suffixes 1 and 2.
     */
    public static final int identification_button1=0x7f020108;
    public static final int identification_button2=0x7f020109;
    public static final int identification_look1=0x7f02010a;
    public static final int identification_look2=0x7f02010b;
    public static final int identification_photo1=0x7f02010c;
    public static final int identification_photo2=0x7f02010d;
    public static final int indicator=0x7f02010e;
    public static final int line_seperator_dialog=0x7f02010f;
    public static final int list_selector=0x7f020110;
    /**
     * loading is 0x7f020111 and loading_tiny is 0x7f020112. They are distinct constants, so a
     * caller that switches sizes must pass the other int.
     */
    public static final int loading=0x7f020111;
    public static final int loading_tiny=0x7f020112;
    /**
     * login_advertisement1 to login_advertisement6 take the unbroken run 0x7f020113 to 0x7f020118,
     * so advertisement k here equals 0x7f020112 + k; for k = 4 that gives 0x7f020116. This holds
     * only because the six single-digit names sort in numeric order, and a seventh name such as
     * login_advertisement10 would break the pattern.
     */
    public static final int login_advertisement1=0x7f020113;
    public static final int login_advertisement2=0x7f020114;
    public static final int login_advertisement3=0x7f020115;
    public static final int login_advertisement4=0x7f020116;
    public static final int login_advertisement5=0x7f020117;
    public static final int login_advertisement6=0x7f020118;
    public static final int login_icon1=0x7f020119;
    public static final int login_icon2=0x7f02011a;
    public static final int login_rectangle1=0x7f02011b;
    public static final int login_rectangle1_pressed=0x7f02011c;
    public static final int logo=0x7f02011d;
    public static final int menu_item_select=0x7f02011e;
    /**
     * The miju_ IDs run from miju_head2 at 0x7f02011f to miju_introduction6 at 0x7f020128.
     * miju_icon1 (0x7f020121) is directly followed by miju_icon3 (0x7f020122), so the suffix
     * numbers are not continuous.
     */
    public static final int miju_head2=0x7f02011f;
    public static final int miju_icon=0x7f020120;
    public static final int miju_icon1=0x7f020121;
    public static final int miju_icon3=0x7f020122;
    public static final int miju_introduction1=0x7f020123;
    public static final int miju_introduction2=0x7f020124;
    public static final int miju_introduction3=0x7f020125;
    public static final int miju_introduction4=0x7f020126;
    public static final int miju_introduction5=0x7f020127;
    public static final int miju_introduction6=0x7f020128;
    /**
     * msg_icon4, msg_icon5 and msg_icon6 are 0x7f020129 to 0x7f02012b. There are no msg_icon1 to
     * msg_icon3, so code that counts from 1 would find no such fields.
     */
    public static final int msg_icon4=0x7f020129;
    public static final int msg_icon5=0x7f02012a;
    public static final int msg_icon6=0x7f02012b;
    /**
     * The my_ IDs cover the ten values 0x7f02012c to 0x7f020135. my_introduction_icon_gou comes
     * after my_introduction_icon9 at 0x7f020134.
     */
    public static final int my_action_bar_item=0x7f02012c;
    public static final int my_introduction=0x7f02012d;
    public static final int my_introduction_icon2=0x7f02012e;
    public static final int my_introduction_icon3=0x7f02012f;
    public static final int my_introduction_icon4=0x7f020130;
    public static final int my_introduction_icon5=0x7f020131;
    public static final int my_introduction_icon8=0x7f020132;
    public static final int my_introduction_icon9=0x7f020133;
    public static final int my_introduction_icon_gou=0x7f020134;
    public static final int my_introduction_line1=0x7f020135;
    public static final int new_indicator=0x7f020136;
    /**
     * The news_ block holds 17 IDs, from news_add at 0x7f020137 to news_top_shading at 0x7f020147.
     * news_rectangle4 alone has a plain, a _normal and a _pressed form (0x7f020143 to 0x7f020145),
     * while news_rectangle1 to news_rectangle3 have only a plain and a _pressed form.
     */
    public static final int news_add=0x7f020137;
    public static final int news_back=0x7f020138;
    public static final int news_icon1=0x7f020139;
    public static final int news_icon2=0x7f02013a;
    public static final int news_icon4=0x7f02013b;
    public static final int news_icon5=0x7f02013c;
    public static final int news_rectangle1=0x7f02013d;
    public static final int news_rectangle1_pressed=0x7f02013e;
    public static final int news_rectangle2=0x7f02013f;
    public static final int news_rectangle2_pressed=0x7f020140;
    public static final int news_rectangle3=0x7f020141;
    public static final int news_rectangle3_pressed=0x7f020142;
    public static final int news_rectangle4=0x7f020143;
    public static final int news_rectangle4_normal=0x7f020144;
    public static final int news_rectangle4_pressed=0x7f020145;
    public static final int news_system=0x7f020146;
    public static final int news_top_shading=0x7f020147;
    /**
     * notfound is 0x7f020148, and the openhouse IDs follow at 0x7f020149 to 0x7f02014c.
     */
    public static final int notfound=0x7f020148;
    public static final int openhouse=0x7f020149;
    public static final int openhouse_icon1=0x7f02014a;
    public static final int openhouse_icon2=0x7f02014b;
    public static final int openhouse_icon3=0x7f02014c;
    /**
     * The 13 photo_ IDs run from 0x7f02014d to 0x7f020159. photo_icon9 (0x7f020158) is the only
     * photo icon with a _pressed partner (0x7f020159).
     */
    public static final int photo_cut_line1=0x7f02014d;
    public static final int photo_cut_line2=0x7f02014e;
    public static final int photo_cut_line3=0x7f02014f;
    public static final int photo_icon1=0x7f020150;
    public static final int photo_icon2=0x7f020151;
    public static final int photo_icon3=0x7f020152;
    public static final int photo_icon4=0x7f020153;
    public static final int photo_icon5=0x7f020154;
    public static final int photo_icon6=0x7f020155;
    public static final int photo_icon7=0x7f020156;
    public static final int photo_icon8=0x7f020157;
    public static final int photo_icon9=0x7f020158;
    public static final int photo_icon9_pressed=0x7f020159;
    /**
     * question_icon1 and question_rectangle1_normal are 0x7f02015a and 0x7f02015b, and the
     * register_ and response_ IDs follow them up to 0x7f02015e.
     */
    public static final int question_icon1=0x7f02015a;
    public static final int question_rectangle1_normal=0x7f02015b;
    public static final int register_icon1_warn=0x7f02015c;
    public static final int register_middle=0x7f02015d;
    public static final int response_call_btn=0x7f02015e;
    /**
     * rotate is 0x7f02015f. The two rounded_rectangle_ IDs are 0x7f020160 (gray) and 0x7f020161
     * (green), and select_color_white_green follows at 0x7f020162.
     */
    public static final int rotate=0x7f02015f;
    public static final int rounded_rectangle_gray=0x7f020160;
    public static final int rounded_rectangle_green=0x7f020161;
    public static final int select_color_white_green=0x7f020162;
    /**
     * The set_ block is the largest named group after abs__ and wash_: 45 IDs, from 0x7f020163 to
     * 0x7f02018f. Here too the order is by spelling: set_icon1 is 0x7f020163, set_icon10
     * 0x7f020164, and set_icon2 only 0x7f020168.
     */
    public static final int set_icon1=0x7f020163;
    public static final int set_icon10=0x7f020164;
    public static final int set_icon11=0x7f020165;
    public static final int set_icon13=0x7f020166;
    public static final int set_icon14=0x7f020167;
    public static final int set_icon2=0x7f020168;
    public static final int set_icon3=0x7f020169;
    public static final int set_icon4=0x7f02016a;
    public static final int set_icon5=0x7f02016b;
    public static final int set_icon6=0x7f02016c;
    public static final int set_icon7=0x7f02016d;
    public static final int set_icon8=0x7f02016e;
    public static final int set_icon9=0x7f02016f;
    /**
     * The set_rectangle IDs, 0x7f020170 to 0x7f020185, mix plain, _btn, _normal, _pressed and
     * _top_ forms, and no number has all of them. set_rectangle6 and set_rectangle7, for example,
     * exist only as _pressed.
     */
    public static final int set_rectangle1=0x7f020170;
    public static final int set_rectangle10_normal=0x7f020171;
    public static final int set_rectangle10_pressed=0x7f020172;
    public static final int set_rectangle1_normal=0x7f020173;
    public static final int set_rectangle1_pressed=0x7f020174;
    public static final int set_rectangle2=0x7f020175;
    public static final int set_rectangle2_btn=0x7f020176;
    public static final int set_rectangle2_pressed=0x7f020177;
    public static final int set_rectangle3=0x7f020178;
    public static final int set_rectangle3_btn=0x7f020179;
    public static final int set_rectangle3_pressed=0x7f02017a;
    public static final int set_rectangle4=0x7f02017b;
    public static final int set_rectangle4_btn=0x7f02017c;
    public static final int set_rectangle4_normal=0x7f02017d;
    public static final int set_rectangle5=0x7f02017e;
    public static final int set_rectangle5_pressed=0x7f02017f;
    public static final int set_rectangle5_top_normal=0x7f020180;
    public static final int set_rectangle5_top_pressed=0x7f020181;
    public static final int set_rectangle6_pressed=0x7f020182;
    public static final int set_rectangle7_pressed=0x7f020183;
    public static final int set_rectangle8_normal=0x7f020184;
    public static final int set_rectangle9_normal=0x7f020185;
    /**
     * The set_register_, set_select, set_share_ and set_weibo_select IDs fill 0x7f020186 to
     * 0x7f02018f and finish the set_ block.
     */
    public static final int set_register_code_btn=0x7f020186;
    public static final int set_register_phone=0x7f020187;
    public static final int set_select=0x7f020188;
    public static final int set_select_normal=0x7f020189;
    public static final int set_select_pressed=0x7f02018a;
    public static final int set_share_photo_back=0x7f02018b;
    public static final int set_share_picture=0x7f02018c;
    public static final int set_share_picture2=0x7f02018d;
    public static final int set_share_rectangle=0x7f02018e;
    public static final int set_weibo_select=0x7f02018f;
    /**
     * shadow is 0x7f020190 and shape is 0x7f020191, two standalone IDs.
     */
    public static final int shadow=0x7f020190;
    public static final int shape=0x7f020191;
    public static final int shape_pull_to_refresh_header=0x7f020192;
    /**
     * spinner_small is 0x7f020193, and its eight _black frames follow it directly at 0x7f020194 to
     * 0x7f02019b. The two-digit suffixes keep the name order and the number order the same, so
     * frame n is 0x7f020193 + n; for n = 5 that gives 0x7f020198.
     */
    public static final int spinner_small=0x7f020193;
    public static final int spinner_small_01_black=0x7f020194;
    public static final int spinner_small_02_black=0x7f020195;
    public static final int spinner_small_03_black=0x7f020196;
    public static final int spinner_small_04_black=0x7f020197;
    public static final int spinner_small_05_black=0x7f020198;
    public static final int spinner_small_06_black=0x7f020199;
    public static final int spinner_small_07_black=0x7f02019a;
    public static final int spinner_small_08_black=0x7f02019b;
    /**
     * stomer_icon (0x7f02019c) and the three text_ IDs (0x7f02019d to 0x7f02019f) come between the
     * spinner frames and the top_button block.
     */
    public static final int stomer_icon=0x7f02019c;
    public static final int text_requirement=0x7f02019d;
    public static final int text_state=0x7f02019e;
    public static final int text_state2=0x7f02019f;
    /**
     * The top_button IDs are 14 values, from 0x7f0201a0 to 0x7f0201ad. Each of top_button1 to
     * top_button3 comes in four forms: plain, _new, _pressed and _pressed_new. For example,
     * top_button1 is 0x7f0201a1 and top_button1_pressed_new is 0x7f0201a4.
     */
    public static final int top_button=0x7f0201a0;
    public static final int top_button1=0x7f0201a1;
    public static final int top_button1_new=0x7f0201a2;
    public static final int top_button1_pressed=0x7f0201a3;
    public static final int top_button1_pressed_new=0x7f0201a4;
    public static final int top_button2=0x7f0201a5;
    public static final int top_button2_new=0x7f0201a6;
    public static final int top_button2_pressed=0x7f0201a7;
    public static final int top_button2_pressed_new=0x7f0201a8;
    public static final int top_button3=0x7f0201a9;
    public static final int top_button3_new=0x7f0201aa;
    public static final int top_button3_pressed=0x7f0201ab;
    public static final int top_button3_pressed_new=0x7f0201ac;
    public static final int top_button_old=0x7f0201ad;
    /**
     * The seven vpi__ IDs, 0x7f0201ae to 0x7f0201b4, are separate from the abs__ tab IDs at
     * 0x7f02005e onward. The two sets share no values, even where the rest of their names match.
     */
    public static final int vpi__tab_indicator=0x7f0201ae;
    public static final int vpi__tab_selected_focused_holo=0x7f0201af;
    public static final int vpi__tab_selected_holo=0x7f0201b0;
    public static final int vpi__tab_selected_pressed_holo=0x7f0201b1;
    public static final int vpi__tab_unselected_focused_holo=0x7f0201b2;
    public static final int vpi__tab_unselected_holo=0x7f0201b3;
    public static final int vpi__tab_unselected_pressed_holo=0x7f0201b4;
    /**
     * The wash_ block holds 58 IDs, from wash_demand_normal at 0x7f0201b5 to wash_village_pressed
     * at 0x7f0201ee.
     */
    public static final int wash_demand_normal=0x7f0201b5;
    public static final int wash_demand_pressed=0x7f0201b6;
    public static final int wash_icon1=0x7f0201b7;
    public static final int wash_left1_demand=0x7f0201b8;
    public static final int wash_left1_demand_normal=0x7f0201b9;
    public static final int wash_left1_demand_pressed=0x7f0201ba;
    /**
     * Most wash_left1_ names come as a plain, _normal and _pressed triple; for example, near is
     * 0x7f0201bb, 0x7f0201bc and 0x7f0201bd. wash_left1_time (0x7f0201c7) has no _normal or
     * _pressed form, so code that loops over the triples must handle it on its own.
     */
    public static final int wash_left1_near=0x7f0201bb;
    public static final int wash_left1_near_normal=0x7f0201bc;
    public static final int wash_left1_near_pressed=0x7f0201bd;
    public static final int wash_left1_phone=0x7f0201be;
    public static final int wash_left1_phone_normal=0x7f0201bf;
    public static final int wash_left1_phone_pressed=0x7f0201c0;
    public static final int wash_left1_star=0x7f0201c1;
    public static final int wash_left1_star_normal=0x7f0201c2;
    public static final int wash_left1_star_pressed=0x7f0201c3;
    public static final int wash_left1_tag=0x7f0201c4;
    public static final int wash_left1_tag_normal=0x7f0201c5;
    public static final int wash_left1_tag_pressed=0x7f0201c6;
    public static final int wash_left1_time=0x7f0201c7;
    public static final int wash_left1_village=0x7f0201c8;
    public static final int wash_left1_village_normal=0x7f0201c9;
    public static final int wash_left1_village_pressed=0x7f0201ca;
    public static final int wash_line_cut_line=0x7f0201cb;
    public static final int wash_line_cut_line1=0x7f0201cc;
    public static final int wash_line_cut_line2=0x7f0201cd;
    public static final int wash_line_cut_line3=0x7f0201ce;
    /**
     * The wash_rectangle IDs run from 0x7f0201cf to 0x7f0201e0. Within wash_rectangle2, the _down,
     * _middle and _top groups each have their own plain, _normal and _pressed constants, and
     * _middle also has a separate _middle2.
     */
    public static final int wash_rectangle=0x7f0201cf;
    public static final int wash_rectangle1=0x7f0201d0;
    public static final int wash_rectangle1_pressed=0x7f0201d1;
    public static final int wash_rectangle1_top=0x7f0201d2;
    public static final int wash_rectangle2_down=0x7f0201d3;
    public static final int wash_rectangle2_down_normal=0x7f0201d4;
    public static final int wash_rectangle2_down_pressed=0x7f0201d5;
    public static final int wash_rectangle2_middle=0x7f0201d6;
    public static final int wash_rectangle2_middle2=0x7f0201d7;
    public static final int wash_rectangle2_middle_normal=0x7f0201d8;
    public static final int wash_rectangle2_middle_pressed=0x7f0201d9;
    public static final int wash_rectangle2_top=0x7f0201da;
    public static final int wash_rectangle2_top_normal=0x7f0201db;
    public static final int wash_rectangle2_top_pressed=0x7f0201dc;
    public static final int wash_rectangle3=0x7f0201dd;
    public static final int wash_rectangle4=0x7f0201de;
    public static final int wash_rectangle4_normal=0x7f0201df;
    public static final int wash_rectangle4_pressed=0x7f0201e0;
    /**
     * wash_right, wash_select and the wash_star, wash_tag, wash_time and wash_village state IDs
     * fill 0x7f0201e1 to 0x7f0201ee. Each _normal name directly precedes its _pressed name.
     */
    public static final int wash_right=0x7f0201e1;
    public static final int wash_right_normal=0x7f0201e2;
    public static final int wash_right_pressed=0x7f0201e3;
    public static final int wash_select=0x7f0201e4;
    public static final int wash_select_normal=0x7f0201e5;
    public static final int wash_select_pressed=0x7f0201e6;
    public static final int wash_star=0x7f0201e7;
    public static final int wash_tag_normal=0x7f0201e8;
    public static final int wash_tag_pressed=0x7f0201e9;
    public static final int wash_time_normal=0x7f0201ea;
    public static final int wash_time_pressed=0x7f0201eb;
    public static final int wash_top_line=0x7f0201ec;
    public static final int wash_village_normal=0x7f0201ed;
    public static final int wash_village_pressed=0x7f0201ee;
    /**
     * weibosdk_dialog_bg is 0x7f0201ef, the second-to-last ID.
     */
    public static final int weibosdk_dialog_bg=0x7f0201ef;
    /**
     * widget_pull_arrow is the last and highest value, 0x7f0201f0, which is index 496 and makes
     * 497 entries in all. It is below Integer.MAX_VALUE (0x7fffffff), so every constant in the
     * class is a positive int, and a signed comparison between two of them orders them the same
     * way as their place in the list.
     */
    public static final int widget_pull_arrow=0x7f0201f0;
}
