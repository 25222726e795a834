/*
 * Reply of fetchCategories; category ids arrive as strings, not numbers.
 */
package com.obmebex.app.api.payloads;

import java.util.List;

public class GeneralCategoriesPayLoad {
    public List<Category> categories;

    public static class Category {
        public String id, name;
    }
}
