/*
 * Holds integer identifiers for drawable resources as public static final int constants, one per
 * name, with no methods or instance state. Every value has the upper half 0x7f07, and the lower
 * half rises with the alphabetical order of the names, from 0x7f070006 to 0x7f0700a7. Some
 * constants get their value where they are declared. The rest are blank finals that get their
 * value in the static initializer at the end. Callers read both kinds by name in the same way, but
 * the two kinds differ in when the value is fixed.
 */
package app.res;

/**
 * The constant names are lower case with underscores, which a constant-naming inspection would
 * flag. The suppression key turns that check off for the whole class, and javac ignores keys it
 * does not recognize, so compiled behavior is unchanged.
 */
@SuppressWarnings ( { "ConstantName" } )
public final class DrawableIds
{
    // This field is declared without a value, so Java requires the static block to assign it
    // exactly once. Because it is not a compile-time constant, code that references it reads the
    // field at run time, and it cannot be used as a switch case label or an annotation element.
    public static final int abc_ab_share_pack_mtrl_alpha;

    // This field is set from a constant expression, so it is a compile-time constant that javac
    // copies into every class that references it. If this value changes, those classes must be
    // recompiled, or they keep the old number.
    public static final int abc_action_bar_item_background_material = 0x7f070007;

    // Its value, 0x7f070008, falls between abc_action_bar_item_background_material (0x7f070007)
    // and abc_btn_check_material (0x7f070009). The inline and deferred constants therefore
    // interleave in one ascending sequence, and the split between them does not follow the
    // numbering.
    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 0x7f070018;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 0x7f070022;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 0x7f070026;

    public static final int abc_ic_voice_search_api_material = 0x7f070027;

    public static final int abc_item_background_holo_dark = 0x7f070028;

    public static final int abc_item_background_holo_light = 0x7f070029;

    public static final int abc_list_divider_material = 0x7f07002a;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 0x7f07002c;

    public static final int abc_list_longpressed_holo = 0x7f07002d;

    public static final int abc_list_pressed_holo_dark = 0x7f07002e;

    public static final int abc_list_pressed_holo_light = 0x7f07002f;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

    public static final int abc_list_selector_holo_dark = 0x7f070034;

    public static final int abc_list_selector_holo_light = 0x7f070035;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_star_black_48dp;

    public static final int abc_star_half_black_48dp;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    // This constant is inline at 0x7f07004a, while its neighbours at 0x7f070049 and 0x7f07004b are
    // deferred, so adjacent values can mix the two initialization styles.
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl;

    public static final int abc_text_select_handle_middle_mtrl;

    public static final int abc_text_select_handle_right_mtrl;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    public static final int abc_vector_test = 0x7f070054;

    // The previous declared value is 0x7f070054 and this one is 0x7f070057, so the sequence is not
    // contiguous. No identifier should be computed from another by adding an offset.
    public static final int btn_checkbox_checked_mtrl = 0x7f070057;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070058;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070059;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005a;

    public static final int btn_radio_off_mtrl = 0x7f07005b;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07005c;

    public static final int btn_radio_on_mtrl = 0x7f07005d;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07005e;

    // The values jump here from 0x7f07005e to 0x7f070096. Position in this class says nothing
    // about the size of the gap between neighbours.
    public static final int notification_action_background = 0x7f070096;

    public static final int notification_bg = 0x7f070097;

    public static final int notification_bg_low = 0x7f070098;

    public static final int notification_bg_low_normal = 0x7f070099;

    public static final int notification_bg_low_pressed = 0x7f07009a;

    public static final int notification_bg_normal = 0x7f07009b;

    public static final int notification_bg_normal_pressed = 0x7f07009c;

    public static final int notification_icon_background = 0x7f07009d;

    public static final int notification_template_icon_bg = 0x7f07009e;

    public static final int notification_template_icon_low_bg = 0x7f07009f;

    public static final int notification_tile_bg = 0x7f0700a0;

    public static final int notify_panel_notification_icon_bg = 0x7f0700a1;

    // Another jump, from 0x7f0700a1 to 0x7f0700a6; these last two inline values are the largest in
    // the class.
    public static final int tooltip_frame_dark = 0x7f0700a6;

    public static final int tooltip_frame_light = 0x7f0700a7;

    // This block runs once, when the class is initialized and before any blank final can be read
    // through normal access. Each line must assign a different blank final exactly once, because a
    // second assignment or a missing one is a compile error. The assignments follow ascending
    // value order, from 0x7f070006 first to 0x7f070053 last.
    static
    {
        // The compiler does not reject two constants with the same number, so each value added
        // here has to be checked against every inline value above. Otherwise two names would carry
        // the same identifier.
        abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        abc_btn_borderless_material = 0x7f070008;
        abc_btn_check_material = 0x7f070009;
        abc_btn_check_material_anim = 0x7f07000a;
        abc_btn_colored_material = 0x7f07000d;
        abc_btn_default_mtrl_shape = 0x7f07000e;
        abc_btn_radio_material = 0x7f07000f;
        abc_btn_radio_material_anim = 0x7f070010;
        abc_cab_background_internal_bg = 0x7f070015;
        abc_cab_background_top_material = 0x7f070016;
        abc_cab_background_top_mtrl_alpha = 0x7f070017;
        abc_dialog_material_background = 0x7f070019;
        abc_edit_text_material = 0x7f07001a;
        abc_ic_ab_back_material = 0x7f07001b;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
        abc_ic_menu_share_mtrl_alpha = 0x7f070025;
        abc_list_divider_mtrl_alpha = 0x7f07002b;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
        abc_popup_background_mtrl_mult = 0x7f070037;
        abc_ratingbar_indicator_material = 0x7f070038;
        abc_ratingbar_material = 0x7f070039;
        abc_ratingbar_small_material = 0x7f07003a;
        abc_seekbar_thumb_material = 0x7f070040;
        abc_seekbar_tick_mark_material = 0x7f070041;
        abc_seekbar_track_material = 0x7f070042;
        abc_spinner_mtrl_am_alpha = 0x7f070043;
        abc_spinner_textfield_background_material = 0x7f070044;
        abc_star_black_48dp = 0x7f070045;
        abc_star_half_black_48dp = 0x7f070046;
        abc_switch_thumb_material = 0x7f070047;
        abc_switch_track_mtrl_alpha = 0x7f070048;
        abc_tab_indicator_material = 0x7f070049;
        abc_text_cursor_material = 0x7f07004b;
        abc_text_select_handle_left_mtrl = 0x7f07004c;
        abc_text_select_handle_middle_mtrl = 0x7f07004d;
        abc_text_select_handle_right_mtrl = 0x7f07004e;
        abc_textfield_activated_mtrl_alpha = 0x7f07004f;
        abc_textfield_default_mtrl_alpha = 0x7f070050;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
        abc_textfield_search_default_mtrl_alpha = 0x7f070052;
        // This is the last deferred assignment. Every constant declared after
        // abc_textfield_search_material, from abc_vector_test onward, is initialized inline and
        // needs no entry here.
        abc_textfield_search_material = 0x7f070053;
    }
}
