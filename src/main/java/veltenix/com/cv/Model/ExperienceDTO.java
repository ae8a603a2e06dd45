/*
 * A plain holder for one work experience entry. CreateCV sets post, company, duration and
 * responsibility from indexes 0 to 3 of the experience section and passes the entry to
 * ExperienceDAO.insertExperience.
 */
package veltenix.com.cv.Model;

/**
 * Holds one work experience entry: post, company, duration and responsibilities.
 */
public class ExperienceDTO {
    private String post;
    private String company;
    /**
     * Free text, so a duration like "2 years" is stored as typed, with no parsing.
     */
    private String duration;
    private String responsibility;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }
}
