/*
 * Reply of fetchBussinessCategories, with the list under the JSON key businessCategories.
 */
package com.obmebex.app.api.payloads;

import java.util.List;

public class BusinessCategoriesPayload {
    private List<BussinessCategoryPayload> businessCategories;

    public List<BussinessCategoryPayload> getBusinessCategories() {
        return businessCategories;
    }
}
