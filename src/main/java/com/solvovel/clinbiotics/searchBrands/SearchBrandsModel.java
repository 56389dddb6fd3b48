/*
 * Holds one brand record as plain strings, filled either by Gson from the JSON keys named in the
 * annotations or by one of three constructors: id and name; id, name and price; or every field.
 * There are no setters, so a model keeps the values it was built with.
 */
package com.solvovel.clinbiotics.searchBrands;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One brand, used for the server's JSON reply and for rows read from the local databases. Fields a
 * constructor does not take stay null.
 */
public class SearchBrandsModel {
    /**
     * Every value, including id and price, is kept as text exactly as received; nothing here
     * parses or checks it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The brand's link to its antibiotic, stored as that antibiotic's id and name side by side.
     */
    @SerializedName("antibiotic_id")
    @Expose
    private String antibioticId;
    @SerializedName("antibiotic_name")
    @Expose
    private String antibioticName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("add_date")
    @Expose
    private String addDate;

    /**
     * A recent brand: only id and name are stored for it.
     */
    public SearchBrandsModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Sets price with id and name; image, the antibiotic fields, notes, state and addDate stay
     * null.
     */
    public SearchBrandsModel(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    /**
     * Takes every field in declaration order; because all nine are Strings, two swapped arguments
     * would compile and go unnoticed.
     */
    public SearchBrandsModel(String id, String name, String image, String antibioticId, String antibioticName, String price, String notes, String state, String addDate) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.antibioticId = antibioticId;
        this.antibioticName = antibioticName;
        this.price = price;
        this.notes = notes;
        this.state = state;
        this.addDate = addDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAntibioticId() {
        return antibioticId;
    }

    public String getAntibioticName() {
        return antibioticName;
    }

    public String getPrice() {
        return price;
    }

    public String getNotes() {
        return notes;
    }

    public String getState() {
        return state;
    }

    public String getAddDate() {
        return addDate;
    }
}
