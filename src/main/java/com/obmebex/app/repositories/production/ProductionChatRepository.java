package com.obmebex.app.repositories.production;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.api.payloads.UserSendMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.messages.UserMessage;
import com.obmebex.app.repositories.resources.ChatRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link com.obmebex.app.repositories.resources.ChatRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionChatRepository implements ChatRepository {
    /**
     * The stored token is read on every call. A RetrofitError yields an empty list, never null.
     */
    @Override
    public List<UserMessage> loadMessages(String id, int page) {
        try {
            return SinnapseApi.getServices(false).fetchChatHistory(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, id, page).getMessages();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    /**
     * The sender is the stored user id. It and the receiver id are both sent as strings. A
     * RetrofitError returns false, the same as a refusal by the service.
     */
    @Override
    public boolean sendMessage(String text, String image, int receiverId, String base64) {
        try {
            UserSendMessagePayload payload = new UserSendMessagePayload(text, String.valueOf(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get()), String.valueOf(receiverId), image, base64);
            return SinnapseApi.getServices(false).sendMessage(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, payload).isResult();
        } catch (RetrofitError e) {
            return false;
        }
    }

    /**
     * Only RetrofitError is caught. It is logged under the "ChatRepository" tag, and the caller
     * then gets an empty list.
     */
    @Override
    public List<ChatTokenPayload> getChatsToken() {
        try {
            UserPrefs_ userPrefs = new UserPrefs_(ObmebexApplication_.getInstance());
            return SinnapseApi.getServices(false).fetchChatsToken(userPrefs.token().get(), userPrefs.userId().get().intValue());
        } catch (RetrofitError e) {
            Log.d("ChatRepository", "getChatsToken", e);
            return new ArrayList<>();
        }
    }

    /**
     * Failures are printed to the stack trace and return false, the same as a refusal.
     */
    @Override
    public boolean sendPush(String userId, String title, String message, String photo) {
        try {
            return SinnapseApi.getServices(true).sendPush(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, "push-chat", userId, title, message, photo).isResult();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * As with sendPush, a RetrofitError is printed and returns false.
     */
    @Override
    public boolean sendToken(String deviceToken, String deviceType) {
        try {
            return SinnapseApi.getServices(true).sendToken(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, "push-token", deviceToken, deviceType).isResult();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }
}
