// Ads SDK stand-in: what an ad request is built from.
package support;

public final class RequestBuilder {

    public RequestBuilder(int version) {
    }
}
