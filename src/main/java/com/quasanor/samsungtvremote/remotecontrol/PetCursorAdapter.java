/*
 * Binds rows of the pets table to list items that show the name column, each with an image that
 * deletes its row when tapped. The delete handler opens a writable database, removes the row by
 * its _id, then requeries the same cursor the adapter holds so the list refreshes.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanor.samsungtvremote.data.PetDbHelper;

public class PetCursorAdapter extends CursorAdapter {
    public PetCursorAdapter(Context context, Cursor c) {
        // Flags of 0 turn off auto-requery and the content observer, so the list refreshes only
        // through the handler's own requery.
        super(context, c, 0);
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_view, parent, false);
    }

    public void bindView(View view, final Context context, final Cursor cursor) {
        TextView nameTextView = view.findViewById(R.id.name);
        nameTextView.setText(cursor.getString(cursor.getColumnIndex("name")));
        // The position is captured at bind time because the shared cursor will have moved by the
        // time of a tap; the handler moves back to it before reading _id.
        final int position = cursor.getPosition();
        ImageView imageView = view.findViewById(R.id.image);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                PetDbHelper mDbHelper = new PetDbHelper(context);
                SQLiteDatabase db = mDbHelper.getWritableDatabase();
                cursor.moveToPosition(position);
                Log.w("getPos", cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                // Deletes the row, then requeries the adapter's cursor so the list drops it.
                db.delete("pets", "_ID = ?", new String[]{cursor.getString(cursor.getColumnIndexOrThrow("_id"))});
                cursor.requery();
                notifyDataSetChanged();

            }
        });
    }
}
