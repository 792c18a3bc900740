/*
 * Holds one animation id, copied from R.anim when the class is initialised.
 */
package app.base;

/**
 * Animation resource ids, each the value of the R.anim field with the same name.
 */
public final class AnimIds {
    public static final int stamp_anim = R.anim.stamp_anim;
}
