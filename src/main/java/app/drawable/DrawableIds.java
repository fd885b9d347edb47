/*
 * Maps drawable names to fixed integer ids through static int fields of one final class, so
 * callers refer to an image by field name instead of by its number. Most fields have constant
 * initializers. Ten ic_ fields are blank finals that the static block fills when the class is
 * initialized, so code reading them triggers that initialization and gets the value at run time.
 * There are no methods and no mutable state, so nothing depends on call order.
 */
package app.drawable;

/**
 * The class declares no instance fields or methods, so an instance would carry nothing; every id
 * is reached statically as DrawableIds.name.
 */
public final class DrawableIds {
  /**
   * Blank final: Java requires each of these ten fields to be assigned exactly once in the static
   * block below, and a field left out of that block would fail to compile. Because no constant
   * expression initializes them, classes that reference these fields read them at run time instead
   * of copying the number into their own bytecode, so a changed value here takes effect without
   * recompiling those classes.
   */
  public static final int ic_audiotrack;
  public static final int ic_default_album_image;
  public static final int ic_fullscreen;
  public static final int ic_fullscreen_exit;
  public static final int ic_pause_circle_filled;
  public static final int ic_play_circle_filled;
  public static final int ic_replay_circle_filled;
  public static final int ic_speed;
  public static final int ic_subtitle_off;
  public static final int ic_subtitle_on;
  /**
   * Inline constant fields: the compiler copies these values into any class that uses them, so
   * changing one here means rebuilding its users too. Values rise in listed order, from 2131230727
   * here to 2131230960 at the end of the list, so no two inline fields share an id.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  /**
   * Values are not contiguous: abc_btn_check_material is 2131230730 and this is 2131230732,
   * skipping 2131230731, so code must not derive one id from another by adding an offset.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  public static final int abc_vector_test = 2131230812;
  /**
   * The abc_ run ends at 2131230812 and this starts at 2131230827, leaving 14 unused values
   * (2131230813 to 2131230826) between neighbours.
   */
  public static final int custom_progress = 2131230827;
  public static final int custom_progress_thumb = 2131230828;
  /**
   * These inline ic_ ids interleave by name with the ic_ ids set in the static block:
   * ic_aspect_ratio at 2131230875 sits just below ic_audiotrack at 2131230876, and ic_check at
   * 2131230878 sits just above it.
   */
  public static final int ic_aspect_ratio = 2131230875;
  public static final int ic_check = 2131230878;
  public static final int ic_chevron_left = 2131230879;
  public static final int ic_chevron_right = 2131230880;
  public static final int ic_forward_30 = 2131230886;
  public static final int ic_help = 2131230889;
  public static final int ic_launch = 2131230891;
  public static final int ic_rewind_10 = 2131230906;
  public static final int ic_sd = 2131230909;
  public static final int ic_settings = 2131230911;
  public static final int ic_skip_next = 2131230914;
  public static final int ic_skip_previous = 2131230915;
  public static final int ic_unmute = 2131230919;
  /**
   * The five media_session_service_notification_ ids run consecutively from 2131230928 to
   * 2131230932, one per line.
   */
  public static final int media_session_service_notification_ic_music_note = 2131230928;
  public static final int media_session_service_notification_ic_pause = 2131230929;
  public static final int media_session_service_notification_ic_play = 2131230930;
  public static final int media_session_service_notification_ic_skip_to_next = 2131230931;
  public static final int media_session_service_notification_ic_skip_to_previous = 2131230932;
  /**
   * The twelve notification-related ids from here to notify_panel_notification_icon_bg are
   * consecutive, 2131230943 through 2131230954.
   */
  public static final int notification_action_background = 2131230943;
  public static final int notification_bg = 2131230944;
  public static final int notification_bg_low = 2131230945;
  public static final int notification_bg_low_normal = 2131230946;
  public static final int notification_bg_low_pressed = 2131230947;
  public static final int notification_bg_normal = 2131230948;
  public static final int notification_bg_normal_pressed = 2131230949;
  public static final int notification_icon_background = 2131230950;
  public static final int notification_template_icon_bg = 2131230951;
  public static final int notification_template_icon_low_bg = 2131230952;
  public static final int notification_tile_bg = 2131230953;
  public static final int notify_panel_notification_icon_bg = 2131230954;
  public static final int title_bar_gradient = 2131230958;
  public static final int tooltip_frame_dark = 2131230959;
  public static final int tooltip_frame_light = 2131230960;

  // Assigned here rather than inline so these ids are not compile-time constants.
  static {
    // Each assignment keeps the name ordering: ic_audiotrack at 2131230876 falls between
    // ic_aspect_ratio at 2131230875 and ic_check at 2131230878, so these values also collide with
    // no inline field.
    ic_audiotrack = 2131230876;
    ic_default_album_image = 2131230882;
    ic_fullscreen = 2131230887;
    ic_fullscreen_exit = 2131230888;
    // ic_pause_circle_filled and ic_play_circle_filled take 2131230900 and 2131230901; the nearest
    // inline id below them is ic_launch at 2131230891, and the next one above is ic_rewind_10 at
    // 2131230906.
    ic_pause_circle_filled = 2131230900;
    ic_play_circle_filled = 2131230901;
    ic_replay_circle_filled = 2131230905;
    // ic_speed, ic_subtitle_off and ic_subtitle_on take 2131230916 to 2131230918. That places them
    // between ic_skip_previous at 2131230915 and ic_unmute at 2131230919, the highest ic_ id in
    // the class.
    ic_speed = 2131230916;
    ic_subtitle_off = 2131230917;
    ic_subtitle_on = 2131230918;
  }
}
