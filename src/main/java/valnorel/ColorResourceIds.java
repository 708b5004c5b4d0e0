/*
 * Holds seventy-one named int constants covering every value from 2131296256 to 2131296326 exactly
 * once. The base is 65536 above the base of BoolResourceIds and 65536 below the base of
 * DimenResourceIds, so the three classes' numbers cannot overlap while each class stays under
 * 65536 entries.
 */
package valnorel;

/**
 * Every field is a static final int initialised with a literal, so Java treats it as a
 * compile-time constant and copies its value into each class that reads it when that class is
 * compiled. Changing a number here without recompiling those readers leaves them using the old
 * value.
 */
public final class ColorResourceIds {
    /**
     * Position in the list says nothing about value order. This first field has offset 66
     * (2131296322 − 2131296256), while offset 0 belongs to the next line.
     */
    public static final int abc_search_url_text_holo = 2131296322;
    /**
     * Lowest value of the class, 32521 × 65536; subtracting it from any field here gives an offset
     * between 0 and 70.
     */
    public static final int abc_search_url_text_normal = 2131296256;
    public static final int abc_search_url_text_pressed = 2131296258;
    public static final int abc_search_url_text_selected = 2131296257;
    public static final int account_name_bar_background_color = 2131296300;
    public static final int account_name_bar_text_color = 2131296301;
    public static final int add_transfer_call_button_text_color_selector = 2131296323;
    public static final int add_transfer_call_text_color = 2131296320;
    public static final int add_transfer_call_text_color_pressed = 2131296321;
    public static final int chip_recipient_item_background = 2131296310;
    public static final int chip_recipient_item_text1 = 2131296312;
    public static final int chip_recipient_item_text2 = 2131296313;
    public static final int chip_recipient_item_title = 2131296311;
    public static final int contact_count_text_color = 2131296286;
    public static final int contact_tile_shadow_box_color = 2131296287;
    public static final int conversation_list_date = 2131296304;
    public static final int conversation_list_date_unread = 2131296305;
    public static final int conversation_list_from = 2131296302;
    public static final int conversation_list_from_unread = 2131296303;
    public static final int conversation_list_subject = 2131296306;
    public static final int conversation_list_subject_unread = 2131296307;
    public static final int dialer_background_color_pressed = 2131296261;
    public static final int dialer_num_gradient_end = 2131296263;
    public static final int dialer_num_gradient_start = 2131296262;
    public static final int dialer_number_text_color = 2131296259;
    public static final int dialer_text_color_pressed = 2131296260;
    public static final int dtmf_dialer_display_text = 2131296271;
    public static final int embedded_text_editor_color = 2131296308;
    public static final int image_placeholder = 2131296285;
    public static final int incall_buttonBorder = 2131296269;
    public static final int incall_buttonText = 2131296267;
    public static final int incall_buttonTextDisabled = 2131296268;
    public static final int incall_keypadButtonPressed = 2131296270;
    public static final int incall_textConnected = 2131296264;
    public static final int incall_textEnded = 2131296265;
    public static final int incall_textOnHold = 2131296266;
    public static final int list_item_data_color = 2131296289;
    public static final int list_item_header_background_color = 2131296291;
    public static final int list_item_header_color = 2131296290;
    public static final int list_item_header_underline_color = 2131296292;
    public static final int message_count_color = 2131296295;
    public static final int message_count_color_unread = 2131296296;
    public static final int message_draft_color = 2131296297;
    public static final int message_draft_color_unread = 2131296298;
    public static final int message_item_recv_date_color = 2131296317;
    public static final int message_item_send_date_color = 2131296318;
    public static final int message_recv_text_color = 2131296316;
    public static final int message_send_text_color = 2131296315;
    public static final int mjpeg_background = 2131296319;
    public static final int people_contact_tile_status_color = 2131296288;
    /**
     * Related names can hold neighbouring values while sitting far apart in the list.
     * possible_result_points, result_image_border, result_points and result_view have offsets 20,
     * 21, 22 and 23.
     */
    public static final int possible_result_points = 2131296276;
    public static final int preference_item = 2131296324;
    public static final int primary_text_color = 2131296325;
    public static final int quickcontact_list_background = 2131296294;
    public static final int quickcontact_list_divider = 2131296293;
    public static final int recipient_chip_text = 2131296314;
    public static final int recipients_editor_text_color = 2131296309;
    public static final int result_image_border = 2131296277;
    public static final int result_points = 2131296278;
    public static final int result_view = 2131296279;
    public static final int secondary_text_color = 2131296326;
    public static final int status_text = 2131296280;
    public static final int timestamp_color = 2131296299;
    public static final int transparent = 2131296281;
    /**
     * The four user_ fields take offsets 16 to 19 in the order ready, not_registered, failed,
     * registering. This differs from their alphabetical listing, so comparing these ids
     * numerically does not follow the order shown here.
     */
    public static final int user_failed = 2131296274;
    public static final int user_not_registered = 2131296273;
    public static final int user_ready = 2131296272;
    public static final int user_registering = 2131296275;
    public static final int viewfinder_frame = 2131296282;
    public static final int viewfinder_laser = 2131296283;
    /**
     * Although this field is listed last, its offset is 28; the highest offset, 70, belongs to
     * secondary_text_color (2131296326).
     */
    public static final int viewfinder_mask = 2131296284;
}
