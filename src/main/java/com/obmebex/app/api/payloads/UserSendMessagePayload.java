/*
 * JSON body of sendMessage. The sender and receiver ids travel as strings, and the picture has
 * separate image and base64 fields.
 */
package com.obmebex.app.api.payloads;

public class UserSendMessagePayload {
    private final String text, senderId, receiverId, image, base64;

    public UserSendMessagePayload(String text, String senderId, String receiverId, String image, String base64) {
        this.text = text;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.image = image;
        this.base64 = base64;
    }
}
