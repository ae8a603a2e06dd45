package veltenix.com.cv.Model;

/**
 * Holds the name of one language the user speaks.
 */
public class LanguageDTO {
    private String languageName;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
