/*
 * Assigns an int identifier to each name as a compile-time constant, so javac copies each number
 * into the classes that reference it; a changed value reaches them only after they are recompiled.
 * Unlike LayoutIds, declaration order does not follow numeric order. Values lie between 2131165184
 * (normal) and 2131165560 (action_settings), and related names often form consecutive runs, such
 * as the dialpad keys or textView1 to textView19. Several names, including dialpad, list and
 * recipients_editor, also appear in LayoutIds with other values, so the class qualifier must match
 * the kind of identifier wanted.
 */
package valnorel;

public final class ViewIds {
	/**
	 * This field is declared first but is not the lowest value: normal, at 2131165184, is 22 below
	 * it. Code must not treat declaration order as numeric order.
	 */
	public static final int action_menu_divider = 2131165206;
	public static final int action_menu_presenter = 2131165207;
	/**
	 * This is one below action_mode_bar (2131165250), which is declared much later.
	 */
	public static final int action_mode_bar_stub = 2131165249;
	/**
	 * Values 2131165227 to 2131165244 run without gaps from here through title, but the fields are
	 * not declared in that order. action_context_bar (2131165230) and action_bar_overlay_layout
	 * (2131165232) appear further down, and default_activity_button (2131165241) is declared
	 * before expand_activities_button (2131165239).
	 */
	public static final int action_bar_root = 2131165227;
	public static final int action_bar_activity_content = 2131165205;
	public static final int action_bar_container = 2131165228;
	public static final int top_action_bar = 2131165233;
	public static final int action_bar = 2131165229;
	public static final int split_action_bar = 2131165231;
	public static final int up = 2131165234;
	public static final int action_bar_title = 2131165235;
	public static final int action_bar_subtitle = 2131165236;
	public static final int action_mode_close_button = 2131165237;
	public static final int activity_chooser_view_content = 2131165238;
	public static final int default_activity_button = 2131165241;
	public static final int expand_activities_button = 2131165239;
	public static final int image = 2131165240;
	public static final int action_bar_overlay_layout = 2131165232;
	public static final int action_context_bar = 2131165230;
	public static final int action_mode_bar = 2131165250;
	public static final int custom_title_root = 2131165394;
	public static final int icon = 2131165243;
	public static final int list_item = 2131165242;
	public static final int title = 2131165244;
	public static final int ab_text = 2131165304;
	/**
	 * The account block is consecutive from add_account (2131165287) through ab_text (2131165304),
	 * but its lines are out of order. label_sip_id (2131165289) precedes account_list_sip
	 * (2131165290), and label_iax_id precedes account_list_iax in the same way.
	 */
	public static final int account_list_sip = 2131165290;
	public static final int label_sip_id = 2131165289;
	public static final int account_list_iax = 2131165292;
	public static final int label_iax_id = 2131165291;
	public static final int account_list_row_id = 2131165293;
	/**
	 * This differs from default_account_selection_statusIcon (2131165303), just as
	 * isDefaultAccount differs from default_account_selection_isDefaultAccount (2131165301).
	 * Neither member of a pair can stand in for the other.
	 */
	public static final int statusIcon = 2131165294;
	public static final int accountName = 2131165295;
	public static final int accountStatus = 2131165296;
	public static final int isDefaultAccount = 2131165297;
	public static final int settings_container = 2131165298;
	public static final int account_selection_title = 2131165299;
	public static final int select_default_account = 2131165300;
	public static final int default_account_selection_isDefaultAccount = 2131165301;
	public static final int account_selection_name = 2131165302;
	public static final int default_account_selection_statusIcon = 2131165303;
	public static final int add_account = 2131165287;
	public static final int call_transfer_dialog = 2131165356;
	public static final int camera_one = 2131165306;
	public static final int elcom_back_account_button = 2131165288;
	/**
	 * The contact_tile_ entries lie between 2131165381 (contact_tile_quick) and 2131165391
	 * (contact_tile_push_state), but are declared in scrambled order. For example,
	 * horizontal_divider at 2131165385 comes before status at 2131165384.
	 */
	public static final int contact_tile_horizontal_divider = 2131165385;
	public static final int contact_tile_status = 2131165384;
	public static final int contact_tile_name = 2131165383;
	public static final int image_container = 2131165382;
	public static final int contact_tile_quick = 2131165381;
	public static final int contact_tile_phone_number = 2131165387;
	public static final int contact_tile_phone_type = 2131165388;
	public static final int contact_tile_frequent_phone = 2131165386;
	public static final int contact_tile_layout = 2131165389;
	public static final int contact_tile_push_state = 2131165391;
	public static final int contact_tile_image = 2131165390;
	public static final int conversation_account = 2131165367;
	public static final int account_linear = 2131165366;
	public static final int recipients_subject_linear = 2131165368;
	public static final int recipients_editor_stub = 2131165369;
	/**
	 * This value is unrelated to recipients_editor_stub (2131165369). The same name in LayoutIds
	 * holds 2130903148.
	 */
	public static final int recipients_editor = 2131165511;
	public static final int add_door = 2131165432;
	public static final int search_edit_text = 2131165393;
	public static final int unread_conv_count = 2131165395;
	public static final int contacts_layout = 2131165392;
	public static final int test = 2131165442;
	/**
	 * homeAsUp, useLogo, tabMode, listMode, showTitle, showHome and showCustom, together with
	 * normal and disableHome declared later, fill 2131165184 to 2131165192. listMode, for example,
	 * is one above normal.
	 */
	public static final int homeAsUp = 2131165189;
	public static final int list = 2131165493;
	public static final int useLogo = 2131165187;
	public static final int tabMode = 2131165186;
	public static final int listMode = 2131165185;
	public static final int showTitle = 2131165190;
	public static final int showHome = 2131165188;
	public static final int showCustom = 2131165191;
	/**
	 * This pairs with button_send_log at 2131165406 and 2131165407, between checkBox_diagnostics
	 * (2131165405) and log_file_name (2131165408), which are both declared far below.
	 */
	public static final int button_diagnostics = 2131165406;
	public static final int button_send_log = 2131165407;
	public static final int left_icon = 2131165252;
	public static final int right_container = 2131165253;
	public static final int right_icon = 2131165254;
	/**
	 * This is not camera_four (2131165309): this name carries 2131165329, twenty higher, so the
	 * digit and word spellings are not interchangeable.
	 */
	public static final int camera_4 = 2131165329;
	/**
	 * The codec entries run 2131165362 to 2131165365 as codecItemGrabberIconId, codecItemRowId,
	 * codecItemNameId and codecItemIsActiveId. The next line therefore holds a value two above
	 * this one.
	 */
	public static final int codecItemRowId = 2131165363;
	public static final int codecItemIsActiveId = 2131165365;
	public static final int checkbox = 2131165246;
	/**
	 * imageButton1 and imageButton2 are 2131165319 and 2131165320, but imageButton3 to
	 * imageButton8 jump to 2131165330 through 2131165335. The numeral in the name cannot be turned
	 * into the value by one fixed offset.
	 */
	public static final int imageButton7 = 2131165334;
	public static final int view1 = 2131165271;
	public static final int powerd_by = 2131165273;
	public static final int upperTitle = 2131165341;
	/**
	 * The top values, 2131165556 to 2131165560, belong to action_compose_new, search,
	 * action_delete_all, action_refresh and action_settings in that order.
	 */
	public static final int action_compose_new = 2131165556;
	public static final int primaryCallInfo = 2131165340;
	public static final int confirmButtonsContainer = 2131165377;
	public static final int action_settings = 2131165560;
	public static final int action_delete_all = 2131165558;
	public static final int top_bar_left_button = 2131165551;
	public static final int top_bar_delete_button = 2131165553;
	public static final int top_bar_textView = 2131165552;
	public static final int empty = 2131165401;
	public static final int tab_text = 2131165550;
	public static final int fragment_container = 2131165441;
	public static final int ok_cancel_buttons = 2131165476;
	public static final int floating_layout = 2131165491;
	public static final int item_list_pager = 2131165492;
	public static final int photo_container = 2131165495;
	public static final int actions_view_container = 2131165494;
	public static final int photo_text_bar = 2131165496;
	public static final int search_plate = 2131165263;
	public static final int submit_area = 2131165266;
	public static final int edit_query = 2131165257;
	public static final int search_go_btn = 2131165267;
	/**
	 * textView1 to textView19 are consecutive, from 2131165531 to 2131165549, so textViewN equals
	 * 2131165530 plus N; textView10, for instance, is 2131165540. The lines are not in numeric
	 * order: textView6 is declared before textView5.
	 */
	public static final int textView1 = 2131165531;
	/**
	 * The rating entries span 2131165497 (title_rating_email) to 2131165506 (rating_button_no).
	 * rating_email_body (2131165500) and rating_mail_body (2131165501) are separate constants, so
	 * the one-letter difference selects a different value.
	 */
	public static final int rating_email_subject = 2131165498;
	public static final int rating_email_from = 2131165499;
	public static final int rating_email_body = 2131165500;
	public static final int rating_mail_body = 2131165501;
	public static final int rating_send_email = 2131165502;
	public static final int textView3 = 2131165533;
	public static final int action_refresh = 2131165559;
	public static final int rating_button_yes = 2131165504;
	public static final int rating_button_yes_but_no = 2131165505;
	public static final int rating_button_no = 2131165506;
	public static final int search_edit_frame = 2131165261;
	public static final int camera_two = 2131165307;
	public static final int textView4 = 2131165534;
	public static final int textView6 = 2131165536;
	public static final int textView5 = 2131165535;
	/**
	 * The camera, speaker, light and key names interleave rather than forming one block per kind,
	 * yet camera_one at 2131165306 through key_two at 2131165317 has no gaps. Here light_one falls
	 * between speaker_two and camera_n.
	 */
	public static final int light_one = 2131165312;
	public static final int textView2 = 2131165532;
	public static final int textView8 = 2131165538;
	public static final int textView7 = 2131165537;
	public static final int camera_n = 2131165313;
	public static final int speaker_one = 2131165310;
	public static final int speaker_two = 2131165311;
	public static final int textView9 = 2131165539;
	public static final int speaker_three = 2131165314;
	public static final int camera_three = 2131165308;
	public static final int title_rating_email = 2131165497;
	public static final int title_rating_one = 2131165503;
	public static final int speaker_four = 2131165315;
	public static final int textView10 = 2131165540;
	public static final int dialog = 2131165198;
	public static final int textView11 = 2131165541;
	public static final int textView12 = 2131165542;
	public static final int search_close_btn = 2131165265;
	public static final int textView13 = 2131165543;
	public static final int textView14 = 2131165544;
	public static final int textView15 = 2131165545;
	public static final int textView16 = 2131165546;
	public static final int key_one = 2131165316;
	public static final int textView17 = 2131165547;
	public static final int key_two = 2131165317;
	public static final int textView18 = 2131165548;
	public static final int textView19 = 2131165549;
	public static final int search_src_text = 2131165264;
	public static final int webview = 2131165281;
	/**
	 * white_line (2131165282), accept, reject, dialogUsername and dialogPassword (2131165286) are
	 * consecutive, with the password field declared far below.
	 */
	public static final int call_transfer_accept_button_id = 2131165283;
	public static final int call_transfer_reject_button_id = 2131165284;
	public static final int dialogUsername = 2131165285;
	public static final int white_line = 2131165282;
	public static final int calls_list_row_id = 2131165507;
	public static final int call_icon = 2131165508;
	public static final int line1 = 2131165510;
	public static final int view_separator = 2131165355;
	public static final int inCallControlsRow2 = 2131165459;
	public static final int avatar = 2131165396;
	public static final int delivered_indicator = 2131165470;
	public static final int date_view = 2131165469;
	public static final int doorsTextItemId = 2131165434;
	public static final int smiley_icon = 2131165519;
	public static final int log_file_name = 2131165408;
	/**
	 * one to nine take 2131165413 to 2131165421 in order, so digit d from 1 to 9 equals dialpad
	 * (2131165412) plus d. Zero breaks that offset: star is 2131165422, zero is 2131165423 and
	 * pound is 2131165424, so any digit-to-value calculation must treat zero on its own.
	 */
	public static final int nine = 2131165421;
	public static final int layout_root = 2131165473;
	public static final int smiley_name = 2131165520;
	public static final int smiley_text = 2131165521;
	public static final int contact_tile_list = 2131165481;
	/**
	 * This falls inside the consecutive run from mainFrame at 2131165445 to addCallButton at
	 * 2131165464, whose members are declared in scattered order.
	 */
	public static final int callCard = 2131165447;
	/**
	 * The about entries are consecutive: about_title at 2131165272, powerd_by at 2131165273, then
	 * instructions, revision, manufacturer, brand, model, copy and site up to 2131165280. Because
	 * they are declared alphabetically, about_brand (2131165277) appears first.
	 */
	public static final int about_brand = 2131165277;
	public static final int about_copy = 2131165279;
	public static final int about_instructions = 2131165274;
	public static final int about_manufacturer = 2131165276;
	public static final int about_model = 2131165278;
	public static final int about_revision = 2131165275;
	public static final int about_site = 2131165280;
	public static final int about_title = 2131165272;
	/**
	 * addCallButton and addCallButtonFrame (2131165464, 2131165463) sit with the in-call controls.
	 * addCallView, addCallIcon and addCallTxt sit at 2131165485 to 2131165487, next to the
	 * transfer entries at 2131165482 to 2131165484, so the shared prefix does not place them
	 * together.
	 */
	public static final int addCallButton = 2131165464;
	public static final int addCallButtonFrame = 2131165463;
	public static final int addCallIcon = 2131165486;
	public static final int addCallTxt = 2131165487;
	public static final int addCallView = 2131165485;
	public static final int always = 2131165195;
	public static final int answerButton = 2131165215;
	public static final int arrow_imageView1 = 2131165435;
	/**
	 * auto_focus through search_book_contents_succeeded fill 2131165217 to 2131165226 without
	 * gaps, just above answerButton (2131165215) and rejectButton (2131165216).
	 */
	public static final int auto_focus = 2131165217;
	public static final int backspaceButton = 2131165427;
	public static final int beginning = 2131165201;
	public static final int bottomButtons = 2131165453;
	public static final int bottom_panel = 2131165371;
	public static final int call_type_icon = 2131165509;
	public static final int camera_four = 2131165309;
	public static final int cancelButton = 2131165379;
	public static final int cancel_delete_call = 2131165478;
	public static final int catalogItemName = 2131165489;
	public static final int catalogItemPrice = 2131165490;
	public static final int catalogListView = 2131165488;
	public static final int checkBox_diagnostics = 2131165405;
	public static final int codecItemGrabberIconId = 2131165362;
	public static final int codecItemNameId = 2131165364;
	public static final int collapseActionView = 2131165197;
	public static final int configImageItemId = 2131165375;
	public static final int configTextItemId = 2131165376;
	public static final int conversationListView = 2131165400;
	public static final int count = 2131165428;
	public static final int count_down_time_left = 2131165360;
	public static final int date = 2131165398;
	public static final int decode = 2131165218;
	public static final int decode_failed = 2131165219;
	public static final int decode_succeeded = 2131165220;
	public static final int dialButton = 2131165426;
	public static final int dialogPassword = 2131165286;
	/**
	 * LayoutIds.dialpad is a different value, 2130903114. Since both are int, the compiler accepts
	 * either one where the other was meant.
	 */
	public static final int dialpad = 2131165412;
	public static final int dialpadButton = 2131165460;
	public static final int digits = 2131165411;
	public static final int disableHome = 2131165192;
	public static final int display_name = 2131165429;
	public static final int doorNumber = 2131165436;
	public static final int doorsImageItemId = 2131165433;
	public static final int doors_settings_button = 2131165430;
	public static final int doors_settings_textView = 2131165431;
	public static final int dropdown = 2131165199;
	public static final int dtmfDialerField = 2131165444;
	public static final int dtmf_dialer_id = 2131165443;
	public static final int duration = 2131165349;
	public static final int eight = 2131165420;
	public static final int elapsedTime = 2131165343;
	public static final int elcom_cancel_button = 2131165437;
	public static final int elcom_cancel_button_about = 2131165269;
	public static final int elcom_cancel_button_codecs = 2131165438;
	public static final int embedded_text_editor = 2131165372;
	public static final int emptySearchListView = 2131165517;
	public static final int emptyText = 2131165350;
	public static final int enable_row = 2131165404;
	public static final int end = 2131165203;
	public static final int endButton = 2131165454;
	public static final int expanded_menu = 2131165245;
	public static final int facebook = 2131165523;
	public static final int facebook_image = 2131165524;
	public static final int facebook_text = 2131165525;
	/**
	 * The low run from normal up to wrap_content covers 2131165184 to 2131165214 with no gaps.
	 * action_bar_activity_content, action_menu_divider and action_menu_presenter (2131165205 to
	 * 2131165207) are mixed in among them.
	 */
	public static final int fill_parent = 2131165212;
	public static final int five = 2131165417;
	public static final int fling = 2131165208;
	public static final int four = 2131165416;
	public static final int from = 2131165397;
	public static final int history = 2131165370;
	public static final int holdButton = 2131165458;
	public static final int home = 2131165204;
	public static final int ifRoom = 2131165194;
	public static final int imageButton1 = 2131165319;
	public static final int imageButton2 = 2131165320;
	public static final int imageButton3 = 2131165330;
	public static final int imageButton4 = 2131165331;
	public static final int imageButton5 = 2131165332;
	public static final int imageButton6 = 2131165333;
	public static final int imageButton8 = 2131165335;
	public static final int imageButton_play_recording = 2131165513;
	public static final int imageButton_send_recording = 2131165514;
	public static final int imageView1 = 2131165328;
	public static final int inCallControls = 2131165452;
	public static final int inCallControlsRow1 = 2131165455;
	public static final int inCallPanel = 2131165446;
	public static final int inCallTouchUi = 2131165448;
	public static final int incomingCallWidget = 2131165451;
	public static final int label = 2131165345;
	public static final int launch_product_query = 2131165221;
	public static final int line = 2131165522;
	public static final int line2 = 2131165351;
	public static final int link_view = 2131165361;
	public static final int mainFrame = 2131165445;
	public static final int match_parent = 2131165213;
	public static final int message = 2131165403;
	public static final int message_block = 2131165467;
	public static final int middle = 2131165202;
	public static final int mms_layout_view_parent = 2131165466;
	public static final int msg_list_item_recv = 2131165465;
	public static final int msg_list_item_send = 2131165471;
	/**
	 * This field is separate from mute_button (2131165326), which lies in another range, so the
	 * spelling decides which value a caller gets.
	 */
	public static final int muteButton = 2131165457;
	public static final int mute_button = 2131165326;
	public static final int name = 2131165344;
	public static final int never = 2131165193;
	public static final int none = 2131165200;
	public static final int normal = 2131165184;
	public static final int number = 2131165352;
	public static final int ok_delete_call = 2131165479;
	public static final int one = 2131165413;
	public static final int phoneNumber = 2131165346;
	public static final int photo = 2131165342;
	public static final int pinned_header_list_layout = 2131165380;
	public static final int pound = 2131165424;
	public static final int preview_view = 2131165357;
	public static final int progressBarUserWait = 2131165515;
	public static final int progress_circular = 2131165255;
	public static final int progress_horizontal = 2131165256;
	public static final int qrButton = 2131165425;
	public static final int quit = 2131165222;
	public static final int radio = 2131165248;
	public static final int recordButton = 2131165462;
	public static final int recordButtonFrame = 2131165461;
	public static final int record_all_calls_checkbox = 2131165354;
	public static final int recorded_call_name = 2131165512;
	public static final int recording_text = 2131165353;
	public static final int registered_account_name = 2131165555;
	public static final int rejectButton = 2131165216;
	public static final int restart_preview = 2131165223;
	public static final int return_scan_result = 2131165224;
	public static final int rewrite_editTextDialogUserInput = 2131165475;
	public static final int rewrite_textView1 = 2131165474;
	public static final int saveButton = 2131165378;
	public static final int search = 2131165557;
	public static final int searchListView = 2131165516;
	public static final int search_badge = 2131165259;
	public static final int search_bar = 2131165258;
	public static final int search_book_contents_failed = 2131165225;
	public static final int search_book_contents_succeeded = 2131165226;
	public static final int search_button = 2131165260;
	public static final int search_mag_icon = 2131165262;
	public static final int search_voice_btn = 2131165268;
	/**
	 * secondaryCallInfo, secondaryCallStatus, secondaryCallPhoto and secondaryCallName run
	 * 2131165336 to 2131165339, followed by primaryCallInfo at 2131165340. photo (2131165342) and
	 * name (2131165344) are distinct from the secondary ones.
	 */
	public static final int secondaryCallInfo = 2131165336;
	public static final int secondaryCallName = 2131165339;
	public static final int secondaryCallPhoto = 2131165338;
	public static final int secondaryCallStatus = 2131165337;
	public static final int send_button = 2131165373;
	public static final int send_button_layout = 2131165374;
	public static final int settings_textView = 2131165270;
	public static final int settings_textView_codecs = 2131165439;
	public static final int seven = 2131165419;
	public static final int shortcut = 2131165247;
	public static final int six = 2131165418;
	public static final int slide = 2131165209;
	/**
	 * slideLeft (2131165211) is one above slideRight (2131165210), even though it is declared
	 * first.
	 */
	public static final int slideLeft = 2131165211;
	public static final int slideRight = 2131165210;
	public static final int speakerButton = 2131165456;
	public static final int star = 2131165422;
	public static final int statusBar = 2131165410;
	public static final int status_view = 2131165358;
	public static final int subject = 2131165399;
	public static final int subtitle = 2131165518;
	/**
	 * text1 and text2 are not adjacent; their values are 2131165472 and 2131165480.
	 */
	public static final int text1 = 2131165472;
	public static final int text2 = 2131165480;
	public static final int text_view = 2131165468;
	public static final int three = 2131165415;
	public static final int time = 2131165348;
	public static final int titleDivider = 2131165477;
	public static final int title_container = 2131165251;
	public static final int toastTextViewId = 2131165402;
	public static final int top = 2131165409;
	public static final int touchLockIcon = 2131165450;
	public static final int touchLockOverlay = 2131165449;
	public static final int transferIcon = 2131165483;
	public static final int transferTxt = 2131165484;
	public static final int transferView = 2131165482;
	public static final int twitter = 2131165527;
	public static final int twitter_image = 2131165528;
	public static final int twitter_text = 2131165529;
	public static final int two = 2131165414;
	public static final int type = 2131165347;
	public static final int videoView1 = 2131165318;
	/**
	 * videoView11 (2131165305) is lower than videoView1 (2131165318), and view1 (2131165271) is
	 * far below view11 (2131165323). The digits in these names say nothing about order.
	 */
	public static final int videoView11 = 2131165305;
	public static final int view11 = 2131165323;
	public static final int view1_codecs = 2131165440;
	public static final int view2 = 2131165321;
	public static final int view3 = 2131165322;
	public static final int view4 = 2131165324;
	public static final int view5 = 2131165325;
	public static final int view6 = 2131165327;
	public static final int viewfinder_view = 2131165359;
	/**
	 * white_line, white_line1 and white_line2 are distinct values: 2131165282, 2131165526 and
	 * 2131165530. white_line2 sits right below textView1.
	 */
	public static final int white_line1 = 2131165526;
	public static final int white_line2 = 2131165530;
	public static final int withText = 2131165196;
	public static final int wrap_content = 2131165214;
	public static final int zero = 2131165423;
	/**
	 * This field is declared last, but 2131165554 is not the top value. registered_account_name is
	 * 2131165555, and the action_ and search entries reach 2131165560.
	 */
	public static final int valnorel_icon = 2131165554;
}
