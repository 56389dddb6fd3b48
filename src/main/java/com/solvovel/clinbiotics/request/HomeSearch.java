package com.solvovel.clinbiotics.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a name search; the text is sent under the key "search_Name", with that exact casing.
 */
public class HomeSearch {
    @SerializedName("search_Name")
    @Expose
    private String searchName;

    /**
     * The only field in the body, so the request carries the search text and nothing else.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
