/*
 * Gives the template tests one known CV and ways to read back what a design shows. store writes a
 * row into each section's table through that section's DAO. The public constants are the values
 * tests then look for, either in screen text gathered by texts or in PDF text from pdfText.
 */
package veltenix.com.cv;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.Model.UserImageDTO;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;
import veltenix.com.cv.database.UserImageDAO;

/** Test support: a CV stored through the DAOs, and ways to read back what a screen or PDF shows. */
public final class StoredCv {
    /**
     * NAME, POST, LEVEL and COUNTRY are the values tests search for in output; POST is stored both
     * as the current post and as the experience post.
     */
    public static final String NAME = "Ada Lovelace";
    public static final String POST = "Analyst";
    /**
     * This holds &, < and >, so a design that builds markup from it must still show these
     * characters as text.
     */
    public static final String LEVEL = "BSc Maths & Stats <Hons>";
    public static final String LEVEL2 = "MSc Computing";
    public static final String SKILL = "Algorithms";
    public static final String COUNTRY = "England";

    private StoredCv() {
    }

    /**
     * Stores a whole CV: one row in every section, two in education, and a photo as CreateCV stores
     * a pick, a PNG's file: Uri.
     */
    public static void store(Context context) throws IOException {
        // Each section is filled through setters and inserted by a new DAO made for the given
        // context.
        ContactDTO contact = new ContactDTO();
        contact.setName(NAME);
        contact.setEmail("ada@example.com");
        contact.setDob("1815-12-10");
        contact.setContact_no("0123");
        contact.setStreet("St James Square");
        contact.setState("London");
        contact.setCountry(COUNTRY);
        contact.setReligion("-");
        contact.setNationality("British");
        contact.setMarital_status("Married");
        new UserDetailDAO(context).insertContact(contact);
        ProfileDTO profile = new ProfileDTO();
        profile.setCurrentPost(POST);
        profile.setProfileSummary("Writes the first programs");
        new ProfileSummaryDAO(context).insertProfileSummary(profile);
        // There are two education rows that differ only in level, so tests can see more than one
        // qualification listed.
        education(context, LEVEL);
        education(context, LEVEL2);
        ExperienceDTO experience = new ExperienceDTO();
        experience.setPost(POST);
        experience.setCompany("Analytical Engine Ltd");
        experience.setDuration("1842-1843");
        experience.setResponsibility("Notes on the engine");
        new ExperienceDAO(context).insertExperience(experience);
        SkillDTO skill = new SkillDTO();
        skill.setSkillTitle(SKILL);
        new SkillDAO(context).insertSkills(skill);
        TrainingDTO training = new TrainingDTO();
        training.setTitle("Calculus");
        training.setInstitution("Home tutoring");
        training.setDuration("1832");
        training.setAddress("London");
        new TrainingDAO(context).insertTraining(training);
        ReferenceDTO reference = new ReferenceDTO();
        reference.setName("Charles Babbage");
        reference.setDesignation("Professor");
        reference.setInstitution("Cambridge");
        reference.setContact("0456");
        reference.setEmail("cb@example.com");
        new ReferenceDAO(context).insertReference(reference);
        File photo = new File(context.getFilesDir(), "me.png");
        // ImageIO writes an 8 by 8 black PNG on the JVM that runs the tests, and its file: Uri
        // string is stored as the image path.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        UserImageDTO image = new UserImageDTO();
        image.setImagePath(Uri.fromFile(photo).toString());
        new UserImageDAO(context).insertImage(image);
    }

    /**
     * Inserts one education row with the given level and a fixed board, institution, year and
     * grade.
     */
    public static void education(Context context, String level) {
        QualificationDTO education = new QualificationDTO();
        education.setLevel(level);
        education.setBoard("Board");
        education.setInstitution("University");
        education.setPassed_year("1835");
        education.setGrade("First");
        new EducationDAO(context).insertEducation(education);
    }

    /** The texts of every TextView under the view, in tree order. */
    public static List<String> texts(View view) {
        // Walks the tree depth first, adding a view's own text before its children's; a view that
        // is neither a TextView nor a ViewGroup adds nothing, so it gives an empty list.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Loads the PDF with PDFBox and returns the text of all its pages in one string;
     * try-with-resources closes the document even when stripping fails.
     */
    public static String pdfText(File pdf) throws IOException {
        try (PDDocument document = Loader.loadPDF(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    /**
     * Opens the PDF only to count its pages and closes it again before returning.
     */
    public static int pdfPages(File pdf) throws IOException {
        try (PDDocument document = Loader.loadPDF(pdf)) {
            return document.getNumberOfPages();
        }
    }
}
