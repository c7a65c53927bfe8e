/*
 * Shows a list of ImageItem pictures in a RecyclerView, lets them be reordered by drag, and
 * reports clicks to one OnPictureChooseItemClickListener. The caller's list is kept by reference,
 * and onItemMove reorders it in place. Each row stores its picture's path as the tag of both the
 * row and its delete icon. One shared click handler looks that path up in the list to find the
 * index it reports. A row with an empty path draws a fixed image, never offers the delete
 * callback, and cannot be a drop target when it is last.
 */
package com.evdavo.whitepeachplanet.adapter;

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
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.utils.GlideUtilKt;
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback;
import com.ypx.imagepicker.bean.ImageItem;

import evdavo.taobaibai.base.utils.ExtKt;
import evdavo.taobaibai.base.utils.NoDoubleClickListener;

import java.util.Collections;
import java.util.List;

public class PictureChooseAdapter extends RecyclerView.Adapter<PictureChooseAdapter.Vh> implements PicItemTouchHelperCallback.ItemTouchHelperAdapter {
    public Context context;
    public List<ImageItem> pictures;
    public OnPictureChooseItemClickListener<ImageItem> itemClickListener;
    /**
     * One listener instance is shared by every holder's row and delete icon. It reads
     * itemClickListener at click time, so a listener set after binding still applies.
     */
    public View.OnClickListener clickListener = this::onItemViewClick;
    /**
     * Read only in bind, and setDeleteMode triggers no redraw, so rows already on screen keep
     * their old delete-icon state until they are bound again.
     */
    public boolean deleteMode = false;
    public int pictureType;
    public LayoutInflater inflater;
    public boolean showAddButton = false;

    public PictureChooseAdapter(Context context, List<ImageItem> pictures, int type) {
        this.pictures = pictures;
        this.context = context;
        this.pictureType = type;
        inflater = LayoutInflater.from(context);
    }

    public static View.OnClickListener getItemClickListener(PictureChooseAdapter adapter) {
        return adapter.clickListener;
    }

    // The delete icon reports the clicked picture; any other view reports its position.
    private void onItemViewClick(View view) {
        Object tag = view.getTag();
        if (view.getId() == R.id.u5) {
            // With no tag or no listener, a delete-icon click falls through and nothing is
            // reported.
            if (tag != null && itemClickListener != null) {
                String tag1 = (String) view.getTag();
                int pic_position = -1;
                // Finds the first entry whose path equals the tag; when paths are duplicated, the
                // first one wins.
                for (int i = 0; i < pictures.size(); i++) {
                    if (TextUtils.equals(tag1, pictures.get(i).path)) {
                        pic_position = i;
                        break;
                    }
                }

                ImageItem item = pictures.get(pic_position);

                // Entries whose path is empty get no delete callback.
                if (!TextUtils.isEmpty(item.getPath())) {
                    itemClickListener.onDeleteClick(item, pic_position);
                }
                return;
            }
        } else {
            if (itemClickListener != null) {

                if (tag != null) {
                    String tag1 = (String) view.getTag();
                    // pic_position stays -1 when no path matches the tag, and that value is passed
                    // on as it is.
                    int pic_position = -1;
                    for (int i = 0; i < pictures.size(); i++) {
                        if (TextUtils.equals(tag1, pictures.get(i).path)) {
                            pic_position = i;
                            break;
                        }
                    }
                    itemClickListener.onItemClick(pictures, pic_position, false);
                } else {
                    // A row whose path is null gets a null tag in bind and reports the last index,
                    // for example 3 in a list of 4; an empty list gives -1.
                    itemClickListener.onItemClick(pictures, pictures.size() - 1, false);
                }
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.bind(pictures.get(position), position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from layout j4 without being attached; RecyclerView attaches it
        // itself.
        return new Vh(inflater.inflate(R.layout.j4, parent, false));
    }

    public void setPictureChooseListener(OnPictureChooseItemClickListener<ImageItem> listener) {
        this.itemClickListener = listener;
    }

    public void setDeleteMode(boolean isDelete) {
        deleteMode = isDelete;
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Nothing may be dropped onto a last entry whose path is empty, so that entry stays at the
        // end.
        if (toPosition == pictures.size() - 1 && TextUtils.isEmpty(pictures.get(toPosition).path)) {
            return;
        }
        // The item is moved before notifyItemMoved so the data matches the move the RecyclerView
        // animates, over any distance.
        pictures.add(toPosition, pictures.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Swipe dismiss is ignored, so the list and the display stay unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onDragClear(RecyclerView.ViewHolder viewHolder) {
        // Restores the 1.05 scale set by onDragStart, so a recycled view is not reused while
        // enlarged.
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }

    @Override
    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.05f);
        viewHolder.itemView.setScaleY(1.05f);
    }

    /**
     * onItemClick receives the whole list plus an index, and this adapter always passes isVideo as
     * false.
     */
    public interface OnPictureChooseItemClickListener<T> {
        void onItemClick(List<T> items, int position, boolean isVideo);

        void onDeleteClick(T pic, int position);
    }

    public class Vh extends RecyclerView.ViewHolder {
        public ImageView picture, deleteIcon;
        public ConstraintLayout container;
        public LinearLayout addLayout;

        public Vh(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.A2);
            addLayout = itemView.findViewById(com.evdavo.biz.R.id.g1);
            container = itemView.findViewById(R.id.Nf);
            deleteIcon = itemView.findViewById(R.id.u5);
            // showAddButton is read when the holder is created. A later change reaches only rows
            // that are bound again and have an empty path.
            if (showAddButton) {
                addLayout.setVisibility(View.VISIBLE);
            } else {
                addLayout.setVisibility(View.GONE);
            }
            // Both views share the click handler, which tells them apart by view id.
            // NoDoubleClickListener with its default delay wraps each of them.
            ExtKt.setNoDoubleClickListener(deleteIcon, NoDoubleClickListener.DEFAULT_CLICK_DELAY, getItemClickListener(PictureChooseAdapter.this));
            ExtKt.setNoDoubleClickListener(itemView, NoDoubleClickListener.DEFAULT_CLICK_DELAY, getItemClickListener(PictureChooseAdapter.this));
        }

        public void bind(ImageItem bean, final int pos) {
            // The tags hold the path rather than pos, so a click still finds the right entry after
            // drags have moved items without rebinding them.
            deleteIcon.setTag(bean.path);
            itemView.setTag(bean.path);
            // A non-empty path shows the picture. An empty one shows a fixed image with no delete
            // icon.
            if (!TextUtils.isEmpty(bean.getPath())) {
                addLayout.setVisibility(View.GONE);
                // The delete icon appears only for a row with a real picture while deleteMode is
                // on.
                if (deleteMode) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }
                GlideUtilKt.loadRoundedDrawableImage(context, bean.getPath(), picture);
            } else {
                if (showAddButton) {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    addLayout.setVisibility(View.GONE);
                }
                Glide.with(context).load(R.mipmap.R7).into(picture);
                deleteIcon.setVisibility(View.GONE);
            }
        }
    }
}
