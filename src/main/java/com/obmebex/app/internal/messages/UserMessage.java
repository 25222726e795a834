/*
 * One chat message from fetchChatHistory, with the ids kept as strings.
 */
package com.obmebex.app.internal.messages;

public class UserMessage {
    public String text, image, senderId, receiverId;
}
