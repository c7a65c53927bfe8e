/*
 * Gives typed, final references to the fifteen views of a header layout whose root is a
 * LinearLayout. inflate inflates the layout, optionally attaches the root to a parent, and passes
 * it to bind; bind can also be called directly on an already inflated view. bind searches the
 * root's descendants for fourteen required IDs in a fixed order. It stops at the first ID not
 * found and throws with its resource name, and builds the object only when every lookup succeeded.
 * Several fields use com.hjq.shape view classes, so the layout must declare those classes, or
 * subclasses, at those IDs.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HorizontalAutoFitLayout2;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * Meets the ViewBinding contract through the private rootView field; every public field is final
 * and non-null once an instance exists.
 */
public final class MainHeadViewLayoutNewNewBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout clDocumentContent;

    /**
     * The view at this ID must be a ShapeLinearLayout, since the cast in bind checks the declared
     * type and not the field name.
     */
    @NonNull
    public final ShapeLinearLayout clDocumentEmpty;

    @NonNull
    public final HorizontalAutoFitLayout2 hsView;

    /**
     * Same object as rootView; it is filled by casting the root, not by a child lookup.
     */
    @NonNull
    public final LinearLayout mainHeaderRootLayout;

    @NonNull
    public final RounderImageView stateImageView;

    @NonNull
    public final StateLayout stateLayoutFateContent;

    @NonNull
    public final TextView tvCheckContents;

    @NonNull
    public final ShapeTextView tvCreateDocument;

    @NonNull
    public final TextView tvFateContent;

    @NonNull
    public final TextView tvLunarDate;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final ShapeView viewLine;

    @NonNull
    public final ShapeView yearBg;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private MainHeadViewLayoutNewNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeConstraintLayout clDocumentContent,
            @NonNull ShapeLinearLayout clDocumentEmpty,
            @NonNull HorizontalAutoFitLayout2 hsView,
            @NonNull LinearLayout mainHeaderRootLayout,
            @NonNull RounderImageView stateImageView,
            @NonNull StateLayout stateLayoutFateContent,
            @NonNull TextView tvCheckContents,
            @NonNull ShapeTextView tvCreateDocument,
            @NonNull TextView tvFateContent,
            @NonNull TextView tvLunarDate,
            @NonNull TextView tvMonthDay,
            @NonNull TextView tvWeek,
            @NonNull TextView tvYear,
            @NonNull ShapeView viewLine,
            @NonNull ShapeView yearBg
    ) {
        this.rootView = rootView;
        this.clDocumentContent = clDocumentContent;
        this.clDocumentEmpty = clDocumentEmpty;
        this.hsView = hsView;
        this.mainHeaderRootLayout = mainHeaderRootLayout;
        this.stateImageView = stateImageView;
        this.stateLayoutFateContent = stateLayoutFateContent;
        this.tvCheckContents = tvCheckContents;
        this.tvCreateDocument = tvCreateDocument;
        this.tvFateContent = tvFateContent;
        this.tvLunarDate = tvLunarDate;
        this.tvMonthDay = tvMonthDay;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
        this.viewLine = viewLine;
        this.yearBg = yearBg;
    }

    /**
     * Returns the inflated layout's top-level LinearLayout, which callers add to their own view
     * hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Typed as LinearLayout so getRoot can return that narrower type instead of View.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes are not applied
     * until it gets a parent.
     */
    @NonNull
    public static MainHeadViewLayoutNewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHeadViewLayoutNewNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here so that the inflater returns the layout root, not the
        // parent; attaching is done just below, so bind gets the right view.
        View root = inflater.inflate(R.layout.V4, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first absent ID, or a ClassCastException when a
     * view or the root is of a different class than its field.
     */
    @NonNull
    public static MainHeadViewLayoutNewNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break jumps to the code after this block with id still set to the ID that failed,
        // which is why id is assigned before each search.
        missingId: {
            id = R.id.g1;
            // findChildViewById looks only among rootView's descendants and returns null when no
            // view carries the ID.
            ShapeConstraintLayout clDocumentContent = ViewBindings.findChildViewById(rootView, id);
            if (clDocumentContent == null) {
                break missingId;
            }

            id = R.id.U0;
            ShapeLinearLayout clDocumentEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clDocumentEmpty == null) {
                break missingId;
            }

            id = R.id.F4;
            HorizontalAutoFitLayout2 hsView = ViewBindings.findChildViewById(rootView, id);
            if (hsView == null) {
                break missingId;
            }

            // Cast rather than looked up, because the lookups search only descendants of rootView;
            // this fails with a ClassCastException if the root is not a LinearLayout.
            LinearLayout mainHeaderRootLayout = (LinearLayout) rootView;
            id = R.id.rh;
            RounderImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
            if (stateImageView == null) {
                break missingId;
            }

            id = R.id.uh;
            StateLayout stateLayoutFateContent = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutFateContent == null) {
                break missingId;
            }

            id = R.id.fk;
            TextView tvCheckContents = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckContents == null) {
                break missingId;
            }

            id = R.id.Mk;
            ShapeTextView tvCreateDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateDocument == null) {
                break missingId;
            }

            id = R.id.sl;
            TextView tvFateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFateContent == null) {
                break missingId;
            }

            id = R.id.ym;
            TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarDate == null) {
                break missingId;
            }

            id = R.id.gn;
            TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.eq;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.oq;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.or;
            ShapeView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.ks;
            ShapeView yearBg = ViewBindings.findChildViewById(rootView, id);
            if (yearBg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; rootView fills both the root
            // and mainHeaderRootLayout.
            return new MainHeadViewLayoutNewNewBinding((LinearLayout) rootView, clDocumentContent,
                    clDocumentEmpty, hsView, mainHeaderRootLayout, stateImageView,
                    stateLayoutFateContent, tvCheckContents, tvCreateDocument, tvFateContent,
                    tvLunarDate, tvMonthDay, tvWeek, tvYear, viewLine, yearBg);
        }
        // Example: if the lookups for clDocumentContent and clDocumentEmpty succeed but the one
        // for hsView fails, id holds R.id.F4 and the message shows its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no half-filled binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
