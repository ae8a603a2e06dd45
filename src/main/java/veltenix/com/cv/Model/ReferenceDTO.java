/*
 * A plain holder for one reference. CreateCV fills name, designation, institution, contact and
 * email from indexes 0 to 4 of the reference section, and DisplayActivity lists the entries from
 * ReferenceDAO.getAllReferences.
 */
package veltenix.com.cv.Model;

/**
 * Holds one reference: name, designation, institution, contact and email.
 */
public class ReferenceDTO {
    private String name;
    private String designation;
    private String institution;
    /**
     * Contact and email are free text with no format check, so an entry may carry just a name and
     * "" everywhere else.
     */
    private String contact;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
