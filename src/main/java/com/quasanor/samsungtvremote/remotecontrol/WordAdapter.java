/*
 * Binds Word items to rows inflated from the layout id given at construction; that layout must
 * contain views with ids image and name. getView reuses a recycled row when one is passed and sets
 * both views on every call.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Word in the given layout: its image, hidden when it has none, and its text.
 */
public class WordAdapter extends ArrayAdapter<Word> {
    private int mLayoutId;

    public WordAdapter(Context context, ArrayList<Word> words, int layoutId) {
        // The resource id passed to the superclass is 0 because getView inflates mLayoutId itself.
        super(context, 0, words);
        mLayoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(mLayoutId, parent, false);
        }
        Word word = getItem(position);
        ImageView imageView = listItemView.findViewById(R.id.image);
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's image or its hidden state.
        if (word.hasImage()) {
            imageView.setImageResource(word.getImageResourceId());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = listItemView.findViewById(R.id.name);
        textView.setText(word.getmText());
        return listItemView;
    }
}
