/*
 * Binds Question items to question_item_layout rows. Each row shows an icon unless the question's
 * reply flag is 1, the question text, a client label and a formatted creation date. The client
 * label is the user's name, followed by a bracketed list of roles when the broker client has any
 * role flag set.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.util.DateUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class QuestionAdapter extends ViewHolderAdapter<QuestionViewHolder, Question> {
	public QuestionAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.question_item_layout;
	}
	
	@Override
	protected QuestionViewHolder createHolder() {
		return new QuestionViewHolder();
	}

	@Override
	protected void findHolderViews(View view, QuestionViewHolder currHolder) {
		currHolder.icon = (ImageView) view.findViewById(R.id.question_icon);
		currHolder.questionText = (TextView) view.findViewById(R.id.question_text); 
		currHolder.nameText = (TextView) view.findViewById(R.id.question_name);
		currHolder.dateText = (TextView) view.findViewById(R.id.question_date);
	}
	
	@Override
	protected void fillHolder(QuestionViewHolder holder, Question question) {
		// Visibility is set on both branches so a recycled row does not keep a stale state.
		if(question.reply == 1) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
		}
		if (question.clientAccount != null) {
			BrokerClient clientBroker = question.clientAccount;
			StringBuffer securityTip = new StringBuffer();
			String roles = "";
			boolean isMulti = false;
			// Roles are appended in a fixed order (buyer, tenant, leasee, seller) and separated by
			// a full-width comma. For example, a client who is both buyer and seller gets
			// name[买房，出售].
			if (clientBroker.isBuyer) {
				roles += "买房";
				isMulti = true;
			}
			if (clientBroker.isTenant) {
				if (roles.equals("")) {
					roles += "租房";
				} else {
					roles += "，租房";
				}
				isMulti = true;
			}
			if (clientBroker.isLeasee) {
				if (roles.equals("")) {
					roles += "出租";
				} else {
					roles += "，出租";
				}
				isMulti = true;
			}
			if (clientBroker.isSeller) {
				if (roles.equals("")) {
					roles += "出售";
				} else {
					roles += "，出售";
				}
				isMulti = true;
			}
			String clientName = clientBroker.clientInfo.user.name;
			String securityClientName;
			// isMulti becomes true as soon as one role is set, so the brackets appear for a single
			// role too; they are left off only when no role is set.
			if (isMulti) {
				securityClientName = securityTip.append(clientName).append("[").append(roles).append("]").toString();
			} else {
				securityClientName = clientName;
				
			}
			// Without a client account the name is not set, so a recycled row keeps its previous
			// name.
			holder.nameText.setText(securityClientName);
		}
		// A null or empty question leaves the previous text in place.
		if (question.question != null && !question.question.equals("")) {
			holder.questionText.setText(question.question);
		}
		String formatDate = DateUtils.formatAuto(question.creationDate);
		holder.dateText.setText(formatDate);
	}
}
