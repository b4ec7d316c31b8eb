// Stand-in for the Microsoft Graph SDK's GraphServiceClient: OneDrive lives in the folder onedrive/ under cloud.stub.dir (default ${java.io.tmpdir}/cloud-stub); no token is asked for.
package com.microsoft.graph.requests;

import com.microsoft.graph.authentication.IAuthenticationProvider;

import java.io.File;

import okhttp3.Request;

public class GraphServiceClient<RequestType> {
    public static Builder<Request> builder() {
        return new Builder<>();
    }

    public UserRequestBuilder me() {
        File root = new File(System.getProperty("cloud.stub.dir", System.getProperty("java.io.tmpdir") + "/cloud-stub"), "onedrive");
        root.mkdirs();
        return new UserRequestBuilder(root);
    }

    public static class Builder<RequestType> {
        public Builder<RequestType> authenticationProvider(IAuthenticationProvider authenticationProvider) {
            return this;
        }

        public GraphServiceClient<RequestType> buildClient() {
            return new GraphServiceClient<>();
        }
    }
}
