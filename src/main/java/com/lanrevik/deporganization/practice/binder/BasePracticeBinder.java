/*
 * Shared base for question item binders in a multitype RecyclerView list of PracticeBean items.
 * Creating a holder runs onCreateViewHolder, then newViewHolder, then the subclass's
 * inflateViewHolder. Binding runs bindCommonFields, which fills the question, the high-frequency
 * label, the correct answer and the explanation, then calls the subclass's bindPractice for the
 * option part. Subclasses share the context field and the optional answer listener: they read
 * context inside bindPractice and report answers through getListener.
 */
package com.lanrevik.deporganization.practice.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.widget.RoundButton;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.practice.PracticeUtils;
import com.lanrevik.middlelibrary.utils.ImageLoadUtils;

/**
 * 试题解析 通用
 */

public abstract class BasePracticeBinder<T extends BasePracticeBinder.ViewHolder> extends ItemViewBinder<PracticeBean, T> {

    /**
     * Taken from the holder's item view at the start of every bind, so it is null before the first
     * bind and subclasses can rely on it only inside bindPractice.
     */
    public Context context;

    /**
     * May be null; callers of getListener check it before calling onAnswered.
     */
    private OnAnswerListener listener;

    @NonNull
    @Override
    protected T onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater,parent);
    }
    /**
     * 创建Holder
     * @param inflater
     * @param parent
     * @return holder
     */
    @NonNull
    protected T newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * 初始化Holder
     *
     * @param inflater
     * @param parent
     * @return holder
     */
    public abstract T inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    @Override
    protected void onBindViewHolder(@NonNull T holder, @NonNull PracticeBean item) {
        // The holder is the T built by inflateViewHolder, and every item is a PracticeBean.
        bindCommonFields(holder, item);
    }

    /**
     * 绑定通用字段
     *
     * @param holder
     * @param practice
     */
    protected void bindCommonFields(@NonNull T holder, @NonNull PracticeBean practice) {
        // This has to run before bindPractice, because subclasses build adapters and layout
        // managers with this context.
        context = holder.itemView.getContext();

        String question = practice.getQuestionAsk();
        String correct = practice.getCorrectOption();
        String explan = practice.getExplanation();

        //是否展示解析
        boolean showExplan = !TextUtils.isEmpty(practice.getSelect_answer()) || (!PracticeUtils.isValidType(practice.getType()));

        // A null or empty question hides tv_question and skips loading it.
        holder.tvQuestion.setVisibility(TextUtils.isEmpty(question) ? View.GONE : View.VISIBLE);
        //加载题目
        if (!TextUtils.isEmpty(question)) {
            ImageLoadUtils.loadImage(context, question, holder.tvQuestion);
        }

        //标签 高频
        holder.tvHigh.setVisibility(showExplan && practice.getIs_high_frequency() == 1 ? View.VISIBLE : View.GONE);
        // showExplan is true once an answer is recorded, or for a type that
        // PracticeUtils.isValidType rejects. While it is false, the label frame, the
        // high-frequency tag, the correct answer and the explanation all stay gone.
        holder.flLabel.setVisibility(showExplan ? View.VISIBLE : View.GONE);

        //正确答案
        holder.tvCorrect.setVisibility(showExplan && !TextUtils.isEmpty(correct) ? View.VISIBLE : View.GONE);
        //解析
        holder.tvExplan.setVisibility(showExplan && !TextUtils.isEmpty(explan) ? View.VISIBLE : View.GONE);

        // The answer and explanation text is loaded whether or not showExplan is true; only the
        // visibility set above decides whether it can be seen.
        if (!TextUtils.isEmpty(correct)) {
            // The prefix string and the answer are joined; for example, a correct option "AB" is
            // appended after the practice_correct text.
            String text = context.getResources().getString(R.string.practice_correct) + correct;
            ImageLoadUtils.loadImage(context, text, holder.tvCorrect);
        }

        if (!TextUtils.isEmpty(explan)) {
            String text = context.getResources().getString(R.string.practice_explan) + explan;
            ImageLoadUtils.loadImage(context, text, holder.tvExplan);
        }

        //绑定试题
        bindPractice(holder, practice);
    }

    public OnAnswerListener getListener() {
        return listener;
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定练习，区别于单选、多选
     *
     * @param holder
     * @param practice
     */
    public abstract void bindPractice(@NonNull T holder, @NonNull PracticeBean practice);

    /**
     * 回复练习时的监听器
     */
    public interface OnAnswerListener {
        /**
         * 回答完成后调用
         *
         * @param practiceId 试题ID
         * @param is_correct 是否回答正确
         * @param answer     回答内容（A/AB）
         */
        void onAnswered(int practiceId, String is_correct, String answer);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.fl_label)
        FrameLayout flLabel;
        @BindView(R.id.tv_high)
        RoundButton tvHigh;
        @BindView(R.id.tv_correct)
        TextView tvCorrect;
        @BindView(R.id.tv_explan)
        TextView tvExplan;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the binding for the holder's runtime class, so a subclass
            // holder that only calls super still gets its own annotated fields filled.
            ButterKnife.bind(this, itemView);
        }
    }
}
