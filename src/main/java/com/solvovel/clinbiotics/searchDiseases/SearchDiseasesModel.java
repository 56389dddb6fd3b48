/*
 * Carries one disease record. It is filled either by Gson from JSON, where each field maps to the
 * snake_case key in its SerializedName, or by one of the constructors. All fields are Strings,
 * including id and addDate, and any field that is not set stays null. The Expose annotations only
 * matter if the Gson instance is built to exclude fields that lack them.
 */
package com.solvovel.clinbiotics.searchDiseases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchDiseasesModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("small_name")
    @Expose
    private String smallName;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("complication")
    @Expose
    private String complication;

    @SerializedName("antibiotic_name")
    @Expose
    private String antibioticName;
    @SerializedName("antibiotic_small_name")
    @Expose
    private String antibioticSmallName;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("add_date")
    @Expose
    private String addDate;
    @SerializedName("antibiotic_id")
    @Expose
    private String antibioticId;
    @SerializedName("attach_file")
    @Expose
    private String attachFile;

    /**
     * Sets only id and name; every other getter returns null for objects made this way.
     */
    public SearchDiseasesModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * No-argument constructor that Gson can use before it fills the fields from JSON.
     */
    public SearchDiseasesModel() {
    }

    /**
     * Sets the seven fields that the adapters put into their Bundles; state, addDate, antibioticId
     * and attachFile stay null.
     */
    public SearchDiseasesModel(String id, String name, String smallName, String details, String complication, String antibioticName, String antibioticSmallName) {
        this.id = id;
        this.name = name;
        this.smallName = smallName;
        this.details = details;
        this.complication = complication;
        this.antibioticName = antibioticName;
        this.antibioticSmallName = antibioticSmallName;
    }

    /**
     * The argument order differs from the field order: state, addDate and antibioticId come before
     * antibioticName and antibioticSmallName. Since every argument is a String, passing them in
     * the wrong order still compiles.
     */
    public SearchDiseasesModel(String id, String name, String smallName, String details, String complication, String state, String addDate, String antibioticId, String antibioticName, String antibioticSmallName, String attachFile) {
        this.id = id;
        this.name = name;
        this.smallName = smallName;
        this.details = details;
        this.complication = complication;
        this.state = state;
        this.addDate = addDate;
        this.antibioticId = antibioticId;
        this.antibioticName = antibioticName;
        this.antibioticSmallName = antibioticSmallName;
        this.attachFile = attachFile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getComplication() {
        return complication;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getAntibioticId() {
        return antibioticId;
    }

    public void setAntibioticId(String antibioticId) {
        this.antibioticId = antibioticId;
    }

    public String getAntibioticName() {
        return antibioticName;
    }

    public void setAntibioticName(String antibioticName) {
        this.antibioticName = antibioticName;
    }

    public String getAntibioticSmallName() {
        return antibioticSmallName;
    }

    public void setAntibioticSmallName(String antibioticSmallName) {
        this.antibioticSmallName = antibioticSmallName;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }
}
