/*
 * A job position with its id and name, also nested inside User.
 */
package com.obmebex.app.values;

public class Position {
    public int id;
    public String name;
}
