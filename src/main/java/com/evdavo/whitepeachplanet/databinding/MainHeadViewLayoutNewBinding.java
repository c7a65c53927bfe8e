/*
 * Gives typed, final references to the views of one layout, so callers can use them without
 * repeated findViewById calls. An instance comes from inflate, which inflates the layout and hands
 * its root to bind. It can also come from bind called on a view that is already inflated. bind
 * looks up every required child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name, so an instance exists only when all twenty-nine child
 * views were found. The root itself must be a ConstraintLayout, since bind casts it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HorizontalAutoFitLayout2;
import com.evdavo.whitepeachplanet.view.NoPaddingTextView;
import com.evdavo.whitepeachplanet.view.RounderImageView;

/**
 * Meets the ViewBinding contract through the private rootView field. Once construction succeeds,
 * every public field is final and non-null, so callers need no null checks on them.
 */
public final class MainHeadViewLayoutNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clDocumentEmpty;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView feedbackImage;

    /**
     * Typed as the app's own HorizontalAutoFitLayout2, so the view at this ID must be that class
     * or a subclass; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final HorizontalAutoFitLayout2 hsView;

    @NonNull
    public final ImageView imgMainReport;

    @NonNull
    public final ImageView ivDivider;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivInnerTitle;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Refers to the same object as rootView, not to a child; bind fills it by casting the root
     * instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout mainHeaderRootLayout;

    @NonNull
    public final ImageView redeemImage;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final RounderImageView stateImageView;

    @NonNull
    public final StateLayout stateLayoutMain;

    @NonNull
    public final TextView textViewWeekEn;

    @NonNull
    public final TextView textviewWeekCn;

    /**
     * Declared as AppCompatTextView rather than TextView, so a plain TextView at this ID would
     * fail the implicit cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvCheckContents;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvDocumentName;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final AppCompatTextView tvFateContent;

    @NonNull
    public final NoPaddingTextView tvFateDate;

    @NonNull
    public final NoPaddingTextView tvFateDay;

    @NonNull
    public final TextView tvFortuneLunar;

    @NonNull
    public final TextView tvRedeem;

    /**
     * Declared as plain View, so any widget class at this ID binds without a type mismatch, but
     * callers get only View methods on it.
     */
    @NonNull
    public final View viewFortuneDetail;

    @NonNull
    public final ImageView wishImage;

    @NonNull
    public final ImageView ysImage;

    /**
     * Private, so bind is the only way to build an instance, which guarantees every argument was
     * found and is non-null; bind passes the arguments in this same order.
     */
    private MainHeadViewLayoutNewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clDocumentEmpty,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ImageView feedbackImage,
            @NonNull HorizontalAutoFitLayout2 hsView,
            @NonNull ImageView imgMainReport,
            @NonNull ImageView ivDivider,
            @NonNull ImageView ivEmpty,
            @NonNull ImageView ivInnerTitle,
            @NonNull ImageView ivLine,
            @NonNull LinearLayout llEmpty,
            @NonNull ConstraintLayout mainHeaderRootLayout,
            @NonNull ImageView redeemImage,
            @NonNull RecyclerView rvView,
            @NonNull RounderImageView stateImageView,
            @NonNull StateLayout stateLayoutMain,
            @NonNull TextView textViewWeekEn,
            @NonNull TextView textviewWeekCn,
            @NonNull AppCompatTextView tvCheckContents,
            @NonNull TextView tvCreate,
            @NonNull TextView tvDocumentName,
            @NonNull TextView tvEmpty,
            @NonNull AppCompatTextView tvFateContent,
            @NonNull NoPaddingTextView tvFateDate,
            @NonNull NoPaddingTextView tvFateDay,
            @NonNull TextView tvFortuneLunar,
            @NonNull TextView tvRedeem,
            @NonNull View viewFortuneDetail,
            @NonNull ImageView wishImage,
            @NonNull ImageView ysImage
    ) {
        // Only assigns references; no view is configured here, so building the binding has no
        // visible effect on the layout.
        this.rootView = rootView;
        this.clContent = clContent;
        this.clDocumentEmpty = clDocumentEmpty;
        this.constraintLayout2 = constraintLayout2;
        this.feedbackImage = feedbackImage;
        this.hsView = hsView;
        this.imgMainReport = imgMainReport;
        this.ivDivider = ivDivider;
        this.ivEmpty = ivEmpty;
        this.ivInnerTitle = ivInnerTitle;
        this.ivLine = ivLine;
        this.llEmpty = llEmpty;
        this.mainHeaderRootLayout = mainHeaderRootLayout;
        this.redeemImage = redeemImage;
        this.rvView = rvView;
        this.stateImageView = stateImageView;
        this.stateLayoutMain = stateLayoutMain;
        this.textViewWeekEn = textViewWeekEn;
        this.textviewWeekCn = textviewWeekCn;
        this.tvCheckContents = tvCheckContents;
        this.tvCreate = tvCreate;
        this.tvDocumentName = tvDocumentName;
        this.tvEmpty = tvEmpty;
        this.tvFateContent = tvFateContent;
        this.tvFateDate = tvFateDate;
        this.tvFateDay = tvFateDay;
        this.tvFortuneLunar = tvFortuneLunar;
        this.tvRedeem = tvRedeem;
        this.viewFortuneDetail = viewFortuneDetail;
        this.wishImage = wishImage;
        this.ysImage = ysImage;
    }

    /**
     * Returns the top-level view of the inflated layout, which is the view to add to a window or
     * parent and the same object as mainHeaderRootLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Backs getRoot and is typed as ConstraintLayout, so getRoot can return that narrower type
     * instead of View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
     * LayoutParams until some parent adopts it.
     */
    @NonNull
    public static MainHeadViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used to build LayoutParams for the root and, when attachToParent is
     * true, as the container the root is added to.
     */
    @NonNull
    public static MainHeadViewLayoutNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here so that the inflater returns the layout's own root
        // rather than the parent; attaching is done by hand below, so bind always receives the
        // right view.
        View root = inflater.inflate(R.layout.U4, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after any attach, so the views are already in the parent's hierarchy when
        // the caller receives them.
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first absent ID. Throws a ClassCastException if a
     * found view, or the root, has a different class than its field.
     */
    @NonNull
    public static MainHeadViewLayoutNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each break leaves this block with id still holding the ID just searched, which is why id
        // is set before every lookup: the code after the block uses it to name the missing view.
        missingId: {
            id = R.id.T0;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has this ID.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.U0;
            ConstraintLayout clDocumentEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clDocumentEmpty == null) {
                break missingId;
            }

            id = R.id.m2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.z3;
            ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImage == null) {
                break missingId;
            }

            id = R.id.F4;
            HorizontalAutoFitLayout2 hsView = ViewBindings.findChildViewById(rootView, id);
            if (hsView == null) {
                break missingId;
            }

            id = R.id.T4;
            ImageView imgMainReport = ViewBindings.findChildViewById(rootView, id);
            if (imgMainReport == null) {
                break missingId;
            }

            id = R.id.m6;
            ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.r6;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.M6;
            ImageView ivInnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivInnerTitle == null) {
                break missingId;
            }

            id = R.id.Q6;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.S8;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the lookups skip rootView itself;
            // it needs no null check, since bind's parameter is non-null.
            ConstraintLayout mainHeaderRootLayout = (ConstraintLayout) rootView;
            id = R.id.af;
            ImageView redeemImage = ViewBindings.findChildViewById(rootView, id);
            if (redeemImage == null) {
                break missingId;
            }

            id = R.id.wg;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.rh;
            RounderImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
            if (stateImageView == null) {
                break missingId;
            }

            id = R.id.ph;
            StateLayout stateLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutMain == null) {
                break missingId;
            }

            id = R.id.Vh;
            TextView textViewWeekEn = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekEn == null) {
                break missingId;
            }

            id = R.id.bi;
            TextView textviewWeekCn = ViewBindings.findChildViewById(rootView, id);
            if (textviewWeekCn == null) {
                break missingId;
            }

            id = R.id.fk;
            AppCompatTextView tvCheckContents = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckContents == null) {
                break missingId;
            }

            id = R.id.Mi;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.fl;
            TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentName == null) {
                break missingId;
            }

            id = R.id.nl;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.Pi;
            AppCompatTextView tvFateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFateContent == null) {
                break missingId;
            }

            id = R.id.Qi;
            NoPaddingTextView tvFateDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFateDate == null) {
                break missingId;
            }

            id = R.id.Ri;
            NoPaddingTextView tvFateDay = ViewBindings.findChildViewById(rootView, id);
            if (tvFateDay == null) {
                break missingId;
            }

            id = R.id.Ui;
            TextView tvFortuneLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvFortuneLunar == null) {
                break missingId;
            }

            id = R.id.dj;
            TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeem == null) {
                break missingId;
            }

            id = R.id.Lq;
            // Needs no cast beyond View, so this lookup can fail only by returning null.
            View viewFortuneDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewFortuneDetail == null) {
                break missingId;
            }

            id = R.id.is;
            ImageView wishImage = ViewBindings.findChildViewById(rootView, id);
            if (wishImage == null) {
                break missingId;
            }

            id = R.id.ls;
            ImageView ysImage = ViewBindings.findChildViewById(rootView, id);
            if (ysImage == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeeded; rootView is passed twice, once
            // as the root and once as mainHeaderRootLayout.
            return new MainHeadViewLayoutNewBinding((ConstraintLayout) rootView, clContent,
                    clDocumentEmpty, constraintLayout2, feedbackImage, hsView, imgMainReport,
                    ivDivider, ivEmpty, ivInnerTitle, ivLine, llEmpty, mainHeaderRootLayout,
                    redeemImage, rvView, stateImageView, stateLayoutMain, textViewWeekEn,
                    textviewWeekCn, tvCheckContents, tvCreate, tvDocumentName, tvEmpty,
                    tvFateContent, tvFateDate, tvFateDay, tvFortuneLunar, tvRedeem,
                    viewFortuneDetail, wishImage, ysImage);
        }
        // Example: if the first three lookups succeed and the one for feedbackImage fails, id
        // still holds R.id.z3 and the message carries that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned, so a layout that lacks any required view fails here
        // at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
