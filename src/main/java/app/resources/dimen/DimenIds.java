/*
 * Maps dimension resource names to int identifiers, with one public static final int per resource
 * and a Javadoc on each field giving its @dimen/ reference. The class has no behaviour beyond its
 * static initializer, and no field reads another. Most fields are given their number where they
 * are declared, which makes them compile-time constants. A group of 24 is declared without a value
 * and filled in by the static block near the end. Those 24 only have their numbers once the class
 * has been initialized.
 */
package app.resources.dimen;

/**
 * Declared final so it cannot be subclassed, and every member that holds data is static. Any
 * instance made through the public constructor therefore carries no state of its own.
 */
public final class DimenIds {
  public static final int mtrl_alert_dialog_background_inset_start = 2131099836;

  /**
   * @dimen/item_touch_helper_swipe_escape_velocity
   */
  public static final int item_touch_helper_swipe_escape_velocity = 2131099828;

  /**
   * @dimen/design_tab_text_size_2line
   */
  public static final int design_tab_text_size_2line;

  /**
   * @dimen/abc_edit_text_inset_bottom_material
   */
  public static final int abc_edit_text_inset_bottom_material = 2131099702;

  /**
   * @dimen/abc_button_padding_vertical_material
   */
  public static final int abc_button_padding_vertical_material = 2131099679;

  /**
   * @dimen/mtrl_extended_fab_end_padding
   */
  public static final int mtrl_extended_fab_end_padding = 2131099930;

  /**
   * @dimen/design_navigation_separator_vertical_padding
   */
  public static final int design_navigation_separator_vertical_padding = 2131099786;

  /**
   * @dimen/cardview_compat_inset_shadow
   */
  public static final int cardview_compat_inset_shadow = 2131099746;

  /**
   * @dimen/abc_switch_padding
   */
  public static final int abc_switch_padding = 2131099717;

  /**
   * @dimen/mtrl_btn_text_size
   */
  public static final int mtrl_btn_text_size = 2131099871;

  /**
   * @dimen/disabled_alpha_material_dark
   */
  public static final int disabled_alpha_material_dark = 2131099803;

  /**
   * @dimen/mtrl_large_touch_target
   */
  public static final int mtrl_large_touch_target = 2131099950;

  /**
   * @dimen/mtrl_calendar_header_toggle_margin_bottom
   */
  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131099892;

  /**
   * @dimen/design_snackbar_text_size
   */
  public static final int design_snackbar_text_size = 2131099797;

  /**
   * @dimen/test_mtrl_calendar_day_cornerSize
   */
  public static final int test_mtrl_calendar_day_cornerSize = 2131100002;

  /**
   * @dimen/highlight_alpha_material_colored
   */
  public static final int highlight_alpha_material_colored = 2131099819;

  /**
   * @dimen/mtrl_calendar_header_height_fullscreen
   */
  public static final int mtrl_calendar_header_height_fullscreen = 2131099889;

  /**
   * @dimen/design_bottom_navigation_active_text_size
   */
  public static final int design_bottom_navigation_active_text_size = 2131099760;

  /**
   * @dimen/fastscroll_minimum_range
   */
  public static final int fastscroll_minimum_range = 2131099808;

  /**
   * @dimen/cardview_default_radius
   */
  public static final int cardview_default_radius = 2131099748;

  /**
   * @dimen/mtrl_calendar_bottom_padding
   */
  public static final int mtrl_calendar_bottom_padding = 2131099875;

  /**
   * @dimen/mtrl_calendar_title_baseline_to_top_fullscreen
   */
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131099908;

  /**
   * @dimen/design_bottom_sheet_peek_height_min
   */
  public static final int design_bottom_sheet_peek_height_min;

  /**
   * @dimen/tooltip_vertical_padding
   */
  public static final int tooltip_vertical_padding = 2131100008;

  /**
   * @dimen/abc_dropdownitem_icon_width
   */
  public static final int abc_dropdownitem_icon_width = 2131099699;

  /**
   * @dimen/abc_panel_menu_list_width
   */
  public static final int abc_panel_menu_list_width = 2131099710;

  /**
   * @dimen/abc_cascading_menus_min_smallest_width
   */
  public static final int abc_cascading_menus_min_smallest_width = 2131099680;

  /**
   * @dimen/mtrl_bottomappbar_fab_cradle_margin
   */
  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131099847;

  /**
   * @dimen/disabled_alpha_material_light
   */
  public static final int disabled_alpha_material_light = 2131099804;

  /**
   * @dimen/abc_list_item_padding_horizontal_material
   */
  public static final int abc_list_item_padding_horizontal_material = 2131099709;

  /**
   * @dimen/compat_button_padding_horizontal_material
   */
  public static final int compat_button_padding_horizontal_material = 2131099751;

  /**
   * @dimen/mtrl_btn_icon_padding
   */
  public static final int mtrl_btn_icon_padding = 2131099859;

  /**
   * @dimen/mtrl_calendar_navigation_height
   */
  public static final int mtrl_calendar_navigation_height = 2131099899;

  /**
   * @dimen/mtrl_extended_fab_disabled_elevation
   */
  public static final int mtrl_extended_fab_disabled_elevation = 2131099927;

  /**
   * @dimen/abc_text_size_headline_material
   */
  public static final int abc_text_size_headline_material = 2131099726;

  /**
   * @dimen/mtrl_bottomappbar_fabOffsetEndMode
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131099845;

  /**
   * @dimen/abc_floating_window_z
   */
  public static final int abc_floating_window_z = 2131099705;

  /**
   * @dimen/mtrl_calendar_header_content_padding_fullscreen
   */
  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131099886;

  /**
   * @dimen/mtrl_exposed_dropdown_menu_popup_elevation
   */
  public static final int mtrl_exposed_dropdown_menu_popup_elevation;

  /**
   * @dimen/tooltip_y_offset_touch
   */
  public static final int tooltip_y_offset_touch = 2131100010;

  /**
   * @dimen/abc_config_prefDialogWidth
   */
  public static final int abc_config_prefDialogWidth = 2131099681;

  /**
   * @dimen/mtrl_extended_fab_min_width
   */
  public static final int mtrl_extended_fab_min_width = 2131099935;

  /**
   * @dimen/mtrl_toolbar_default_height
   */
  public static final int mtrl_toolbar_default_height = 2131099978;

  /**
   * @dimen/notification_small_icon_background_padding
   */
  public static final int notification_small_icon_background_padding = 2131099989;

  /**
   * @dimen/abc_text_size_subhead_material
   */
  public static final int abc_text_size_subhead_material = 2131099732;

  /**
   * @dimen/hint_alpha_material_light
   */
  public static final int hint_alpha_material_light = 2131099823;

  /**
   * @dimen/highlight_alpha_material_dark
   */
  public static final int highlight_alpha_material_dark = 2131099820;

  /**
   * @dimen/abc_action_bar_stacked_max_height
   */
  public static final int abc_action_bar_stacked_max_height = 2131099667;

  /**
   * @dimen/action_bar_size
   */
  public static final int action_bar_size = 2131099736;

  /**
   * @dimen/hint_pressed_alpha_material_light
   */
  public static final int hint_pressed_alpha_material_light = 2131099825;

  /**
   * @dimen/mtrl_extended_fab_start_padding
   */
  public static final int mtrl_extended_fab_start_padding = 2131099936;

  /**
   * @dimen/tooltip_y_offset_non_touch
   */
  public static final int tooltip_y_offset_non_touch = 2131100009;

  /**
   * @dimen/mtrl_snackbar_margin
   */
  public static final int mtrl_snackbar_margin = 2131099968;

  /**
   * @dimen/design_fab_image_size
   */
  public static final int design_fab_image_size = 2131099774;

  /**
   * @dimen/abc_text_size_menu_header_material
   */
  public static final int abc_text_size_menu_header_material = 2131099729;

  /**
   * @dimen/mtrl_calendar_day_corner
   */
  public static final int mtrl_calendar_day_corner = 2131099877;

  /**
   * @dimen/abc_dialog_list_padding_top_no_title
   */
  public static final int abc_dialog_list_padding_top_no_title = 2131099691;

  /**
   * @dimen/mtrl_extended_fab_icon_text_spacing
   */
  public static final int mtrl_extended_fab_icon_text_spacing = 2131099933;

  /**
   * @dimen/mtrl_btn_hovered_z
   */
  public static final int mtrl_btn_hovered_z = 2131099857;

  /**
   * @dimen/abc_action_bar_default_height_material
   */
  public static final int abc_action_bar_default_height_material = 2131099660;

  /**
   * @dimen/mtrl_calendar_days_of_week_height
   */
  public static final int mtrl_calendar_days_of_week_height = 2131099883;

  /**
   * @dimen/abc_button_inset_vertical_material
   */
  public static final int abc_button_inset_vertical_material = 2131099677;

  /**
   * @dimen/mtrl_calendar_header_toggle_margin_top
   */
  public static final int mtrl_calendar_header_toggle_margin_top = 2131099893;

  /**
   * @dimen/abc_control_corner_material
   */
  public static final int abc_control_corner_material = 2131099682;

  /**
   * @dimen/design_bottom_sheet_modal_elevation
   */
  public static final int design_bottom_sheet_modal_elevation = 2131099770;

  /**
   * @dimen/mtrl_badge_radius
   */
  public static final int mtrl_badge_radius;

  /**
   * @dimen/notification_content_margin_start
   */
  public static final int notification_content_margin_start = 2131099982;

  /**
   * @dimen/mtrl_high_ripple_focused_alpha
   */
  public static final int mtrl_high_ripple_focused_alpha = 2131099947;

  /**
   * @dimen/mtrl_textinput_end_icon_margin_start
   */
  public static final int mtrl_textinput_end_icon_margin_start = 2131099975;

  /**
   * @dimen/design_snackbar_padding_vertical_2lines
   */
  public static final int design_snackbar_padding_vertical_2lines;

  /**
   * @dimen/abc_dialog_padding_top_material
   */
  public static final int abc_dialog_padding_top_material = 2131099695;

  /**
   * @dimen/abc_action_bar_subtitle_top_margin_material
   */
  public static final int abc_action_bar_subtitle_top_margin_material = 2131099670;

  /**
   * @dimen/mtrl_calendar_action_height
   */
  public static final int mtrl_calendar_action_height = 2131099873;

  /**
   * @dimen/mtrl_badge_long_text_horizontal_padding
   */
  public static final int mtrl_badge_long_text_horizontal_padding;

  /**
   * @dimen/design_navigation_padding_bottom
   */
  public static final int design_navigation_padding_bottom = 2131099785;

  /**
   * @dimen/mtrl_calendar_day_today_stroke
   */
  public static final int mtrl_calendar_day_today_stroke = 2131099880;

  /**
   * @dimen/abc_action_button_min_width_overflow_material
   */
  public static final int abc_action_button_min_width_overflow_material = 2131099673;

  /**
   * @dimen/mtrl_calendar_header_content_padding
   */
  public static final int mtrl_calendar_header_content_padding = 2131099885;

  /**
   * @dimen/mtrl_fab_elevation
   */
  public static final int mtrl_fab_elevation = 2131099942;

  /**
   * @dimen/notification_right_side_padding_top
   */
  public static final int notification_right_side_padding_top = 2131099988;

  /**
   * @dimen/design_fab_border_width
   */
  public static final int design_fab_border_width = 2131099772;

  /**
   * @dimen/mtrl_calendar_text_input_padding_top
   */
  public static final int mtrl_calendar_text_input_padding_top = 2131099906;

  /**
   * @dimen/abc_button_inset_horizontal_material
   */
  public static final int abc_button_inset_horizontal_material = 2131099676;

  /**
   * @dimen/abc_control_inset_material
   */
  public static final int abc_control_inset_material = 2131099683;

  /**
   * @dimen/mtrl_btn_corner_radius
   */
  public static final int mtrl_btn_corner_radius = 2131099851;

  /**
   * @dimen/mtrl_badge_text_horizontal_edge_offset
   */
  public static final int mtrl_badge_text_horizontal_edge_offset;

  /**
   * @dimen/abc_action_bar_subtitle_bottom_margin_material
   */
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099669;

  /**
   * @dimen/abc_dialog_min_width_minor
   */
  public static final int abc_dialog_min_width_minor = 2131099693;

  /**
   * @dimen/default_dimension
   */
  public static final int default_dimension = 2131099756;

  /**
   * @dimen/mtrl_shape_corner_size_medium_component
   */
  public static final int mtrl_shape_corner_size_medium_component = 2131099963;

  /**
   * @dimen/abc_list_item_height_small_material
   */
  public static final int abc_list_item_height_small_material = 2131099708;

  /**
   * @dimen/notification_small_icon_size_as_large
   */
  public static final int notification_small_icon_size_as_large = 2131099990;

  /**
   * @dimen/mtrl_calendar_day_width
   */
  public static final int mtrl_calendar_day_width = 2131099882;

  /**
   * @dimen/tooltip_corner_radius
   */
  public static final int tooltip_corner_radius = 2131100003;

  /**
   * @dimen/notification_large_icon_height
   */
  public static final int notification_large_icon_height = 2131099983;

  /**
   * @dimen/notification_big_circle_margin
   */
  public static final int notification_big_circle_margin = 2131099981;

  /**
   * @dimen/material_emphasis_high_type
   */
  public static final int material_emphasis_high_type = 2131099830;

  /**
   * @dimen/abc_text_size_medium_material
   */
  public static final int abc_text_size_medium_material = 2131099728;

  /**
   * @dimen/fastscroll_default_thickness
   */
  public static final int fastscroll_default_thickness = 2131099806;

  /**
   * @dimen/abc_action_bar_overflow_padding_end_material
   */
  public static final int abc_action_bar_overflow_padding_end_material = 2131099665;

  /**
   * @dimen/mtrl_extended_fab_icon_size
   */
  public static final int mtrl_extended_fab_icon_size = 2131099932;

  /**
   * @dimen/mtrl_textinput_outline_box_expanded_padding
   */
  public static final int mtrl_textinput_outline_box_expanded_padding = 2131099976;

  /**
   * @dimen/highlight_alpha_material_light
   */
  public static final int highlight_alpha_material_light = 2131099821;

  /**
   * @dimen/mtrl_btn_stroke_size
   */
  public static final int mtrl_btn_stroke_size = 2131099867;

  /**
   * @dimen/notification_right_icon_size
   */
  public static final int notification_right_icon_size = 2131099987;

  /**
   * @dimen/mtrl_high_ripple_default_alpha
   */
  public static final int mtrl_high_ripple_default_alpha = 2131099946;

  /**
   * @dimen/mtrl_extended_fab_bottom_padding
   */
  public static final int mtrl_extended_fab_bottom_padding = 2131099925;

  /**
   * @dimen/mtrl_badge_text_size
   */
  public static final int mtrl_badge_text_size = 2131099843;

  /**
   * @dimen/mtrl_calendar_day_vertical_padding
   */
  public static final int mtrl_calendar_day_vertical_padding = 2131099881;

  /**
   * @dimen/abc_search_view_preferred_width
   */
  public static final int abc_search_view_preferred_width = 2131099713;

  /**
   * @dimen/mtrl_fab_min_touch_target
   */
  public static final int mtrl_fab_min_touch_target;

  /**
   * @dimen/mtrl_btn_elevation
   */
  public static final int mtrl_btn_elevation = 2131099855;

  /**
   * @dimen/mtrl_btn_disabled_elevation
   */
  public static final int mtrl_btn_disabled_elevation = 2131099853;

  /**
   * @dimen/mtrl_navigation_item_horizontal_padding
   */
  public static final int mtrl_navigation_item_horizontal_padding = 2131099957;

  /**
   * @dimen/mtrl_extended_fab_corner_radius
   */
  public static final int mtrl_extended_fab_corner_radius = 2131099926;

  /**
   * @dimen/design_snackbar_max_width
   */
  public static final int design_snackbar_max_width = 2131099792;

  /**
   * @dimen/design_bottom_navigation_active_item_max_width
   */
  public static final int design_bottom_navigation_active_item_max_width = 2131099758;

  /**
   * @dimen/abc_action_bar_icon_vertical_padding_material
   */
  public static final int abc_action_bar_icon_vertical_padding_material = 2131099664;

  /**
   * @dimen/mtrl_shape_corner_size_small_component
   */
  public static final int mtrl_shape_corner_size_small_component;

  /**
   * @dimen/mtrl_calendar_day_horizontal_padding
   */
  public static final int mtrl_calendar_day_horizontal_padding = 2131099879;

  /**
   * @dimen/tooltip_horizontal_padding
   */
  public static final int tooltip_horizontal_padding = 2131100004;

  /**
   * @dimen/mtrl_calendar_dialog_background_inset
   */
  public static final int mtrl_calendar_dialog_background_inset = 2131099884;

  /**
   * @dimen/mtrl_calendar_selection_baseline_to_top_fullscreen
   */
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131099902;

  /**
   * @dimen/abc_action_bar_elevation_material
   */
  public static final int abc_action_bar_elevation_material = 2131099663;

  /**
   * @dimen/mtrl_high_ripple_hovered_alpha
   */
  public static final int mtrl_high_ripple_hovered_alpha = 2131099948;

  /**
   * @dimen/abc_search_view_preferred_height
   */
  public static final int abc_search_view_preferred_height = 2131099712;

  /**
   * @dimen/design_tab_text_size
   */
  public static final int design_tab_text_size = 2131099800;

  /**
   * @dimen/abc_action_button_min_height_material
   */
  public static final int abc_action_button_min_height_material = 2131099671;

  /**
   * @dimen/mtrl_card_checked_icon_margin
   */
  public static final int mtrl_card_checked_icon_margin = 2131099914;

  /**
   * @dimen/mtrl_card_dragged_z
   */
  public static final int mtrl_card_dragged_z = 2131099917;

  /**
   * @dimen/tooltip_precise_anchor_threshold
   */
  public static final int tooltip_precise_anchor_threshold = 2131100007;

  /**
   * @dimen/hint_pressed_alpha_material_dark
   */
  public static final int hint_pressed_alpha_material_dark = 2131099824;

  /**
   * @dimen/mtrl_btn_dialog_btn_min_width
   */
  public static final int mtrl_btn_dialog_btn_min_width = 2131099852;

  /**
   * @dimen/abc_alert_dialog_button_bar_height
   */
  public static final int abc_alert_dialog_button_bar_height = 2131099674;

  /**
   * @dimen/mtrl_chip_text_size
   */
  public static final int mtrl_chip_text_size = 2131099921;

  /**
   * @dimen/design_navigation_icon_padding
   */
  public static final int design_navigation_icon_padding = 2131099780;

  /**
   * @dimen/mtrl_extended_fab_start_padding_icon
   */
  public static final int mtrl_extended_fab_start_padding_icon = 2131099937;

  /**
   * @dimen/mtrl_textinput_box_stroke_width_focused
   */
  public static final int mtrl_textinput_box_stroke_width_focused;

  /**
   * @dimen/mtrl_navigation_item_icon_size
   */
  public static final int mtrl_navigation_item_icon_size = 2131099959;

  /**
   * @dimen/mtrl_calendar_maximum_default_fullscreen_minor_axis
   */
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131099895;

  /**
   * @dimen/mtrl_calendar_navigation_top_padding
   */
  public static final int mtrl_calendar_navigation_top_padding = 2131099900;

  /**
   * @dimen/mtrl_calendar_action_padding
   */
  public static final int mtrl_calendar_action_padding = 2131099874;

  /**
   * @dimen/mtrl_calendar_pre_l_text_clip_padding
   */
  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131099901;

  /**
   * @dimen/abc_text_size_small_material
   */
  public static final int abc_text_size_small_material = 2131099731;

  /**
   * @dimen/abc_text_size_menu_material
   */
  public static final int abc_text_size_menu_material = 2131099730;

  /**
   * @dimen/mtrl_high_ripple_pressed_alpha
   */
  public static final int mtrl_high_ripple_pressed_alpha = 2131099949;

  /**
   * @dimen/mtrl_low_ripple_pressed_alpha
   */
  public static final int mtrl_low_ripple_pressed_alpha = 2131099954;

  /**
   * @dimen/mtrl_calendar_year_horizontal_padding
   */
  public static final int mtrl_calendar_year_horizontal_padding = 2131099911;

  /**
   * @dimen/mtrl_switch_thumb_elevation
   */
  public static final int mtrl_switch_thumb_elevation = 2131099969;

  /**
   * @dimen/design_bottom_navigation_margin
   */
  public static final int design_bottom_navigation_margin = 2131099766;

  /**
   * @dimen/mtrl_card_elevation
   */
  public static final int mtrl_card_elevation = 2131099918;

  /**
   * @dimen/abc_select_dialog_padding_start_material
   */
  public static final int abc_select_dialog_padding_start_material = 2131099716;

  /**
   * @dimen/mtrl_textinput_start_icon_margin_end
   */
  public static final int mtrl_textinput_start_icon_margin_end = 2131099977;

  /**
   * @dimen/mtrl_btn_inset
   */
  public static final int mtrl_btn_inset = 2131099860;

  /**
   * @dimen/mtrl_calendar_day_height
   */
  public static final int mtrl_calendar_day_height;

  /**
   * @dimen/material_emphasis_disabled
   */
  public static final int material_emphasis_disabled = 2131099829;

  /**
   * @dimen/mtrl_btn_disabled_z
   */
  public static final int mtrl_btn_disabled_z = 2131099854;

  /**
   * @dimen/mtrl_navigation_item_shape_horizontal_margin
   */
  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131099960;

  /**
   * @dimen/abc_progress_bar_height_material
   */
  public static final int abc_progress_bar_height_material = 2131099711;

  /**
   * @dimen/mtrl_bottomappbar_height
   */
  public static final int mtrl_bottomappbar_height = 2131099850;

  /**
   * @dimen/mtrl_low_ripple_hovered_alpha
   */
  public static final int mtrl_low_ripple_hovered_alpha = 2131099953;

  /**
   * @dimen/mtrl_calendar_header_height
   */
  public static final int mtrl_calendar_header_height = 2131099888;

  /**
   * @dimen/design_bottom_navigation_shadow_height
   */
  public static final int design_bottom_navigation_shadow_height = 2131099767;

  /**
   * @dimen/mtrl_calendar_header_text_padding
   */
  public static final int mtrl_calendar_header_text_padding = 2131099891;

  /**
   * @dimen/tooltip_margin
   */
  public static final int tooltip_margin = 2131100005;

  /**
   * @dimen/abc_text_size_title_material_toolbar
   */
  public static final int abc_text_size_title_material_toolbar = 2131099735;

  /**
   * @dimen/mtrl_low_ripple_default_alpha
   */
  public static final int mtrl_low_ripple_default_alpha = 2131099951;

  /**
   * @dimen/mtrl_calendar_year_height
   */
  public static final int mtrl_calendar_year_height = 2131099910;

  /**
   * @dimen/notification_large_icon_width
   */
  public static final int notification_large_icon_width = 2131099984;

  /**
   * @dimen/mtrl_btn_text_btn_padding_right
   */
  public static final int mtrl_btn_text_btn_padding_right = 2131099870;

  /**
   * @dimen/mtrl_card_checked_icon_size
   */
  public static final int mtrl_card_checked_icon_size = 2131099915;

  /**
   * @dimen/mtrl_btn_z
   */
  public static final int mtrl_btn_z = 2131099872;

  /**
   * @dimen/mtrl_calendar_content_padding
   */
  public static final int mtrl_calendar_content_padding = 2131099876;

  /**
   * @dimen/mtrl_min_touch_target_size
   */
  public static final int mtrl_min_touch_target_size = 2131099955;

  /**
   * @dimen/abc_edit_text_inset_horizontal_material
   */
  public static final int abc_edit_text_inset_horizontal_material = 2131099703;

  /**
   * @dimen/design_snackbar_min_width
   */
  public static final int design_snackbar_min_width = 2131099793;

  /**
   * @dimen/compat_button_inset_horizontal_material
   */
  public static final int compat_button_inset_horizontal_material = 2131099749;

  /**
   * @dimen/mtrl_calendar_selection_text_baseline_to_top
   */
  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131099905;

  /**
   * @dimen/abc_dialog_min_width_major
   */
  public static final int abc_dialog_min_width_major = 2131099692;

  /**
   * @dimen/mtrl_btn_icon_btn_padding_left
   */
  public static final int mtrl_btn_icon_btn_padding_left = 2131099858;

  /**
   * @dimen/mtrl_extended_fab_top_padding
   */
  public static final int mtrl_extended_fab_top_padding = 2131099938;

  /**
   * @dimen/abc_text_size_caption_material
   */
  public static final int abc_text_size_caption_material = 2131099721;

  /**
   * @dimen/notification_main_column_padding_top
   */
  public static final int notification_main_column_padding_top = 2131099985;

  /**
   * @dimen/abc_dialog_list_padding_bottom_no_buttons
   */
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099690;

  /**
   * @dimen/mtrl_badge_horizontal_edge_offset
   */
  public static final int mtrl_badge_horizontal_edge_offset;

  /**
   * @dimen/design_navigation_item_icon_padding
   */
  public static final int design_navigation_item_icon_padding = 2131099783;

  /**
   * @dimen/mtrl_btn_letter_spacing
   */
  public static final int mtrl_btn_letter_spacing = 2131099861;

  /**
   * @dimen/mtrl_fab_translation_z_hovered_focused
   */
  public static final int mtrl_fab_translation_z_hovered_focused = 2131099944;

  /**
   * @dimen/notification_top_pad
   */
  public static final int notification_top_pad = 2131099992;

  /**
   * @dimen/mtrl_navigation_item_shape_vertical_margin
   */
  public static final int mtrl_navigation_item_shape_vertical_margin = 2131099961;

  /**
   * @dimen/mtrl_alert_dialog_picker_background_inset
   */
  public static final int mtrl_alert_dialog_picker_background_inset = 2131099838;

  /**
   * @dimen/abc_dialog_corner_radius_material
   */
  public static final int abc_dialog_corner_radius_material = 2131099685;

  /**
   * @dimen/abc_dialog_padding_material
   */
  public static final int abc_dialog_padding_material = 2131099694;

  /**
   * @dimen/notification_subtext_size
   */
  public static final int notification_subtext_size = 2131099991;

  /**
   * @dimen/mtrl_extended_fab_end_padding_icon
   */
  public static final int mtrl_extended_fab_end_padding_icon = 2131099931;

  /**
   * @dimen/mtrl_btn_text_btn_icon_padding
   */
  public static final int mtrl_btn_text_btn_icon_padding = 2131099868;

  /**
   * @dimen/abc_text_size_subtitle_material_toolbar
   */
  public static final int abc_text_size_subtitle_material_toolbar = 2131099733;

  /**
   * @dimen/mtrl_extended_fab_translation_z_base
   */
  public static final int mtrl_extended_fab_translation_z_base = 2131099939;

  /**
   * @dimen/abc_text_size_display_1_material
   */
  public static final int abc_text_size_display_1_material = 2131099722;

  /**
   * @dimen/abc_action_button_min_width_material
   */
  public static final int abc_action_button_min_width_material = 2131099672;

  /**
   * @dimen/abc_text_size_large_material
   */
  public static final int abc_text_size_large_material = 2131099727;

  /**
   * @dimen/mtrl_textinput_box_stroke_width_default
   */
  public static final int mtrl_textinput_box_stroke_width_default;

  /**
   * @dimen/mtrl_calendar_navigation_bottom_padding
   */
  public static final int mtrl_calendar_navigation_bottom_padding = 2131099898;

  /**
   * @dimen/mtrl_extended_fab_translation_z_hovered_focused
   */
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131099940;

  /**
   * @dimen/abc_text_size_button_material
   */
  public static final int abc_text_size_button_material = 2131099720;

  /**
   * @dimen/design_snackbar_action_text_color_alpha
   */
  public static final int design_snackbar_action_text_color_alpha = 2131099788;

  /**
   * @dimen/abc_action_bar_stacked_tab_max_width
   */
  public static final int abc_action_bar_stacked_tab_max_width = 2131099668;

  /**
   * @dimen/mtrl_textinput_box_label_cutout_padding
   */
  public static final int mtrl_textinput_box_label_cutout_padding;

  /**
   * @dimen/abc_action_bar_content_inset_with_nav
   */
  public static final int abc_action_bar_content_inset_with_nav = 2131099659;

  /**
   * @dimen/mtrl_badge_with_text_radius
   */
  public static final int mtrl_badge_with_text_radius;

  /**
   * @dimen/abc_list_item_height_large_material
   */
  public static final int abc_list_item_height_large_material = 2131099706;

  /**
   * @dimen/mtrl_snackbar_action_text_color_alpha
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 2131099965;

  /**
   * @dimen/mtrl_calendar_month_vertical_padding
   */
  public static final int mtrl_calendar_month_vertical_padding = 2131099897;

  /**
   * @dimen/mtrl_btn_padding_top
   */
  public static final int mtrl_btn_padding_top = 2131099865;

  /**
   * @dimen/material_emphasis_medium
   */
  public static final int material_emphasis_medium = 2131099831;

  /**
   * @dimen/design_fab_size_mini
   */
  public static final int design_fab_size_mini;

  /**
   * @dimen/mtrl_calendar_header_selection_line_height
   */
  public static final int mtrl_calendar_header_selection_line_height = 2131099890;

  /**
   * @dimen/abc_text_size_display_2_material
   */
  public static final int abc_text_size_display_2_material = 2131099723;

  /**
   * @dimen/material_text_view_test_line_height_override
   */
  public static final int material_text_view_test_line_height_override = 2131099833;

  /**
   * @dimen/abc_control_padding_material
   */
  public static final int abc_control_padding_material = 2131099684;

  /**
   * @dimen/mtrl_textinput_box_corner_radius_medium
   */
  public static final int mtrl_textinput_box_corner_radius_medium = 2131099970;

  /**
   * @dimen/mtrl_snackbar_background_corner_radius
   */
  public static final int mtrl_snackbar_background_corner_radius = 2131099966;

  /**
   * @dimen/mtrl_btn_text_btn_padding_left
   */
  public static final int mtrl_btn_text_btn_padding_left = 2131099869;

  /**
   * @dimen/mtrl_extended_fab_min_height
   */
  public static final int mtrl_extended_fab_min_height = 2131099934;

  /**
   * @dimen/design_fab_size_normal
   */
  public static final int design_fab_size_normal;

  /**
   * @dimen/material_text_view_test_line_height
   */
  public static final int material_text_view_test_line_height = 2131099832;

  /**
   * @dimen/design_navigation_elevation
   */
  public static final int design_navigation_elevation = 2131099779;

  /**
   * @dimen/mtrl_low_ripple_focused_alpha
   */
  public static final int mtrl_low_ripple_focused_alpha = 2131099952;

  /**
   * @dimen/abc_list_item_height_material
   */
  public static final int abc_list_item_height_material = 2131099707;

  /**
   * @dimen/mtrl_navigation_elevation
   */
  public static final int mtrl_navigation_elevation = 2131099956;

  /**
   * @dimen/design_fab_elevation
   */
  public static final int design_fab_elevation = 2131099773;

  /**
   * @dimen/design_tab_max_width
   */
  public static final int design_tab_max_width = 2131099798;

  /**
   * @dimen/design_bottom_sheet_elevation
   */
  public static final int design_bottom_sheet_elevation = 2131099769;

  /**
   * @dimen/notification_top_pad_large_text
   */
  public static final int notification_top_pad_large_text = 2131099993;

  /**
   * @dimen/mtrl_calendar_year_vertical_padding
   */
  public static final int mtrl_calendar_year_vertical_padding = 2131099912;

  /**
   * @dimen/mtrl_chip_pressed_translation_z
   */
  public static final int mtrl_chip_pressed_translation_z = 2131099920;

  /**
   * @dimen/mtrl_bottomappbar_fab_cradle_vertical_offset
   */
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131099849;

  /**
   * @dimen/tooltip_precise_anchor_extra_offset
   */
  public static final int tooltip_precise_anchor_extra_offset = 2131100006;

  /**
   * @dimen/mtrl_navigation_item_icon_padding
   */
  public static final int mtrl_navigation_item_icon_padding = 2131099958;

  /**
   * @dimen/item_touch_helper_swipe_escape_max_velocity
   */
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131099827;

  /**
   * @dimen/mtrl_btn_padding_left
   */
  public static final int mtrl_btn_padding_left = 2131099863;

  /**
   * @dimen/mtrl_calendar_selection_text_baseline_to_bottom_fullscreen
   */
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131099904;

  /**
   * @dimen/mtrl_btn_focused_z
   */
  public static final int mtrl_btn_focused_z = 2131099856;

  /**
   * @dimen/abc_text_size_display_3_material
   */
  public static final int abc_text_size_display_3_material = 2131099724;

  /**
   * @dimen/mtrl_bottomappbar_fab_bottom_margin
   */
  public static final int mtrl_bottomappbar_fab_bottom_margin;

  /**
   * @dimen/mtrl_calendar_title_baseline_to_top
   */
  public static final int mtrl_calendar_title_baseline_to_top = 2131099907;

  /**
   * @dimen/mtrl_calendar_landscape_header_width
   */
  public static final int mtrl_calendar_landscape_header_width = 2131099894;

  /**
   * @dimen/abc_dialog_fixed_width_major
   */
  public static final int abc_dialog_fixed_width_major = 2131099688;

  /**
   * @dimen/abc_text_size_display_4_material
   */
  public static final int abc_text_size_display_4_material = 2131099725;

  /**
   * @dimen/mtrl_btn_padding_bottom
   */
  public static final int mtrl_btn_padding_bottom = 2131099862;

  /**
   * @dimen/abc_dropdownitem_text_padding_right
   */
  public static final int abc_dropdownitem_text_padding_right = 2131099701;

  /**
   * @dimen/design_snackbar_padding_vertical
   */
  public static final int design_snackbar_padding_vertical;

  /**
   * @dimen/mtrl_calendar_header_divider_thickness
   */
  public static final int mtrl_calendar_header_divider_thickness = 2131099887;

  /**
   * @dimen/abc_edit_text_inset_top_material
   */
  public static final int abc_edit_text_inset_top_material = 2131099704;

  /**
   * @dimen/abc_action_bar_default_padding_start_material
   */
  public static final int abc_action_bar_default_padding_start_material = 2131099662;

  /**
   * @dimen/abc_text_size_title_material
   */
  public static final int abc_text_size_title_material = 2131099734;

  /**
   * @dimen/abc_button_padding_horizontal_material
   */
  public static final int abc_button_padding_horizontal_material = 2131099678;

  /**
   * @dimen/abc_dropdownitem_text_padding_left
   */
  public static final int abc_dropdownitem_text_padding_left = 2131099700;

  /**
   * @dimen/design_bottom_navigation_height
   */
  public static final int design_bottom_navigation_height = 2131099762;

  /**
   * @dimen/mtrl_calendar_year_corner
   */
  public static final int mtrl_calendar_year_corner = 2131099909;

  /**
   * @dimen/mtrl_btn_padding_right
   */
  public static final int mtrl_btn_padding_right = 2131099864;

  /**
   * @dimen/design_tab_scrollable_min_width
   */
  public static final int design_tab_scrollable_min_width;

  /**
   * @dimen/design_navigation_icon_size
   */
  public static final int design_navigation_icon_size;

  /**
   * @dimen/design_appbar_elevation
   */
  public static final int design_appbar_elevation;

  /**
   * @dimen/design_bottom_navigation_item_min_width
   */
  public static final int design_bottom_navigation_item_min_width = 2131099765;

  /**
   * @dimen/design_bottom_navigation_icon_size
   */
  public static final int design_bottom_navigation_icon_size = 2131099763;

  /**
   * @dimen/abc_seekbar_track_background_height_material
   */
  public static final int abc_seekbar_track_background_height_material = 2131099714;

  /**
   * @dimen/mtrl_exposed_dropdown_menu_popup_vertical_padding
   */
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;

  /**
   * @dimen/abc_action_bar_default_padding_end_material
   */
  public static final int abc_action_bar_default_padding_end_material = 2131099661;

  /**
   * @dimen/mtrl_shape_corner_size_large_component
   */
  public static final int mtrl_shape_corner_size_large_component = 2131099962;

  /**
   * @dimen/notification_media_narrow_margin
   */
  public static final int notification_media_narrow_margin = 2131099986;

  /**
   * @dimen/design_bottom_navigation_active_item_min_width
   */
  public static final int design_bottom_navigation_active_item_min_width = 2131099759;

  /**
   * @dimen/design_snackbar_background_corner_radius
   */
  public static final int design_snackbar_background_corner_radius = 2131099789;

  /**
   * @dimen/notification_action_icon_size
   */
  public static final int notification_action_icon_size = 2131099979;

  /**
   * @dimen/abc_action_bar_content_inset_material
   */
  public static final int abc_action_bar_content_inset_material = 2131099658;

  /**
   * @dimen/abc_action_bar_overflow_padding_start_material
   */
  public static final int abc_action_bar_overflow_padding_start_material = 2131099666;

  /**
   * @dimen/abc_alert_dialog_button_dimen
   */
  public static final int abc_alert_dialog_button_dimen = 2131099675;

  /**
   * @dimen/abc_dialog_fixed_height_major
   */
  public static final int abc_dialog_fixed_height_major = 2131099686;

  /**
   * @dimen/abc_dialog_fixed_height_minor
   */
  public static final int abc_dialog_fixed_height_minor = 2131099687;

  /**
   * @dimen/abc_dialog_fixed_width_minor
   */
  public static final int abc_dialog_fixed_width_minor = 2131099689;

  /**
   * @dimen/abc_dialog_title_divider_material
   */
  public static final int abc_dialog_title_divider_material = 2131099696;

  /**
   * @dimen/abc_disabled_alpha_material_dark
   */
  public static final int abc_disabled_alpha_material_dark = 2131099697;

  /**
   * @dimen/abc_disabled_alpha_material_light
   */
  public static final int abc_disabled_alpha_material_light = 2131099698;

  /**
   * @dimen/abc_seekbar_track_progress_height_material
   */
  public static final int abc_seekbar_track_progress_height_material = 2131099715;

  /**
   * @dimen/abc_text_size_body_1_material
   */
  public static final int abc_text_size_body_1_material = 2131099718;

  /**
   * @dimen/abc_text_size_body_2_material
   */
  public static final int abc_text_size_body_2_material = 2131099719;

  /**
   * @dimen/appcompat_dialog_background_inset
   */
  public static final int appcompat_dialog_background_inset = 2131099743;

  /**
   * @dimen/cardview_default_elevation
   */
  public static final int cardview_default_elevation = 2131099747;

  /**
   * @dimen/compat_button_inset_vertical_material
   */
  public static final int compat_button_inset_vertical_material = 2131099750;

  /**
   * @dimen/compat_button_padding_vertical_material
   */
  public static final int compat_button_padding_vertical_material = 2131099752;

  /**
   * @dimen/compat_control_corner_material
   */
  public static final int compat_control_corner_material = 2131099753;

  /**
   * @dimen/compat_notification_large_icon_max_height
   */
  public static final int compat_notification_large_icon_max_height = 2131099754;

  /**
   * @dimen/compat_notification_large_icon_max_width
   */
  public static final int compat_notification_large_icon_max_width = 2131099755;

  /**
   * @dimen/design_bottom_navigation_elevation
   */
  public static final int design_bottom_navigation_elevation = 2131099761;

  /**
   * @dimen/design_bottom_navigation_item_max_width
   */
  public static final int design_bottom_navigation_item_max_width = 2131099764;

  /**
   * @dimen/design_bottom_navigation_text_size
   */
  public static final int design_bottom_navigation_text_size = 2131099768;

  /**
   * @dimen/design_fab_translation_z_hovered_focused
   */
  public static final int design_fab_translation_z_hovered_focused = 2131099777;

  /**
   * @dimen/design_fab_translation_z_pressed
   */
  public static final int design_fab_translation_z_pressed = 2131099778;

  /**
   * @dimen/design_navigation_item_horizontal_padding
   */
  public static final int design_navigation_item_horizontal_padding = 2131099782;

  /**
   * @dimen/design_navigation_max_width
   */
  public static final int design_navigation_max_width = 2131099784;

  /**
   * @dimen/design_snackbar_action_inline_max_width
   */
  public static final int design_snackbar_action_inline_max_width = 2131099787;

  /**
   * @dimen/design_snackbar_elevation
   */
  public static final int design_snackbar_elevation = 2131099790;

  /**
   * @dimen/design_snackbar_extra_spacing_horizontal
   */
  public static final int design_snackbar_extra_spacing_horizontal = 2131099791;

  /**
   * @dimen/design_snackbar_padding_horizontal
   */
  public static final int design_snackbar_padding_horizontal = 2131099794;

  /**
   * @dimen/design_textinput_caption_translate_y
   */
  public static final int design_textinput_caption_translate_y;

  /**
   * @dimen/fastscroll_margin
   */
  public static final int fastscroll_margin = 2131099807;

  /**
   * @dimen/hint_alpha_material_dark
   */
  public static final int hint_alpha_material_dark = 2131099822;

  /**
   * @dimen/item_touch_helper_max_drag_scroll_per_frame
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099826;

  /**
   * @dimen/mtrl_alert_dialog_background_inset_bottom
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131099834;

  /**
   * @dimen/mtrl_alert_dialog_background_inset_end
   */
  public static final int mtrl_alert_dialog_background_inset_end = 2131099835;

  /**
   * @dimen/mtrl_alert_dialog_background_inset_top
   */
  public static final int mtrl_alert_dialog_background_inset_top = 2131099837;

  /**
   * @dimen/mtrl_bottomappbar_fab_cradle_rounded_corner_radius
   */
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131099848;

  /**
   * @dimen/mtrl_btn_pressed_z
   */
  public static final int mtrl_btn_pressed_z = 2131099866;

  /**
   * @dimen/mtrl_calendar_month_horizontal_padding
   */
  public static final int mtrl_calendar_month_horizontal_padding = 2131099896;

  /**
   * @dimen/mtrl_calendar_selection_text_baseline_to_bottom
   */
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131099903;

  /**
   * @dimen/mtrl_calendar_year_width
   */
  public static final int mtrl_calendar_year_width = 2131099913;

  /**
   * @dimen/mtrl_card_corner_radius
   */
  public static final int mtrl_card_corner_radius = 2131099916;

  /**
   * @dimen/mtrl_card_spacing
   */
  public static final int mtrl_card_spacing = 2131099919;

  /**
   * @dimen/mtrl_exposed_dropdown_menu_popup_vertical_offset
   */
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131099923;

  /**
   * @dimen/mtrl_extended_fab_disabled_translation_z
   */
  public static final int mtrl_extended_fab_disabled_translation_z = 2131099928;

  /**
   * @dimen/mtrl_extended_fab_elevation
   */
  public static final int mtrl_extended_fab_elevation = 2131099929;

  /**
   * @dimen/mtrl_extended_fab_translation_z_pressed
   */
  public static final int mtrl_extended_fab_translation_z_pressed = 2131099941;

  /**
   * @dimen/mtrl_fab_translation_z_pressed
   */
  public static final int mtrl_fab_translation_z_pressed = 2131099945;

  /**
   * @dimen/mtrl_snackbar_background_overlay_color_alpha
   */
  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131099967;

  /**
   * @dimen/mtrl_textinput_box_corner_radius_small
   */
  public static final int mtrl_textinput_box_corner_radius_small = 2131099971;

  /**
   * @dimen/notification_action_text_size
   */
  public static final int notification_action_text_size = 2131099980;

  static {
    // Runs once, when the class is first initialized. Its assignments are executed in the order
    // written, and each one gives a value to a blank final declared above. Java requires each such
    // field to be definitely assigned exactly once in this block. Removing a line, or assigning
    // the same field twice, is a compile error rather than a silent zero. Reading
    // design_appbar_elevation from another class forces this block to run first, and yields
    // 2131099757.
    design_appbar_elevation = 2131099757;
    design_bottom_sheet_peek_height_min = 2131099771;
    design_fab_size_mini = 2131099775;
    design_fab_size_normal = 2131099776;
    design_navigation_icon_size = 2131099781;
    // The two snackbar vertical paddings are both blank finals filled here. Their horizontal
    // counterpart, design_snackbar_padding_horizontal, is a constant with its value on its
    // declaration. Code that uses both kinds therefore sees the horizontal one inlined and these
    // two read at run time.
    design_snackbar_padding_vertical = 2131099795;
    design_snackbar_padding_vertical_2lines = 2131099796;
    design_tab_scrollable_min_width = 2131099799;
    design_tab_text_size_2line = 2131099801;
    design_textinput_caption_translate_y = 2131099802;
    // The five mtrl_badge_ fields set in this run are not constant expressions, because their
    // values arrive here and not in the declaration. A clause such as case
    // DimenIds.mtrl_badge_radius: will not compile. mtrl_badge_text_size, which is declared with
    // its value, is accepted in the same position.
    mtrl_badge_horizontal_edge_offset = 2131099839;
    mtrl_badge_long_text_horizontal_padding = 2131099840;
    mtrl_badge_radius = 2131099841;
    mtrl_badge_text_horizontal_edge_offset = 2131099842;
    mtrl_badge_with_text_radius = 2131099844;
    mtrl_bottomappbar_fab_bottom_margin = 2131099846;
    // A worked contrast: mtrl_calendar_day_width is declared with 2131099882 and is inlined
    // wherever it is used, while mtrl_calendar_day_height only becomes 2131099878 when this line
    // runs. As a result, a switch over calendar dimension ids can name the width but not the
    // height.
    mtrl_calendar_day_height = 2131099878;
    mtrl_exposed_dropdown_menu_popup_elevation = 2131099922;
    mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131099924;
    // mtrl_fab_min_touch_target is filled here, while the similarly named
    // mtrl_min_touch_target_size and mtrl_large_touch_target are constants. Moving a field between
    // the two styles changes whether callers must be recompiled to see a new value, so such a move
    // needs a rebuild of dependent code.
    mtrl_fab_min_touch_target = 2131099943;
    mtrl_shape_corner_size_small_component = 2131099964;
    // The label cutout padding and the two stroke widths that follow are the only mtrl_textinput_
    // fields set in this block. The corner radii and icon margins for the same component keep
    // their values on their declarations.
    mtrl_textinput_box_label_cutout_padding = 2131099972;
    mtrl_textinput_box_stroke_width_default = 2131099973;
    // Last assignment in the block; once it completes, class initialization is finished and all 24
    // deferred fields hold their final numbers. No assignment here reads another field, so
    // reordering these lines leaves every value unchanged.
    mtrl_textinput_box_stroke_width_focused = 2131099974;
  }

  /**
   * The empty body adds nothing to an instance. Under Java's initialization rules, creating the
   * first instance still triggers the static block above if the class has not yet been
   * initialized.
   */
  public DimenIds() {
  }
}
