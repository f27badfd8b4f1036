/*
 * Append-only RecyclerView adapter for the public chat. addMessage adds to the end and notifies a
 * single insertion, rows are plain TextViews built in code, and binding styles the sender prefix.
 * The list lives only in this adapter and is never cleared or trimmed here, so it grows for as
 * long as the adapter is alive.
 */
package com.lanrevik.deporganization.live.other;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.example.livelibrary.widget.ChatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共聊天列表，每行为“昵称: 消息”，自己发的昵称显示为“我”并用主题色
 */
public class LivePublicChatAdapter extends RecyclerView.Adapter<LivePublicChatAdapter.ChatViewHolder> {

    private Context context;
    private List<ChatEntity> messages = new ArrayList<>();

    public LivePublicChatAdapter(Context context) {
        this.context = context;
    }

    public void addMessage(ChatEntity entity) {
        messages.add(entity);
        // Notifying only the new index, size() - 1, animates one row instead of rebinding them
        // all; for the first message that index is 0.
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Vertical padding is half the horizontal padding: if dp_10 is 25 px, the sides get 25 and
        // the top and bottom 12, because of integer division.
        int padding = (int) context.getResources().getDimension(R.dimen.dp_10);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setTextColor(context.getResources().getColor(R.color.black));
        return new ChatViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatEntity entity = messages.get(position);
        // A self message with a non-empty name shows "我"; a self message with an empty name keeps
        // the empty name, so no prefix is drawn.
        String name = entity.isSelf() && !entity.getUserName().isEmpty() ? "我" : entity.getUserName();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!name.isEmpty()) {
            builder.append(name).append(": ");
            int color = context.getResources().getColor(entity.isSelf() ? R.color.theme : R.color.black4);
            // The span covers only the name and ": " appended so far, so the message text added
            // next keeps the view's black text color.
            builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With an empty name the row shows the bare message, with no colored prefix.
        builder.append(entity.getMsg());
        holder.text.setText(builder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ChatViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
