/*
 * Binds the guide step layout R.layout.g0 to typed final fields: an icon, title and subtitle
 * texts, three DocumentInfoItemView rows and a GenderSelectView. The inflate overloads only
 * produce the root view and pass it to bind, the one place that resolves children. bind checks
 * seven IDs in a fixed order and constructs the binding only once all seven are found. The fields
 * are set once in the constructor and never reassigned, so a binding stays tied to the view tree
 * it was built from.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView;
import com.evdavo.whitepeachplanet.ui.widget.GenderSelectView;

public final class ItemGuideBirthdayGenderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final DocumentInfoItemView itemBirthday;

    @NonNull
    public final DocumentInfoItemView itemOther;

    @NonNull
    public final GenderSelectView genderSelect;

    @NonNull
    public final DocumentInfoItemView itemLast;

    public ItemGuideBirthdayGenderBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull DocumentInfoItemView itemBirthday,
            @NonNull DocumentInfoItemView itemOther, @NonNull GenderSelectView genderSelect,
            @NonNull DocumentInfoItemView itemLast) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemBirthday = itemBirthday;
        this.itemOther = itemOther;
        this.genderSelect = genderSelect;
        this.itemLast = itemLast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideBirthdayGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideBirthdayGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than the
        // parent; when attachToParent is true that root is then added with addView, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.g0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideBirthdayGenderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The lookup order decides which ID is reported: if both the icon and the title were
            // absent, the break happens at R.id.J0 and only that name appears in the message.
            id = R.id.J0;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.W2;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Y2;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.V3;
            DocumentInfoItemView itemBirthday = ViewBindings.findChildViewById(rootView, id);
            if (itemBirthday == null) {
                break missingId;
            }

            id = R.id.b4;
            DocumentInfoItemView itemOther = ViewBindings.findChildViewById(rootView, id);
            if (itemOther == null) {
                break missingId;
            }

            id = R.id.d4;
            // The generic lookup is cast to the declared type on assignment, so a view at R.id.d4
            // that is not a GenderSelectView throws ClassCastException instead of taking the
            // missing-view path.
            GenderSelectView genderSelect = ViewBindings.findChildViewById(rootView, id);
            if (genderSelect == null) {
                break missingId;
            }

            id = R.id.j4;
            DocumentInfoItemView itemLast = ViewBindings.findChildViewById(rootView, id);
            if (itemLast == null) {
                break missingId;
            }

            // rootView is cast unchecked, so a root that is not a ConstraintLayout fails here even
            // after every child was found.
            return new ItemGuideBirthdayGenderBinding((ConstraintLayout) rootView, icon, titleText,
                    subtitleText, itemBirthday, itemOther, genderSelect, itemLast);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
