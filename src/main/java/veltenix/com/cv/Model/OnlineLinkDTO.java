/*
 * A plain holder for four profile links. CreateCV fills it from the link section in the order
 * facebook, linkedin, stackoverflow, twitter (indexes 0 to 3) and passes it to
 * OnlineLinksDAO.insertOnlineLink.
 */
package veltenix.com.cv.Model;

/**
 * Holds the user's profile links on four sites.
 */
public class OnlineLinkDTO {
    /**
     * Links are not checked as URLs. A blank field is stored as "" once any other link in the
     * section is filled.
     */
    private String facebookLink;
    private String linkedInLink;
    private String stackOverFlowLink;
    private String twitterLink;

    public String getFacebookLink() {
        return facebookLink;
    }

    public void setFacebookLink(String facebookLink) {
        this.facebookLink = facebookLink;
    }

    public String getLinkedInLink() {
        return linkedInLink;
    }

    public void setLinkedInLink(String linkedInLink) {
        this.linkedInLink = linkedInLink;
    }

    public String getStackOverFlowLink() {
        return stackOverFlowLink;
    }

    public void setStackOverFlowLink(String stackOverFlowLink) {
        this.stackOverFlowLink = stackOverFlowLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public void setTwitterLink(String twitterLink) {
        this.twitterLink = twitterLink;
    }
}
