/*
 * Maps layout resource ids to the data-binding classes that wrap inflated views, and maps view
 * tags back to layout ids. A static SparseIntArray turns R.layout values into internal ids from 1
 * to 42; getDataBinder switches on that id, checks that the root view's tag names the expected
 * layout, and constructs the matching BindingImpl class. getLayoutId and convertBrIdToString read
 * two tables kept in nested holder classes, which are built on first use. collectDependencies
 * names two further mappers to consult for layouts this one does not know. In this class the
 * tables are filled once in static initialisers and only read after that.
 */
package com.evdavo.biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.databinding.ActivityBizEditNameBindingImpl;
import com.evdavo.biz.databinding.ActivityComplaintBindingImpl;
import com.evdavo.biz.databinding.ActivityComplaintContentBindingImpl;
import com.evdavo.biz.databinding.ActivityDocumentCreateBindingImpl;
import com.evdavo.biz.databinding.ActivityDocumentListBindingImpl;
import com.evdavo.biz.databinding.ActivityEditPhoneBindingImpl;
import com.evdavo.biz.databinding.ActivityLogBindingImpl;
import com.evdavo.biz.databinding.ActivityLoginBindingImpl;
import com.evdavo.biz.databinding.ActivityLoginGuideBindingImpl;
import com.evdavo.biz.databinding.ActivitySuggestionBindingImpl;
import com.evdavo.biz.databinding.ActivityVerifyCodeBindingImpl;
import com.evdavo.biz.databinding.ActivityWelcomeBindingImpl;
import com.evdavo.biz.databinding.AdapterComplaintBindingImpl;
import com.evdavo.biz.databinding.ActivityEditPhoneCodeBindingImpl;
import com.evdavo.biz.databinding.DialogAddressPickerBindingImpl;
import com.evdavo.biz.databinding.DialogCommonBindingImpl;
import com.evdavo.biz.databinding.DialogDateTimePickerBindingImpl;
import com.evdavo.biz.databinding.DialogFortuneBuffBindingImpl;
import com.evdavo.biz.databinding.DialogFortuneDetailBindingImpl;
import com.evdavo.biz.databinding.DialogRelationPickerBindingImpl;
import com.evdavo.biz.databinding.DialogReportWindowBindingImpl;
import com.evdavo.biz.databinding.DialogSolarLunarPickerBindingImpl;
import com.evdavo.biz.databinding.DialogVivoBindingImpl;
import com.evdavo.biz.databinding.EmptyFortuneRecordBindingImpl;
import com.evdavo.biz.databinding.FragmentAiChatBindingImpl;
import com.evdavo.biz.databinding.FragmentDocumentListBindingImpl;
import com.evdavo.biz.databinding.FragmentFortuneBindingImpl;
import com.evdavo.biz.databinding.FragmentFortuneNoAnimBindingImpl;
import com.evdavo.biz.databinding.FragmentFortuneTodayBindingImpl;
import com.evdavo.biz.databinding.ItemDialogSimpleTextBindingImpl;
import com.evdavo.biz.databinding.ItemFortuneAnalysisNewBindingImpl;
import com.evdavo.biz.databinding.PopAiMultiBindingImpl;
import com.evdavo.biz.databinding.PopupDocumentEditBindingImpl;
import com.evdavo.biz.databinding.ViewAuthCodeBindingImpl;
import com.evdavo.biz.databinding.ViewDatePickerIndicatorBindingImpl;
import com.evdavo.biz.databinding.ViewDocumentCardBindingImpl;
import com.evdavo.biz.databinding.ViewDocumentInfoBindingImpl;
import com.evdavo.biz.databinding.ViewFortuneCardBindingImpl;
import com.evdavo.biz.databinding.ViewFortuneCardProBindingImpl;
import com.evdavo.biz.databinding.ViewGenderSelectBindingImpl;
import com.evdavo.biz.databinding.ViewLunarDateTimePickerBindingImpl;
import com.evdavo.biz.databinding.ViewSolarDateTimePickerBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module's layouts. A null binding or a 0 layout
 * id from its methods means the layout or tag is not one of this module's, not that something
 * failed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout. Each constant is also a case label in the switch,
   * so the values must stay distinct; a duplicate would not compile.
   */
  private static final int LAYOUT_ACTIVITYBIZEDITNAME = 1;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 2;

  private static final int LAYOUT_ACTIVITYCOMPLAINTCONTENT = 3;

  private static final int LAYOUT_ACTIVITYDOCUMENTCREATE = 4;

  private static final int LAYOUT_ACTIVITYDOCUMENTLIST = 5;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 6;

  private static final int LAYOUT_ACTIVITYLOG = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGINGUIDE = 9;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 10;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 11;

  private static final int LAYOUT_ACTIVITYWELCOME = 12;

  private static final int LAYOUT_ADAPTERCOMPLAINT = 13;

  /**
   * Named after the layout file biz_activity_edit_phone_code, while the binding its case builds is
   * ActivityEditPhoneCodeBindingImpl. The name of the class does not follow from the name of the
   * layout, so renaming either one means editing the matching case by hand.
   */
  private static final int LAYOUT_BIZACTIVITYEDITPHONECODE = 14;

  private static final int LAYOUT_DIALOGADDRESSPICKER = 15;

  private static final int LAYOUT_DIALOGCOMMON = 16;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 17;

  private static final int LAYOUT_DIALOGFORTUNEBUFF = 18;

  private static final int LAYOUT_DIALOGFORTUNEDETAIL = 19;

  private static final int LAYOUT_DIALOGRELATIONPICKER = 20;

  private static final int LAYOUT_DIALOGREPORTWINDOW = 21;

  private static final int LAYOUT_DIALOGSOLARLUNARPICKER = 22;

  private static final int LAYOUT_DIALOGVIVO = 23;

  private static final int LAYOUT_EMPTYFORTUNERECORD = 24;

  private static final int LAYOUT_FRAGMENTAICHAT = 25;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 26;

  private static final int LAYOUT_FRAGMENTFORTUNE = 27;

  private static final int LAYOUT_FRAGMENTFORTUNENOANIM = 28;

  private static final int LAYOUT_FRAGMENTFORTUNETODAY = 29;

  private static final int LAYOUT_ITEMDIALOGSIMPLETEXT = 30;

  private static final int LAYOUT_ITEMFORTUNEANALYSISNEW = 31;

  private static final int LAYOUT_POPAIMULTI = 32;

  private static final int LAYOUT_POPUPDOCUMENTEDIT = 33;

  private static final int LAYOUT_VIEWAUTHCODE = 34;

  private static final int LAYOUT_VIEWDATEPICKERINDICATOR = 35;

  private static final int LAYOUT_VIEWDOCUMENTCARD = 36;

  private static final int LAYOUT_VIEWDOCUMENTINFO = 37;

  private static final int LAYOUT_VIEWFORTUNECARD = 38;

  private static final int LAYOUT_VIEWFORTUNECARDPRO = 39;

  private static final int LAYOUT_VIEWGENDERSELECT = 40;

  private static final int LAYOUT_VIEWLUNARDATETIMEPICKER = 41;

  private static final int LAYOUT_VIEWSOLARDATETIMEPICKER = 42;

  /**
   * Keyed by R.layout resource values, valued by the internal ids above. The constructor argument
   * is only the initial capacity. More than 42 puts follow, because several internal ids are
   * registered under two R.layout fields, and the array grows to hold the extra keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once, when the class is initialised. If two fields listed for one internal id hold the
    // same resource value, the later put overwrites that key with the same id, so nothing changes.
    // If their values differ, both resource ids lead to the same binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.a, LAYOUT_ACTIVITYBIZEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    // activity_complaint is registered under two R.layout fields, and both map to
    // LAYOUT_ACTIVITYCOMPLAINT. InnerLayoutIdLookup maps its tag back to b only, so getLayoutId
    // never returns the value of activity_complaint.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.b, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.activity_complaint_content, LAYOUT_ACTIVITYCOMPLAINTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.c, LAYOUT_ACTIVITYCOMPLAINTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.d, LAYOUT_ACTIVITYDOCUMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.activity_document_list, LAYOUT_ACTIVITYDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.f, LAYOUT_ACTIVITYEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.h, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.i, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.j, LAYOUT_ACTIVITYLOGINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // activity_welcome also has two fields. Here the reverse table keeps the long-named field,
    // activity_welcome, rather than p, so the choice of field differs from layout to layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.p, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.adapter_complaint, LAYOUT_ADAPTERCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.q, LAYOUT_ADAPTERCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.g, LAYOUT_BIZACTIVITYEDITPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.dialog_address_picker, LAYOUT_DIALOGADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.t, LAYOUT_DIALOGADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.u, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.v, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.w, LAYOUT_DIALOGFORTUNEBUFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.x, LAYOUT_DIALOGFORTUNEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.dialog_relation_picker, LAYOUT_DIALOGRELATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.dialog_report_window, LAYOUT_DIALOGREPORTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.dialog_solar_lunar_picker, LAYOUT_DIALOGSOLARLUNARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.G, LAYOUT_DIALOGVIVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.I, LAYOUT_EMPTYFORTUNERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.J, LAYOUT_FRAGMENTAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.K, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.L, LAYOUT_FRAGMENTFORTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.M, LAYOUT_FRAGMENTFORTUNENOANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.N, LAYOUT_FRAGMENTFORTUNETODAY);
    // Second key for LAYOUT_FRAGMENTFORTUNETODAY. A layoutId equal to either field reaches the
    // same case, which accepts only the tag layout/fragment_fortune_today_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.fragment_fortune_today, LAYOUT_FRAGMENTFORTUNETODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.Z, LAYOUT_ITEMDIALOGSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.e0, LAYOUT_ITEMFORTUNEANALYSISNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.pop_ai_multi, LAYOUT_POPAIMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.popup_document_edit, LAYOUT_POPUPDOCUMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.r0, LAYOUT_VIEWAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.s0, LAYOUT_VIEWDATEPICKERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.t0, LAYOUT_VIEWDOCUMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_document_card, LAYOUT_VIEWDOCUMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.u0, LAYOUT_VIEWDOCUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_document_info, LAYOUT_VIEWDOCUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.v0, LAYOUT_VIEWFORTUNECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_fortune_card, LAYOUT_VIEWFORTUNECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_fortune_card_pro, LAYOUT_VIEWFORTUNECARDPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.w0, LAYOUT_VIEWFORTUNECARDPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_gender_select, LAYOUT_VIEWGENDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.x0, LAYOUT_VIEWGENDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_lunar_date_time_picker, LAYOUT_VIEWLUNARDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.y0, LAYOUT_VIEWLUNARDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.A0, LAYOUT_VIEWSOLARDATETIMEPICKER);
    // Last entry. A layout added to this module needs a new internal id constant, a put here, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the put or the case,
    // getDataBinder returns null for it; without the tag entry, getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdavo.biz.R.layout.view_solar_date_time_picker, LAYOUT_VIEWSOLARDATETIMEPICKER);
  }

  /**
   * Builds the binding for a layout with one root view. Example: a layoutId equal to
   * R.layout.activity_complaint maps to 2. The view's tag must then equal
   * layout/activity_complaint_0, and the result is a new ActivityComplaintBindingImpl. A layoutId
   * not in the table maps to 0, and the method returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and no constant uses 0, so any value above 0
    // marks a layout owned by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views of other modules'
      // layouts therefore return null and never reach the null-tag check below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error, not a miss. It throws, where an
        // unknown layout returns null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, ending in _0, and throws
      // IllegalArgumentException for any other tag. A tag that is not a String also fails, because
      // String.equals returns false for other types.
      switch(localizedLayoutId) {
        // For this case, a view tagged layout/activity_biz_edit_name_0 yields an
        // ActivityBizEditNameBindingImpl built from the given component and view. Every case below
        // follows the same pattern with its own tag and class.
        case  LAYOUT_ACTIVITYBIZEDITNAME: {
          if ("layout/activity_biz_edit_name_0".equals(tag)) {
            return new ActivityBizEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biz_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTCONTENT: {
          if ("layout/activity_complaint_content_0".equals(tag)) {
            return new ActivityComplaintContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTCREATE: {
          if ("layout/activity_document_create_0".equals(tag)) {
            return new ActivityDocumentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTLIST: {
          if ("layout/activity_document_list_0".equals(tag)) {
            return new ActivityDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHONE: {
          if ("layout/activity_edit_phone_0".equals(tag)) {
            return new ActivityEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOG: {
          if ("layout/activity_log_0".equals(tag)) {
            return new ActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINGUIDE: {
          if ("layout/activity_login_guide_0".equals(tag)) {
            return new ActivityLoginGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMPLAINT: {
          if ("layout/adapter_complaint_0".equals(tag)) {
            return new AdapterComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_complaint is invalid. Received: " + tag);
        }
        // The tag checked here keeps the biz_ prefix from the layout file name, so a view inflated
        // from that layout is tagged layout/biz_activity_edit_phone_code_0.
        case  LAYOUT_BIZACTIVITYEDITPHONECODE: {
          if ("layout/biz_activity_edit_phone_code_0".equals(tag)) {
            return new ActivityEditPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_edit_phone_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRESSPICKER: {
          if ("layout/dialog_address_picker_0".equals(tag)) {
            return new DialogAddressPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATETIMEPICKER: {
          if ("layout/dialog_date_time_picker_0".equals(tag)) {
            return new DialogDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORTUNEBUFF: {
          if ("layout/dialog_fortune_buff_0".equals(tag)) {
            return new DialogFortuneBuffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fortune_buff is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORTUNEDETAIL: {
          if ("layout/dialog_fortune_detail_0".equals(tag)) {
            return new DialogFortuneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fortune_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELATIONPICKER: {
          if ("layout/dialog_relation_picker_0".equals(tag)) {
            return new DialogRelationPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_relation_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTWINDOW: {
          if ("layout/dialog_report_window_0".equals(tag)) {
            return new DialogReportWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSOLARLUNARPICKER: {
          if ("layout/dialog_solar_lunar_picker_0".equals(tag)) {
            return new DialogSolarLunarPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_solar_lunar_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIVO: {
          if ("layout/dialog_vivo_0".equals(tag)) {
            return new DialogVivoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vivo is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFORTUNERECORD: {
          if ("layout/empty_fortune_record_0".equals(tag)) {
            return new EmptyFortuneRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_fortune_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICHAT: {
          if ("layout/fragment_ai_chat_0".equals(tag)) {
            return new FragmentAiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTLIST: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new FragmentDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNE: {
          if ("layout/fragment_fortune_0".equals(tag)) {
            return new FragmentFortuneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTUNENOANIM: {
          if ("layout/fragment_fortune_no_anim_0".equals(tag)) {
            return new FragmentFortuneNoAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_no_anim is invalid. Received: " + tag);
        }
        // Reached from either R.layout field registered for fragment_fortune_today. Both fields
        // require the same tag and produce the same binding class.
        case  LAYOUT_FRAGMENTFORTUNETODAY: {
          if ("layout/fragment_fortune_today_0".equals(tag)) {
            return new FragmentFortuneTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fortune_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSIMPLETEXT: {
          if ("layout/item_dialog_simple_text_0".equals(tag)) {
            return new ItemDialogSimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_simple_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORTUNEANALYSISNEW: {
          if ("layout/item_fortune_analysis_new_0".equals(tag)) {
            return new ItemFortuneAnalysisNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fortune_analysis_new is invalid. Received: " + tag);
        }
        case  LAYOUT_POPAIMULTI: {
          if ("layout/pop_ai_multi_0".equals(tag)) {
            return new PopAiMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_ai_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDOCUMENTEDIT: {
          if ("layout/popup_document_edit_0".equals(tag)) {
            return new PopupDocumentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_document_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTHCODE: {
          if ("layout/view_auth_code_0".equals(tag)) {
            return new ViewAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATEPICKERINDICATOR: {
          if ("layout/view_date_picker_indicator_0".equals(tag)) {
            return new ViewDatePickerIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date_picker_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDOCUMENTCARD: {
          if ("layout/view_document_card_0".equals(tag)) {
            return new ViewDocumentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDOCUMENTINFO: {
          if ("layout/view_document_info_0".equals(tag)) {
            return new ViewDocumentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORTUNECARD: {
          if ("layout/view_fortune_card_0".equals(tag)) {
            return new ViewFortuneCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fortune_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORTUNECARDPRO: {
          if ("layout/view_fortune_card_pro_0".equals(tag)) {
            return new ViewFortuneCardProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fortune_card_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGENDERSELECT: {
          if ("layout/view_gender_select_0".equals(tag)) {
            return new ViewGenderSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gender_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLUNARDATETIMEPICKER: {
          if ("layout/view_lunar_date_time_picker_0".equals(tag)) {
            return new ViewLunarDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lunar_date_time_picker is invalid. Received: " + tag);
        }
        // Last case. There are 42 cases here, one for every internal id from 1 to 42, so any id
        // above 0 returns a binding or throws.
        case  LAYOUT_VIEWSOLARDATETIMEPICKER: {
          if ("layout/view_solar_date_time_picker_0".equals(tag)) {
            return new ViewSolarDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_solar_date_time_picker is invalid. Received: " + tag);
        }
      }
    }
    // Returned only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP, since every id
    // found there has a case that returns or throws.
    return null;
  }

  /**
   * Variant for bindings whose root is an array of views. Only the first view's tag is read, and
   * the layout lookup is the same as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of the first element is read. If that element is null, this line throws
      // NullPointerException, because getTag is called on it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout whose first view has a tag therefore falls through
      // to return null, and one whose first view has no tag throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout value stored for it in InnerLayoutIdLookup.
   * Example: layout/activity_log_0 gives the value of R.layout.h. Null and unknown tags both give
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because HashMap accepts a null key; without it, a null tag would
    // simply miss and also give 0.
    if (tag == null) {
      return 0;
    }
    // This first access initialises InnerLayoutIdLookup. Its map is built when a tag is first
    // resolved, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a BR id in InnerBrLookup. Example: 1 gives data and 2 gives
   * user. Other ids, apart from 0, give null, because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the data-binding library's base-adapters mapper and the
   * mapper of the base package. Fresh instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new evdavo.taobaibai.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Nested static holder. As the JVM initialises a class on its first use, this table is built
     * when convertBrIdToString first runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are BR ids and values are their names. The three puts fill the initial capacity given
      // above.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "user");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is initialised
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per tag, 42 in all. A layout that has two R.layout fields in
     * INTERNAL_LAYOUT_ID_LOOKUP is returned here as only one of them.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the tag that getDataBinder checks for the same layout, and each value here is
      // also a key of INTERNAL_LAYOUT_ID_LOOKUP. Passing the layout id found for a tag back to
      // getDataBinder therefore reaches the case that accepts that tag.
      sKeys.put("layout/activity_biz_edit_name_0", com.evdavo.biz.R.layout.a);
      sKeys.put("layout/activity_complaint_0", com.evdavo.biz.R.layout.b);
      sKeys.put("layout/activity_complaint_content_0", com.evdavo.biz.R.layout.c);
      sKeys.put("layout/activity_document_create_0", com.evdavo.biz.R.layout.d);
      sKeys.put("layout/activity_document_list_0", com.evdavo.biz.R.layout.activity_document_list);
      sKeys.put("layout/activity_edit_phone_0", com.evdavo.biz.R.layout.f);
      sKeys.put("layout/activity_log_0", com.evdavo.biz.R.layout.h);
      sKeys.put("layout/activity_login_0", com.evdavo.biz.R.layout.i);
      sKeys.put("layout/activity_login_guide_0", com.evdavo.biz.R.layout.j);
      sKeys.put("layout/activity_suggestion_0", com.evdavo.biz.R.layout.activity_suggestion);
      sKeys.put("layout/activity_verify_code_0", com.evdavo.biz.R.layout.activity_verify_code);
      sKeys.put("layout/activity_welcome_0", com.evdavo.biz.R.layout.activity_welcome);
      sKeys.put("layout/adapter_complaint_0", com.evdavo.biz.R.layout.adapter_complaint);
      sKeys.put("layout/biz_activity_edit_phone_code_0", com.evdavo.biz.R.layout.g);
      sKeys.put("layout/dialog_address_picker_0", com.evdavo.biz.R.layout.dialog_address_picker);
      sKeys.put("layout/dialog_common_0", com.evdavo.biz.R.layout.u);
      sKeys.put("layout/dialog_date_time_picker_0", com.evdavo.biz.R.layout.v);
      sKeys.put("layout/dialog_fortune_buff_0", com.evdavo.biz.R.layout.w);
      sKeys.put("layout/dialog_fortune_detail_0", com.evdavo.biz.R.layout.x);
      sKeys.put("layout/dialog_relation_picker_0", com.evdavo.biz.R.layout.dialog_relation_picker);
      sKeys.put("layout/dialog_report_window_0", com.evdavo.biz.R.layout.dialog_report_window);
      sKeys.put("layout/dialog_solar_lunar_picker_0", com.evdavo.biz.R.layout.dialog_solar_lunar_picker);
      sKeys.put("layout/dialog_vivo_0", com.evdavo.biz.R.layout.G);
      sKeys.put("layout/empty_fortune_record_0", com.evdavo.biz.R.layout.I);
      sKeys.put("layout/fragment_ai_chat_0", com.evdavo.biz.R.layout.J);
      sKeys.put("layout/fragment_document_list_0", com.evdavo.biz.R.layout.K);
      sKeys.put("layout/fragment_fortune_0", com.evdavo.biz.R.layout.L);
      sKeys.put("layout/fragment_fortune_no_anim_0", com.evdavo.biz.R.layout.M);
      sKeys.put("layout/fragment_fortune_today_0", com.evdavo.biz.R.layout.N);
      sKeys.put("layout/item_dialog_simple_text_0", com.evdavo.biz.R.layout.Z);
      sKeys.put("layout/item_fortune_analysis_new_0", com.evdavo.biz.R.layout.e0);
      sKeys.put("layout/pop_ai_multi_0", com.evdavo.biz.R.layout.pop_ai_multi);
      sKeys.put("layout/popup_document_edit_0", com.evdavo.biz.R.layout.popup_document_edit);
      sKeys.put("layout/view_auth_code_0", com.evdavo.biz.R.layout.r0);
      sKeys.put("layout/view_date_picker_indicator_0", com.evdavo.biz.R.layout.s0);
      sKeys.put("layout/view_document_card_0", com.evdavo.biz.R.layout.t0);
      sKeys.put("layout/view_document_info_0", com.evdavo.biz.R.layout.u0);
      sKeys.put("layout/view_fortune_card_0", com.evdavo.biz.R.layout.v0);
      sKeys.put("layout/view_fortune_card_pro_0", com.evdavo.biz.R.layout.w0);
      sKeys.put("layout/view_gender_select_0", com.evdavo.biz.R.layout.x0);
      sKeys.put("layout/view_lunar_date_time_picker_0", com.evdavo.biz.R.layout.y0);
      // If a tag has no entry here, getLayoutId returns 0 for it, even when getDataBinder would
      // still accept a view carrying that tag.
      sKeys.put("layout/view_solar_date_time_picker_0", com.evdavo.biz.R.layout.view_solar_date_time_picker);
    }
  }
}
