/*
 * Reply shared by the people, invitations and friends list calls.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Person;

import java.util.List;

public class PersonsPayload {
    private List<Person> persons;

    public List<Person> getPersons() {
        return persons;
    }
}
