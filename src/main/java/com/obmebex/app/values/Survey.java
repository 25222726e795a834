/*
 * A survey question together with its answer options.
 */
package com.obmebex.app.values;

import java.util.List;

public class Survey {
    public int id;
    public String question;
    public List<Answer> answers;
}
