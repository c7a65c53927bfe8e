/*
 * Declares typed handles for dialog_contacts_select: a search field, a SmartRefreshLayout wrapping
 * a contact list, a cancel text view and the app's ContactShowView. It also provides the static
 * bind and inflate entry points. Each overload forwards to ViewDataBinding's bind or
 * inflateInternal with this layout's ID, and the data binding runtime creates the matching
 * concrete subclass. The component-less overloads pass DataBindingUtil's default component. The
 * binding only exposes views; loading contacts, filtering on search input and refresh handling
 * belong to the caller.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.ContactShowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogContactsSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Third-party pull-to-refresh container; its refresh and load-more callbacks must be set by the
   * caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Shows nothing until the caller supplies an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final AppCompatTextView tvSelectCancel;

  /**
   * The app's own view type, kept typed so its methods are callable without a cast.
   */
  @NonNull
  public final ContactShowView viewShowContact;

  /**
   * Invoked by the subclass with views in exactly this parameter order.
   */
  public DialogContactsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, SmartRefreshLayout refreshLayout, RecyclerView rvContacts,
      AppCompatTextView tvSelectCancel, ContactShowView viewShowContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rvContacts = rvContacts;
    this.tvSelectCancel = tvSelectCancel;
    this.viewShowContact = viewShowContact;
  }

  /**
   * The view must be the root of an inflated dialog_contacts_select, since the runtime looks it up
   * by that layout ID.
   */
  public static DialogContactsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogContactsSelectBinding)bind(component, view, R.layout.dialog_contacts_select);
  }

  @Deprecated
  @NonNull
  public static DialogContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogContactsSelectBinding)inflateInternal(inflater, R.layout.dialog_contacts_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContactsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (DialogContactsSelectBinding)inflateInternal(inflater, R.layout.dialog_contacts_select, null, false, component);
  }
}
