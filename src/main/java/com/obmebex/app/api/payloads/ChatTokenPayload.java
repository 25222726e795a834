package com.obmebex.app.api.payloads;

public class ChatTokenPayload {
    /** The chat's id, given to loadMessages. */
    public String token;
    public int id;
    public String name;
}
