/*
 * Generic server response envelope: ret means success when it is zero, err carries an error code,
 * msg and tip carry text, and data holds the typed payload that each subclass fixes. Callers run
 * validateOrThrow after a response arrives. On any non-zero ret it may show a toast and change the
 * stored current user id through SetDialog, and it then ends by throwing NoNetworkException.
 */
package com.cyratra.miju.api.result;

import android.content.Context;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.exception.NoNetworkException;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.util.ObjectStringifier;

public class BaseResult<T>
{
  /**
   * Return-code constants; isNormal compares against the literal 0, which matches RETURN_SUCCESS.
   */
  public static transient int RETURN_SUCCESS = 0;
  public static transient int RETURN_BUSINESS_ERROR = 1;
  public static transient int RETURN_SYSTEM_ERROR = 2;
  
  public static transient int ERROR_NO = 0;
  public static transient int ERROR_UNKNOWN = 1;
  public static transient int ERROR_BAD_DATA_FORMAT = 2;
  public static transient int ERROR_PERMISSION_DENIED = 3;
  public static transient int ERROR_INTERNAL_ERROR = 4;
  public static transient int ERROR_DATA_REQUIRED = 5;
  public static transient int ERROR_INVALID_AUTH = 6;
  public static transient int ERROR_AUTH_EXPIRED = 7;
  public static transient int ERROR_DATA_COFLICT = 8;
  private T data;
  private Integer err;
  private String msg;
  private Integer ret;
  private String tip;
  /**
   * Preferences handle, created again from the application context on every SetDialog call.
   */
  MijuPreferences pref ;
  
  /**
   * For the text "204", a missing login (stored user id at or below zero) throws
   * NoNetworkException with this result's msg rather than the argument; otherwise the text is
   * toasted. Any other text sets the stored user id to -1 and toasts that text.
   */
  public void SetDialog(String msg){
    Context mContext = MBApplication.getInstance().getBaseContext();
    pref = new MijuPreferences(mContext);
    /**
     * 判断是否验证登录的 验证登录
     */
    if(msg.equals("204")){
    	if (pref.currentUserId().get() <= 0) {
    		throw new NoNetworkException(getMsg());
	    }
    	MBApplication.getInstance().toastManager.showMessage(msg);
    }else{
    	pref.currentUserId().put(-1L);
    	MBApplication.getInstance().toastManager.showMessage(msg);
    }
  }

  public T getData()
  {
    return this.data;
  }

  public Integer getErr()
  {
    return this.err;
  }

  public String getMsg()
  {
    return this.msg;
  }

  public Integer getRet()
  {
    return this.ret;
  }

  public String getTip()
  {
    return this.tip;
  }

  public boolean isNormal()
  {
    // Unboxes ret, so ret must be set before this is called; a null ret throws
    // NullPointerException.
    return getRet().intValue() == 0;
  }

  public void setData(T data)
  {
    this.data = data;
  }

  public void setErr(Integer err)
  {
    this.err = err;
  }

  public void setMsg(String msg)
  {
    this.msg = msg;
  }

  public void setRet(Integer ret)
  {
    this.ret = ret;
  }

  public void setTip(String tip)
  {
    this.tip = tip;
  }

  public String toString()
  {
    return ObjectStringifier.stringify(this);
  }

  public void validateOrThrow()
  {
    if (!isNormal())
    {
    	// Unboxing requires err to be present whenever ret is non-zero.
    	int _err = getErr();
    	// Codes 207, 204 and 202 get login handling first, and any other code throws at once.
    	// Example: err 202 toasts the expiry text and sets the user id to -1, then the final throw
    	// runs.
    	if(_err == 207){
    		SetDialog(getMsg());
    	}else if(_err == 204){
    		SetDialog("204");
    	}else if(_err == 202){
    		/**
    		 * 202表示已经过期的处理
    		 */
    		SetDialog("您的登录信息已过期 请重新登录");
    	}else{
    		throw new NoNetworkException(getMsg());
    	}
    	// Reached after every login branch, so a non-normal result always ends in
    	// NoNetworkException carrying the server msg.
    	throw new NoNetworkException(getMsg());
    }
  }
}
