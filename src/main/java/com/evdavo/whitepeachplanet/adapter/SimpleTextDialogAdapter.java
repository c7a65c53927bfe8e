/*
 * Lists strings through BaseQuickAdapter, colouring each row's text from textColors at that row's
 * position and hiding the view H8 on the last row only. The constructor fills textColors with one
 * entry per item, each "#333333", until setTextColors replaces the list.
 */
package com.evdavo.whitepeachplanet.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavo.whitepeachplanet.R;

import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimpleTextDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleTextDialogAdapter(@Nullable List<String> data) {
        super(R.layout.P3, data);
        if (data != null) {
            textColors = data.stream().map(SimpleTextDialogAdapter::getTextColor)
                    .collect(Collectors.toList());
        }
        this.items = data;
    }

    /**
     * Returns the same colour for any input string.
     */
    public static String getTextColor(String s) {
        return "#333333";
    }

    public List<String> textColors;
    public List<String> items;

    /**
     * set the text color of each item
     *
     * @param colors color list
     */
    public void setTextColors(@NotNull List<String> colors) {
        // convert indexes this list by row position and parses each entry with Color.parseColor,
        // so it needs at least one valid colour string per item.
        textColors = colors;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String s) {
        int itemPosition = getItemPosition(s);
        TextView view = holder.getView(R.id.ln);
        view.setText(s);
        view.setTextColor(Color.parseColor(textColors.get(itemPosition)));
        // items is the list passed to the constructor; with 3 items, only position 2 hides H8.
        if (itemPosition == items.size() - 1) {
            holder.setGone(R.id.H8, true);
        } else {
            holder.setGone(R.id.H8, false);
        }
    }
}
