/*
 * One talk, as listed in venues, search results and details.
 */
package com.obmebex.app.values;

public class Session {
    public int id;
    public String title, description, category;
}
