/*
 * Builds a list of audio files from the device media store on a background thread, querying
 * external storage first and then internal storage, and formats each entry as "name<>path". While
 * it runs, a spinner dialog is shown on the supplied activity. When it finishes, the dialog is
 * dismissed and the collected list is passed to the listener on the main thread. The response list
 * is filled in doInBackground and read in onPostExecute, and the query needs a non-null activity.
 */
package utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public class SongAsyncManager extends AsyncTask<String,Integer,String> {

    private OnTaskCompleted listener;
    public ProgressDialog dialog;
    /**
     * Entries from both storage queries accumulate here in query order and are never cleared, so
     * the listener receives this same list.
     */
    private ArrayList<String> response = new ArrayList<>();
    private Activity currentActivity;


    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public interface OnTaskCompleted{
        void onTaskCompleted(ArrayList<String> result);
    }

    public SongAsyncManager(){}


    public SongAsyncManager(Activity mActivity, OnTaskCompleted listener) {
        Log.d("SAM","Called cons");
        this.currentActivity = mActivity;
        this.listener = listener;
    }

    /**
     * The instance has no activity or listener, so no dialog is shown, the query throws and is
     * caught, and no callback fires.
     */
    public static SongAsyncManager getInstance(){
        return new SongAsyncManager();
    }

    ProgressDialog progDialog = null;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("SAM","Called preexe");
        if(currentActivity!=null) {
            progDialog = new ProgressDialog (currentActivity);
            progDialog.setMessage("Loading..");
            progDialog.setIndeterminate(false);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setCancelable(true);
            progDialog.show();
        }
    }


    @Override
    protected void onPostExecute(String aVoid) {
        super.onPostExecute(aVoid);
        Log.d("SAM","Called post exe");
        if(currentActivity!=null && progDialog!=null)
            progDialog.dismiss();
        if(listener!=null) {
            listener.onTaskCompleted(response);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // At least one parameter must be passed to execute; otherwise this line throws before
            // any query, the exception is caught, and the list stays empty.
            Log.d("SAM","Called doInBackground()"+params[0]);
            String selection = null;
            Uri table=null;
            Cursor cur;
            int idColumn=0,nameColumn=0,pathColumn=0;
            String[] projection = new String[] {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA, };
            // query external storage first, then internal storage
            for(int i=0;i<2;i++) {
                if (i == 0) {
                    table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else if (i == 1) {
                    table = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
                }
                // A null selection with null arguments returns every row in the table.
                cur =  this.currentActivity.managedQuery(table, projection, selection, null,
                        null);
                // Returns false on an empty table, so that storage adds nothing.
                if (cur.moveToFirst()) {
                     idColumn = cur.getColumnIndex(MediaStore.Audio.Media._ID);
                     nameColumn = cur.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                     pathColumn = cur.getColumnIndex(MediaStore.Audio.Media.DATA);

                    // add songs to list as "name<>path"
                    do {
                        cur.getString(idColumn);
                        String displayName = cur.getString(nameColumn);
                        String filePath = cur.getString(pathColumn);
                        // For example, name song.mp3 at /sdcard/Music/song.mp3 is stored as
                        // "song.mp3</sdcard/Music/song.mp3".
                        response.add(displayName+"<>"+filePath);
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.d("SONG_ASYNC","Could not read Audio Files");
        }

        return null;
    }
}
