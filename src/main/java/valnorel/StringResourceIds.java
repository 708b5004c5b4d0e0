/*
 * Gives each text entry a readable name bound to a fixed int, so other code can pass or compare
 * identifiers by name instead of by raw number. Every member is a public static final int set from
 * a hex literal, which makes each one a compile-time constant. The compiler copies the number into
 * every class that reads it, so a changed value only reaches callers after they are recompiled
 * too. All values share the high half 0x7f0c and differ only in the low 16 bits. Declaration order
 * follows no numeric order, and the class holds no state and no methods, so nothing here depends
 * on call order.
 */
package valnorel;

/**
 * Because every field is a constant expression, callers may use these names as case labels in a
 * switch. The top byte 0x7f leaves the sign bit clear, so each value is a positive int and signed
 * comparison orders them by their low half; for example app_name 0x7f0c006a sorts before
 * toast_max_port_number 0x7f0c00d9.
 */
public final class StringResourceIds {

	/**
	 * The two customer-id names here and two lines down hold neighbouring values, 0x0013 and
	 * 0x0012 in the low half, yet are declared in the reverse order. A lookup always goes by the
	 * exact name, so swapping the two identifiers in a caller silently selects the other entry
	 * rather than failing.
	 */
	public static final int valnorel_test_qr_customer_sid = 0x7f0c0013;
	/**
	 * This maximum-port message sits at low half 0x00d9, directly between toast_min_port_number at
	 * 0x00d8 and toast_port_number_length at 0x00da, although those two are declared near the end
	 * of the class; the three are adjacent by value only, not by position in the file.
	 */
	public static final int toast_max_port_number = 0x7f0c00d9;
	public static final int predefined_qr_customer_sid = 0x7f0c0012;
	/**
	 * As a worked conversion, the high half 0x7f0c is 32524, so 0x7f0c0000 is 32524 × 65536 =
	 * 2131492864. With a low half of 0x006a = 106, this value is 2131492970 in decimal, which is
	 * the form a printed int shows when a caller logs an identifier.
	 */
	public static final int app_name = 0x7f0c006a;
	/**
	 * The two delayed entries take 0x0018 and 0x0019, the last low-half values before the run of
	 * pref_key_ constants begins at 0x001a.
	 */
	public static final int delayed_ui_call_hangup = 0x7f0c0018;
	public static final int delayed_re_register = 0x7f0c0019;
	/**
	 * This entry at 0x0017 falls between the two rule_phone_number_ entries (0x0015, 0x0016) and
	 * the delayed entries, so the low-half values 0x000d through 0x0019 form one contiguous run of
	 * miscellaneous names spread over the top of this file.
	 */
	public static final int lock_host_value = 0x7f0c0017;
	/**
	 * common_content_desc (0x00f7) and contact_display_name (0x00f8) sit between the end of the
	 * dialpad block at 0x00f6 and the tab titles starting at 0x00f9, so a new constant given a
	 * value in this area would equal one that already exists.
	 */
	public static final int common_content_desc = 0x7f0c00f7;
	public static final int contact_display_name = 0x7f0c00f8;
	/**
	 * The four tab-title names occupy 0x00f9 through 0x00fc. By value the order is dialer 0x00f9,
	 * config 0x00fa, contacts 0x00fb, call log 0x00fc, while the declarations put config last, so
	 * code that derives tab order from these numbers gets the value order, not the order written
	 * here.
	 */
	public static final int tab_title_dialer = 0x7f0c00f9;
	public static final int tab_title_contacts = 0x7f0c00fb;
	public static final int tab_title_call_log = 0x7f0c00fc;
	public static final int tab_title_config = 0x7f0c00fa;
	/**
	 * ga_trackingId, config_background_opacity and the two rtp_ names hold 0x000d, 0x000e, 0x000f
	 * and 0x0010, the values directly after the abc_ block, which ends at 0x000c.
	 */
	public static final int ga_trackingId = 0x7f0c000d;
	public static final int config_background_opacity = 0x7f0c000e;
	public static final int rtp_session_name = 0x7f0c000f;
	public static final int rtp_username = 0x7f0c0010;
	/**
	 * The digit names do not form an arithmetic sequence, so a key's identifier cannot be computed
	 * as dialpad_num_0 plus the digit. Traced: dialpad_num_1 (0x00e1) plus one is 0x00e2, which
	 * happens to be dialpad_num_2. However, dialpad_num_3 (0x00e3) plus one is 0x00e4, which is
	 * dialpad_num_3_text, while dialpad_num_4 is 0x00e6; and dialpad_num_0 is 0x00f2, not 0x00e0.
	 */
	public static final int dialpad_num_0 = 0x7f0c00f2;
	/**
	 * Each _text companion has its own value with no fixed distance from its digit. Zero goes from
	 * 0x00f2 to 0x00f5 (distance 3) and two from 0x00e2 to 0x00e5 (3), but three goes from 0x00e3
	 * to 0x00e4 (1) and nine from 0x00ee down to 0x00ea, so a caller has to name each companion
	 * explicitly.
	 */
	public static final int dialpad_num_0_text = 0x7f0c00f5;
	public static final int dialpad_num_1 = 0x7f0c00e1;
	public static final int dialpad_num_2 = 0x7f0c00e2;
	public static final int dialpad_num_2_text = 0x7f0c00e5;
	public static final int dialpad_num_3 = 0x7f0c00e3;
	public static final int dialpad_num_3_text = 0x7f0c00e4;
	public static final int dialpad_num_4 = 0x7f0c00e6;
	public static final int dialpad_num_4_text = 0x7f0c00e8;
	public static final int dialpad_num_5 = 0x7f0c00e7;
	public static final int dialpad_num_5_text = 0x7f0c00e9;
	public static final int dialpad_num_6 = 0x7f0c00ed;
	public static final int dialpad_num_6_text = 0x7f0c00f1;
	public static final int dialpad_num_7 = 0x7f0c00ec;
	public static final int dialpad_num_7_text = 0x7f0c00ef;
	public static final int dialpad_num_8 = 0x7f0c00eb;
	public static final int dialpad_num_8_text = 0x7f0c00f0;
	public static final int dialpad_num_9 = 0x7f0c00ee;
	public static final int dialpad_num_9_text = 0x7f0c00ea;
	/**
	 * The pound and star keys take 0x00f4 and 0x00f3, interleaved with the zero key and its text
	 * (0x00f2, 0x00f5), so the keypad block as a whole fills every value from 0x00e1 through
	 * 0x00f6, with the button content description last.
	 */
	public static final int dialpad_pound = 0x7f0c00f4;
	public static final int dialpad_star = 0x7f0c00f3;
	public static final int dialpad_button_content_desc = 0x7f0c00f6;
	/**
	 * user_name, password and sip_id use the consecutive values 0x01b4 to 0x01b6, distinct from
	 * pref_key_username (0x001d), pref_key_password (0x001e) and pref_key_sip_id (0x0059). All are
	 * plain ints, so passing the wrong one of these similar names compiles and just selects a
	 * different entry.
	 */
	public static final int user_name = 0x7f0c01b4;
	public static final int password = 0x7f0c01b5;
	public static final int sip_id = 0x7f0c01b6;
	/**
	 * toast_no_connection (0x0123) and toast_invalid_fqdn (0x012a) lie far from other
	 * connection-related names such as config_label_connectivity at 0x0103, so grouping in this
	 * file reflects naming only, not value ranges.
	 */
	public static final int toast_no_connection = 0x7f0c0123;
	public static final int toast_invalid_fqdn = 0x7f0c012a;
	/**
	 * settings (0x01a0), about (0x01a6) and accounts (0x01a1) are separate entries from
	 * config_label_about (0x0105), config_label_accounts (0x0101) and about_title (0x0116); a
	 * caller choosing between them picks distinct identifiers even where the words look alike.
	 */
	public static final int settings = 0x7f0c01a0;
	public static final int config_label_connectivity = 0x7f0c0103;
	public static final int about = 0x7f0c01a6;
	public static final int adding_recipients = 0x7f0c01f6;
	public static final int are_you_happy_with = 0x7f0c0184;
	public static final int attachment_error = 0x7f0c018f;
	public static final int audio_driver_notice = 0x7f0c0219;
	public static final int audio = 0x7f0c019c;
	public static final int advanced = 0x7f0c019f;
	/**
	 * The recording names run consecutively by value: enable_recording 0x0191, call_recording
	 * 0x0192, incall_label_record 0x0193, recorded_calls 0x0194 and delete_recorded_file 0x0195,
	 * even though they are declared in scattered places.
	 */
	public static final int call_recording = 0x7f0c0192;
	public static final int body = 0x7f0c017e;
	public static final int accounts = 0x7f0c01a1;
	public static final int codecs = 0x7f0c019d;
	public static final int call_disconnected = 0x7f0c01c1;
	public static final int client_protocol_ex = 0x7f0c01be;
	public static final int frames_per_second = 0x7f0c01bf;
	public static final int config_label_accounts = 0x7f0c0101;
	public static final int choose_orientation = 0x7f0c01c2;
	public static final int call_transfer_text = 0x7f0c0221;
	public static final int dtmf_not_sent = 0x7f0c01d0;
	public static final int dtmf_and_network = 0x7f0c01c8;
	public static final int protocol = 0x7f0c01b2;
	public static final int delete = 0x7f0c0202;
	public static final int from = 0x7f0c017d;
	/**
	 * There are three distinct identifiers for a plain negative: no at 0x0203, plain_no at 0x0243
	 * and not_at_all at 0x0187, with yes at 0x0185. Code that compares a chosen entry has to test
	 * against the exact constant it passed in.
	 */
	public static final int no = 0x7f0c0203;
	public static final int yes = 0x7f0c0185;
	public static final int now = 0x7f0c0181;
	public static final int later = 0x7f0c0182;
	public static final int recorded_calls = 0x7f0c0194;
	public static final int never = 0x7f0c0183;
	public static final int turn_off_video = 0x7f0c01af;
	public static final int automatic_functions = 0x7f0c01a8;
	public static final int telephony = 0x7f0c01a2;
	public static final int ok = 0x7f0c0100;
	public static final int off = 0x7f0c01c5;
	public static final int enable = 0x7f0c01b0;
	public static final int no_active_videostream = 0x7f0c01bb;
	public static final int ringtones = 0x7f0c01cd;
	/**
	 * The call-transfer dialog names run consecutively by value: transfer 0x021d, cancel 0x021e,
	 * accept 0x021f, reject 0x0220 and the dialog text 0x0221. call_transfer_add_call_button jumps
	 * to 0x022c, and the declaration order here differs from that value order.
	 */
	public static final int call_transfer_transfer_button = 0x7f0c021d;
	public static final int no_dtmf_specified = 0x7f0c01b9;
	public static final int call_transfer_reject_button = 0x7f0c0220;
	public static final int call_transfer_cancel_button = 0x7f0c021e;
	public static final int call_transfer_accept_button = 0x7f0c021f;
	public static final int not_at_all = 0x7f0c0187;
	public static final int confirm_dialog_title = 0x7f0c0201;
	public static final int select_link_title = 0x7f0c020a;
	/**
	 * The door names cluster at 0x01a3 (door_control), 0x01a4 (doors) and 0x01a5 (door).
	 * door_release (0x01aa), door_settings (0x01b7) and the no_door_ entries (0x01b8, 0x01ba) lie
	 * further on, with no_dtmf_specified at 0x01b9 between the last two.
	 */
	public static final int doors = 0x7f0c01a4;
	public static final int door_control = 0x7f0c01a3;
	public static final int telephony_title = 0x7f0c019b;
	public static final int door = 0x7f0c01a5;
	public static final int door_settings = 0x7f0c01b7;
	public static final int door_release = 0x7f0c01aa;
	public static final int dtmf_end = 0x7f0c01ad;
	public static final int no_door_settings = 0x7f0c01ba;
	public static final int no_external_storage = 0x7f0c0199;
	public static final int no_door_registered = 0x7f0c01b8;
	public static final int toast_some_fields_are_missing = 0x7f0c0162;
	/**
	 * toast_change_default_account 0x00d0 and toast_no_account_to_dial 0x00d1 are adjacent, while
	 * select_default_account (0x0197) and no_active_account (0x0198) form a second adjacent pair
	 * on a similar topic; the two pairs are unrelated by value.
	 */
	public static final int toast_no_account_to_dial = 0x7f0c00d1;
	public static final int toast_change_default_account = 0x7f0c00d0;
	public static final int no_active_account = 0x7f0c0198;
	public static final int select_default_account = 0x7f0c0197;
	public static final int no_email_client = 0x7f0c0190;
	public static final int call_transfer_add_call_button = 0x7f0c022c;
	public static final int accounts_title = 0x7f0c01c6;
	public static final int mode = 0x7f0c01b1;
	public static final int about_title = 0x7f0c0116;
	public static final int search_results_searching = 0x7f0c0167;
	public static final int directory_search_label = 0x7f0c0166;
	public static final int local_search_label = 0x7f0c0165;
	public static final int user_profile_contacts_list_header = 0x7f0c0164;
	public static final int cannot_connect_title = 0x7f0c013d;
	public static final int invalidContactMessage = 0x7f0c0177;
	public static final int toast_has_active_call = 0x7f0c019a;
	public static final int local_invisible_directory = 0x7f0c016a;
	public static final int quickcontact_missing_app = 0x7f0c0178;
	public static final int help_url = 0x7f0c0140;
	public static final int missing_name = 0x7f0c016f;
	public static final int cannot_connect_message = 0x7f0c013e;
	public static final int learn_more = 0x7f0c013f;
	public static final int foundTooManyContacts = 0x7f0c0168;
	public static final int toast_native_error = 0x7f0c00df;
	public static final int listFoundAllContactsZero = 0x7f0c0169;
	public static final int listTotalAllContactsZero = 0x7f0c0173;
	public static final int searchHint = 0x7f0c0175;
	public static final int noMatchingContacts = 0x7f0c0174;
	public static final int description_quick_contact_for = 0x7f0c016b;
	public static final int account_username_hint = 0x7f0c0235;
	public static final int account_host_hint = 0x7f0c0234;
	public static final int dtmf_begin = 0x7f0c01ac;
	public static final int description_dial_phone_number = 0x7f0c0176;
	public static final int search_hint = 0x7f0c01fa;
	public static final int description_contact_image = 0x7f0c0172;
	public static final int toast_general_error = 0x7f0c0110;
	/**
	 * The thirteen abc_ names fill every low-half value from 0x0000 to 0x000c exactly once, though
	 * not in declaration order; for example, action_mode_done is 0x0000 and the home description
	 * is 0x0001.
	 */
	public static final int abc_action_bar_home_description = 0x7f0c0001;
	public static final int abc_action_bar_up_description = 0x7f0c0002;
	public static final int abc_action_menu_overflow_description = 0x7f0c0003;
	public static final int abc_action_mode_done = 0x7f0c0000;
	public static final int abc_activity_chooser_view_see_all = 0x7f0c000a;
	public static final int abc_activitychooserview_choose_application = 0x7f0c0009;
	public static final int abc_searchview_description_clear = 0x7f0c0006;
	public static final int abc_searchview_description_query = 0x7f0c0005;
	public static final int abc_searchview_description_search = 0x7f0c0004;
	public static final int abc_searchview_description_submit = 0x7f0c0007;
	public static final int abc_searchview_description_voice = 0x7f0c0008;
	public static final int abc_shareactionprovider_share_with = 0x7f0c000c;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0c000b;
	public static final int about_label_brand = 0x7f0c0119;
	public static final int about_label_copyright = 0x7f0c0115;
	public static final int about_label_instructions = 0x7f0c011c;
	public static final int about_label_library_revision = 0x7f0c0117;
	public static final int about_label_manufacturer = 0x7f0c0118;
	public static final int about_label_model = 0x7f0c011a;
	public static final int about_label_site = 0x7f0c011b;
	public static final int about_subtitle = 0x7f0c01cc;
	public static final int accounts_settings = 0x7f0c01c7;
	public static final int add_account = 0x7f0c009a;
	/**
	 * Every billing_ value lies between 0x013b and 0x0150, but that range also holds other names
	 * such as cannot_connect_title (0x013d), help_url (0x0140), label_purchased (0x0141) and
	 * restoring_transactions (0x0143), so a range test on the number alone does not single out
	 * billing entries.
	 */
	public static final int billing_dismissed_purchase_dialog = 0x7f0c0147;
	public static final int billing_error_message_general = 0x7f0c0145;
	public static final int billing_failed_verification = 0x7f0c014c;
	public static final int billing_not_supported_message = 0x7f0c013c;
	public static final int billing_not_supported_short = 0x7f0c0144;
	public static final int billing_not_supported_title = 0x7f0c013b;
	public static final int billing_package_not_available = 0x7f0c014b;
	public static final int billing_request_purchase_returned = 0x7f0c0148;
	public static final int billing_restore_failed = 0x7f0c0149;
	public static final int billing_restore_successful = 0x7f0c014a;
	public static final int billing_result_billing_unavailable = 0x7f0c014e;
	public static final int billing_result_error = 0x7f0c0150;
	public static final int billing_result_item_unavailable = 0x7f0c014f;
	public static final int billing_result_service_unavailable = 0x7f0c014d;
	public static final int billing_sending_purchase_request = 0x7f0c0146;
	public static final int button_cancel = 0x7f0c009b;
	public static final int button_create_new = 0x7f0c0131;
	public static final int button_diagnostics = 0x7f0c0189;
	public static final int button_ok = 0x7f0c011f;
	public static final int button_overwrite = 0x7f0c0130;
	public static final int button_save = 0x7f0c009c;
	public static final int callAgain = 0x7f0c0096;
	public static final int callBack = 0x7f0c0095;
	public static final int callDetailTitle = 0x7f0c0091;
	public static final int callDetailsDurationFormat = 0x7f0c0099;
	/**
	 * The three callFailed_ names take userBusy 0x0085, congestion 0x0086 and outOfService 0x0087,
	 * so their value order is userBusy first while the declarations start with congestion.
	 */
	public static final int callFailed_congestion = 0x7f0c0086;
	public static final int callFailed_outOfService = 0x7f0c0087;
	public static final int callFailed_userBusy = 0x7f0c0085;
	public static final int call_log_db_doesnt_exist = 0x7f0c021a;
	public static final int call_vibrate_notice = 0x7f0c0229;
	public static final int cannot_load_wrapper_lib_message = 0x7f0c022d;
	/**
	 * The card_title_ names fill 0x0077 to 0x007c in the value order dialing, in progress,
	 * incoming call, call ended, on hold, hanging up. Declared here in name order, they appear
	 * differently, so sorting by name does not sort by value.
	 */
	public static final int card_title_call_ended = 0x7f0c007a;
	public static final int card_title_dialing = 0x7f0c0077;
	public static final int card_title_hanging_up = 0x7f0c007c;
	public static final int card_title_in_progress = 0x7f0c0078;
	public static final int card_title_incoming_call = 0x7f0c0079;
	public static final int card_title_on_hold = 0x7f0c007b;
	public static final int chat_invalid_account = 0x7f0c0215;
	public static final int chat_select_account = 0x7f0c0214;
	public static final int chat_sip_account_warning = 0x7f0c0222;
	public static final int clear_devug_log_msg = 0x7f0c0242;
	public static final int confCall = 0x7f0c022a;
	public static final int config_label_about = 0x7f0c0105;
	public static final int config_label_advanced = 0x7f0c0104;
	public static final int config_label_audio = 0x7f0c010e;
	public static final int config_label_codecs = 0x7f0c0102;
	public static final int config_label_diagnostic = 0x7f0c0236;
	public static final int config_label_exit = 0x7f0c0107;
	public static final int config_label_premium_features = 0x7f0c0106;
	public static final int config_label_social = 0x7f0c0227;
	public static final int config_qr_url_scheme = 0x7f0c0011;
	public static final int config_splash_screen_wait_time = 0x7f0c0014;
	public static final int confirm_delete_all_conversations = 0x7f0c01ff;
	public static final int confirm_delete_conversation = 0x7f0c0200;
	public static final int contactPhoto = 0x7f0c006e;
	public static final int contactsList = 0x7f0c0163;
	public static final int copy_email = 0x7f0c01e3;
	public static final int copy_message_text = 0x7f0c01eb;
	public static final int copy_number = 0x7f0c01e4;
	public static final int delete_debug_log_file_not_existing_summary = 0x7f0c023b;
	public static final int delete_debug_log_msg = 0x7f0c0239;
	public static final int delete_debug_log_summary = 0x7f0c023a;
	public static final int delete_recorded_file = 0x7f0c0195;
	public static final int delete_thread = 0x7f0c01f3;
	public static final int delivered_label = 0x7f0c020f;
	public static final int delivery_toast_body = 0x7f0c01da;
	public static final int diagnostics_dialog_title = 0x7f0c018a;
	public static final int diagnostics_done = 0x7f0c018d;
	public static final int diagnostics_enable = 0x7f0c018e;
	public static final int dialer_label_add_call = 0x7f0c021c;
	/**
	 * The dialer_label_ registration states (registering 0x00b9, registration failed 0x00ba, ready
	 * 0x00bb, not registered 0x00bc) parallel the status_ states further down (not registered
	 * 0x006b, ready 0x006c, register failed 0x007d, registering 0x007e). The two sets share no
	 * value and no fixed offset, so mapping one to the other needs an explicit name-to-name
	 * choice.
	 */
	public static final int dialer_label_not_registered = 0x7f0c00bc;
	public static final int dialer_label_ready = 0x7f0c00bb;
	public static final int dialer_label_registering = 0x7f0c00b9;
	public static final int dialer_label_registration_failed = 0x7f0c00ba;
	public static final int discard = 0x7f0c01f4;
	public static final int discard_message_reason = 0x7f0c0211;
	public static final int done = 0x7f0c01e1;
	public static final int door_control_settings = 0x7f0c01a9;
	public static final int draft_separator = 0x7f0c0206;
	public static final int dtmf_preference_category = 0x7f0c01ca;
	public static final int dtmf_sequences = 0x7f0c01a7;
	public static final int elcom_snapshot = 0x7f0c01d3;
	public static final int elcom_transport_type = 0x7f0c01c9;
	public static final int enable_recording = 0x7f0c0191;
	public static final int enumeration_comma = 0x7f0c01d9;
	public static final int error_code_label = 0x7f0c0210;
	public static final int favoritesFrequentCalled = 0x7f0c0170;
	public static final int favoritesFrequentContacted = 0x7f0c0171;
	public static final int from_label = 0x7f0c020c;
	public static final int has_draft = 0x7f0c0207;
	public static final int horizontal = 0x7f0c01c3;
	public static final int incall_error_call_failed = 0x7f0c00ff;
	public static final int incall_error_no_phone_number_supplied = 0x7f0c00fe;
	public static final int incall_error_out_of_service = 0x7f0c00fd;
	public static final int incall_label_add_call = 0x7f0c021b;
	public static final int incall_label_end_call = 0x7f0c0109;
	public static final int incall_label_hold = 0x7f0c010d;
	public static final int incall_label_keypad = 0x7f0c010b;
	public static final int incall_label_mute = 0x7f0c010a;
	public static final int incall_label_record = 0x7f0c0193;
	public static final int incall_label_speaker = 0x7f0c010c;
	public static final int incall_label_statistics = 0x7f0c0224;
	public static final int incall_label_transfer = 0x7f0c022b;
	public static final int incomming_calls = 0x7f0c019e;
	/**
	 * key_account_type_sip (0x00a0) and key_account_type_iax (0x00a1) are separate from label_iax
	 * (0x009d) and label_sip (0x009e), with title_account_type_chooser between them at 0x009f. Iax
	 * comes first among the labels but second among the keys.
	 */
	public static final int key_account_type_iax = 0x7f0c00a1;
	public static final int key_account_type_sip = 0x7f0c00a0;
	public static final int label_catalog_price = 0x7f0c013a;
	public static final int label_codec_g729 = 0x7f0c0139;
	public static final int label_iax = 0x7f0c009d;
	public static final int label_pending = 0x7f0c0142;
	public static final int label_purchased = 0x7f0c0141;
	public static final int label_sip = 0x7f0c009e;
	public static final int lable_facebook = 0x7f0c0225;
	public static final int lable_twitter = 0x7f0c0226;
	public static final int leave_feedback = 0x7f0c017c;
	public static final int leave_recomendation = 0x7f0c0180;
	public static final int loading_conversations = 0x7f0c01f9;
	public static final int menu_add_address_to_contacts = 0x7f0c01e9;
	public static final int menu_add_to_contacts = 0x7f0c01e8;
	public static final int menu_call = 0x7f0c01f1;
	public static final int menu_context_activate = 0x7f0c00bd;
	public static final int menu_context_deactivate = 0x7f0c00be;
	public static final int menu_context_delete_account = 0x7f0c00bf;
	public static final int menu_context_modify_account = 0x7f0c00c0;
	public static final int menu_delete = 0x7f0c01fe;
	public static final int menu_delete_all = 0x7f0c01fc;
	public static final int menu_insert_smiley = 0x7f0c01f2;
	public static final int menu_search = 0x7f0c01fb;
	public static final int menu_title_advanced_options = 0x7f0c00ce;
	public static final int menu_title_phone_options = 0x7f0c00de;
	public static final int menu_view = 0x7f0c01fd;
	public static final int menu_viewContact = 0x7f0c008c;
	public static final int menu_view_contact = 0x7f0c01e7;
	public static final int message_count_format = 0x7f0c0205;
	public static final int message_count_notification = 0x7f0c01db;
	public static final int message_details_title = 0x7f0c01e5;
	public static final int message_failed_body = 0x7f0c01df;
	public static final int message_options = 0x7f0c01ea;
	public static final int message_saved_as_draft = 0x7f0c01f8;
	public static final int message_send_failed_title = 0x7f0c01de;
	public static final int message_timestamp_format = 0x7f0c0208;
	public static final int messagelist_sender_self = 0x7f0c01d6;
	public static final int minimize_elcom = 0x7f0c01cf;
	public static final int missed_call = 0x7f0c01d2;
	public static final int more_string = 0x7f0c01e2;
	public static final int msg_account_exists = 0x7f0c012e;
	public static final int msg_camera_framework_bug = 0x7f0c0120;
	public static final int msg_default_status = 0x7f0c011d;
	public static final int msg_enter_credentials = 0x7f0c012f;
	public static final int msg_insert_account_failed = 0x7f0c012d;
	public static final int msg_qr_click_here = 0x7f0c011e;
	public static final int msg_qr_close_scanner = 0x7f0c0121;
	public static final int network_statistics_megabyte = 0x7f0c023f;
	public static final int new_message = 0x7f0c01ed;
	public static final int no_app_to_handle_intent = 0x7f0c022e;
	public static final int no_camera_selected = 0x7f0c01bd;
	public static final int no_conversations = 0x7f0c0204;
	public static final int no_input_from_camera = 0x7f0c01bc;
	public static final int no_internet = 0x7f0c01d4;
	public static final int no_registered_account = 0x7f0c018c;
	public static final int no_subject_view = 0x7f0c01d7;
	public static final int no_valid_url = 0x7f0c022f;
	public static final int notification_failed_multiple = 0x7f0c01dc;
	public static final int notification_failed_multiple_title = 0x7f0c01dd;
	/**
	 * The notification_ call names cover 0x0070 to 0x0076: missed-call title 0x0070, missed-calls
	 * title 0x0071, missed-calls message 0x0072, ticker 0x0073, ongoing format 0x0074, on hold
	 * 0x0075 and incoming 0x0076. notification_user_registered lies elsewhere, at 0x00cf.
	 */
	public static final int notification_incoming_call = 0x7f0c0076;
	public static final int notification_missedCallTicker = 0x7f0c0073;
	public static final int notification_missedCallTitle = 0x7f0c0070;
	public static final int notification_missedCallsMsg = 0x7f0c0072;
	public static final int notification_missedCallsTitle = 0x7f0c0071;
	public static final int notification_on_hold = 0x7f0c0075;
	public static final int notification_ongoing_call_format = 0x7f0c0074;
	public static final int notification_separator = 0x7f0c01d8;
	public static final int notification_user_registered = 0x7f0c00cf;
	public static final int only_indicate_calls = 0x7f0c01ce;
	public static final int open_keyboard_to_compose_message = 0x7f0c01f0;
	public static final int payphone = 0x7f0c0080;
	public static final int pick_too_many_recipients = 0x7f0c01f5;
	public static final int plain_no = 0x7f0c0243;
	public static final int pref_hint_host = 0x7f0c0114;
	/**
	 * Every pref_key_ value lies within 0x001a to 0x0069, from pref_key_authentication_user at
	 * 0x001a up to pref_key_sent_debug_log at 0x0069; app_name follows immediately at 0x006a.
	 */
	public static final int pref_key_account_name = 0x7f0c001c;
	public static final int pref_key_account_type_chooser = 0x7f0c0035;
	public static final int pref_key_advanced = 0x7f0c0061;
	public static final int pref_key_advanced_options_iax = 0x7f0c003c;
	public static final int pref_key_advanced_options_sip = 0x7f0c003d;
	public static final int pref_key_audio_driver = 0x7f0c004b;
	public static final int pref_key_audio_latency = 0x7f0c005a;
	public static final int pref_key_authentication_iax = 0x7f0c0040;
	public static final int pref_key_authentication_sip = 0x7f0c003f;
	public static final int pref_key_authentication_user = 0x7f0c001a;
	public static final int pref_key_automatic_gain_control = 0x7f0c0036;
	public static final int pref_key_call_category = 0x7f0c0065;
	public static final int pref_key_call_vibration = 0x7f0c0064;
	public static final int pref_key_caller_id = 0x7f0c0020;
	public static final int pref_key_caller_number = 0x7f0c0021;
	public static final int pref_key_codec_settings = 0x7f0c0032;
	public static final int pref_key_context = 0x7f0c002f;
	public static final int pref_key_delete_debug_log = 0x7f0c0068;
	public static final int pref_key_diagnostics = 0x7f0c0042;
	public static final int pref_key_dialer_integration = 0x7f0c002e;
	public static final int pref_key_disable_proximity_sensor = 0x7f0c003a;
	public static final int pref_key_door_release = 0x7f0c004d;
	public static final int pref_key_dtmf_begin = 0x7f0c004f;
	public static final int pref_key_dtmf_end = 0x7f0c0050;
	public static final int pref_key_dtmf_style = 0x7f0c002a;
	public static final int pref_key_echo_cancellation = 0x7f0c0031;
	public static final int pref_key_enable = 0x7f0c0053;
	/**
	 * The three debug-log keys are consecutive at 0x0067 (enable), 0x0068 (delete) and 0x0069
	 * (sent). Their labels and messages sit in a separate run, from pref_label_enable_debub_log at
	 * 0x0237 through pref_label_sent_debug_log at 0x023d.
	 */
	public static final int pref_key_enable_debug_log = 0x7f0c0067;
	public static final int pref_key_enable_on_start = 0x7f0c0022;
	public static final int pref_key_fps = 0x7f0c0058;
	public static final int pref_key_host = 0x7f0c001f;
	public static final int pref_key_international_prefix = 0x7f0c005d;
	public static final int pref_key_keep_alive_wifi = 0x7f0c0034;
	public static final int pref_key_keypad_tones = 0x7f0c002d;
	public static final int pref_key_keypad_vibration = 0x7f0c002c;
	public static final int pref_key_latency_reduction = 0x7f0c0039;
	public static final int pref_key_minimize_elcom = 0x7f0c0063;
	public static final int pref_key_mode = 0x7f0c0054;
	public static final int pref_key_noise_suppression = 0x7f0c0037;
	public static final int pref_key_number_rewriting = 0x7f0c005c;
	public static final int pref_key_only_indicate_calls = 0x7f0c0062;
	public static final int pref_key_orientation = 0x7f0c005b;
	public static final int pref_key_outbound_proxy = 0x7f0c001b;
	public static final int pref_key_password = 0x7f0c001e;
	public static final int pref_key_protocol = 0x7f0c0055;
	public static final int pref_key_record_all_calls = 0x7f0c0043;
	public static final int pref_key_record_list = 0x7f0c0044;
	public static final int pref_key_registration_expiry_time = 0x7f0c0023;
	public static final int pref_key_resampler_reduce_cpu_usage = 0x7f0c004c;
	public static final int pref_key_ringtone = 0x7f0c0041;
	public static final int pref_key_routing = 0x7f0c005f;
	public static final int pref_key_run_in_background = 0x7f0c002b;
	public static final int pref_key_run_on_four_g = 0x7f0c004a;
	public static final int pref_key_run_on_three_g = 0x7f0c0049;
	public static final int pref_key_run_on_two_g = 0x7f0c0048;
	public static final int pref_key_run_on_wifi = 0x7f0c0047;
	public static final int pref_key_sent_debug_log = 0x7f0c0069;
	public static final int pref_key_sip_id = 0x7f0c0059;
	public static final int pref_key_speaker_on = 0x7f0c0045;
	public static final int pref_key_start_with_android = 0x7f0c003e;
	public static final int pref_key_stay_awake = 0x7f0c003b;
	public static final int pref_key_strip_chars = 0x7f0c0038;
	public static final int pref_key_stun_port = 0x7f0c0027;
	public static final int pref_key_stun_refresh_period = 0x7f0c0030;
	public static final int pref_key_stun_server = 0x7f0c0026;
	public static final int pref_key_supported_networks = 0x7f0c0046;
	public static final int pref_key_swap_video = 0x7f0c0051;
	public static final int pref_key_take_missed_call_screenshot = 0x7f0c0066;
	public static final int pref_key_toggle_light = 0x7f0c004e;
	public static final int pref_key_transport_type = 0x7f0c0024;
	public static final int pref_key_trunk_prefix = 0x7f0c005e;
	public static final int pref_key_turn_off_vido = 0x7f0c0052;
	public static final int pref_key_url_videostream = 0x7f0c0056;
	public static final int pref_key_use_google_analytics = 0x7f0c0060;
	public static final int pref_key_use_rport_for_media = 0x7f0c0029;
	public static final int pref_key_use_rport_for_signalling = 0x7f0c0028;
	public static final int pref_key_use_specific_codec_setup = 0x7f0c0033;
	public static final int pref_key_use_stun = 0x7f0c0025;
	public static final int pref_key_user_name = 0x7f0c0057;
	public static final int pref_key_username = 0x7f0c001d;
	/**
	 * A setting's pref_label_ value is not its pref_key_ value plus a fixed offset. Traced:
	 * pref_key_username 0x001d to pref_label_username 0x00a8 and pref_key_host 0x001f to
	 * pref_label_host 0x00aa both differ by 0x8b. However, pref_key_authentication_user 0x001a to
	 * pref_label_authentication_user 0x00a4 differs by 0x8a, so each label has to be referenced by
	 * its own name.
	 */
	public static final int pref_label_account_name = 0x7f0c00a7;
	public static final int pref_label_audio_driver = 0x7f0c0154;
	public static final int pref_label_authentication_user = 0x7f0c00a4;
	public static final int pref_label_automatic_gain_control = 0x7f0c012b;
	public static final int pref_label_call_vibration = 0x7f0c0228;
	public static final int pref_label_caller_id = 0x7f0c00ad;
	public static final int pref_label_caller_number = 0x7f0c00ac;
	public static final int pref_label_context = 0x7f0c00d7;
	public static final int pref_label_debub_log = 0x7f0c023c;
	public static final int pref_label_delete_debug_log = 0x7f0c0238;
	public static final int pref_label_diagnostics_description = 0x7f0c00d6;
	public static final int pref_label_dialer_integration = 0x7f0c00d3;
	public static final int pref_label_dignostics = 0x7f0c00d4;
	public static final int pref_label_disable_proximity_sensor = 0x7f0c0156;
	public static final int pref_label_dtmf_style = 0x7f0c00b6;
	public static final int pref_label_echo_cancellation = 0x7f0c00dc;
	public static final int pref_label_enable_debub_log = 0x7f0c0237;
	public static final int pref_label_enable_on_start = 0x7f0c00af;
	public static final int pref_label_host = 0x7f0c00aa;
	public static final int pref_label_iax_account = 0x7f0c00cd;
	public static final int pref_label_international_prefix = 0x7f0c0161;
	public static final int pref_label_keep_alive_wifi = 0x7f0c0113;
	public static final int pref_label_keypad_tones = 0x7f0c00c2;
	public static final int pref_label_keypad_vibration = 0x7f0c00c3;
	public static final int pref_label_latency_reduction = 0x7f0c0153;
	public static final int pref_label_noise_suppression = 0x7f0c012c;
	public static final int pref_label_number_rewriting = 0x7f0c015e;
	public static final int pref_label_outbound_proxy = 0x7f0c00a5;
	public static final int pref_label_password = 0x7f0c00a9;
	public static final int pref_label_registration_expiry_time = 0x7f0c00b0;
	public static final int pref_label_resampler_reduce_cpu_usage = 0x7f0c0155;
	public static final int pref_label_ringtone = 0x7f0c017b;
	public static final int pref_label_run_in_background = 0x7f0c00c5;
	public static final int pref_label_run_on_four_g = 0x7f0c00cb;
	public static final int pref_label_run_on_networks = 0x7f0c00c7;
	public static final int pref_label_run_on_three_g = 0x7f0c00ca;
	public static final int pref_label_run_on_two_g = 0x7f0c00c9;
	public static final int pref_label_run_on_wifi = 0x7f0c00c8;
	public static final int pref_label_sent_debug_log = 0x7f0c023d;
	public static final int pref_label_sip_account = 0x7f0c00cc;
	public static final int pref_label_speaker_on = 0x7f0c00dd;
	public static final int pref_label_start_with_android = 0x7f0c015c;
	public static final int pref_label_stay_awake = 0x7f0c0158;
	public static final int pref_label_strip_chars = 0x7f0c0136;
	public static final int pref_label_stun_port = 0x7f0c00b8;
	public static final int pref_label_stun_refresh_period = 0x7f0c00db;
	public static final int pref_label_stun_server = 0x7f0c00b7;
	public static final int pref_label_take_missed_call_screenshot = 0x7f0c01d5;
	public static final int pref_label_transport_type = 0x7f0c00b1;
	public static final int pref_label_trunk_prefix = 0x7f0c0160;
	public static final int pref_label_use_google_analytics = 0x7f0c0223;
	public static final int pref_label_use_rport_for_media = 0x7f0c00b5;
	public static final int pref_label_use_rport_for_signalling = 0x7f0c00b4;
	public static final int pref_label_use_specific_codec_setup = 0x7f0c0108;
	public static final int pref_label_use_stun = 0x7f0c00b3;
	public static final int pref_label_username = 0x7f0c00a8;
	public static final int pref_summary_dialer_integration = 0x7f0c00d5;
	public static final int pref_summary_number_rewriting = 0x7f0c015f;
	/**
	 * pref_summary_on and pref_summary_off hold 0x015a and 0x015b, placed right after
	 * pref_label_stay_awake (0x0158) and pref_summary_stay_awake (0x0159).
	 */
	public static final int pref_summary_off = 0x7f0c015b;
	public static final int pref_summary_on = 0x7f0c015a;
	public static final int pref_summary_routing = 0x7f0c015d;
	public static final int pref_summary_stay_awake = 0x7f0c0159;
	public static final int pref_summary_supported_networks = 0x7f0c00c6;
	public static final int pref_title_advanced = 0x7f0c0151;
	public static final int pref_title_advanced_options = 0x7f0c00d2;
	public static final int pref_title_audio = 0x7f0c0152;
	public static final int pref_title_audio_latency = 0x7f0c0157;
	public static final int pref_title_authentication = 0x7f0c00a3;
	public static final int pref_title_call = 0x7f0c010f;
	public static final int pref_title_codec_settings = 0x7f0c00a6;
	public static final int pref_title_connectivity = 0x7f0c0111;
	public static final int pref_title_dialer = 0x7f0c00c1;
	public static final int pref_title_features = 0x7f0c00ae;
	public static final int pref_title_nat = 0x7f0c00b2;
	public static final int pref_title_network = 0x7f0c00c4;
	public static final int pref_title_network_settings = 0x7f0c00ab;
	public static final int pref_title_optional = 0x7f0c00a2;
	public static final int pref_title_program_optionen = 0x7f0c01cb;
	public static final int pref_title_recording = 0x7f0c0112;
	public static final int pref_title_routing = 0x7f0c00e0;
	public static final int premium_features_notice = 0x7f0c0218;
	public static final int private_num = 0x7f0c007f;
	public static final int rates_per_minute = 0x7f0c017a;
	public static final int received_label = 0x7f0c020e;
	/**
	 * The recent-calls names span 0x0088 to 0x0090: empty 0x0088, voicemail 0x0089, deleteAll
	 * 0x008a, callNumber 0x008b, menu_viewContact 0x008c, editNumberBeforeCall 0x008d,
	 * addToContact 0x008e, removeFromRecentList 0x008f and this icon label at 0x0090.
	 */
	public static final int recentCallsIconLabel = 0x7f0c0090;
	public static final int recentCalls_addToContact = 0x7f0c008e;
	public static final int recentCalls_callNumber = 0x7f0c008b;
	public static final int recentCalls_deleteAll = 0x7f0c008a;
	public static final int recentCalls_editNumberBeforeCall = 0x7f0c008d;
	public static final int recentCalls_empty = 0x7f0c0088;
	public static final int recentCalls_removeFromRecentList = 0x7f0c008f;
	public static final int recording_error = 0x7f0c0179;
	public static final int refresh_elcom = 0x7f0c01c0;
	public static final int restoring_transactions = 0x7f0c0143;
	public static final int returnCall = 0x7f0c0097;
	public static final int ringtone_silent = 0x7f0c0188;
	public static final int rule_phone_number_length = 0x7f0c0015;
	public static final int rule_phone_number_prefix = 0x7f0c0016;
	public static final int search_empty = 0x7f0c0212;
	public static final int send = 0x7f0c017f;
	public static final int send_debug_log_mail_msg = 0x7f0c023e;
	public static final int send_log_report = 0x7f0c018b;
	public static final int send_mail = 0x7f0c0240;
	public static final int sending_message = 0x7f0c0209;
	public static final int sent_label = 0x7f0c020d;
	public static final int sent_mail_android_version = 0x7f0c0241;
	public static final int server_not_responding = 0x7f0c0231;
	/**
	 * The slide_to_ names take answer 0x0081, decline 0x0082, answer hint 0x0083 and decline hint
	 * 0x0084, so each hint is its action's value plus two.
	 */
	public static final int slide_to_answer = 0x7f0c0081;
	public static final int slide_to_answer_hint = 0x7f0c0083;
	public static final int slide_to_decline = 0x7f0c0082;
	public static final int slide_to_decline_hint = 0x7f0c0084;
	public static final int something_not_supported = 0x7f0c0196;
	/**
	 * status_available, status_away and status_busy are 0x016c, 0x016d and 0x016e. status_code
	 * (0x0232) and status_not_found (0x0233) share the prefix but sit in a different region of
	 * values.
	 */
	public static final int status_available = 0x7f0c016c;
	public static final int status_away = 0x7f0c016d;
	public static final int status_busy = 0x7f0c016e;
	public static final int status_code = 0x7f0c0232;
	public static final int status_not_found = 0x7f0c0233;
	public static final int status_not_registered = 0x7f0c006b;
	public static final int status_ready = 0x7f0c006c;
	public static final int status_register_failed = 0x7f0c007d;
	public static final int status_registering = 0x7f0c007e;
	public static final int swap_video = 0x7f0c01ae;
	public static final int tab_title_chat = 0x7f0c0213;
	public static final int take_picture = 0x7f0c01d1;
	public static final int title_account_type_chooser = 0x7f0c009f;
	public static final int title_premium_features = 0x7f0c0138;
	public static final int to_address_label = 0x7f0c020b;
	public static final int to_hint = 0x7f0c01ef;
	public static final int toast_account_has_active_call = 0x7f0c0124;
	public static final int toast_add_user_failed = 0x7f0c0129;
	public static final int toast_call_detail_error = 0x7f0c0098;
	public static final int toast_cannot_exit = 0x7f0c0125;
	/**
	 * The integer-limit messages are adjacent at 0x0132 (max) and 0x0133 (min), while the
	 * port-number messages form a separate triple at 0x00d8 to 0x00da; the two groups share no
	 * values.
	 */
	public static final int toast_integer_max_number_exceeded = 0x7f0c0132;
	public static final int toast_integer_min_number_exceeded = 0x7f0c0133;
	public static final int toast_min_port_number = 0x7f0c00d8;
	public static final int toast_port_number_length = 0x7f0c00da;
	/**
	 * The toast_qr_ names spread from toast_qr_url_not_valid at 0x0122 up to
	 * toast_qr_provider_mismatch at 0x0137, with general_parse_error 0x0126, create_account_failed
	 * 0x0127 and account_create_success 0x0128 consecutive in between.
	 */
	public static final int toast_qr_account_create_success = 0x7f0c0128;
	public static final int toast_qr_create_account_failed = 0x7f0c0127;
	public static final int toast_qr_general_parse_error = 0x7f0c0126;
	public static final int toast_qr_no_network_connection = 0x7f0c0135;
	public static final int toast_qr_provider_mismatch = 0x7f0c0137;
	public static final int toast_qr_url_not_valid = 0x7f0c0122;
	public static final int toggle_light = 0x7f0c01ab;
	public static final int too_many_recipients = 0x7f0c01e6;
	public static final int touchLockText = 0x7f0c0134;
	/**
	 * The call-type names are incoming 0x0092, outgoing 0x0093 and missed 0x0094, though they are
	 * declared as incoming, missed, outgoing.
	 */
	public static final int type_incoming = 0x7f0c0092;
	public static final int type_missed = 0x7f0c0094;
	public static final int type_outgoing = 0x7f0c0093;
	public static final int type_to_compose_text_enter_to_send = 0x7f0c01ee;
	public static final int undelivered_sms_dialog_body = 0x7f0c01f7;
	public static final int unknown = 0x7f0c006f;
	public static final int unknown_sender = 0x7f0c01e0;
	public static final int url_videostream = 0x7f0c01b3;
	/**
	 * veritcal (0x0244) and vertical (0x01c4) are two separate constants with unrelated values.
	 * horizontal is 0x01c3 and choose_orientation 0x01c2, so the orientation run by value is
	 * choose_orientation, horizontal, vertical.
	 */
	public static final int veritcal = 0x7f0c0244;
	public static final int vertical = 0x7f0c01c4;
	public static final int view_message_details = 0x7f0c01ec;
	public static final int voicemail = 0x7f0c0089;
	public static final int wrong_user_or_pass = 0x7f0c0230;
	public static final int wrong_wireless_network_type = 0x7f0c006d;
	/**
	 * This entry belongs to a consecutive run: now 0x0181, later 0x0182, never 0x0183,
	 * are_you_happy_with 0x0184, yes 0x0185, yes_but_no 0x0186 and not_at_all 0x0187.
	 */
	public static final int yes_but_no = 0x7f0c0186;
	/**
	 * your_rewrite_rule (0x0216) and your_trunk_prefix (0x0217) are separate from
	 * pref_key_trunk_prefix (0x005e) and pref_label_trunk_prefix (0x0160), so each of the three
	 * trunk-prefix names yields its own identifier.
	 */
	public static final int your_rewrite_rule = 0x7f0c0216;
	public static final int your_trunk_prefix = 0x7f0c0217;
}
