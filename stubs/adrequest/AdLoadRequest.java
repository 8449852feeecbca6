// Ads SDK stand-in: an ad request.
package adrequest;

import support.RequestBuilder;

public final class AdLoadRequest {

    public final RequestBuilder info;

    public AdLoadRequest(RequestBuilder builder) {
        this.info = builder;
    }
}
