/*
 * Gson-mapped record of one disease, read from the "data" object of a disease-details reply and
 * carried by DiseaseDetailsResponse to DiseaseDetailsViewModel, which publishes it through
 * LiveData. The class has an implicit no-argument constructor, so Gson runs the field initialisers
 * and a key missing from the reply keeps its default. Text fields default to "", while the two id
 * and name lists default to null. The setters let code outside Gson fill or change a record.
 */
package com.solvovel.clinbiotics.diseaseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiseaseDetailsModel {

    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("small_name")
    @Expose
    private String smallName= "";

    @SerializedName("details")
    @Expose
    private String details = "";

    @SerializedName("complication")
    @Expose
    private String complication = "";

    @SerializedName("state")
    @Expose
    private String state = "";

    @SerializedName("add_date")
    @Expose
    private String addDate = "";

    /**
     * Starts null, unlike allAntibiotic, so a reply without this key leaves null and callers must
     * check before iterating.
     */
    @SerializedName("antibiotic_id")
    @Expose
    private List<String> antibioticId = null;

    /**
     * Same null default as antibioticId; the shown code does not tie the two lists to each other
     * by index.
     */
    @SerializedName("antibiotic_name")
    @Expose
    private List<String> antibioticName = null;

    /**
     * Starts as an empty list, so a reply without this key gives zero elements rather than null;
     * the element type is the one NestedScrollAdapter lists.
     */
    @SerializedName("all_antibiotic")
    @Expose
    private List<NestedScrollModel> allAntibiotic = new ArrayList<>();

    /**
     * Has a getter but no setter, so only Gson or code inside this class fills it.
     */
    @SerializedName("attach_file")
    @Expose
    private String attach_file = "";

    public String getAttachFile() {
        return attach_file;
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

    public List<String> getAntibioticId() {
        return antibioticId;
    }

    public void setAntibioticId(List<String> antibioticId) {
        this.antibioticId = antibioticId;
    }

    public List<String> getAntibioticName() {
        return antibioticName;
    }

    public void setAntibioticName(List<String> antibioticName) {
        this.antibioticName = antibioticName;
    }

    public List<NestedScrollModel> getAllAntibiotic() {
        return allAntibiotic;
    }

    public void setAllAntibiotic(List<NestedScrollModel> allAntibiotic) {
        this.allAntibiotic = allAntibiotic;
    }
}
