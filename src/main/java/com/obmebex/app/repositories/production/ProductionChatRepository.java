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
     * RetrofitError ends the call without telling the caller.
     */
    @Override
    public void sendMessage(String text, String image, int receiverId, String base64) {
        try {
            UserSendMessagePayload payload = new UserSendMessagePayload(text, String.valueOf(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get()), String.valueOf(receiverId), image, base64);
            SinnapseApi.getServices(false).sendMessage(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, payload);
        } catch (RetrofitError e) {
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
     * Failures are only printed to the stack trace. The caller gets no result either way.
     */
    @Override
    public void sendPush(String userId, String title, String message, String photo) {
        try {
            SinnapseApi.getServices(true).sendPush(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, "push-chat", userId, title, message, photo);
        } catch (RetrofitError e) {
            e.printStackTrace();
        }
    }

    /**
     * As with sendPush, a RetrofitError is printed and nothing is returned.
     */
    @Override
    public void sendToken(String deviceToken, String deviceType) {
        try {
            SinnapseApi.getServices(true).sendToken(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, "push-token", deviceToken, deviceType);
        } catch (RetrofitError e) {
            e.printStackTrace();
        }
    }
}
