package com.ralvovio.infinity.learning.Model;

/**
 * One video category as the server lists it.
 */
public class SelectIT_pojo {
    private String id, category_name;

    public SelectIT_pojo(String id, String category_name) {
        this.id = id;
        this.category_name = category_name;
    }

    public String getCategory_name() {
        return category_name;
    }
}
