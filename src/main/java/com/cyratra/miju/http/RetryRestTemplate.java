/*
 * RestTemplate whose two exchange overloads wrap each call with a network check, possible retries,
 * error reporting and slow-call logging. A missing network raises NoNetworkException before any
 * request is sent. A RestClientException may be retried by calling exchange again with a
 * RETRY_COUNT carried in the caller's URL variables, up to three retries, and is then turned into
 * a plain RuntimeException. Other failures are logged, announced as an EXCEPTION_ALERT ordered
 * broadcast, and end in a null result.
 */
package com.cyratra.miju.http;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.exception.NoNetworkException;
import com.cyratra.miju.service.RestClientProxy;
import com.cyratra.miju.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * 重试模板
 *
 */
public class RetryRestTemplate
		extends RestTemplate {

  private static String tag = RetryRestTemplate.class.getSimpleName();

  /**
   * Context
   */
  private Context context;

  /**
   * 超时时间设置
   */
  private int timeoutMillis = 0;


  /**
   * 构造函数
   */
  public RetryRestTemplate(RestClientProxy proxy) {
    super();
    this.context = MBApplication.getInstance();
    // The varargs exchange allows retries only while timeoutMillis is exactly 3000, so calling
    // setTimeout with any other value turns those retries off.
    this.setTimeout(3000);
  }

  /**
   * 检查网络
   */
  protected void checkNetwork() {
    // Passes the application context.
    if (!NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true)) {
      throw new NoNetworkException("网络不可用，请检查网络设置。");
    }
  }

  /**
   * 超时设置
   */
  public void setTimeout(int millis) {
    this.timeoutMillis = millis;
    // Which branch runs depends on the request factory the parent constructor chose; any other
    // factory type keeps its own timeouts, while timeoutMillis still changes.
    if (this.getRequestFactory() instanceof SimpleClientHttpRequestFactory) {
      AppLogger.trace("HTTP","HttpUrlConnection is used");
      ((SimpleClientHttpRequestFactory) this.getRequestFactory()).setConnectTimeout(millis);
      ((SimpleClientHttpRequestFactory) this.getRequestFactory()).setReadTimeout(millis);
    } else if (this.getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
      AppLogger.trace("HTTP","HttpClient is used");
      // Use apache http client
      ((HttpComponentsClientHttpRequestFactory) this.getRequestFactory()).setReadTimeout(millis);
      ((HttpComponentsClientHttpRequestFactory) this.getRequestFactory()).setConnectTimeout(millis);
    }
  }


  /**
   * 重写父类方法并设置过度日志与重试次数
   */
  @Override
  public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Map<String, ?> urlVariables) {
    long ltime = System.currentTimeMillis();
    ResponseEntity<T> result = null;
    try {
    	checkNetwork();
      result = super.exchange(url, method, requestEntity, responseType, urlVariables);
      AppLogger.trace("***结束执行:LTIME" + ltime + "/END" + System.currentTimeMillis(), "");

    } catch (RestClientException e) {
      String msg = "服务器暂时不可用，请稍后重试.";
      if (e != null) {
        // The count is kept in the caller's map under RETRY_COUNT; a missing key counts as 0, and
        // a present value must be an Integer.
        int RETRY_COUNT = (urlVariables != null && urlVariables.get("RETRY_COUNT") != null) ? (Integer) urlVariables.get("RETRY_COUNT") : 0;
        // Failures at counts 0, 1 and 2 store 1, 2 and 3 and call exchange again, so a request is
        // tried at most four times; the put needs urlVariables to be a non-null HashMap.
        if (RETRY_COUNT < 3) {
          //重试
          ((HashMap<String, Object>) urlVariables).put("RETRY_COUNT", RETRY_COUNT + 1);
          return exchange(url, method, requestEntity, responseType, ((HashMap<String, Object>) urlVariables));
        } else {
          msg = "网络不给力，请稍后重试.";
        }
      }
      // Thrown from inside the catch, so the sibling catches do not see it, and the caller
      // receives only the user-facing message, not the RestClientException.
      throw new RuntimeException(msg);
    }catch (NoNetworkException e) {
      AppLogger.logError(tag,  url + "-" + e.getMessage() + "-" + e.getCause());
      throw e;
    } catch (Exception e2) {
      AppLogger.logError(tag, url + "-" + e2.getMessage() + "-" + e2.getCause());
      Intent intent = new Intent("com.cyratra.miju.excption.EXCEPTION_ALERT");
      intent.putExtra("message", e2.getMessage());
      // The method otherwise returns a null result.
      context.sendOrderedBroadcast(intent, null);
    }
    // This point is reached only after success or after the alert broadcast, because the thrown
    // paths skip the timing. The duration is in whole seconds by integer division, so 5999 ms
    // gives 5.
    long spend = (System.currentTimeMillis() - ltime) / 1000;

    // The runtime class name sets the limit: a subclass whose simple name begins with Long gets 20
    // s and every other class 5 s, so a 6 s call here logs a warning.
    int l_spend = this.getClass().getSimpleName().startsWith("Long")?20:5;
    if (spend > l_spend) {
      AppLogger.logWarn("***OVERTIME:LTIME" + ltime + "/SPEND:" + spend, url);
    }else{
    	AppLogger.trace("trace:" + spend, url);
    }

    return result;
  }


  /**
   * 重写父类方法并设置过度日志与重试次数
   */
  @Override
  public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Object... uriVariables) {
    long ltime = System.currentTimeMillis();
    ResponseEntity<T> result = null;
    // 检测是否存在网络
    try {
    	checkNetwork();
      result = super.exchange(url, method, requestEntity, responseType, uriVariables);
      AppLogger.trace("***结束执行:LTIME" + ltime + "/ENDTIME" + System.currentTimeMillis(), "");

    } catch (RestClientException e) {
      String msg = "服务器暂时不可用，请稍后重试.";
      int RETRY_COUNT = 0;
      if (e != null) {
        AppLogger.logError(tag, url + "-" + e.getMessage() + "-" + e.getCause());
        // The user message defaults to the exception's own text, so a failure that is not retried
        // surfaces its RestClientException message.
        msg = e.getMessage();
        // Only I/O errors are retried, and never for saveClientLog URLs; any other
        // RestClientException is thrown at once with its own message.
        if (e.getMessage().indexOf("I/O error") != -1 && url.indexOf("saveClientLog") == -1) {
          // With no URI variables there is nowhere to carry a count, so the call is not retried
          // and the network message replaces the exception's text.
          if (uriVariables != null && uriVariables.length > 0) {
            Map<String, Object> urlParam = null;
            //数组是传的参数个数 + 额外的retry_count参数个数1
            int argsLength = uriVariables.length + 1;
            //如果有传递数组参数 则算上RETRY_COUNT的1个参数的数量情况
            if (uriVariables[uriVariables.length - 1] != null && uriVariables[uriVariables.length - 1] instanceof Map) {
              // The last argument counts as the retry holder only when it is a Map that already
              // holds RETRY_COUNT; a Map without that key stays an ordinary variable, and a new
              // holder is appended after it.
              urlParam = (Map<String, Object>) uriVariables[uriVariables.length - 1];
              //如果存在传递额外参数retry_count
              if (urlParam.get("RETRY_COUNT") != null) {
                RETRY_COUNT = (Integer) urlParam.get("RETRY_COUNT");
                //则不算上retry_count的一个参数
                argsLength = uriVariables.length;
              }
            }
            //只有默认超时时间才进行重试
            if (timeoutMillis == 3000 && RETRY_COUNT < 3) {
              if (argsLength == uriVariables.length) {
                //只有数组的最后一位才是 retry_count
                urlParam = (Map<String, Object>) uriVariables[argsLength - 1];
                urlParam.put("RETRY_COUNT", RETRY_COUNT + 1);
                uriVariables[argsLength - 1] = urlParam;
                return exchange(url, method, requestEntity, responseType, uriVariables);
              } else {
                //新建一个参数数组，补充原来的参数到新数组，再扩展一个新的第 length 位为 retry_count
                Object[] uriVariablesNew = new Object[argsLength];
                // For example, args {"42"} fail with an I/O error, so the retry gets {"42",
                // {RETRY_COUNT=1}}; later retries find that map and raise it to 2 and then 3.
                for (int i = 0; i < uriVariables.length; i++) {
                  uriVariablesNew[i] = uriVariables[i];
                }
                urlParam = new HashMap<String, Object>();
                urlParam.put("RETRY_COUNT", RETRY_COUNT + 1);
                uriVariablesNew[argsLength - 1] = urlParam;
                return exchange(url, method, requestEntity, responseType, uriVariablesNew);
              }
            }
          } else {
            msg = "网络不给力，请稍后重试.";
          }
        }
      }
      throw new RuntimeException(msg);
    }  catch (NoNetworkException e) {
      // A missing network on a saveClientLog call is swallowed, and the method returns null after
      // timing; for any other URL the exception is logged and rethrown.
      if (url.indexOf("saveClientLog") > -1) {
        AppLogger.trace(tag, url + "-" + e.getMessage() + "-" + e.getCause());
      } else {
        AppLogger.logError(tag, url + "-" + e.getMessage() + "-" + e.getCause());
        throw e;
      }
    } catch (Exception e2) {
      if (url.indexOf("saveClientLog") > -1) {
        AppLogger.trace(tag, url + "-" + e2.getMessage() + "-" + e2.getCause());
      } else {
        AppLogger.logError(tag, url + "-" + e2.getMessage() + "-" + e2.getCause());
      }
      // Reached for saveClientLog too.
      Intent intent = new Intent("com.cyratra.miju.excption.EXCEPTION_ALERT");
      intent.putExtra("message", e2.getMessage());
      context.sendOrderedBroadcast(intent, null);
    }
    long spend = (System.currentTimeMillis() - ltime) / 1000;

    int l_spend = this.getClass().getSimpleName().startsWith("Long")?20:5;
    if (spend > l_spend) {
      AppLogger.logWarn("***OVERTIME:LTIME" + ltime + "/SPEND:" + spend, url);
    }else{
      AppLogger.trace("trace:" + spend, url);
    }
    return result;
  }

}
