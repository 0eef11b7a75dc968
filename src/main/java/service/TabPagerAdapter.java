/*
 * Helps a screen reach online customer service and keeps its unread count fresh. openService posts
 * the common parameters to the conversation URL while a loading indicator shows, then opens the
 * returned page in a web view or toasts the server's message. For polling, startPolling sets the
 * polling flag and queues pollTask on a main-thread Handler. Each run of pollTask sends
 * requestUnreadCount and queues itself again after POLL_INTERVAL_MS, for as long as the flag stays
 * true. stopPolling clears the flag and removes the queued run, and each count that arrives is
 * published on EventBus for whatever screen shows it.
 */
package service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.CSSConversation;
import com.tordaro.shipmerchant.module.main.entity.CSSUnreadCount;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import api.ApiUrls;
import okhttp3.Call;

/**
 * Customer-service helper of the main screens (the name is the one its callers use): opens the
 * online service conversation and, while polling, posts the unread-message count as a
 * ServiceCenterUnRead event.
 */
public class TabPagerAdapter {
    /**
     * Time between two unread-count requests while polling.
     */
    public static final long POLL_INTERVAL_MS = 30 * 1000;

    public final BaseActivity activity;
    /**
     * Bound to the main looper, so pollTask and its rescheduling run on the UI thread whatever
     * thread created this object.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checked by pollTask on every run, so a run already taken off the queue when stopPolling is
     * called does nothing.
     */
    public boolean polling;

    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!polling) {
                return;
            }
            requestUnreadCount();
            // Rescheduled right after the request is sent, not when its answer arrives, so a reply
            // slower than 30 s can overlap the next request.
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    public TabPagerAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks the server for the conversation page and opens it.
     */
    public void openService() {
        // The loading indicator is dismissed in onResponse; onError only forwards the exception to
        // the activity.
        activity.showLoading();
        OkHttpUtils.post()
                .url(ApiUrls.conversationUrl)
                .params(CommonParams.addCommonParams(new HashMap<>()))
                .build()
                .execute(new UpdateCallback<CommonResponse<CSSConversation>>(activity, activity) {
                    @Override
                    public void onResponse(CommonResponse<CSSConversation> response, int id) {
                        activity.dismissLoading();
                        // The conversation is read only when isSecretOk() returns false; in the
                        // other case the response is dropped with no toast.
                        if (!response.isSecretOk()) {
                            CSSConversation conversation = response.getData();
                            // A null conversation or an empty URL falls back to a toast of the
                            // server's message instead of opening a blank page.
                            if (conversation != null && !TextUtils.isEmpty(conversation.getConversationUrl())) {
                                ActivityNavigator.openWebPage(activity, conversation.getConversationUrl(), "在线客服", "");
                            } else {
                                activity.showToast(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.onError(e);
                    }
                });
    }

    /**
     * Requests the unread count now and then every POLL_INTERVAL_MS until stopPolling.
     */
    public void startPolling() {
        // A second start is ignored, so at most one pollTask chain runs through this method.
        if (polling) {
            return;
        }
        polling = true;
        // post rather than postDelayed, so the first count is requested at once rather than after
        // 30 s.
        handler.post(pollTask);
    }

    public void stopPolling() {
        polling = false;
        // Clearing the flag stops a run already in progress, and removeCallbacks drops the one
        // still queued.
        handler.removeCallbacks(pollTask);
    }

    public void requestUnreadCount() {
        OkHttpUtils.post()
                .url(ApiUrls.unreadMsgCountUrl)
                .params(CommonParams.addCommonParams(new HashMap<>()))
                .build()
                .execute(new UpdateCallback<CommonResponse<CSSUnreadCount>>() {
                    @Override
                    public void onResponse(CommonResponse<CSSUnreadCount> response, int id) {
                        // The count is sent as text. An unreadCount of 3, for example, arrives as
                        // the event value "3".
                        if (!response.isSecretOk() && response.getData() != null) {
                            EventBus.getDefault().post(new BaseEvent(EventType.ServiceCenterUnRead,
                                    String.valueOf(response.getData().getUnreadCount())));
                        }
                    }

                    // Failures are ignored; while polling is on, the next scheduled run simply
                    // asks again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
