/*
 * A plain holder for one training entry. CreateCV fills title, institution, duration and address
 * from indexes 0 to 3 of the training section, and DisplayActivity lists the entries from
 * TrainingDAO.getAllTraining.
 */
package veltenix.com.cv.Model;

/**
 * Holds one training entry: title, institution, duration and address.
 */
public class TrainingDTO {
    private String title;
    private String institution;
    /**
     * Duration is free text, stored as typed.
     */
    private String duration;
    private String address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
