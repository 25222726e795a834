/*
 * Reads exhibitors from the remote service, either paged or filtered, along with business
 * categories and the details of one exhibitor, without a user token. Each method absorbs its own
 * failures: list fetches give an empty list, while categories and details give null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link ExhibitorRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionExhibitorRepository implements ExhibitorRepository {
    @Override
    public List<Exhibitor> fetchAll(int page) {
        try {
            return SinnapseApi.getServices(false).fetchExhibitors(66, page).getSponsors();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<Exhibitor> fetchFiltered(String filter, int page) {
        try {
            // The filter string is passed unchanged. An error gives an empty list, so an empty
            // page and a failed request look alike.
            return SinnapseApi.getServices(false).fetchFilteredExhibitors(66, filter, page).getSponsors();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {
        try {
            List<BussinessCategoryPayload> list = new ArrayList<>();
            // Copies the reply's categories into a fresh ArrayList, so the caller gets its own
            // list rather than the payload's.
            for (BussinessCategoryPayload bussinessCategoryPayload : SinnapseApi.getServices(false).fetchBussinessCategories(66).getBusinessCategories()) {
                list.add(bussinessCategoryPayload);
            }

            return list;
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        try {
            // The cast keeps only the low 32 bits, so the id must fit in an int to address the
            // intended exhibitor.
            return SinnapseApi.getServices(false).fetchExhibitorDetails((int) id).getExhibitor();
        } catch (RetrofitError error) {
            return null;
        }
    }
}
