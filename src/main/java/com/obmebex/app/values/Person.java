/*
 * Person record parsed from the people, details and search calls.
 */
package com.obmebex.app.values;

public class Person {
    public int id;
    public String name, lastname, companyName;
}
