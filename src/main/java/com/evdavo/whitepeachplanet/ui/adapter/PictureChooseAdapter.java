/*
 * RecyclerView adapter that shows a list of chosen pictures and lets the user drag to reorder
 * them. bind stores each item's path as the tag of both the row and its delete button. onViewClick
 * later matches that tag against the list to find the item's index and reports it to the listener.
 * onItemMove reorders the caller's own list in place. The editable and showTips flags are read
 * only when holders are created or bound, so changing them shows up on the next bind.
 */
package com.evdavo.whitepeachplanet.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.utils.GlideUtils;
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback;
import com.ypx.imagepicker.bean.ImageItem;

import evdavo.taobaibai.base.utils.ExtKt;
import evdavo.taobaibai.base.utils.NoDoubleClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Lists the chosen ImageItems and lets the user reorder them by dragging. Items with an empty path
 * show a placeholder picture.
 */
public class PictureChooseAdapter extends RecyclerView.Adapter<PictureChooseAdapter.Vh> implements PicItemTouchHelperCallback.ItemTouchHelperAdapter {
    public Context context;
    /**
     * Holds the caller's list reference as given, so reorders made by onItemMove are visible to
     * the caller.
     */
    public List<ImageItem> items;
    public LayoutInflater inflater;
    public OnPictureChooseItemClickListener<ImageItem> itemListener;
    public int maxCount;
    /**
     * Controls delete-button visibility only for items that have a path; it is read in bind, so
     * setEditable needs a rebind to take effect.
     */
    public boolean editable = false;
    /**
     * Public field with no setter. It sets the tips layout when a holder is created and again in
     * bind for items without a path.
     */
    public boolean showTips = false;

    public PictureChooseAdapter(Context context, List<ImageItem> items, int maxCount) {
        this.items = items;
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * One listener instance is shared by every holder; onViewClick tells the delete button from
     * the row by the view id.
     */
    private View.OnClickListener clickListener = this::onViewClick;

    private void onViewClick(View v) {
        Object tag = v.getTag();
        // Both branches find the item whose path equals the view tag.
        if (R.id.j0 == v.getId()) {
            if (tag == null || null == itemListener) {
                return;
            }
            String string = (String) v.getTag();
            // The search stops at the first match, so with duplicate paths the earliest item wins.
            int indexTemp = -1;
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(string, items.get(i).path)) {
                    indexTemp = i;
                    break;
                }
            }
            ImageItem imageItemTemp = items.get(indexTemp);
            // A delete-button click reaches onItemClick only for items whose path is non-empty.
            if (!TextUtils.isEmpty(imageItemTemp.getPath())) {
                itemListener.onItemClick(imageItemTemp, indexTemp);
            }
        } else {
            // A row click reports the whole list with the matched index, always with isList false.
            if (null != itemListener) {
                if (tag != null) {
                    String string = (String) v.getTag();
                    int indexTemp = -1;
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.equals(string, items.get(i).path)) {
                            indexTemp = i;
                            break;
                        }
                    }
                    itemListener.onItemsAction(items, indexTemp, false);
                } else {
                    // A row whose item path is null has a null tag and reports the last index;
                    // with 3 items that is position 2.
                    itemListener.onItemsAction(items, items.size() - 1, false);
                }

            }
        }
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent for layout params but does not attach, since RecyclerView attaches the
        // view itself.
        return new Vh(inflater.inflate(R.layout.k0, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(OnPictureChooseItemClickListener<ImageItem> onPictureChooseItemClickListener) {
        this.itemListener = onPictureChooseItemClickListener;
    }

    /**
     * onItemClick receives delete-button clicks on items with a path; onItemsAction receives row
     * clicks.
     */
    public interface OnPictureChooseItemClickListener<T> {
        void onItemClick(T t, int i);

        void onItemsAction(List<T> items, int position, boolean isList);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Swipe-dismiss leaves the list unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A last item whose path is empty stays last, because moves onto its slot are ignored.
        if (toPosition == items.size() - 1 && TextUtils.isEmpty(items.get(toPosition).path)) {
            return;
        }
        // Moving the item in the list and notifying the adapter together keeps positions in step
        // during a drag.
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onDragClear(RecyclerView.ViewHolder itemViewHolder) {
        // 恢复样式
        itemViewHolder.itemView.setScaleX(1F);
        itemViewHolder.itemView.setScaleY(1F);
    }

    /**
     * Pairs with onDragClear, which puts the scale back to 1.
     */
    @Override
    public void onDragStart(RecyclerView.ViewHolder itemViewHolder) {
        // 设置成放大样式
        itemViewHolder.itemView.setScaleX(1.05f);
        itemViewHolder.itemView.setScaleY(1.05f);
    }



    /**
     * Looks up its four views once, and routes clicks on both the delete button and the whole row
     * to the shared listener with the no-double-click delay.
     */
    public class Vh extends RecyclerView.ViewHolder {

        public ImageView picture;
        public LinearLayout bottomLayout;
        public ConstraintLayout rootLayout;
        public ImageView deleteButton;

        public Vh(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.I);
            bottomLayout = itemView.findViewById(R.id.g1);
            rootLayout = itemView.findViewById(R.id.L1);
            deleteButton = itemView.findViewById(R.id.j0);
            // This only sets the starting state; bind sets the tips visibility again for every
            // item.
            if (showTips) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
            ExtKt.setNoDoubleClickListener(deleteButton, NoDoubleClickListener.DEFAULT_CLICK_DELAY, clickListener);
            ExtKt.setNoDoubleClickListener(itemView, NoDoubleClickListener.DEFAULT_CLICK_DELAY, clickListener);
        }

        public void bind(ImageItem item, int position) {
            // These tags are what onViewClick matches against item paths, so they must be
            // refreshed on each bind as holders are reused.
            deleteButton.setTag(item.path);
            itemView.setTag(item.path);
            // Items with a path always hide the tips layout.
            if (!TextUtils.isEmpty(item.getPath())) {
                bottomLayout.setVisibility(View.GONE);
                if (editable)
                    deleteButton.setVisibility(View.VISIBLE);
                else
                    deleteButton.setVisibility(View.GONE);
                // Loads the item's picture from its path through GlideUtils, passing R.drawable.J
                // as the drawable argument.
                GlideUtils.INSTANCE.loadTransformed(picture, item.getPath(), R.drawable.J);
            } else {
                if (showTips) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                // Items without a path show the fixed placeholder image and never a delete button.
                Glide.with(context).load(R.mipmap.F0).into(picture);
                deleteButton.setVisibility(View.GONE);
            }
        }
    }
}
