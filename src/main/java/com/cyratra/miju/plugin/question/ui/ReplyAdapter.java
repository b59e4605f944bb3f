package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.util.DateUtils;

import java.util.List;

/**
 * Rows of one client's questions: the question, whether it is answered, its date and a reply
 * button that opens the editor through EditReplyItemClickListener.
 */
class ReplyAdapter extends BaseAdapter {

    /**
     * The screen that owns the list, reached by the reply listener.
     */
    final SomeClientQuestionUI activity;
    Context context;
    List<Question> questions;

    ReplyAdapter(SomeClientQuestionUI activity, Context context, List<Question> questions) {
        this.activity = activity;
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getItem and getView are never called for it.
        return questions != null ? questions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The question id serves as the row id.
        return questions.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled; the holder is made once per inflated row and read back from its tag.
        ReplyItemViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.client_question_item, parent, false);
            holder = new ReplyItemViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.question_text);
            holder.statusView = (TextView) view.findViewById(R.id.question_status);
            holder.timeView = (TextView) view.findViewById(R.id.question_date);
            holder.replyButton = (Button) view.findViewById(R.id.btn_reply);
            view.setTag(holder);
        } else {
            holder = (ReplyItemViewHolder) view.getTag();
        }
        Question question = questions.get(position);
        // The button finds its row through the holder, so the position is updated on every bind.
        holder.position = position;
        holder.nameView.setText(question.question);
        // Status 1 marks a question this broker has answered.
        holder.statusView.setText(question.status == 1 ? "已回答" : "未回答");
        holder.timeView.setText(DateUtils.formatAuto(question.creationDate));
        // The holder also rides on the button's tag, so the listener reads the row's current
        // position from it.
        holder.replyButton.setTag(holder);
        // A new listener on every bind; it carries only the adapter and takes the row from the
        // tag.
        holder.replyButton.setOnClickListener(new EditReplyItemClickListener(this));
        return view;
    }

    /** 拼出客户名称及其买房、租房、出租、出售身份, as the question list does. */
    String formatClientName(Question question) {
        // Delegated to the list screen, so both lists format the name the same way.
        return ClientQuestionListUI.formatClientName(question);
    }
}
