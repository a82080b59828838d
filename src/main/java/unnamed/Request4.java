/*
 * Immutable HTTP request description built through its nested Builder, which defaults the method
 * to GET and requires a URL before build succeeds.
 */
package unnamed;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.RequestBody;

public final class Request4 {
  public final HttpUrl url;
  public final String method;
  public final Headers headers;
  public final Object tag;

  public Request4(Builder builder) {
    this.url = builder.url;
    this.method = builder.method;
    // Headers are built once here, so later changes to the builder do not affect this request.
    this.headers = builder.headersBuilder.build();
    // Without an explicit tag the request tags itself, and toString then prints tag=null.
    this.tag = builder.tag != null?builder.tag:this;
  }

  public Headers getHeaders() {
    return this.headers;
  }

  public HttpUrl getUrl() {
    return this.url;
  }

  @Override
  public String toString() {
    return "Request{method=" + this.method + ", url=" + this.url + ", tag=" + (this.tag != this?this.tag:null) + '}';
  }


  public static class Builder {
    public HttpUrl url;
    public String method;
    public Headers.Builder headersBuilder;
    public RequestBody body;
    public Object tag;

    public Builder() {
      this.method = "GET";
      this.headersBuilder = new Headers.Builder();
    }

    /**
     * Rejects null immediately, while build throws IllegalStateException when no URL was ever set.
     */
    public Request4.Builder setUrl(HttpUrl url) {
      if(url == null) {
        throw new IllegalArgumentException("url == null");
      } else {
        this.url = url;
        return this;
      }
    }

    public Request4.Builder addHeader(String name, String value) {
      this.headersBuilder.add(name, value);
      return this;
    }

    public Request4 build() {
      if(this.url == null) {
        throw new IllegalStateException("url == null");
      } else {
        return new Request4(this);
      }
    }
  }
}
