/*
 * Exhibitor record parsed from the exhibitor and search calls.
 */
package com.obmebex.app.values;

public class Exhibitor {
    public long id;
    public int category;
    public String name, description;
}
