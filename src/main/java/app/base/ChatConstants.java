/*
 * Public integer resource ids, four as constants and one set at class initialization.
 */
package app.base;

public final class ChatConstants {
    /**
     * Resource ids.
     */
    public static final int open_chat_title_list;
    public static final int bad_first_chat_list = 2130903040;
    public static final int bad_last_chat_list = 2130903041;
    public static final int email_title = 2130903043;
    public static final int bad_nick_name_list = 2130903042;

    static {
        // Not a compile-time constant, so other classes read this value at run time rather than
        // copying it in.
        open_chat_title_list = 2130903045;
    }
}
