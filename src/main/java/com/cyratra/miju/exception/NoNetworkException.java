package com.cyratra.miju.exception;

/**
 * Thrown by RetryRestTemplate.checkNetwork; RetryRestTemplate rethrows it so callers can tell
 * no-network apart from a server failure.
 */
public class NoNetworkException extends AppRuntimeException {

	private static final long serialVersionUID = 1L;

	  /**
	   * <p>Constructor for NoNetworkException.</p>
	   */
	  public NoNetworkException() {
	    super();
	  }
	  
	  
	  /**
	   * <p>Constructor for NoNetworkException.</p>
	   *
	   * @param message a {@link java.lang.String} object.
	   */
	  public NoNetworkException( String message ) {
	    super( message );
	  }

}
