/*
 * Describes one node of a product category tree: a major category, a category and a sub-category.
 * It also holds descriptions in three languages, three image-related strings, an active indicator
 * and a priority. Firebase or Gson fills it through the implicit no-argument constructor and the
 * public fields, or through the setters. Being Serializable, it can be passed whole through Java
 * serialization. Database keys with no matching field are skipped.
 */
package com.belmeria.superstore.firebase;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without this annotation, Firebase would log a warning for each database key that has no matching
 * field. With it, such keys are dropped silently.
 */
@IgnoreExtraProperties
public class Society_Product_Hierarchy implements Serializable {


    @SerializedName("major_category")
    public String major_category;

    @SerializedName("category")
    public String category;

    @SerializedName("sub_category")
    public String sub_category;

    @SerializedName("hindi_description")
    public String hindi_description;

    @SerializedName("gujarati_description")
    public String gujarati_description;

    @SerializedName("marathi_description")
    public String marathi_description;

    /**
     * The image name, its folder and a full URL are stored as separate strings. Nothing here joins
     * them, so callers pick whichever one they need.
     */
    @SerializedName("image")
    public String image;

    @SerializedName("image_folder")
    public String image_folder;

    @SerializedName("image_url")
    public String image_url;

    /**
     * The active flag is a string rather than a boolean, so checks against it are string
     * comparisons.
     */
    @SerializedName("active_ind")
    public String active_ind;

    /**
     * Priority is a primitive long, so a record that has no priority key keeps the default 0.
     */
    @SerializedName("priority")
    public long priority;

    public String getActive_ind() {
        return active_ind;
    }

    public String getCategory() {
        return category;
    }

    public String getGujarati_description() {
        return gujarati_description;
    }

    public String getHindi_description() {
        return hindi_description;
    }

    public String getImage() {
        return image;
    }

    public String getImage_folder() {
        return image_folder;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMajor_category() {
        return major_category;
    }

    public String getMarathi_description() {
        return marathi_description;
    }

    public long getPriority() {
        return priority;
    }

    public String getSub_category() {
        return sub_category;
    }

    public void setActive_ind(String active_ind) {
        this.active_ind = active_ind;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGujarati_description(String gujarati_description) {
        this.gujarati_description = gujarati_description;
    }

    public void setHindi_description(String hindi_description) {
        this.hindi_description = hindi_description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_folder(String image_folder) {
        this.image_folder = image_folder;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMajor_category(String major_category) {
        this.major_category = major_category;
    }

    public void setMarathi_description(String marathi_description) {
        this.marathi_description = marathi_description;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }
}
