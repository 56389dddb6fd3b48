package com.solvovel.clinbiotics.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the general search: a disease, antibiotic or brand. type is exactly "antibiotic",
 * "brand" or "disease"; id is the record's own id in its table.
 */
public class HomeModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type_id")
    @Expose
    private String type_id;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Rows read from the offline table carry that table's key as id, not the record's. In
     * StoresTest, insertHome(7, …) reads back id "7" with type_id "3".
     */
    public HomeModel(String id, String name, String type_id, String type) {
        this.id = id;
        this.name = name;
        this.type_id = type_id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType() {
        return type;
    }
}
