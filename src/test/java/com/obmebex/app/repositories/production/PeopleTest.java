/*
 * Runs the production people and chat repositories against the local SinnapseStub that StubTest
 * starts before each test, switching the signed-in user with login between groups of calls. Each
 * test gets a new service read from the same data, so requests and messages never carry over
 * between tests. Within a test the order matters, since one user's calls depend on requests made
 * earlier by another. The assertions take ana, bruno and carla to be persons 1, 2 and 3.
 */
package com.obmebex.app.repositories.production;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;

public class PeopleTest extends StubTest {
    private final ProductionPeopleRepository people = new ProductionPeopleRepository();
    private final ProductionChatRepository chat = new ProductionChatRepository();

    @Test
    public void people() {
        login("ana");
        // With no ids filter, ana (1) is left out of the list, so the first person on page 1 is
        // expected to be 2.
        assertEquals(2, people.fetchAll(new int[0], 1).get(0).id);
        assertEquals(3, people.fetchAll(new int[]{3}, 1).get(0).id);
        assertEquals("Costa", people.fetchDetails(2).lastname);
        // An unknown id comes back as null rather than as an exception.
        assertNull(people.fetchDetails(99));
    }

    @Test
    public void friendship() {
        login("ana");
        assertEquals(1, people.requestFriendship(2, 66, "Ana").result);
        // Repeating the same request gives 0, because it is already pending.
        assertEquals(0, people.requestFriendship(2, 66, "Ana").result);
        // Asking yourself gives 0.
        assertEquals(0, people.requestFriendship(1, 66, "Ana").result);
        login("carla");
        people.requestFriendship(2, 66, "Carla");
        login("bruno");
        // Bruno now holds two pending requests, one from ana and one from carla.
        assertEquals(2, people.fetchInvitations(1).size());
        assertTrue(people.acceptInvitation("1"));
        // The accept call takes the requester id as a string, while deny takes an int.
        assertTrue(people.denyInvitation(3));
        assertTrue(people.fetchInvitations(1).isEmpty());
        assertEquals(1, people.fetchFriends(1).get(0).id);
        login("ana");
        // The friendship shows up from both sides.
        assertEquals(2, people.fetchFriends(1).get(0).id);
    }

    @Test
    public void chat() {
        login("ana");
        people.requestFriendship(2, 66, "Ana");
        // Fails because ana and carla are not friends, and bruno has not accepted ana yet either.
        assertFalse(chat.sendMessage("Oi, Carla", "", 3, ""));
        login("bruno");
        people.acceptInvitation("1");
        assertTrue(chat.sendMessage("Oi, Ana", "", 1, ""));
        // The chat token joins both ids with the smaller one first.
        assertEquals("1-2", chat.getChatsToken().get(0).token);
        login("ana");
        assertEquals("2", chat.loadMessages("1-2", 1).get(0).senderId);
        assertEquals("Oi, Ana", chat.loadMessages("1-2", 1).get(0).text);
        // Ana is a member of 1-3, but nothing was sent there, so the result is an empty list
        // rather than an error.
        assertTrue(chat.loadMessages("1-3", 1).isEmpty());
    }

    @Test
    public void push() {
        login("bruno");
        assertTrue(chat.sendToken("device-7", "android"));
        login("ana");
        // The service reports a push by printing it, so System.out is captured here to read that
        // output and is restored afterwards.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        chat.sendPush("2", "Nova", "Oi, Bruno", "");
        // Carla never registered a device, so nothing is sent and the result is false.
        assertFalse(chat.sendPush("3", "Nova", "Oi, Carla", ""));
        System.setOut(out);
        // Only bruno's push appears, with its device written as type:token.
        assertEquals("push to android:device-7: Nova - Oi, Bruno\n", printed.toString());
    }
}
