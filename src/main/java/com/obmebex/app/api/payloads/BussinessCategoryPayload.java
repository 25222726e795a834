/*
 * One business category entry with its numeric id and name.
 */
package com.obmebex.app.api.payloads;

public class BussinessCategoryPayload {
    public int id;
    public String name;
}
