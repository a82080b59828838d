package retrofit2;

import unnamed.Preconditions3;
import unnamed.Response2;

/**
 * Exception for an unexpected HTTP response.
 */
public class HttpException extends RuntimeException {
  /**
   * Builds the superclass message, e.g. code 404 with message "Not Found" gives "HTTP 404 Not
   * Found".
   */
  public static String buildMessage(Response2<?> response) {
    Preconditions3.checkNotNull(response, "response == null");
    return "HTTP " + response.code() + " " + response.message();
  }

  public final int code;
  public final String message;
  /**
   * Transient, so it is not serialized and is null after deserialization; code and message still
   * survive.
   */
  public final transient Response2<?> rawResponse;

  public HttpException(Response2<?> response) {
    super(buildMessage(response));
    code = response.code();
    message = response.message();
    rawResponse = response;
  }

  /** HTTP status code. */
  public int code() {
    return code;
  }

  /** HTTP status message. */
  public String message() {
    return message;
  }

  /**
   * The full HTTP response. This may be null if the exception was serialized.
   */
  public Response2<?> response() {
    return rawResponse;
  }
}
