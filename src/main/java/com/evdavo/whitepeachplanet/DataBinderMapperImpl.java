/*
 * Maps this module's layout resources to generated data binding classes, so the data binding
 * library can bind an inflated root view. getDataBinder turns an R.layout id into a dense internal
 * id through INTERNAL_LAYOUT_ID_LOOKUP and sends it to one of six switch helpers. Each helper
 * checks the root view's tag against one exact string before it constructs the binding. A second
 * overload binds an array of root views, for four layouts. getLayoutId maps a tag back to an
 * R.layout id through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. The tables are static and are filled in static initializers.
 */
package com.evdavo.whitepeachplanet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.databinding.ActivityAddrecordBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAppErrorBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityArticle1BindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityArticleDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityArticleFollowBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeNewMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeParameterBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeSettingBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolagerChangeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrologerMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityAstrologerPageBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityBaseListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityBrowserHistoryBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityChatBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityCollectionBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityCommentDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityCommonWebviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityComplaintMainContentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityConnectChat2BindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityConnectChatBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityConnectionMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityCreateGroupBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityCustomerServiceBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityEditFavoritesBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityEditIdBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityEditNameBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityEditPhoneCodeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityFortuneTodayWeekBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityGroupBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityGroupInfoBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityGroupManagerBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityGroupMemberBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityGroupPartBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityGroupTagBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityImagePreviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityImagePreviewPhotoBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityIntroductionBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityLoginPhoneBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityLoginPhoneCodeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityLongTextListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMainComplaintBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMainEditPhoneBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMePageBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMePagemmBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMemberAddBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMessageBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMessageBlackListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMessageConsultBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMessageDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMessageSettingBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMessageSettingRightBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMyArticleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMyFollowBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMyWalletBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityMyWalletHistoryBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityOrderBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityOrderListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityPagerCardBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityPayResultBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityPublishDynamicBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityPublishResultArticleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityRecordBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityRecycleviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivitySettingBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityShareFateBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityTeenLimitBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityTeenNotActivatedBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityTeenPwdBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityTeenRetrievePwdBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityTopicBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityUnSubscribeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityUserInfoBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityWebviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterAllUserBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterArticleCommentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterArticleTagsBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterAstrolabeSettingBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterBlackListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterChooseCollectionBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterCollectionBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterCommentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterCommentDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterCommentStarBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterContactsSlectBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterDialogAstrolabeSkinBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterDialogPhaseBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupChooseBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupHeadBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupHeadTagBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupMemberBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupPartBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupTagBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterGroupTitleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterInfoGroupBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterInfoSourcesBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterItemParameterPhaseBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterItemParameterStructBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterMainComplaintBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterMessageAtBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterMessageLikeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterMessageReplyBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterMessageSystemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterOrderBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterParameterHtzgBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterParameterJnBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterParameterPhaseBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterParameterStructBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterParameterXtzgBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterPartHouseBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterPhaseBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterPlanetBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterRechargeRulesBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterRecordBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterWalletHistoryBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterXpjdStatusBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AdapterXpjdTabBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ArticleCommentLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.AuthCodeViewLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.BottomPopupLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.BottomPopupLayoutCareBindingImpl;
import com.evdavo.whitepeachplanet.databinding.CommentsLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogAstrolabeMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogCancelFollowBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogCommentReplyBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogContactsSelectBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogGroupApplyBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogInvitationBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogRechargeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogReportWebviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogShareBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogSurePolicyBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogTeamSelectBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogTeenLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogUnsubscribePolicyBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogWalletBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DialogWalletRechargeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DrawerLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.EditQuestActivityLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.EmActivityChatBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FortuneChartViewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FortuneChartWeekBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FortuneChartWeekItemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAddresBookBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAllFriendsBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeParameterClassicalBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeParameterModernBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeReadAnalysisBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeRecommendReadBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentChatBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentCommunityBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentCommunityOriginBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentFortuneNewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentFortuneProBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentFortuneProWeekBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentFreshRecycleviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentGroupAllBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentGroupArticleListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentGroupBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentGroupSquareBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentIntimateFriendsBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentLongTextListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMainOnlineBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMainRecommendBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMainTeenBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMessageReplyBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMessageReportBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMessageSessionBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMessageSystemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMoreMenuBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentMyFollowBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentNewsInfoBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentRecordVoiceBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentRecycleviewBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentStrangersBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentTopicSquareBindingImpl;
import com.evdavo.whitepeachplanet.databinding.GroupLinechatLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.HotSearchItemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.IncludeMessageSendBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemAstrologerTagsBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemContractListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemDialogAstrolabeTimeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemDignityBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemIntroductTagBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemMyClassBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemOnLineRoomBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemOnlineRoomFieldBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemPhaseInfo1BindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemPhaseInfo3BindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemPhaseInfoBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemPhaseTitleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemPresonalTagsBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemSearchTopicBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemTopicContentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemTopicTitleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.LayoutTitleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.LongTextDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.LongTextItemImageBottomBindingImpl;
import com.evdavo.whitepeachplanet.databinding.LongTextItemImageRightBindingImpl;
import com.evdavo.whitepeachplanet.databinding.LongTextItemNoImageBindingImpl;
import com.evdavo.whitepeachplanet.databinding.MainFragmentLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.MultiArticleBottomLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.NewsAddresFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.OrderSettingActivityLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.OrderTimeSelectLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.PhoneCallViewLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.PhoneWaitActivityLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.PopadapterRecordTagBindingImpl;
import com.evdavo.whitepeachplanet.databinding.RecycleItemSearchGroupBindingImpl;
import com.evdavo.whitepeachplanet.databinding.RecycleItemSearchUserBindingImpl;
import com.evdavo.whitepeachplanet.databinding.RecycleItemSlideMenu2BindingImpl;
import com.evdavo.whitepeachplanet.databinding.RefereeDialogLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.RefundActivityLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.RestDayItemSettingLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.RestDaySettingLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ScheduleSettingLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchActivityBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchArticleFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchDynamicFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchGroupChatFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchGroupFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchResultActivityBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchTopicFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SearchUserFragmentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ShortTextArticleBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ShortTextBottomLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ShortTextVideoItemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SingleSelectPickerLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.TopicActivityLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.TopicChildFragmentLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.TopicDetailActivityLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.TopicListItemLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.UserAstrolabeIntroLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.UserInfoFragmentActivityBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewArticleNormalDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewArticleVideoDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewChatBottomPanelBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewCompressProgressBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewIncreaseWidthVoiceBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewLabelBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewLongArticleDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewLongTextItemImageBottomBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewLongTextItemImageRightBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewLongTextItemNoImageBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewPublishContentBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewShortArticleDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewShortTextItemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewShortTextVideoItemBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewVideoCoverBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewWebArticleDetailBindingImpl;
import com.evdavo.whitepeachplanet.databinding.WidgetContantShowBindingImpl;
import com.evdavo.whitepeachplanet.databinding.WidgetMessageCountBindingImpl;
import com.evdavo.whitepeachplanet.databinding.XpjdCardBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ActivityConnectionListBindingImpl;
import com.evdavo.whitepeachplanet.databinding.DrawerViewLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentNewMainBindingImpl;
import com.evdavo.whitepeachplanet.databinding.FragmentSingAstrolabeBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemAiRecordSelectBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemDrawMenuBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ItemHistoryConversationBindingImpl;
import com.evdavo.whitepeachplanet.databinding.SettingLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.TakeDateSettingLayoutBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewAiChatBottomBindingImpl;
import com.evdavo.whitepeachplanet.databinding.ViewAiGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static, so every instance shares it and an instance carries no fields. A
 * miss is reported with null from getDataBinder and 0 from getLayoutId instead of an exception.
 * That lets the library's merged mapper move on to the mappers listed by collectDependencies. An
 * exception is thrown only when a layout this class knows is bound to a root view that has no tag
 * or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Internal ids start at 1 because 0 is what the lookup returns for an absent key. They run
	 * without gaps up to 275, and getDataBinder splits them into blocks of 50 by arithmetic.
	 * Renumbering a constant can move its layout into another helper's block, and it must then
	 * move to that helper's switch.
	 */
	public static final int LAYOUT_ACTIVITYADDRECORD = 1;

	/**
	 * This id is put under two R.layout fields in the static block, the second being
	 * R.layout.activity_app_error, and both puts store 2. A request with either resource id
	 * therefore reaches the same case in internalGetViewDataBinding0. That case accepts only the
	 * tag "layout/activity_app_error_0", so the two keys change how the layout is found but not
	 * which root view is accepted.
	 */
	public static final int LAYOUT_ACTIVITYAPPERROR = 2;

	public static final int LAYOUT_ACTIVITYARTICLE1 = 3;

	public static final int LAYOUT_ACTIVITYARTICLEDETAIL = 4;

	public static final int LAYOUT_ACTIVITYARTICLEFOLLOW = 5;

	/**
	 * Id 6 is one of the block 0 ids that also gets a descriptive key, activity_astrolabe_main, in
	 * the second run of puts. Id 7, activity_astrolabe_new_main, has only its first-run key.
	 * Removing either key for id 6 still leaves the layout reachable through the other, while
	 * removing id 7's single key would make getDataBinder return null for it.
	 */
	public static final int LAYOUT_ACTIVITYASTROLABEMAIN = 6;

	public static final int LAYOUT_ACTIVITYASTROLABENEWMAIN = 7;

	public static final int LAYOUT_ACTIVITYASTROLABEPARAMETER = 8;

	public static final int LAYOUT_ACTIVITYASTROLABESETTING = 9;

	/**
	 * The constant, the tag literal in its case and the InnerLayoutIdLookup key all use the
	 * spelling astrolager. The two strings must stay identical to each other and to the tag on the
	 * inflated view. If the case literal is corrected but the lookup key is not, getLayoutId still
	 * finds the layout and getDataBinder then throws IllegalArgumentException for the same view.
	 */
	public static final int LAYOUT_ACTIVITYASTROLAGERCHANGE = 10;

	public static final int LAYOUT_ACTIVITYASTROLOGERMAIN = 11;

	public static final int LAYOUT_ACTIVITYASTROLOGERPAGE = 12;

	public static final int LAYOUT_ACTIVITYBASELIST = 13;

	public static final int LAYOUT_ACTIVITYBROWSERHISTORY = 14;

	/**
	 * activity_chat (15) and em_activity_chat (147) are separate layouts. Their tags differ, (15 -
	 * 1) / 50 = 0 and (147 - 1) / 50 = 2 place them in different helpers, and each case constructs
	 * its own binding class. A view tagged "layout/em_activity_chat_0" that reaches case 15 fails
	 * the equals check and throws.
	 */
	public static final int LAYOUT_ACTIVITYCHAT = 15;

	public static final int LAYOUT_ACTIVITYCOLLECTION = 16;

	public static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 17;

	public static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 18;

	public static final int LAYOUT_ACTIVITYCOMPLAINTMAINCONTENT = 19;

	/**
	 * Ids 20 and 21 are two distinct layouts, activity_connect_chat and activity_connect_chat2,
	 * and each has its own case and tag. The digit is part of the layout name. A view tagged for
	 * one of them therefore fails the other's check with IllegalArgumentException, even though
	 * both cases sit in internalGetViewDataBinding0.
	 */
	public static final int LAYOUT_ACTIVITYCONNECTCHAT = 20;

	public static final int LAYOUT_ACTIVITYCONNECTCHAT2 = 21;

	public static final int LAYOUT_ACTIVITYCONNECTIONMAIN = 22;

	public static final int LAYOUT_ACTIVITYCREATEGROUP = 23;

	public static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 24;

	public static final int LAYOUT_ACTIVITYEDITFAVORITES = 25;

	public static final int LAYOUT_ACTIVITYEDITID = 26;

	public static final int LAYOUT_ACTIVITYEDITNAME = 27;

	public static final int LAYOUT_ACTIVITYEDITPHONECODE = 28;

	public static final int LAYOUT_ACTIVITYFORTUNETODAYWEEK = 29;

	public static final int LAYOUT_ACTIVITYGROUP = 30;

	public static final int LAYOUT_ACTIVITYGROUPINFO = 31;

	public static final int LAYOUT_ACTIVITYGROUPMANAGER = 32;

	public static final int LAYOUT_ACTIVITYGROUPMEMBER = 33;

	public static final int LAYOUT_ACTIVITYGROUPPART = 34;

	public static final int LAYOUT_ACTIVITYGROUPTAG = 35;

	public static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 36;

	public static final int LAYOUT_ACTIVITYIMAGEPREVIEWPHOTO = 37;

	public static final int LAYOUT_ACTIVITYINTRODUCTION = 38;

	public static final int LAYOUT_ACTIVITYLOGINPHONE = 39;

	public static final int LAYOUT_ACTIVITYLOGINPHONECODE = 40;

	public static final int LAYOUT_ACTIVITYLONGTEXTLIST = 41;

	/**
	 * Value 42 lies in block (42 - 1) / 50 = 0, so internalGetViewDataBinding0 constructs
	 * ActivityMainBindingImpl for it. The second run of puts has no descriptive key for
	 * activity_main, so its first-run key is its only entry. The array overload of getDataBinder
	 * has no case for 42 and returns null for it.
	 */
	public static final int LAYOUT_ACTIVITYMAIN = 42;

	public static final int LAYOUT_ACTIVITYMAINCOMPLAINT = 43;

	public static final int LAYOUT_ACTIVITYMAINEDITPHONE = 44;

	public static final int LAYOUT_ACTIVITYMEPAGE = 45;

	public static final int LAYOUT_ACTIVITYMEPAGEMM = 46;

	public static final int LAYOUT_ACTIVITYMEMBERADD = 47;

	public static final int LAYOUT_ACTIVITYMESSAGE = 48;

	public static final int LAYOUT_ACTIVITYMESSAGEBLACKLIST = 49;

	/**
	 * Id 50 is the last one block 0 takes: 49 / 50 = 0, while id 51 gives 50 / 50 = 1. It is also
	 * put under the descriptive name activity_message_consult, so two resource ids land on this
	 * case.
	 */
	public static final int LAYOUT_ACTIVITYMESSAGECONSULT = 50;

	/**
	 * Id 51 is the first id of block 1, because (51 - 1) / 50 = 1. A request for this layout skips
	 * internalGetViewDataBinding0 and is matched as the first case of internalGetViewDataBinding1.
	 */
	public static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 51;

	public static final int LAYOUT_ACTIVITYMESSAGESETTING = 52;

	public static final int LAYOUT_ACTIVITYMESSAGESETTINGRIGHT = 53;

	public static final int LAYOUT_ACTIVITYMYARTICLE = 54;

	public static final int LAYOUT_ACTIVITYMYFOLLOW = 55;

	public static final int LAYOUT_ACTIVITYMYWALLET = 56;

	public static final int LAYOUT_ACTIVITYMYWALLETHISTORY = 57;

	public static final int LAYOUT_ACTIVITYORDER = 58;

	public static final int LAYOUT_ACTIVITYORDERDETAIL = 59;

	public static final int LAYOUT_ACTIVITYORDERLIST = 60;

	public static final int LAYOUT_ACTIVITYPAGERCARD = 61;

	public static final int LAYOUT_ACTIVITYPAYRESULT = 62;

	public static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 63;

	public static final int LAYOUT_ACTIVITYPUBLISHRESULTARTICLE = 64;

	public static final int LAYOUT_ACTIVITYRECORD = 65;

	public static final int LAYOUT_ACTIVITYRECYCLEVIEW = 66;

	public static final int LAYOUT_ACTIVITYSETTING = 67;

	public static final int LAYOUT_ACTIVITYSHAREFATE = 68;

	public static final int LAYOUT_ACTIVITYTEENLIMIT = 69;

	public static final int LAYOUT_ACTIVITYTEENNOTACTIVATED = 70;

	public static final int LAYOUT_ACTIVITYTEENPWD = 71;

	public static final int LAYOUT_ACTIVITYTEENRETRIEVEPWD = 72;

	public static final int LAYOUT_ACTIVITYTOPIC = 73;

	public static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 74;

	public static final int LAYOUT_ACTIVITYUSERINFO = 75;

	/**
	 * Id 76 is the last activity-prefixed constant of the first run, and (76 - 1) / 50 = 1 places
	 * it in the same helper as the adapter ids that follow. The dispatch reads only the number, so
	 * name prefixes have no effect on which helper handles a layout.
	 */
	public static final int LAYOUT_ACTIVITYWEBVIEW = 76;

	public static final int LAYOUT_ADAPTERALLUSER = 77;

	public static final int LAYOUT_ADAPTERARTICLECOMMENT = 78;

	public static final int LAYOUT_ADAPTERARTICLETAGS = 79;

	public static final int LAYOUT_ADAPTERASTROLABESETTING = 80;

	public static final int LAYOUT_ADAPTERBLACKLIST = 81;

	public static final int LAYOUT_ADAPTERCHOOSECOLLECTION = 82;

	public static final int LAYOUT_ADAPTERCOLLECTION = 83;

	public static final int LAYOUT_ADAPTERCOMMENT = 84;

	public static final int LAYOUT_ADAPTERCOMMENTDETAIL = 85;

	public static final int LAYOUT_ADAPTERCOMMENTSTAR = 86;

	/**
	 * The constant, the tag and the binding class AdapterContactsSlectBindingImpl all keep the
	 * layout's spelling, slect. A tag spelled any other way, including the dictionary spelling,
	 * fails the equals check in internalGetViewDataBinding1 and throws IllegalArgumentException.
	 */
	public static final int LAYOUT_ADAPTERCONTACTSSLECT = 87;

	public static final int LAYOUT_ADAPTERDIALOGASTROLABESKIN = 88;

	public static final int LAYOUT_ADAPTERDIALOGPHASE = 89;

	public static final int LAYOUT_ADAPTERGROUP = 90;

	public static final int LAYOUT_ADAPTERGROUPCHOOSE = 91;

	public static final int LAYOUT_ADAPTERGROUPHEAD = 92;

	public static final int LAYOUT_ADAPTERGROUPHEADTAG = 93;

	public static final int LAYOUT_ADAPTERGROUPMEMBER = 94;

	public static final int LAYOUT_ADAPTERGROUPPART = 95;

	public static final int LAYOUT_ADAPTERGROUPTAG = 96;

	public static final int LAYOUT_ADAPTERGROUPTITLE = 97;

	public static final int LAYOUT_ADAPTERINFOGROUP = 98;

	public static final int LAYOUT_ADAPTERINFOSOURCES = 99;

	/**
	 * (100 - 1) / 50 = 99 / 50 = 1 in integer division, so id 100 still belongs to
	 * internalGetViewDataBinding1. It is that helper's last case before its trailing return null.
	 */
	public static final int LAYOUT_ADAPTERITEMPARAMETERPHASE = 100;

	/**
	 * (101 - 1) / 50 = 2, so this is the first id handled by internalGetViewDataBinding2. Activity
	 * ids end at 76 and adapter ids run from 77 to 124, so the block boundaries at 100 and 101
	 * fall inside the adapter group.
	 */
	public static final int LAYOUT_ADAPTERITEMPARAMETERSTRUCT = 101;

	public static final int LAYOUT_ADAPTERMAINCOMPLAINT = 102;

	public static final int LAYOUT_ADAPTERMESSAGEAT = 103;

	public static final int LAYOUT_ADAPTERMESSAGELIKE = 104;

	public static final int LAYOUT_ADAPTERMESSAGEREPLY = 105;

	public static final int LAYOUT_ADAPTERMESSAGESYSTEM = 106;

	public static final int LAYOUT_ADAPTERMYFOLLOW = 107;

	public static final int LAYOUT_ADAPTERORDER = 108;

	public static final int LAYOUT_ADAPTERORDERSTATE = 109;

	public static final int LAYOUT_ADAPTERPAGERPOINT = 110;

	public static final int LAYOUT_ADAPTERPARAMETERASTROLABE = 111;

	public static final int LAYOUT_ADAPTERPARAMETERHTZG = 112;

	public static final int LAYOUT_ADAPTERPARAMETERJN = 113;

	public static final int LAYOUT_ADAPTERPARAMETERPHASE = 114;

	public static final int LAYOUT_ADAPTERPARAMETERSTRUCT = 115;

	public static final int LAYOUT_ADAPTERPARAMETERXTZG = 116;

	public static final int LAYOUT_ADAPTERPARTHOUSE = 117;

	public static final int LAYOUT_ADAPTERPHASE = 118;

	public static final int LAYOUT_ADAPTERPLANET = 119;

	public static final int LAYOUT_ADAPTERRECHARGERULES = 120;

	public static final int LAYOUT_ADAPTERRECORD = 121;

	public static final int LAYOUT_ADAPTERWALLETHISTORY = 122;

	public static final int LAYOUT_ADAPTERXPJDSTATUS = 123;

	/**
	 * Id 124 is the last adapter-prefixed id. Blocks come from the numbers alone, so it shares
	 * internalGetViewDataBinding2 with the layout and dialog ids from 125 up to 150.
	 */
	public static final int LAYOUT_ADAPTERXPJDTAB = 124;

	/**
	 * article_comment_layout (125) and adapter_article_comment (78) are different layouts. They
	 * have different tags, blocks and binding classes, and a view tagged for one is rejected by
	 * the other's case.
	 */
	public static final int LAYOUT_ARTICLECOMMENTLAYOUT = 125;

	/**
	 * One of four layouts whose binding constructor takes a View array. (126 - 1) / 50 = 2, so a
	 * single root view reaches internalGetViewDataBinding2, which wraps the view in a one-element
	 * array. Several root views reach the array overload of getDataBinder, which passes the whole
	 * array on. Both routes check the same tag string.
	 */
	public static final int LAYOUT_AUTHCODEVIEWLAYOUT = 126;

	public static final int LAYOUT_BOTTOMPOPUPLAYOUT = 127;

	public static final int LAYOUT_BOTTOMPOPUPLAYOUTCARE = 128;

	public static final int LAYOUT_COMMENTSLAYOUT = 129;

	public static final int LAYOUT_DIALOGASTROLABEMAIN = 130;

	public static final int LAYOUT_DIALOGCANCELFOLLOW = 131;

	public static final int LAYOUT_DIALOGCOMMENTREPLY = 132;

	public static final int LAYOUT_DIALOGCONTACTSSELECT = 133;

	public static final int LAYOUT_DIALOGGROUPAPPLY = 134;

	public static final int LAYOUT_DIALOGINVITATION = 135;

	public static final int LAYOUT_DIALOGRECHARGE = 136;

	public static final int LAYOUT_DIALOGREPORTWEBVIEW = 137;

	public static final int LAYOUT_DIALOGSHARE = 138;

	public static final int LAYOUT_DIALOGSUREPOLICY = 139;

	public static final int LAYOUT_DIALOGTEAMSELECT = 140;

	public static final int LAYOUT_DIALOGTEENLAYOUT = 141;

	public static final int LAYOUT_DIALOGUNSUBSCRIBEPOLICY = 142;

	public static final int LAYOUT_DIALOGWALLET = 143;

	public static final int LAYOUT_DIALOGWALLETRECHARGE = 144;

	/**
	 * drawer_layout is separate from LAYOUT_DRAWERVIEWLAYOUT (265). The tags are
	 * "layout/drawer_layout_0" and "layout/drawer_view_layout_0", (145 - 1) / 50 = 2 and (265 - 1)
	 * / 50 = 5 put them in different helpers, and each constructs a different binding class.
	 */
	public static final int LAYOUT_DRAWERLAYOUT = 145;

	public static final int LAYOUT_EDITQUESTACTIVITYLAYOUT = 146;

	public static final int LAYOUT_EMACTIVITYCHAT = 147;

	public static final int LAYOUT_FORTUNECHARTVIEW = 148;

	public static final int LAYOUT_FORTUNECHARTWEEK = 149;

	/**
	 * 149 / 50 = 2, so id 150 is the last case of internalGetViewDataBinding2. The fragment ids
	 * that follow start at 151, the first value of block 3.
	 */
	public static final int LAYOUT_FORTUNECHARTWEEKITEM = 150;

	/**
	 * (151 - 1) / 50 = 3, making this the first id of internalGetViewDataBinding3. The layout
	 * spelling addres appears in the constant, in the tag and in the class name
	 * FragmentAddresBookBindingImpl, and all three must agree with the view's tag.
	 */
	public static final int LAYOUT_FRAGMENTADDRESBOOK = 151;

	public static final int LAYOUT_FRAGMENTALLFRIENDS = 152;

	public static final int LAYOUT_FRAGMENTASTROLABEPARAMETERCLASSICAL = 153;

	public static final int LAYOUT_FRAGMENTASTROLABEPARAMETERMODERN = 154;

	public static final int LAYOUT_FRAGMENTASTROLABEREADANALYSIS = 155;

	public static final int LAYOUT_FRAGMENTASTROLABERECOMMENDREAD = 156;

	public static final int LAYOUT_FRAGMENTASTROLOGYPAGEVIEW = 157;

	public static final int LAYOUT_FRAGMENTCHAT = 158;

	public static final int LAYOUT_FRAGMENTCOMMUNITY = 159;

	public static final int LAYOUT_FRAGMENTCOMMUNITYORIGIN = 160;

	public static final int LAYOUT_FRAGMENTFORTUNENEW = 161;

	public static final int LAYOUT_FRAGMENTFORTUNEPRO = 162;

	public static final int LAYOUT_FRAGMENTFORTUNEPROWEEK = 163;

	public static final int LAYOUT_FRAGMENTFRESHRECYCLEVIEW = 164;

	public static final int LAYOUT_FRAGMENTGROUP = 165;

	public static final int LAYOUT_FRAGMENTGROUPALL = 166;

	public static final int LAYOUT_FRAGMENTGROUPARTICLELIST = 167;

	public static final int LAYOUT_FRAGMENTGROUPSQUARE = 168;

	public static final int LAYOUT_FRAGMENTINTIMATEFRIENDS = 169;

	public static final int LAYOUT_FRAGMENTLONGTEXTLIST = 170;

	public static final int LAYOUT_FRAGMENTMAINONLINE = 171;

	public static final int LAYOUT_FRAGMENTMAINRECOMMEND = 172;

	public static final int LAYOUT_FRAGMENTMAINTEEN = 173;

	public static final int LAYOUT_FRAGMENTMESSAGEREPLY = 174;

	public static final int LAYOUT_FRAGMENTMESSAGEREPORT = 175;

	public static final int LAYOUT_FRAGMENTMESSAGESESSION = 176;

	public static final int LAYOUT_FRAGMENTMESSAGESYSTEM = 177;

	public static final int LAYOUT_FRAGMENTMOREMENU = 178;

	public static final int LAYOUT_FRAGMENTMYFOLLOW = 179;

	public static final int LAYOUT_FRAGMENTNEWSINFO = 180;

	public static final int LAYOUT_FRAGMENTRECORDVOICE = 181;

	/**
	 * fragment_recycleview (182), activity_recycleview (66) and fragment_fresh_recycleview (164)
	 * are three separate layouts. Each has its own tag and binding class, and they fall in blocks
	 * 3, 1 and 3.
	 */
	public static final int LAYOUT_FRAGMENTRECYCLEVIEW = 182;

	public static final int LAYOUT_FRAGMENTSTRANGERS = 183;

	public static final int LAYOUT_FRAGMENTTOPICSQUARE = 184;

	public static final int LAYOUT_GROUPLINECHATLAYOUT = 185;

	public static final int LAYOUT_HOTSEARCHITEM = 186;

	public static final int LAYOUT_INCLUDEMESSAGESEND = 187;

	public static final int LAYOUT_ITEMASTROLOGERTAGS = 188;

	public static final int LAYOUT_ITEMCONTRACTLIST = 189;

	public static final int LAYOUT_ITEMDIALOGASTROLABETIME = 190;

	public static final int LAYOUT_ITEMDIGNITY = 191;

	public static final int LAYOUT_ITEMINTRODUCTTAG = 192;

	public static final int LAYOUT_ITEMMYCLASS = 193;

	/**
	 * The constant name drops the underscores of item_on_line_room, so it reads like a prefix of
	 * LAYOUT_ITEMONLINEROOMFIELD, whose layout is item_online_room_field. The two tags differ in
	 * underscores as well as in length. Only the exact tag string decides the match, not the
	 * constant name.
	 */
	public static final int LAYOUT_ITEMONLINEROOM = 194;

	public static final int LAYOUT_ITEMONLINEROOMFIELD = 195;

	/**
	 * Ids 196, 197 and 198 are item_phase_info, item_phase_info1 and item_phase_info3. The digit
	 * belongs to the layout name and comes before the _0 that ends every tag here.
	 * "layout/item_phase_info1_0" therefore matches id 197 and no other id.
	 */
	public static final int LAYOUT_ITEMPHASEINFO = 196;

	public static final int LAYOUT_ITEMPHASEINFO1 = 197;

	public static final int LAYOUT_ITEMPHASEINFO3 = 198;

	public static final int LAYOUT_ITEMPHASETITLE = 199;

	/**
	 * Last case of internalGetViewDataBinding3. item_presonal_tags keeps the layout's own spelling
	 * in the tag, the constant and ItemPresonalTagsBindingImpl. It has no descriptive key in the
	 * second run of puts, so it is reached through its first-run key only.
	 */
	public static final int LAYOUT_ITEMPRESONALTAGS = 200;

	/**
	 * First id of internalGetViewDataBinding4. It also appears in the second run of puts as
	 * item_search_topic, so both resource ids map to 201 and both go through the same tag check.
	 */
	public static final int LAYOUT_ITEMSEARCHTOPIC = 201;

	public static final int LAYOUT_ITEMTOPICCONTENT = 202;

	public static final int LAYOUT_ITEMTOPICTITLE = 203;

	/**
	 * The LAYOUT_ prefix is added to the layout name layout_title, which is why the word appears
	 * twice. Its tag is "layout/layout_title_0", where the leading layout/ is the tag format every
	 * tag in this class shares.
	 */
	public static final int LAYOUT_LAYOUTTITLE = 204;

	public static final int LAYOUT_LAYOUTTITLEASTROLABE = 205;

	public static final int LAYOUT_LONGTEXTDETAIL = 206;

	public static final int LAYOUT_LONGTEXTITEMIMAGEBOTTOM = 207;

	public static final int LAYOUT_LONGTEXTITEMIMAGERIGHT = 208;

	public static final int LAYOUT_LONGTEXTITEMNOIMAGE = 209;

	public static final int LAYOUT_MAINFRAGMENTLAYOUT = 210;

	public static final int LAYOUT_MULTIARTICLEBOTTOMLAYOUT = 211;

	public static final int LAYOUT_NEWSADDRESFRAGMENT = 212;

	public static final int LAYOUT_ORDERSETTINGACTIVITYLAYOUT = 213;

	public static final int LAYOUT_ORDERTIMESELECTLAYOUT = 214;

	public static final int LAYOUT_PHONECALLVIEWLAYOUT = 215;

	public static final int LAYOUT_PHONEWAITACTIVITYLAYOUT = 216;

	public static final int LAYOUT_POPADAPTERRECORDTAG = 217;

	public static final int LAYOUT_RECYCLEITEMSEARCHGROUP = 218;

	public static final int LAYOUT_RECYCLEITEMSEARCHUSER = 219;

	public static final int LAYOUT_RECYCLEITEMSLIDEMENU2 = 220;

	public static final int LAYOUT_REFEREEDIALOGLAYOUT = 221;

	public static final int LAYOUT_REFUNDACTIVITYLAYOUT = 222;

	public static final int LAYOUT_RESTDAYITEMSETTINGLAYOUT = 223;

	public static final int LAYOUT_RESTDAYSETTINGLAYOUT = 224;

	public static final int LAYOUT_SCHEDULESETTINGLAYOUT = 225;

	/**
	 * search_activity (226) and search_result_activity (231) are different layouts, each with one
	 * case in internalGetViewDataBinding4. Only search_result_activity also has a descriptive key
	 * in the second run of puts.
	 */
	public static final int LAYOUT_SEARCHACTIVITY = 226;

	public static final int LAYOUT_SEARCHARTICLEFRAGMENT = 227;

	public static final int LAYOUT_SEARCHDYNAMICFRAGMENT = 228;

	public static final int LAYOUT_SEARCHGROUPCHATFRAGMENT = 229;

	public static final int LAYOUT_SEARCHGROUPFRAGMENT = 230;

	public static final int LAYOUT_SEARCHRESULTACTIVITY = 231;

	public static final int LAYOUT_SEARCHTOPICFRAGMENT = 232;

	public static final int LAYOUT_SEARCHUSERFRAGMENT = 233;

	public static final int LAYOUT_SHORTTEXTARTICLE = 234;

	public static final int LAYOUT_SHORTTEXTBOTTOMLAYOUT = 235;

	public static final int LAYOUT_SHORTTEXTVIDEOITEM = 236;

	public static final int LAYOUT_SINGLESELECTPICKERLAYOUT = 237;

	public static final int LAYOUT_TOPICACTIVITYLAYOUT = 238;

	public static final int LAYOUT_TOPICCHILDFRAGMENTLAYOUT = 239;

	public static final int LAYOUT_TOPICDETAILACTIVITYLAYOUT = 240;

	public static final int LAYOUT_TOPICLISTITEMLAYOUT = 241;

	public static final int LAYOUT_USERASTROLABEINTROLAYOUT = 242;

	public static final int LAYOUT_USERINFOFRAGMENTACTIVITY = 243;

	public static final int LAYOUT_VIEWARTICLENORMALDETAIL = 244;

	public static final int LAYOUT_VIEWARTICLEVIDEODETAIL = 245;

	/**
	 * (246 - 1) / 50 = 4. Like ids 126, 248 and 249, this id has a case in both getDataBinder
	 * overloads. internalGetViewDataBinding4 wraps a single view in an array, while the array
	 * overload forwards all root views to ViewChatBottomPanelBindingImpl.
	 */
	public static final int LAYOUT_VIEWCHATBOTTOMPANEL = 246;

	public static final int LAYOUT_VIEWCOMPRESSPROGRESS = 247;

	/**
	 * Unlike 246 and 249, this id has no descriptive key in the second run of puts. It still
	 * reaches both overloads, because they switch on the internal id and not on which resource id
	 * found it.
	 */
	public static final int LAYOUT_VIEWINCREASEWIDTHVOICE = 248;

	/**
	 * Worked path: the tag "layout/view_label_0" gives a resource id through InnerLayoutIdLookup,
	 * and that id gives 249 here. (249 - 1) / 50 = 4 selects internalGetViewDataBinding4, and the
	 * case there builds ViewLabelBindingImpl from new View[]{view}.
	 */
	public static final int LAYOUT_VIEWLABEL = 249;

	/**
	 * (250 - 1) / 50 = 4, so this is the final case of internalGetViewDataBinding4. The next
	 * constant, 251, is the first of block 5.
	 */
	public static final int LAYOUT_VIEWLONGARTICLEDETAIL = 250;

	/**
	 * First case of internalGetViewDataBinding5, since 250 / 50 = 5. The view_long_text_item
	 * layouts at 251 to 253 are separate from the long_text_item layouts at 207 to 209. They have
	 * different tags, different blocks and different binding classes.
	 */
	public static final int LAYOUT_VIEWLONGTEXTITEMIMAGEBOTTOM = 251;

	public static final int LAYOUT_VIEWLONGTEXTITEMIMAGERIGHT = 252;

	public static final int LAYOUT_VIEWLONGTEXTITEMNOIMAGE = 253;

	public static final int LAYOUT_VIEWORDERACTION = 254;

	public static final int LAYOUT_VIEWPUBLISHCONTENT = 255;

	public static final int LAYOUT_VIEWSHORTARTICLEDETAIL = 256;

	public static final int LAYOUT_VIEWSHORTTEXTITEM = 257;

	public static final int LAYOUT_VIEWSHORTTEXTVIDEOITEM = 258;

	public static final int LAYOUT_VIEWVIDEOCOVER = 259;

	public static final int LAYOUT_VIEWWEBARTICLEDETAIL = 260;

	/**
	 * The spelling contant is kept in the constant, the tag "layout/widget_contant_show_0" and
	 * WidgetContantShowBindingImpl. The InnerLayoutIdLookup key repeats it, and all of them must
	 * match the view's tag exactly.
	 */
	public static final int LAYOUT_WIDGETCONTANTSHOW = 261;

	/**
	 * The first run of puts in the static block gives ids 1 to 263 one key each, in the same order
	 * as these constants. It ends with this id and 263.
	 */
	public static final int LAYOUT_WIDGETMESSAGECOUNT = 262;

	/**
	 * (263 - 1) / 50 = 5, so it belongs to block 5, as do the ids after it up to 275, the count of
	 * layouts, which InnerLayoutIdLookup.sKeys takes as its capacity.
	 */
	public static final int LAYOUT_XPJDCARD = 263;

	/**
	 * First of the twelve ids from 264 to 275. None of them has a first-run key: each is put only
	 * under its descriptive R.layout name in the second run, and InnerLayoutIdLookup maps its tag
	 * to that same field.
	 */
	public static final int LAYOUT_ACTIVITYCONNECTIONLIST = 264;

	public static final int LAYOUT_DRAWERVIEWLAYOUT = 265;

	public static final int LAYOUT_FRAGMENTCONNECTIONMAIN = 266;

	public static final int LAYOUT_FRAGMENTNEWMAIN = 267;

	public static final int LAYOUT_FRAGMENTSINGASTROLABE = 268;

	public static final int LAYOUT_ITEMAIRECORDSELECT = 269;

	public static final int LAYOUT_ITEMDRAWMENU = 270;

	public static final int LAYOUT_ITEMHISTORYCONVERSATION = 271;

	/**
	 * setting_layout (272) is a different layout from activity_setting (67). Its tag, block 5 and
	 * SettingLayoutBindingImpl are all separate from id 67's case in internalGetViewDataBinding1.
	 */
	public static final int LAYOUT_SETTINGLAYOUT = 272;

	public static final int LAYOUT_TAKEDATESETTINGLAYOUT = 273;

	public static final int LAYOUT_VIEWAICHATBOTTOM = 274;

	/**
	 * Highest id. (275 - 1) / 50 = 5 is the top block getDataBinder tests. A new constant of 301
	 * or more would give block 6, which matches none of the ifs there. getDataBinder would then
	 * return null for that layout even if a case had been written for it.
	 */
	public static final int LAYOUT_VIEWAIGUIDE = 275;

	/**
	 * Keys are R.layout resource ids and values are the LAYOUT_ constants. A capacity of 405
	 * matches the number of entries put below; a layout the code names in two ways has two keys.
	 * put on a key already present overwrites the value,
	 * so if two layouts shared a key only the later mapping would stay reachable.
	 */
	public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(405);

	static {
		// The first run of puts pairs each id from 1 to 263 with one R.layout field, in id order.
		// Keys need not arrive in sorted order, because SparseIntArray keeps its keys sorted and
		// finds them by binary search. A put may therefore shift stored entries, and get costs a
		// binary search rather than a hash lookup.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_ACTIVITYADDRECORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b, LAYOUT_ACTIVITYAPPERROR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c, LAYOUT_ACTIVITYARTICLE1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d, LAYOUT_ACTIVITYARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e, LAYOUT_ACTIVITYARTICLEFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f, LAYOUT_ACTIVITYASTROLABEMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g, LAYOUT_ACTIVITYASTROLABENEWMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h, LAYOUT_ACTIVITYASTROLABEPARAMETER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i, LAYOUT_ACTIVITYASTROLABESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j, LAYOUT_ACTIVITYASTROLAGERCHANGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k, LAYOUT_ACTIVITYASTROLOGERMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l, LAYOUT_ACTIVITYASTROLOGERPAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m, LAYOUT_ACTIVITYBASELIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n, LAYOUT_ACTIVITYBROWSERHISTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o, LAYOUT_ACTIVITYCHAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q, LAYOUT_ACTIVITYCOLLECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r, LAYOUT_ACTIVITYCOMMENTDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s, LAYOUT_ACTIVITYCOMMONWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t, LAYOUT_ACTIVITYCOMPLAINTMAINCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u, LAYOUT_ACTIVITYCONNECTCHAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v, LAYOUT_ACTIVITYCONNECTCHAT2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w, LAYOUT_ACTIVITYCONNECTIONMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x, LAYOUT_ACTIVITYCREATEGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y, LAYOUT_ACTIVITYCUSTOMERSERVICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z, LAYOUT_ACTIVITYEDITFAVORITES);
		// Java identifiers are case-sensitive, so this put and the one for
		// LAYOUT_ACTIVITYADDRECORD use two different fields. They store different internal ids, 26
		// and 1.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.A, LAYOUT_ACTIVITYEDITID);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.B, LAYOUT_ACTIVITYEDITNAME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C, LAYOUT_ACTIVITYEDITPHONECODE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D, LAYOUT_ACTIVITYFORTUNETODAYWEEK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.E, LAYOUT_ACTIVITYGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.F, LAYOUT_ACTIVITYGROUPINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.G, LAYOUT_ACTIVITYGROUPMANAGER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H, LAYOUT_ACTIVITYGROUPMEMBER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.I, LAYOUT_ACTIVITYGROUPPART);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.J, LAYOUT_ACTIVITYGROUPTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.K, LAYOUT_ACTIVITYIMAGEPREVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.L, LAYOUT_ACTIVITYIMAGEPREVIEWPHOTO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.M, LAYOUT_ACTIVITYINTRODUCTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.N, LAYOUT_ACTIVITYLOGINPHONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.O, LAYOUT_ACTIVITYLOGINPHONECODE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.P, LAYOUT_ACTIVITYLONGTEXTLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Q, LAYOUT_ACTIVITYMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.R, LAYOUT_ACTIVITYMAINCOMPLAINT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.S, LAYOUT_ACTIVITYMAINEDITPHONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.T, LAYOUT_ACTIVITYMEPAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.U, LAYOUT_ACTIVITYMEPAGEMM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.V, LAYOUT_ACTIVITYMEMBERADD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.W, LAYOUT_ACTIVITYMESSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.X, LAYOUT_ACTIVITYMESSAGEBLACKLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Y, LAYOUT_ACTIVITYMESSAGECONSULT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z, LAYOUT_ACTIVITYMESSAGEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a0, LAYOUT_ACTIVITYMESSAGESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b0, LAYOUT_ACTIVITYMESSAGESETTINGRIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c0, LAYOUT_ACTIVITYMYARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d0, LAYOUT_ACTIVITYMYFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e0, LAYOUT_ACTIVITYMYWALLET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f0, LAYOUT_ACTIVITYMYWALLETHISTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g0, LAYOUT_ACTIVITYORDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h0, LAYOUT_ACTIVITYORDERDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i0, LAYOUT_ACTIVITYORDERLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j0, LAYOUT_ACTIVITYPAGERCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k0, LAYOUT_ACTIVITYPAYRESULT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l0, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m0, LAYOUT_ACTIVITYPUBLISHRESULTARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o0, LAYOUT_ACTIVITYRECORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p0, LAYOUT_ACTIVITYRECYCLEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q0, LAYOUT_ACTIVITYSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r0, LAYOUT_ACTIVITYSHAREFATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s0, LAYOUT_ACTIVITYTEENLIMIT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t0, LAYOUT_ACTIVITYTEENNOTACTIVATED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u0, LAYOUT_ACTIVITYTEENPWD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v0, LAYOUT_ACTIVITYTEENRETRIEVEPWD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w0, LAYOUT_ACTIVITYTOPIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x0, LAYOUT_ACTIVITYUNSUBSCRIBE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y0, LAYOUT_ACTIVITYUSERINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z0, LAYOUT_ACTIVITYWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.B0, LAYOUT_ADAPTERALLUSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C0, LAYOUT_ADAPTERARTICLECOMMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D0, LAYOUT_ADAPTERARTICLETAGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.E0, LAYOUT_ADAPTERASTROLABESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.F0, LAYOUT_ADAPTERBLACKLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Q0, LAYOUT_ADAPTERCHOOSECOLLECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.R0, LAYOUT_ADAPTERCOLLECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.S0, LAYOUT_ADAPTERCOMMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.T0, LAYOUT_ADAPTERCOMMENTDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.U0, LAYOUT_ADAPTERCOMMENTSTAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.V0, LAYOUT_ADAPTERCONTACTSSLECT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.W0, LAYOUT_ADAPTERDIALOGASTROLABESKIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.X0, LAYOUT_ADAPTERDIALOGPHASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Y0, LAYOUT_ADAPTERGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z0, LAYOUT_ADAPTERGROUPCHOOSE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a1, LAYOUT_ADAPTERGROUPHEAD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b1, LAYOUT_ADAPTERGROUPHEADTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c1, LAYOUT_ADAPTERGROUPMEMBER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d1, LAYOUT_ADAPTERGROUPPART);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e1, LAYOUT_ADAPTERGROUPTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f1, LAYOUT_ADAPTERGROUPTITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g1, LAYOUT_ADAPTERINFOGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h1, LAYOUT_ADAPTERINFOSOURCES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i1, LAYOUT_ADAPTERITEMPARAMETERPHASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j1, LAYOUT_ADAPTERITEMPARAMETERSTRUCT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k1, LAYOUT_ADAPTERMAINCOMPLAINT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l1, LAYOUT_ADAPTERMESSAGEAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m1, LAYOUT_ADAPTERMESSAGELIKE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n1, LAYOUT_ADAPTERMESSAGEREPLY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o1, LAYOUT_ADAPTERMESSAGESYSTEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p1, LAYOUT_ADAPTERMYFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q1, LAYOUT_ADAPTERORDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r1, LAYOUT_ADAPTERORDERSTATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s1, LAYOUT_ADAPTERPAGERPOINT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t1, LAYOUT_ADAPTERPARAMETERASTROLABE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u1, LAYOUT_ADAPTERPARAMETERHTZG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v1, LAYOUT_ADAPTERPARAMETERJN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w1, LAYOUT_ADAPTERPARAMETERPHASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x1, LAYOUT_ADAPTERPARAMETERSTRUCT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y1, LAYOUT_ADAPTERPARAMETERXTZG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z1, LAYOUT_ADAPTERPARTHOUSE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.A1, LAYOUT_ADAPTERPHASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.B1, LAYOUT_ADAPTERPLANET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C1, LAYOUT_ADAPTERRECHARGERULES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D1, LAYOUT_ADAPTERRECORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.E1, LAYOUT_ADAPTERWALLETHISTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.F1, LAYOUT_ADAPTERXPJDSTATUS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.G1, LAYOUT_ADAPTERXPJDTAB);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.I1, LAYOUT_ARTICLECOMMENTLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.M1, LAYOUT_AUTHCODEVIEWLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.N1, LAYOUT_BOTTOMPOPUPLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.O1, LAYOUT_BOTTOMPOPUPLAYOUTCARE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.T1, LAYOUT_COMMENTSLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z1, LAYOUT_DIALOGASTROLABEMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c2, LAYOUT_DIALOGCANCELFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d2, LAYOUT_DIALOGCOMMENTREPLY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e2, LAYOUT_DIALOGCONTACTSSELECT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j2, LAYOUT_DIALOGGROUPAPPLY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l2, LAYOUT_DIALOGINVITATION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o2, LAYOUT_DIALOGRECHARGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q2, LAYOUT_DIALOGREPORTWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t2, LAYOUT_DIALOGSHARE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w2, LAYOUT_DIALOGSUREPOLICY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2, LAYOUT_DIALOGTEAMSELECT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y2, LAYOUT_DIALOGTEENLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z2, LAYOUT_DIALOGUNSUBSCRIBEPOLICY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.A2, LAYOUT_DIALOGWALLET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.B2, LAYOUT_DIALOGWALLETRECHARGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C2, LAYOUT_DRAWERLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D2, LAYOUT_EDITQUESTACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.E2, LAYOUT_EMACTIVITYCHAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.P2, LAYOUT_FORTUNECHARTVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Q2, LAYOUT_FORTUNECHARTWEEK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.R2, LAYOUT_FORTUNECHARTWEEKITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.S2, LAYOUT_FRAGMENTADDRESBOOK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.T2, LAYOUT_FRAGMENTALLFRIENDS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.U2, LAYOUT_FRAGMENTASTROLABEPARAMETERCLASSICAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.V2, LAYOUT_FRAGMENTASTROLABEPARAMETERMODERN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.W2, LAYOUT_FRAGMENTASTROLABEREADANALYSIS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.X2, LAYOUT_FRAGMENTASTROLABERECOMMENDREAD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Y2, LAYOUT_FRAGMENTASTROLOGYPAGEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z2, LAYOUT_FRAGMENTCHAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a3, LAYOUT_FRAGMENTCOMMUNITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b3, LAYOUT_FRAGMENTCOMMUNITYORIGIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c3, LAYOUT_FRAGMENTFORTUNENEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d3, LAYOUT_FRAGMENTFORTUNEPRO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e3, LAYOUT_FRAGMENTFORTUNEPROWEEK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f3, LAYOUT_FRAGMENTFRESHRECYCLEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g3, LAYOUT_FRAGMENTGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h3, LAYOUT_FRAGMENTGROUPALL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i3, LAYOUT_FRAGMENTGROUPARTICLELIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j3, LAYOUT_FRAGMENTGROUPSQUARE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k3, LAYOUT_FRAGMENTINTIMATEFRIENDS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l3, LAYOUT_FRAGMENTLONGTEXTLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m3, LAYOUT_FRAGMENTMAINONLINE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n3, LAYOUT_FRAGMENTMAINRECOMMEND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o3, LAYOUT_FRAGMENTMAINTEEN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p3, LAYOUT_FRAGMENTMESSAGEREPLY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q3, LAYOUT_FRAGMENTMESSAGEREPORT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3, LAYOUT_FRAGMENTMESSAGESESSION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s3, LAYOUT_FRAGMENTMESSAGESYSTEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t3, LAYOUT_FRAGMENTMOREMENU);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u3, LAYOUT_FRAGMENTMYFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3, LAYOUT_FRAGMENTNEWSINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w3, LAYOUT_FRAGMENTRECORDVOICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x3, LAYOUT_FRAGMENTRECYCLEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y3, LAYOUT_FRAGMENTSTRANGERS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z3, LAYOUT_FRAGMENTTOPICSQUARE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.A3, LAYOUT_GROUPLINECHATLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.E3, LAYOUT_HOTSEARCHITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H3, LAYOUT_INCLUDEMESSAGESEND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.K3, LAYOUT_ITEMASTROLOGERTAGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.N3, LAYOUT_ITEMCONTRACTLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.O3, LAYOUT_ITEMDIALOGASTROLABETIME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Q3, LAYOUT_ITEMDIGNITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z3, LAYOUT_ITEMINTRODUCTTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a4, LAYOUT_ITEMMYCLASS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d4, LAYOUT_ITEMONLINEROOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e4, LAYOUT_ITEMONLINEROOMFIELD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f4, LAYOUT_ITEMPHASEINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g4, LAYOUT_ITEMPHASEINFO1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h4, LAYOUT_ITEMPHASEINFO3);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i4, LAYOUT_ITEMPHASETITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k4, LAYOUT_ITEMPRESONALTAGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l4, LAYOUT_ITEMSEARCHTOPIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m4, LAYOUT_ITEMTOPICCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n4, LAYOUT_ITEMTOPICTITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D4, LAYOUT_LAYOUTTITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.F4, LAYOUT_LAYOUTTITLEASTROLABE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.J4, LAYOUT_LONGTEXTDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.M4, LAYOUT_LONGTEXTITEMIMAGEBOTTOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.O4, LAYOUT_LONGTEXTITEMIMAGERIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.P4, LAYOUT_LONGTEXTITEMNOIMAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.S4, LAYOUT_MAINFRAGMENTLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.X4, LAYOUT_MULTIARTICLEBOTTOMLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z4, LAYOUT_NEWSADDRESFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a5, LAYOUT_ORDERSETTINGACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g5, LAYOUT_ORDERTIMESELECTLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l5, LAYOUT_PHONECALLVIEWLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m5, LAYOUT_PHONEWAITACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o5, LAYOUT_POPADAPTERRECORDTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s5, LAYOUT_RECYCLEITEMSEARCHGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u5, LAYOUT_RECYCLEITEMSEARCHUSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v5, LAYOUT_RECYCLEITEMSLIDEMENU2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x5, LAYOUT_REFEREEDIALOGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C5, LAYOUT_REFUNDACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.G5, LAYOUT_RESTDAYITEMSETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H5, LAYOUT_RESTDAYSETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.J5, LAYOUT_SCHEDULESETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.K5, LAYOUT_SEARCHACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.L5, LAYOUT_SEARCHARTICLEFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.M5, LAYOUT_SEARCHDYNAMICFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.N5, LAYOUT_SEARCHGROUPCHATFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.O5, LAYOUT_SEARCHGROUPFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.P5, LAYOUT_SEARCHRESULTACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Q5, LAYOUT_SEARCHTOPICFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.R5, LAYOUT_SEARCHUSERFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.U5, LAYOUT_SHORTTEXTARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.V5, LAYOUT_SHORTTEXTBOTTOMLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.W5, LAYOUT_SHORTTEXTVIDEOITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.X5, LAYOUT_SINGLESELECTPICKERLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b6, LAYOUT_TOPICACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6, LAYOUT_TOPICCHILDFRAGMENTLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d6, LAYOUT_TOPICDETAILACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e6, LAYOUT_TOPICLISTITEMLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f6, LAYOUT_USERASTROLABEINTROLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g6, LAYOUT_USERINFOFRAGMENTACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q6, LAYOUT_VIEWARTICLENORMALDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r6, LAYOUT_VIEWARTICLEVIDEODETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s6, LAYOUT_VIEWCHATBOTTOMPANEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t6, LAYOUT_VIEWCOMPRESSPROGRESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u6, LAYOUT_VIEWINCREASEWIDTHVOICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6, LAYOUT_VIEWLABEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w6, LAYOUT_VIEWLONGARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x6, LAYOUT_VIEWLONGTEXTITEMIMAGEBOTTOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y6, LAYOUT_VIEWLONGTEXTITEMIMAGERIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z6, LAYOUT_VIEWLONGTEXTITEMNOIMAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.A6, LAYOUT_VIEWORDERACTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.B6, LAYOUT_VIEWPUBLISHCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C6, LAYOUT_VIEWSHORTARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D6, LAYOUT_VIEWSHORTTEXTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.E6, LAYOUT_VIEWSHORTTEXTVIDEOITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.G6, LAYOUT_VIEWVIDEOCOVER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H6, LAYOUT_VIEWWEBARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.M6, LAYOUT_WIDGETCONTANTSHOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.N6, LAYOUT_WIDGETMESSAGECOUNT);
		// Last put of the first run. Ids 264 to 275 get no put in this run, so their layouts can
		// be found only through the descriptive fields in the run that follows.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.O6, LAYOUT_XPJDCARD);
		// The second run, from here to the end of the block, puts 142 entries under descriptive
		// R.layout names. All but twelve of its values already have a first-run key, as id 2 does
		// here. Storing the same internal id again lets a resource id from either field reach the
		// same case and tag check.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_error, LAYOUT_ACTIVITYAPPERROR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrolabe_main, LAYOUT_ACTIVITYASTROLABEMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrolabe_parameter, LAYOUT_ACTIVITYASTROLABEPARAMETER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrolabe_setting, LAYOUT_ACTIVITYASTROLABESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_main_content, LAYOUT_ACTIVITYCOMPLAINTMAINCONTENT);
		// First of the twelve puts that give ids 264 to 275 their only key. Without any one of
		// them, INTERNAL_LAYOUT_ID_LOOKUP.get would return 0 for that layout, and getDataBinder
		// would return null instead of reaching internalGetViewDataBinding5.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connection_list, LAYOUT_ACTIVITYCONNECTIONLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connection_main, LAYOUT_ACTIVITYCONNECTIONMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_favorites, LAYOUT_ACTIVITYEDITFAVORITES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_id, LAYOUT_ACTIVITYEDITID);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_phone_code, LAYOUT_ACTIVITYEDITPHONECODE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fortune_today_week, LAYOUT_ACTIVITYFORTUNETODAYWEEK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_part, LAYOUT_ACTIVITYGROUPPART);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_tag, LAYOUT_ACTIVITYGROUPTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview_photo, LAYOUT_ACTIVITYIMAGEPREVIEWPHOTO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_edit_phone, LAYOUT_ACTIVITYMAINEDITPHONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_black_list, LAYOUT_ACTIVITYMESSAGEBLACKLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_consult, LAYOUT_ACTIVITYMESSAGECONSULT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting_right, LAYOUT_ACTIVITYMESSAGESETTINGRIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_article, LAYOUT_ACTIVITYMYARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follow, LAYOUT_ACTIVITYMYFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pager_card, LAYOUT_ACTIVITYPAGERCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_result_article, LAYOUT_ACTIVITYPUBLISHRESULTARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_fate, LAYOUT_ACTIVITYSHAREFATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_subscribe, LAYOUT_ACTIVITYUNSUBSCRIBE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_all_user, LAYOUT_ADAPTERALLUSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_article_comment, LAYOUT_ADAPTERARTICLECOMMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_article_tags, LAYOUT_ADAPTERARTICLETAGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_astrolabe_setting, LAYOUT_ADAPTERASTROLABESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_black_list, LAYOUT_ADAPTERBLACKLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment, LAYOUT_ADAPTERCOMMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment_detail, LAYOUT_ADAPTERCOMMENTDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment_star, LAYOUT_ADAPTERCOMMENTSTAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_head, LAYOUT_ADAPTERGROUPHEAD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_head_tag, LAYOUT_ADAPTERGROUPHEADTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_part, LAYOUT_ADAPTERGROUPPART);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_title, LAYOUT_ADAPTERGROUPTITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_at, LAYOUT_ADAPTERMESSAGEAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message_like, LAYOUT_ADAPTERMESSAGELIKE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phase, LAYOUT_ADAPTERPHASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_planet, LAYOUT_ADAPTERPLANET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recharge_rules, LAYOUT_ADAPTERRECHARGERULES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_record, LAYOUT_ADAPTERRECORD);
		// Second key for id 126, one of the four layouts the array overload of getDataBinder can
		// bind. Either resource id reaches that overload's case for 126 as well as case 126 in
		// internalGetViewDataBinding2.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_code_view_layout, LAYOUT_AUTHCODEVIEWLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_layout, LAYOUT_COMMENTSLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_astrolabe_main, LAYOUT_DIALOGASTROLABEMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_follow, LAYOUT_DIALOGCANCELFOLLOW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_reply, LAYOUT_DIALOGCOMMENTREPLY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contacts_select, LAYOUT_DIALOGCONTACTSSELECT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_webview, LAYOUT_DIALOGREPORTWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallet, LAYOUT_DIALOGWALLET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallet_recharge, LAYOUT_DIALOGWALLETRECHARGE);
		// Only key for id 265. Its tag "layout/drawer_view_layout_0" is checked in
		// internalGetViewDataBinding5. LAYOUT_DRAWERLAYOUT (145) is a different layout with its
		// own key.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_view_layout, LAYOUT_DRAWERVIEWLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_quest_activity_layout, LAYOUT_EDITQUESTACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fortune_chart_view, LAYOUT_FORTUNECHARTVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_friends, LAYOUT_FRAGMENTALLFRIENDS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_astrolabe_parameter_classical, LAYOUT_FRAGMENTASTROLABEPARAMETERCLASSICAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_astrolabe_parameter_modern, LAYOUT_FRAGMENTASTROLABEPARAMETERMODERN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_astrolabe_read_analysis, LAYOUT_FRAGMENTASTROLABEREADANALYSIS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_astrology_page_view, LAYOUT_FRAGMENTASTROLOGYPAGEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connection_main, LAYOUT_FRAGMENTCONNECTIONMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fortune_pro_week, LAYOUT_FRAGMENTFORTUNEPROWEEK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fresh_recycleview, LAYOUT_FRAGMENTFRESHRECYCLEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_all, LAYOUT_FRAGMENTGROUPALL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_article_list, LAYOUT_FRAGMENTGROUPARTICLELIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_square, LAYOUT_FRAGMENTGROUPSQUARE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intimate_friends, LAYOUT_FRAGMENTINTIMATEFRIENDS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_long_text_list, LAYOUT_FRAGMENTLONGTEXTLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_online, LAYOUT_FRAGMENTMAINONLINE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_recommend, LAYOUT_FRAGMENTMAINRECOMMEND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_teen, LAYOUT_FRAGMENTMAINTEEN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_menu, LAYOUT_FRAGMENTMOREMENU);
		// Only key for id 267, which (267 - 1) / 50 = 5 sends to internalGetViewDataBinding5 along
		// with the other ids put only in this run.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_main, LAYOUT_FRAGMENTNEWMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_voice, LAYOUT_FRAGMENTRECORDVOICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycleview, LAYOUT_FRAGMENTRECYCLEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sing_astrolabe, LAYOUT_FRAGMENTSINGASTROLABE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strangers, LAYOUT_FRAGMENTSTRANGERS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_square, LAYOUT_FRAGMENTTOPICSQUARE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_linechat_layout, LAYOUT_GROUPLINECHATLAYOUT);
		// This put and the next two give ids 269, 270 and 271 their only keys. They sit among puts
		// for smaller ids, such as 193 and 201 just below, because this run is not in id order.
		// SparseIntArray sorts by key, so the order of puts does not change any lookup.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_record_select, LAYOUT_ITEMAIRECORDSELECT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_menu, LAYOUT_ITEMDRAWMENU);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_conversation, LAYOUT_ITEMHISTORYCONVERSATION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_class, LAYOUT_ITEMMYCLASS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_topic, LAYOUT_ITEMSEARCHTOPIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_detail, LAYOUT_LONGTEXTDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_item_image_bottom, LAYOUT_LONGTEXTITEMIMAGEBOTTOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_item_image_right, LAYOUT_LONGTEXTITEMIMAGERIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_item_no_image, LAYOUT_LONGTEXTITEMNOIMAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_layout, LAYOUT_MAINFRAGMENTLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_article_bottom_layout, LAYOUT_MULTIARTICLEBOTTOMLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_setting_activity_layout, LAYOUT_ORDERSETTINGACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_wait_activity_layout, LAYOUT_PHONEWAITACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_search_user, LAYOUT_RECYCLEITEMSEARCHUSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referee_dialog_layout, LAYOUT_REFEREEDIALOGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_activity_layout, LAYOUT_REFUNDACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rest_day_setting_layout, LAYOUT_RESTDAYSETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_setting_layout, LAYOUT_SCHEDULESETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_group_fragment, LAYOUT_SEARCHGROUPFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_activity, LAYOUT_SEARCHRESULTACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_topic_fragment, LAYOUT_SEARCHTOPICFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_user_fragment, LAYOUT_SEARCHUSERFRAGMENT);
		// Only key for id 272. Without it, getLayoutId would still return a resource id for
		// "layout/setting_layout_0", because InnerLayoutIdLookup is filled separately.
		// getDataBinder would then return null for that id, so the two tables must be kept in
		// step.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_layout, LAYOUT_SETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_text_article, LAYOUT_SHORTTEXTARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_text_bottom_layout, LAYOUT_SHORTTEXTBOTTOMLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_text_video_item, LAYOUT_SHORTTEXTVIDEOITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_select_picker_layout, LAYOUT_SINGLESELECTPICKERLAYOUT);
		// Only key for id 273. (273 - 1) / 50 = 5, and the case there checks
		// "layout/take_date_setting_layout_0" before it constructs
		// TakeDateSettingLayoutBindingImpl.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_date_setting_layout, LAYOUT_TAKEDATESETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_activity_layout, LAYOUT_TOPICACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_child_fragment_layout, LAYOUT_TOPICCHILDFRAGMENTLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_activity_layout, LAYOUT_TOPICDETAILACTIVITYLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_astrolabe_intro_layout, LAYOUT_USERASTROLABEINTROLAYOUT);
		// Keys for the last two ids, 274 and 275, are put here, before later lines that store
		// smaller ids such as 245 and 246. Where a put stands in this block puts no limit on which
		// ids can follow it.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ai_chat_bottom, LAYOUT_VIEWAICHATBOTTOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ai_guide, LAYOUT_VIEWAIGUIDE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article_video_detail, LAYOUT_VIEWARTICLEVIDEODETAIL);
		// Second key for id 246. Either resource id reaches case 246 in
		// internalGetViewDataBinding4 and the matching case in the array overload.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_bottom_panel, LAYOUT_VIEWCHATBOTTOMPANEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_compress_progress, LAYOUT_VIEWCOMPRESSPROGRESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label, LAYOUT_VIEWLABEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_long_article_detail, LAYOUT_VIEWLONGARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_action, LAYOUT_VIEWORDERACTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_publish_content, LAYOUT_VIEWPUBLISHCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_short_article_detail, LAYOUT_VIEWSHORTARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_cover, LAYOUT_VIEWVIDEOCOVER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_article_detail, LAYOUT_VIEWWEBARTICLEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_contant_show, LAYOUT_WIDGETCONTANTSHOW);
		// Last put, 405 in all: 263 first-run puts plus 142 in the second run.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_message_count, LAYOUT_WIDGETMESSAGECOUNT);
	}

	/**
	 * Returns a new list of ten new mapper instances on every call. The data binding library's
	 * merged mapper adds these and asks its mappers in turn, keeping the first non-null binding.
	 * Layouts that INTERNAL_LAYOUT_ID_LOOKUP lacks can therefore still be bound by one of these.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Capacity 10 equals the number of add calls below, so the list never grows.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
		// Each mapper is named by its fully qualified class name. Every one of them has the simple
		// name DataBinderMapperImpl, the same as this class, so an import could not tell them
		// apart.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.chad.library.DataBinderMapperImpl());
		result.add(new com.drake.brv.DataBinderMapperImpl());
		result.add(new com.evdavo.basePush.DataBinderMapperImpl());
		result.add(new com.evdavo.biz.DataBinderMapperImpl());
		result.add(new com.evdavo.commondata.DataBinderMapperImpl());
		result.add(new com.evdavo.commonres.DataBinderMapperImpl());
		result.add(new com.evdavo.umeng.DataBinderMapperImpl());
		result.add(new evdavo.taobaibai.base.DataBinderMapperImpl());
		result.add(new evdavo.taobaibai.net.DataBinderMapperImpl());
		// The list built here goes straight to the caller. No copy or unmodifiable wrapper is
		// made, and this class keeps no reference to it.
		return result;
	}

	/**
	 * Resolves a single root view in three steps: resource id to internal id, internal id to a
	 * helper by block, then a tag check and construction inside the helper. A resource id missing
	 * from INTERNAL_LAYOUT_ID_LOOKUP returns null without touching view, so a null or untagged
	 * view raises nothing for it. For a known layout, a null view throws NullPointerException at
	 * getTag, a null tag throws RuntimeException, and a wrong tag throws IllegalArgumentException
	 * from the helper.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
			int layoutId) {
		// Yields 0 for any resource id that the static block did not put, and the next check
		// treats 0 as a layout this mapper does not own.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// The tag is read only after the lookup succeeds, and only once. The same value is
			// passed to the helper, which compares it without calling getTag again.
			final Object tag = view.getTag();
			// A null tag is rejected here, before any helper runs. A missing tag therefore raises
			// RuntimeException, while a tag of the wrong value raises the helper's
			// IllegalArgumentException.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each helper handles one block of 50 internal layout ids
			int block = (localizedLayoutId - 1) / 50;
			// The block is (localizedLayoutId - 1) / 50. Id 1 gives 0 and id 50 gives 0. Id 51
			// gives 1, id 200 gives 3, id 201 gives 4, and id 275 gives (275 - 1) / 50 = 5. The
			// helper picked must contain a case for that id, or the call falls through to its
			// trailing return null. No stored value is above 275, so the block is never larger
			// than 5. Block 5 uses only 251 to 275 of its range.
			if (block == 0) {
				// The helper's result is returned as is. Inside a matching block the helper either
				// returns a binding or throws, so null comes back from here only for an id the
				// helper has no case for.
				return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
			}
			if (block == 1) {
				return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
			}
			if (block == 2) {
				return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
			}
			if (block == 3) {
				return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
			}
			if (block == 4) {
				return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
			}
			if (block == 5) {
				// Block 5 is the last test and no else follows, so any block above 5 falls out of
				// the if chain to the return null below.
				return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
			}
		}
		// Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every stored
		// id from 1 to 275 has a case in its block's helper.
		return null;
	}

	/**
	 * Handles internal ids 1 to 50, the activity layouts from activity_addrecord to
	 * activity_message_consult. Every case has the same shape: an exact string match on tag, then
	 * one constructor call, or else an IllegalArgumentException naming the layout and quoting the
	 * tag received. getDataBinder calls this method only after checking that tag is non-null and
	 * choosing this block.
	 */
	public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
			View view, int internalId, Object tag) {
		// The case labels are the LAYOUT_ constants. As static final int fields set to literals
		// they are compile-time constants, which a switch label must be.
		switch(internalId) {
			// Case order inside a switch does not affect matching; the cases here simply follow id
			// order 1, 2, 3 and on.
			case  LAYOUT_ACTIVITYADDRECORD: {
				// Calling equals on the literal, not on tag, means a tag of another type, such as
				// an Integer, compares false and leads to the throw. Any non-String tag is
				// rejected here.
				if ("layout/activity_addrecord_0".equals(tag)) {
					return new ActivityAddrecordBindingImpl(component, view);
				}
				// String concatenation calls the tag's toString, so the message shows the tag
				// actually found. A view inflated from some other layout shows up by its own tag
				// name in the exception.
				throw new IllegalArgumentException("The tag for activity_addrecord is invalid. Received: " + tag);
			}
			// Case 2 is reached from either of the two R.layout keys stored for this id, and both
			// routes need the same tag.
			case  LAYOUT_ACTIVITYAPPERROR: {
				if ("layout/activity_app_error_0".equals(tag)) {
					return new ActivityAppErrorBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_app_error is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYARTICLE1: {
				if ("layout/activity_article1_0".equals(tag)) {
					return new ActivityArticle1BindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_article1 is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYARTICLEDETAIL: {
				if ("layout/activity_article_detail_0".equals(tag)) {
					return new ActivityArticleDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYARTICLEFOLLOW: {
				if ("layout/activity_article_follow_0".equals(tag)) {
					return new ActivityArticleFollowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_article_follow is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLABEMAIN: {
				if ("layout/activity_astrolabe_main_0".equals(tag)) {
					return new ActivityAstrolabeMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrolabe_main is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLABENEWMAIN: {
				if ("layout/activity_astrolabe_new_main_0".equals(tag)) {
					return new ActivityAstrolabeNewMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrolabe_new_main is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLABEPARAMETER: {
				if ("layout/activity_astrolabe_parameter_0".equals(tag)) {
					return new ActivityAstrolabeParameterBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrolabe_parameter is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLABESETTING: {
				if ("layout/activity_astrolabe_setting_0".equals(tag)) {
					return new ActivityAstrolabeSettingBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrolabe_setting is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLAGERCHANGE: {
				if ("layout/activity_astrolager_change_0".equals(tag)) {
					return new ActivityAstrolagerChangeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrolager_change is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLOGERMAIN: {
				if ("layout/activity_astrologer_main_0".equals(tag)) {
					return new ActivityAstrologerMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrologer_main is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYASTROLOGERPAGE: {
				if ("layout/activity_astrologer_page_0".equals(tag)) {
					return new ActivityAstrologerPageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_astrologer_page is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYBASELIST: {
				if ("layout/activity_base_list_0".equals(tag)) {
					return new ActivityBaseListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYBROWSERHISTORY: {
				if ("layout/activity_browser_history_0".equals(tag)) {
					return new ActivityBrowserHistoryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_browser_history is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCHAT: {
				if ("layout/activity_chat_0".equals(tag)) {
					return new ActivityChatBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCOLLECTION: {
				if ("layout/activity_collection_0".equals(tag)) {
					return new ActivityCollectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
				if ("layout/activity_comment_detail_0".equals(tag)) {
					return new ActivityCommentDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
				if ("layout/activity_common_webview_0".equals(tag)) {
					return new ActivityCommonWebviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCOMPLAINTMAINCONTENT: {
				if ("layout/activity_complaint_main_content_0".equals(tag)) {
					return new ActivityComplaintMainContentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_complaint_main_content is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCONNECTCHAT: {
				if ("layout/activity_connect_chat_0".equals(tag)) {
					return new ActivityConnectChatBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_connect_chat is invalid. Received: " + tag);
			}
			// Case 21 checks activity_connect_chat2 and the case above, 20, checks
			// activity_connect_chat. A view inflated from one of these layouts cannot be bound as
			// the other.
			case  LAYOUT_ACTIVITYCONNECTCHAT2: {
				if ("layout/activity_connect_chat2_0".equals(tag)) {
					return new ActivityConnectChat2BindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_connect_chat2 is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCONNECTIONMAIN: {
				if ("layout/activity_connection_main_0".equals(tag)) {
					return new ActivityConnectionMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_connection_main is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCREATEGROUP: {
				if ("layout/activity_create_group_0".equals(tag)) {
					return new ActivityCreateGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
				if ("layout/activity_customer_service_0".equals(tag)) {
					return new ActivityCustomerServiceBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYEDITFAVORITES: {
				if ("layout/activity_edit_favorites_0".equals(tag)) {
					return new ActivityEditFavoritesBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_edit_favorites is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYEDITID: {
				if ("layout/activity_edit_id_0".equals(tag)) {
					return new ActivityEditIdBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_edit_id is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYEDITNAME: {
				if ("layout/activity_edit_name_0".equals(tag)) {
					return new ActivityEditNameBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYEDITPHONECODE: {
				if ("layout/activity_edit_phone_code_0".equals(tag)) {
					return new ActivityEditPhoneCodeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_edit_phone_code is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYFORTUNETODAYWEEK: {
				if ("layout/activity_fortune_today_week_0".equals(tag)) {
					return new ActivityFortuneTodayWeekBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_fortune_today_week is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYGROUP: {
				if ("layout/activity_group_0".equals(tag)) {
					return new ActivityGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYGROUPINFO: {
				if ("layout/activity_group_info_0".equals(tag)) {
					return new ActivityGroupInfoBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYGROUPMANAGER: {
				if ("layout/activity_group_manager_0".equals(tag)) {
					return new ActivityGroupManagerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYGROUPMEMBER: {
				if ("layout/activity_group_member_0".equals(tag)) {
					return new ActivityGroupMemberBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYGROUPPART: {
				if ("layout/activity_group_part_0".equals(tag)) {
					return new ActivityGroupPartBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_group_part is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYGROUPTAG: {
				if ("layout/activity_group_tag_0".equals(tag)) {
					return new ActivityGroupTagBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_group_tag is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
				if ("layout/activity_image_preview_0".equals(tag)) {
					return new ActivityImagePreviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYIMAGEPREVIEWPHOTO: {
				if ("layout/activity_image_preview_photo_0".equals(tag)) {
					return new ActivityImagePreviewPhotoBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_image_preview_photo is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYINTRODUCTION: {
				if ("layout/activity_introduction_0".equals(tag)) {
					return new ActivityIntroductionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYLOGINPHONE: {
				if ("layout/activity_login_phone_0".equals(tag)) {
					return new ActivityLoginPhoneBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYLOGINPHONECODE: {
				if ("layout/activity_login_phone_code_0".equals(tag)) {
					return new ActivityLoginPhoneCodeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_login_phone_code is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYLONGTEXTLIST: {
				if ("layout/activity_long_text_list_0".equals(tag)) {
					return new ActivityLongTextListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_long_text_list is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMAIN: {
				if ("layout/activity_main_0".equals(tag)) {
					return new ActivityMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMAINCOMPLAINT: {
				if ("layout/activity_main_complaint_0".equals(tag)) {
					return new ActivityMainComplaintBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_main_complaint is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMAINEDITPHONE: {
				if ("layout/activity_main_edit_phone_0".equals(tag)) {
					return new ActivityMainEditPhoneBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_main_edit_phone is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMEPAGE: {
				if ("layout/activity_me_page_0".equals(tag)) {
					return new ActivityMePageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_me_page is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMEPAGEMM: {
				if ("layout/activity_me_pagemm_0".equals(tag)) {
					return new ActivityMePagemmBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_me_pagemm is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMEMBERADD: {
				if ("layout/activity_member_add_0".equals(tag)) {
					return new ActivityMemberAddBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_member_add is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMESSAGE: {
				if ("layout/activity_message_0".equals(tag)) {
					return new ActivityMessageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMESSAGEBLACKLIST: {
				if ("layout/activity_message_black_list_0".equals(tag)) {
					return new ActivityMessageBlackListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message_black_list is invalid. Received: " + tag);
			}
			// Final case of block 0, id 50. Block 1 starts at 51, in the next helper.
			case  LAYOUT_ACTIVITYMESSAGECONSULT: {
				if ("layout/activity_message_consult_0".equals(tag)) {
					return new ActivityMessageConsultBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message_consult is invalid. Received: " + tag);
			}
		}
		// Reached only when internalId has no case here, which with the current numbering means an
		// id outside 1 to 50. No case falls through to this line, because each one ends in return
		// or throw.
		return null;
	}

	/**
	 * Handles ids 51 to 100: the remaining activity layouts up to activity_webview (76) and the
	 * adapter layouts from adapter_all_user (77) to adapter_item_parameter_phase (100). It follows
	 * the same match-or-throw pattern as internalGetViewDataBinding0, with tag already known to be
	 * non-null.
	 */
	public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
			case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
				if ("layout/activity_message_detail_0".equals(tag)) {
					return new ActivityMessageDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMESSAGESETTING: {
				if ("layout/activity_message_setting_0".equals(tag)) {
					return new ActivityMessageSettingBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMESSAGESETTINGRIGHT: {
				if ("layout/activity_message_setting_right_0".equals(tag)) {
					return new ActivityMessageSettingRightBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message_setting_right is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMYARTICLE: {
				if ("layout/activity_my_article_0".equals(tag)) {
					return new ActivityMyArticleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_article is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMYFOLLOW: {
				if ("layout/activity_my_follow_0".equals(tag)) {
					return new ActivityMyFollowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMYWALLET: {
				if ("layout/activity_my_wallet_0".equals(tag)) {
					return new ActivityMyWalletBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYMYWALLETHISTORY: {
				if ("layout/activity_my_wallet_history_0".equals(tag)) {
					return new ActivityMyWalletHistoryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_wallet_history is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYORDER: {
				if ("layout/activity_order_0".equals(tag)) {
					return new ActivityOrderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYORDERDETAIL: {
				if ("layout/activity_order_detail_0".equals(tag)) {
					return new ActivityOrderDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYORDERLIST: {
				if ("layout/activity_order_list_0".equals(tag)) {
					return new ActivityOrderListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYPAGERCARD: {
				if ("layout/activity_pager_card_0".equals(tag)) {
					return new ActivityPagerCardBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_pager_card is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYPAYRESULT: {
				if ("layout/activity_pay_result_0".equals(tag)) {
					return new ActivityPayResultBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
				if ("layout/activity_publish_dynamic_0".equals(tag)) {
					return new ActivityPublishDynamicBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYPUBLISHRESULTARTICLE: {
				if ("layout/activity_publish_result_article_0".equals(tag)) {
					return new ActivityPublishResultArticleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_publish_result_article is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYRECORD: {
				if ("layout/activity_record_0".equals(tag)) {
					return new ActivityRecordBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYRECYCLEVIEW: {
				if ("layout/activity_recycleview_0".equals(tag)) {
					return new ActivityRecycleviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_recycleview is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYSETTING: {
				if ("layout/activity_setting_0".equals(tag)) {
					return new ActivitySettingBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYSHAREFATE: {
				if ("layout/activity_share_fate_0".equals(tag)) {
					return new ActivityShareFateBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_share_fate is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYTEENLIMIT: {
				if ("layout/activity_teen_limit_0".equals(tag)) {
					return new ActivityTeenLimitBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_teen_limit is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYTEENNOTACTIVATED: {
				if ("layout/activity_teen_not_activated_0".equals(tag)) {
					return new ActivityTeenNotActivatedBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_teen_not_activated is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYTEENPWD: {
				if ("layout/activity_teen_pwd_0".equals(tag)) {
					return new ActivityTeenPwdBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_teen_pwd is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYTEENRETRIEVEPWD: {
				if ("layout/activity_teen_retrieve_pwd_0".equals(tag)) {
					return new ActivityTeenRetrievePwdBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_teen_retrieve_pwd is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYTOPIC: {
				if ("layout/activity_topic_0".equals(tag)) {
					return new ActivityTopicBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYUNSUBSCRIBE: {
				if ("layout/activity_un_subscribe_0".equals(tag)) {
					return new ActivityUnSubscribeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_un_subscribe is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYUSERINFO: {
				if ("layout/activity_user_info_0".equals(tag)) {
					return new ActivityUserInfoBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
			}
			case  LAYOUT_ACTIVITYWEBVIEW: {
				if ("layout/activity_webview_0".equals(tag)) {
					return new ActivityWebviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
			}
			// First adapter case, id 77. The dispatch depends only on the number and not on the
			// activity or adapter prefix, so layouts of both kinds share this helper.
			case  LAYOUT_ADAPTERALLUSER: {
				if ("layout/adapter_all_user_0".equals(tag)) {
					return new AdapterAllUserBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_all_user is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERARTICLECOMMENT: {
				if ("layout/adapter_article_comment_0".equals(tag)) {
					return new AdapterArticleCommentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_article_comment is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERARTICLETAGS: {
				if ("layout/adapter_article_tags_0".equals(tag)) {
					return new AdapterArticleTagsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_article_tags is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERASTROLABESETTING: {
				if ("layout/adapter_astrolabe_setting_0".equals(tag)) {
					return new AdapterAstrolabeSettingBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_astrolabe_setting is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERBLACKLIST: {
				if ("layout/adapter_black_list_0".equals(tag)) {
					return new AdapterBlackListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_black_list is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERCHOOSECOLLECTION: {
				if ("layout/adapter_choose_collection_0".equals(tag)) {
					return new AdapterChooseCollectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_choose_collection is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERCOLLECTION: {
				if ("layout/adapter_collection_0".equals(tag)) {
					return new AdapterCollectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_collection is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERCOMMENT: {
				if ("layout/adapter_comment_0".equals(tag)) {
					return new AdapterCommentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_comment is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERCOMMENTDETAIL: {
				if ("layout/adapter_comment_detail_0".equals(tag)) {
					return new AdapterCommentDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_comment_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERCOMMENTSTAR: {
				if ("layout/adapter_comment_star_0".equals(tag)) {
					return new AdapterCommentStarBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_comment_star is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERCONTACTSSLECT: {
				if ("layout/adapter_contacts_slect_0".equals(tag)) {
					return new AdapterContactsSlectBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_contacts_slect is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERDIALOGASTROLABESKIN: {
				if ("layout/adapter_dialog_astrolabe_skin_0".equals(tag)) {
					return new AdapterDialogAstrolabeSkinBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_dialog_astrolabe_skin is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERDIALOGPHASE: {
				if ("layout/adapter_dialog_phase_0".equals(tag)) {
					return new AdapterDialogPhaseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_dialog_phase is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUP: {
				if ("layout/adapter_group_0".equals(tag)) {
					return new AdapterGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPCHOOSE: {
				if ("layout/adapter_group_choose_0".equals(tag)) {
					return new AdapterGroupChooseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_choose is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPHEAD: {
				if ("layout/adapter_group_head_0".equals(tag)) {
					return new AdapterGroupHeadBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_head is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPHEADTAG: {
				if ("layout/adapter_group_head_tag_0".equals(tag)) {
					return new AdapterGroupHeadTagBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_head_tag is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPMEMBER: {
				if ("layout/adapter_group_member_0".equals(tag)) {
					return new AdapterGroupMemberBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_member is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPPART: {
				if ("layout/adapter_group_part_0".equals(tag)) {
					return new AdapterGroupPartBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_part is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPTAG: {
				if ("layout/adapter_group_tag_0".equals(tag)) {
					return new AdapterGroupTagBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_tag is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERGROUPTITLE: {
				if ("layout/adapter_group_title_0".equals(tag)) {
					return new AdapterGroupTitleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_group_title is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERINFOGROUP: {
				if ("layout/adapter_info_group_0".equals(tag)) {
					return new AdapterInfoGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_info_group is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERINFOSOURCES: {
				if ("layout/adapter_info_sources_0".equals(tag)) {
					return new AdapterInfoSourcesBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_info_sources is invalid. Received: " + tag);
			}
			// Last case of the block, id 100. Its neighbour by name,
			// adapter_item_parameter_struct, is 101 and so lands in internalGetViewDataBinding2.
			case  LAYOUT_ADAPTERITEMPARAMETERPHASE: {
				if ("layout/adapter_item_parameter_phase_0".equals(tag)) {
					return new AdapterItemParameterPhaseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_item_parameter_phase is invalid. Received: " + tag);
			}
		}
		// Returned for an internalId without a case in this switch, and getDataBinder passes that
		// null on to its own caller.
		return null;
	}

	/**
	 * Handles ids 101 to 150, from adapter_item_parameter_struct through the dialogs to
	 * fortune_chart_week_item. Unlike the first two helpers it has a case, auth_code_view_layout,
	 * whose binding constructor takes a View array.
	 */
	public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
			case  LAYOUT_ADAPTERITEMPARAMETERSTRUCT: {
				if ("layout/adapter_item_parameter_struct_0".equals(tag)) {
					return new AdapterItemParameterStructBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_item_parameter_struct is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERMAINCOMPLAINT: {
				if ("layout/adapter_main_complaint_0".equals(tag)) {
					return new AdapterMainComplaintBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_main_complaint is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERMESSAGEAT: {
				if ("layout/adapter_message_at_0".equals(tag)) {
					return new AdapterMessageAtBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_message_at is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERMESSAGELIKE: {
				if ("layout/adapter_message_like_0".equals(tag)) {
					return new AdapterMessageLikeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_message_like is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERMESSAGEREPLY: {
				if ("layout/adapter_message_reply_0".equals(tag)) {
					return new AdapterMessageReplyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_message_reply is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERMESSAGESYSTEM: {
				if ("layout/adapter_message_system_0".equals(tag)) {
					return new AdapterMessageSystemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_message_system is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERMYFOLLOW: {
				if ("layout/adapter_my_follow_0".equals(tag)) {
					return new AdapterMyFollowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_my_follow is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERORDER: {
				if ("layout/adapter_order_0".equals(tag)) {
					return new AdapterOrderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_order is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERORDERSTATE: {
				if ("layout/adapter_order_state_0".equals(tag)) {
					return new AdapterOrderStateBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_order_state is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPAGERPOINT: {
				if ("layout/adapter_pager_point_0".equals(tag)) {
					return new AdapterPagerPointBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_pager_point is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARAMETERASTROLABE: {
				if ("layout/adapter_parameter_astrolabe_0".equals(tag)) {
					return new AdapterParameterAstrolabeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_parameter_astrolabe is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARAMETERHTZG: {
				if ("layout/adapter_parameter_htzg_0".equals(tag)) {
					return new AdapterParameterHtzgBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_parameter_htzg is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARAMETERJN: {
				if ("layout/adapter_parameter_jn_0".equals(tag)) {
					return new AdapterParameterJnBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_parameter_jn is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARAMETERPHASE: {
				if ("layout/adapter_parameter_phase_0".equals(tag)) {
					return new AdapterParameterPhaseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_parameter_phase is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARAMETERSTRUCT: {
				if ("layout/adapter_parameter_struct_0".equals(tag)) {
					return new AdapterParameterStructBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_parameter_struct is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARAMETERXTZG: {
				if ("layout/adapter_parameter_xtzg_0".equals(tag)) {
					return new AdapterParameterXtzgBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_parameter_xtzg is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPARTHOUSE: {
				if ("layout/adapter_part_house_0".equals(tag)) {
					return new AdapterPartHouseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_part_house is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPHASE: {
				if ("layout/adapter_phase_0".equals(tag)) {
					return new AdapterPhaseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_phase is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERPLANET: {
				if ("layout/adapter_planet_0".equals(tag)) {
					return new AdapterPlanetBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_planet is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERRECHARGERULES: {
				if ("layout/adapter_recharge_rules_0".equals(tag)) {
					return new AdapterRechargeRulesBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_recharge_rules is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERRECORD: {
				if ("layout/adapter_record_0".equals(tag)) {
					return new AdapterRecordBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_record is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERWALLETHISTORY: {
				if ("layout/adapter_wallet_history_0".equals(tag)) {
					return new AdapterWalletHistoryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_wallet_history is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERXPJDSTATUS: {
				if ("layout/adapter_xpjd_status_0".equals(tag)) {
					return new AdapterXpjdStatusBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_xpjd_status is invalid. Received: " + tag);
			}
			case  LAYOUT_ADAPTERXPJDTAB: {
				if ("layout/adapter_xpjd_tab_0".equals(tag)) {
					return new AdapterXpjdTabBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for adapter_xpjd_tab is invalid. Received: " + tag);
			}
			case  LAYOUT_ARTICLECOMMENTLAYOUT: {
				if ("layout/article_comment_layout_0".equals(tag)) {
					return new ArticleCommentLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for article_comment_layout is invalid. Received: " + tag);
			}
			// Id 126, which the array overload of getDataBinder also handles.
			case  LAYOUT_AUTHCODEVIEWLAYOUT: {
				if ("layout/auth_code_view_layout_0".equals(tag)) {
					// The binding constructor takes root views as an array, so the single view is
					// wrapped in a new one-element array. The array overload builds the same class
					// directly from the caller's array. A binding made here is given exactly one
					// root.
					return new AuthCodeViewLayoutBindingImpl(component, new View[]{view});
				}
				// The message text is the same as in the array overload's case for this layout, so
				// the message alone does not show which overload rejected the tag.
				throw new IllegalArgumentException("The tag for auth_code_view_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_BOTTOMPOPUPLAYOUT: {
				if ("layout/bottom_popup_layout_0".equals(tag)) {
					return new BottomPopupLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for bottom_popup_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_BOTTOMPOPUPLAYOUTCARE: {
				if ("layout/bottom_popup_layout_care_0".equals(tag)) {
					return new BottomPopupLayoutCareBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for bottom_popup_layout_care is invalid. Received: " + tag);
			}
			case  LAYOUT_COMMENTSLAYOUT: {
				if ("layout/comments_layout_0".equals(tag)) {
					return new CommentsLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for comments_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGASTROLABEMAIN: {
				if ("layout/dialog_astrolabe_main_0".equals(tag)) {
					return new DialogAstrolabeMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_astrolabe_main is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGCANCELFOLLOW: {
				if ("layout/dialog_cancel_follow_0".equals(tag)) {
					return new DialogCancelFollowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_cancel_follow is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGCOMMENTREPLY: {
				if ("layout/dialog_comment_reply_0".equals(tag)) {
					return new DialogCommentReplyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_comment_reply is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGCONTACTSSELECT: {
				if ("layout/dialog_contacts_select_0".equals(tag)) {
					return new DialogContactsSelectBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_contacts_select is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGGROUPAPPLY: {
				if ("layout/dialog_group_apply_0".equals(tag)) {
					return new DialogGroupApplyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_group_apply is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGINVITATION: {
				if ("layout/dialog_invitation_0".equals(tag)) {
					return new DialogInvitationBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_invitation is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGRECHARGE: {
				if ("layout/dialog_recharge_0".equals(tag)) {
					return new DialogRechargeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGREPORTWEBVIEW: {
				if ("layout/dialog_report_webview_0".equals(tag)) {
					return new DialogReportWebviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_report_webview is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGSHARE: {
				if ("layout/dialog_share_0".equals(tag)) {
					return new DialogShareBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGSUREPOLICY: {
				if ("layout/dialog_sure_policy_0".equals(tag)) {
					return new DialogSurePolicyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_sure_policy is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGTEAMSELECT: {
				if ("layout/dialog_team_select_0".equals(tag)) {
					return new DialogTeamSelectBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_team_select is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGTEENLAYOUT: {
				if ("layout/dialog_teen_layout_0".equals(tag)) {
					return new DialogTeenLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_teen_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGUNSUBSCRIBEPOLICY: {
				if ("layout/dialog_unsubscribe_policy_0".equals(tag)) {
					return new DialogUnsubscribePolicyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_unsubscribe_policy is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGWALLET: {
				if ("layout/dialog_wallet_0".equals(tag)) {
					return new DialogWalletBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_wallet is invalid. Received: " + tag);
			}
			case  LAYOUT_DIALOGWALLETRECHARGE: {
				if ("layout/dialog_wallet_recharge_0".equals(tag)) {
					return new DialogWalletRechargeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_wallet_recharge is invalid. Received: " + tag);
			}
			// drawer_layout, id 145. drawer_view_layout is a separate layout with id 265, and its
			// case is in internalGetViewDataBinding5.
			case  LAYOUT_DRAWERLAYOUT: {
				if ("layout/drawer_layout_0".equals(tag)) {
					return new DrawerLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_EDITQUESTACTIVITYLAYOUT: {
				if ("layout/edit_quest_activity_layout_0".equals(tag)) {
					return new EditQuestActivityLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for edit_quest_activity_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_EMACTIVITYCHAT: {
				if ("layout/em_activity_chat_0".equals(tag)) {
					return new EmActivityChatBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for em_activity_chat is invalid. Received: " + tag);
			}
			case  LAYOUT_FORTUNECHARTVIEW: {
				if ("layout/fortune_chart_view_0".equals(tag)) {
					return new FortuneChartViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fortune_chart_view is invalid. Received: " + tag);
			}
			case  LAYOUT_FORTUNECHARTWEEK: {
				if ("layout/fortune_chart_week_0".equals(tag)) {
					return new FortuneChartWeekBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fortune_chart_week is invalid. Received: " + tag);
			}
			// Id 150, the last case of this block.
			case  LAYOUT_FORTUNECHARTWEEKITEM: {
				if ("layout/fortune_chart_week_item_0".equals(tag)) {
					return new FortuneChartWeekItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fortune_chart_week_item is invalid. Received: " + tag);
			}
		}
		// Reached only for an internalId with no case above, such as an id from another block.
		return null;
	}

	/**
	 * Handles ids 151 to 200: the fragment layouts, group_linechat_layout, hot_search_item,
	 * include_message_send and the item layouts up to item_presonal_tags. Each case passes the
	 * single view to its constructor directly; no binding in this block takes a View array.
	 */
	public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
			case  LAYOUT_FRAGMENTADDRESBOOK: {
				if ("layout/fragment_addres_book_0".equals(tag)) {
					return new FragmentAddresBookBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_addres_book is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTALLFRIENDS: {
				if ("layout/fragment_all_friends_0".equals(tag)) {
					return new FragmentAllFriendsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_all_friends is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTASTROLABEPARAMETERCLASSICAL: {
				if ("layout/fragment_astrolabe_parameter_classical_0".equals(tag)) {
					return new FragmentAstrolabeParameterClassicalBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_astrolabe_parameter_classical is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTASTROLABEPARAMETERMODERN: {
				if ("layout/fragment_astrolabe_parameter_modern_0".equals(tag)) {
					return new FragmentAstrolabeParameterModernBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_astrolabe_parameter_modern is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTASTROLABEREADANALYSIS: {
				if ("layout/fragment_astrolabe_read_analysis_0".equals(tag)) {
					return new FragmentAstrolabeReadAnalysisBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_astrolabe_read_analysis is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTASTROLABERECOMMENDREAD: {
				if ("layout/fragment_astrolabe_recommend_read_0".equals(tag)) {
					return new FragmentAstrolabeRecommendReadBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_astrolabe_recommend_read is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTASTROLOGYPAGEVIEW: {
				if ("layout/fragment_astrology_page_view_0".equals(tag)) {
					return new FragmentAstrologyPageViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_astrology_page_view is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTCHAT: {
				if ("layout/fragment_chat_0".equals(tag)) {
					return new FragmentChatBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTCOMMUNITY: {
				if ("layout/fragment_community_0".equals(tag)) {
					return new FragmentCommunityBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTCOMMUNITYORIGIN: {
				if ("layout/fragment_community_origin_0".equals(tag)) {
					return new FragmentCommunityOriginBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_community_origin is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTFORTUNENEW: {
				if ("layout/fragment_fortune_new_0".equals(tag)) {
					return new FragmentFortuneNewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fortune_new is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTFORTUNEPRO: {
				if ("layout/fragment_fortune_pro_0".equals(tag)) {
					return new FragmentFortuneProBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fortune_pro is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTFORTUNEPROWEEK: {
				if ("layout/fragment_fortune_pro_week_0".equals(tag)) {
					return new FragmentFortuneProWeekBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fortune_pro_week is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTFRESHRECYCLEVIEW: {
				if ("layout/fragment_fresh_recycleview_0".equals(tag)) {
					return new FragmentFreshRecycleviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fresh_recycleview is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTGROUP: {
				if ("layout/fragment_group_0".equals(tag)) {
					return new FragmentGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTGROUPALL: {
				if ("layout/fragment_group_all_0".equals(tag)) {
					return new FragmentGroupAllBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_group_all is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTGROUPARTICLELIST: {
				if ("layout/fragment_group_article_list_0".equals(tag)) {
					return new FragmentGroupArticleListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_group_article_list is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTGROUPSQUARE: {
				if ("layout/fragment_group_square_0".equals(tag)) {
					return new FragmentGroupSquareBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_group_square is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTINTIMATEFRIENDS: {
				if ("layout/fragment_intimate_friends_0".equals(tag)) {
					return new FragmentIntimateFriendsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_intimate_friends is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTLONGTEXTLIST: {
				if ("layout/fragment_long_text_list_0".equals(tag)) {
					return new FragmentLongTextListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_long_text_list is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMAINONLINE: {
				if ("layout/fragment_main_online_0".equals(tag)) {
					return new FragmentMainOnlineBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_main_online is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMAINRECOMMEND: {
				if ("layout/fragment_main_recommend_0".equals(tag)) {
					return new FragmentMainRecommendBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_main_recommend is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMAINTEEN: {
				if ("layout/fragment_main_teen_0".equals(tag)) {
					return new FragmentMainTeenBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_main_teen is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMESSAGEREPLY: {
				if ("layout/fragment_message_reply_0".equals(tag)) {
					return new FragmentMessageReplyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_message_reply is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMESSAGEREPORT: {
				if ("layout/fragment_message_report_0".equals(tag)) {
					return new FragmentMessageReportBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_message_report is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMESSAGESESSION: {
				if ("layout/fragment_message_session_0".equals(tag)) {
					return new FragmentMessageSessionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_message_session is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMESSAGESYSTEM: {
				if ("layout/fragment_message_system_0".equals(tag)) {
					return new FragmentMessageSystemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_message_system is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMOREMENU: {
				if ("layout/fragment_more_menu_0".equals(tag)) {
					return new FragmentMoreMenuBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_more_menu is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTMYFOLLOW: {
				if ("layout/fragment_my_follow_0".equals(tag)) {
					return new FragmentMyFollowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTNEWSINFO: {
				if ("layout/fragment_news_info_0".equals(tag)) {
					return new FragmentNewsInfoBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_news_info is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTRECORDVOICE: {
				if ("layout/fragment_record_voice_0".equals(tag)) {
					return new FragmentRecordVoiceBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_record_voice is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTRECYCLEVIEW: {
				if ("layout/fragment_recycleview_0".equals(tag)) {
					return new FragmentRecycleviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_recycleview is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTSTRANGERS: {
				if ("layout/fragment_strangers_0".equals(tag)) {
					return new FragmentStrangersBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_strangers is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTTOPICSQUARE: {
				if ("layout/fragment_topic_square_0".equals(tag)) {
					return new FragmentTopicSquareBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_topic_square is invalid. Received: " + tag);
			}
			// group_linechat_layout, id 185. It is also put under a descriptive R.layout name, so
			// either resource id ends here.
			case  LAYOUT_GROUPLINECHATLAYOUT: {
				if ("layout/group_linechat_layout_0".equals(tag)) {
					return new GroupLinechatLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for group_linechat_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_HOTSEARCHITEM: {
				if ("layout/hot_search_item_0".equals(tag)) {
					return new HotSearchItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for hot_search_item is invalid. Received: " + tag);
			}
			case  LAYOUT_INCLUDEMESSAGESEND: {
				if ("layout/include_message_send_0".equals(tag)) {
					return new IncludeMessageSendBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for include_message_send is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMASTROLOGERTAGS: {
				if ("layout/item_astrologer_tags_0".equals(tag)) {
					return new ItemAstrologerTagsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_astrologer_tags is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMCONTRACTLIST: {
				if ("layout/item_contract_list_0".equals(tag)) {
					return new ItemContractListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_contract_list is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMDIALOGASTROLABETIME: {
				if ("layout/item_dialog_astrolabe_time_0".equals(tag)) {
					return new ItemDialogAstrolabeTimeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_dialog_astrolabe_time is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMDIGNITY: {
				if ("layout/item_dignity_0".equals(tag)) {
					return new ItemDignityBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_dignity is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMINTRODUCTTAG: {
				if ("layout/item_introduct_tag_0".equals(tag)) {
					return new ItemIntroductTagBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_introduct_tag is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMMYCLASS: {
				if ("layout/item_my_class_0".equals(tag)) {
					return new ItemMyClassBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_my_class is invalid. Received: " + tag);
			}
			// Tag item_on_line_room, id 194. The next case's tag, item_online_room_field, differs
			// in underscores as well as in length, so neither tag can pass the other's check.
			case  LAYOUT_ITEMONLINEROOM: {
				if ("layout/item_on_line_room_0".equals(tag)) {
					return new ItemOnLineRoomBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_on_line_room is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMONLINEROOMFIELD: {
				if ("layout/item_online_room_field_0".equals(tag)) {
					return new ItemOnlineRoomFieldBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_online_room_field is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMPHASEINFO: {
				if ("layout/item_phase_info_0".equals(tag)) {
					return new ItemPhaseInfoBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_phase_info is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMPHASEINFO1: {
				if ("layout/item_phase_info1_0".equals(tag)) {
					return new ItemPhaseInfo1BindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_phase_info1 is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMPHASEINFO3: {
				if ("layout/item_phase_info3_0".equals(tag)) {
					return new ItemPhaseInfo3BindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_phase_info3 is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMPHASETITLE: {
				if ("layout/item_phase_title_0".equals(tag)) {
					return new ItemPhaseTitleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_phase_title is invalid. Received: " + tag);
			}
			// Last case of block 3, id 200. Id 201 goes to internalGetViewDataBinding4.
			case  LAYOUT_ITEMPRESONALTAGS: {
				if ("layout/item_presonal_tags_0".equals(tag)) {
					return new ItemPresonalTagsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_presonal_tags is invalid. Received: " + tag);
			}
		}
		// As in the other helpers, this is the only way the method returns null; a matched case
		// never does.
		return null;
	}

	/**
	 * Handles ids 201 to 250. Three of its cases, view_chat_bottom_panel,
	 * view_increase_width_voice and view_label, build bindings whose constructors take a View
	 * array, so the single root view is wrapped before the call.
	 */
	public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
			// Id 201 is put twice in INTERNAL_LAYOUT_ID_LOOKUP, so both resource ids arrive at
			// this case.
			case  LAYOUT_ITEMSEARCHTOPIC: {
				if ("layout/item_search_topic_0".equals(tag)) {
					return new ItemSearchTopicBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_search_topic is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMTOPICCONTENT: {
				if ("layout/item_topic_content_0".equals(tag)) {
					return new ItemTopicContentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_topic_content is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMTOPICTITLE: {
				if ("layout/item_topic_title_0".equals(tag)) {
					return new ItemTopicTitleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_topic_title is invalid. Received: " + tag);
			}
			// Tag "layout/layout_title_0" for id 204. layout_title_astrolabe, id 205, has a
			// separate case and tag.
			case  LAYOUT_LAYOUTTITLE: {
				if ("layout/layout_title_0".equals(tag)) {
					return new LayoutTitleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
			}
			case  LAYOUT_LAYOUTTITLEASTROLABE: {
				if ("layout/layout_title_astrolabe_0".equals(tag)) {
					return new LayoutTitleAstrolabeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_title_astrolabe is invalid. Received: " + tag);
			}
			case  LAYOUT_LONGTEXTDETAIL: {
				if ("layout/long_text_detail_0".equals(tag)) {
					return new LongTextDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for long_text_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_LONGTEXTITEMIMAGEBOTTOM: {
				if ("layout/long_text_item_image_bottom_0".equals(tag)) {
					return new LongTextItemImageBottomBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for long_text_item_image_bottom is invalid. Received: " + tag);
			}
			case  LAYOUT_LONGTEXTITEMIMAGERIGHT: {
				if ("layout/long_text_item_image_right_0".equals(tag)) {
					return new LongTextItemImageRightBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for long_text_item_image_right is invalid. Received: " + tag);
			}
			case  LAYOUT_LONGTEXTITEMNOIMAGE: {
				if ("layout/long_text_item_no_image_0".equals(tag)) {
					return new LongTextItemNoImageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for long_text_item_no_image is invalid. Received: " + tag);
			}
			case  LAYOUT_MAINFRAGMENTLAYOUT: {
				if ("layout/main_fragment_layout_0".equals(tag)) {
					return new MainFragmentLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for main_fragment_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_MULTIARTICLEBOTTOMLAYOUT: {
				if ("layout/multi_article_bottom_layout_0".equals(tag)) {
					return new MultiArticleBottomLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for multi_article_bottom_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_NEWSADDRESFRAGMENT: {
				if ("layout/news_addres_fragment_0".equals(tag)) {
					return new NewsAddresFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for news_addres_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_ORDERSETTINGACTIVITYLAYOUT: {
				if ("layout/order_setting_activity_layout_0".equals(tag)) {
					return new OrderSettingActivityLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for order_setting_activity_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_ORDERTIMESELECTLAYOUT: {
				if ("layout/order_time_select_layout_0".equals(tag)) {
					return new OrderTimeSelectLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for order_time_select_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_PHONECALLVIEWLAYOUT: {
				if ("layout/phone_call_view_layout_0".equals(tag)) {
					return new PhoneCallViewLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for phone_call_view_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_PHONEWAITACTIVITYLAYOUT: {
				if ("layout/phone_wait_activity_layout_0".equals(tag)) {
					return new PhoneWaitActivityLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for phone_wait_activity_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_POPADAPTERRECORDTAG: {
				if ("layout/popadapter_record_tag_0".equals(tag)) {
					return new PopadapterRecordTagBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for popadapter_record_tag is invalid. Received: " + tag);
			}
			case  LAYOUT_RECYCLEITEMSEARCHGROUP: {
				if ("layout/recycle_item_search_group_0".equals(tag)) {
					return new RecycleItemSearchGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for recycle_item_search_group is invalid. Received: " + tag);
			}
			case  LAYOUT_RECYCLEITEMSEARCHUSER: {
				if ("layout/recycle_item_search_user_0".equals(tag)) {
					return new RecycleItemSearchUserBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for recycle_item_search_user is invalid. Received: " + tag);
			}
			case  LAYOUT_RECYCLEITEMSLIDEMENU2: {
				if ("layout/recycle_item_slide_menu2_0".equals(tag)) {
					return new RecycleItemSlideMenu2BindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for recycle_item_slide_menu2 is invalid. Received: " + tag);
			}
			case  LAYOUT_REFEREEDIALOGLAYOUT: {
				if ("layout/referee_dialog_layout_0".equals(tag)) {
					return new RefereeDialogLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for referee_dialog_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_REFUNDACTIVITYLAYOUT: {
				if ("layout/refund_activity_layout_0".equals(tag)) {
					return new RefundActivityLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for refund_activity_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_RESTDAYITEMSETTINGLAYOUT: {
				if ("layout/rest_day_item_setting_layout_0".equals(tag)) {
					return new RestDayItemSettingLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for rest_day_item_setting_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_RESTDAYSETTINGLAYOUT: {
				if ("layout/rest_day_setting_layout_0".equals(tag)) {
					return new RestDaySettingLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for rest_day_setting_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_SCHEDULESETTINGLAYOUT: {
				if ("layout/schedule_setting_layout_0".equals(tag)) {
					return new ScheduleSettingLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for schedule_setting_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHACTIVITY: {
				if ("layout/search_activity_0".equals(tag)) {
					return new SearchActivityBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHARTICLEFRAGMENT: {
				if ("layout/search_article_fragment_0".equals(tag)) {
					return new SearchArticleFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_article_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHDYNAMICFRAGMENT: {
				if ("layout/search_dynamic_fragment_0".equals(tag)) {
					return new SearchDynamicFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_dynamic_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHGROUPCHATFRAGMENT: {
				if ("layout/search_group_chat_fragment_0".equals(tag)) {
					return new SearchGroupChatFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_group_chat_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHGROUPFRAGMENT: {
				if ("layout/search_group_fragment_0".equals(tag)) {
					return new SearchGroupFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_group_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHRESULTACTIVITY: {
				if ("layout/search_result_activity_0".equals(tag)) {
					return new SearchResultActivityBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_result_activity is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHTOPICFRAGMENT: {
				if ("layout/search_topic_fragment_0".equals(tag)) {
					return new SearchTopicFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_topic_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_SEARCHUSERFRAGMENT: {
				if ("layout/search_user_fragment_0".equals(tag)) {
					return new SearchUserFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_user_fragment is invalid. Received: " + tag);
			}
			case  LAYOUT_SHORTTEXTARTICLE: {
				if ("layout/short_text_article_0".equals(tag)) {
					return new ShortTextArticleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for short_text_article is invalid. Received: " + tag);
			}
			case  LAYOUT_SHORTTEXTBOTTOMLAYOUT: {
				if ("layout/short_text_bottom_layout_0".equals(tag)) {
					return new ShortTextBottomLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for short_text_bottom_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_SHORTTEXTVIDEOITEM: {
				if ("layout/short_text_video_item_0".equals(tag)) {
					return new ShortTextVideoItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for short_text_video_item is invalid. Received: " + tag);
			}
			case  LAYOUT_SINGLESELECTPICKERLAYOUT: {
				if ("layout/single_select_picker_layout_0".equals(tag)) {
					return new SingleSelectPickerLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for single_select_picker_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_TOPICACTIVITYLAYOUT: {
				if ("layout/topic_activity_layout_0".equals(tag)) {
					return new TopicActivityLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for topic_activity_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_TOPICCHILDFRAGMENTLAYOUT: {
				if ("layout/topic_child_fragment_layout_0".equals(tag)) {
					return new TopicChildFragmentLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for topic_child_fragment_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_TOPICDETAILACTIVITYLAYOUT: {
				if ("layout/topic_detail_activity_layout_0".equals(tag)) {
					return new TopicDetailActivityLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for topic_detail_activity_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_TOPICLISTITEMLAYOUT: {
				if ("layout/topic_list_item_layout_0".equals(tag)) {
					return new TopicListItemLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for topic_list_item_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_USERASTROLABEINTROLAYOUT: {
				if ("layout/user_astrolabe_intro_layout_0".equals(tag)) {
					return new UserAstrolabeIntroLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for user_astrolabe_intro_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_USERINFOFRAGMENTACTIVITY: {
				if ("layout/user_info_fragment_activity_0".equals(tag)) {
					return new UserInfoFragmentActivityBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for user_info_fragment_activity is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWARTICLENORMALDETAIL: {
				if ("layout/view_article_normal_detail_0".equals(tag)) {
					return new ViewArticleNormalDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_article_normal_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWARTICLEVIDEODETAIL: {
				if ("layout/view_article_video_detail_0".equals(tag)) {
					return new ViewArticleVideoDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_article_video_detail is invalid. Received: " + tag);
			}
			// Id 246. The array overload's case for this layout checks the same tag.
			case  LAYOUT_VIEWCHATBOTTOMPANEL: {
				if ("layout/view_chat_bottom_panel_0".equals(tag)) {
					// The one-element array is what this binding receives when it is bound through
					// the single-view path. Several root views reach it only through the array
					// overload.
					return new ViewChatBottomPanelBindingImpl(component, new View[]{view});
				}
				throw new IllegalArgumentException("The tag for view_chat_bottom_panel is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWCOMPRESSPROGRESS: {
				if ("layout/view_compress_progress_0".equals(tag)) {
					return new ViewCompressProgressBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_compress_progress is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWINCREASEWIDTHVOICE: {
				if ("layout/view_increase_width_voice_0".equals(tag)) {
					// Same wrapping for id 248. A caller that inflated this layout with several
					// root views and passes only the first one here hands the binding a
					// one-element array, so this call never gives it the other roots.
					return new ViewIncreaseWidthVoiceBindingImpl(component, new View[]{view});
				}
				throw new IllegalArgumentException("The tag for view_increase_width_voice is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWLABEL: {
				if ("layout/view_label_0".equals(tag)) {
					// Same wrapping for id 249, the last array-constructor layout in this block.
					return new ViewLabelBindingImpl(component, new View[]{view});
				}
				throw new IllegalArgumentException("The tag for view_label is invalid. Received: " + tag);
			}
			// Id 250 closes this block. Its name resembles the view_long_text_item layouts at 251
			// to 253, but those are separate cases in internalGetViewDataBinding5.
			case  LAYOUT_VIEWLONGARTICLEDETAIL: {
				if ("layout/view_long_article_detail_0".equals(tag)) {
					return new ViewLongArticleDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_long_article_detail is invalid. Received: " + tag);
			}
		}
		// No case in this switch returns null, so null from this line means internalId was outside
		// the listed cases.
		return null;
	}

	/**
	 * Handles internal ids 251 to 275. Ids 276 to 300 also map to this block but are never stored,
	 * so only these 25 cases are needed.
	 */
	public final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
			View view, int internalId, Object tag) {
		// The switch takes ids 251 to 263, which have first-run keys, then 264 to 275, which have
		// only descriptive keys. The helper itself treats both groups alike.
		switch(internalId) {
			case  LAYOUT_VIEWLONGTEXTITEMIMAGEBOTTOM: {
				if ("layout/view_long_text_item_image_bottom_0".equals(tag)) {
					return new ViewLongTextItemImageBottomBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_long_text_item_image_bottom is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWLONGTEXTITEMIMAGERIGHT: {
				if ("layout/view_long_text_item_image_right_0".equals(tag)) {
					return new ViewLongTextItemImageRightBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_long_text_item_image_right is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWLONGTEXTITEMNOIMAGE: {
				if ("layout/view_long_text_item_no_image_0".equals(tag)) {
					return new ViewLongTextItemNoImageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_long_text_item_no_image is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWORDERACTION: {
				if ("layout/view_order_action_0".equals(tag)) {
					return new ViewOrderActionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_order_action is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWPUBLISHCONTENT: {
				if ("layout/view_publish_content_0".equals(tag)) {
					return new ViewPublishContentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_publish_content is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWSHORTARTICLEDETAIL: {
				if ("layout/view_short_article_detail_0".equals(tag)) {
					return new ViewShortArticleDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_short_article_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWSHORTTEXTITEM: {
				if ("layout/view_short_text_item_0".equals(tag)) {
					return new ViewShortTextItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_short_text_item is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWSHORTTEXTVIDEOITEM: {
				if ("layout/view_short_text_video_item_0".equals(tag)) {
					return new ViewShortTextVideoItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_short_text_video_item is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWVIDEOCOVER: {
				if ("layout/view_video_cover_0".equals(tag)) {
					return new ViewVideoCoverBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_video_cover is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWWEBARTICLEDETAIL: {
				if ("layout/view_web_article_detail_0".equals(tag)) {
					return new ViewWebArticleDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_web_article_detail is invalid. Received: " + tag);
			}
			case  LAYOUT_WIDGETCONTANTSHOW: {
				if ("layout/widget_contant_show_0".equals(tag)) {
					return new WidgetContantShowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for widget_contant_show is invalid. Received: " + tag);
			}
			case  LAYOUT_WIDGETMESSAGECOUNT: {
				if ("layout/widget_message_count_0".equals(tag)) {
					return new WidgetMessageCountBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for widget_message_count is invalid. Received: " + tag);
			}
			// Id 263, the last layout with a first-run key and the last case before the twelve
			// that follow it.
			case  LAYOUT_XPJDCARD: {
				if ("layout/xpjd_card_0".equals(tag)) {
					return new XpjdCardBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for xpjd_card is invalid. Received: " + tag);
			}
			// Id 264, the first id that is reachable only through its descriptive R.layout key.
			// The tag check works exactly as it does for the others.
			case  LAYOUT_ACTIVITYCONNECTIONLIST: {
				if ("layout/activity_connection_list_0".equals(tag)) {
					return new ActivityConnectionListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_connection_list is invalid. Received: " + tag);
			}
			case  LAYOUT_DRAWERVIEWLAYOUT: {
				if ("layout/drawer_view_layout_0".equals(tag)) {
					return new DrawerViewLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for drawer_view_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTCONNECTIONMAIN: {
				if ("layout/fragment_connection_main_0".equals(tag)) {
					return new FragmentConnectionMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_connection_main is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTNEWMAIN: {
				if ("layout/fragment_new_main_0".equals(tag)) {
					return new FragmentNewMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_new_main is invalid. Received: " + tag);
			}
			case  LAYOUT_FRAGMENTSINGASTROLABE: {
				if ("layout/fragment_sing_astrolabe_0".equals(tag)) {
					return new FragmentSingAstrolabeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_sing_astrolabe is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMAIRECORDSELECT: {
				if ("layout/item_ai_record_select_0".equals(tag)) {
					return new ItemAiRecordSelectBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ai_record_select is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMDRAWMENU: {
				if ("layout/item_draw_menu_0".equals(tag)) {
					return new ItemDrawMenuBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_draw_menu is invalid. Received: " + tag);
			}
			case  LAYOUT_ITEMHISTORYCONVERSATION: {
				if ("layout/item_history_conversation_0".equals(tag)) {
					return new ItemHistoryConversationBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_history_conversation is invalid. Received: " + tag);
			}
			case  LAYOUT_SETTINGLAYOUT: {
				if ("layout/setting_layout_0".equals(tag)) {
					return new SettingLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for setting_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_TAKEDATESETTINGLAYOUT: {
				if ("layout/take_date_setting_layout_0".equals(tag)) {
					return new TakeDateSettingLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for take_date_setting_layout is invalid. Received: " + tag);
			}
			case  LAYOUT_VIEWAICHATBOTTOM: {
				if ("layout/view_ai_chat_bottom_0".equals(tag)) {
					return new ViewAiChatBottomBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_ai_chat_bottom is invalid. Received: " + tag);
			}
			// Id 275, the highest stored id and the last case of any helper.
			case  LAYOUT_VIEWAIGUIDE: {
				if ("layout/view_ai_guide_0".equals(tag)) {
					return new ViewAiGuideBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for view_ai_guide is invalid. Received: " + tag);
			}
		}
		// Null here, as in the other helpers, reaches getDataBinder's caller unchanged.
		return null;
	}

	/**
	 * Binds a layout whose root is several views, taking the tag of views[0] as the tag of the
	 * whole layout. Only ids 126, 246, 248 and 249 have cases. Any other stored id, such as 42 for
	 * activity_main, falls out of the switch and returns null instead of throwing, and so does an
	 * unknown resource id.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
			int layoutId) {
		// Checked before the lookup, so a null or empty array returns null even for a known
		// layout, and views[0] below cannot throw ArrayIndexOutOfBoundsException.
		if(views == null || views.length == 0) {
			return null;
		}
		// Same lookup as in the single-view overload: 0 means the static block never put this
		// resource id.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is read; tags on views[1] and later are not checked here.
			// A null element at index 0 throws NullPointerException.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Only the merge-root layouts are bound from several root views
			switch(localizedLayoutId) {
				// No block split is needed here: with four cases, one switch on the internal id
				// covers them directly.
				case  LAYOUT_AUTHCODEVIEWLAYOUT: {
					if ("layout/auth_code_view_layout_0".equals(tag)) {
						// The caller's array is passed on as is, so the binding receives the same
						// array object and no copy is made here.
						return new AuthCodeViewLayoutBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for auth_code_view_layout is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWCHATBOTTOMPANEL: {
					if ("layout/view_chat_bottom_panel_0".equals(tag)) {
						return new ViewChatBottomPanelBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for view_chat_bottom_panel is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWINCREASEWIDTHVOICE: {
					if ("layout/view_increase_width_voice_0".equals(tag)) {
						return new ViewIncreaseWidthVoiceBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for view_increase_width_voice is invalid. Received: " + tag);
				}
				// Last of the four cases. Any other internal id leaves the switch without a match.
				case  LAYOUT_VIEWLABEL: {
					if ("layout/view_label_0".equals(tag)) {
						return new ViewLabelBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for view_label is invalid. Received: " + tag);
				}
			}
		}
		// Reached for a null or empty array, an unknown resource id, or a known layout that has no
		// array case here.
		return null;
	}

	/**
	 * Maps a root view's tag string to the R.layout id stored for it. Each value it can return is
	 * a key in INTERNAL_LAYOUT_ID_LOOKUP, so the result can go straight to getDataBinder, where
	 * the same tag passes the helper's check. Example: "layout/view_label_0" returns the field put
	 * for it in InnerLayoutIdLookup, which maps to 249 and then to ViewLabelBindingImpl.
	 */
	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0 without touching InnerLayoutIdLookup, so a call with a null tag
		// does not initialize that nested class.
		if (tag == null) {
			return 0;
		}
		// The first access to sKeys initializes InnerLayoutIdLookup and runs its static block of
		// 275 puts. The JVM runs that block once even if several threads arrive together, and
		// later calls do only the hash lookup.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		// The conditional unboxes tmpVal only when it is non-null. Returning tmpVal directly would
		// throw NullPointerException for any unknown tag instead of returning 0.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Returns the name of a binding variable id from InnerBrLookup: 0, 1 and 2 give "_all", "data"
	 * and "user". Any other id gives null, which this method passes through unchanged.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get returns null for a missing key. The first call here also initializes
		// InnerBrLookup.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * As a nested class with its own static initializer, its table is built on the first access to
	 * sKeys. In this file that happens only in convertBrIdToString, not when the outer class is
	 * initialized.
	 */
	public static class InnerBrLookup {
		/**
		 * Capacity 3 matches the three puts below.
		 */
		public static final SparseArray<String> sKeys = new SparseArray<String>(3);

		static {
			// Id 0 is put with the name "_all", and ids 1 and 2 follow. A lookup is a binary
			// search over these three keys.
			sKeys.put(0, "_all");
			sKeys.put(1, "data");
			sKeys.put(2, "user");
		}
	}

	/**
	 * Maps each root-view tag string to its R.layout resource id, for getLayoutId. Capacity 275
	 * makes HashMap size its table to 512 buckets with a resize threshold of 0.75 × 512 = 384. The
	 * 275 puts below therefore never trigger a rehash.
	 */
	public static class InnerLayoutIdLookup {
		/**
		 * Public, static and mutable. The code shown only reads it, in getLayoutId, after the
		 * static block has filled it.
		 */
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(275);

		static {
			// Entries for ids 1 to 263 use the same first-run R.layout fields as
			// INTERNAL_LAYOUT_ID_LOOKUP, in the same order, so each tag maps to the key whose
			// internal id has that tag's own case. For a layout put under two names, the value
			// here is the first-run field and not the descriptive one.
			sKeys.put("layout/activity_addrecord_0", R.layout.a);
			sKeys.put("layout/activity_app_error_0", R.layout.b);
			sKeys.put("layout/activity_article1_0", R.layout.c);
			sKeys.put("layout/activity_article_detail_0", R.layout.d);
			sKeys.put("layout/activity_article_follow_0", R.layout.e);
			sKeys.put("layout/activity_astrolabe_main_0", R.layout.f);
			sKeys.put("layout/activity_astrolabe_new_main_0", R.layout.g);
			sKeys.put("layout/activity_astrolabe_parameter_0", R.layout.h);
			sKeys.put("layout/activity_astrolabe_setting_0", R.layout.i);
			sKeys.put("layout/activity_astrolager_change_0", R.layout.j);
			sKeys.put("layout/activity_astrologer_main_0", R.layout.k);
			sKeys.put("layout/activity_astrologer_page_0", R.layout.l);
			sKeys.put("layout/activity_base_list_0", R.layout.m);
			sKeys.put("layout/activity_browser_history_0", R.layout.n);
			sKeys.put("layout/activity_chat_0", R.layout.o);
			sKeys.put("layout/activity_collection_0", R.layout.q);
			sKeys.put("layout/activity_comment_detail_0", R.layout.r);
			sKeys.put("layout/activity_common_webview_0", R.layout.s);
			sKeys.put("layout/activity_complaint_main_content_0", R.layout.t);
			sKeys.put("layout/activity_connect_chat_0", R.layout.u);
			sKeys.put("layout/activity_connect_chat2_0", R.layout.v);
			sKeys.put("layout/activity_connection_main_0", R.layout.w);
			sKeys.put("layout/activity_create_group_0", R.layout.x);
			sKeys.put("layout/activity_customer_service_0", R.layout.y);
			sKeys.put("layout/activity_edit_favorites_0", R.layout.z);
			sKeys.put("layout/activity_edit_id_0", R.layout.A);
			sKeys.put("layout/activity_edit_name_0", R.layout.B);
			sKeys.put("layout/activity_edit_phone_code_0", R.layout.C);
			sKeys.put("layout/activity_fortune_today_week_0", R.layout.D);
			sKeys.put("layout/activity_group_0", R.layout.E);
			sKeys.put("layout/activity_group_info_0", R.layout.F);
			sKeys.put("layout/activity_group_manager_0", R.layout.G);
			sKeys.put("layout/activity_group_member_0", R.layout.H);
			sKeys.put("layout/activity_group_part_0", R.layout.I);
			sKeys.put("layout/activity_group_tag_0", R.layout.J);
			sKeys.put("layout/activity_image_preview_0", R.layout.K);
			sKeys.put("layout/activity_image_preview_photo_0", R.layout.L);
			sKeys.put("layout/activity_introduction_0", R.layout.M);
			sKeys.put("layout/activity_login_phone_0", R.layout.N);
			sKeys.put("layout/activity_login_phone_code_0", R.layout.O);
			sKeys.put("layout/activity_long_text_list_0", R.layout.P);
			sKeys.put("layout/activity_main_0", R.layout.Q);
			sKeys.put("layout/activity_main_complaint_0", R.layout.R);
			sKeys.put("layout/activity_main_edit_phone_0", R.layout.S);
			sKeys.put("layout/activity_me_page_0", R.layout.T);
			sKeys.put("layout/activity_me_pagemm_0", R.layout.U);
			sKeys.put("layout/activity_member_add_0", R.layout.V);
			sKeys.put("layout/activity_message_0", R.layout.W);
			sKeys.put("layout/activity_message_black_list_0", R.layout.X);
			sKeys.put("layout/activity_message_consult_0", R.layout.Y);
			sKeys.put("layout/activity_message_detail_0", R.layout.Z);
			sKeys.put("layout/activity_message_setting_0", R.layout.a0);
			sKeys.put("layout/activity_message_setting_right_0", R.layout.b0);
			sKeys.put("layout/activity_my_article_0", R.layout.c0);
			sKeys.put("layout/activity_my_follow_0", R.layout.d0);
			sKeys.put("layout/activity_my_wallet_0", R.layout.e0);
			sKeys.put("layout/activity_my_wallet_history_0", R.layout.f0);
			sKeys.put("layout/activity_order_0", R.layout.g0);
			sKeys.put("layout/activity_order_detail_0", R.layout.h0);
			sKeys.put("layout/activity_order_list_0", R.layout.i0);
			sKeys.put("layout/activity_pager_card_0", R.layout.j0);
			sKeys.put("layout/activity_pay_result_0", R.layout.k0);
			sKeys.put("layout/activity_publish_dynamic_0", R.layout.l0);
			sKeys.put("layout/activity_publish_result_article_0", R.layout.m0);
			sKeys.put("layout/activity_record_0", R.layout.o0);
			sKeys.put("layout/activity_recycleview_0", R.layout.p0);
			sKeys.put("layout/activity_setting_0", R.layout.q0);
			sKeys.put("layout/activity_share_fate_0", R.layout.r0);
			sKeys.put("layout/activity_teen_limit_0", R.layout.s0);
			sKeys.put("layout/activity_teen_not_activated_0", R.layout.t0);
			sKeys.put("layout/activity_teen_pwd_0", R.layout.u0);
			sKeys.put("layout/activity_teen_retrieve_pwd_0", R.layout.v0);
			sKeys.put("layout/activity_topic_0", R.layout.w0);
			sKeys.put("layout/activity_un_subscribe_0", R.layout.x0);
			sKeys.put("layout/activity_user_info_0", R.layout.y0);
			sKeys.put("layout/activity_webview_0", R.layout.z0);
			sKeys.put("layout/adapter_all_user_0", R.layout.B0);
			sKeys.put("layout/adapter_article_comment_0", R.layout.C0);
			sKeys.put("layout/adapter_article_tags_0", R.layout.D0);
			sKeys.put("layout/adapter_astrolabe_setting_0", R.layout.E0);
			sKeys.put("layout/adapter_black_list_0", R.layout.F0);
			sKeys.put("layout/adapter_choose_collection_0", R.layout.Q0);
			sKeys.put("layout/adapter_collection_0", R.layout.R0);
			sKeys.put("layout/adapter_comment_0", R.layout.S0);
			sKeys.put("layout/adapter_comment_detail_0", R.layout.T0);
			sKeys.put("layout/adapter_comment_star_0", R.layout.U0);
			sKeys.put("layout/adapter_contacts_slect_0", R.layout.V0);
			sKeys.put("layout/adapter_dialog_astrolabe_skin_0", R.layout.W0);
			sKeys.put("layout/adapter_dialog_phase_0", R.layout.X0);
			sKeys.put("layout/adapter_group_0", R.layout.Y0);
			sKeys.put("layout/adapter_group_choose_0", R.layout.Z0);
			sKeys.put("layout/adapter_group_head_0", R.layout.a1);
			sKeys.put("layout/adapter_group_head_tag_0", R.layout.b1);
			sKeys.put("layout/adapter_group_member_0", R.layout.c1);
			sKeys.put("layout/adapter_group_part_0", R.layout.d1);
			sKeys.put("layout/adapter_group_tag_0", R.layout.e1);
			sKeys.put("layout/adapter_group_title_0", R.layout.f1);
			sKeys.put("layout/adapter_info_group_0", R.layout.g1);
			sKeys.put("layout/adapter_info_sources_0", R.layout.h1);
			sKeys.put("layout/adapter_item_parameter_phase_0", R.layout.i1);
			sKeys.put("layout/adapter_item_parameter_struct_0", R.layout.j1);
			sKeys.put("layout/adapter_main_complaint_0", R.layout.k1);
			sKeys.put("layout/adapter_message_at_0", R.layout.l1);
			sKeys.put("layout/adapter_message_like_0", R.layout.m1);
			sKeys.put("layout/adapter_message_reply_0", R.layout.n1);
			sKeys.put("layout/adapter_message_system_0", R.layout.o1);
			sKeys.put("layout/adapter_my_follow_0", R.layout.p1);
			sKeys.put("layout/adapter_order_0", R.layout.q1);
			sKeys.put("layout/adapter_order_state_0", R.layout.r1);
			sKeys.put("layout/adapter_pager_point_0", R.layout.s1);
			sKeys.put("layout/adapter_parameter_astrolabe_0", R.layout.t1);
			sKeys.put("layout/adapter_parameter_htzg_0", R.layout.u1);
			sKeys.put("layout/adapter_parameter_jn_0", R.layout.v1);
			sKeys.put("layout/adapter_parameter_phase_0", R.layout.w1);
			sKeys.put("layout/adapter_parameter_struct_0", R.layout.x1);
			sKeys.put("layout/adapter_parameter_xtzg_0", R.layout.y1);
			sKeys.put("layout/adapter_part_house_0", R.layout.z1);
			sKeys.put("layout/adapter_phase_0", R.layout.A1);
			sKeys.put("layout/adapter_planet_0", R.layout.B1);
			sKeys.put("layout/adapter_recharge_rules_0", R.layout.C1);
			sKeys.put("layout/adapter_record_0", R.layout.D1);
			sKeys.put("layout/adapter_wallet_history_0", R.layout.E1);
			sKeys.put("layout/adapter_xpjd_status_0", R.layout.F1);
			sKeys.put("layout/adapter_xpjd_tab_0", R.layout.G1);
			sKeys.put("layout/article_comment_layout_0", R.layout.I1);
			// Tag of one of the four array-constructor layouts. getLayoutId treats it like any
			// other tag and leaves the choice of getDataBinder overload to the caller.
			sKeys.put("layout/auth_code_view_layout_0", R.layout.M1);
			sKeys.put("layout/bottom_popup_layout_0", R.layout.N1);
			sKeys.put("layout/bottom_popup_layout_care_0", R.layout.O1);
			sKeys.put("layout/comments_layout_0", R.layout.T1);
			sKeys.put("layout/dialog_astrolabe_main_0", R.layout.Z1);
			sKeys.put("layout/dialog_cancel_follow_0", R.layout.c2);
			sKeys.put("layout/dialog_comment_reply_0", R.layout.d2);
			sKeys.put("layout/dialog_contacts_select_0", R.layout.e2);
			sKeys.put("layout/dialog_group_apply_0", R.layout.j2);
			sKeys.put("layout/dialog_invitation_0", R.layout.l2);
			sKeys.put("layout/dialog_recharge_0", R.layout.o2);
			sKeys.put("layout/dialog_report_webview_0", R.layout.q2);
			sKeys.put("layout/dialog_share_0", R.layout.t2);
			sKeys.put("layout/dialog_sure_policy_0", R.layout.w2);
			sKeys.put("layout/dialog_team_select_0", R.layout.x2);
			sKeys.put("layout/dialog_teen_layout_0", R.layout.y2);
			sKeys.put("layout/dialog_unsubscribe_policy_0", R.layout.z2);
			sKeys.put("layout/dialog_wallet_0", R.layout.A2);
			sKeys.put("layout/dialog_wallet_recharge_0", R.layout.B2);
			sKeys.put("layout/drawer_layout_0", R.layout.C2);
			sKeys.put("layout/edit_quest_activity_layout_0", R.layout.D2);
			sKeys.put("layout/em_activity_chat_0", R.layout.E2);
			sKeys.put("layout/fortune_chart_view_0", R.layout.P2);
			sKeys.put("layout/fortune_chart_week_0", R.layout.Q2);
			sKeys.put("layout/fortune_chart_week_item_0", R.layout.R2);
			sKeys.put("layout/fragment_addres_book_0", R.layout.S2);
			sKeys.put("layout/fragment_all_friends_0", R.layout.T2);
			sKeys.put("layout/fragment_astrolabe_parameter_classical_0", R.layout.U2);
			sKeys.put("layout/fragment_astrolabe_parameter_modern_0", R.layout.V2);
			sKeys.put("layout/fragment_astrolabe_read_analysis_0", R.layout.W2);
			sKeys.put("layout/fragment_astrolabe_recommend_read_0", R.layout.X2);
			sKeys.put("layout/fragment_astrology_page_view_0", R.layout.Y2);
			sKeys.put("layout/fragment_chat_0", R.layout.Z2);
			sKeys.put("layout/fragment_community_0", R.layout.a3);
			sKeys.put("layout/fragment_community_origin_0", R.layout.b3);
			sKeys.put("layout/fragment_fortune_new_0", R.layout.c3);
			sKeys.put("layout/fragment_fortune_pro_0", R.layout.d3);
			sKeys.put("layout/fragment_fortune_pro_week_0", R.layout.e3);
			sKeys.put("layout/fragment_fresh_recycleview_0", R.layout.f3);
			sKeys.put("layout/fragment_group_0", R.layout.g3);
			sKeys.put("layout/fragment_group_all_0", R.layout.h3);
			sKeys.put("layout/fragment_group_article_list_0", R.layout.i3);
			sKeys.put("layout/fragment_group_square_0", R.layout.j3);
			sKeys.put("layout/fragment_intimate_friends_0", R.layout.k3);
			sKeys.put("layout/fragment_long_text_list_0", R.layout.l3);
			sKeys.put("layout/fragment_main_online_0", R.layout.m3);
			sKeys.put("layout/fragment_main_recommend_0", R.layout.n3);
			sKeys.put("layout/fragment_main_teen_0", R.layout.o3);
			sKeys.put("layout/fragment_message_reply_0", R.layout.p3);
			sKeys.put("layout/fragment_message_report_0", R.layout.q3);
			sKeys.put("layout/fragment_message_session_0", R.layout.r3);
			sKeys.put("layout/fragment_message_system_0", R.layout.s3);
			sKeys.put("layout/fragment_more_menu_0", R.layout.t3);
			sKeys.put("layout/fragment_my_follow_0", R.layout.u3);
			sKeys.put("layout/fragment_news_info_0", R.layout.v3);
			sKeys.put("layout/fragment_record_voice_0", R.layout.w3);
			sKeys.put("layout/fragment_recycleview_0", R.layout.x3);
			sKeys.put("layout/fragment_strangers_0", R.layout.y3);
			sKeys.put("layout/fragment_topic_square_0", R.layout.z3);
			sKeys.put("layout/group_linechat_layout_0", R.layout.A3);
			sKeys.put("layout/hot_search_item_0", R.layout.E3);
			sKeys.put("layout/include_message_send_0", R.layout.H3);
			sKeys.put("layout/item_astrologer_tags_0", R.layout.K3);
			sKeys.put("layout/item_contract_list_0", R.layout.N3);
			sKeys.put("layout/item_dialog_astrolabe_time_0", R.layout.O3);
			sKeys.put("layout/item_dignity_0", R.layout.Q3);
			sKeys.put("layout/item_introduct_tag_0", R.layout.Z3);
			sKeys.put("layout/item_my_class_0", R.layout.a4);
			sKeys.put("layout/item_on_line_room_0", R.layout.d4);
			sKeys.put("layout/item_online_room_field_0", R.layout.e4);
			sKeys.put("layout/item_phase_info_0", R.layout.f4);
			sKeys.put("layout/item_phase_info1_0", R.layout.g4);
			sKeys.put("layout/item_phase_info3_0", R.layout.h4);
			sKeys.put("layout/item_phase_title_0", R.layout.i4);
			sKeys.put("layout/item_presonal_tags_0", R.layout.k4);
			sKeys.put("layout/item_search_topic_0", R.layout.l4);
			sKeys.put("layout/item_topic_content_0", R.layout.m4);
			sKeys.put("layout/item_topic_title_0", R.layout.n4);
			sKeys.put("layout/layout_title_0", R.layout.D4);
			sKeys.put("layout/layout_title_astrolabe_0", R.layout.F4);
			sKeys.put("layout/long_text_detail_0", R.layout.J4);
			sKeys.put("layout/long_text_item_image_bottom_0", R.layout.M4);
			sKeys.put("layout/long_text_item_image_right_0", R.layout.O4);
			sKeys.put("layout/long_text_item_no_image_0", R.layout.P4);
			sKeys.put("layout/main_fragment_layout_0", R.layout.S4);
			sKeys.put("layout/multi_article_bottom_layout_0", R.layout.X4);
			sKeys.put("layout/news_addres_fragment_0", R.layout.Z4);
			sKeys.put("layout/order_setting_activity_layout_0", R.layout.a5);
			sKeys.put("layout/order_time_select_layout_0", R.layout.g5);
			sKeys.put("layout/phone_call_view_layout_0", R.layout.l5);
			sKeys.put("layout/phone_wait_activity_layout_0", R.layout.m5);
			sKeys.put("layout/popadapter_record_tag_0", R.layout.o5);
			sKeys.put("layout/recycle_item_search_group_0", R.layout.s5);
			sKeys.put("layout/recycle_item_search_user_0", R.layout.u5);
			sKeys.put("layout/recycle_item_slide_menu2_0", R.layout.v5);
			sKeys.put("layout/referee_dialog_layout_0", R.layout.x5);
			sKeys.put("layout/refund_activity_layout_0", R.layout.C5);
			sKeys.put("layout/rest_day_item_setting_layout_0", R.layout.G5);
			sKeys.put("layout/rest_day_setting_layout_0", R.layout.H5);
			sKeys.put("layout/schedule_setting_layout_0", R.layout.J5);
			sKeys.put("layout/search_activity_0", R.layout.K5);
			sKeys.put("layout/search_article_fragment_0", R.layout.L5);
			sKeys.put("layout/search_dynamic_fragment_0", R.layout.M5);
			sKeys.put("layout/search_group_chat_fragment_0", R.layout.N5);
			sKeys.put("layout/search_group_fragment_0", R.layout.O5);
			sKeys.put("layout/search_result_activity_0", R.layout.P5);
			sKeys.put("layout/search_topic_fragment_0", R.layout.Q5);
			sKeys.put("layout/search_user_fragment_0", R.layout.R5);
			sKeys.put("layout/short_text_article_0", R.layout.U5);
			sKeys.put("layout/short_text_bottom_layout_0", R.layout.V5);
			sKeys.put("layout/short_text_video_item_0", R.layout.W5);
			sKeys.put("layout/single_select_picker_layout_0", R.layout.X5);
			sKeys.put("layout/topic_activity_layout_0", R.layout.b6);
			sKeys.put("layout/topic_child_fragment_layout_0", R.layout.c6);
			sKeys.put("layout/topic_detail_activity_layout_0", R.layout.d6);
			sKeys.put("layout/topic_list_item_layout_0", R.layout.e6);
			sKeys.put("layout/user_astrolabe_intro_layout_0", R.layout.f6);
			sKeys.put("layout/user_info_fragment_activity_0", R.layout.g6);
			sKeys.put("layout/view_article_normal_detail_0", R.layout.q6);
			sKeys.put("layout/view_article_video_detail_0", R.layout.r6);
			sKeys.put("layout/view_chat_bottom_panel_0", R.layout.s6);
			sKeys.put("layout/view_compress_progress_0", R.layout.t6);
			sKeys.put("layout/view_increase_width_voice_0", R.layout.u6);
			sKeys.put("layout/view_label_0", R.layout.v6);
			sKeys.put("layout/view_long_article_detail_0", R.layout.w6);
			sKeys.put("layout/view_long_text_item_image_bottom_0", R.layout.x6);
			sKeys.put("layout/view_long_text_item_image_right_0", R.layout.y6);
			sKeys.put("layout/view_long_text_item_no_image_0", R.layout.z6);
			sKeys.put("layout/view_order_action_0", R.layout.A6);
			sKeys.put("layout/view_publish_content_0", R.layout.B6);
			sKeys.put("layout/view_short_article_detail_0", R.layout.C6);
			sKeys.put("layout/view_short_text_item_0", R.layout.D6);
			sKeys.put("layout/view_short_text_video_item_0", R.layout.E6);
			sKeys.put("layout/view_video_cover_0", R.layout.G6);
			sKeys.put("layout/view_web_article_detail_0", R.layout.H6);
			sKeys.put("layout/widget_contant_show_0", R.layout.M6);
			sKeys.put("layout/widget_message_count_0", R.layout.N6);
			// Last tag whose value is a first-run field, for id 263.
			sKeys.put("layout/xpjd_card_0", R.layout.O6);
			// From here the twelve tags for ids 264 to 275 map to descriptive R.layout fields, the
			// same fields that are their only keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag added here
			// without a matching put there would yield a resource id that getDataBinder cannot
			// resolve.
			sKeys.put("layout/activity_connection_list_0", R.layout.activity_connection_list);
			sKeys.put("layout/drawer_view_layout_0", R.layout.drawer_view_layout);
			sKeys.put("layout/fragment_connection_main_0", R.layout.fragment_connection_main);
			sKeys.put("layout/fragment_new_main_0", R.layout.fragment_new_main);
			sKeys.put("layout/fragment_sing_astrolabe_0", R.layout.fragment_sing_astrolabe);
			sKeys.put("layout/item_ai_record_select_0", R.layout.item_ai_record_select);
			sKeys.put("layout/item_draw_menu_0", R.layout.item_draw_menu);
			sKeys.put("layout/item_history_conversation_0", R.layout.item_history_conversation);
			sKeys.put("layout/setting_layout_0", R.layout.setting_layout);
			sKeys.put("layout/take_date_setting_layout_0", R.layout.take_date_setting_layout);
			sKeys.put("layout/view_ai_chat_bottom_0", R.layout.view_ai_chat_bottom);
			// Last of 275 entries, one per internal id, so every tag a helper accepts is also
			// found by getLayoutId.
			sKeys.put("layout/view_ai_guide_0", R.layout.view_ai_guide);
		}
	}
}
