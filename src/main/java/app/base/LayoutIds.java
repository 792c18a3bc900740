package app.base;

/**
 * Layout resource ids, each the value of the R.layout field with the same name.
 */
public final class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    public static final int attendance_dialog = R.layout.attendance_dialog;
    public static final int base_dialog = R.layout.base_dialog;
    public static final int base_list_dialog = R.layout.base_list_dialog;
    public static final int chat_nav_body = R.layout.chat_nav_body;
    public static final int event_web_view_activity = R.layout.event_web_view_activity;
    public static final int gender_select_dialog = R.layout.gender_select_dialog;
    public static final int permission_dialog = R.layout.permission_dialog;
    public static final int select_nav_body = R.layout.select_nav_body;
    public static final int single_choice_dialog_list_item = R.layout.single_choice_dialog_list_item;
    public static final int splash_activity = R.layout.splash_activity;
}
