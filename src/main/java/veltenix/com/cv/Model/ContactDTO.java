/*
 * A plain data holder for one row of personal details: fourteen String fields, each with a getter
 * and a setter that store and return the value unchanged. CreateCV fills a new instance from the
 * personal section's fields in array order and passes it to UserDetailDAO.insertContact.
 * DisplayActivity reads six of the fields back from the last row that getAllContact returns.
 */
package veltenix.com.cv.Model;

/**
 * Holds one stored row of personal details, each field kept as the text that was entered.
 */
public class ContactDTO {
    /**
     * CreateCV fills this from index 0 of the personal section. The setters make no checks, so a
     * field holds "" when the user left it blank but filled another one, and stays null if it is
     * never set.
     */
    private String name;
    private String email;
    /**
     * Kept as free text and never parsed as a date, so whatever format was typed is what is stored
     * and shown.
     */
    private String dob;
    /**
     * DisplayActivity shows this value in its contact view.
     */
    private String contact_no;
    private String street;
    private String state;
    private String country;
    private String religion;
    private String nationality;
    private String place_of_birth;
    private String driving_license;
    private String fathers_name;
    private String marital_status;
    private String gender;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public void setPlace_of_birth(String place_of_birth) {
        this.place_of_birth = place_of_birth;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }

    public String getFathers_name() {
        return fathers_name;
    }

    public void setFathers_name(String fathers_name) {
        this.fathers_name = fathers_name;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
