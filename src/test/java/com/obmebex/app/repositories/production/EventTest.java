/*
 * Checks the session, category, exhibitor, beacon and search repositories against the StubTest
 * service. Some of the calls need a signed-in user first.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.internal.search.SearchResult;
import com.obmebex.app.values.Venue;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class EventTest extends StubTest {
    private final ProductionSessionRepository sessions = new ProductionSessionRepository();
    private final ProductionExhibitorRepository exhibitors = new ProductionExhibitorRepository();

    @Test
    public void sessions() {
        assertEquals("Android na prática", sessions.fetchAll().get(0).talks.get(0).title);
        assertEquals("Nuvem e dados", sessions.fetchDetails(3).title);
        // An unknown session id yields null rather than an exception.
        assertNull(sessions.fetchDetails(99));
    }

    @Test
    public void rating() {
        login("ana");
        // Votes are kept per user. After votes of 4 and 2, the average is (4+2)/2 = 3.0. The
        // out-of-range vote 6 is rejected and not counted, and vote returns the current user's 2.
        assertTrue(sessions.ratingSession(1, 1, 4).success);
        login("bruno");
        assertTrue(sessions.ratingSession(1, 1, 2).success);
        assertFalse(sessions.ratingSession(1, 1, 6).success);
        assertEquals(2, sessions.getRating(1, 1).vote);
        assertEquals(3.0, sessions.getRating(1, 1).average, 0.001);
    }

    @Test
    public void categories() {
        ProductionCategoriesRepository categories = new ProductionCategoriesRepository();
        assertEquals(2, categories.fetchCategories(66).categories.size());
        List<Venue> venues = categories.fetchTalksByCategory("2");
        // Category ids are strings; category "2" holds a single talk, with id 2.
        assertEquals(1, venues.get(0).talks.size());
        assertEquals(2, venues.get(0).talks.get(0).id);
    }

    @Test
    public void exhibitors() {
        // Page 1 holds three exhibitors and page 2 none, so an empty list marks the end of paging.
        assertEquals(3, exhibitors.fetchAll(1).size());
        assertTrue(exhibitors.fetchAll(2).isEmpty());
        assertEquals(1, exhibitors.fetchFiltered("2", 1).size());
        assertEquals("Serviços", exhibitors.fetchBussinessCategories().get(1).name);
        assertEquals("Costa Software", exhibitors.fetchDetails(2).name);
    }

    @Test
    public void beacons() {
        // Without sign-in the beacon list is null, not empty; after login it has two entries.
        assertNull(new ProductionBeaconsRepository().fetchAll());
        login("ana");
        assertEquals(2, new ProductionBeaconsRepository().fetchAll().size());
    }

    @Test
    public void search() {
        login("ana");
        // The upper-case term still finds a person, an exhibitor and a talk, and the first of each
        // has id 2.
        SearchResult result = new ProductionSearchRepository().searchFor("COSTA");
        assertEquals(2, result.people.get(0).id);
        assertEquals(2, result.exhibitors.get(0).id);
        assertEquals(2, result.talks.get(0).id);
    }
}
