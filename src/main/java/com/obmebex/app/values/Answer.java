/*
 * One answer option of a survey, with its id and text.
 */
package com.obmebex.app.values;

public class Answer {
    public int id;
    public String text;
}
