package veltenix.com.cv.Model;

/**
 * Holds the stored path (a Uri string) of the user's photo.
 */
public class UserImageDTO {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
