/*
 * Requests a coupon code for a company's coupon within an event, sending the stored user token
 * along with the constant 66.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.CoupomRepository;
import com.obmebex.app.values.Coupom;

import retrofit.RetrofitError;

/**
 * Implementation of {@link com.obmebex.app.repositories.resources.CoupomRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionGetCoupomRepository implements CoupomRepository {
    @Override
    public Coupom fetchAll(int eventId, String companyId, String couponId) {
        try {
            return SinnapseApi.getServices(false).fetchGetCode(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, eventId, companyId, couponId).getCoupom();
        } catch (RetrofitError error) {
            // On a RetrofitError this returns a coupon built from two empty strings instead of
            // null, so callers must recognise failure by its contents.
            return Coupom.create("", "");
        }
    }
}
