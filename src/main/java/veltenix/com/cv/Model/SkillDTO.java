/*
 * Holds one skill entry as six separate strings: a title, a rating and four numbered text slots.
 * The rating is a String like the others, so this class keeps whatever text it is given and never
 * checks or converts it. Each field starts null and is read and written only through its own
 * getter and setter.
 */
package veltenix.com.cv.Model;

public class SkillDTO {
    private String skillRating;
    private String skillSTR1;
    private String skillSTR2;
    private String skillSTR3;
    private String skillSTR4;
    private String skillTitle;



    public String getSkillSTR1() {
        return skillSTR1;
    }

    public void setSkillSTR1(String skillSTR1) {
        this.skillSTR1 = skillSTR1;
    }

    public String getSkillRating() {
        return skillRating;
    }

    public void setSkillRating(String skillRating) {
        this.skillRating = skillRating;
    }

    public String getSkillTitle() {
        return skillTitle;
    }

    public void setSkillTitle(String skillTitle) {
        this.skillTitle = skillTitle;
    }
    public String getSkillSTR4() {
        return skillSTR4;
    }

    public void setSkillSTR4(String skillSTR4) {
        this.skillSTR4 = skillSTR4;
    }

    public String getSkillSTR3() {
        return skillSTR3;
    }

    public void setSkillSTR3(String skillSTR3) {
        this.skillSTR3 = skillSTR3;
    }

    public String getSkillSTR2() {
        return skillSTR2;
    }

    public void setSkillSTR2(String skillSTR2) {
        this.skillSTR2 = skillSTR2;
    }
}
