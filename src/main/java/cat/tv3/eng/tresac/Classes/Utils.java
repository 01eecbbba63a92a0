/*
 * Static helpers for an Activity: reading the package version name, turning screen density and
 * tablet status into a short density tag, scaling dp values by display density, showing one-button
 * alert dialogs, and formatting text, dates and media times. Two progress helpers are instance
 * methods; they convert between a 0–100 progress value and milliseconds by way of whole seconds.
 * Apart from the density tag fields, the helpers share no state and work only from their
 * arguments.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Library of functions to help in several commons app tasks
 */
public class Utils {

    /**
     * Tags returned by getDeviceDensityDisplay: one per phone density bucket, plus the two tablet
     * tags below.
     */
    public static String DENSITAT_BAIXA = "and-l";
    public static String DENSITAT_MITJANA = "and-m";
    public static String DENSITAT_ALTA = "and-h";
    public static String DENSITAT_EXTRA = "and-xh";

    public static String DENSITAT_TABLET_NORMAL = "tand";
    public static String DENSITAT_TABLET_ALTA = "tand-h";



    /**
     * Returns the package's versionName, not its version code. Any failure in the lookup yields an
     * empty string.
     */
    public static String getAppVersionCode(Activity _activity) {

        String strResultat = "";

        try {
            PackageInfo pinfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
            strResultat = pinfo.versionName;
        } catch(Exception e) {
            // Res
        }
        return strResultat;

    }


    /**
     * Picks a phone tag from densityDpi; any density not listed, such as 480 or 213, falls back to
     * the high tag. For tablets the tag is then collapsed: high or extra becomes tand-h, and low
     * or medium becomes tand. For example, a tablet at 160 dpi goes from and-m to tand.
     */
    public static String getDeviceDensityDisplay(Activity _activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        _activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        boolean isTablet = MultiScreenCompatManager.isTablet(_activity);
        String strResultat = "";
        switch(metrics.densityDpi){

            case DisplayMetrics.DENSITY_LOW:
                strResultat = DENSITAT_BAIXA;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                strResultat = DENSITAT_MITJANA;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                strResultat = DENSITAT_ALTA;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                strResultat = DENSITAT_EXTRA;
                break;
            default:
                strResultat = DENSITAT_ALTA;
                break;

        }
        if (isTablet) {
            if (strResultat.equals(DENSITAT_ALTA) || strResultat.equals(DENSITAT_EXTRA)) {
                strResultat = DENSITAT_TABLET_ALTA;
            } else {
                strResultat = DENSITAT_TABLET_NORMAL;
            }

        }

        return strResultat;

    }


    public static int convertPixelsToDps(Activity _activity, int _numPixels) {

        // Treats the argument as dp and multiplies it by display density, so at density 2.0 an
        // input of 10 returns 20. Any fraction is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _numPixels, _activity.getResources().getDisplayMetrics());

    }
        public static int convertDpsToPixels(Activity _activity, int _numDps) {

        final float scale = _activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest integer: 7 dp at density 1.5 gives 10.5
        // + 0.5 = 11.
        return (int) (_numDps * scale + 0.5f);
    }



    public static void showAlertDialog(Activity _activity, String strAlertTitle, String strAlertText, String strAlertButtonText) {

        AlertDialog alertDialog = new AlertDialog.Builder(_activity).create();
        alertDialog.setTitle(strAlertTitle);
        alertDialog.setMessage(strAlertText);
        // The listener does nothing, but clicking the button still dismisses the dialog, as
        // AlertDialog buttons do.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();

    }

    public static void showAlertDialogFinish(final Activity _activity, String strAlertTitle, String strAlertText, String strAlertButtonText) {

        AlertDialog alertDialog = new AlertDialog.Builder(_activity).create();
        alertDialog.setTitle(strAlertTitle);
        alertDialog.setMessage(strAlertText);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Finishing the activity closes the screen that showed the dialog once the user
                // presses the button.
                _activity.finish();
            }
        });

        alertDialog.show();

    }


    /**
     * Returs a string in minuscules, with the first character in major case
     *
     * @param String _strValue; String to process

     **/
    public static String getStringLowerCaseWithFirstMajus(String _strValue) {

        String strResultat = _strValue;

        strResultat = strResultat.toLowerCase();
        // Only strings longer than one character get a capital, so 'HELLO' becomes 'Hello' but 'A'
        // becomes 'a'.
        if (strResultat.length() > 1)
        {
            strResultat = strResultat.substring(0,1).toUpperCase() + strResultat.substring(1);
        }

        return strResultat;

    }


    /**
     * Get local file
     *
     * @param String _fileLocalPath; String with the local path
     **/
    public static File getLocalFile(String _fileLocalPath) {

        File result = new File(_fileLocalPath);
        return result;

    }


    public static String getDataFormatejada(String _strPubDate) {
        String strResultat = "";
        // An empty input returns an empty string without parsing. Otherwise the text is parsed
        // with the Date(String) constructor and formatted with Spanish-locale month names. Any
        // parse failure is printed and leaves the result empty.
        if (!_strPubDate.equals("")) {
            DateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm", new Locale("es", "ES"));

            Date date;
            try {
                date = new Date(_strPubDate);
                strResultat = outputFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return strResultat;
    }


    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public static String milliSecondsToTimer(long milliseconds){
        // Example: 3725000 ms gives 1 hour, with 125000 ms left over, which is 2 minutes and 5
        // seconds, printed as '1:02:05'. Under an hour the hour part is omitted, so 65000 ms
        // prints '01:05'. Hours are never zero-padded.
        String finalTimerString = "";
        String secondsString = "";

        // Convertim la durada a hores, minuts i segons
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Afegim hours
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prefixem 0 als minuts menors que 10
        String strMinuts = "";
        if (minutes < 10) {
            strMinuts = "0" + minutes;
        } else {
            strMinuts = minutes + "";
        }

        // Prefixem 0 als segons menors que 10
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + strMinuts + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;

        // Both durations are cut to whole seconds first, so 30500 of 120000 ms gives 30/120, which
        // is 25. With a total under 1000 ms, totalSeconds is 0 and the double division gives NaN
        // or Infinity, which intValue turns into 0 or Integer.MAX_VALUE.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calcul percentatge
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Function to change progress to timer
     * @param progress -
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public  int progressToTimer(int progress, int totalDuration) {
        int currentDuration;
        // Works in whole seconds. Progress 25 with a total of 120500 ms gives 120 s; 25% of that
        // is 30, returned as 30000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        // Retorna el valor en milliseconds
        return currentDuration * 1000;
    }




}
