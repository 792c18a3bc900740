/*
 * Holds named int constants that stand for view identifiers, gathered in one final class with no
 * methods, so other code can refer to an identifier by name instead of by its hex literal. Each
 * field is a static final int set from a literal, which makes it a compile-time constant. The
 * compiler copies that value into every class that reads it, and the value can serve as a switch
 * case label. Because of that copying, a changed value only reaches callers once they are
 * recompiled too. The class keeps no state and needs no particular order of use.
 */
package app.base;

/**
 * This class Should contains all View IDs
 *
 *     Current Max count : 2131296789
 */
final public class ResourceIds {

    /**
     * This first run takes twenty consecutive values, from action0 at 0x7f090006 up to
     * activity_chooser_view_content at 0x7f090019, rising by one per line. A new name added
     * anywhere needs a value that no field in the whole class already holds, because the compiler
     * does not check that two names hold different values.
     */
    public static  final int action0 = 0x7f090006;
    public static  final int action_bar = 0x7f090007;
    public static  final int action_bar_activity_content = 0x7f090008;
    public static  final int action_bar_container = 0x7f090009;
    public static  final int action_bar_root = 0x7f09000a;
    public static  final int action_bar_spinner = 0x7f09000b;
    public static  final int action_bar_subtitle = 0x7f09000c;
    public static  final int action_bar_title = 0x7f09000d;
    public static  final int action_container = 0x7f09000e;
    public static  final int action_context_bar = 0x7f09000f;
    public static  final int action_divider = 0x7f090010;
    public static  final int action_image = 0x7f090011;
    public static  final int action_menu_divider = 0x7f090012;
    public static  final int action_menu_presenter = 0x7f090013;
    public static  final int action_mode_bar = 0x7f090014;
    public static  final int action_mode_bar_stub = 0x7f090015;
    public static  final int action_mode_close_button = 0x7f090016;
    public static  final int action_text = 0x7f090017;
    public static  final int actions = 0x7f090018;
    public static  final int activity_chooser_view_content = 0x7f090019;

    /**
     * The value steps from 0x7f090019 to 0x7f09001b here, so no field in this class holds
     * 0x7f09001a. Other steps of more than one further down behave the same way. Nothing here
     * needs the values to be contiguous.
     */
    public static final int add = 0x7f09001b;
    public static final int add_chat = 0x7f09001c;
    public static final int add_friend_no = 0x7f09001d;
    public static final int add_friend_wrapper = 0x7f09001e;
    public static final int add_friend_yes = 0x7f09001f;
    /**
     * adjust_height and adjust_width take the neighbouring values 0x7f090020 and 0x7f090021. Code
     * that tells them apart compares the whole int, so swapping the two literals would silently
     * swap their meaning for every caller after recompiling.
     */
    public static  final int adjust_height = 0x7f090020;
    public static  final int adjust_width = 0x7f090021;
    public static  final int alarm = 0x7f090023;
    public static  final int alertTitle = 0x7f090024;
    public static  final int always = 0x7f090026;
    public static  final int async = 0x7f09002a;
    public static  final int auto = 0x7f09002b;
    /**
     * beginning at 0x7f090030 follows auto at 0x7f09002b in the listing. The values 0x7f09002d and
     * 0x7f09002e between them are declared further down, as background and banner.
     */
    public static  final int beginning = 0x7f090030;
    /**
     * Declaration order is not numeric order: agree_check is 0x7f090022, below beginning at
     * 0x7f090030 just above it. Reading this list top to bottom is therefore not a sorted view of
     * the values. A search for a free value has to cover the whole class, not only the
     * neighbouring lines.
     */
    public static final int agree_check = 0x7f090022;
    public static final int animation = 0x7f090027;
    public static final int anyone = 0x7f090028;
    public static final int anyone_text = 0x7f090029;
    public static final int banner = 0x7f09002e;

    /**
     * background at 0x7f09002d comes after banner at 0x7f09002e, another pair whose listing is
     * reversed against their values. Both names still map to one distinct int each.
     */
    public static final int background = 0x7f09002d;
    public static  final int block = 0x7f090031;
    public static  final int block_friend = 0x7f090032;
    public static  final int block_message = 0x7f090033;
    public static  final int block_messages_wrapper = 0x7f090034;
    public static  final int blocking = 0x7f090035;
    public static  final int bottom = 0x7f090036;
    public static  final int bottomSheet = 0x7f090037;
    public static  final int browser_actions_header_text = 0x7f090038;
    public static  final int browser_actions_menu_item_icon = 0x7f090039;
    public static  final int browser_actions_menu_item_text = 0x7f09003a;
    public static  final int browser_actions_menu_items = 0x7f09003b;
    public static  final int browser_actions_menu_view = 0x7f09003c;
    public static  final int btn_dialog_bottom = 0x7f09003d;
    public static  final int btn_dialog_top = 0x7f09003e;
    public static  final int btn_n = 0x7f09003f;
    public static  final int btn_p = 0x7f090040;

    /**
     * button_gap at 0x7f090044 is listed before buttonLayout at 0x7f090041, buttonPanel at
     * 0x7f090042 and button_contents at 0x7f090043. All four values are distinct, so a switch
     * using all four as case labels compiles.
     */
    public static final int button_gap = 0x7f090044;
    public static  final int buttonLayout = 0x7f090041;
    public static  final int buttonPanel = 0x7f090042;
    public static  final int button_contents = 0x7f090043;
    public static  final int cancel_action = 0x7f090045;
    public static  final int center = 0x7f090046;
    /**
     * chat at 0x7f09004a follows center at 0x7f090046, so no field in this class holds 0x7f090047
     * through 0x7f090049. Any of these values can only be given to a new entry after checking the
     * rest of the class, because out-of-order lines elsewhere could hold one.
     */
    public static  final int chat = 0x7f09004a;
    public static  final int chat_room_name = 0x7f09004b;
    public static  final int chat_room_type = 0x7f09004c;


    public static  final int checkbox = 0x7f09004d;
    public static  final int chronometer = 0x7f09004e;
    public static  final int circular = 0x7f09004f;
    public static  final int close = 0x7f090052;
    public static  final int code_input = 0x7f090053;


    public static  final int collapseActionView = 0x7f090054;
    public static  final int color = 0x7f090055;


    /**
     * The entries starting with com_tnk_ take thirty-one consecutive values, 0x7f090056 through
     * 0x7f090074. Because the run is contiguous, a new entry with the same prefix would have to
     * take a value outside it.
     */
    public static  final int com_tnk_ad_detail_action = 0x7f090056;
    public static  final int com_tnk_ad_detail_campaign_type = 0x7f090057;
    public static  final int com_tnk_ad_detail_confirm_btn = 0x7f090058;
    public static  final int com_tnk_ad_detail_desc = 0x7f090059;
    public static  final int com_tnk_ad_detail_description = 0x7f09005a;
    public static  final int com_tnk_ad_detail_fad = 0x7f09005b;
    public static  final int com_tnk_ad_detail_icon = 0x7f09005c;
    public static  final int com_tnk_ad_detail_info_layout = 0x7f09005d;
    public static  final int com_tnk_ad_detail_items = 0x7f09005e;
    public static  final int com_tnk_ad_detail_line = 0x7f09005f;
    public static  final int com_tnk_ad_detail_more_btn = 0x7f090060;
    public static  final int com_tnk_ad_detail_notice = 0x7f090061;
    public static  final int com_tnk_ad_detail_tag = 0x7f090062;
    public static  final int com_tnk_ad_detail_title = 0x7f090063;
    public static  final int com_tnk_ad_item_campaign_type = 0x7f090064;
    public static  final int com_tnk_ad_item_desc = 0x7f090065;
    public static  final int com_tnk_ad_item_image = 0x7f090066;
    public static  final int com_tnk_ad_item_just_plus = 0x7f090067;
    public static  final int com_tnk_ad_item_tag = 0x7f090068;
    public static  final int com_tnk_ad_item_tag_layout = 0x7f090069;
    public static  final int com_tnk_ad_item_tag_point = 0x7f09006a;
    public static  final int com_tnk_ad_item_title = 0x7f09006b;
    public static  final int com_tnk_ad_list = 0x7f09006c;
    public static  final int com_tnk_close_button = 0x7f09006d;
    public static  final int com_tnk_cps_ad_list_help_desk_button = 0x7f09006e;
    public static  final int com_tnk_offerwall_title = 0x7f09006f;
    public static  final int com_tnk_ppi_ad_detail_action_layout = 0x7f090070;
    public static  final int com_tnk_ppi_ad_list_help_desk_button = 0x7f090071;
    public static  final int com_tnk_ppi_ad_list_section_text = 0x7f090072;
    public static  final int com_tnk_ppi_ad_list_style_button = 0x7f090073;
    public static  final int com_tnk_top_bar_ad_title = 0x7f090074;
    /**
     * contact at 0x7f090076 follows 0x7f090074 from the previous run, so 0x7f090075 is held by no
     * field here.
     */
    public static  final int contact = 0x7f090076;
    public static  final int container = 0x7f090077;
    public static  final int content = 0x7f090078;
    public static  final int contentPanel = 0x7f090079;
    public static  final int contentView = 0x7f09007a;


    /**
     * coordinator at 0x7f09007c is declared before content_pager at 0x7f09007b, two lines below.
     * The gap of one blank line does not group them in any way the compiler sees.
     */
    public static  final int coordinator = 0x7f09007c;

    public static final int content_pager = 0x7f09007b;
    public static final int copy = 0x7f09007d;
    public static final int country = 0x7f09007e;
    public static  final int custom = 0x7f09007f;
    public static  final int customPanel = 0x7f090080;
    public static  final int dark = 0x7f090081;
    public static  final int dataBinding = 0x7f090082;


    /**
     * debug_text at 0x7f09008b follows dataBinding at 0x7f090082. The eight values 0x7f090083
     * through 0x7f09008a in between are held by no field in this class.
     */
    public static  final int debug_text = 0x7f09008b;

    public static final int decor_content_parent = 0x7f09008c;
    public static  final int default_activity_button = 0x7f09008d;
    public static final int delete = 0x7f09008e;
    public static  final int design_bottom_sheet = 0x7f090090;
    public static  final int design_menu_item_action_area = 0x7f090091;
    public static  final int design_menu_item_action_area_stub = 0x7f090092;
    public static  final int design_menu_item_text = 0x7f090093;
    public static  final int design_navigation_view = 0x7f090094;
    public static final int dimmed_view = 0x7f090096;
    public static  final int disableHome = 0x7f090098;
    public static final int divider = 0x7f090099;
    public static final int do_not_show_again = 0x7f09009a;
    public static  final int down = 0x7f09009b;
    /**
     * drawer_layout at 0x7f09009c and drawerlayout at 0x7f09009d are separate fields with separate
     * values. An identifier equal to one never equals the other, so choosing the wrong spelling
     * gives a mismatch rather than a compile error.
     */
    public static  final int drawer_layout = 0x7f09009c;
    public static  final int drawerlayout = 0x7f09009d;
    public static  final int dynamic = 0x7f09009e;

    public static final int edit_name = 0x7f09009f;
    /**
     * enable at 0x7f0900a2 is listed before edit_query at 0x7f0900a0, although its value is
     * higher.
     */
    public static final int enable = 0x7f0900a2;
    public static  final int edit_query = 0x7f0900a0;
    public static  final int end = 0x7f0900a3;
    public static  final int end_padder = 0x7f0900a4;
    public static final int error = 0x7f0900a7;
    public static  final int expand_activities_button = 0x7f0900aa;
    public static  final int expanded_menu = 0x7f0900ab;

    public static final int expired_warn = 0x7f0900ac;
    public static  final int fab_expand_menu_button = 0x7f0900ad;
    public static  final int fab_label = 0x7f0900ae;
    public static final int female = 0x7f0900af;
    public static final int female_point = 0x7f0900b0;
    public static final int female_text = 0x7f0900b1;
    public static  final int fill = 0x7f0900b2;

    /**
     * The find_ entries run from 0x7f0900b6 to 0x7f0900bd, stepping over 0x7f0900bb between
     * find_friend_warn_wrapper and find_new_friend. filled at 0x7f0900b5, just below this run, is
     * declared after it.
     */
    public static final int find_friend = 0x7f0900b6;
    public static final int find_friend_confirm = 0x7f0900b7;
    public static final int find_friend_no = 0x7f0900b8;
    public static final int find_friend_noti = 0x7f0900b9;
    public static final int find_friend_warn_wrapper = 0x7f0900ba;
    public static final int find_new_friend = 0x7f0900bc;
    public static final int find_new_top = 0x7f0900bd;

    public static  final int filled = 0x7f0900b5;
    public static  final int fixed = 0x7f0900be;
    public static  final int forever = 0x7f0900c0;
    /**
     * footer at 0x7f0900bf is declared after forever at 0x7f0900c0, so the two are in reverse
     * order against their values.
     */
    public static final int footer = 0x7f0900bf;
    public static final int free = 0x7f0900c1;
    public static final int friend = 0x7f0900c6;
    public static final int friend_icon = 0x7f0900c7;
    public static final int friend_name = 0x7f0900c8;
    public static final int gender = 0x7f0900ca;
    public static final int gender_wrapper = 0x7f0900cb;
    public static final int get_point = 0x7f0900cc;
    public static final int get_point_container = 0x7f0900cd;
    public static final int get_recovery_code = 0x7f0900ce;
    public static  final int ghost_view = 0x7f0900cf;
    public static  final int gone = 0x7f0900d0;
    public static final int group_divider = 0x7f0900d1;
    public static final int guide = 0x7f0900d3;
    public static final int has_new_message = 0x7f0900d4;


    /**
     * The digits in these names are not the values. height_50 is 0x7f0900d8, higher than
     * height_250 at 0x7f0900d6, so any ordering among them follows the assigned ints, not the
     * numbers in the names.
     */
    public static  final int height_250 = 0x7f0900d6;
    public static  final int height_280 = 0x7f0900d7;
    public static  final int height_50 = 0x7f0900d8;
    public static  final int height_90 = 0x7f0900d9;
    public static  final int home = 0x7f0900da;
    public static  final int homeAsUp = 0x7f0900db;
    public static final int home_icon = 0x7f0900dc;
    public static  final int horizontal = 0x7f0900dd;
    public static final int icon = 0x7f0900de;
    public static final int icon_all = 0x7f0900df;
    public static final int icon_female = 0x7f0900e0;
    public static  final int icon_group = 0x7f0900e1;
    public static final int icon_male = 0x7f0900e2;
    public static  final int icon_only = 0x7f0900e3;
    public static final int icon_sent_fail = 0x7f0900e4;
    public static  final int ifRoom = 0x7f0900e5;
    public static final int image = 0x7f0900e6;

    public static final int image_custom_gap = 0x7f0900e7;
    public static final int image_title_gap = 0x7f0900e8;
    /**
     * image_view_state_rotate at 0x7f0900ec and state_rotate at 0x7f0901c4 are different fields
     * with unrelated values. The shared words in the names do not make them interchangeable.
     */
    public static  final int image_view_crop = 0x7f0900e9;
    public static  final int image_view_logo = 0x7f0900ea;
    public static  final int image_view_state_aspect_ratio = 0x7f0900eb;
    public static  final int image_view_state_rotate = 0x7f0900ec;
    public static  final int image_view_state_scale = 0x7f0900ed;
    public static  final int info = 0x7f0900f3;
    public static  final int invisible = 0x7f0900f4;
    public static  final int invite = 0x7f0900f5;
    public static  final int italic = 0x7f0900f6;


    public static  final int item_touch_helper_previous_elevation = 0x7f0900f7;
    public static  final int labeled = 0x7f0900f8;
    public static final int language = 0x7f0900f9;

    public static  final int largeLabel = 0x7f0900fa;
    public static  final int layout_aspect_ratio = 0x7f0900fb;
    public static  final int layout_rotate_wheel = 0x7f0900fc;
    public static  final int layout_scale_wheel = 0x7f0900fd;


    public static final int leave = 0x7f0900fe;
    public static final int left = 0x7f0900ff;
    public static  final int light = 0x7f090101;
    public static final int line1 = 0x7f090103;
    public static final int line3 = 0x7f090104;
    public static  final int list = 0x7f090105;
    public static  final int listMode = 0x7f090106;
    public static  final int list_item = 0x7f090107;
    public static final int locale = 0x7f09010b;
    public static final int locale_wrapper = 0x7f09010c;

    public static  final int make_open_chat = 0x7f09010d;
    public static final int male = 0x7f09010e;
    public static final int male_point = 0x7f09010f;
    public static final int male_text = 0x7f090110;
    public static  final int masked = 0x7f090111;
    public static  final int match_view = 0x7f090112;
    public static  final int material_background = 0x7f090113;

    /**
     * max_chat_room, max_chat_room_wrapper, max_friend and max_friend_wrapper take four
     * consecutive values, 0x7f090114 through 0x7f090117.
     */
    public static final int max_chat_room = 0x7f090114;
    public static final int max_chat_room_wrapper = 0x7f090115;
    public static final int max_friend = 0x7f090116;
    public static final int max_friend_wrapper = 0x7f090117;

    public static  final int media_actions = 0x7f090118;

    public static final int menu = 0x7f090119;

    public static  final int menu_crop = 0x7f09011a;

    public static  final int menu_loader = 0x7f09011b;
    public static final int message = 0x7f09011c;

    public static  final int message_content_root = 0x7f09011e;
    public static  final int message_content_view = 0x7f09011f;


    public static  final int middle = 0x7f090121;
    public static  final int mini = 0x7f090122;

    public static final int modify_name = 0x7f090123;
    public static final int more = 0x7f090124;
    public static final int more_icon = 0x7f090125;

    public static  final int mtrl_child_content_container = 0x7f090126;
    public static  final int mtrl_internal_children_alpha_tag = 0x7f090127;


    public static  final int multiply = 0x7f090128;
    public static  final int my_info = 0x7f090129;
    public static final int name = 0x7f09012a;
    public static final int name_icon = 0x7f09012b;

    /**
     * nav_body at 0x7f090134 follows name_icon at 0x7f09012b. The values 0x7f09012c through
     * 0x7f090133 are held by no field in this class.
     */
    public static  final int nav_body = 0x7f090134;

    public static final int nav_invite_friend = 0x7f090135;
    public static final int nav_mail_developer = 0x7f090136;
    public static final int nav_notice = 0x7f090137;
    public static final int nav_review = 0x7f090138;
    public static final int nav_version = 0x7f090139;
    public static  final int navigation = 0x7f09013a;
    public static  final int navigation_header_container = 0x7f09013b;
    public static final int negative = 0x7f09013c;
    public static  final int never = 0x7f09013d;

    public static final int nick_name = 0x7f09013e;
    public static final int nick_name_wrapper = 0x7f09013f;
    public static final int no_result = 0x7f090142;
    public static  final int none = 0x7f090143;
    public static  final int normal = 0x7f090144;

    public static final int noti = 0x7f090145;
    public static final int notice = 0x7f090146;
    public static final int notice_close = 0x7f090147;

    public static final int notice_wrapper = 0x7f090148;
    public static  final int notification_background = 0x7f090149;
    public static  final int notification_main_column = 0x7f09014a;
    public static  final int notification_main_column_container = 0x7f09014b;
    public static  final int onAttachStateChangeListener = 0x7f09014c;
    public static  final int onDateChanged = 0x7f09014d;


    public static final int open_chat = 0x7f09014e;

    public static final int open_chat_icon = 0x7f09014f;
    public static final int open_chat_noti = 0x7f090150;
    public static  final int outline = 0x7f090151;
    public static  final int packed = 0x7f090152;
    public static  final int page_title = 0x7f090153;


    public static  final int parallax = 0x7f090154;
    public static  final int parent = 0x7f090155;
    public static  final int parentPanel = 0x7f090156;
    public static  final int parent_matrix = 0x7f090157;
    public static  final int percent = 0x7f090158;
    public static  final int pin = 0x7f090159;

    /**
     * point at 0x7f09015b follows pin at 0x7f090159, stepping over 0x7f09015a. point_wrapper below
     * likewise steps from 0x7f09015d to 0x7f09015f.
     */
    public static final int point = 0x7f09015b;
    public static final int point_image = 0x7f09015c;
    public static final int point_inform = 0x7f09015d;
    public static final int point_wrapper = 0x7f09015f;
    public static  final int popup = 0x7f090160;
    public static final int positive = 0x7f090161;
    public static  final int privacy = 0x7f090162;
    public static final int profile_image = 0x7f090163;
    public static final int profile_list = 0x7f090164;
    public static  final int progress_circular = 0x7f090165;
    public static  final int progress_horizontal = 0x7f090166;

    public static  final int radio = 0x7f090168;

    /**
     * The reason_ entries lie between 0x7f090169 and 0x7f090174 but are not consecutive:
     * 0x7f09016b, 0x7f09016e and 0x7f090171 fall between them and are held by no field here. Their
     * distinct values let them be used together as switch case labels.
     */
    public static final int random_code = 0x7f090169;
    public static final int reason_ad = 0x7f09016a;
    public static final int reason_direct_input = 0x7f09016c;
    public static final int reason_etc = 0x7f09016d;
    public static final int reason_illegal = 0x7f09016f;
    public static final int reason_insults = 0x7f090170;
    public static final int reason_privacy = 0x7f090172;
    public static final int reason_sexual = 0x7f090173;
    public static final int reasons = 0x7f090174;

    public static final int reconnect = 0x7f090175;

    public static final int reconnect_noti = 0x7f090176;
    public static  final int recover_account = 0x7f090178;
    public static final int recovery_code = 0x7f090179;
    public static final int recycler_view = 0x7f09017a;
    public static final int report = 0x7f09017b;
    public static  final int review = 0x7f09017d;
    public static  final int right = 0x7f09017e;
    public static  final int right_icon = 0x7f090180;
    public static  final int right_side = 0x7f090181;
    public static  final int rotate_scroll_wheel = 0x7f090182;
    public static  final int save_image_matrix = 0x7f090183;
    public static  final int save_non_transition_alpha = 0x7f090184;
    public static  final int save_scale_type = 0x7f090185;
    public static  final int scale_scroll_wheel = 0x7f090186;
    public static  final int screen = 0x7f090187;

    public static  final int scrollIndicatorDown = 0x7f090189;
    public static  final int scrollIndicatorUp = 0x7f09018a;
    public static  final int scrollView = 0x7f09018b;
    public static  final int scrollable = 0x7f09018c;
    public static final int search = 0x7f09018d;
    public static  final int search_badge = 0x7f09018e;
    public static  final int search_bar = 0x7f09018f;
    public static  final int search_button = 0x7f090190;
    public static  final int search_close_btn = 0x7f090191;
    public static  final int search_edit_frame = 0x7f090192;
    public static  final int search_go_btn = 0x7f090193;
    public static  final int search_mag_icon = 0x7f090194;
    public static  final int search_plate = 0x7f090195;
    public static  final int search_src_text = 0x7f090196;
    public static  final int search_voice_btn = 0x7f090197;
    public static  final int select_dialog_listview = 0x7f090198;
    public static final int select_permission_msg = 0x7f090199;

    public static  final int selected = 0x7f09019b;
    public static final int selected_icon = 0x7f09019c;

    /**
     * The send entries take seven consecutive values, 0x7f09019d through 0x7f0901a3. shortcut then
     * steps to 0x7f0901a5, leaving 0x7f0901a4 held by no field in this class.
     */
    public static final int send = 0x7f09019d;
    public static final int send_from_camera = 0x7f09019e;
    public static final int send_image = 0x7f09019f;
    public static final int send_layout = 0x7f0901a0;
    public static final int send_message = 0x7f0901a1;
    public static final int send_movie = 0x7f0901a2;

    public static final int send_voice = 0x7f0901a3;
    public static  final int shortcut = 0x7f0901a5;
    public static  final int showCustom = 0x7f0901a6;
    public static  final int showHome = 0x7f0901a7;
    public static  final int showTitle = 0x7f0901a8;

    public static final int show_option = 0x7f0901a9;
    public static final int sign_out = 0x7f0901aa;
    public static final int sku_icon = 0x7f0901ab;
    public static final int sku_price = 0x7f0901ac;
    public static final int sku_promotion = 0x7f0901ad;
    public static final int sku_title = 0x7f0901ae;
    public static final int sku_title_wrapper = 0x7f0901af;
    public static  final int smallLabel = 0x7f0901b0;
    public static  final int snackbar_action = 0x7f0901b1;
    public static  final int snackbar_text = 0x7f0901b2;

    public static final int sound = 0x7f0901b5;

    /**
     * splash_first at 0x7f0901b7 is declared before spacer at 0x7f0901b6, one more pair listed
     * against numeric order.
     */
    public static final int splash_first = 0x7f0901b7;
    public static  final int spacer = 0x7f0901b6;
    public static  final int split_action_bar = 0x7f0901b8;
    public static  final int spread = 0x7f0901ba;
    public static  final int spread_inside = 0x7f0901bb;
    public static  final int src_atop = 0x7f0901bc;
    public static  final int src_in = 0x7f0901bd;
    public static  final int src_over = 0x7f0901be;

    public static final int stamp = 0x7f0901bf;

    public static  final int standard = 0x7f0901c0;
    public static  final int start = 0x7f0901c1;
    public static  final int start_chat = 0x7f0901c2;
    public static  final int state_aspect_ratio = 0x7f0901c3;
    public static  final int state_rotate = 0x7f0901c4;
    public static  final int state_scale = 0x7f0901c5;

    public static  final int status_bar_latest_event_content = 0x7f0901c6;
    public static  final int stretch = 0x7f0901c8;
    public static final int sub_message = 0x7f0901c9;
    public static  final int submenuarrow = 0x7f0901ca;
    public static  final int submit_area = 0x7f0901cb;

    public static final int swipe_layout = 0x7f0901cc;
    public static  final int tabMode = 0x7f0901cd;
    public static  final int tag_transition_group = 0x7f0901ce;


    public static  final int tag_unhandled_key_event_manager = 0x7f0901cf;
    public static  final int tag_unhandled_key_listeners = 0x7f0901d0;
    public static  final int term = 0x7f0901d1;
    public static final int test_1 = 0x7f0901d2;
    public static final int test_2 = 0x7f0901d3;
    public static final int text = 0x7f0901d4;

    public static  final int text2 = 0x7f0901d5;
    public static  final int textSpacerNoButtons = 0x7f0901d6;
    public static final int textSpacerNoMessage = 0x7f0901d7;
    public static  final int textSpacerNoTitle = 0x7f0901d8;
    public static final int textView = 0x7f0901da;

    public static  final int textWatcher = 0x7f0901db;
    public static  final int text_contents = 0x7f0901dc;
    public static  final int text_input_password_toggle = 0x7f0901dd;
    /**
     * text_wrapper at 0x7f0901e0 is listed before text_view_rotate at 0x7f0901de and
     * text_view_scale at 0x7f0901df. It is still the highest of the three.
     */
    public static final int text_wrapper = 0x7f0901e0;
    public static  final int text_view_rotate = 0x7f0901de;
    public static  final int text_view_scale = 0x7f0901df;

    public static  final int textinput_counter = 0x7f0901e1;
    public static  final int textinput_error = 0x7f0901e2;
    public static  final int textinput_helper_text = 0x7f0901e3;

    public static final int thumbnail = 0x7f0901e4;
    public static final int time = 0x7f0901e5;
    public static final int title = 0x7f0901e6;

    public static  final int titleDividerNoCustom = 0x7f0901e7;
    public static  final int title_template = 0x7f0901e8;
    public static final int title_wrapper = 0x7f0901e9;

    public static  final int toolbar = 0x7f0901ea;
    public static  final int toolbar_title = 0x7f0901eb;
    public static  final int top = 0x7f0901ec;

    public static  final int topPanel = 0x7f0901ed;

    public static final int topics = 0x7f0901ee;
    public static  final int touch_outside = 0x7f0901ef;
    public static  final int transition_current_scene = 0x7f0901f0;


    public static  final int transition_layout_save = 0x7f0901f1;
    public static  final int transition_position = 0x7f0901f2;
    public static  final int transition_scene_layoutid_cache = 0x7f0901f3;


    public static  final int transition_transform = 0x7f0901f4;


    public static final int two_button_view = 0x7f0901f5;

    public static final int type = 0x7f0901f6;

    public static  final int ucrop = 0x7f0901f7;
    public static  final int ucrop_frame = 0x7f0901f8;
    public static  final int ucrop_photobox = 0x7f0901f9;
    public static final int unblock = 0x7f0901fa;
    public static  final int uniform = 0x7f0901fb;
    public static  final int unlabeled = 0x7f0901fc;
    public static  final int up = 0x7f0901fd;

    public static final int update = 0x7f0901fe;


    /**
     * update_time at 0x7f090200 follows update at 0x7f0901fe, so 0x7f0901ff is held by no field in
     * this class.
     */
    public static final int update_time = 0x7f090200;
    public static  final int useLogo = 0x7f090201;
    public static final int  version = 0x7f090202;
    public static final int version_wrapper = 0x7f090203;

    public static final int vibrate = 0x7f090204;

    public static final int video_wrapper = 0x7f090205;
    public static  final int view_offset_helper = 0x7f090206;
    public static  final int view_overlay = 0x7f090207;
    public static  final int visible = 0x7f090208;

    public static  final int voice_wrapper = 0x7f090209;

    public static final int warn_chat = 0x7f09020a;
    public static final int web_view = 0x7f09020b;
    public static final int welcome_wrapper = 0x7f09020c;
    public static  final int wide = 0x7f09020d;
    public static  final int withText = 0x7f09020e;
    public static  final int wrap = 0x7f09020f;
    public static  final int wrap_content = 0x7f090210;
    public static  final int wrapper_controls = 0x7f090211;
    public static  final int wrapper_reset_rotate = 0x7f090212;
    public static  final int wrapper_rotate_by_angle = 0x7f090213;
    public static  final int wrapper_states = 0x7f090214;
    /**
     * you_typing holds the highest value here, 0x7f090215, which in decimal is 2130706432 plus
     * 590357, or 2131296789, the figure written in the class comment. An entry added above this
     * value leaves that figure stale. Every value stays below 0x80000000, so compared as signed
     * ints the values keep the same order as their hex forms.
     */
    public static  final int you_typing = 0x7f090215;
}
