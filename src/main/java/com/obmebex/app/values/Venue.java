/*
 * A venue and the talks held in it.
 */
package com.obmebex.app.values;

import java.util.List;

public class Venue {
    public long id;
    public String name;
    public List<Session> talks;
}
