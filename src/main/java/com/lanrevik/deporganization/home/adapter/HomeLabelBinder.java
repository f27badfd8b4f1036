/*
 * Renders a section header row in a multi-type list from a HomeLabelBean's integer type. The type
 * picks a fixed title and wires a "more" link to the matching full-page activity. Types 1, 2 and 3
 * lead to the school, news and teacher screens. Any other type gets the fallback title and a link
 * that does nothing when tapped. The adapter creates holders through onCreateViewHolder and binds
 * each item through onBindViewHolder, which delegates to bindLabel.
 */
package com.lanrevik.deporganization.home.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.bean.HomeLabelBean;
import com.lanrevik.deporganization.home.NewsActivity;
import com.lanrevik.deporganization.home.SchoolActivity;
import com.lanrevik.deporganization.home.TeacherActivity;

public class HomeLabelBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Both casts assume this binder is registered only for HomeLabelBean rows; other data
        // would throw ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeLabelBean item = (HomeLabelBean) data;
        bindLabel(viewHolder, item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.home_fragment_label1, parent, false);
        return new ViewHolder(root);
    }


    protected void bindLabel(@NonNull final ViewHolder holder, @NonNull final HomeLabelBean label) {
        holder.tvLabel.setText(getLabelTitle(label.getType()));
        // shouldShowMore returns true for every type, so tvMore ends up VISIBLE on every row.
        holder.tvMore.setVisibility(shouldShowMore(label.getType()) ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind and replaces the one from the holder's previous item.
        // A recycled row therefore opens the screen for the label it now shows.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, type 2 starts NewsActivity, while type 4 matches no branch and the
                // tap is ignored.
                if (label.getType() == 1) {
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), SchoolActivity.class));
                } else if (label.getType() == 2) {
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), NewsActivity.class));
                } else if (label.getType() == 3) {
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), TeacherActivity.class));
                }
            }
        });
    }


    private boolean shouldShowMore(int type) {
        return true;
    }

    /**
     * For example, type 3 returns the teacher title; 0 or 4 fall through to the default title.
     */
    private String getLabelTitle(int type) {
        switch (type) {
            case 1:
                return "校区分布";
            case 2:
                return "新闻资讯";
            case 3:
                return "老师微信";
            default:
                return "未知";
        }
    }

    /**
     * The constructor runs ButterKnife.bind, so tvLabel and tvMore are set as soon as the holder
     * exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
