/*
 * A plain holder for one education entry. CreateCV sets level, board, institution, passed year and
 * grade from indexes 0 to 4 of the education section, and DisplayActivity gets a list of these
 * entries from EducationDAO.getAllEducation.
 */
package veltenix.com.cv.Model;

/**
 * Holds one education entry: level, board, institution, passed year and grade.
 */
public class QualificationDTO {
    private String level;
    private String board;
    private String institution;
    /**
     * This is text, not a number: the year and the grade are kept exactly as typed, with no range
     * check.
     */
    private String passed_year;
    private String grade;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getPassed_year() {
        return passed_year;
    }

    public void setPassed_year(String passed_year) {
        this.passed_year = passed_year;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
