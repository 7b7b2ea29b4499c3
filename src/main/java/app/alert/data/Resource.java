package app.alert.data;

import m.r.c.h_2;

/**
 * Holds a result status together with its data and an optional message.
 */
public final class Resource<T> {
  public final ResultState status;

  public final T data;
  public final String message;

  /**
   * A null status aborts construction with an exception, while data and message may be null.
   */
  public Resource(ResultState status, T data, String message) {
    if (status == null) {
      h_2.a("status");
      throw null;
    }
    this.status = status;
    this.data = data;
    this.message = message;
  }

  public String toString() {
    return e.b.a.a.a.a(e.b.a.a.a.a("Resource(status=").append(this.status).append(", data=").append(this.data).append(", message="), this.message, ")");
  }

  /**
   * Combines status, data and message with multiplier 31, counting null as 0. For hashes 1, 2 and
   * 3 the result is (1*31 + 2)*31 + 3 = 1026.
   */
  public int hashCode() {
    ResultState resultState = this.status;
    int hash = (resultState != null ? resultState.hashCode() : 0) * 31;
    T data = this.data;
    int hashData = (hash + (data != null ? data.hashCode() : 0)) * 31;

    String message = this.message;
    return hashData + (message != null ? message.hashCode() : 0);
  }

  /**
   * The same instance is equal at once, and a non-Resource object is never equal.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Resource) {
        Resource resourceObj = (Resource<?>) obj;
        // the Object casts select the two-argument equality overload
        if (h_2.a(this.status, resourceObj.status) && h_2.a(this.data,
                resourceObj.data) && h_2.a((Object) this.message, (Object) resourceObj.message)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Only error() demands a message. The other builders always leave it null.
   */
  public static final class Factory {
    public Factory(m.r.c.f_2 marker) {
    }

    public Factory() {
    }

    public final <T> Resource<T> success(T data) {
      return new Resource<>(ResultState.SUCCESS, data, null);
    }
    public final <T> Resource<T> unauthorized(T data) {
      return new Resource<>(ResultState.UNAUTHORIZED, data, null);
    }

    /**
     * A null message aborts with an exception instead of building an ERROR result.
     */
    public final <T> Resource<T> error(T data, String message) {
      if (message == null) {
        h_2.a("message");
        throw null;
      }
      return new Resource<>(ResultState.ERROR, data, message);
    }

    public final <T> Resource<T> loading(T data) {
      return new Resource<>(ResultState.LOADING, data, null);
    }
  }
  public static final Factory FACTORY = new Factory(null);

}
