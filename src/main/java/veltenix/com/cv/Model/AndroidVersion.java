/*
 * Holds one template choice: a name and the string form of its preview image URI. The getters and
 * setters read and write these two fields directly.
 */
package veltenix.com.cv.Model;

public class AndroidVersion {

    private String android_version_name, android_image_url;

    public String getTemplateName() {
        return android_version_name;
    }

    public void setTemplateName(String android_version_name) {
        this.android_version_name = android_version_name;

    }

    public String getImageUri() {
        return android_image_url;
    }

    public void setImageUri(String android_image_url) {
        this.android_image_url = android_image_url;
    }
}
