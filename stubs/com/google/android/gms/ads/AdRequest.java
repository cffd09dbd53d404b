// Stand-in for the ads SDK's AdRequest: ads are a service that is not rebuilt here, so a request
// carries nothing that a load would use.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Drops the agent, which the SDK's Builder stores.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
