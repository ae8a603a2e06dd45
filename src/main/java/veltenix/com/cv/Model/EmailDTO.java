package veltenix.com.cv.Model;

/**
 * Holds one email address that a CV was sent to.
 */
public class EmailDTO {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
