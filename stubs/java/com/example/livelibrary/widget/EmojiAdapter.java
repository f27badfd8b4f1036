/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Grid adapter that shows one emoji per cell. */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private String[] emojis = new String[0];

    public EmojiAdapter(Context context) {
        this.context = context;
    }

    public void setEmojis(String[] emojis) {
        this.emojis = emojis;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return emojis.length;
    }

    @Override
    public Object getItem(int position) {
        return emojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(22);
        cell.setPadding(0, 12, 0, 12);
        cell.setText(emojis[position]);
        return cell;
    }
}
