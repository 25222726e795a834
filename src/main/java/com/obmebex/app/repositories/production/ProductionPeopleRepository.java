/*
 * Lists attendees, invitations and friends page by page, and accepts, denies or requests
 * friendships, all with the stored user token. List methods return an empty list on a
 * RetrofitError, boolean actions return false, and the detail lookup returns null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.InvitationActionPayload;
import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link PeopleRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionPeopleRepository implements PeopleRepository {
    @Override
    public List<Person> fetchAll(int[] ids, int page) {
        try {
            // An empty id array selects the unfiltered listing. A null array throws, since only
            // RetrofitError is caught.
            if (ids.length == 0) {
                return fetchUnfilteredUsers(page);
            } else {
                return fetchFilteredUsers(ids, page);
            }
        } catch (RetrofitError error) {
            // Catches errors raised inside either private helper, since the helpers catch nothing
            // themselves.
            return new ArrayList<>();
        }
    }

    private List<Person> fetchFilteredUsers(int[] ids, int page) {
        // The ids become a comma list without spaces: [3, 7, 12] prints as "[3, 7, 12]", and
        // removing the brackets and spaces gives "3,7,12".
        return SinnapseApi.getServices(false).fetchPersonsFiltered(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, Arrays.toString(ids).replaceAll("[\\[\\]\\ ]", ""), page).getPersons();
    }

    private List<Person> fetchUnfilteredUsers(int page) {
        return SinnapseApi.getServices(false).fetchPersons(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, page).getPersons();
    }

    @Override
    public List<Person> fetchInvitations(int page) {
        try {
            // Invitations come back as Person entries taken from the reply's persons list.
            return SinnapseApi.getServices(false).fetchInvitations(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, page).getPersons();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean acceptInvitation(String id) {
        try {
            // Acceptance takes the person id as a string and goes through the action
            // "chat-acceptfriend". Denial instead posts an InvitationActionPayload holding an int
            // id.
            return SinnapseApi.getServices(true).acceptInvitation(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "chat-acceptfriend", 66, id).isResult();
        } catch (RetrofitError error) {
            return false;
        }
    }

    @Override
    public boolean denyInvitation(int personId) {
        try {
            InvitationActionPayload payload = new InvitationActionPayload(personId);
            return SinnapseApi.getServices(false).denyInvitation(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, payload).isResult();
        } catch (RetrofitError error) {
            return false;
        }
    }

    @Override
    public ResultWithMessagePayload requestFriendship(int personId, int eventId, String username) {
        try {
            // The reply is passed through unchanged, including any message it carries.
            return SinnapseApi.getServices(true).requestFriendship(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "chat-addfriend", 66, personId, eventId, username);
        } catch (RetrofitError error) {
            // A RetrofitError produces a payload with 0 and a fixed error text instead of null.
            return new ResultWithMessagePayload(0, "Erro ao requisitar amizade, tente novamente");
        }
    }

    @Override
    public List<Person> fetchFriends(int page) {
        try {
            return SinnapseApi.getServices(false).fetchFriends(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, page).getPersons();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public Person fetchDetails(int id) {
        try {
            // The details reply is converted with toPerson; null signals a failed request.
            return SinnapseApi.getServices(false).fetchPersonDetails(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, id).toPerson();
        } catch (RetrofitError error) {
            return null;
        }
    }
}
