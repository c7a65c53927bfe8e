// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator.buildins
// .commonnavigator.abs): a title told when its page is selected, left or entered.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page is being left; leavePercent runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page is being entered; enterPercent runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
