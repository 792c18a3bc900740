/*
 * Exposes layout ids under the same names as their R.layout fields, so code can refer to them
 * through one class. The values are read when the class is initialised, so each always equals its
 * R.layout field in the same build. Renaming or removing a layout resource breaks the matching
 * field here, since each field points at a field of R.layout by name.
 */
package app.base;

/**
 * Layout resource ids, each the value of the R.layout field with the same name.
 */
public final class LayoutIds {
    public static final int activity_add_open_chat = R.layout.activity_add_open_chat;
    public static final int activity_find_new_friend = R.layout.activity_find_new_friend;
    public static final int activity_language_setting = R.layout.activity_language_setting;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_make_recover_code = R.layout.activity_make_recover_code;
    public static final int activity_recover_account = R.layout.activity_recover_account;
    public static final int attendance_dialog = R.layout.attendance_dialog;
    public static final int base_dialog = R.layout.base_dialog;
    public static final int base_list_dialog = R.layout.base_list_dialog;
    public static final int base_string_item = R.layout.base_string_item;
    public static final int chat_end_item = R.layout.chat_end_item;
    public static final int chat_header_item = R.layout.chat_header_item;
    public static final int chat_me_item = R.layout.chat_me_item;
    public static final int chat_nav_body = R.layout.chat_nav_body;
    public static final int chat_room_item = R.layout.chat_room_item;
    public static final int chat_typing_item = R.layout.chat_typing_item;
    public static final int chat_you_item = R.layout.chat_you_item;
    public static final int event_web_view_activity = R.layout.event_web_view_activity;
    public static final int find_friend_list_item = R.layout.find_friend_list_item;
    public static final int friend_list_item = R.layout.friend_list_item;
    public static final int gender_select_dialog = R.layout.gender_select_dialog;
    public static final int new_friend_message_dialog = R.layout.new_friend_message_dialog;
    public static final int permission_dialog = R.layout.permission_dialog;
    public static final int random_code_dialog = R.layout.random_code_dialog;
    public static final int select_nav_body = R.layout.select_nav_body;
    public static final int single_choice_dialog_list_item = R.layout.single_choice_dialog_list_item;
    public static final int splash_activity = R.layout.splash_activity;
}
