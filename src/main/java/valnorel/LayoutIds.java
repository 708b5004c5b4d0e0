/*
 * Assigns an int identifier to each name as a compile-time constant. The values rise by one per
 * line, without gaps, from 2130903040 for abc_action_bar_decor to 2130903163 for valnorel. An
 * entry's value therefore follows from its position: the k-th line, counting from zero, holds
 * 2130903040 plus k. The fields are constant expressions, so javac copies each number into every
 * class that uses it. A changed value reaches those classes only when they are recompiled, and the
 * fields can serve as switch case labels.
 */
package valnorel;

public final class LayoutIds {
	/**
	 * This is the lowest value. The abc_ entries from here through abc_search_view occupy
	 * 2130903040 to 2130903063, 24 values in all.
	 */
	public static final int abc_action_bar_decor = 2130903040;
	public static final int abc_action_bar_decor_include = 2130903041;
	public static final int abc_action_bar_decor_overlay = 2130903042;
	public static final int abc_action_bar_home = 2130903043;
	public static final int abc_action_bar_tab = 2130903044;
	public static final int abc_action_bar_tabbar = 2130903045;
	public static final int abc_action_bar_title_item = 2130903046;
	public static final int abc_action_bar_view_list_nav_layout = 2130903047;
	public static final int abc_action_menu_item_layout = 2130903048;
	public static final int abc_action_menu_layout = 2130903049;
	public static final int abc_action_mode_bar = 2130903050;
	public static final int abc_action_mode_close_item = 2130903051;
	public static final int abc_activity_chooser_view = 2130903052;
	public static final int abc_activity_chooser_view_include = 2130903053;
	public static final int abc_activity_chooser_view_list_item = 2130903054;
	public static final int abc_expanded_menu_layout = 2130903055;
	public static final int abc_list_menu_item_checkbox = 2130903056;
	public static final int abc_list_menu_item_icon = 2130903057;
	public static final int abc_list_menu_item_layout = 2130903058;
	public static final int abc_list_menu_item_radio = 2130903059;
	public static final int abc_popup_menu_item_layout = 2130903060;
	public static final int abc_screen = 2130903061;
	public static final int abc_search_dropdown_item_icons_2line = 2130903062;
	public static final int abc_search_view = 2130903063;
	/**
	 * The count continues unbroken after the abc_ block: about is 2130903064, one above
	 * abc_search_view.
	 */
	public static final int about = 2130903064;
	public static final int accept_trandfer_dialog = 2130903065;
	public static final int account_credentials = 2130903066;
	public static final int account_list = 2130903067;
	public static final int account_list_item = 2130903068;
	public static final int account_preference_base = 2130903069;
	public static final int account_selection_dialog = 2130903070;
	public static final int account_selection_dialog_item = 2130903071;
	public static final int action_text = 2130903072;
	/**
	 * The nine activity_main entries take 2130903073 through 2130903081 in order. For example,
	 * activity_main_horizontal_tablet at 2130903080 is activity_main plus 7.
	 */
	public static final int activity_main = 2130903073;
	public static final int activity_main_16_10_vertical = 2130903074;
	/**
	 * This name ends in vertikal while its neighbours end in vertical, so a reference must use
	 * this exact spelling.
	 */
	public static final int activity_main_16_9_vertikal = 2130903075;
	public static final int activity_main_4_3_horizontal = 2130903076;
	public static final int activity_main_4_3_vertical = 2130903077;
	public static final int activity_main_base_horizontal = 2130903078;
	public static final int activity_main_horizontal = 2130903079;
	public static final int activity_main_horizontal_tablet = 2130903080;
	public static final int activity_main_vertical_small_screens = 2130903081;
	public static final int call_card = 2130903082;
	public static final int call_card_person_info = 2130903083;
	public static final int call_detail = 2130903084;
	public static final int call_detail_list_item = 2130903085;
	public static final int call_recording = 2130903086;
	/**
	 * ViewIds.call_transfer_dialog has the same name but the value 2131165356, so the class
	 * qualifier decides which number a reference gets. Static imports of both classes would make
	 * the bare name ambiguous to the compiler.
	 */
	public static final int call_transfer_dialog = 2130903087;
	public static final int capture = 2130903088;
	public static final int chat_middle_activity = 2130903089;
	public static final int chips_alternate_item = 2130903090;
	public static final int chips_recipient_dropdown_item = 2130903091;
	public static final int codec_list = 2130903092;
	public static final int codec_list_item = 2130903093;
	public static final int compose_message_activity = 2130903094;
	public static final int config_list = 2130903095;
	public static final int config_list_item = 2130903096;
	public static final int confirm_buttons = 2130903097;
	public static final int contact_picker_content = 2130903098;
	/**
	 * The five contact_tile_ entries sit at 2130903099 to 2130903103 in declaration order.
	 */
	public static final int contact_tile_frequent = 2130903099;
	/**
	 * ViewIds.contact_tile_frequent_phone has the same name but the value 2131165386, not this
	 * one.
	 */
	public static final int contact_tile_frequent_phone = 2130903100;
	public static final int contact_tile_starred = 2130903101;
	public static final int contact_tile_starred_quick_contact = 2130903102;
	public static final int contact_tile_starred_secondary_target = 2130903103;
	public static final int contacts_activity = 2130903104;
	public static final int conversation_list_actionbar = 2130903105;
	public static final int conversation_list_item = 2130903106;
	public static final int conversation_list_screen = 2130903107;
	public static final int copy_chip_dialog_layout = 2130903108;
	public static final int custom_toast = 2130903109;
	public static final int delete_thread_dialog_view = 2130903110;
	public static final int diagnostics_checked_item = 2130903111;
	public static final int diagnostics_list_item = 2130903112;
	public static final int dialer = 2130903113;
	/**
	 * ViewIds.dialpad is the different number 2131165412. Both are plain int, so passing the one
	 * from the wrong class compiles without complaint.
	 */
	public static final int dialpad = 2130903114;
	public static final int directory_header = 2130903115;
	public static final int door_details_fragment = 2130903116;
	public static final int doors = 2130903117;
	public static final int doors_list_item = 2130903118;
	public static final int elcom_account_top_header = 2130903119;
	public static final int elcom_top_header = 2130903120;
	public static final int elcom_top_header_codecs = 2130903121;
	public static final int fragment_activity = 2130903122;
	public static final int im_chips_recipient_dropdown_item = 2130903123;
	public static final int in_call_dtmf_dialpad = 2130903124;
	public static final int incall_screen = 2130903125;
	public static final int incall_touch_ui = 2130903126;
	/**
	 * ViewIds.list has the same name but holds 2131165493.
	 */
	public static final int list = 2130903127;
	public static final int list_separator = 2130903128;
	public static final int message_list_item_recv = 2130903129;
	public static final int message_list_item_send = 2130903130;
	public static final int more_item = 2130903131;
	public static final int number_rewriting_layout = 2130903132;
	/**
	 * ViewIds.ok_cancel_buttons has the same name but holds 2131165476.
	 */
	public static final int ok_cancel_buttons = 2130903133;
	public static final int ongoing_call_notification = 2130903134;
	public static final int phone_contact_tile_list = 2130903135;
	public static final int pre_place_call = 2130903136;
	public static final int premium_features_list = 2130903137;
	public static final int premium_features_list_item = 2130903138;
	public static final int quickcontact_activity = 2130903139;
	public static final int quickcontact_list_fragment = 2130903140;
	public static final int quickcontact_list_fragment_bottom = 2130903141;
	public static final int quickcontact_list_item = 2130903142;
	public static final int quickcontact_photo_container = 2130903143;
	public static final int rating_email = 2130903144;
	public static final int rating_one = 2130903145;
	public static final int recent_calls = 2130903146;
	public static final int recent_calls_list_item = 2130903147;
	/**
	 * ViewIds.recipients_editor has the same name but holds 2131165511.
	 */
	public static final int recipients_editor = 2130903148;
	public static final int recorded_calls_item = 2130903149;
	public static final int register_user_wait = 2130903150;
	public static final int search_activity = 2130903151;
	public static final int search_item = 2130903152;
	public static final int settings = 2130903153;
	public static final int smiley_menu_item = 2130903154;
	public static final int social = 2130903155;
	public static final int splash = 2130903156;
	public static final int statistics_dialog = 2130903157;
	public static final int support_simple_spinner_dropdown_item = 2130903158;
	public static final int tab_dialer_view = 2130903159;
	public static final int tab_view = 2130903160;
	public static final int top_bar_two_buttons = 2130903161;
	public static final int user_registered_notification = 2130903162;
	/**
	 * This is the last and highest value, 2130903163, which is 123 above abc_action_bar_decor,
	 * matching 124 consecutive entries.
	 */
	public static final int valnorel = 2130903163;
}
