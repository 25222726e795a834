/*
 * A coupon code with its message; create sets both fields in one call.
 */
package com.obmebex.app.values;

public class Coupom {
    public String code, message;

    public static Coupom create(String code, String message) {
        Coupom coupom = new Coupom();
        coupom.code = code;
        coupom.message = message;
        return coupom;
    }
}
