/*
 * People at the event: paged lists filtered by ids, invitations to accept or deny, friendship
 * requests, friends, and one person's details. acceptInvitation takes a string id while
 * denyInvitation takes an int.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.values.Person;

import java.util.List;

public interface PeopleRepository {
    List<Person> fetchAll(int[] ids, int page);

    List<Person> fetchInvitations(int page);

    boolean acceptInvitation(String id);

    boolean denyInvitation(int personId);

    ResultWithMessagePayload requestFriendship(int personId, int eventId, String username);

    List<Person> fetchFriends(int page);

    Person fetchDetails(int id);
}
