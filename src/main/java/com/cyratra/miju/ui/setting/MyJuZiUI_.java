/*
 * Fills MyJuZiUI's services and views. onCreate stores both service instances before the base
 * onCreate, then sets the content view. initViews binds coinsText, attaches the back listener,
 * refreshes the data service and initialises the account service. Only then does it call
 * loadCoins, which reads from both services.
 */
package com.cyratra.miju.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;

import org.androidannotations.api.SdkVersionHelper;

public final class MyJuZiUI_
    extends MyJuZiUI
{

    private void initViews() {
        coinsText = ((TextView) findViewById(R.id.coinsText));
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new MyJuZiClickListener(this));
            }
        }
        ((ConfigService) dataService).refresh();
        ((AccountServiceImpl) accountService).initServices();
        loadCoins();
    }

    private void injectBeans(Bundle savedInstanceState) {
        // dataService holds the ConfigService instance and accountService the AccountServiceImpl
        // one, which is what the casts in initViews expect.
        dataService = ConfigService.getInstance(this);
        accountService = AccountServiceImpl.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_my_juzi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 a first back press goes to onBackPressed, and the key still reaches the base
        // handler.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

}
