/*
 * Builds a CV as a PDF when the activity is created. It loads contact, skill, experience,
 * education, reference, training and profile records through the DAOs and turns the lists into
 * HTML table rows. The education rows go into a fixed XHTML page stored in the static DEST, which
 * createPdf renders with iText's XMLWorker into temp4.pdf in a CV folder on external storage. It
 * then asks another app to display the file, so DEST must be set before createPdf runs.
 */
package veltenix.com.cv.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TemplateOneDTO;
import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.Utility.AppText;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;
import veltenix.com.cv.database.UserImageDAO;

/**
 * Holds the DAOs, the loaded lists and the built markup as fields, and all the work happens once
 * in onCreate.
 */
public class Sample extends AppCompatActivity {
    WebView web;
    File pdfDir;
    /**
     * Static so that createPdf can read the page built in onCreate; it holds XHTML markup, not a
     * file path.
     */
    public static String DEST;
    Context context;
    TemplateOneDTO templateOneDTO;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<TrainingDTO> trainingArrayList;
    ArrayList<ProfileDTO> profileArrayList;


    UserDetailDAO userDetailDB;
    SkillDAO skillsDB;
    ExperienceDAO experienceDB;
    ReferenceDAO referenceDB;
    TrainingDAO trainingDB;
    EducationDAO qualificationDB;
    ProfileSummaryDAO profileDB;
    UserImageDAO imageDB;

    SkillDTO skillDTO;
    ExperienceDTO experienceDTO;
    ReferenceDTO referenceDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        context = this;

        web = (WebView)findViewById(R.id.webview);

        //DB initialization
        imageDB= new UserImageDAO(context);
        qualificationDB = new EducationDAO(context);
        referenceDB = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);

        //Object initialization
        templateOneDTO = new TemplateOneDTO();
        experienceDTO = new ExperienceDTO();
        skillDTO = new SkillDTO();
        referenceDTO = new ReferenceDTO();

        //Getting all contact detail from DB
        ArrayList<ContactDTO> personal_info=userDetailDB.getAllContact();
        // With several contact rows, each pass overwrites the same fields, so the last row's
        // values remain; with no rows, none of the setters run.
        if(personal_info.size()!=0){
            for (int i=0;i<personal_info.size();i++){
                templateOneDTO.setBirthday(personal_info.get(i).getDob());
                templateOneDTO.setStreet(personal_info.get(i).getStreet());
                templateOneDTO.setState(personal_info.get(i).getState());
                templateOneDTO.setCountry(personal_info.get(i).getCountry());
                templateOneDTO.setContact(personal_info.get(i).getContact_no());
                templateOneDTO.setName(personal_info.get(i).getName());
                templateOneDTO.setMarital_status(personal_info.get(i).getMarital_status());
                templateOneDTO.setReligion(personal_info.get(i).getReligion());
                templateOneDTO.setNationality(personal_info.get(i).getNationality());
                templateOneDTO.setEmail(personal_info.get(i).getEmail());
            }
        }
        //getting all skill detail from DB
        skillArrayList = skillsDB.getAllSkill();

        //getting all experience detail from DB
        experienceList = experienceDB.getAllExperience();

        //getting all qualification detail from DB
        qualificationList=  qualificationDB.getAllEducation();

        //getting all reference detail from DB
        referenceArrayList=  referenceDB.getAllReferences();

        //getting all training detail from DB
        trainingArrayList=  trainingDB.getAllTraining();

        //getting all profile summary detail from DB
        profileArrayList=  profileDB.getAllProfileSummary();


        // If mkdir fails, the FileOutputStream in createPdf throws an IOException, which the catch
        // below reports as "PDF not saved".
        File sd = Environment.getExternalStorageDirectory();
        pdfDir = new File(sd.getAbsolutePath() + "/CV");
        if (!pdfDir.exists()) {
            pdfDir.mkdir();
        }

        // Each section starts empty, so an empty list leaves its string empty, and the Education
        // heading then has no rows under it.
        String educationList = "";
        String skills = "";
        String experience = "";
        String reference = "";
        String training = "";
        for(int i=0 ;i<qualificationList.size();i++){
            Log.d("education","::"+qualificationList.get(i).getLevel());
            // Each qualification adds five single-cell rows, so two qualifications give ten rows.
            // Values are escaped, so an ampersand or angle bracket stays text.
            educationList = educationList.concat("<tr><td><b>"+AppText.escape(qualificationList.get(i).getLevel())+"</b></td></tr>");
            educationList = educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getBoard())+"</td></tr>");
            educationList = educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getInstitution())+"</td></tr>");
            educationList = educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getPassed_year())+"</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(qualificationList.get(i).getGrade()) +"</td></tr>");

        }
        // Adds one row per skill, so three skills give three rows.
        for(int i=0 ;i<skillArrayList.size();i++){
            skills = skills.concat("<tr><td>" +AppText.escape(skillArrayList.get(i).getSkillTitle())+"</td></tr>");

        }
        // Adds four rows per experience entry, and the responsibility text follows a bold label
        // and a line break inside the same cell.
        for (int i=0;i<experienceList.size();i++){
            experience = experience.concat("<tr><td><b>"+AppText.escape(experienceList.get(i).getPost())+"</b></td></tr>");
            experience = experience.concat("<tr><td>"+AppText.escape(experienceList.get(i).getCompany())+"</td></tr>");
            experience = experience.concat("<tr><td>"+AppText.escape(experienceList.get(i).getDuration())+"</td></tr>");
            experience = experience.concat("<tr><td><b>Responsibilities</b><br/>"+AppText.escape(experienceList.get(i).getResponsibility())+"</td></tr>");

        }
        // Adds five rows per reference, so two references give ten rows.
        for (int i=0;i<referenceArrayList.size();i++){
            reference = reference.concat("<tr><td>" +AppText.escape(referenceArrayList.get(i).getName())+ "</td></tr>");
            reference = reference.concat("<tr><td>" +AppText.escape(referenceArrayList.get(i).getInstitution())+ "</td></tr>");
            reference = reference.concat("<tr><td>" +AppText.escape(referenceArrayList.get(i).getContact())+ "</td></tr>");
            reference = reference.concat("<tr><td>" +AppText.escape(referenceArrayList.get(i).getDesignation())+ "</td></tr>");
            reference = reference.concat("<tr><td>" +AppText.escape(referenceArrayList.get(i).getEmail())+ "</td></tr>");
        }
        // Adds four rows per training entry, in the order institution, address, duration, title.
        for (int i=0;i<trainingArrayList.size();i++){
            training = training.concat("<tr><td>" +AppText.escape(trainingArrayList.get(i).getInstitution())+ "</td></tr>");
            training = training.concat("<tr><td>" +AppText.escape(trainingArrayList.get(i).getAddress())+ "</td></tr>");
            training = training.concat("<tr><td>" +AppText.escape(trainingArrayList.get(i).getDuration())+ "</td></tr>");
            training = training.concat("<tr><td>" +AppText.escape(trainingArrayList.get(i).getTitle())+ "</td></tr>");
        }

        Log.d("education list","::" +educationList);


        // The heading lines and the profile text are fixed literal text, not the loaded contact
        // values. Only educationList is spliced in, right after the Education heading row and
        // inside the same table. parseXHtml reads this as XML, so tags must stay balanced and
        // self-closing, like the br in the experience rows.
        DEST = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Template4</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div>\n" +
                "<center>\n" +
                "\t<h1>Name</h1>\n" +
                "\t<h2>Post</h2>\n" +
                "\t<h3>Address</h3>\n" +
                "\t<h3>State</h3>\n" +
                "\t<h3>Country</h3>\n" +
                "\t<h3>Contact No</h3>\n" +
                "\t<h3>Email</h3>\n" +
                "</center>\n" +
                "</div>\n" +
                "\n" +
                "<div>\n" +
                "\t\n" +
                "\t<table>\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: green;font-color=white; width:1500px\" >\n" +
                "\t\t<h2>Profile Summary</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\n" +
                "\t\t<tr><td>Write your content here</td></tr>\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: green;font-color=white; width:1500px\" >\n" +
                "\t\t<h2>Education</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>" +educationList+
                "\n" +
                "\n" +
                "\t\t\n" +
                "\n" +
                "\n" +
                "\t</table>\n" +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>";

        // The name is fixed, and FileOutputStream replaces an existing file, so each run
        // overwrites the previous temp4.pdf.
        File pdfFile = new File(pdfDir, "temp4.pdf");
        try {
            // The viewer is started only after createPdf returns, so any exception skips the
            // intent and shows the toast instead.
            createPdf(pdfFile);


            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A file scheme Uri for the same path that createPdf just wrote.
            // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves
            // it.
            final Uri uri = Uri.fromFile(new File(pdfDir, "temp4.pdf"));
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
        } catch (DocumentException e) {
            e.printStackTrace();
            Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders DEST onto A4 pages and writes them to the given file. The PdfWriter must be bound to
     * the document before open(), because content added after opening goes through that writer.
     * close() finishes the PDF so a viewer can read it.
     */
    public void createPdf(File file) throws IOException, DocumentException {

        Document document = new Document(PageSize.A4);
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(
                file));
        document.open();
        // The markup is wrapped in an in-memory stream because parseXHtml takes an InputStream,
        // and it is parsed straight into the open document.
        InputStream is = new ByteArrayInputStream(DEST.getBytes());
        XMLWorkerHelper.getInstance().parseXHtml(writer, document, is);
        document.close();

    }

}
