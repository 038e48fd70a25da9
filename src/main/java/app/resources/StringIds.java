/*
 * Gives names to a second fixed set of int constants, each a public static final int set from a
 * literal and so a compile-time constant that is copied into any code reading it. The names are in
 * sorted order, and the values, from 2131755009 to 2131755138, rise with them in consecutive runs
 * separated by unnamed gaps. Nothing here holds state or runs code.
 */
package app.resources;

/**
 * None of these values falls within the range used by DrawableIds in the same package, whose
 * values lie between 2131230727 and 2131230901, so a value from one class never equals a value
 * from the other.
 */
public final class StringIds {
	/**
	 * The first 27 names, up to abc_toolbar_collapse_description, take the consecutive values
	 * 2131755009 to 2131755035, since 35 - 9 + 1 = 27.
	 */
	public static final int abc_action_bar_home_description = 2131755009;
	public static final int abc_action_bar_up_description = 2131755010;
	public static final int abc_action_menu_overflow_description = 2131755011;
	public static final int abc_action_mode_done = 2131755012;
	public static final int abc_activity_chooser_view_see_all = 2131755013;
	public static final int abc_activitychooserview_choose_application = 2131755014;
	public static final int abc_capital_off = 2131755015;
	public static final int abc_capital_on = 2131755016;
	public static final int abc_menu_alt_shortcut_label = 2131755017;
	public static final int abc_menu_ctrl_shortcut_label = 2131755018;
	public static final int abc_menu_delete_shortcut_label = 2131755019;
	public static final int abc_menu_enter_shortcut_label = 2131755020;
	public static final int abc_menu_function_shortcut_label = 2131755021;
	public static final int abc_menu_meta_shortcut_label = 2131755022;
	public static final int abc_menu_shift_shortcut_label = 2131755023;
	public static final int abc_menu_space_shortcut_label = 2131755024;
	public static final int abc_menu_sym_shortcut_label = 2131755025;
	public static final int abc_prepend_shortcut_label = 2131755026;
	public static final int abc_search_hint = 2131755027;
	public static final int abc_searchview_description_clear = 2131755028;
	public static final int abc_searchview_description_query = 2131755029;
	public static final int abc_searchview_description_search = 2131755030;
	public static final int abc_searchview_description_submit = 2131755031;
	public static final int abc_searchview_description_voice = 2131755032;
	public static final int abc_shareactionprovider_share_with = 2131755033;
	public static final int abc_shareactionprovider_share_with_application = 2131755034;
	public static final int abc_toolbar_collapse_description = 2131755035;
	/**
	 * After 2131755035 the values 2131755036 to 2131755038 are unnamed, and 2131755040, between
	 * this constant and bottom_sheet_behavior, is unnamed too.
	 */
	public static final int appbar_scrolling_view_behavior = 2131755039;
	public static final int bottom_sheet_behavior = 2131755041;
	public static final int character_counter_content_description = 2131755042;
	public static final int character_counter_overflowed_content_description = 2131755043;
	public static final int character_counter_pattern = 2131755044;
	public static final int chip_text = 2131755045;
	public static final int clear_text_end_icon_content_description = 2131755046;
	/**
	 * The largest gap in this class sits here: 2131755046 is followed by 2131755069, leaving the
	 * 22 numbers from 2131755047 to 2131755068 without a name.
	 */
	public static final int error_icon_content_description = 2131755069;
	public static final int exposed_dropdown_menu_content_description = 2131755070;
	public static final int fab_transformation_scrim_behavior = 2131755071;
	public static final int fab_transformation_sheet_behavior = 2131755072;
	public static final int hide_bottom_view_on_scroll_behavior = 2131755079;
	public static final int icon_content_description = 2131755080;
	/**
	 * The mtrl_ names run without a break from 2131755084 to 2131755117, 34 names on 34
	 * consecutive values, so each number in that span maps to exactly one name.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131755084;
	public static final int mtrl_chip_close_icon_content_description = 2131755085;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131755086;
	public static final int mtrl_picker_a11y_next_month = 2131755087;
	public static final int mtrl_picker_a11y_prev_month = 2131755088;
	public static final int mtrl_picker_announce_current_selection = 2131755089;
	public static final int mtrl_picker_cancel = 2131755090;
	public static final int mtrl_picker_confirm = 2131755091;
	public static final int mtrl_picker_date_header_selected = 2131755092;
	public static final int mtrl_picker_date_header_title = 2131755093;
	public static final int mtrl_picker_date_header_unselected = 2131755094;
	public static final int mtrl_picker_day_of_week_column_header = 2131755095;
	public static final int mtrl_picker_invalid_format = 2131755096;
	public static final int mtrl_picker_invalid_format_example = 2131755097;
	public static final int mtrl_picker_invalid_format_use = 2131755098;
	public static final int mtrl_picker_invalid_range = 2131755099;
	public static final int mtrl_picker_navigate_to_year_description = 2131755100;
	public static final int mtrl_picker_out_of_range = 2131755101;
	public static final int mtrl_picker_range_header_only_end_selected = 2131755102;
	public static final int mtrl_picker_range_header_only_start_selected = 2131755103;
	public static final int mtrl_picker_range_header_selected = 2131755104;
	public static final int mtrl_picker_range_header_title = 2131755105;
	public static final int mtrl_picker_range_header_unselected = 2131755106;
	public static final int mtrl_picker_save = 2131755107;
	public static final int mtrl_picker_text_input_date_hint = 2131755108;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131755109;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131755110;
	public static final int mtrl_picker_text_input_day_abbr = 2131755111;
	public static final int mtrl_picker_text_input_month_abbr = 2131755112;
	public static final int mtrl_picker_text_input_year_abbr = 2131755113;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755114;
	public static final int mtrl_picker_toggle_to_day_selection = 2131755115;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131755116;
	public static final int mtrl_picker_toggle_to_year_selection = 2131755117;
	/**
	 * One unnamed value, 2131755118, separates the last mtrl_picker_ constant from this one, and
	 * the path_password_ names that follow take 2131755120 to 2131755123.
	 */
	public static final int password_toggle_content_description = 2131755119;
	public static final int path_password_eye = 2131755120;
	public static final int path_password_eye_mask_strike_through = 2131755121;
	public static final int path_password_eye_mask_visible = 2131755122;
	public static final int path_password_strike_through = 2131755123;
	/**
	 * These last two values follow a gap of 13 unnamed numbers, 2131755124 to 2131755136, and
	 * 2131755138 is the largest value in the class.
	 */
	public static final int search_menu_title = 2131755137;
	public static final int status_bar_notification_info_overflow = 2131755138;
}
