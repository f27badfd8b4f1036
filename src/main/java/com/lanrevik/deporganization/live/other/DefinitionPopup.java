/*
 * A popup window that lists stream qualities as centered text rows, showing the row at
 * selectedIndex in orange and all other rows in white. initViews creates the ListView and its
 * adapter, so setSelectedIndex, setQualities and setOnItemClickListener all need initViews to have
 * run first. The two setters return the popup so calls can be chained, and each refreshes the list
 * at once. The caller supplies the click listener; a click does not change selectedIndex by
 * itself.
 */
package com.lanrevik.deporganization.live.other;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.example.livelibrary.widget.BasePopupWindow;
import com.example.livelibrary.widget.PopupAnimUtil;

import java.util.ArrayList;
import java.util.List;

public class DefinitionPopup extends BasePopupWindow {

    ListView listView;
    QualityAdapter adapter;
    /**
     * Defaults to 0, so the first row is highlighted until a caller sets an index. An index
     * outside the list highlights no row.
     */
    int selectedIndex;

    public DefinitionPopup(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.id_lv_definition_view);
        adapter = new QualityAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Only records the index and redraws. The caller keeps it in step with the list, for example
     * after handling a click.
     */
    public DefinitionPopup setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_definition_layout;
    }

    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.enterAnimation();
    }

    public DefinitionPopup setQualities(List<QualityInfo> qualities) {
        adapter.setQualities(qualities);
        adapter.notifyDataSetChanged();
        return this;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.exitAnimation();
    }

    private class QualityAdapter extends BaseAdapter {

        List<QualityInfo> qualities = new ArrayList<>();

        /**
         * Stores the caller's list reference as it is, through a raw List. A null list would make
         * getCount throw on the next refresh.
         */
        public void setQualities(List qualities) {
            this.qualities = qualities;
        }

        @Override
        public int getCount() {
            return qualities.size();
        }

        @Override
        public Object getItem(int position) {
            return qualities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView on every call and ignores convertView, so rows are never
            // recycled. The text comes from each QualityInfo's getDesc.
            TextView text = new TextView(context);
            text.setText(qualities.get(position).getDesc());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            applyItemStyle(position, text);
            return text;
        }

        private void applyItemStyle(int position, TextView text) {
            // Padding is in raw pixels, not dp, so the row spacing changes with screen density.
            text.setPadding(15, 15, 10, 10);
            // The colour is worked out again on each getView call, which is why setSelectedIndex
            // only needs notifyDataSetChanged.
            if (position == selectedIndex) {
                text.setTextColor(Color.argb(255, 255, 102, 51));
            } else {
                text.setTextColor(Color.argb(255, 255, 255, 255));
            }
            text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            text.setGravity(Gravity.CENTER);
        }
    }

}
