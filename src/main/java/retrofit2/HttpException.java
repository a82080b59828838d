package retrofit2;

import java.util.Objects;

/**
 * Exception for an unexpected HTTP response.
 */
public class HttpException extends RuntimeException {
  /**
   * Builds the superclass message, e.g. code 404 with message "Not Found" gives "HTTP 404 Not
   * Found".
   */
  public static String buildMessage(Response<?> response) {
    Objects.requireNonNull(response, "response == null");
    return "HTTP " + response.code() + " " + response.message();
  }

  public final int code;
  public final String message;
  /**
   * Transient, so it is not serialized and is null after deserialization; code and message still
   * survive.
   */
  public final transient Response<?> rawResponse;

  public HttpException(Response<?> response) {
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
  public Response<?> response() {
    return rawResponse;
  }
}
