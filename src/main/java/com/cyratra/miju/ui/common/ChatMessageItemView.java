/*
 * Binds one chat message into a recycled list row. bindViews runs once per new row: it looks up
 * the widgets into a ChatMessageViewHolder and attaches the long-click listeners. bindMessage then
 * runs for each message shown in that row, hiding everything before turning on the system, sent or
 * received widgets, avatars, images, time label and send progress. The lastDate field carries over
 * between successive bindMessage calls, so the time text depends on which message was bound just
 * before.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.enums.SendStatus;
import com.cyratra.miju.ui.chat.ChattingUI;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.androidannotations.annotations.EBean;
import org.springframework.util.StringUtils;

@EBean
public class ChatMessageItemView extends ViewHolderAdapter {

    /**
     * Base image size in dp. Image views are laid out at this size plus 20, and bitmaps are
     * requested at this size.
     */
    int imageHeight = 100;
    int imageWidth = 100;
    /**
     * creationDate of the last message whose time text was set; it is 0 before the first bind or
     * after setLastDate(0).
     */
    long lastDate = 0;

    DisplayImageOptions imageOptions;
    /**
     * The constructing context cast to Activity, so a non-Activity context makes the constructor
     * throw ClassCastException. The click listeners start screens from it.
     */
    final Activity activity;
    static int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * The last dialog shown by showCopyDialog, kept so CopyDialogClickListener can dismiss it
     * after a choice.
     */
    Dialog dialog;
    
    
    public ChatMessageItemView(Context context) {
    	super(context);
    	activity = (Activity)context;
    	DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    	builder.showImageForEmptyUri(2130837670);
    	builder.cacheInMemory(true);
    	builder.cacheOnDisc(true);
    	builder.displayer(new RoundedBitmapDisplayer(10));
    	imageOptions = builder.build();
    }

    /**
     * Resets a recycled row so that bindMessage only has to make visible what the current message
     * needs.
     */
    private void hideAllViews(ChatMessageViewHolder holder) {
        holder.receivedLayout.setVisibility(View.GONE);
        holder.sentLayout.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        holder.receivedText.setVisibility(View.GONE);
        holder.sentText.setVisibility(View.GONE);
        holder.sentImage.setVisibility(View.GONE);
        holder.receivedImage.setVisibility(View.GONE);
        holder.systemText.setVisibility(View.GONE);
    }



    @Override
	protected Object createHolder() {
		return newHolder();
	}

	public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    protected ChatMessageViewHolder newHolder() {
		return new ChatMessageViewHolder();
	}

	/**
	 * Listeners are attached here once per row view, not per message. They read the holder's
	 * fields when fired, so they act on whatever text the recycled row shows at that moment.
	 */
	protected void bindViews(View v, ChatMessageViewHolder holder) {
        holder.receivedLayout =(LinearLayout)v.findViewById(R.id.layout_received);
        holder.sentLayout =(LinearLayout)v.findViewById(R.id.layout_sent);

        holder.timeText = (TextView)v.findViewById(R.id.text_time);
        holder.systemText = (TextView)v.findViewById(R.id.system_message);
        holder.systemText.setOnLongClickListener(new SystemTextLongClickListener(this, holder));
        holder.receivedText = (TextView)v.findViewById(R.id.text_received);
        holder.sentText = (TextView)v.findViewById(R.id.text_sent);
        holder.sentText.setOnLongClickListener(new SentTextLongClickListener(this, holder));
        holder.relUserAvatar = (ImageView)v.findViewById(R.id.rel_user_avatar);
        holder.userAvatar = (ImageView)v.findViewById(R.id.user_avatar);
        holder.receivedImage = (ImageView)v.findViewById(R.id.image_received);
        holder.sentImage = (ImageView)v.findViewById(R.id.image_sent);

        holder.sendProgress = (ProgressBar)v.findViewById(R.id.send_progress);

        holder.receivedText.setClickable(true);
        holder.receivedText.setOnLongClickListener(new ReceivedTextLongClickListener(this, holder));

        holder.sentText.setClickable(true);

        holder.receivedImage.setClickable(true);

        holder.sentImage.setClickable(true);

        holder.relUserAvatar.setClickable(true);

        holder.userAvatar.setClickable(true);

        // Both image views get a fixed box of the base size plus 20 dp, e.g. 100 + 20 = 120 dp,
        // passed through dpToPx.
        holder.receivedImage.getLayoutParams().height = CommonUtils.dpToPx(imageHeight + 20);
        holder.receivedImage.getLayoutParams().width = CommonUtils.dpToPx(imageWidth + 20);

        holder.sentImage.getLayoutParams().height = CommonUtils.dpToPx(imageHeight + 20);
        holder.sentImage.getLayoutParams().width = CommonUtils.dpToPx(imageWidth + 20);
    }
    
	@Override
	protected void bindHolder(View v, Object o) {
		bindViews(v, (ChatMessageViewHolder)o);
        
	}
	        
	/**
	 * Builds a non-cancelable two-item list dialog on ChattingUI.activeInstance rather than on
	 * activity, so a chat screen must have set that instance first.
	 */
	public void showCopyDialog(TextView textView) {
    	CharSequence[] items = {"复制", "取消"};
    	dialog = new AlertDialog.Builder(ChattingUI.activeInstance)
			.setTitle("提示")
			.setItems(items, new CopyDialogClickListener(this, textView))
			.setCancelable(false)
			.create();
		dialog.show();
    }
    
	protected void bindMessage(ChatMessageViewHolder holder, Message message) {
		
        // 隐藏所有控件
        hideAllViews(holder);
		
		// System messages show only the system text. Avatars, the time label and the send state
		// stay hidden for them.
		if(message.isSystem) {
			holder.systemText.setVisibility(View.VISIBLE);
			holder.systemText.setText(message.body);
		} else {
			holder.systemText.setVisibility(View.GONE);
			
			// 显示对应布局
	        if (message.direction == 1) {
	            holder.sentLayout.setVisibility(View.VISIBLE);
	            if(message.mediaType == 1) {
	            	holder.sentText.setVisibility(View.VISIBLE);
	            } else if(message.mediaType == 2) {
	            	holder.sentImage.setVisibility(View.VISIBLE);
	            }
	            
	        } else if (message.direction == 2) {
	        	
	            holder.receivedLayout.setVisibility(View.VISIBLE);
	            if(message.mediaType == 1) {
	            	holder.receivedText.setVisibility(View.VISIBLE);
	            } else if(message.mediaType == 2) {
	            	holder.receivedImage.setVisibility(View.VISIBLE);
	            }
	        }
	        
	        bindAvatars(holder, message);


	        // The time label shows whenever creationDate differs from lastDate, and lastDate then
	        // moves to it. Example: lastDate 0 and creationDate 1000 give diff 1000, so the label
	        // shows and lastDate becomes 1000; a next message also at 1000 gives diff 0, and its
	        // label stays hidden.
	        long diff = Math.abs(message.creationDate - lastDate);
	        if (diff > 0) {
	            holder.timeText.setVisibility(View.VISIBLE);
	            holder.timeText.setText(DateUtils.formatTimestampWithTime(message.creationDate));

	            lastDate = message.creationDate;
	        }


	        if (message.direction == 1) {
	        	// A null msgStateType would make the switch throw NullPointerException, so sent
	        	// messages need a state.
	        	SendStatus stateType = message.msgStateType;
	            
	            // 消息发送过程中显示发送特征
	            switch (stateType)
                {
                    case SENDING:
                    	holder.sendProgress.setVisibility(View.VISIBLE);
                        break;
                    case HAS_SENDED:
                    	holder.sendProgress.setVisibility(View.GONE);
                    	break;
                	// Every state other than HAS_SENDED, SENDING included, keeps the progress bar
                	// visible.
                	default:
                		holder.sendProgress.setVisibility(View.VISIBLE);
                        break;

                }
	            // 根据消息类型显示对应内容
	            if(message.mediaType == 1) {
	            	
	            	holder.sentText.setText(StringUtils.hasText(message.body) ? message.body : "...");
		            
	            } else if (message.mediaType == 2){
	            	
	            	// Only SENDING and HAS_SENDED load the image. Any other state leaves the image
	            	// view and its click listener as the row last had them.
	            	if(stateType == SendStatus.SENDING) {
	            		
	            		// A body starting with "file:" puts the view box back to the 120 dp
	            		// default that bindViews set.
	            		if(StringUtils.hasText(message.body) && message.body.startsWith("file:")) {
	            			holder.sentImage.getLayoutParams().width = CommonUtils.dpToPx(imageWidth + 20);
	            			holder.sentImage.getLayoutParams().height = CommonUtils.dpToPx(imageHeight + 20);
	            		}
	            		
	            		ImageHelper.displayRoundedImage(
	            				message.body,
	            				CommonUtils.dpToPx(imageWidth), 
	            				CommonUtils.dpToPx(imageHeight), 
	            				holder.sentImage, 
	            				2130837832);
	            		// While sending, the viewer gets the body prefixed with LOCAL, e.g.
	            		// "file:/a.jpg" becomes "LOCALfile:/a.jpg". Once sent, the body is passed
	            		// unchanged.
	            		holder.sentImage.setOnClickListener(new ImageClickListener(this, "LOCAL" + message.body));
	            	} else if(stateType == SendStatus.HAS_SENDED) {
	            		ImageHelper.displayRoundedImage(
	            				message.body, 
	            				CommonUtils.dpToPx(imageWidth), 
	            				CommonUtils.dpToPx(imageHeight), 
	            				holder.sentImage, 
	            				2130837832);
	            		holder.sentImage.setOnClickListener(new ImageClickListener(this, message.body));
	            	}
	            }
	            
	        } else if (message.direction == 2) {
	            
	            if(message.mediaType == 1) {
	            	
	            	holder.receivedText.setText(StringUtils.hasText(message.body) ? message.body : "...");

	            } else if (message.mediaType == 2){
	            	// The listener is replaced on every bind, so a recycled row opens the current
	            	// message's image.
	            	holder.receivedImage.setOnClickListener(new ImageClickListener(this, message.body));
	            	
	            	ImageHelper.displayRoundedImage(
            				message.body, 
            				CommonUtils.dpToPx(imageWidth), 
            				CommonUtils.dpToPx(imageHeight), 
            				holder.receivedImage, 
            				2130837832);
	            	
	            }
	            
	        }
		}
	}

	@Override
	protected void bindItem(Object holder, Object item) {
		bindMessage((ChatMessageViewHolder)holder, (Message)item);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.listview_item_message;
	}
	
	/**
	 * Sets the avatar image and its click target for the message's side. Direction values other
	 * than 1 and 2 leave both avatars untouched.
	 */
	void bindAvatars(ChatMessageViewHolder holder, Message message) {
        if (message.direction == 1) {

            // 显示的当前用户头像
        	ImageHelper.displayImageWithPlaceholder(
        			message.user != null ? message.user.picture : null,
					holder.userAvatar, 
					R.drawable.default_user_avatar);

        	holder.userAvatar.setOnClickListener(new BrokerProfileClickListener(this, message.relUserId));
            
        } else if (message.direction == 2) {

        	// type 5 gets the fixed system avatar and is made non-clickable. A later bind of
        	// another type on this row calls setOnClickListener, which makes the view clickable
        	// again.
        	if(message.type == 5) {
        		holder.relUserAvatar.setImageResource(R.drawable.system_avatar);
        		holder.relUserAvatar.setClickable(false);
        	} else {

                // The profile id is relUserId when positive, otherwise relUser's id, otherwise 0.
                // Example: relUserId 0 with a relUser whose id is 42 opens the homepage for 42.
                long userId = 0;
                if(message.relUserId > 0) userId = message.relUserId;
                else if(message.relUser != null) userId = message.relUser.getId();
            	holder.relUserAvatar.setOnClickListener(new ClientProfileClickListener(this, userId));

            	ImageHelper.displayImageWithPlaceholder(
        				(message.relUser != null && message.relUser.picture != null) ? 
        						message.relUser.picture : null,
    					holder.relUserAvatar,
    					R.drawable.default_client_avatar);

            }
        }
    }

}
