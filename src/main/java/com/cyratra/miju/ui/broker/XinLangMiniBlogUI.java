/*
 * Activity whose layout is activity_xinlang_miniblog, with no fields or handlers of its own.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;

import com.cyratra.miju.R;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_xinlang_miniblog)
public class XinLangMiniBlogUI extends Activity {

}
