/*
 * The signed-in user's profile as returned in authentication replies.
 */
package com.obmebex.app.values;

public class User {
    public long id;
    public Position position;
    public String name, lastname, email, phone, description, sector, companyName, personAppsUrl, role, photo;
    public int genderId;
}
