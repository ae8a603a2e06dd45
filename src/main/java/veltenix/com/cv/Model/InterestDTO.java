/*
 * Carries one interest title as a mutable string, with a plain getter and setter.
 */
package veltenix.com.cv.Model;

public class InterestDTO {
    private String interestTitle;


    public String getInterestTitle() {
        return interestTitle;
    }

    public void setInterestTitle(String interestTitle) {
        this.interestTitle = interestTitle;
    }
}
