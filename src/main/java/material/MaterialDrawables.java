/*
 * Named drawable resource IDs for the abc_, avd_, btn_, design_, ic_, m3_, material_, mtrl_,
 * notification_ and tooltip_ groups, plus a few single names, with no methods and no state. Any
 * Android call that takes a drawable resource ID, such as Resources.getDrawable or
 * ImageView.setImageResource, accepts these values as they are. Because they are final ints with
 * constant values, they can also serve as case labels in a switch over a drawable ID.
 */
package material;

/**
 * material's R.drawable as the original resource table numbered it; res/values/public_libs.xml
 * pins each id (but m3_appbar_background, which no served library defines). It lived in
 * com.google.android.material, where it clashed with the R that aapt generates.
 * Drawable resource IDs that must match the resource table packaged with the app. If a value
 * changes here and not there, lookups load a different drawable or fail to resolve. These are
 * static final int compile-time constants, so Java copies each value into the classes that use it.
 * A change takes effect only in classes recompiled against this one.
 */
public final class MaterialDrawables {
    /**
     * Each ID follows the Android 0xPPTTEEEE layout: package byte, type byte, then entry index.
     * For example, 2131165224 = 0x7F070028, which is package 0x7F, type 0x07 and entry 0x28 (40).
     * Every constant in this class shares the 0x7F07 prefix, so valid values lie in
     * 2131165184..2131230719. The highest one listed is 2131165529 (0x7F070159).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165224;
    /**
     * Entry 0x29 (41), one above abc_ab_share_pack_mtrl_alpha. The abc_ run from here to
     * abc_vector_test has no holes: 79 names take the 79 consecutive IDs 2131165224 to 2131165302.
     */
    public static final int abc_action_bar_item_background_material = 2131165225;
    public static final int abc_btn_borderless_material = 2131165226;
    public static final int abc_btn_check_material = 2131165227;
    public static final int abc_btn_check_material_anim = 2131165228;
    /**
     * The _000 and _015 endings are part of the resource names, not offsets: _000 is 2131165229
     * and _015 is 2131165230, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public static final int abc_btn_colored_material = 2131165231;
    public static final int abc_btn_default_mtrl_shape = 2131165232;
    public static final int abc_btn_radio_material = 2131165233;
    public static final int abc_btn_radio_material_anim = 2131165234;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    /**
     * The switch frames work the same way: _00001 and _00012 sit at 2131165237 and 2131165238,
     * adjacent even though their suffixes differ by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public static final int abc_cab_background_internal_bg = 2131165239;
    public static final int abc_cab_background_top_material = 2131165240;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165241;
    public static final int abc_control_background_material = 2131165242;
    public static final int abc_dialog_material_background = 2131165243;
    public static final int abc_edit_text_material = 2131165244;
    public static final int abc_ic_ab_back_material = 2131165245;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public static final int abc_ic_clear_material = 2131165247;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public static final int abc_ic_go_search_api_material = 2131165249;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public static final int abc_ic_menu_overflow_material = 2131165252;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public static final int abc_ic_search_api_material = 2131165256;
    public static final int abc_ic_voice_search_api_material = 2131165257;
    public static final int abc_item_background_holo_dark = 2131165258;
    public static final int abc_item_background_holo_light = 2131165259;
    public static final int abc_list_divider_material = 2131165260;
    public static final int abc_list_divider_mtrl_alpha = 2131165261;
    public static final int abc_list_focused_holo = 2131165262;
    public static final int abc_list_longpressed_holo = 2131165263;
    public static final int abc_list_pressed_holo_dark = 2131165264;
    public static final int abc_list_pressed_holo_light = 2131165265;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165266;
    public static final int abc_list_selector_background_transition_holo_light = 2131165267;
    public static final int abc_list_selector_disabled_holo_dark = 2131165268;
    public static final int abc_list_selector_disabled_holo_light = 2131165269;
    public static final int abc_list_selector_holo_dark = 2131165270;
    public static final int abc_list_selector_holo_light = 2131165271;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165272;
    public static final int abc_popup_background_mtrl_mult = 2131165273;
    public static final int abc_ratingbar_indicator_material = 2131165274;
    public static final int abc_ratingbar_material = 2131165275;
    public static final int abc_ratingbar_small_material = 2131165276;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165277;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165280;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165281;
    public static final int abc_seekbar_thumb_material = 2131165282;
    public static final int abc_seekbar_tick_mark_material = 2131165283;
    public static final int abc_seekbar_track_material = 2131165284;
    public static final int abc_spinner_mtrl_am_alpha = 2131165285;
    public static final int abc_spinner_textfield_background_material = 2131165286;
    public static final int abc_star_black_48dp = 2131165287;
    public static final int abc_star_half_black_48dp = 2131165288;
    public static final int abc_switch_thumb_material = 2131165289;
    public static final int abc_switch_track_mtrl_alpha = 2131165290;
    public static final int abc_tab_indicator_material = 2131165291;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165292;
    public static final int abc_text_cursor_material = 2131165293;
    public static final int abc_text_select_handle_left_mtrl = 2131165294;
    public static final int abc_text_select_handle_middle_mtrl = 2131165295;
    public static final int abc_text_select_handle_right_mtrl = 2131165296;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165297;
    public static final int abc_textfield_default_mtrl_alpha = 2131165298;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_material = 2131165301;
    /**
     * abc_vector_test ends the dense abc_ run at entry 0x76 (118).
     */
    public static final int abc_vector_test = 2131165302;
    /**
     * The IDs are not contiguous; this one jumps from ...302 to ...307. Never derive one
     * drawable's ID by adding an offset to another's. Always reference the named constant.
     */
    public static final int avd_hide_password = 2131165307;
    /**
     * avd_show_password is 2131165308, right after avd_hide_password, while the similarly named
     * m3_avd_show_password is far away at 2131165427.
     */
    public static final int avd_show_password = 2131165308;
    /**
     * Entry 0x93 (147), 23 above avd_show_password at 0x7C (124). The eight btn_ constants then
     * fill 2131165331 to 2131165338 with no hole.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165331;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165332;
    public static final int btn_checkbox_unchecked_mtrl = 2131165333;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165334;
    public static final int btn_radio_off_mtrl = 2131165335;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165336;
    public static final int btn_radio_on_mtrl = 2131165337;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165338;
    /**
     * design_fab_background is entry 0xA4 (164), ten above the last btn_ ID, and the five design_
     * constants run consecutively up to 2131165352.
     */
    public static final int design_fab_background = 2131165348;
    public static final int design_ic_visibility = 2131165349;
    public static final int design_ic_visibility_off = 2131165350;
    public static final int design_password_eye = 2131165351;
    public static final int design_snackbar_background = 2131165352;
    /**
     * Names sort alphabetically and the IDs rise in the same order, but numbers are skipped here
     * too (...352 to ...372). Position in this list gives no reliable ID.
     */
    public static final int ic_arrow_back_black_24 = 2131165372;
    /**
     * ic_clear_black_24 comes seven entries after ic_arrow_back_black_24; from here to
     * ic_search_black_24, the eleven ic_ IDs 2131165379 to 2131165389 are consecutive.
     */
    public static final int ic_clear_black_24 = 2131165379;
    public static final int ic_clock_black_24dp = 2131165380;
    public static final int ic_keyboard_black_24dp = 2131165381;
    /**
     * The ic_m3_chip_ names sort inside the ic_ group, not with m3_, because comparison starts at
     * "ic_"; their IDs 2131165382 to 2131165384 sit between ic_keyboard_black_24dp and
     * ic_mtrl_checked_circle.
     */
    public static final int ic_m3_chip_check = 2131165382;
    public static final int ic_m3_chip_checked_circle = 2131165383;
    public static final int ic_m3_chip_close = 2131165384;
    public static final int ic_mtrl_checked_circle = 2131165385;
    public static final int ic_mtrl_chip_checked_black = 2131165386;
    public static final int ic_mtrl_chip_checked_circle = 2131165387;
    public static final int ic_mtrl_chip_close_circle = 2131165388;
    public static final int ic_search_black_24 = 2131165389;
    /**
     * Entry 0xF1 (241), 36 above ic_search_black_24. Names compare one character at a time and '3'
     * sorts before 'a' and 't', so the m3_ group, twelve IDs from 2131165425 to 2131165436, comes
     * before material_ and mtrl_ in name and in ID.
     */
    public static final int m3_appbar_background = 2131165425;
    public static final int m3_avd_hide_password = 2131165426;
    public static final int m3_avd_show_password = 2131165427;
    public static final int m3_bottom_sheet_drag_handle = 2131165428;
    public static final int m3_password_eye = 2131165429;
    public static final int m3_popupmenu_background_overlay = 2131165430;
    public static final int m3_radiobutton_ripple = 2131165431;
    public static final int m3_selection_control_ripple = 2131165432;
    public static final int m3_tabs_background = 2131165433;
    public static final int m3_tabs_line_indicator = 2131165434;
    public static final int m3_tabs_rounded_line_indicator = 2131165435;
    public static final int m3_tabs_transparent_background = 2131165436;
    /**
     * The material_, mtrl_ and m3_ families are separate constants even where names look alike,
     * such as mtrl_popupmenu_background_overlay and m3_popupmenu_background_overlay. Each holds
     * its own ID, so swapping one for another selects a different drawable.
     */
    public static final int material_cursor_drawable = 2131165439;
    public static final int material_ic_calendar_black_24dp = 2131165440;
    public static final int material_ic_clear_black_24dp = 2131165441;
    public static final int material_ic_edit_black_24dp = 2131165442;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165443;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165444;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165445;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165446;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165447;
    /**
     * Entry 0x108 (264), the last of ten consecutive material_ IDs that start at
     * material_cursor_drawable, entry 0xFF (255).
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165448;
    /**
     * Entry 0x10D (269), five above the last material_ ID. An entry past 0xFF still fits the
     * 16-bit entry field, so the full ID is 0x7F07010D. The 37 mtrl_ constants run with no hole up
     * to mtrl_tabs_default_indicator at 2131165489.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131165453;
    public static final int mtrl_checkbox_button = 2131165454;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165455;
    public static final int mtrl_checkbox_button_icon = 2131165456;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165457;
    /**
     * Names that list the same two states in opposite order are separate drawables:
     * icon_checked_unchecked is 2131165458, and icon_unchecked_checked is 2131165461, three
     * entries higher.
     */
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165458;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165459;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165460;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165461;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165462;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165463;
    public static final int mtrl_dialog_background = 2131165464;
    public static final int mtrl_dropdown_arrow = 2131165465;
    public static final int mtrl_ic_arrow_drop_down = 2131165466;
    public static final int mtrl_ic_arrow_drop_up = 2131165467;
    public static final int mtrl_ic_cancel = 2131165468;
    public static final int mtrl_ic_check_mark = 2131165469;
    public static final int mtrl_ic_checkbox_checked = 2131165470;
    public static final int mtrl_ic_checkbox_unchecked = 2131165471;
    public static final int mtrl_ic_error = 2131165472;
    public static final int mtrl_ic_indeterminate = 2131165473;
    public static final int mtrl_navigation_bar_item_background = 2131165474;
    public static final int mtrl_popupmenu_background = 2131165475;
    public static final int mtrl_popupmenu_background_overlay = 2131165476;
    public static final int mtrl_switch_thumb = 2131165477;
    public static final int mtrl_switch_thumb_checked = 2131165478;
    /**
     * In the same way, thumb_checked_pressed (2131165479) and thumb_pressed_checked (2131165482)
     * are distinct IDs, as are thumb_checked_unchecked and thumb_unchecked_checked (2131165480 and
     * 2131165485).
     */
    public static final int mtrl_switch_thumb_checked_pressed = 2131165479;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165480;
    public static final int mtrl_switch_thumb_pressed = 2131165481;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165482;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165483;
    public static final int mtrl_switch_thumb_unchecked = 2131165484;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165485;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165486;
    /**
     * mtrl_switch_track and mtrl_switch_track_decoration are 2131165487 and 2131165488: a name
     * that extends a shorter one sorts right after it.
     */
    public static final int mtrl_switch_track = 2131165487;
    public static final int mtrl_switch_track_decoration = 2131165488;
    public static final int mtrl_tabs_default_indicator = 2131165489;
    /**
     * navigation_empty_icon comes directly after mtrl_tabs_default_indicator, at entry 0x132
     * (306), one of the few places where a new prefix starts with no gap.
     */
    public static final int navigation_empty_icon = 2131165490;
    /**
     * Entry 0x136 (310), four above navigation_empty_icon.
     */
    public static final int notification_action_background = 2131165494;
    public static final int notification_bg = 2131165495;
    public static final int notification_bg_low = 2131165496;
    public static final int notification_bg_low_normal = 2131165497;
    public static final int notification_bg_low_pressed = 2131165498;
    public static final int notification_bg_normal = 2131165499;
    public static final int notification_bg_normal_pressed = 2131165500;
    public static final int notification_icon_background = 2131165501;
    /**
     * A one-entry hole: notification_icon_background is 2131165501 and this one is 2131165503, and
     * 2131165502 has no name in this class.
     */
    public static final int notification_template_icon_bg = 2131165503;
    public static final int notification_template_icon_low_bg = 2131165504;
    public static final int notification_tile_bg = 2131165505;
    public static final int notify_panel_notification_icon_bg = 2131165506;
    /**
     * Entry 0x155 (341), 19 above notify_panel_notification_icon_bg at 2131165506; a gap of three
     * then leads to the tooltip_frame_ pair.
     */
    public static final int test_level_drawable = 2131165525;
    public static final int tooltip_frame_dark = 2131165528;
    public static final int tooltip_frame_light = 2131165529;
}
