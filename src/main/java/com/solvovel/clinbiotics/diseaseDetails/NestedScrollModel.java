package com.solvovel.clinbiotics.diseaseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One antibiotic of a disease's treatment list. Rows built offline from the stored names have no
 * id.
 */
public class NestedScrollModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("small_name")
    @Expose
    private String smallName;

    /**
     * Used for rows built offline, so id stays null. Gson sets id only when it parses a server
     * reply.
     */
    public NestedScrollModel(String name, String smallName) {
        this.name = name;
        this.smallName = smallName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSmallName() {
        return smallName;
    }
}
