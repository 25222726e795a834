/*
 * Search hits grouped by kind into people, exhibitors and talks, with the talks held as Session
 * objects.
 */
package com.obmebex.app.internal.search;

import com.obmebex.app.values.Exhibitor;
import com.obmebex.app.values.Person;
import com.obmebex.app.values.Session;

import java.util.List;

public class SearchResult {
    public List<Person> people;
    public List<Exhibitor> exhibitors;
    public List<Session> talks;
}
