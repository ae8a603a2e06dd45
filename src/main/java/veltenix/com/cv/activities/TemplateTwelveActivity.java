/*
 * Shows a stored résumé on screen through list views and builds a matching two-column HTML page
 * for PDF output. onCreate opens one DAO per data kind. initView then reads each table, binds
 * non-empty lists to adapters, fills the header text views and appends HTML table rows into
 * per-section strings. generateTemplateTwelve splices those strings and templateOneDTO into one
 * document. The save and send buttons work only once storage permission is held, and a later grant
 * reaches onRequestPermissionsResult and repeats the build. The section strings and templateOneDTO
 * are shared state that must be filled before the HTML is built.
 */
package veltenix.com.cv.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import veltenix.com.cv.Adapter.EducationAdapterWhite;
import veltenix.com.cv.Adapter.ExperienceAdapter;
import veltenix.com.cv.Adapter.ReferenceAdapterWhite;
import veltenix.com.cv.Adapter.SkillAdapter;
import veltenix.com.cv.Adapter.TrainingAdapter;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TemplateOneDTO;
import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.Model.UserImageDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.Utility.AppText;
import veltenix.com.cv.Utility.ScrolleDisabledListView;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;
import veltenix.com.cv.database.UserImageDAO;

public class TemplateTwelveActivity extends AppCompatActivity {
    Context context;
    RelativeLayout  relativeLayout;
    String htmlTemplateTwelve,imagePath;
    TextView name,contact,email,post_current,address,country,state,street;
    CircleImageView  myPhoto;
    Button generatePdf,save;
    /**
     * Each section string holds HTML table rows, not plain text. It starts empty and grows only by
     * concat in initView, so a table with no rows leaves its section as a bare heading in the
     * page.
     */
    String educationList="",skills="",experience="",reference="",training="";
    UserImageDAO imageDB;
    ProfileSummaryDAO profileDB;
    EducationDAO qualificationDB;
    UserDetailDAO userDetailDB;
    ExperienceDAO experienceDB;
    ReferenceDAO referenceDB;
    SkillDAO skillsDB;
    TrainingDAO trainingDB;
    File pdfDir;
    ScrolleDisabledListView lvQualification,lvSkill,lvExperience,lvReference,lvTraining,lvProfile;
    SkillDTO skillDTO;
    ExperienceDTO experienceDTO;
    /**
     * Gathers header values from several tables for both the text views and the HTML: contact
     * details, the post from the first experience row and the first profile summary.
     */
    TemplateOneDTO templateOneDTO;
    Uri uri;
    ReferenceDTO referenceDTO;
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<ProfileDTO> profileArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<TrainingDTO> trainingArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_twelve);
        context=this;
        imageDB = new UserImageDAO(context);
        qualificationDB=new EducationDAO(context);
        referenceDB=new ReferenceDAO(context);
        skillsDB=new SkillDAO(context);
        trainingDB=new TrainingDAO(context);
        userDetailDB=new UserDetailDAO(context);
        experienceDB=new ExperienceDAO(context);
        profileDB=new ProfileSummaryDAO(context);
        templateOneDTO=new TemplateOneDTO();
        experienceDTO=new ExperienceDTO();
        skillDTO=new SkillDTO();
        referenceDTO=new ReferenceDTO();
        // Order matters here. The HTML built next reads the section strings and templateOneDTO,
        // which are filled only by initView, so running it first would give headings with no rows
        // and no header values.
        initView();
        generateTemplateTwelve();
    }

    private void initView() {

        email= (TextView) findViewById(R.id.user_email);
        contact= (TextView) findViewById(R.id.user_phine_no);
        name= (TextView) findViewById(R.id.user_name);
        post_current= (TextView) findViewById(R.id.user_designation);
        address= (TextView) findViewById(R.id.user_address);
        save= (Button) findViewById(R.id.savePdf);
        generatePdf= (Button) findViewById(R.id.generatePdf);
        lvQualification= (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill= (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience= (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvReference= (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        lvTraining= (ScrolleDisabledListView) findViewById(R.id.list_of_training);

        // Each contact row overwrites every field, so with several rows the last one wins. With no
        // rows, templateOneDTO keeps whatever values it was created with.
        ArrayList<ContactDTO> personal_info=userDetailDB.getAllContact();
        if (personal_info.size()!=0){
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
        // Joins country, state and street with commas in that order; the HTML later repeats the
        // same order.
        address.setText(templateOneDTO.getCountry()+","+templateOneDTO.getState()+","+templateOneDTO.getStreet());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());

//        **************image************
        imageDB = new UserImageDAO(context);
        // Only the path of the last image row stays in imagePath. An empty list leaves the field
        // unchanged.
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();
        if (imageList.size() !=0) {
            for (int i = 0; i<imageList.size(); i++) {
                imagePath = imageList.get(i).getImagePath();
            }
        }

        //        **************Skills*****************
        skillArrayList=skillsDB.getAllSkill();
        // An adapter is set only when rows exist, so an empty table leaves its list view without
        // one. The same pattern follows for experience, training, qualification and reference.
        if(skillArrayList.size()!=0){
            SkillAdapter adapter=new SkillAdapter(getBaseContext(),skillArrayList);
            lvSkill.setAdapter(adapter);
        }
        experienceList=experienceDB.getAllExperience();
        if(experienceList.size()!=0){
            ExperienceAdapter experienceAdapter=new ExperienceAdapter(this,experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The designation shown under the name is the post of the first row getAllExperience
            // returns. It feeds both post_current and the h2 heading of the HTML.
            templateOneDTO.setPost(experienceList.get(0).getPost());
        }
        post_current.setText(templateOneDTO.getPost());
//      **********************training***********
        trainingArrayList=trainingDB.getAllTraining();
        if(trainingArrayList.size()!=0){
            TrainingAdapter trainingAdapter=new TrainingAdapter(context,trainingArrayList);
            lvTraining.setAdapter(trainingAdapter);
        }
//        **********************Qualification
        qualificationList= qualificationDB.getAllEducation();
        if(qualificationList.size()!=0){
            EducationAdapterWhite educationAdapter=new EducationAdapterWhite(TemplateTwelveActivity.this,qualificationList);
            lvQualification.setAdapter(educationAdapter);
        }
//        ******************Reference*********
        referenceArrayList=referenceDB.getAllReferences();
        if(referenceArrayList.size()!=0){
            ReferenceAdapterWhite referenceAdapter=new ReferenceAdapterWhite(TemplateTwelveActivity.this,referenceArrayList);
            lvReference.setAdapter(referenceAdapter);
        }
//      **************************ProfileSummary...
        profileArrayList=profileDB.getAllProfileSummary();
        if(profileArrayList.size()!=0){
            // Only the first profile summary is used; any further rows are ignored.
            templateOneDTO.setProfileSummmary(profileArrayList.get(0).getProfileSummary());
        }
        int i;
        // One index i serves every loop below and is reset to 0 by each. Each qualification adds
        // five one-cell rows: level in bold, board, institution, passed year, and grade with
        // bottom padding that spaces it from the next entry. For example, two qualifications give
        // ten rows.
        for(i=0;i<qualificationList.size();i++) {
            Log.d("education", "::" + qualificationList.get(i).getLevel());

            educationList = educationList.concat(
                    "<tr>" +
                            "<td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td>" +
                            "</tr>" +

                            "<tr>" +
                            "<td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td>" +
                            "</tr>" +

                            "<tr>" +
                            "<td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td>" +
                            "</tr>" +

                            "<tr>" +
                            "<td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td>" +
                            "</tr>" +

                            "<tr>" +
                            "<td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td>" +
                            "</tr>"
            );
        }
        // One row per skill; the padding on each cell is the only spacing between skills.
        for(i=0;i<skillArrayList.size();i++){
            skills=skills.concat(
                    "<tr>" +
                            "<td style=\"padding-bottom: 5px;\">"+AppText.escape(skillArrayList.get(i).getSkillTitle())+"</td>" +
                            "</tr>"
            );
        }
        // Each experience adds four rows. The responsibility text sits in the same cell as a bold
        // label and a line break, so three experiences give twelve rows.
        for (i=0;i<experienceList.size();i++){
            experience=experience.concat(
                    "<tr>" +
                            "<td><b>"+AppText.escape(experienceList.get(i).getPost())+"</b></td>" +
                            "</tr>"+

                            "<tr>" +
                            "<td>"+AppText.escape(experienceList.get(i).getCompany())+"</td>" +
                            "</tr>"+

                            "<tr>" +
                            "<td>"+AppText.escape(experienceList.get(i).getDuration())+"</td>" +
                            "</tr>"+

                            "<tr>" +
                            "<td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>"+AppText.escape(experienceList.get(i).getResponsibility())+"</td>" +
                            "</tr>"
            );
        }
        // Each reference adds five rows in the order name, institution, contact, designation and
        // email; only the email row is padded.
        for (i=0;i<referenceArrayList.size();i++){
            reference=reference.concat(
                    "<tr><td>"+AppText.escape(referenceArrayList.get(i).getName())+"</td></tr>" +
                            "<tr><td>"+AppText.escape(referenceArrayList.get(i).getInstitution())+"</td></tr>" +
                            "<tr><td>"+AppText.escape(referenceArrayList.get(i).getContact())+"</td></tr>" +
                            "<tr><td>"+AppText.escape(referenceArrayList.get(i).getDesignation())+"</td></tr>" +
                            "<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(referenceArrayList.get(i).getEmail())+"</td></tr>"

            );
        }
        // Each training adds four rows. The title comes last, after institution, address and
        // duration, and carries the padding.
        for (i=0;i<trainingArrayList.size();i++){
            training=training.concat(
                    "<tr><td>"+AppText.escape(trainingArrayList.get(i).getInstitution())+"</td></tr>" +
                            "<tr><td>"+AppText.escape(trainingArrayList.get(i).getAddress())+"</td></tr>" +
                            "<tr><td>"+AppText.escape(trainingArrayList.get(i).getDuration())+"</td></tr>" +
                            "<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(trainingArrayList.get(i).getTitle())+"</td></tr>"

            );
        }
        // Logs the finished education fragment, not the raw rows.
        Log.d("education list","::"+educationList);
    }//end of views

    /**
     * Builds the page only from state that initView has already filled. Running it again after a
     * permission grant yields the same document, because the section strings are not appended to
     * here.
     */
    private void generateTemplateTwelve() {
        // The left cell is 30% wide with a dark background. It holds a fixed image reference, the
        // name, the post, the profile summary, a contact paragraph, and a nested table with
        // Education then Experience. The right 70% cell holds Skill, Training Detail and
        // Reference, styled by h5.right. Each fragment is placed directly after its heading row
        // inside an open table, so fragments must be whole tr rows. Single values pass through
        // AppText.escape here, while the fragments were passed through it when built.
        htmlTemplateTwelve="<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Design 3</title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\th5{\n" +
                "\t\t\tcolor: white;\n" +
                "\t\t\tmargin-top:5px;\n" +
                "\t\t\tmargin-bottom: 2px;\n" +
                "\n" +
                "\tfont-size: 15pt;\n" +
                "\t\t}\n" +
                "\t\th5.right{\n" +
                "\n" +
                "\t\t\tcolor: #5c0d0d;\n" +
                "\t\t\ttext-align: right;\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\n" +
                "\t\t\n" +
                "\t\t}\n" +
                "\t\tbody,html,table{\n" +
                "\t\t\tmargin: 0;\n" +
                "\t\t\tpadding: 0;\n" +
                "\t\t}\n" +
                "\t\tp{\n" +
                "\t\t\tcolor: white;\n" +
                "\t\t\ttext-align: center;\n" +
                "\t\t}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width: 100%;\">\n" +
                "\t<tr>\n" +
                "\t\t<td style=\"width: 30%; background-color: #5c0d0d; vertical-align: top; padding-left: 50px;padding-right:40px;margin:0\">\n" +
                "\t\t\t<img src=\"design3.jpg\" style=\"width: 100px;height: 100px;border-radius: 50%;padding: 0; margin: 3%;border:5px solid black;\"/>\n" +
                "\t\t\t\n" +
                "<h1 style=\"font-size: 30pt;text-align: center;color: white\">"+AppText.escape(templateOneDTO.getName())+"</h1>\n" +
                "<h2 style=\"text-align: center;color: white\">"+AppText.escape(templateOneDTO.getPost())+"</h2>\n" +
                "\n" +
                "\t\t\t<h6 style=\"color: white;margin: 0;margin-bottom: 5px;text-align: center;font-size: 18pt\">"+AppText.escape(templateOneDTO.getProfileSummmary())+"</h6>\n" +
                "\t\t\t\n" +
                "\t\t\t<p>\n" +
                "\t\t\t\t"+AppText.escape(templateOneDTO.getContact())+"<br/>\n" +
                "\t\t\t\t"+AppText.escape(templateOneDTO.getEmail())+"<br/>\n" +
                "\t\t\t\t"+AppText.escape(templateOneDTO.getCountry())+","+AppText.escape(templateOneDTO.getState())+","+AppText.escape(templateOneDTO.getStreet())+"<br/>\n" +
                "\t\t\t</p>\n" +
                "\t\t\t<table style=\"color: white;width:100%;\">\n" +
                "\t\t\t\t<tr><td><h5>Education</h5></td></tr>" +educationList+"\n" +
                "\t\t\t\n" +
                "\t\t\n" +
                "\t\t\t<tr><td><h5>Experience</h5></td></tr>" +experience+"\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t\t</table>\n" +
                "\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t</td>\n" +
                "\t\t<td style=\"width: 70%; background-color:white;padding:0;vertical-align:top;margin:0;text-align: left;margin:0\" >\n" +
                "\n" +
                "\n" +
                "<table style=\"width: 100%; float: right;\">\n" +
                "\t<tr><td><h5 class=\"right\">Skill</h5></td></tr>" +skills+"\n" +
                "\t<tr><td><h5 class=\"right\">Training Detail</h5></td></tr>" +training+"\n" +
                "\t<tr><td><h5 class=\"right\">Reference</h5></td></tr>" +reference+"\n" +
                "</table>\n" +
                "\t\t\t\n" +
                "\t\t</td>\n" +
                "\t</tr>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
        // Listeners are attached only if permission is already held at this point. When the
        // permission request is shown instead, both buttons are left without listeners until a
        // grant from the dialog runs this method again.
        if(isStoragePermissionGranted()){

            // Both listeners share this one instance, created with the output name
            // "template-11.pdf", and createFolder runs before either can fire. A repeat run makes
            // a new instance and replaces both listeners, since setOnClickListener keeps only the
            // last listener given.
            final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-11.pdf");
            cutPagesInPdf.createFolder();
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the HTML as it stood when the listener was attached. Failures are
                        // logged and shown to the user as a message.
                        cutPagesInPdf.createPdf(htmlTemplateTwelve);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Both exception kinds end in the same short message, so the user cannot
                        // tell them apart; the stack trace in the log is the only detail.
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();

                    } catch (DocumentException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            generatePdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button only calls sendEmail on the shared instance; it does not build
                    // the PDF itself.
                    cutPagesInPdf.sendEmail();

                }
            });

        }else {
            // On API 23 and above, reaching this branch means isStoragePermissionGranted has just
            // started a permission request, so the toast shows alongside that dialog.
            Toast.makeText(context, "no permission granted", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true when write access to external storage is held, or on API levels below 23. On 23
     * and above without it, the call has a side effect: it starts a request with code 1 and
     * returns false, so each call while permission is missing asks again.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // The cast works because context was set to this activity in onCreate before this
                // method can be reached.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant here re-runs generateTemplateTwelve, which attaches the listeners skipped earlier.
        if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            generateTemplateTwelve();
        }
    }


}//end of activity
