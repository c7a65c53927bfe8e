/*
 * Connects the app to the Hyphenate IM SDK and turns incoming command messages into call-state
 * changes and UI events. initImListeners runs initEMClient, which builds EMOptions with push
 * settings through buildEMOptions and initHonorPush, and then registers a connection listener and
 * a message listener. Each command batch is first pruned by filterStaleCallMessages. Each
 * remaining message then goes to dispatchCustomCmd for customer-service actions, or else its
 * msgState attribute drives CallManager's phone state, the call screen and the shared callback.
 * pendingCmd, callback and hxUserInfos live on the single object returned by getInstance, so every
 * caller shares them.
 */
package com.evdavo.whitepeachplanet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Consumer;

import com.evdavo.whitepeachplanet.MyApplication;
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity;
import com.evdavo.whitepeachplanet.app.App;
import com.evdavo.whitepeachplanet.chat.CallManager;
import com.evdavo.whitepeachplanet.chat.PhoneState;
import com.evdavo.whitepeachplanet.chat.WrapEMMessage;
import com.evdavo.whitepeachplanet.fun.CancelFollow;
import com.evdavo.whitepeachplanet.model.entity.CallAction;
import com.evdavo.whitepeachplanet.model.entity.IMCallBean;
import com.evdavo.whitepeachplanet.model.event.ChatCustomEvent;
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.igexin.assist.control.vivo.VivoPushManager;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;

import evdavo.taobaibai.net.utils.DebugConstant;
import evdavo.taobaibai.net.utils.DomainUtils;
import evdavo.taobaibai.net.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HXHelper {

    public static final String TAG = "HXHelper";

    /**
     * Created lazily by getInstance. The listeners registered in initImListeners write into this
     * same object's pendingCmd and callback fields.
     */
    public static HXHelper instance;

    /**
     * Receives call outcomes as a map whose "action" key holds a CallAction name: REFUSED,
     * UNANSWERED, BUSY or CANCELED. While it is null, those outcomes are dropped. Only one
     * consumer is held, so setting it replaces the previous one.
     */
    public Consumer<HashMap<String, String>> callback;

    /**
     * Pairs a CallAction name with its payload so that a call command can be held instead of acted
     * on. handleStartCall stores the IMCallBean as data, and handleCanceledCall stores null.
     */
    public static class UnConsumerCmd {
        public String actionName;

        public Object data;

        public UnConsumerCmd(String actionName, Object data) {
            this.actionName = actionName;
            this.data = data;
        }
    }

    /**
     * 暂存的尚未消费的通话指令
     */
    public UnConsumerCmd pendingCmd;

    /**
     * Command actions in this list are treated as customer-service chat events, not call signals.
     * dispatchCustomCmd posts them on EventBus and appends the message to its conversation.
     */
    public String[] chatActions = new String[]{"allocate", "resolve", "unresolve", "customer_autoreply_offline_msg"};

    /**
     * The IM profiles of users (own included) as last accepted by the IM server, keyed by user id.
     */
    public final HashMap<String, EMUserInfo> hxUserInfos = new HashMap<>();

    /**
     * A later entry overwrites an earlier one with the same user id, so the map keeps the newest
     * profile per user. An empty list changes nothing.
     */
    public void updateHXUserInfo(List<EMUserInfo> userInfos) {
        for (EMUserInfo userInfo : userInfos) {
            hxUserInfos.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * Double-checked lazy creation under the class lock. After the first call, every call returns
     * the same object.
     */
    public static HXHelper getInstance() {
        if (instance == null) {
            synchronized (HXHelper.class) {
                if (instance == null) {
                    instance = new HXHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners are registered only if initEMClient reports the SDK ready. They capture the given
     * context for push manifest checks and environment error screens.
     */
    public void initImListeners(Context context) {
        if (!initEMClient(context)) {
            return;
        }

        // 调试
        EMClient.getInstance().setDebugMode(DebugConstant.Companion.isDebug());

        //注册vivo设备的regId
        registerVivoRegId(context);

        // On connect, the push display settings are updated. On disconnect and logout, error codes
        // are logged and may raise an environment error screen.
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                // 消息服务器已连接
                evdavo.taobaibai.net.utils.LogUtils.print(TAG, "hx 连接成功");
                evdavo.taobaibai.net.utils.LogUtils.log("<token>.: " + EMPushHelper.getInstance().getPushToken());
                PushClient.getInstance(context).checkManifest();
                //设置推送通知的显示样式和昵称
                try {
                    // The display style is set before the nickname check. An empty nickname
                    // therefore still gets message-summary notifications, and only the nickname
                    // update is skipped. SDK exceptions are printed and ignored.
                    EMClient.getInstance().pushManager()
                            .updatePushDisplayStyle(EMPushManager.DisplayStyle.MessageSummary);
                    LoginUtils loginUtils = LoginUtils.INSTANCE;
                    if (TextUtils.isEmpty(loginUtils.getNickname())) {
                        return;
                    }
                    EMClient.getInstance().pushManager()
                            .updatePushNickname(loginUtils.getNickname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisconnected(int errorCode) {
                // 消息服务器已断开
                evdavo.taobaibai.net.utils.LogUtils.print(TAG, "hx onDisconnected:" + errorCode);
                // The text is looked up before the build check so the same message can be passed
                // to the error screen. Codes outside getErrorMessage's table give an empty string.
                String msg = getErrorMessage(errorCode);
                handleErrorCode(errorCode, "连接失败", null);
                // A disconnect shows the environment error only in non-debug builds and only for
                // the listed codes. For example, code 206 shows it with the text for a login on
                // another device, while code 201 is only logged.
                if (!DebugConstant.Companion.isDebug() &&
                        (207 == errorCode
                                || 216 == errorCode
                                || 213 == errorCode
                                || 8 == errorCode
                                || 305 == errorCode
                                || 214 == errorCode
                                || 217 == errorCode
                                || 220 == errorCode
                                || 206 == errorCode
                        )) {
                    AppCrashHandler.Companion.showEnvError(context, errorCode, "", msg);
                }


            }

            @Override
            public void onLogout(int errorCode, String info) {
                evdavo.taobaibai.net.utils.LogUtils.print(TAG, "hx 连接 异常-errorCode:" + errorCode);
                // Logout errors appear on screen only in debug builds; release builds only log
                // them.
                if (DebugConstant.Companion.isDebug()) {
                    AppCrashHandler.Companion.showEnvError(context, errorCode, info, getErrorMessage(errorCode));
                }
            }
        });

        //add message listener
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Ordinary messages are only logged here, and only the first message of each
                // batch.
                evdavo.taobaibai.net.utils.LogUtils.i(TAG, "onMessageReceived: " + messages.get(0).getMsgId() + "-Content:" + MessageUtils.INSTANCE.getContent(messages.get(0)));
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                if(! messages.isEmpty()){
                    evdavo.taobaibai.net.utils.LogUtils.i(TAG, "onCmdMessageReceived: " + messages.toString());
                    final String TAG = "HXHelper";
                    // Pruning applies only to batches of several messages, since a START_CALL and
                    // its CANCELED from one sender can cancel out only within the same batch.
                    if (messages.size() > 1) {
                        //去掉连续的开始和结束
                        messages = filterStaleCallMessages(messages);
                    }
                    for (EMMessage message : messages) {
                        evdavo.taobaibai.net.utils.LogUtils.trace(TAG, "onCmdMessageReceived = " + message.toString() + "msgState = " + message.getIntAttribute("msgState", -1) + "callMsgId = " + message.getStringAttribute("callMsgId", ""));
                        if (message.getType() == EMMessage.Type.CMD) {
                            // A true result means dispatchCustomCmd consumed the message as a
                            // customer-service command. Only otherwise is msgState read as a call
                            // signal, with -1 used when the attribute is absent.
                            if (!dispatchCustomCmd(message)) {
                                int msgState = message.getIntAttribute("msgState", -1);
                                if (msgState == CallAction.START_CALL.getNum()) {
                                    CallManager.Companion companion = CallManager.Companion;
                                    // The call is offered only if CallManager accepts the move to
                                    // WAITING. Otherwise the else branch answers busy.
                                    if (companion.getInstance().transitionPhoneState(PhoneState.WAITING)) {
                                        Log.d(TAG, "环信 message handle");
                                        companion.getInstance().setCurrentRole("answer");
                                        String channelId = message.getStringAttribute("channelId", "");
                                        companion.getInstance().setCallSourceTag(channelId);
                                        String callMsgId = message.getStringAttribute("callMsgId", "");
                                        // If checkAndRecordCallMsgId reports the callMsgId as
                                        // already seen, the state goes back to FREE and nothing is
                                        // shown. This includes ids recorded when
                                        // filterStaleCallMessages dropped a message.
                                        if (companion.getInstance().checkAndRecordCallMsgId(callMsgId)) {
                                            companion.getInstance().transitionPhoneState(PhoneState.FREE);
                                            return;
                                        }
                                        final IMCallBean demoBean = MessageUtils.INSTANCE.toIMCallBean(message, msgState);
                                        // The call screen opens one second later on the main
                                        // handler. A CANCELED message that arrives afterwards
                                        // posts its own one-second delay, so the two run in
                                        // arrival order.
                                        MyApplication.Companion.getHandler().postDelayed(() -> {
                                            handleStartCall(demoBean);
                                        }, 1000);
                                    } else {//处理忙状态的消息
                                        // When the phone is not free, the caller gets an automatic
                                        // reply: the same call data re-encoded with BUSY state and
                                        // sent back to its sourceHxUserName. No reply is sent if
                                        // this callMsgId was already seen.
                                        String callMsgId = message.getStringAttribute("callMsgId", "");
                                        if (companion.getInstance().checkAndRecordCallMsgId(callMsgId)) {
                                            return;
                                        }
                                        final IMCallBean demoBean = MessageUtils.INSTANCE.toIMCallBean(message, CallAction.BUSY.getNum());
                                        EMMessage msg = ChatViewModel.createCallMsg(demoBean);
                                        msg.setTo(demoBean.getSourceHxUserName());
                                        EMClient.getInstance().chatManager().sendMessage(msg);
                                    }
                                } else if (msgState == CallAction.CANCELED.getNum()) {
                                    evdavo.taobaibai.net.utils.LogUtils.i(TAG, "CANCELED " + message.getStringAttribute("callMsgId", ""));
                                    // The state is freed at once, but the callback learns of the
                                    // cancel only after one second, matching the delay used for
                                    // START_CALL.
                                    CallManager.Companion.getInstance().transitionPhoneState(PhoneState.FREE);
                                    MyApplication.Companion.getHandler().postDelayed(() -> {
                                        handleCanceledCall();
                                    }, 1000);
                                } else if (msgState == CallAction.REFUSED.getNum()) {
                                    CallManager.Companion.getInstance().transitionPhoneState(PhoneState.FREE);
                                    // REFUSED, UNANSWERED and BUSY follow one pattern: free the
                                    // phone state, then tell the callback which outcome ended the
                                    // call.
                                    HashMap<String, String> hashMap = new HashMap();
                                    hashMap.put("action", CallAction.REFUSED.name());
                                    if (callback != null) {
                                        callback.accept(hashMap);
                                    }
                                } else if (msgState == CallAction.UNANSWERED.getNum()) {
                                    CallManager.Companion.getInstance().transitionPhoneState(PhoneState.FREE);
                                    HashMap<String, String> hashMap = new HashMap();
                                    hashMap.put("action", CallAction.UNANSWERED.name());
                                    if (callback != null) {
                                        callback.accept(hashMap);
                                    }
                                } else if (msgState == CallAction.BUSY.getNum()) {
                                    CallManager.Companion.getInstance().transitionPhoneState(PhoneState.FREE);
                                    HashMap<String, String> hashMap = new HashMap();
                                    hashMap.put("action", CallAction.BUSY.name());
                                    if (callback != null) {
                                        callback.accept(hashMap);
                                    }
                                } else {
                                    // Commands with no known msgState are matched on the string
                                    // form of their body. A "CancelFollow" body posts an unfollow
                                    // event for the message's recipient.
                                    if ("CancelFollow".equals(message.getBody().toString())) {
                                        EventBus.getDefault().post(new CancelFollow(message.getTo()));
                                    }
                                }
                            } else {
                                return;
                            }
                        }
                    }
                }
            }

            // In debug mode, the incoming call is parked in pendingCmd instead of opening the wait
            // screen as the answering side. A newer command overwrites any parked one.
            private void handleStartCall(IMCallBean bean) {
                if (MyApplication.Companion.getInstance().isDebugMode()) {
                    pendingCmd = new UnConsumerCmd(CallAction.START_CALL.name(), bean);
                } else {
                    if (Long.valueOf(bean.getCallTimeStamp()) != null) {
                        PhoneWaitActivity.launch("answer", bean);
                    }
                }
            }

            // As in handleStartCall, debug mode parks the cancel in pendingCmd, here with no
            // payload. Otherwise the callback receives action CANCELED.
            private void handleCanceledCall() {
                if (MyApplication.Companion.getInstance().isDebugMode()) {
                    pendingCmd = new UnConsumerCmd(CallAction.CANCELED.name(), null);
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("action", CallAction.CANCELED.name());
                    if (callback != null) {
                        callback.accept(hashMap);
                    }
                }
            }
        });
    }

    /**
     * 过滤同一发送方连续的“开始通话”和“取消通话”消息
     */
    public final List<EMMessage> filterStaleCallMessages(List<EMMessage> messages) {
        // 1 将消息按照发送方分类
        HashMap<String, ArrayList<EMMessage>> msgMap = new HashMap<>();
        // Messages are grouped by their sourceHxUserName attribute, keeping arrival order within
        // each group. Messages without that attribute share the empty-string group.
        for (int i = 0; i < messages.size(); i++) {
            EMMessage emMessage = messages.get(i);
            String groupName = emMessage.getStringAttribute("sourceHxUserName", "");
            if (msgMap.containsKey(groupName)) {
                msgMap.get(groupName).add(emMessage);
            } else {
                ArrayList<EMMessage> list = new ArrayList<>();
                list.add(emMessage);
                msgMap.put(groupName, list);
            }
        }
        // 2 如果是开始、取消连发的消息，踢掉前后两条
        for (String key : msgMap.keySet()) {
            ArrayList<EMMessage> EMMessages = msgMap.get(key);
            if (EMMessages.size() > 1) {
                // Walks adjacent pairs. A START_CALL directly followed by CANCELED is removed as a
                // pair, and i steps back two (clamped to 0) so that the loop's i++ compares the
                // messages that have just become neighbours. Example: [START a, CANCELED a, START
                // b] loses its first two entries and i ends at 0. Then i++ makes 1, the
                // one-element list ends the loop, and only START b is kept.
                for (int i = 1; i < EMMessages.size(); i++) {
                    EMMessage lastMessage = EMMessages.get(i);
                    EMMessage preLastMessage = EMMessages.get(i - 1);
                    int currentMsgState = lastMessage.getIntAttribute("msgState",-1);
                    int preMsgState = preLastMessage.getIntAttribute("msgState",-1);
                    if (currentMsgState == CallAction.CANCELED.getNum() && preMsgState == CallAction.START_CALL.getNum()){
                        EMMessages.remove(i);
                        i--;
                        EMMessages.remove(i);
                        i--;
                        if (i < 0) {
                            i = 0;
                        }
                    }
                }
            }
        }

        // 3 筛选出需保留的消息（持有的消息可能有多条）
        ArrayList<EMMessage> list = new ArrayList<>();
        // Survivors of all groups are pooled only to answer membership. The returned order comes
        // from the original list, not from this pool.
        for (String key : msgMap.keySet()) {
            ArrayList<EMMessage> EMMessages = msgMap.get(key);
            if (EMMessages.size() > 0) {
                list.addAll(EMMessages);
            }
        }

        // 4 踢掉不需要的消息，被踢掉的开始通话消息记录其 callMsgId
        messages.removeIf(new Predicate<EMMessage>() {
            @Override
            public boolean test(EMMessage message) {
                // Each dropped START_CALL has its callMsgId recorded, so the same call arriving
                // again is treated as already seen. The input list itself is edited in place and
                // returned.
                if (!list.contains(message)) {
                    String callMsgId = message.getStringAttribute("callMsgId", "");
                    int msgState = message.getIntAttribute("msgState",-1);
                    if (msgState == CallAction.START_CALL.getNum()){
                        CallManager.Companion.getInstance().checkAndRecordCallMsgId(callMsgId);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return messages;
    }

    /**
     * 处理客服相关的透传指令，已处理时返回 true
     */
    public final boolean dispatchCustomCmd(EMMessage msg) {
        EMCmdMessageBody body = MessageUtils.INSTANCE.getCmdBody(msg);
        String uniqueId = msg.getStringAttribute("uniqueId", "");
        String infoName = msg.getStringAttribute("msg", "");
        String value = msg.getStringAttribute("msg_cmd", "");
        String action = body.action();
        evdavo.taobaibai.net.utils.LogUtils.i(TAG, "<action>:" + action);
        // Returns true for the listed customer-service actions and for select_issue_type, and
        // false for anything else. A false result lets the caller read the message as a call
        // signal.
        if (Arrays.asList(chatActions).contains(action)) {
            // The session id is left empty for these actions; select_issue_type is the case that
            // carries one.
            ChatCustomEvent e = new ChatCustomEvent("");
            EventBus.getDefault().post(e);

            // The append and mark-read work is launched on an IO coroutine before the completion
            // event is posted, so it may finish after that event.
            appendMessageAsync(msg);

            EventBus.getDefault().post(new WrapEMMessage(msg, "complete_state"));
            return true;
        } else if ("select_issue_type".equals(action)) {//解析选择的问题类型
            try {
                // sessionId comes from the JSON "ext" attribute. If reading it throws, the error
                // is printed and the method still returns true, so the message is not treated as a
                // call.
                JSONObject ext = msg.getJSONObjectAttribute("ext");
                String sessionId = ext.optString("sessionId");
                String customerUserId = ext.optString("customerUserId");
                ChatCustomEvent customerEvent = new ChatCustomEvent(sessionId);
                EventBus.getDefault().post(customerEvent);
                EventBus.getDefault().post(new WrapEMMessage(msg, "complete_state"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    public final void appendMessageAsync(EMMessage emMessage) {
        // Casts the application object to App and hands the work to its view model's launchIO.
        App app = (App) Utils.Companion.getApp();
        app.getViewModel().launchIO((coroutineScope, continuation) -> appendAndMarkRead(emMessage, coroutineScope, continuation));
    }

    /**
     * Shaped like a coroutine body that takes a scope and a continuation and returns null. The
     * conversation is looked up by the message's recipient id, and the message is appended to it.
     * Then every message in that conversation is marked read, not only this one.
     */
    public static Object appendAndMarkRead(EMMessage emMessage, CoroutineScope coroutineScope, Continuation continuation) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emMessage.getTo());
        conversation.appendMessage(emMessage);
        conversation.markAllMessagesAsRead();
        return null;
    }


    /**
     * Options are built on every call, but EMClient and HeytapPushManager are initialized only the
     * first time. sdkInitialized then stays true, so later calls return true without
     * re-initializing.
     */
    public final boolean initEMClient(Context context) {
        EMOptions ems = buildEMOptions(context);
        if (!sdkInitialized) {
            EMClient.getInstance().init(context, ems);
            HeytapPushManager.init(context, true);
            EMLog.i(TAG, "is autoLogin : " + ems.getAutoLogin());
            EMLog.i(TAG, "hyphenate SDK is initialized with version : " + ems.getVersion());
            sdkInitialized = true;
        }
        return sdkInitialized;
    }

    /**
     * Set once initEMClient has run EMClient.init; nothing here resets it.
     */
    public boolean sdkInitialized;

    /**
     * The app key comes from DomainUtils.getCdnHost. Vivo push is enabled only once the user has
     * accepted the policy, while Honor and OPPO push are enabled unconditionally.
     */
    public final EMOptions buildEMOptions(Context context) {
        Log.d(TAG, "init HuanXin Options");
        EMOptions options = new EMOptions();
        DomainUtils util = DomainUtils.INSTANCE;
        evdavo.taobaibai.net.utils.LogUtils.i(TAG, "hxKey: " + util.getCdnHost());

        options.setAppKey(util.getCdnHost());

        //配置厂商推送
        //1.vivo推送
        EMPushConfig.Builder builder = new EMPushConfig.Builder(context);
        builder.enableVivoPush(LoginUtils.INSTANCE.isPolicyAccepted());
        //2.荣耀推送
        builder.enableHonorPush();
        //3.oppo推送
        builder.enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // Runs during option building, so the push listener is in place before EMClient.init
        // receives these options.
        initHonorPush(context);

        options.setPushConfig(builder.build());

        return options;
    }

    public final void initHonorPush(Context context) {
        // The support check runs once and is captured, so isSupportPush answers HONORPUSH queries
        // with this value. Other push types get the default decision.
        boolean isSupport = HonorPushClient.getInstance().checkSupportHonorPush(context);
        EMLog.e("PushClient", "是否支持荣耀：" + isSupport);
        if (isSupport) {
            HonorPushClient.getInstance().init(context, false);
        }
        // Sets the helper's push listener. Errors and bound tokens are only logged.
        EMPushHelper.getInstance().setPushListener(new PushListener() {

            @Override
            public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                if (pushType == EMPushType.HONORPUSH) {
                    return isSupport;
                }

                return super.isSupportPush(pushType, pushConfig);
            }

            @Override
            public void onError(EMPushType pushType, long errorCode) {
                EMLog.e(TAG, "Push client occur a error: " + pushType + " - " + errorCode);
            }

            @Override
            public void onBindTokenSuccess(EMPushType pushType, String token) {
                EMLog.e(TAG, "Push client occur a error: " + pushType + " - " + token);
            }

        });
    }

    /**
     * 获取vivo设备的regId并保存
     */
    public final void registerVivoRegId(Context context) {
        // The regId arrives asynchronously. Only a non-empty regId is saved to LoginUtils, which
        // is where bindVivoDeviceToken reads it.
        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
            @Override
            public void onFail(Integer errorCode) {
                evdavo.taobaibai.net.utils.LogUtils.i(TAG, "vivoFail: " + errorCode);
            }

            @Override
            public void onSuccess(String regId) {
                evdavo.taobaibai.net.utils.LogUtils.i(TAG, "vivoRegId: " + regId);
                if (!TextUtils.isEmpty(regId)) {
                    LoginUtils loginUtils = LoginUtils.INSTANCE;
                    loginUtils.setVivoToken(regId);
                }
            }
        });
    }

    /**
     * 通过反射调用 SDK 内部的 reconnect 方法进行重连
     */
    public final void reconnectReflective() {

        // 使用反射方式调用
        try {

            // Reads EMClient's private emaObject field and invokes its no-argument reconnect
            // method. If the field or method is absent or the call throws, the exception is
            // printed and nothing else happens.
            Object emaObject = getPrivateField(EMClient.getInstance(), "emaObject");
            Method declaredMethod = emaObject.getClass().getDeclaredMethod("reconnect");
            Log.e(TAG, "HXhelper Private method reconnect invoke start 1");
            declaredMethod.invoke(emaObject);
            Log.e(TAG, "HXhelper Private method reconnect invoke end ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Object getPrivateField(Object obj, String fieldName) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses. A field
        // declared in a parent class therefore makes this throw NoSuchFieldException.
        Field field = obj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * 在vivo设备上绑定推送token
     */
    public void bindVivoDeviceToken() {
        // Does nothing on non-vivo devices. On vivo devices, the token sent is the regId that
        // registerVivoRegId saved in LoginUtils.
        if (!VivoPushManager.checkVivoDevice(Utils.Companion.getContext())) {
            return;
        }
        EMClient.getInstance().pushManager().bindDeviceToken("YOUR_PUSH_CERT_NAME",
                LoginUtils.INSTANCE.getVivoToken(),
                new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        evdavo.taobaibai.net.utils.LogUtils.i(TAG, "Vivo绑定.onSuccess: ");
                    }

                    @Override
                    public void onError(int code, String data) {
                        evdavo.taobaibai.net.utils.LogUtils.i(TAG, "Vivo绑定.onError: " + code + "-data:" + data);
                    }
                });
    }

    /**
     * Maps SDK error codes to user-facing Chinese text. Any code not listed, such as 500, yields
     * an empty string.
     */
    public static String getErrorMessage(int errorCode) {
        String msg = "";
        switch (errorCode) {
            case 8:
                msg = "日活不足";
                break;
            case 201:
                msg = "用户未登录";
                break;
            case 204:
                msg = "用户不存在";
                break;
            case 206:
                msg = "用户在其他设备登录";
                break;
            case 207:
                msg = "用户已被注销";
                break;
            case 213:
                msg = "用户已在其他设备登录";
                break;
            case 214:
                msg = "用户登录设备数超过限制";
                break;
            case 216:
                msg = "用户密码更新";
                break;
            case 217:
                msg = "用户被踢下线";
                break;
            case 220:
                msg = "用户的登录设备与上次不一致";
                break;
            case 305:
                msg = "当前 app 被禁用";
                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * Records the code and message through PlantLogUtils under the tag "errorCodeHandler".
     */
    public static void handleErrorCode(int errorCode, String message, Runnable runnable) {
        evdavo.taobaibai.net.utils.PlantLogUtils.log("errorCodeHandler", "code:" + errorCode + "msg:" + message);
    }


}
