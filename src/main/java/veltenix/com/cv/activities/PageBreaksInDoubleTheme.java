/*
 * Decides whether a two-column layout needs a page break in its experience, education and
 * reference sections, using static heights and list sizes that callers set beforehand. The column
 * sums are computed once, when an instance is created, so the static heights must be assigned
 * before construction. decidePageBreakForExperience must run before decidePageBreakForEducation,
 * because the education rule reads experienceBreak.
 */
package veltenix.com.cv.activities;

public class PageBreaksInDoubleTheme {

    public static int personalInfoHeight,referenceListHeight,userNameHeight,workExperienceHeight,skillHeight,educationListHeight;

    public static int sizeOfReferenceList;
    public static int sizeOfExperienceList;
    public static int profileSummary;
    public static int sizeOfEducationList;
    public static int sizeOfSkillList;

    boolean experienceBreak;
    boolean educationBreak;
    boolean skillBreak;
    boolean referenceBreak;

    int leftSideHeight=userNameHeight+personalInfoHeight+referenceListHeight;
    int rightSideHeight = educationListHeight+workExperienceHeight+skillHeight;
    int maxHeight;

    public void calculateMaxHeightAmongTwo(){

        // A tie keeps the left side: 300 and 300 give maxHeight 300 from leftSideHeight.
        if(rightSideHeight > leftSideHeight){
            maxHeight = rightSideHeight;
        }else{
            maxHeight = leftSideHeight;
        }

    }

    public void decidePageBreakForReference(){
        // Seven or more references set the flag, while six or fewer leave it as it was.
        if(sizeOfReferenceList>6){
            referenceBreak = true;
        }
    }

    public void decidePageBreakForExperience(){

        if (sizeOfExperienceList == 0){
            experienceBreak = false;
        }
        if (sizeOfExperienceList == 1){
            experienceBreak = false;
        }
        if (sizeOfExperienceList == 2){
            experienceBreak = false;
        }
        if (sizeOfExperienceList == 3){
            experienceBreak = false;
        }
        // Negative sizes match no branch and leave the flag unchanged; 4 gives true and 3 gives
        // false.
        if (sizeOfExperienceList>3){
            experienceBreak = true;
        }

    }

    public void decidePageBreakForEducation(){

        if (sizeOfEducationList == 1){
            if(!experienceBreak){
                educationBreak = false;
            }
        }

        if (sizeOfEducationList == 2){

        }

        if (sizeOfEducationList == 3){

        }

    }



}
