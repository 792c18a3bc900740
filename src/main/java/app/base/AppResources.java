/*
 * Copies colour ids from R.color into one class under their own names, so callers need only this
 * class. The values are read when the class is initialised, so each equals its R.color field in
 * the same build.
 */
package app.base;

/**
 * Colour resource ids, each the value of the R.color field with the same name.
 */
public final class AppResources {
    public static final int blue_700 = R.color.blue_700;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int gray_700 = R.color.gray_700;
    public static final int gray_900 = R.color.gray_900;
    public static final int white = R.color.white;
    /**
     * profile_color_0 to profile_color_9 are ten separate fields, not an array, so a caller that
     * picks one by number has to map the number to a field itself.
     */
    public static final int profile_color_0 = R.color.profile_color_0;
    public static final int profile_color_1 = R.color.profile_color_1;
    public static final int profile_color_2 = R.color.profile_color_2;
    public static final int profile_color_3 = R.color.profile_color_3;
    public static final int profile_color_4 = R.color.profile_color_4;
    public static final int profile_color_5 = R.color.profile_color_5;
    public static final int profile_color_6 = R.color.profile_color_6;
    public static final int profile_color_7 = R.color.profile_color_7;
    public static final int profile_color_8 = R.color.profile_color_8;
    public static final int profile_color_9 = R.color.profile_color_9;
}
