/*
 * Lets the user pick open-house weekdays and a start and end time, then returns them to the caller
 * as one string extra named "times". init disables the weekday boxes that fall before today in a
 * Monday-first week and hooks up the two time fields. Clicking a field sets pickerMode and opens a
 * TimePickerDialog. Its onTimeSet callback checks the choice against the other time and writes it
 * into the field that pickerMode names. The four hour and minute fields are shared by both modes
 * so each choice can be compared with the other, and submitTimes turns the boxes and fields into
 * the result.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TimePicker;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TopBar;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.openhouse_time)
public class OpenHouseTimeUI extends BaseActivity implements OnTimeSetListener {

	@Bean
	TopBar titleBar;
	@ViewById
	CheckBox mondayBox;

	@ViewById
	CheckBox tuesdayBox;

	@ViewById
	CheckBox wednesdayBox;

	@ViewById
	CheckBox thursdayBox;

	@ViewById
	CheckBox fridayBox;

	@ViewById
	CheckBox saturdayBox;

	@ViewById
	CheckBox sundayBox;

	@ViewById
	EditText startTimeEdit;

	@ViewById
	EditText endTimeEdit;
	
	private int startHour = 0;
	
	private int startMinute = 0;
	
	private int endHour = 0;
	
	private int endMinute = 0;
	
	// 1: 选择开始时间, 2: 选择结束时间
	private int pickerMode = 0;

	/**
	 * Opens a picker preset to the current hour and minute, in 24-hour mode when the device
	 * setting asks for it. This activity is the listener, so the chosen time arrives in onTimeSet.
	 */
	private void showTimePicker() {

		Date currtentDate = new Date();
		int hour = currtentDate.getHours();
		int minute = currtentDate.getMinutes();
		
		TimePickerDialog timePickerDialog = new TimePickerDialog(
				this, this, hour, minute,
                DateFormat.is24HourFormat(this));
          timePickerDialog.show();
    
	}

	@AfterViews
	void init() {

		titleBar.setTitle("时间设置");
		titleBar.addTextItem("确定", new ConfirmClickListener(this));

		
		Calendar c = Calendar.getInstance();

		Date currtentDate = new Date();
		// 得到当前的日历
		c.setTime(currtentDate);

		// 注意：系统中日历中的星期每周的第一天是从周日开始的！
		// 若要获取星期几的话，要用get
		int week = c.get(Calendar.DAY_OF_WEEK);

		// DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so Sunday is treated as the end of the
		// week and every box except Sunday's is disabled. On Monday no branch matches and all
		// boxes stay enabled; on Thursday, Monday through Wednesday are disabled.
		if (week==Calendar.SUNDAY) {

			fridayBox.setEnabled(false);
			mondayBox.setEnabled(false);
			saturdayBox.setEnabled(false);
			thursdayBox.setEnabled(false);
			tuesdayBox.setEnabled(false);
			wednesdayBox.setEnabled(false);
		}

		else if (week==Calendar.TUESDAY) {

			mondayBox.setEnabled(false);
		}

		else if (week==Calendar.WEDNESDAY) {

			mondayBox.setEnabled(false);

			tuesdayBox.setEnabled(false);
		}

		else if (week==Calendar.THURSDAY) {

			mondayBox.setEnabled(false);

			tuesdayBox.setEnabled(false);

			wednesdayBox.setEnabled(false);
		}

		else if (week==Calendar.FRIDAY) {

			mondayBox.setEnabled(false);

			tuesdayBox.setEnabled(false);

			wednesdayBox.setEnabled(false);

			thursdayBox.setEnabled(false);
		}

		else if (week==Calendar.SATURDAY) {

			mondayBox.setEnabled(false);

			tuesdayBox.setEnabled(false);

			wednesdayBox.setEnabled(false);

			thursdayBox.setEnabled(false);

			fridayBox.setEnabled(false);
		}

		// Only touch listeners are set here; OpenHouseTimeUI_ attaches click listeners to the same
		// fields before init runs.
		startTimeEdit.setOnTouchListener(new TimePickerTouchListener(this));

		endTimeEdit.setOnTouchListener(new TimePickerTouchListener(this));

	}

	@Click
	void onMondayClick() {

		if (mondayBox.isEnabled()) {

		}
	}

	@Click
	void onStartTimeClick() {
		// The mode is set before the dialog opens so that the later onTimeSet callback knows which
		// field to fill.
		pickerMode=1;
		showTimePicker();
	}

	@Click
	void onEndTimeClick() {
		pickerMode=2;
		showTimePicker();

	}

	@Click(R.id.text_left)
	void onBackClick() {
		
		OpenHouseTimeUI.this.onBackPressed();
	}
	

	/**
	 * Builds the day list from the checked boxes in Monday-to-Sunday order, joining their trimmed
	 * labels with "、". If none is checked it shows a toast and returns without a result.
	 */
	void submitTimes() {

		Intent intent = new Intent();

		String openHouseDay = "";

		String week = "";

		if (mondayBox.isChecked()) {

			week = mondayBox.getText().toString().trim();

			openHouseDay+=week;
		}

		if (tuesdayBox.isChecked()) {

			week = tuesdayBox.getText().toString().trim();

			if (openHouseDay.equals("")) {

				openHouseDay+=week;
			}

			else{

			openHouseDay+="、"+week;}
		}

		if (wednesdayBox.isChecked()) {

			week = wednesdayBox.getText().toString().trim();

			if (openHouseDay.equals("")) {

				openHouseDay+=week;
			}

			else{

			openHouseDay+="、"+week;}
		}

		if (thursdayBox.isChecked()) {

			week = thursdayBox.getText().toString().trim();

			if (openHouseDay.equals("")) {

				openHouseDay+=week;
			}

			else{

			openHouseDay+="、"+week;}
		}

		if (fridayBox.isChecked()) {

			week = fridayBox.getText().toString().trim();

			if (openHouseDay.equals("")) {

				openHouseDay+=week;
			}

			else{

			openHouseDay+="、"+week;}
		}

		if (saturdayBox.isChecked()) {

			week = saturdayBox.getText().toString().trim();

			if (openHouseDay.equals("")) {

				openHouseDay+=week;
			}

			else{

			openHouseDay+="、"+week;}
		}

		if (sundayBox.isChecked()) {

			week = sundayBox.getText().toString().trim();

			if (openHouseDay.equals("")) {

				openHouseDay+=week;
			}

			else{

			openHouseDay+="、"+week;}
		}
		if (openHouseDay.equals("")) {

			showToast("看房日期必须选择一个或一个以上");
			return;
		}

		String startTime = startTimeEdit.getText().toString().trim();

		String endTime = endTimeEdit.getText().toString().trim();

		// Both time fields must be non-empty; otherwise only a toast is shown and the activity
		// stays open.
		if (startTime==null||endTime==null||startTime.equals("")||endTime.equals("")) {

			showToast("看房时间必填");

		}else {

			String resultTime="";

			// Each day gets its own entry with the same time range, and each entry ends with a
			// comma. With labels "Mon" and "Wed" and times 09:00 and 17:30 the extra is "Mon
			// 09:00-17:30,Wed  09:00-17:30,". A label that itself contains "、" would be split into
			// separate entries.
			String[] dayArray = openHouseDay.split("、");

			for (int i = 0; i < dayArray.length; i++) {

				resultTime+=dayArray[i]+"  "+startTime+"-"+endTime+",";
			}

			intent.putExtra("times", resultTime);

			// The result is set before onBackClick closes the activity, so the caller receives it.
			setResult(Activity.RESULT_OK, intent);

			onBackClick();

		}}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		
		// A new start time later than the end time is refused. An end hour of 0 counts as unset,
		// so any start is accepted until a nonzero end hour has been chosen; equal times pass.
		if(pickerMode==1){
			
			if(endHour!=0&&hourOfDay>endHour){
				showToast("起止时间必须小于终止时间");
				return;
			}
			
			if(endHour!=0&&hourOfDay==endHour&&minute>endMinute){
				showToast("起止时间必须小于终止时间");
				return;
			}
			
			startMinute = minute;
			startHour = hourOfDay;
			// Pads hour and minute to two digits, so 9 and 5 become "09:05" and 14 and 30 become
			// "14:30".
			if(startHour<10&&startMinute<10){
				startTimeEdit.setText("0"+startHour+":0"+startMinute);
			}else if(startHour<10&&startMinute>=10){
				startTimeEdit.setText("0"+startHour+":"+startMinute);
			}else if(startHour>=10&&startMinute<10){
				startTimeEdit.setText(startHour+":0"+startMinute);
			}else{
				startTimeEdit.setText(startHour+":"+startMinute);
			}
		}else if(pickerMode==2){
			
			// Mirrors the start check: an earlier end is refused, unless the start hour is 0,
			// which counts as unset.
			if(startHour!=0&&hourOfDay<startHour){
				showToast("终止时间必须大于起止时间");
				return;
			}
			
			if(startHour!=0&&hourOfDay==startHour&&minute<startMinute){
				showToast("终止时间必须大于起止时间");
				return;
			}
			
			endHour = hourOfDay;
			endMinute = minute;
			if(endHour<10&&endMinute<10){
				endTimeEdit.setText("0"+endHour+":0"+endMinute);
			}else if(endHour<10&&endMinute>=10){
				endTimeEdit.setText("0"+endHour+":"+endMinute);
			}else if(endHour>=10&&endMinute<10){
				endTimeEdit.setText(endHour+":0"+endMinute);
			}else{
				endTimeEdit.setText(endHour+":"+endMinute);
			}
		}
		
	}

}
