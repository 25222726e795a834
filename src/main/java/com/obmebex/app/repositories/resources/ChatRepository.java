/*
 * Chat operations: paged history by chat id, sending a message to a receiver, listing the user's
 * chats, sending a push message, and registering the device token. Each outcome is reported as a
 * boolean.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public interface ChatRepository {
    List<UserMessage> loadMessages(String id, int page);

    boolean sendMessage(String text, String image, int receiverId, String base64);

    List<ChatTokenPayload> getChatsToken();

    boolean sendPush(String userId, String title, String message, String photo);

    boolean sendToken(String deviceToken, String deviceType);
}
