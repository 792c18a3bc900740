/*
 * Gives each drawable a named int constant, so other code can pass a readable name wherever a
 * drawable id is expected. The class holds only public static final int fields set to literals,
 * with no methods and no mutable state, so nothing here depends on call order or initialization.
 * Each field is a compile-time constant, so the Java compiler copies its value into every class
 * that reads it. A changed value reaches those classes only after they are recompiled too. Fields
 * are grouped loosely by name prefix, and their declaration order does not follow their numeric
 * order.
 */
package app.base;

/**
 * Constants for the drawable resource ids.
 */
public final class DrawableIds {

    /**
     * From here to avd_show_password the values rise by exactly one per line, from 2131230726 to
     * 2131230811. Even so, code should read the field it needs rather than add an offset to a
     * neighbour, because the later runs are not contiguous.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The _000 and _015 pair sit on consecutive ids, 2131230730 and 2131230731, although the
     * suffixes differ by 15. The suffix belongs only to the name and supports no id arithmetic, as
     * with the _00001 and _00012 pair at 2131230737 and 2131230738.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The 16dp, 36dp and 48dp suffixes are only names. The three ids are consecutive, 2131230757
     * to 2131230759, and the half-star set follows at 2131230760 to 2131230762.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    public static final int avd_hide_password = 2131230810;
    public static final int avd_show_password = 2131230811;
    /**
     * The sequence jumps here. avd_show_password is 2131230811 and bg_button_normal is 2131230820,
     * a step of 9, so the ids in this class do not form a gap-free range starting at 2131230726.
     */
    public static final int bg_button_normal = 2131230820;
    public static final int bg_button_pressed = 2131230821;
    public static final int btn_color_primary = 2131230841;
    public static final int btn_color_primary_round_box_4 = 2131230843;
    public static final int btn_red_400 = 2131230845;
    /**
     * button is 2131230850, yet the next line drops back to 2131230819. From here on, declaration
     * order and numeric order part ways, so consumers must not assume the fields are sorted by
     * value.
     */
    public static final int button = 2131230850;
    /**
     * The bg_ fields on these lines span 2131230813 to 2131230836 and interleave numerically with
     * the bg_button_ fields above. For example, bg_box_trans_with_gray_300_border at 2131230817
     * falls below bg_button_normal at 2131230820.
     */
    public static final int bg_box_white_with_gray_border = 2131230819;
    public static final int bg_box_trans_with_gray_300_border = 2131230817;
    public static final int bg_box_trans_with_gray_900_border = 2131230818;
    public static final int bg_box_black_a70_corner = 2131230813;
    public static final int bg_circle_with_gray_900_border = 2131230824;
    public static final int bg_color_primary_circle = 2131230826;
    public static final int bg_color_primary_round_box_4 = 2131230828;
    public static final int bg_color_primary_round_box_40 = 2131230829;
    public static final int bg_gray_200_round_box_4 = 2131230831;
    public static final int bg_red_300_box_corner = 2131230833;
    public static final int bg_red_500_circle = 2131230834;
    public static final int bg_setting_item = 2131230836;
    /**
     * The com_tnk_ fields take consecutive ids 2131230851 to 2131230862, continuing directly from
     * button at 2131230850.
     */
    public static final int com_tnk_btn_close_black = 2131230851;
    public static final int com_tnk_btn_close_white = 2131230852;
    public static final int com_tnk_icon_feed = 2131230853;
    public static final int com_tnk_icon_help = 2131230854;
    public static final int com_tnk_icon_list = 2131230855;
    public static final int com_tnk_ppi_ad_blue_btn = 2131230856;
    public static final int com_tnk_ppi_ad_check_btn = 2131230857;
    public static final int com_tnk_ppi_ad_default_btn = 2131230858;
    public static final int com_tnk_ppi_ad_item_bg = 2131230859;
    public static final int com_tnk_tag_blue = 2131230860;
    public static final int com_tnk_tag_grey = 2131230861;
    public static final int com_tnk_tag_red = 2131230862;
    /**
     * The common_ fields on these nineteen lines form one unbroken run from 2131230863 to
     * 2131230881, one value per line in declaration order.
     */
    public static final int common_full_open_on_phone = 2131230863;
    public static final int common_google_signin_btn_icon_dark = 2131230864;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230865;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230866;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230867;
    public static final int common_google_signin_btn_icon_disabled = 2131230868;
    public static final int common_google_signin_btn_icon_light = 2131230869;
    public static final int common_google_signin_btn_icon_light_focused = 2131230870;
    public static final int common_google_signin_btn_icon_light_normal = 2131230871;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230872;
    public static final int common_google_signin_btn_text_dark = 2131230873;
    public static final int common_google_signin_btn_text_dark_focused = 2131230874;
    public static final int common_google_signin_btn_text_dark_normal = 2131230875;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230876;
    public static final int common_google_signin_btn_text_disabled = 2131230877;
    public static final int common_google_signin_btn_text_light = 2131230878;
    public static final int common_google_signin_btn_text_light_focused = 2131230879;
    public static final int common_google_signin_btn_text_light_normal = 2131230880;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230881;
    public static final int design_bottom_navigation_item_background = 2131230882;
    public static final int design_fab_background = 2131230883;
    public static final int design_ic_visibility = 2131230884;
    public static final int design_ic_visibility_off = 2131230885;
    public static final int design_password_eye = 2131230886;
    public static final int design_snackbar_background = 2131230887;
    public static final int divider_gray_200 = 2131230888;
    public static final int fab_bg_mini = 2131230889;
    public static final int fab_bg_normal = 2131230890;
    public static final int googleg_disabled_color_18 = 2131230891;
    public static final int googleg_standard_color_18 = 2131230892;
    /**
     * The ic_ icons from here to ic_stars_white ascend, but with gaps. For example,
     * ic_arrow_back_gray_900 at 2131230895 is followed by ic_arrow_down_gray at 2131230897. The
     * values 2131230893, 2131230894 and 2131230896 are held by ic_add_white, ic_add_white_40dp and
     * ic_arrow_back_white, which are declared near the end of the class.
     */
    public static final int ic_arrow_back_gray_900 = 2131230895;
    public static final int ic_arrow_down_gray = 2131230897;
    public static final int ic_block_gray_900 = 2131230898;
    public static final int ic_boy = 2131230900;
    public static final int ic_chat_gray_700 = 2131230904;
    public static final int ic_chat_red = 2131230905;
    public static final int ic_check_blue = 2131230906;
    public static final int ic_close_gray = 2131230908;
    public static final int ic_close_gray_700 = 2131230909;
    public static final int ic_close_gray_900 = 2131230910;
    public static final int ic_drop_down_gray = 2131230912;
    public static final int ic_earth = 2131230913;
    public static final int ic_edit_gray = 2131230914;
    public static final int ic_edit_gray_900 = 2131230915;
    public static final int ic_exit_gray_900 = 2131230920;
    public static final int ic_female = 2131230921;
    public static final int ic_fill_star_gray_900 = 2131230922;
    public static final int ic_friends = 2131230923;
    public static final int ic_genders_all = 2131230926;
    public static final int ic_girl = 2131230927;
    public static final int ic_language = 2131230928;
    public static final int ic_list_gray_700 = 2131230929;
    public static final int ic_list_red = 2131230930;
    public static final int ic_male = 2131230931;
    public static final int ic_menu_white = 2131230932;
    public static final int ic_more_gray_700 = 2131230937;
    public static final int ic_more_red = 2131230938;
    public static final int ic_mtrl_chip_checked_black = 2131230939;
    public static final int ic_mtrl_chip_checked_circle = 2131230940;
    public static final int ic_mtrl_chip_close_circle = 2131230941;
    public static final int ic_person_gray_700 = 2131230946;
    public static final int ic_person_red = 2131230947;
    public static final int ic_plus_gray_900 = 2131230951;
    public static final int ic_profile = 2131230952;
    public static final int ic_remove_gray_900 = 2131230957;
    public static final int ic_report_gray_900 = 2131230958;
    public static final int ic_search_gray = 2131230959;
    public static final int ic_siren_gray = 2131230961;
    public static final int ic_siren_white = 2131230962;
    public static final int ic_stamp = 2131230964;
    public static final int ic_star_gray_900 = 2131230971;
    public static final int ic_stars_gray = 2131230973;
    public static final int ic_stars_white = 2131230975;
    /**
     * material_card through notify_panel_notification_icon_bg run unbroken over seventeen lines,
     * from 2131230981 to 2131230997.
     */
    public static final int material_card = 2131230981;
    public static final int material_dialog_window = 2131230982;
    public static final int mtrl_snackbar_background = 2131230983;
    public static final int mtrl_tabs_default_indicator = 2131230984;
    public static final int navigation_empty_icon = 2131230985;
    public static final int notification_action_background = 2131230986;
    public static final int notification_bg = 2131230987;
    public static final int notification_bg_low = 2131230988;
    public static final int notification_bg_low_normal = 2131230989;
    public static final int notification_bg_low_pressed = 2131230990;
    public static final int notification_bg_normal = 2131230991;
    public static final int notification_bg_normal_pressed = 2131230992;
    public static final int notification_icon_background = 2131230993;
    public static final int notification_template_icon_bg = 2131230994;
    public static final int notification_template_icon_low_bg = 2131230995;
    public static final int notification_tile_bg = 2131230996;
    public static final int notify_panel_notification_icon_bg = 2131230997;
    /**
     * The round_box_ fields continue at 2131231010, right above the open_chat_profile_ range of
     * 2131230998 to 2131231009 declared at the bottom of the class. Together the two blocks fill
     * 2131230998 to 2131231012 without a gap.
     */
    public static final int round_box_40_color_primary_fill = 2131231010;
    public static final int round_box_color_primary_fill = 2131231011;
    public static final int round_box_gray_200_fill = 2131231012;
    public static final int shadow = 2131231014;
    public static final int splash_img = 2131231015;
    public static final int tooltip_frame_dark = 2131231017;
    public static final int tooltip_frame_light = 2131231018;
    /**
     * The ucrop_ fields run from 2131231019 to 2131231030, the highest value in the class.
     * 2131231030 leaves 16252617 of headroom below Integer.MAX_VALUE (2147483647), so adding any
     * larger offset to an id here overflows int and wraps to a negative number.
     */
    public static final int ucrop_ic_angle = 2131231019;
    public static final int ucrop_ic_crop = 2131231020;
    public static final int ucrop_ic_cross = 2131231021;
    public static final int ucrop_ic_done = 2131231022;
    public static final int ucrop_ic_next = 2131231023;
    public static final int ucrop_ic_reset = 2131231024;
    public static final int ucrop_ic_rotate = 2131231025;
    public static final int ucrop_ic_scale = 2131231026;
    public static final int ucrop_shadow_upside = 2131231027;
    public static final int ucrop_vector_ic_crop = 2131231028;
    public static final int ucrop_vector_loader = 2131231029;
    public static final int ucrop_vector_loader_animated = 2131231030;
    /**
     * This group is declared after the highest ids but fits back into the ic_ range in value. For
     * example, ic_broken_image_gray at 2131230901 lies between ic_boy at 2131230900 and
     * ic_chat_gray_700 at 2131230904.
     */
    public static final int ic_broken_image_gray = 2131230901;
    public static final int ic_no_network_white = 2131230944;
    public static final int ic_close_white = 2131230911;
    public static final int ic_arrow_back_white = 2131230896;
    public static final int ic_check_white = 2131230907;
    public static final int ic_rate_white = 2131230955;
    /**
     * The _40dp variants are separate ids from their plain counterparts. For example,
     * ic_add_white_40dp is 2131230894 while ic_add_white is 2131230893, so choosing a size means
     * choosing a different field.
     */
    public static final int ic_block_white_40dp = 2131230899;
    public static final int ic_error_outline_white = 2131230918;
    public static final int ic_add_white_40dp = 2131230894;
    public static final int ic_add_white = 2131230893;
    public static final int ic_message_white = 2131230933;
    /**
     * logo_watermark at 2131230980 sits just below material_card at 2131230981, although the two
     * are declared far apart.
     */
    public static final int logo_watermark = 2131230980;


    /**
     * ic_star1 to ic_star6 hold consecutive values, 2131230965 to 2131230970, so with the values
     * as listed ic_star1 + (n - 1) equals the field for n from 1 to 6. For example, 2131230965 + 3
     * = 2131230968 = ic_star4. Because ic_star_gray_900 at 2131230971 follows at once, n = 7 gives
     * that icon's id and raises no error.
     */
    public static final int ic_star1 = 2131230965;
    public static final int ic_star2 = 2131230966;
    public static final int ic_star3 = 2131230967;
    public static final int ic_star4 = 2131230968;
    public static final int ic_star5 = 2131230969;
    public static final int ic_star6 = 2131230970;
    public static final int ic_user = 2131230977;
    /**
     * The open_chat_profile_ ids follow the text order of the names, not their numeric suffixes.
     * profile_1 is 2131230998, profile_10 is 2131230999, profile_11 and profile_12 take the next
     * two values, and profile_2 is 2131231002. Mapping a suffix to an id therefore needs a table
     * built from these fields.
     */
    public static final int open_chat_profile_1 = 2131230998;
    public static final int open_chat_profile_10 = 2131230999;
    public static final int open_chat_profile_11 = 2131231000;
    public static final int open_chat_profile_12 = 2131231001;
    /**
     * Worked case for suffix 2: profile_1 + 1 gives 2131230999, which is profile_10, not
     * profile_2. Suffixes 2 through 9 start at 2131231002 and step by one up to profile_9 at
     * 2131231009.
     */
    public static final int open_chat_profile_2 = 2131231002;
    public static final int open_chat_profile_3 = 2131231003;
    public static final int open_chat_profile_4 = 2131231004;
    public static final int open_chat_profile_5 = 2131231005;
    public static final int open_chat_profile_6 = 2131231006;
    public static final int open_chat_profile_7 = 2131231007;
    public static final int open_chat_profile_8 = 2131231008;
    public static final int open_chat_profile_9 = 2131231009;
    /**
     * ic_open_chat at 2131230945 belongs in value to the ic_ range declared further up, between
     * ic_no_network_white at 2131230944 and ic_person_gray_700 at 2131230946.
     */
    public static final int ic_open_chat = 2131230945;

}
