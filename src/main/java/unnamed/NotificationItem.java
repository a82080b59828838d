/*
 * Plain record mapped both by Firebase, through the public no-argument constructor and the getters
 * and setters, and by Gson, through SerializedName keys equal to the field names. Every field is a
 * nullable String. Nothing here restricts read_status to "N" or "Y".
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * A notification record of the store series' branch, read by Firebase and written back once read.
 * IgnoreExtraProperties lets the mapper skip stored keys that have no matching field.
 */
@IgnoreExtraProperties
public class NotificationItem {

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    /**
     * Only decides whether the row shows an image; the image itself is image_folder + "/" + image
     * in Storage.
     */
    @SerializedName("image_url")
    public String image_url;

    @SerializedName("image_folder")
    public String image_folder;

    @SerializedName("image")
    public String image;

    /**
     * "N" while unread, "Y" once the list has been opened.
     */
    @SerializedName("read_status")
    public String read_status;

    /**
     * Firebase needs this public no-argument constructor to build instances.
     */
    public NotificationItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_folder() {
        return image_folder;
    }

    public void setImage_folder(String image_folder) {
        this.image_folder = image_folder;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRead_status() {
        return read_status;
    }

    /**
     * Only changes this object; the stored record changes only when the object is written back.
     */
    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }
}
