/*
 * Fills every DAO with two rows and reads them back through the getAll methods. Each value is a
 * field's name with the row's number appended, such as "name1" and "name2". One comparison per row
 * therefore checks both that each getter reads its own column and that rows come back in insertion
 * order. strip removes the expected number before the values are compared with the bare field
 * names. The test ends by checking ExperienceDAO.getCurrentPost and that Robolectric's close guard
 * recorded no errors.
 */
package veltenix.com.cv;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.EmailDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.InterestDTO;
import veltenix.com.cv.Model.LanguageDTO;
import veltenix.com.cv.Model.OnlineLinkDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.Model.UserImageDTO;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.EmailDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.InterestDAO;
import veltenix.com.cv.database.LanguageDAO;
import veltenix.com.cv.database.OnlineLinksDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;
import veltenix.com.cv.database.UserImageDAO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every DAO gives back, through its getAll, what was inserted, field by field and in order. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The application context from Robolectric is shared by all twelve DAOs built below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyInsertReadsBackInOrder() {
        // All the DAOs are built before any insert, one per table. The same objects are used again
        // for reading in the second loop.
        UserDetailDAO users = new UserDetailDAO(context);
        ProfileSummaryDAO profiles = new ProfileSummaryDAO(context);
        UserImageDAO images = new UserImageDAO(context);
        ReferenceDAO references = new ReferenceDAO(context);
        OnlineLinksDAO links = new OnlineLinksDAO(context);
        EducationDAO educations = new EducationDAO(context);
        InterestDAO interests = new InterestDAO(context);
        ExperienceDAO experiences = new ExperienceDAO(context);
        LanguageDAO languages = new LanguageDAO(context);
        SkillDAO skills = new SkillDAO(context);
        TrainingDAO trainings = new TrainingDAO(context);
        EmailDAO emails = new EmailDAO(context);
        // Each pass inserts one row into every table, so in any one table the row with suffix 1
        // goes in before the row with suffix 2. The read loop depends on that order.
        for (String n : new String[]{"1", "2"}) {
            ContactDTO contact = new ContactDTO();
            contact.setName("name" + n);
            contact.setEmail("email" + n);
            contact.setDob("dob" + n);
            // The contact number uses the prefix "contact", the same prefix as the reference's
            // contact field. Each one is checked only against the getter of its own table.
            contact.setContact_no("contact" + n);
            contact.setStreet("street" + n);
            contact.setState("state" + n);
            contact.setCountry("country" + n);
            contact.setReligion("religion" + n);
            contact.setNationality("nationality" + n);
            contact.setPlace_of_birth("birthplace" + n);
            contact.setDriving_license("licence" + n);
            contact.setFathers_name("father" + n);
            contact.setMarital_status("status" + n);
            contact.setGender("gender" + n);
            // Every insert method returns a boolean, and each one must be true. A failed insert
            // stops the test here rather than at the read-back.
            assertTrue(users.insertContact(contact));
            ProfileDTO profile = new ProfileDTO();
            profile.setCurrentPost("post" + n);
            profile.setProfileSummary("summary" + n);
            assertTrue(profiles.insertProfileSummary(profile));
            UserImageDTO image = new UserImageDTO();
            image.setImagePath("image" + n);
            assertTrue(images.insertImage(image));
            ReferenceDTO reference = new ReferenceDTO();
            reference.setName("ref" + n);
            reference.setDesignation("designation" + n);
            reference.setInstitution("institution" + n);
            reference.setContact("contact" + n);
            reference.setEmail("email" + n);
            assertTrue(references.insertReference(reference));
            OnlineLinkDTO link = new OnlineLinkDTO();
            link.setFacebookLink("facebook" + n);
            link.setLinkedInLink("linkedin" + n);
            link.setStackOverFlowLink("stackoverflow" + n);
            link.setTwitterLink("twitter" + n);
            assertTrue(links.insertOnlineLink(link));
            // Education rows are built from QualificationDTO and saved through EducationDAO.
            QualificationDTO education = new QualificationDTO();
            education.setLevel("level" + n);
            education.setBoard("board" + n);
            education.setInstitution("institution" + n);
            education.setPassed_year("year" + n);
            education.setGrade("grade" + n);
            assertTrue(educations.insertEducation(education));
            InterestDTO interest = new InterestDTO();
            interest.setInterestTitle("interest" + n);
            assertTrue(interests.insertInterest(interest));
            ExperienceDTO experience = new ExperienceDTO();
            experience.setPost("post" + n);
            experience.setCompany("company" + n);
            experience.setDuration("duration" + n);
            experience.setResponsibility("responsibility" + n);
            assertTrue(experiences.insertExperience(experience));
            LanguageDTO language = new LanguageDTO();
            language.setLanguageName("language" + n);
            assertTrue(languages.insertLanguage(language));
            SkillDTO skill = new SkillDTO();
            skill.setSkillTitle("skill" + n);
            assertTrue(skills.insertSkills(skill));
            TrainingDTO training = new TrainingDTO();
            training.setTitle("title" + n);
            training.setInstitution("institution" + n);
            training.setDuration("duration" + n);
            training.setAddress("address" + n);
            assertTrue(trainings.insertTraining(training));
            // Sent-to addresses are stored with the prefix "sent", which the read-back expects
            // from getAllEmail.
            EmailDTO email = new EmailDTO();
            email.setEmail("sent" + n);
            assertTrue(emails.insertEmail(email));
        }

        // List index i must hold the row inserted with suffix i + 1: index 0 holds the "…1" values
        // and index 1 holds the "…2" values.
        for (int i = 0; i < 2; i++) {
            String n = String.valueOf(i + 1);
            // Each getAll call runs again on every pass of this loop, so the close-guard check at
            // the end covers two reads per table.
            ContactDTO c = users.getAllContact().get(i);
            // The expected names are listed in the same order as the getters passed to strip. A
            // getter that reads the wrong column, such as getEmail returning "name1", strips to
            // "name" and fails against "email".
            assertArrayEquals(new String[]{"name", "email", "dob", "contact", "street", "state",
                    "country", "religion", "nationality", "birthplace", "licence", "father",
                    "status", "gender"}, strip(n, c.getName(), c.getEmail(), c.getDob(),
                    c.getContact_no(), c.getStreet(), c.getState(), c.getCountry(), c.getReligion(),
                    c.getNationality(), c.getPlace_of_birth(), c.getDriving_license(),
                    c.getFathers_name(), c.getMarital_status(), c.getGender()));
            ProfileDTO p = profiles.getAllProfileSummary().get(i);
            assertArrayEquals(new String[]{"post", "summary"},
                    strip(n, p.getCurrentPost(), p.getProfileSummary()));
            // Tables with a single field are checked through a one-element array.
            assertArrayEquals(new String[]{"image"}, strip(n, images.getAllImages().get(i).getImagePath()));
            ReferenceDTO r = references.getAllReferences().get(i);
            assertArrayEquals(new String[]{"ref", "designation", "institution", "contact", "email"},
                    strip(n, r.getName(), r.getDesignation(), r.getInstitution(), r.getContact(), r.getEmail()));
            OnlineLinkDTO l = links.getAllOnlineLinks().get(i);
            assertArrayEquals(new String[]{"facebook", "linkedin", "stackoverflow", "twitter"},
                    strip(n, l.getFacebookLink(), l.getLinkedInLink(), l.getStackOverFlowLink(), l.getTwitterLink()));
            QualificationDTO q = educations.getAllEducation().get(i);
            assertArrayEquals(new String[]{"level", "board", "institution", "year", "grade"},
                    strip(n, q.getLevel(), q.getBoard(), q.getInstitution(), q.getPassed_year(), q.getGrade()));
            assertArrayEquals(new String[]{"interest"}, strip(n, interests.getAllInterest().get(i).getInterestTitle()));
            ExperienceDTO e = experiences.getAllExperience().get(i);
            assertArrayEquals(new String[]{"post", "company", "duration", "responsibility"},
                    strip(n, e.getPost(), e.getCompany(), e.getDuration(), e.getResponsibility()));
            // The language list is held in a local before it is indexed. The result is the same as
            // indexing the call directly.
            List<LanguageDTO> allLanguages = languages.getAllLanguage();
            assertArrayEquals(new String[]{"language"}, strip(n, allLanguages.get(i).getLanguageName()));
            assertArrayEquals(new String[]{"skill"}, strip(n, skills.getAllSkill().get(i).getSkillTitle()));
            TrainingDTO t = trainings.getAllTraining().get(i);
            assertArrayEquals(new String[]{"title", "institution", "duration", "address"},
                    strip(n, t.getTitle(), t.getInstitution(), t.getDuration(), t.getAddress()));
            assertArrayEquals(new String[]{"sent"}, strip(n, emails.getAllEmail().get(i).getEmail()));
        }
        // getCurrentPost is expected to return "post2", the post of the experience row inserted in
        // the second pass.
        assertEquals("post2", experiences.getCurrentPost());
        // Every read closes its cursor and database, so nothing is left open.
        assertEquals("[]", ShadowCloseGuard.getErrors().toString());
    }

    /** Drops the row number from each value, failing the comparison when a value lacks it. */
    private static String[] strip(String n, String... values) {
        // Builds a new array of the same length and leaves the caller's varargs array untouched.
        String[] stripped = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // With n "2", "level2" becomes "level", but "level1" does not end in "2" and stays
            // whole, so it fails against "level". A null value throws NullPointerException at
            // endsWith instead.
            stripped[i] = values[i].endsWith(n) ? values[i].substring(0, values[i].length() - n.length()) : values[i];
        }
        return stripped;
    }
}
