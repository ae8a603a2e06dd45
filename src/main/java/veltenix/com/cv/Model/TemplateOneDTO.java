/*
 * Gathers, for one template page, the person's details, a current post and a profile summary as
 * Strings, plus a photo as a decoded Bitmap. Each setter stores its value unchanged and no field
 * has a default, so a template sees null for anything that was never set. Unlike UserImageDTO,
 * which keeps only the photo's Uri string, this class holds the image itself.
 */
package veltenix.com.cv.Model;

import android.graphics.Bitmap;

/**
 * Holds the personal details, current post and summary that a template shows, gathered from
 * several tables.
 */
public class TemplateOneDTO {
    /**
     * Every String field starts as null and changes only through its setter. No value is trimmed
     * or checked.
     */
    private String name;
    private String post;
    private String birthday;
    private String street;
    private String state;
    private String country;
    private String contact;
    private String email;
    private String marital_status;
    private String religion;
    private String nationality;
    private String profileSummmary;
    /**
     * Held as a decoded Bitmap, so this object keeps the full image in memory for as long as it is
     * referenced.
     */
    private Bitmap mPhoto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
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

    public String getProfileSummmary() {
        return profileSummmary;
    }

    public void setProfileSummmary(String profileSummmary) {
        this.profileSummmary = profileSummmary;
    }

    public void setmPhoto(Bitmap mPhoto) {
        this.mPhoto = mPhoto;
    }
}
