/*
 * Holds a current post and a profile summary as two mutable strings. The no-argument constructor
 * leaves both null until their setters run.
 */
package veltenix.com.cv.Model;

public class ProfileDTO {
    private  String currentPost;
    private String profileSummary;

    public ProfileDTO() {
    }

    public String getCurrentPost() {
        return currentPost;
    }

    public void setCurrentPost(String currentPost) {
        this.currentPost = currentPost;
    }

    public String getProfileSummary() {
        return profileSummary;
    }

    public void setProfileSummary(String profileSummary) {
        this.profileSummary = profileSummary;
    }
}
