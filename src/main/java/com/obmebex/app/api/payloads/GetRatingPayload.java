/*
 * Reply of getRatingSession holding a vote and the fractional average rating.
 */
package com.obmebex.app.api.payloads;

public class GetRatingPayload {
    public int vote;
    public double average;
}
