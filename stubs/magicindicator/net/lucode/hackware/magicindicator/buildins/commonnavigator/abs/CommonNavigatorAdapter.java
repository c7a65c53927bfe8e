// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator.buildins
// .commonnavigator.abs): supplies a CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    public float getTitleWeight(Context context, int index) {
        return 1f;
    }
}
