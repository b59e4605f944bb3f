package com.cyratra.miju.exception;

/**
 * Unchecked base for app errors, so callers do not have to declare it.
 */
public class AppRuntimeException extends RuntimeException {
  
	private static final long serialVersionUID = 1L;

  /**
   * <p>Constructor for AppRuntimeException.</p>
   */
  public AppRuntimeException() {
    super();
  }
  
  
  /**
   * <p>Constructor for AppRuntimeException.</p>
   *
   * @param message a {@link java.lang.String} object.
   */
  public AppRuntimeException( String message ) {
    super( message );
  }

}
