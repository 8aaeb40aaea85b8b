/*
 * Wires the two feedback buttons inside a remote-control fragment's view and records the fragment
 * in the pets table of PetDbHelper's database. A "working" tap scans the table for a row named
 * after the fragment's simple class name and, on a match, removes that name through
 * deleteFragment. It then always inserts the fragment's name through saveFragment and opens
 * TempleteActivity. A "not working" tap moves the host LgActivity to item 1. The query and write
 * methods share the helper, database and cursor fields, and each call replaces them.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quasanor.samsungtvremote.data.PetDbHelper;

import java.util.StringTokenizer;

public class RepeatedCode {
    ClickListener clickListener;
    /**
     * Recreated by dataBase, deleteFragment and saveFragment on every call, so it holds only the
     * helper from the most recent one.
     */
    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    /**
     * Result of the latest query: dataBase fills it for the working-button loop, and
     * deleteFragment and saveFragment each overwrite it with their own query.
     */
    Cursor cursor;
    int x=0;
    /**
     * Holds whichever name was computed last: the simple class name inside the loop, or the text
     * before the first '{' of the fragment's toString() in deleteFragment and saveFragment.
     */
    String fragmentName;
    LinearLayout mLinearLayout;
    Activity mHostActivity;
    View mView;
    String mActivityName;
    Fragment mFragment;

    /**
     * Only stores its arguments; no view is touched and no database is opened until
     * setUpFeedbackButtons runs.
     */
    public RepeatedCode(View mView, String mActivityName, Fragment mFragment, Activity mHostActivity) {
        this.mHostActivity=mHostActivity;
        this.mView=mView;
        this.mActivityName=mActivityName;
        this.mFragment=mFragment;
    }
    public void setUpFeedbackButtons() {
        // mView must contain working, notworking and text1 in every host, since all three are
        // looked up below or here and a null from findViewById makes the call on it throw.
        if("TempleteActivity".equals(mActivityName)){
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.text1).setVisibility(View.GONE);
        }

        mView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBase();
                // The loop reads the cursor field, which deleteFragment reassigns, so after a
                // match the remaining iterations walk deleteFragment's query rather than the one
                // from dataBase.
                while(cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                   fragmentName = mFragment.getClass().getSimpleName();
                    if(name.equals(fragmentName))
                    {
                        Toast.makeText(mHostActivity, "Already store: ", Toast.LENGTH_LONG).show();
                        deleteFragment();
                    }
                }
                // Runs whether or not a match was found, so a stored name is deleted and then
                // inserted again, leaving the current fragment recorded.
                saveFragment();
                // On a match, MainActivity has already been started by deleteFragment before this
                // start.
                Intent parentIntent = new Intent(mHostActivity, TempleteActivity.class);
                mHostActivity.startActivity(parentIntent);
                }
        });
        mView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException unless the host is an LgActivity; in
                // TempleteActivity this button is hidden by the check at the top.
                LgActivity activity=(LgActivity)mHostActivity;
                activity.setCurrentItem(1,true);

            }
        });
    }
    /**
     * Opens a readable database through a new helper and leaves the _id and name query of pets in
     * the cursor field for the caller to iterate.
     */
    public void dataBase()
    {
        mDbHelper = new PetDbHelper(mHostActivity);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "name"
        };
        // Given as the WHERE clause, the bare column makes SQLite keep only rows whose _id is
        // non-zero and not null.
        String sel = "_ID";
        cursor = db.query(
                "pets",   // The table to query
                projection,          // The columns to return
                sel,           // The columns for the WHERE clause
                null,        // The values for the WHERE clause
                null,            // don't group the rows
                null,             // don't filter by row groups
                null);
    }
    public void deleteFragment()
    {
        mDbHelper = new PetDbHelper(mHostActivity);
        db = mDbHelper.getWritableDatabase();
        // StringTokenizer skips leading '{' characters and returns the first run up to the next
        // one; a string made only of '{' or empty makes nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(mFragment.toString(), "{");
        fragmentName=st.nextToken();
        String[] projection = {
                "_id",
                "name"
        };
        String sel = "_ID";
        cursor = db.query(
                "pets",   // The table to query
                projection,          // The columns to return
                sel,           // The columns for the WHERE clause
                null,        // The values for the WHERE clause
                null,            // don't group the rows
                null,             // don't filter by row groups
                null);
        // Removes every row whose name equals the token, so duplicates go together.
        db.delete("pets", "name = ?",new String[]{fragmentName});
        // The value "0" is stored under the empty key, and saveFragment writes the same entry.
        SharedPreferences sharedPreferences = mHostActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", "0");
        editor.apply();
        Intent parentIntent = new Intent(mHostActivity, MainActivity.class);
        mHostActivity.startActivity(parentIntent);
    }
    /**
     * Inserts one row with only the name column set, without checking for an existing row; the
     * working-button loop deletes any match first.
     */
    public void saveFragment()
    {
        mDbHelper = new PetDbHelper(mHostActivity);
        SQLiteDatabase writableDatabase = mDbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "name"
        };
        String sel = "_ID";
        cursor = writableDatabase.query(
                "pets",   // The table to query
                projection,          // The columns to return
                sel,           // The columns for the WHERE clause
                null,        // The values for the WHERE clause
                null,            // don't group the rows
                null,             // don't filter by row groups
                null);

        ContentValues values = new ContentValues();
        StringTokenizer st = new StringTokenizer(mFragment.toString(), "{");
        fragmentName=st.nextToken();
        Log.v("Haier1", "ID is: " +  fragmentName);
        values.put("name", fragmentName);
        writableDatabase.insert("pets", null, values);
        SharedPreferences sharedPreferences = mHostActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", "0");
        editor.apply();
    }
}
