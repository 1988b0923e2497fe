/*
 * Builds two-state drawables. Both factories hand create a state attribute, an off drawable with
 * its colour and an on drawable with its colour. create registers a tinted copy of each: one for
 * when the state is set, and one as the fallback for every other state.
 */
package miner.power.monero.moneroserverpowerminer.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * One picture in two colours: the state of its view (enabled, or checked) picks the colour.
 */
public class MagicDrawable extends StateListDrawable {

    public static MagicDrawable createEnabled(Drawable drawable, int disabledColor, int enabledColor) {
        return create(android.R.attr.state_enabled, drawable, disabledColor, drawable, enabledColor);
    }

    public static MagicDrawable createCheckBox(Drawable unchecked, int uncheckedColor, Drawable checked, int checkedColor) {
        return create(android.R.attr.state_checked, unchecked, uncheckedColor, checked, checkedColor);
    }

    private static MagicDrawable create(int state, Drawable off, int offColor, Drawable on, int onColor) {
        MagicDrawable magicDrawable = new MagicDrawable();
        // The state entry must be added before the empty set, because a StateListDrawable picks
        // its first matching entry and an empty set matches any state.
        magicDrawable.addState(new int[]{state}, tinted(on, onColor));
        magicDrawable.addState(new int[]{}, tinted(off, offColor));
        return magicDrawable;
    }

    private static Drawable tinted(Drawable drawable, int color) {
        // Each call tints a new mutated drawable from the constant state, so createEnabled can
        // tint the same drawable in two colours without one tint overwriting the other.
        Drawable copy = drawable.getConstantState().newDrawable().mutate();
        Utility.setDrawableColor(copy, color);
        return copy;
    }
}
