package com.obmebex.app.api;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.R;

import retrofit.RestAdapter;

public final class SinnapseApi {
    /**
     * The service at the endpoint for calls that name an action (true) or at the other one (false).
     */
    public static SinnapseService getServices(boolean action) {
        String endpoint = ObmebexApplication_.getInstance().getString(action ? R.string.action_url : R.string.api_url);
        return new RestAdapter.Builder().setEndpoint(endpoint).build().create(SinnapseService.class);
    }
}
